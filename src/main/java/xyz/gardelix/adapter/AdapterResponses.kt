/*
 * Shows job items in a RecyclerView whose list only grows by appending pages, with an optional
 * trailing loading row for paging. Each row's kind comes from its item type: LOADING maps to view
 * type 0 and the progress layout, and anything else maps to 1 and the job layout. Holders read
 * their item from the shared jobs list by adapter position. Call removeP before setJobResponse,
 * because new items are appended after whatever is already last, including a loading row.
 */
package xyz.gardelix.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import xyz.gardelix.app.R
import xyz.gardelix.dataStore.IJobsListner
import xyz.gardelix.response.MyJobsItem
import xyz.gardelix.utils.extensions.JOB_ITEM_TYPE
import xyz.gardelix.utils.extensions.JOB_ITEM_TYPE.JOB
import xyz.gardelix.utils.extensions.JOB_ITEM_TYPE.LOADING
import xyz.gardelix.utils.extensions.inflate

class AdapterResponses : RecyclerView.Adapter<BaseViewHolder>() {

    private val jobs = mutableListOf<MyJobsItem>()
    var iClickler: IJobsListner.IOnMyJobClick? = null


    fun setJobResponse(jobsList: List<MyJobsItem>) {
        // Appends rather than replaces, with no duplicate check, and then redraws every row.
        jobs.addAll(jobsList)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own mutable list, so changes made through it bypass all notify calls.
     */
    fun getJobResponse() = jobs

    // 0 = loading row, 1 = job row
    override fun getItemViewType(position: Int): Int {
        return if (jobs[position].type == JOB_ITEM_TYPE.LOADING) {
            0
        } else 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 0) {
            return MyViewHolder(parent.inflate(R.layout.single_row_progress), LOADING)
        }
        return MyViewHolder(parent.inflate(R.layout.single_my_jobs), JOB)
    }

    override fun getItemCount(): Int {
        return jobs.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind()
    }

    // Appends a loading placeholder row at the end of the list
    fun addP() {
        val job = MyJobsItem(type = LOADING)

        jobs.add(job)
        // The new row sits at the last index; for example, 10 items become 11 and row 10 is
        // reported as inserted.
        notifyItemInserted(jobs.size - 1)
    }

    // Removes the trailing loading placeholder row, if present
    fun removeP() {
        // Checks for an empty list first so that itemCount - 1 cannot index -1.
        if (itemCount > 0) {
            if (jobs[itemCount - 1].type == LOADING) {
                val position = itemCount - 1
                jobs.removeAt(position)
                notifyItemRemoved(position)

            }
        }
    }


    inner class MyViewHolder(itemView: View?, private val viewType: JOB_ITEM_TYPE) :
        BaseViewHolder(itemView) {

        override fun onBind() {
            // Loading rows only show the inflated progress layout and bind no data.
            if (viewType == JOB) {

                val item = getJobResponse()[adapterPosition]

                itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
                itemView.findViewById<TextView>(R.id.tvAlias).text = item.alias
                itemView.findViewById<TextView>(R.id.tvSkills).text = item.skills
                itemView.findViewById<TextView>(R.id.tvExperience).text = item.expString
                itemView.findViewById<TextView>(R.id.tvLoc).text = item.loc
                itemView.findViewById<TextView>(R.id.tvTotalApplications).text =
                    item.applyCount.toString()
                itemView.findViewById<TextView>(R.id.tvDescription).text = item.description

                itemView.setOnClickListener {

                    // The item is captured at bind time, but adapterPosition is read when the
                    // click happens, so it reflects inserts or removals made after binding.
                    iClickler?.onClick(item, adapterPosition)
                }

            }
        }
    }

}
