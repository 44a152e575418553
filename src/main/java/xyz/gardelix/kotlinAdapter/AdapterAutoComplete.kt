package xyz.gardelix.kotlinAdapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import xyz.gardelix.app.R
import xyz.gardelix.model.ModelDropDown
import xyz.gardelix.utils.extensions.inflate

/**
 * Resource id 0 is passed because getView inflates its own row layout. Each row's text comes from
 * the adapter's item at the given position, which follows the base adapter's filtering.
 */
class AdapterAutoComplete(context: Context, val list: List<ModelDropDown> = emptyList()) : ArrayAdapter<ModelDropDown>(context, 0, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var listItemView = convertView  // re-use an existing view, if one is supplied
        if (listItemView == null)
            listItemView = parent.inflate(R.layout.single_autocomplete_edittext)
        listItemView?.findViewById<TextView>(R.id.tvText)?.text = getItem(position)?.name
        return listItemView!!
    }

}
