/*
 * Shows one job applicant's profile to an admin and lets the admin shortlist the applicant or
 * download their resume. The views are filled first from a serialized UsersAppliedOnThisJob in the
 * intent, then again each time AdminViewModel's userProfileResponse emits, and the later data
 * overwrites the earlier. Only that response or setResumePath fills resumePath, so the download
 * button shows "resume not found" until one of them has run. Without write-storage permission the
 * download asks for it and onRequestPermissionsResult retries once it is granted.
 */
package xyz.gardelix.app

import android.Manifest
import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_view_users_details.*

import xyz.gardelix.dataStore.MyViewModelFactory
import xyz.gardelix.network.Site
import xyz.gardelix.response.ResponseSimple
import xyz.gardelix.response.UsersAppliedOnThisJob
import xyz.gardelix.ui.jobResponse.AdminViewModel
import xyz.gardelix.utils.PermissionManager
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.extensions.getMyViewModel
import xyz.gardelix.utils.extensions.inflateView
import xyz.gardelix.utils.extensions.longToast

class ViewUsersDetailsActivity : BaseActivity2() {

    @Inject
    lateinit var factory: MyViewModelFactory

    override fun getContentView(): Int = R.layout.activity_view_users_details

    private var resumePath: String = ""
    /**
     * Sent with the permission request and matched in onRequestPermissionsResult, so a grant
     * resumes the download.
     */
    private val REQUEST_DOWNLOAD_CODE = 35

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        val viewModel = getMyViewModel(this, AdminViewModel::class.java, factory)
        // getLongExtra and getIntExtra fall back to 0 when the extra is missing, so these are null
        // only when the intent itself is null; a missing id still reaches getUserProfile and
        // shortlisting as 0.
        val userId = intent?.getLongExtra("USER_ID", 0)
        val jobID = intent?.getIntExtra("JOB_ID", 0)
        val user = intent?.getSerializableExtra("OBJ")

        if (user != null && user is UsersAppliedOnThisJob) {
            Utils.debugger("DATA ", "" + user.toString())
            setProfileData(user)
        }
        // Every emission rewrites all profile views with server data, replacing what the intent
        // object showed.
        viewModel.userProfileResponse.observe(this, Observer { setProfileData(it) })
        if (userId != null) viewModel.getUserProfile(userId)

        vDownload.setOnClickListener { startDownloadingResume() }
        btnShortList.setOnClickListener {
            if (jobID != null && userId != null) {
                // Wraps the single applicant into the List<Long> that shortListUsers takes, e.g.
                // id 42 becomes [42].
                val userList = arrayOf(userId).map { it }.toList()
                showShortListFragment(viewModel, userList, jobID)
            } else {
                longToast(this@ViewUsersDetailsActivity, "something went wrong")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setProfileData(user: UsersAppliedOnThisJob) {
        // Unlike the server profile path, this image URL has no profile id segment.
        val imagePath = Site.uploadUrl() + "/" + user.image
        loadImage(imagePath)

        tvName.text = user.fname + " " + user.lname
        tvCurrentCtc.text = "Current Ctc: " + user.salCurrent + " lakhs"
        tvSkills.text = "skills: " + user.skills
        tvLocs.text = user.locs
        // Traces: 2 years and 3 months gives "Experience: 2 year 3 month", 0 and 5 gives
        // "Experience: 5 month", 2 and 0 gives "Experience: 2 year ", and 0 and 0 falls into the
        // second branch as "Experience: 0 month".
        if (user.expYear != 0 && user.expMonth != 0)
            tvExperience.text = "Experience: " + user.expYear + " year " + user.expMonth + " month"
        else if (user.expYear == 0)
            tvExperience.text = "Experience: " + user.expMonth + " month"
        else if (user.expMonth == 0)
            tvExperience.text = "Experience: " + user.expYear + " year "

        tvBio.text = user.bio
    }

    private fun showShortListFragment(
        viewModel: AdminViewModel,
        userIdList: List<Long>,
        jobID: Int?
    ) {
        val inflateView = inflateView(this, R.layout.alert_short_list_msg)
        val mDialog =
            AlertDialog.Builder(inflateView.context).setView(inflateView)
                .create()

        val etMsg: EditText = inflateView.findViewById(R.id.etMsg)

        inflateView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            mDialog.dismiss()
        }

        inflateView.findViewById<Button>(R.id.btnDone)
            .setOnClickListener {
                // Only surrounding whitespace is removed; an empty message is still sent.
                val message = etMsg.text.trim().toString()
                Utils.debugger("DATA ", "" + userIdList.toString())
                // The !! holds because the click listener only calls this method after checking
                // jobID for null.
                viewModel.shortListUsers(
                    shortList = (userIdList),
                    jobID = jobID!!,
                    msg = message
                )
                mDialog.dismiss()
            }

        inflateView.findViewById<Button>(R.id.btnCancel)
            .setOnClickListener {
                mDialog.dismiss()
            }

        // A transparent window background leaves only the inflated layout visible, not the default
        // dialog frame.
        mDialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.show()
    }

    /**
     * Public accessors let other code read or replace the URL that startDownloadingResume
     * downloads.
     */
    fun getResumePath(): String {
        return resumePath
    }

    fun setResumePath(resumePath: String) {
        this.resumePath = resumePath
    }

    private fun startDownloadingResume() {
        if (resumePath.isEmpty()) {
            longToast(this, "resume not found")
            return
        }
        // Saving to the public Downloads folder needs write-storage permission; a grant starts
        // the download.
        if (!PermissionManager.checkIfAlreadyhavePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionManager.requestForSpecificPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_DOWNLOAD_CODE)
            return
        }
        val fileName = resumePath.getFileName()

        val request = DownloadManager.Request(Uri.parse(resumePath))
        // The file lands in the public Downloads folder, and the notification stays visible after
        // the download completes.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)

        longToast(this, "saving resume as $fileName")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first result is checked, since just one permission is requested under this
        // code.
        if (requestCode == REQUEST_DOWNLOAD_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            startDownloadingResume()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun setProfileData(response: ResponseSimple?) {
        if (response != null) {
            Utils.debugger("TAG ", " " + response.toString())
            if (response.success) {
                // A successful response without a profile leaves the views as they were.
                val profile = response.profile ?: return
                val imagePath = Site.uploadUrl() + profile.id + "/" + profile.image
                // A null or empty resume keeps any earlier resumePath instead of clearing it.
                if (profile.resume?.isNotEmpty() == true) {
                    resumePath = Site.uploadUrl() + profile.resume
                }
                loadImage(imagePath)

                tvName.text = profile.fname + " " + profile.lname
                tvCurrentCtc.text = "Current Ctc: " + profile.salCurrent + " lakhs"
                tvSkills.text = "skills: " + profile.tags
                tvLocs.text = profile.locs
                // Years and months are shown as bare numbers, e.g. "Experience: 2 3", unlike the
                // labelled text from the intent data.
                tvExperience.text = "Experience: " + profile.expYear + " " + profile.expMonth
                tvBio.text = profile.bio
            }
        }
    }


    /**
     * Both profile sources go through here, so the image is always shown circle-cropped.
     */
    private fun loadImage(url: String) {
        Glide.with(ivImage.context)
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .into(ivImage)
    }
}
