/*
 * Shows applied jobs as one row each and passes revoke and view taps to iAppliedJob with the job
 * and its current position. Assigning appliedJobs diffs the old list against the new one and
 * updates only the rows that changed, while clickable turns off revoke taps without affecting row
 * taps.
 */
package xyz.gardelix.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.single_jobs_applied.view.*
import xyz.gardelix.app.R
import xyz.gardelix.dataStore.IJobsListner
import xyz.gardelix.response.AppliedJobItem
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.base.dispatchListDiff
import xyz.gardelix.utils.extensions.DateFormat
import xyz.gardelix.utils.extensions.JOB_REQUEST_TYPE
import xyz.gardelix.utils.extensions.inflate

class AdapterJobsApplied : RecyclerView.Adapter<BaseViewHolder>() {
    var iAppliedJob: IJobsListner.IAppliedJob? = null

    // Property
    var appliedJobs: List<AppliedJobItem> = listOf()
        set(jobList) {
            // The diff is computed before field is replaced, since it needs the old list.
            val result = dispatchListDiff(field, jobList)
            field = jobList
            result.dispatchUpdatesTo(this)
            Utils.debugger("SIZE B", " DISPATCHED")
        }

    var clickable = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return MyViewHolder(parent.inflate(R.layout.single_jobs_applied))
    }

    override fun getItemCount(): Int {
        return appliedJobs.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind()
    }

    fun removeItemPos(i: Int) {
        // The cast only works when the current list is an ArrayList, and the item is removed from
        // that same object.
        var list: ArrayList<AppliedJobItem> = appliedJobs as ArrayList<AppliedJobItem>
        Utils.debugger("SIZE B", "" + appliedJobs.size)
        list.removeAt(i)

        Utils.debugger("SIZE AFTER", "" + appliedJobs.size)
        // list is the same object as appliedJobs, so the setter's diff compares the list with
        // itself and finds nothing; notifyDataSetChanged is what redraws the rows.
        appliedJobs = list
        notifyDataSetChanged()
    }


    inner class MyViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind() {
            val obj: AppliedJobItem = appliedJobs[adapterPosition]
            itemView.tvTitle.text = obj.title
            // Reformats updatedAt from the yyyy-MM-dd pattern to dd, MMM yyyy.
            itemView.tvDate.text = DateFormat("", obj.updatedAt, "yyyy-MM-dd", "dd, MMM yyyy")
            itemView.tvPostedBy.text = obj.alias
            itemView.btnRevoke.setOnClickListener { view ->
                if (clickable) {
                    // adapterPosition is read when the tap happens, so the listener gets the row's
                    // position at that moment.
                    iAppliedJob?.onClick(obj, JOB_REQUEST_TYPE.REVOKE, adapterPosition)
                }

            }
            itemView.setOnClickListener({
                iAppliedJob?.onClick(obj, JOB_REQUEST_TYPE.VIEW_JOB, adapterPosition)
            })


        }
    }
}
