/*
 * Shows the applicants for one job in a list, lets the user pick some of them, and shortlists the
 * picked ones with a message. onViewReady reads the job id from the intent, asks AdminViewModel to
 * load the applicants, and observes userList to fill the adapter or show an error. Row clicks and
 * the tvOption label share the local selectedUsersId list and the type flag, which together set
 * the label text and whether tvOption and btnShortList are shown. The shortlist button opens a
 * dialog whose Done button calls shortListUsers, and the shorlist observer then marks rows and
 * resets the selection.
 */
package xyz.gardelix.app

import android.app.AlertDialog
import android.arch.lifecycle.Observer
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import android.content.Intent
import java.io.Serializable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_user_applied_on_this_job.*
import kotlinx.android.synthetic.main.alert_short_list_msg.view.*
import xyz.gardelix.adapter.AdapterUserApplied
import xyz.gardelix.dataStore.IJobsListner
import xyz.gardelix.dataStore.MyViewModelFactory
import xyz.gardelix.response.ResponseSimple
import xyz.gardelix.response.ResponseUsersAppliedOn
import xyz.gardelix.response.UsersAppliedOnThisJob
import xyz.gardelix.ui.jobResponse.AdminViewModel
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.extensions.getMyViewModel
import xyz.gardelix.utils.extensions.inflateView
import xyz.gardelix.utils.extensions.longToast
import xyz.gardelix.utils.extensions.setVisible

class UserAppliedOnThisJobActivity : BaseActivity2() {

    /**
     * Tells what the next tvOption click does: SELECT selects every row, UNSELECT clears them.
     */
    private enum class CLICK_TYPE {
        SELECT,
        UNSELECT
    }

    @Inject
    lateinit var factory: MyViewModelFactory
    /**
     * One adapter instance, shared by the row listener, both observers and both button handlers.
     */
    private val adapterUsers = AdapterUserApplied()

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        val vm = getMyViewModel(this, AdminViewModel::class.java, factory)
        // A missing extra gives 0, which skips the load below; the value is null only when there
        // is no intent.
        val jobID = intent?.getIntExtra("JOB_ID", 0)
        // Holds user ids as strings; its size decides whether tvOption and btnShortList are shown.
        val selectedUsersId = ArrayList<String>()
        tvOption.text = getString(R.string.select_all)
        // `type` starts as SELECT and follows the label, so a tvOption click does what it reads.
        var type = CLICK_TYPE.SELECT

        adapterUsers.iClickListner = object : IJobsListner.IViewUser {
            override fun onClick(user: UsersAppliedOnThisJob, pos: Int, viewId: Int) {
                when (viewId) {
                    // 0 opens the user's details, any other value toggles the selection
                    0 -> {
                        startActivity(
                            Intent(this@UserAppliedOnThisJobActivity, ViewUsersDetailsActivity::class.java)
                                .putExtra("USER_ID", user.userID.toLong())
                                .putExtra("JOB_ID", jobID as Serializable?)
                                .putExtra("OBJ", user)
                        )
                    }
                    else -> {
                        // Tapping the same row twice adds and then removes its id, so the size
                        // returns to what it was.
                        if (!selectedUsersId.contains(user.userID.toString()))
                            selectedUsersId.add(user.userID.toString())
                        else
                            selectedUsersId.remove(user.userID.toString())

                        // The label reads "unselect all" once every row is selected, and `type`
                        // changes with it.
                        if (adapterUsers.itemCount == selectedUsersId.size) {
                            tvOption.text = getString(R.string.un_select_all)
                            type = CLICK_TYPE.UNSELECT
                        } else {
                            tvOption.text = getString(R.string.select_all)
                            type = CLICK_TYPE.SELECT
                        }
                        // With three rows and one selected, the label reads select all and both
                        // views are visible; with none selected, both are hidden.
                        tvOption.setVisible(selectedUsersId.size > 0)
                        btnShortList.setVisible(selectedUsersId.size > 0)
                    }
                }
            }
        }


        with(listUsers) {
            layoutManager = LinearLayoutManager(this@UserAppliedOnThisJobActivity)
            adapter = adapterUsers
        }

        // Loads only for a positive id; otherwise nothing is requested and the list stays empty.
        if (jobID != null) {
            if (jobID > 0)
                vm.getUserAppliedOnThisJob(jobID.toLong())
        }

        vm.userList.observe(this, Observer<ResponseUsersAppliedOn> { res ->
            res?.apply {
                // On failure or a null list, the adapter keeps its previous rows and msg is shown
                // in tvError.
                if (success && usersAppliedList != null) {
                    tvError.setVisible(false)
                    adapterUsers.usersAppliedList = usersAppliedList
                } else {
                    tvError.setVisible(true)
                    tvError.text = msg
                }
            }
        })

        tvOption.setOnClickListener {
            when (type) {
                CLICK_TYPE.SELECT -> {
                    adapterUsers.selectAll(selectedUsersId)
                    type = CLICK_TYPE.UNSELECT
                    tvOption.text = getString(R.string.un_select_all)
                }
                else -> {
                    // The id list is cleared before the adapter unmarks its rows, so that both
                    // sides start out empty.
                    selectedUsersId.clear()
                    adapterUsers.unSelectAll()
                    type = CLICK_TYPE.SELECT
                    tvOption.text = getString(R.string.select_all)
                }
            }
            // Visibility is decided after the branch, from whatever selectedUsersId holds once
            // selectAll or clear has run.
            btnShortList.setVisible(selectedUsersId.size > 0)
        }

        btnShortList.setOnClickListener {
            if (jobID == null) {
                longToast("Error Job id is null")
                return@setOnClickListener
            }
            // The ids come from the rows' selected flag, not from selectedUsersId, and are turned
            // into Long for the request.
            val list = adapterUsers.usersAppliedList.asSequence().filter { it.selected }.map { it.userID.toLong() }.toList()
            showShortListFragment(vm, list, jobID)
        }

        vm.shorlist.observe(this, Observer<ResponseSimple> { res ->
            res?.apply {
                // On success the label text is left unchanged but hidden, and type goes back to
                // SELECT to match an empty selection.
                if (success) {
                    adapterUsers.markShortListed()
                    // The shortlisted rows are no longer selected, so the selection starts over.
                    selectedUsersId.clear()
                    type = CLICK_TYPE.SELECT
                    tvOption.setVisible(false)
                    btnShortList.setVisible(false)
                } else {
                    longToast(msg)
                }
            }
        })
    }

    /**
     * Close and Cancel only dismiss; Done trims the message, sends the request and dismisses, and
     * the result arrives through the shorlist observer. The caller has already returned when jobID
     * is null.
     */
    private fun showShortListFragment(vm: AdminViewModel, list: List<Long>, jobID: Int?) {
        val view = inflateView(R.layout.alert_short_list_msg)
        val dialog = AlertDialog.Builder(view.context).setView(view).create()
        view.ivClose.setOnClickListener { dialog.dismiss() }
        view.btnDone.setOnClickListener {
            Utils.debugger("DATA ", "" + list.toString())
            val msg = view.etMsg.text.trim().toString()
            vm.shortListUsers(list, jobID!!, msg)
            dialog.dismiss()
        }
        view.btnCancel.setOnClickListener { dialog.dismiss() }
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }


    override fun onResume() {
        super.onResume()
        // Sets the title on every resume; the safe call skips it when the view is absent.
        findViewById<TextView>(R.id.tvTTitle)?.text = "Users Applied"
    }

    /**
     * Layout that BaseActivity2 inflates for this screen.
     */
    override fun getContentView(): Int {
        return R.layout.activity_user_applied_on_this_job
    }
}
