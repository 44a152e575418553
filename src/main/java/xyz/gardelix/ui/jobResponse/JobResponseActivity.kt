/*
 * Shows the admin's jobs with their responses in a paged list backed by AdminViewModel. The view
 * model's jobs LiveData is the single path for results: the first load, pull-to-refresh and each
 * scroll-triggered page all call getMyJobsWithresponses and end in the same observer, which closes
 * the progress indicators and resets isLoading. Tapping a job opens UserAppliedOnThisJobActivity
 * for that job.
 */
package xyz.gardelix.ui.jobResponse

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_job_response.*

import xyz.gardelix.adapter.AdapterResponses
import xyz.gardelix.app.BaseActivity2
import xyz.gardelix.app.R
import xyz.gardelix.app.UserAppliedOnThisJobActivity
import xyz.gardelix.dataStore.IJobsListner
import xyz.gardelix.dataStore.MyViewModelFactory
import xyz.gardelix.response.MyJobsItem
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.extensions.getMyViewModel
import xyz.gardelix.utils.extensions.scrollListner
import xyz.gardelix.utils.extensions.setVisible

class JobResponseActivity : BaseActivity2() {
    override fun getContentView(): Int {
        return R.layout.activity_job_response
    }

    @Inject
    lateinit var factory : MyViewModelFactory
    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        context = this

        val adapter = AdapterResponses()

        // factory is a lateinit field, so it must be injected before this line runs.
        val adminViewModel = getMyViewModel(AdminViewModel::class.java, factory)

        // Keeps the scroll listener from requesting another page while one is pending; cleared by
        // every response and on refresh.
        var isLoading = false

        // Passing 0 asks for the first page; the observer registered just below still receives the
        // result if it arrives after this call.
        adminViewModel.getMyJobsWithresponses(0)
        adminViewModel.jobs.observe(this, Observer {


            dismissProgress()
            // removeP here pairs with the addP done before each page request, on success and
            // failure alike.
            adapter.removeP()

            if (refresh.isRefreshing){ refresh.isRefreshing = false}
            it?.let { result ->
                if (!result.success){
                    isLoading = false
                    tvError.setVisible(true)
                    tvError.text = result.msg
                    return@Observer
                }
                isLoading = false
                tvError.setVisible(false)
                adapter.setJobResponse(result.myjobs as MutableList<MyJobsItem>)
            }
        })


        adapter.iClickler = object : IJobsListner.IOnMyJobClick {
            override fun onClick(item: MyJobsItem, position: Int) {
                startActivity(Intent(this@JobResponseActivity, UserAppliedOnThisJobActivity::class.java)
                        .putExtra("JOB_ID", item.jobID)
                )
            }
        }


        val layoutManager = LinearLayoutManager(this)
        listResponses.layoutManager = layoutManager
        listResponses.adapter = adapter

        refresh.setOnRefreshListener {
            showProgress("please wait..")
            // Clearing the rows first lets the request with 0 rebuild the list from the first
            // page.
            adapter.getJobResponse().clear()
            isLoading = false
            adminViewModel.getMyJobsWithresponses(0)

        }

        // Loads the next page, starting after the last loaded job, once the list end is visible
        listResponses.post {
            listResponses.scrollListner {
                val childcount = layoutManager.childCount
                val itemcount = layoutManager.itemCount
                val firstitem = layoutManager.findFirstVisibleItemPosition()


                Utils.debugger("SCROLLING ", " $childcount + $firstitem > $itemcount =>  ${(childcount + firstitem) >= itemcount}")

                // Example: 5 visible rows starting at index 7 of 12 items give 12 >= 12, so a page
                // is requested; while fewer than 4 items are loaded, no paging happens.
                if ((childcount + firstitem) >= itemcount
                    && !isLoading && itemcount >= 4
                ){
                    isLoading = true
                    // The jobID of the last row becomes the starting point for the next request.
                    val lastItem = adapter.getJobResponse()[itemcount - 1]
                    val lastID = lastItem.jobID
                    adapter.addP()
                    adminViewModel.getMyJobsWithresponses(lastID)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The ?. skips setting the title when tvTTitle is null.
        tvTTitle?.text = "Job Responses"
    }
}
