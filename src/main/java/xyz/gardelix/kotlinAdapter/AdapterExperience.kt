/*
 * Lists SpinnerModel titles in a RecyclerView, filters them by a case-insensitive title match and
 * reports taps through OnMyClicklistner. itemFiltered starts as the same list as items, so every
 * entry shows before any search. The Filter builds its result off the main thread, and
 * publishResults swaps that result in. Count and binding read only itemFiltered, while filtering
 * scans items as it stands when the pass runs, so a new items list shows only after the next
 * filter pass.
 */
package xyz.gardelix.kotlinAdapter

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import xyz.gardelix.app.R
import xyz.gardelix.model.SpinnerModel

class AdapterExperience(
        var items: ArrayList<SpinnerModel>,
        val listner: OnMyClicklistner) : RecyclerView.Adapter<AdapterExperience.MyViewHolder>(),Filterable {

    private var itemFiltered: List<SpinnerModel>? = items

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charSearch = charSequence.toString()
                // Runs on the filter's worker thread, so the result goes out in FilterResults and
                // itemFiltered is replaced only in publishResults, on the main thread.
                val result: List<SpinnerModel>
                if (TextUtils.isEmpty(charSearch))
                    // An empty query returns the items list itself rather than a copy.
                    result = items
                else {
                    val filteredList = ArrayList<SpinnerModel>()
                    if (items != null) {
                        for (row in items!!) {

                            // case-insensitive title match
                            if (row.title.contains(charSearch, true)) {
                                filteredList.add(row)
                            }
                        }
                    }

                    result = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                itemFiltered = filterResults?.values as List<SpinnerModel>?
                notifyDataSetChanged()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_selection_row, parent, false))
    }

    override fun getItemCount(): Int {

        return itemFiltered?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val single = itemFiltered?.get(position)
        holder.tvText?.text = single?.title
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // The position is read when the row is tapped, but the title is the one captured
                // when the row was bound.
                listner.click(holder.adapterPosition, single?.title)
            }

        })

    }


    class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once for each inflated row and reused on every rebind of that view.
         */
        val tvText: TextView? = itemView?.findViewById(R.id.tvText)
    }


    interface OnMyClicklistner {

        /**
         * Receives the tapped row's current adapter position and the title bound to that row.
         */
        fun click(pos: Int, text: String?)
    }

}
