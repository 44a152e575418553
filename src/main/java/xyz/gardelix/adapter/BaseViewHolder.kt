/*
 * Holders each bind their own row in onBind, which takes no arguments.
 */
package xyz.gardelix.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBind()
}
