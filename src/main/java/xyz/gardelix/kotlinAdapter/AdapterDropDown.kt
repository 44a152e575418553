/*
 * Shows ModelDropDown names in a RecyclerView and narrows them with a case-insensitive name
 * search. The adapter keeps the full items list and a separate itemFiltered list. Row count,
 * binding and click lookup all read itemFiltered, and only the Filter's publishResults replaces
 * it. Rows bind through MyViewHolder.onBind, and a tap hands the bound item and its position to
 * clicker.
 */
package xyz.gardelix.kotlinAdapter

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import xyz.gardelix.adapter.BaseViewHolder
import xyz.gardelix.app.R
import xyz.gardelix.dataStore.IJobsListner
import xyz.gardelix.model.ModelDropDown
import xyz.gardelix.utils.extensions.inflate

class AdapterDropDown(private val items: ArrayList<ModelDropDown>, private val clicker: IJobsListner.IListListner) : RecyclerView.Adapter<BaseViewHolder>(),Filterable {

    /**
     * Starts empty, so getItemCount is 0 and no rows show until a filter pass publishes a list. An
     * empty query publishes items itself, not a copy.
     */
    private var itemFiltered: List<ModelDropDown> = listOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent.inflate(R.layout.single_selection_row))
    }

    override fun getItemCount(): Int {
        return itemFiltered.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charSearch = charSequence.toString()
                // Runs on the filter's worker thread, so the result goes out in FilterResults and
                // itemFiltered is replaced only in publishResults, on the main thread.
                val result: List<ModelDropDown>
                if (TextUtils.isEmpty(charSearch))
                    result = items
                else {
                    val filteredList = ArrayList<ModelDropDown>()
                    // Example: the query "ja" keeps "Java" and "Ninja" and drops "Kotlin".
                    for (row in items) {

                        // case-insensitive name match
                        if (row.name.contains(charSearch, true)) {
                            filteredList.add(row)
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
                // Swapping the whole list and calling notifyDataSetChanged rebinds every visible
                // row from the new list.
                itemFiltered = filterResults?.values as List<ModelDropDown>
                notifyDataSetChanged()
            }
        }
    }

    inner class MyViewHolder(itemView: View?) : BaseViewHolder(itemView) {
        override fun onBind() {
            // The row is picked from itemFiltered, the same list getItemCount sizes, so positions
            // line up with the published filter result.
            val item = itemFiltered[adapterPosition]
            itemView.findViewById<TextView>(R.id.tvText)?.text = item.name
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // adapterPosition is read again when the row is tapped, so it reflects any
                    // moves since binding, while item stays the one that was bound.
                    clicker.onClick(item, adapterPosition)
                }
            })
        }

    }
}
