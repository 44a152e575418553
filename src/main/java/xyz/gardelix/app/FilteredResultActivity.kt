/*
 * Shows job search results in a paged list driven by the responseJobs LiveData of
 * NormalUserViewModel. getSearchResults shows the current search criteria as a summary and asks
 * the model for the first page, and scrolling near the end asks for the next page, keyed by the
 * last item's id. Each response clears the snackbar and the refresh spinner, then either hands the
 * payload to the adapter or shows the error text. The local isLoading flag is shared by the scroll
 * listener, the observer and the refresh listener, so that only one page request is open at a
 * time. A tapped job opens its detail screen for a result, and the returned applied state updates
 * that row.
 */
package xyz.gardelix.app

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_filtered_result.*
import xyz.gardelix.adapter.AdapterMainList
import xyz.gardelix.dataStore.IJobsListner
import xyz.gardelix.dataStore.MyViewModelFactory
import xyz.gardelix.response.JobItem
import xyz.gardelix.response.ResponseJobs
import xyz.gardelix.ui.jobdetails.JobDetailActivity
import xyz.gardelix.ui.jobdetails.NormalUserViewModel
import xyz.gardelix.utils.AppPreferenceManager
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.extensions.getMyViewModel
import xyz.gardelix.utils.extensions.setVisible

class FilteredResultActivity : BaseActivity2() {


    @Inject
    lateinit var factory: MyViewModelFactory
    /**
     * Both lateinit fields are set in onViewReady, so reading them before that throws.
     */
    lateinit var adapterMainList: AdapterMainList
    lateinit var model: NormalUserViewModel
    /**
     * tvClear writes its reset values here: empty strings and -1 for the numeric criteria.
     */
    val appPreferenceManager = AppPreferenceManager.getInstance(this@FilteredResultActivity)


    /**
     * onActivityResult uses this code to pick out results from JobDetailActivity.
     */
    private val JOB_DETAIL_REQUEST_CODE = 1

    /**
     * -1 means no job has been tapped yet, and onActivityResult then skips the row update.
     */
    private var selectedPos = -1


    override fun getContentView() = R.layout.activity_filtered_result
    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        context = this
        // factory must already be injected here, since lateinit throws if it is read unset.
        model = getMyViewModel(this, NormalUserViewModel::class.java, factory);
        ivBack.setOnClickListener { onBackPressed() }
        adapterMainList = AdapterMainList()
        adapterMainList.clicker = (object : IJobsListner.IOnJobClick {
            override fun onClick(item: JobItem, position: Int) {
                startActivityForResult(
                    JobDetailActivity.getNewIntent(this@FilteredResultActivity).putExtra("jobID", item.id).putExtra("jobObj", item),
                    JOB_DETAIL_REQUEST_CODE
                )
                selectedPos = position
            }
        })
        val manager = LinearLayoutManager(context)
        listJobs.layoutManager = manager
        listJobs.adapter = adapterMainList

        // This is a local captured by the listeners below, so it lives as long as they do.
        var isLoading = false

        listJobs.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                val childCount = manager.childCount
                val itemCount = manager.itemCount
                val findFirstVisibleItemPosition = manager.findFirstVisibleItemPosition()

                // Example: with 5 rows attached starting at position 15 and 20 items, 5 + 15 >= 20
                // and the next page loads. The itemCount >= 10 check means a first page shorter
                // than 10 items never triggers paging.
                Utils.debugger("SCROLLING ", " $childCount + $findFirstVisibleItemPosition > $itemCount ${"=>  "}${childCount + findFirstVisibleItemPosition >= itemCount}")

