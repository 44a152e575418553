/*
 * Shows a paged list of jobs that can end in a loading placeholder row. Assigning list replaces
 * the data, and setItems appends a page to it. addP and removeP put a LOADING item at the end and
 * take it off again. getItemViewType maps LOADING to 0 and every other type to 1, and
 * onCreateViewHolder passes the matching type into the holder so that only job rows are filled in.
 * updateisApplied refreshes one row's applied mark and count, and clicks go to clicker.
 */
package xyz.gardelix.adapter

import android.annotation.SuppressLint
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import xyz.gardelix.app.R
import xyz.gardelix.dataStore.IJobsListner
import xyz.gardelix.response.JobItem
import xyz.gardelix.utils.extensions.JOB_ITEM_TYPE
import xyz.gardelix.utils.extensions.inflate
import xyz.gardelix.utils.extensions.setVisible
import xyz.gardelix.utils.extensions.toDate

class AdapterMainList : RecyclerView.Adapter<BaseViewHolder>() {


    /**
     * Assigning a new list redraws every row, while setItems, clear, addP and removeP change this
     * same list in place.
     */
    var list: MutableList<JobItem> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // 0 = loading row, 1 = job row
    override fun getItemViewType(position: Int): Int {
        return if (list[position].type == JOB_ITEM_TYPE.LOADING) {
            0
        } else {
            1
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        // Any view type other than 1 gets the progress layout.
        return if (viewType == 1) {
            MyViewHolder(parent.inflate(R.layout.single_main_row), JOB_ITEM_TYPE.JOB)
        } else {
            MyViewHolder(parent.inflate(R.layout.single_row_progress), JOB_ITEM_TYPE.LOADING)

        }
    }

    var clicker: IJobsListner.IOnJobClick? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind()
    }


    /**
     * Adds to the end of the current items instead of replacing them, then redraws every row
     * rather than only the new range.
     */
    fun setItems(payload: MutableList<JobItem>) {
        list.addAll(payload)
        notifyDataSetChanged()
    }

    /**
     * applied is stored as 1 or 0. The count is only overwritten when it is positive, so passing 0
     * keeps the old count. Only that one row is rebound.
     */
    fun updateisApplied(selectedPos: Int, isApplyed: Boolean, applyCount: Long) {
        list[selectedPos].applied = if (isApplyed) 1 else 0



        if (applyCount > 0) {
            list[selectedPos].applyCount = applyCount
        }


        notifyItemChanged(selectedPos)
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * The placeholder's index is the new last index, so with 10 items it is inserted at 10.
     */
    fun addP() {
        list.add(JobItem(type = JOB_ITEM_TYPE.LOADING))
        notifyItemInserted(list.size - 1)
    }

    /**
     * Removes the last item only when it is the LOADING placeholder, so calling this on an empty
     * list or calling it twice does nothing.
     */
    fun removeP() {
        if (itemCount > 0 && list[itemCount - 1].type == JOB_ITEM_TYPE.LOADING) {
            val lastPos = itemCount - 1
            list.removeAt(lastPos)
            notifyItemRemoved(lastPos)
        }
    }

    inner class MyViewHolder(itemView: View?, private val type: JOB_ITEM_TYPE) : BaseViewHolder(itemView) {


        @SuppressLint("SetTextI18n")
        override fun onBind() {
            // Loading holders bind nothing, so the progress layout is left as inflated.
            if (type == JOB_ITEM_TYPE.JOB) {
                val item = list[adapterPosition]

                itemView.findViewById<TextView>(R.id.tvTitle).setText(item.title)
                itemView.findViewById<TextView>(R.id.tvPostedBy).setText("posted by: ${item.alias}")
                itemView.findViewById<TextView>(R.id.tvLoc).setText("location: ${item.loc}")
                itemView.findViewById<TextView>(R.id.tvSkills).setText("skills: ${item.skills}")
                itemView.findViewById<TextView>(R.id.tvExp).setText(item.expString)
                // applied can be null, and the icon shows only when it is exactly 1.
                itemView.findViewById<ImageView>(R.id.ivApplied).setVisible(item.applied != null && item.applied == 1)

                itemView.findViewById<TextView>(R.id.tvDate).text= item.updatedAt?.toDate()

                // The item is captured at bind time, while the position is read at click time.
                // With clicker null, clicks are ignored.
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        clicker?.onClick(item, adapterPosition)
                    }
                })


            }


        }


    }
}
