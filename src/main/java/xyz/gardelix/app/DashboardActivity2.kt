/*
 * Shows a dashboard of notification rows fetched through NormalUserViewModel, and lets the user
 * act on them, refresh the list or log out. onViewReady builds the view models from the injected
 * factory, binds the adapter and its click listener, starts the first fetch and observes the
 * dashboard and logout LiveData. Every dashboard result, from the first load or from a
 * pull-to-refresh, goes through setDashboardList, which shows either the error text or the item
 * list. A stored time, written when a REFER row is tapped and read by hoursDifference, decides
 * whether a refer row is added.
 */
package xyz.gardelix.app

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem

import java.util.Date

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_dashboard_2.*

import xyz.gardelix.adapter.AdapterImportantNotification
import xyz.gardelix.dataStore.IJobsListner
import xyz.gardelix.dataStore.MyViewModelFactory
import xyz.gardelix.response.DashItem
import xyz.gardelix.response.ResponseDashboard
import xyz.gardelix.ui.jobResponse.JobResponseActivity
import xyz.gardelix.ui.jobdetails.JobDetailActivity
import xyz.gardelix.ui.jobdetails.NormalUserViewModel
import xyz.gardelix.ui.login.AuthViewModel
import xyz.gardelix.ui.login.RESULT_LOGOUT
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.extensions.getMyViewModel
import xyz.gardelix.utils.extensions.longToast
import xyz.gardelix.utils.extensions.setVisible

class DashboardActivity2 : BaseActivity2() {
    companion object {
        fun getNewIntent(context: Context): Intent {
            return Intent(context, DashboardActivity2::class.java)
        }
    }

    /**
     * One adapter lives as long as the activity; its click listener and its item list are assigned
     * later, in onViewReady and in setDashboardList.
     */
    private val adapterN: AdapterImportantNotification = AdapterImportantNotification()
    /**
     * Must be injected before onViewReady runs, since reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: MyViewModelFactory
    private val TAG = DashboardActivity2::class.java.simpleName
    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        context = this
        val authViewModel = getMyViewModel<AuthViewModel>(AuthViewModel::class.java, viewModelFactory)
        val viewModel = getMyViewModel<NormalUserViewModel>(NormalUserViewModel::class.java, viewModelFactory)
        Utils.debugger("FACTORY ", "$viewModelFactory VIEWMODEL $authViewModel")

        // A stored usertype of 1 labels the button "My jobs"; any other value, including the -1
        // default when nothing is stored, uses the find_jobs string.
        if (pref.getInt("usertype", -1) == 1)
            btnShowJobs.text = "My jobs"
        else btnShowJobs.setText(R.string.find_jobs)
        btnShowJobs.setOnClickListener { startActivity(Intent(this, FilteredResultActivity::class.java)) }
        listNotification.apply {
            layoutManager = LinearLayoutManager(this@DashboardActivity2)
            adapter = adapterN
            adapterN.listner = (object : IJobsListner.IListListner {
                // Taps on anything other than a DashItem, or on a type not listed, do nothing.
                // Tapping REFER stores the current time under the key hoursDifference reads, so
                // later results leave out the refer row for 18 hours.
                override fun onClick(`object`: Any?, position: Int) {
                    if (`object` is DashItem) {
                        when (`object`.type) {
                            "RESUME" -> startActivity(Intent(this@DashboardActivity2, ResumeActivity::class.java))
                            "APPLIED" -> startActivity(Intent(this@DashboardActivity2, JobResponseActivity::class.java))
                            "REFER" -> pref.saveLong("", Date().time)
                            "APPLIED_ON" -> startActivity(Intent(this@DashboardActivity2, AppliedJobsActivity::class.java))
                            "SHORT_LIST" -> {
                                longToast(this@DashboardActivity2, `object`.toString())
                                // open the job itself when one is given, else the whole short list
                                if (`object`.jobID != 0L) {
                                    startActivity(Intent(this@DashboardActivity2, JobDetailActivity::class.java)
                                            .putExtra("jobID", `object`.jobID))
                                } else {
                                    startActivity(ShortListActivity.getNewIntent(this@DashboardActivity2))
                                }
                            }
                        }
                    }
                }
            })
        }
        // Starts the first fetch; its result and the result of every refresh arrive through the
        // observer below.
        viewModel.getDashboardNetwork()
        viewModel.dashboard.observe(this, Observer {
            swipeMainList.apply {
                // Stops the pull-to-refresh spinner once data arrives, so a refresh started by the
                // listener below ends here.
                if (isRefreshing) isRefreshing = false
            }
            setDashboardList(it)
        })
        vLogout.setOnClickListener { v -> authViewModel.logout() }
        authViewModel.logout.observe(this, object : Observer<RESULT_LOGOUT> {
            override fun onChanged(t: RESULT_LOGOUT?) {
                // A null value is ignored; a success calls the inherited logout(), and a failure
                // shows the result as a toast.
                t?.let {
                    if (t.status) {
                        logout()
                    } else {
                        longToast(this@DashboardActivity2, t.toString())
                    }
                }
            }

        })
        swipeMainList.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel.getDashboardNetwork()
            }
        })
    }

    private fun setDashboardList(res: ResponseDashboard?) {
        res?.let {
            // A null response is ignored and leaves the current list in place; a failed response
            // or a missing dash list shows the response message instead.
            if (!res.success || res.dash == null) {
                tvError.setVisible(true)
                tvError.text = res.msg
            } else {
                tvError.setVisible(false)
                val list = res.dash!!.toMutableList()
                if (hoursDifference()) {
                    // The refer row is appended to a copy of the response's list with id size + 1,
                    // so four items give it id 5, and a response delivered again gets no second one.
                    list.add(DashItem(1 + list.size.toLong(), "", "REFER", "44", "refer "))
                }
                adapterN.listOfNotification = list
            }
        }
    }

    // true once at least 18 hours have passed since the stored time
    private fun hoursDifference(): Boolean {
        // Integer division truncates: a time stored 17.9 hours ago gives 17 and false, and one
        // stored 20 hours ago gives 72,000,000 / 3,600,000 = 20 and true. With nothing stored, the
        // default is the current time, so the difference is 0 and the result is false.
        val diffInHrs = (Date().time - pref.getLong("", Date().time)) / (1000 * 60 * 60)
        return diffInHrs.toInt() >= 18
    }

    override fun getContentView(): Int {
        return R.layout.activity_dashboard_2
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only shows a toast for move_interview; every item still goes to the superclass handler.
        if (item?.itemId == R.id.move_interview) {
            longToast(this, "move to interview details")
        }
        return super.onOptionsItemSelected(item)
    }

}
