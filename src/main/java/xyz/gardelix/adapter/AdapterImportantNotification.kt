package xyz.gardelix.adapter

import android.annotation.SuppressLint
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.single_refer_row.view.ivClose
import kotlinx.android.synthetic.main.single_resume_status_row.view.tvMsg
import kotlinx.android.synthetic.main.single_resume_status_row.view.tvUpdatedOn
import xyz.gardelix.app.R
import xyz.gardelix.dataStore.IJobsListner
import xyz.gardelix.response.DashItem
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.base.dispatchListDiff
import xyz.gardelix.utils.extensions.convertDate
import xyz.gardelix.utils.extensions.inflate
import xyz.gardelix.utils.extensions.setVisible

/**
 * @see : Importance class to be called in order to show job response, resume,
 * short list and refer banners
 */

class AdapterImportantNotification : RecyclerView.Adapter<BaseViewHolder>() {
    // Variables
    var listner: IJobsListner.IListListner? = null

    // Property
    var listOfNotification: MutableList<DashItem> = mutableListOf()
        // diff against the new list, then replace the contents
        set(jobList) {
            // The diff must run before field is cleared, because listOfNotification reads the same
            // field and would compare against an empty list.
            val result = dispatchListDiff(listOfNotification, jobList)
            field.clear()
            field.addAll(jobList)
            // Only the changed rows are animated. Calling notifyDataSetChanged instead would
            // redraw every row.
            result.dispatchUpdatesTo(this)
        }

    /** @see :Defining the different types of important notifications->
     * 2-edit resume banner
     * 3-job response
     * 4-refer status banner
     * 5-short list banner
     */
    private val TYPE_RESUME: Int = 2
    private val TYPE_JOB_RESPONE: Int = 3
    private val TYPE_REFER: Int = 4
    private val TYPE_SHORT_LIST: Int = 5

    override fun getItemViewType(position: Int): Int {
        // APPLIED and APPLIED_ON share the job response layout. Any unknown type maps to 0, which
        // onCreateViewHolder inflates as a refer row.
        return when (listOfNotification[position].type) {
            "RESUME" -> TYPE_RESUME
            "APPLIED" -> TYPE_JOB_RESPONE
            "REFER" -> TYPE_REFER
            "APPLIED_ON" -> TYPE_JOB_RESPONE
            "SHORT_LIST" -> TYPE_SHORT_LIST
            else -> 0

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // The view type is passed into the holder, so onBind picks its branch without looking
            // at the item again.
            TYPE_JOB_RESPONE -> MyViewHolder(parent.inflate(R.layout.single_job_response_banner),TYPE_JOB_RESPONE)
            TYPE_RESUME -> MyViewHolder(parent.inflate(R.layout.single_resume_status_row),TYPE_RESUME)
            TYPE_SHORT_LIST -> MyViewHolder(parent.inflate(R.layout.single_short_list_banner),TYPE_SHORT_LIST)
            else -> MyViewHolder(parent.inflate(R.layout.single_refer_row),TYPE_REFER)
        }
    }

    override fun getItemCount(): Int {
        return listOfNotification.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind()
    }


    /**
     * adapterPosition must be within the list, or removeAt throws IndexOutOfBoundsException.
     */
    internal fun closeItem(adapterPosition: Int) {
        listOfNotification.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)

    }

    inner class MyViewHolder(itemView: View, val viewType: Int) : BaseViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        override fun onBind() {
            // Reads the item at the holder's current adapter position, not the position passed to
            // onBindViewHolder.
            val obj: DashItem = listOfNotification[adapterPosition]
            if (viewType == TYPE_RESUME) {
                // An empty name means there is no update date, so the date line is hidden instead
                // of showing an empty date.
                if (obj.name.isNotEmpty()) {
                    itemView.tvUpdatedOn.setVisible(true)
                    itemView.tvUpdatedOn.text = "Updated on: ${convertDate(obj.name)}"
                } else {
                    itemView.tvUpdatedOn.setVisible(false)
                }
                itemView.tvMsg.text=obj.msg
                itemView.setOnClickListener({
                    listner?.onClick(obj, adapterPosition)

                })
            } else if (viewType == TYPE_JOB_RESPONE) {
                itemView.tvMsg.text = obj.msg
                itemView.setOnClickListener({
                    listner?.onClick(obj, adapterPosition)
                })
            } else if (viewType == TYPE_SHORT_LIST) {
                itemView.tvMsg.text = obj.msg
                itemView.setOnClickListener({
                    listner?.onClick(obj, adapterPosition)
                })
            } else if (viewType == TYPE_REFER) {
                // Refer rows bind no text. Only the close icon gets a click handler.
                Utils.debugger("ADAPTER NO ", "" + obj.id)
                itemView.ivClose.setOnClickListener({
                    // remove the banner, then notify the listener
                    Utils.debugger("ADAPTER NO ", "" + obj.id)
                    // The banner is removed from the list first, so the listener runs after the
                    // adapter has dropped this item. Its position is read once, before the
                    // removal; a second tap on a banner already removed does nothing.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        closeItem(position)
                        listner?.onClick(obj, position)
                    }

                })

            }
        }
    }


}
