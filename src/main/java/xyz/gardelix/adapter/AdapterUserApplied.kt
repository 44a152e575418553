/*
 * Shows applicants for a job and tracks which of them are selected. Assigning usersAppliedList
 * diffs the old list against the new one and sends fine-grained updates instead of a full refresh.
 * Selection and shortlist state are stored on the item objects themselves, which both the row
 * checkbox and the bulk methods change in place. Row clicks report code 0 to the listener, and
 * checkbox clicks report code 1 after toggling.
 */
package xyz.gardelix.adapter

import android.annotation.SuppressLint
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import xyz.gardelix.app.R
import xyz.gardelix.dataStore.IJobsListner
import xyz.gardelix.network.Site
import xyz.gardelix.response.UsersAppliedOnThisJob
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.base.dispatchListDiff
import xyz.gardelix.utils.extensions.convertDate
import xyz.gardelix.utils.extensions.inflate
import xyz.gardelix.utils.extensions.setVisible

class AdapterUserApplied : RecyclerView.Adapter<BaseViewHolder>() {

    var usersAppliedList = emptyList<UsersAppliedOnThisJob>()
        set(value) {
            // The diff is computed before the field changes because it needs the old list. The
            // updates are dispatched after the assignment so that getItemCount already returns the
            // new size.
            val result = dispatchListDiff(field, value)
            field = value
            result.dispatchUpdatesTo(this@AdapterUserApplied)
        }

    /**
     * One set of image options, center crop with every disk cache kind, is shared by all rows.
     */
    val options: RequestOptions = RequestOptions().centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    var iClickListner: IJobsListner.IViewUser? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return MyViewHolder(parent.inflate(R.layout.single_users_list))
    }

    override fun getItemCount(): Int {
        return usersAppliedList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind()
    }

    inner class MyViewHolder(itemView: View?) : BaseViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        override fun onBind() {

            val data = usersAppliedList[adapterPosition]
            // Shows years and months when both are nonzero, for example "2 years  and 3 months".
            // With zero months it shows "2 years", and with zero years it shows months only, so 0
            // and 0 gives "0 months".
            if (data.expYear != 0) {
                if (data.expMonth != 0) {
                    itemView.findViewById<TextView>(R.id.tvExp).text =
                        "Experience :" + data.expYear + " years  and " + data.expMonth + " months"
                } else {
                    itemView.findViewById<TextView>(R.id.tvExp).text =
                        "Experience :" + data.expYear + " years"
                }
            } else {
                itemView.findViewById<TextView>(R.id.tvExp).text =
                    "Experience :" + data.expMonth + " months"
            }
            itemView.findViewById<TextView>(R.id.tvCurentCtc).text =
                "current ctc: " + data.salCurrent + " lakhs"
            itemView.findViewById<TextView>(R.id.tvSkills).text = "skills: " + data.skills
            // The image URL is the upload base, then "/", then the item's image name.
            Utils.loadImage(
                itemView.findViewById(R.id.ivImage), options,
                Site.uploadUrl() + "/" + data.image
            )

            itemView.findViewById<TextView>(R.id.tvName).text = data.fname + " " + data.lname
            itemView.findViewById<TextView>(R.id.tvAppliedOn).text = "Applied on: " +
                    data.appliedOn?.convertDate()
            if (data.selected) {
                itemView.findViewById<ImageView>(R.id.ivMark)
                    .setImageResource(R.drawable.ic_checkbox_marked)
            } else {
                itemView.findViewById<ImageView>(R.id.ivMark)
                    .setImageResource(R.drawable.ic_checkbox_blank)
            }
            itemView.setOnClickListener {
                iClickListner?.onClick(data, adapterPosition, 0)
            }
            // Flips the item's flag and swaps the icon directly without notifying the adapter,
            // then reports code 1 so the listener can track the change.
            itemView.findViewById<ImageView>(R.id.ivMark).setOnClickListener {
                if (data.selected) {
                    data.selected = false
                    itemView.findViewById<ImageView>(R.id.ivMark)
                        .setImageResource(R.drawable.ic_checkbox_blank)
                } else {
                    data.selected = true
                    itemView.findViewById<ImageView>(R.id.ivMark)
                        .setImageResource(R.drawable.ic_checkbox_marked)
                }

                iClickListner?.onClick(data, adapterPosition, 1)
            }

            val shortlisted = data.shortlisted
            // Only a value of exactly 1 shows the shortlist label; any other value hides it.
            itemView.findViewById<TextView>(R.id.tvShortList).setVisible(shortlisted == 1)

        }

    }

    /**
     * Only users who were not already selected have their IDs added, as strings, to the caller's
     * list, so earlier selections are assumed to be there already.
     */
    fun selectAll(selectedUsersId: MutableList<String>) {
        for (user in usersAppliedList) {
            if (!user.selected) {
                user.selected = true
                selectedUsersId.add(user.userID.toString())
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Leaves every ID list untouched, so the caller has to clear its own selected IDs.
     */
    fun unSelectAll() {
        for (user in usersAppliedList) {
            if (user.selected) {
                user.selected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Selected users become shortlisted and are deselected, so after the refresh they show the
     * shortlist label and a blank checkbox.
     */
    fun markShortListed() {
        for (user in usersAppliedList) {
            if (user.selected) {
                user.shortlisted = 1
                user.selected = false
            }
        }
        notifyDataSetChanged()
    }


}