                //-----------------------------------handling pagination
                if (childCount + findFirstVisibleItemPosition >= itemCount && !isLoading && itemCount >= 10) {
                    Utils.debugger("LOAD MORE", " LOAD MORE JOB ID ${adapterMainList.list.get(itemCount - 1).id}")
                    // Adapter changes are posted rather than made inside the scroll callback,
                    // because RecyclerView rejects adapter updates during scrolling or layout.
                    // isLoading is set at once, so later callbacks post no second request.
                    isLoading = true
                    listJobs.post(Runnable {
                        // itemCount is the value captured when the scroll happened, so a change to
                        // the list before the post runs shifts which item is read.
                        val lastId = adapterMainList.list.get(itemCount - 1).id
                        adapterMainList.addP()
                        // The last id serves as the paging key, while getSearchResults passes 0
                        // for a fresh search.
                        model.performSearch(lastId)
                    })
                }
            }
        })

        ivFilter.setOnClickListener {
            val intent = Intent(this@FilteredResultActivity, FilterActivityThird::class.java)
            startActivity(intent)
        }

        tvClear.setOnClickListener {
            // The old rows are dropped first so that the unfiltered results do not pile onto them.
            adapterMainList.list.clear()
            appPreferenceManager.saveString("skill_search", "")
            appPreferenceManager.saveString("location_search", "")
            // -1 falls in the ranges manageButtonVisibility treats as unset: minSalary < 1 and
            // expTotal < 0.
            appPreferenceManager.saveInt("searchMinSalary", -1)
            appPreferenceManager.saveInt("searchMinExperience", -1)
            getSearchResults()
        }

        getSearchResults()

        model.responseJobs.observe(this, object : Observer<ResponseJobs?> {
            override fun onChanged(jobs: ResponseJobs?) {
                dismissSnackbar()
                // removeP runs on every response, whether it succeeds or fails, and pairs with the
                // addP made before a page request.
                adapterMainList.removeP()
                if (refreshList.isRefreshing) refreshList.isRefreshing = false
                if (jobs != null) {
                    if (jobs.isSuccess && jobs.payload != null) {
                        // isLoading is reset only on success, so a failed page stops further
                        // paging until a refresh.
                        isLoading = false
                        setVisible(tvError, false);
                        adapterMainList.setItems(jobs.payload!!)
                    } else {
                        if (!TextUtils.isEmpty(jobs.msg)) {
                            tvError.text = jobs.msg
                        }
                        // The error shows only when the list is empty, so a failed next page
                        // leaves the existing rows in view.
                        setVisible(tvError, adapterMainList.list.size == 0)
                    }
                }
            }
        })

        refreshList.setOnRefreshListener {
            adapterMainList.list.clear()
            // The flag is reset here because a failed load would otherwise block paging after the
            // refresh.
            isLoading = false
            getSearchResults()
        }
    }

    /**
     * Example: skills "Java", no locations, expTotal 2 and minSalary 5 give "Java", then a
     * newline, then "exp 2 year & 5 lakh".
     */
    private fun manageButtonVisibility(
        skills: String,
        locations: String,
        minSalary: Int,
        expTotal: Int
    ) {
        if (skills.isEmpty() && locations.isEmpty() && minSalary < 1 && expTotal < 0) {
            setVisible(tvSearchedFor, false)
            setVisible(tvClear, false)
        } else {
            setVisible(tvSearchedFor, true)
            setVisible(tvClear, true)

            val sb = StringBuilder()
            if (skills.isNotEmpty()) sb.append(skills)
            if (locations.isNotEmpty() && skills.isNotEmpty()) {
                sb.append("\n")
            }
            sb.append(locations)
            if (expTotal >= 0) {
                if (sb.toString().trim().isNotEmpty())
                    sb.append("\n")
                if (expTotal == 0)
                    sb.append("exp < 1 year")
                else
                    sb.append("exp $expTotal year")
            }
            if (minSalary > 0) {
                // When experience is present, the salary goes on the same line after " & ",
                // otherwise on a new line.
                if (expTotal >= 0)
                    sb.append(" & ")
                else if (sb.toString().trim().isNotEmpty())
                    sb.append("\n")
                sb.append("$minSalary lakh")
            }
            tvSearchedFor.text = sb.toString()
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The list is cleared before the new query, so the results replace the old ones instead of
        // being added to them.
        adapterMainList.clear()
        getSearchResults()
    }

    private fun getSearchResults() {
        manageButtonVisibility(
            model.getSearchedSkills(),
            model.getSearchedLocations(),
            model.getSearchedMinimumSalary(),
            model.getSearchedTotalExperience()
        )
        // The observer dismisses this snackbar when the response arrives.
        showSnackBar("looking for jobs", vMain)
        model.performSearch(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == JOB_DETAIL_REQUEST_CODE && resultCode == RESULT_OK) {
            // This guard skips the update when no row was ever tapped.
            if (selectedPos >= 0) {
                adapterMainList.updateisApplied(
                    selectedPos,
                    data?.getBooleanExtra("isApplyed", false) ?: false,
                    data?.getLongExtra("applyCount", 0) ?: 0
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
