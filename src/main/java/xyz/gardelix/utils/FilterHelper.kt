/*
 * Filters a list of City entries by a typed query and hands the matches to an AdapterRegion.
 * newInstance stores the list and the adapter in companion fields that every FilterHelper shares,
 * so it must run before any filtering. performFiltering reads that list, and publishResults writes
 * its result into the adapter.
 */
package xyz.gardelix.utils

import android.text.TextUtils
import android.widget.Filter
import xyz.gardelix.adapter.AdapterRegion
import xyz.gardelix.response.City

class FilterHelper : Filter() {

    companion object {
        var list: ArrayList<City>? = null
        var adapterRegion: AdapterRegion? = null

        fun newInstance(list: ArrayList<City>?, adapterRegion: AdapterRegion): FilterHelper {
            FilterHelper.adapterRegion = adapterRegion
            FilterHelper.list = list
            return FilterHelper()
        }
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val result = FilterResults()
        //searching
        if (!TextUtils.isEmpty(constraint) && list != null) {
            val filteredList = ArrayList<City>()
            val filterPattern = constraint.toString().trim()
            for (geo in list!!) {
                // Matching ignores case and checks either the name or the pState, so the query
                // "par" matches a name "Paris".
                if (geo.name.contains(filterPattern, true) || geo.pState.contains(filterPattern, true))
                    filteredList.add(geo)
            }
            result.values = filteredList
            result.count = filteredList.size
        } else {
            // A null or empty query returns the whole list, or a count of 0 when no list was
            // stored.
            result.values = list
            result.count = list?.size ?: 0
        }
        return result
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapterRegion?.list = results?.values as ArrayList<City>?
    }
}
