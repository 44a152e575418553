/*
 * Shows a nullable list of strings as spinner rows, inflating the same row layout for both the
 * closed view and the drop-down. setItems swaps the list and notifies observers so the widget
 * redraws, and a null list yields zero rows.
 */
package xyz.gardelix.kotlinAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import xyz.gardelix.app.R

class SimpleSpinnerAdapter(list: ArrayList<String>?) : BaseAdapter() {

    var arrayList: ArrayList<String>? = null

    init {
        this.arrayList = list
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var convertView = convertView
        // Reuses a recycled row when the widget passes one, inflating only when none exists.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.context).inflate(R.layout.single_spinner_row, parent, false)
        }

        // Empty text is used only when the list is null, and getCount then reports zero rows.
        val text = arrayList?.get(position) ?: ""

        val label = convertView!!.findViewById<View>(android.R.id.text1) as TextView
        label.text = text

        return convertView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.context).inflate(R.layout.single_spinner_row, parent, false)
        }

        val text = arrayList?.get(position) ?: ""


        val label = convertView!!.findViewById<View>(android.R.id.text1) as TextView
        label.text = text

        return convertView
    }

    override fun getCount(): Int {
        return arrayList?.size ?: 0
    }

    fun setItems(list: ArrayList<String>?) {
        arrayList = list
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Any {
        return "item"
    }

    /**
     * Ids are row positions, so they change whenever the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
