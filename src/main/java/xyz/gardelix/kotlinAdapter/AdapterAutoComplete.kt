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
 * list at the given position.
 */
class AdapterAutoComplete(context: Context, val list: List<ModelDropDown> = emptyList()) : ArrayAdapter<ModelDropDown>(context, 0, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var listItemView = convertView  // re-use an existing view, if one is supplied
        if (listItemView == null)
            listItemView = parent.inflate(R.layout.single_autocomplete_edittext)
        listItemView?.findViewById<TextView>(R.id.tvText)?.text = list[position].name
        return listItemView!!
    }

}
