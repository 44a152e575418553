/*
 * Shows a searchable, multi-select list of cities, grouped under heading rows. listMain holds the
 * full list and list holds the rows on screen. setCityList points both at the same ArrayList, and
 * the filter is built from listMain together with this adapter. Rows marked isHead show only a
 * name. Other rows show a checkbox whose state lives in each City's selected flag, so it stays
 * with the City object shared by both lists. getItems reads that flag.
 */
package xyz.gardelix.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import xyz.gardelix.app.R
import xyz.gardelix.response.City
import xyz.gardelix.utils.FilterHelper
import xyz.gardelix.utils.extensions.setVisible

class AdapterRegion : RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    /**
     * View types are VIEW_HEAD for heading rows, 1 for other rows, and 0 when list is null.
     */
    private val VIEW_HEAD = 2

    var listMain: ArrayList<City>? = null
    var list: ArrayList<City>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getFilter(): Filter {
        // Each call builds a new filter over the full listMain, not over the rows currently shown.
        return FilterHelper.newInstance(listMain, this)
    }


    override fun getItemViewType(position: Int): Int {
        if (list == null) {
            return 0
        }
        return if (list!![position].isHead) {
            VIEW_HEAD
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Every type other than VIEW_HEAD, 0 included, uses the regular row layout.
        if (viewType == VIEW_HEAD) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.single_region_item_row_head, parent, false)
            return MyViewHolder(view, viewType)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.single_region_item_row, parent, false)
            return MyViewHolder(view, viewType)
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind()
    }


    inner class MyViewHolder(itemView: View, val viewType: Int) : BaseViewHolder(itemView) {
        override fun onBind() {
            // With list null, the row is left unbound.
            val city = list?.get(adapterPosition) ?: return


            if (viewType == VIEW_HEAD) {

                itemView.findViewById<TextView>(R.id.tvState)?.apply {
                    this.text = city.name
                }

            } else {

                // hide the divider below the last row
                if (adapterPosition == itemCount - 1) {
                    // itemCount counts the rows on screen, so the last row of a search result also
                    // loses its divider. Visibility is set both ways because holders are reused
                    // for other positions.
                    itemView.findViewById<View>(R.id.vLine).setVisible(false)
                } else {
                    itemView.findViewById<View>(R.id.vLine).setVisible(true)

                }

                // The icon is reset from selected on every bind, so a reused holder does not keep
                // another city's checkbox state.
                if (city.selected) {
                    itemView.findViewById<ImageView>(R.id.ivBox).setImageResource(R.drawable.ic_checkbox_marked)
                } else {
                    itemView.findViewById<ImageView>(R.id.ivBox).setImageResource(R.drawable.ic_checkbox_blank)
                }


                itemView.findViewById<TextView>(R.id.tvRegion)?.apply {
                    this.text = city.name
                }

                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {

                        // The click flips the flag on the City object itself and swaps the icon
                        // directly, without notifying the adapter.
                        if (city.selected) {
                            city.selected = false
                            itemView.findViewById<ImageView>(R.id.ivBox).setImageResource(R.drawable.ic_checkbox_blank)
                        } else {

                            city.selected = true
                            itemView.findViewById<ImageView>(R.id.ivBox).setImageResource(R.drawable.ic_checkbox_marked)

                        }
                    }

                })

            }

        }

    }

    /**
     * Collects names from the whole list (listMain), in its order, so selections hidden by a search
     * are kept; the result is empty when nothing is selected or the list is null.
     */
    fun getItems(): ArrayList<String> {
        // This local list hides the property of the same name inside this method.
        val list = ArrayList<String>()
        this.listMain?.forEach { if (it.selected) list.add(it.name) }
        return list


    }

    fun setCityList(cityList: ArrayList<City>) {
        listMain = cityList
        // Going through the list setter redraws all rows.
        this.list = cityList
    }
}
