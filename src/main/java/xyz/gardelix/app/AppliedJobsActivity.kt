/*
 * Shows the user's applied jobs in a divider-separated list and lets them revoke an application or
 * open its details. On view setup it fills the adapter from the appliedJobs request, then sets an
 * adapter click listener that dispatches on the request type. A revoke blocks further adapter
 * clicks until the jobRevoke request finishes, and removes the row if the response reports
 * success. Both requests are added to cd, which is disposed in onDestroy. Each result refreshes
 * the empty-state text and the count on btnApplied.
 */
package xyz.gardelix.app

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_applied_jobs.*

import xyz.gardelix.adapter.AdapterJobsApplied
import xyz.gardelix.dataStore.IJobsListner
import xyz.gardelix.network.RetrofitHelper
import xyz.gardelix.response.AppliedJobItem
import xyz.gardelix.ui.jobdetails.JobDetailActivity
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.extensions.JOB_REQUEST_TYPE
import xyz.gardelix.utils.extensions.setVisible
import xyz.gardelix.utils.extensions.showLongSnackBar

class AppliedJobsActivity : BaseActivity() {
    override fun getContentView() = R.layout.activity_applied_jobs

    private val adapterJ = AdapterJobsApplied()
    private val TAG = AppliedJobsActivity::class.java.simpleName;
    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        context = this@AppliedJobsActivity
        ivBack.setOnClickListener { onBackPressed() }

        // tvError serves as the empty-state message and also opens FilterActivityThird when
        // tapped.
        tvError.setOnClickListener { startActivity(Intent(this@AppliedJobsActivity, FilterActivityThird::class.java)) }
        listApplied.apply {
            layoutManager = LinearLayoutManager(this@AppliedJobsActivity)
            addItemDecoration(SimpleDividerItemDecoration(this@AppliedJobsActivity))
            adapter = adapterJ
        }

        cd.add(
                RetrofitHelper.getApiInstance()
                        .appliedJobs()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Utils.debugger("djdjd ", it.toString())
                            adapterJ.appliedJobs = it.appliedJobs
                            tvError.setVisible(it.appliedJobs.isEmpty())
                            // The count is read after appliedJobs is assigned; with three jobs the
                            // button shows "Applied on" and then 3 on the next line.
                            btnApplied.text = String.format("Applied on\n%s", adapterJ.itemCount)
                        }, {
                            // Failures are only printed, so the list stays empty and tvError keeps
                            // whatever visibility the layout gave it.
                            it.printStackTrace()
                        }))
        adapterJ.iAppliedJob = (object : IJobsListner.IAppliedJob {
            override fun onClick(item: AppliedJobItem, type: JOB_REQUEST_TYPE?, i: Int) {
                when (type) {
                    JOB_REQUEST_TYPE.REVOKE -> {
                        // Clicks are cleared before the request starts and restored by doFinally,
                        // which runs after success and after error alike.
                        adapterJ.clickable = false
                        revokeJobRequest(item, i)
                    }
                    JOB_REQUEST_TYPE.VIEW_JOB -> {
                        startActivity(JobDetailActivity.getNewIntent(context).putExtra("jobID", item.jobID))
                    }
                    else -> {
                        Utils.debugger(TAG, "ELSE ")
                    }
                }
            }
        })
    }

    /**
     * pos is the adapter position captured at click time, and it is passed straight to
     * removeItemPos.
     */
    private fun revokeJobRequest(item: AppliedJobItem, pos: Int) {
        cd.add(
                RetrofitHelper.getApiInstance()
                        .jobRevoke(item.id)
                        .toObservable().switchMap { Observable.just(it) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { adapterJ.clickable = true }
                        .subscribe({
                            Utils.debugger(TAG, " REVOKED " + it.toString())
                            it.msg?.let { it1 -> showLongSnackBar(it1, vMain) }
                            if (it.success) {
                                adapterJ.removeItemPos(pos)
                                btnApplied.text = String.format("Applied on\n%s", adapterJ.itemCount)
                            }
                            // This runs whether or not the revoke succeeded, so the empty-state
                            // text always matches the list.
                            tvError.setVisible(adapterJ.appliedJobs.isEmpty())
                        }, { showLongSnackBar(it.localizedMessage, vMain);it.printStackTrace() }))
    }

    override fun onDestroy() {
        // Disposing cd cancels pending requests, so their callbacks cannot touch views after the
        // activity is gone.
        cd.dispose()
        super.onDestroy()
    }

    /**
     * Draws the line_divider drawable under every attached child, spanning the list's width inside
     * its padding.
     */
    inner class SimpleDividerItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

        private var mDivider: Drawable? = ContextCompat.getDrawable(context, R.drawable.line_divider)

        override fun onDrawOver(c: Canvas?, parent: RecyclerView, state: RecyclerView.State?) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val params = child?.layoutParams as RecyclerView.LayoutParams?

                val top = (child?.bottom ?: 0) + (params?.bottomMargin ?: 0)
                // The divider starts below the child's bottom margin. For a child bottom of 200, a
                // margin of 8 and a drawable height of 2, it covers 208 to 210.
                val bottom = top + (mDivider?.intrinsicHeight ?: 0)

                // If the drawable could not be loaded, nothing is drawn.
                mDivider?.apply {
                    setBounds(left, top, right, bottom)
                    draw(c)

                }

            }
        }
    }
}
