/*
 * Shows one job and lets the seeker apply on it or refer someone for it. onViewReady registers
 * four LiveData observers, for the job, the apply answer, the refer answer and the shortlist
 * message, and then starts getJob and shorListMsg, whose answers fill the screen. setJobData keeps
 * the loaded job, and its apply count is the base of the count returned after applying. Apply and
 * refer show a progress dialog, which the matching observer (jobApply or respSimple) dismisses.
 */
package xyz.gardelix.ui.jobdetails

import android.app.Activity
import android.app.AlertDialog
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_job_detail.*

import xyz.gardelix.app.BaseActivity2
import xyz.gardelix.app.R
import xyz.gardelix.dataStore.MyViewModelFactory
import xyz.gardelix.network.Site
import xyz.gardelix.response.JobItem
import xyz.gardelix.response.ResponseGetJob
import xyz.gardelix.response.ResponseShortlistMsg
import xyz.gardelix.response.ResponseSimple
import xyz.gardelix.response.ResponseU
import xyz.gardelix.utils.click
import xyz.gardelix.utils.extensions.convertDate
import xyz.gardelix.utils.extensions.getMyViewModel
import xyz.gardelix.utils.extensions.longToast
import xyz.gardelix.utils.extensions.setVisible

/**
 * One job, opened with its id under "jobID". Applying finishes with RESULT_OK, "isApplyed" true
 * and the new "applyCount", so the job list can update its row.
 */
class JobDetailActivity : BaseActivity2() {

    @Inject
    lateinit var factory: MyViewModelFactory

    lateinit var model: NormalUserViewModel

    private var jobID: Long = 0

    // The job as last loaded; its apply count is the base of the count sent back after applying.
    private var job: JobItem? = null

    override fun getContentView(): Int = R.layout.activity_job_detail

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        context = this
        model = getMyViewModel(this, NormalUserViewModel::class.java, factory)
        // A null intent or a missing extra gives 0, which is still passed to getJob and
        // shorListMsg below.
        jobID = intent?.getLongExtra(Site.JOB_ID, 0L) ?: 0L

        // The spinner hides on every answer; on failure or a missing job, the server's msg is
        // toasted and the fields stay empty.
        model.job.observe(this, Observer<ResponseGetJob> { t ->
            pbJob.setVisible(false)
            if (t != null) {
                if (t.success && t.job != null) {
                    setJobData(t.job)
                } else {
                    longToast(this, t.msg)
                }
            }
        })

        model.jobApply.observe(this, Observer<ResponseU> { t ->
            dismissProgress()
            if (t != null) {
                if (t.success) {
                    // With no job loaded, the base is 0 and the count sent back is 1; a loaded
                    // applyCount of 7 sends back 8.
                    val applyCount = (job?.applyCount ?: 0L) + 1
                    setResult(Activity.RESULT_OK, Intent()
                            .putExtra("isApplyed", true)
                            .putExtra("applyCount", applyCount))
                    finish()
                } else {
                    longToast(this, t.msg)
                }
            }
        })

        // Carries the refer answer; an empty msg shows no toast but still dismisses the progress
        // dialog.
        model.respSimple.observe(this, Observer<ResponseSimple> { t ->
            dismissProgress()
            if (t != null && t.msg.isNotEmpty()) {
                longToast(this, t.msg)
            }
        })

        // Shown only when the recruiter left a message for this job, i.e. the seeker was short
        // listed on it.
        model.shortListmsg.observe(this, Observer<ResponseShortlistMsg> { t ->
            if (t != null && t.success && !t.msg.isNullOrEmpty()) {
                tvShortlistMsg.text = t.msg
                vShortlistMsg.setVisible(true)
            }
        })

        // Applies with the jobID from the intent, so it does not wait for the job to load.
        btnApply.click {
            showProgress("please wait...")
            model.applyOnJob(jobID)
        }

        btnRefer.click { showReferDialog() }

        // The loads start only after every observer is registered, and both answers come back
        // through them.
        pbJob.setVisible(true)
        model.getJob(jobID)
        model.shorListMsg(jobID)
    }

    private fun setJobData(item: JobItem) {
        job = item
        tvJobTitle.text = item.title
        // A null alias leaves the text as "posted by: " with nothing after it.
        tvJobPostedBy.text = "posted by: ${item.alias ?: ""}"
        tvJobDate.text = item.updatedAt?.convertDate() ?: ""
        tvJobExperience.text = "experience: ${item.expString}"
        // For example, salFrom 3 and salTo 5 give "salary: 3 - 5 lakh"; salTo 0 with salFrom 4
        // gives "salary: 4 lakh"; otherwise the text is blank.
        tvJobSalary.text = when {
            item.salFrom != null && item.salTo != null && item.salTo > 0 -> "salary: ${item.salFrom} - ${item.salTo} lakh"
            item.salFrom != null && item.salFrom > 0 -> "salary: ${item.salFrom} lakh"
            else -> ""
        }
        tvJobLocations.text = "location: ${item.loc ?: ""}"
        tvJobSkills.text = "skills: ${item.skills ?: ""}"
        // A null applyCount shows "0 applied".
        tvJobApplyCount.text = "${item.applyCount ?: 0} applied"
        tvJobDescription.text = item.description
        // A job the seeker has already applied on cannot be applied on again.
        if (item.applied == 1) {
            btnApply.text = "Applied"
            btnApply.isEnabled = false
        }
    }

    /**
     * Asks for the referred person's name, phone and relation, then sends the referral. The result
     * message (or the server's reason for refusing it) arrives through respSimple.
     */
    private fun showReferDialog() {
        val etName = EditText(this).apply {
            hint = "name"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        }
        val etPhone = EditText(this).apply {
            hint = "phone"
            inputType = InputType.TYPE_CLASS_PHONE
        }
        val etRelation = EditText(this).apply {
            hint = "relation"
            inputType = InputType.TYPE_CLASS_TEXT
        }
        // Converts 16 dp to pixels, e.g. 32 px at density 2.0; the bottom padding stays 0.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, 0)
            addView(etName)
            addView(etPhone)
            addView(etRelation)
        }
        AlertDialog.Builder(this)
                .setTitle("Refer someone for this job")
                .setView(layout)
                .setPositiveButton("Refer") { _, _ ->
                    showProgress("please wait...")
                    // Each field is trimmed before sending, and the job is the one opened from the
                    // intent.
                    model.refer(jobID, etName.text.toString().trim(), etPhone.text.toString().trim(),
                            etRelation.text.toString().trim())
                }
                .setNegativeButton("Cancel", null)
                .show()
    }

    companion object {
        /**
         * The intent carries no Site.JOB_ID extra, so the caller must add it or the screen loads
         * job 0.
         */
        fun getNewIntent(context: Context): Intent {
            return Intent(context, JobDetailActivity::class.java)
        }
    }
}
