/*
 * Shows the user's stored resume, downloads it through the system DownloadManager, and uploads a
 * replacement chosen in a file picker. On start the view model is asked for the resume. Its
 * observed response switches the screen between download mode, which sets resumePath, and upload
 * mode. Download and upload each need write-storage permission and request it under their own
 * code, and onRequestPermissionsResult repeats the action once it is granted. A pick reaches
 * onClick, whose confirmation dialog starts the multipart upload.
 */
package xyz.gardelix.app

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ImageView
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_resume.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import xyz.gardelix.dataStore.IJobsListner
import xyz.gardelix.dataStore.MyViewModelFactory
import xyz.gardelix.filePicker.DOC_TYPE
import xyz.gardelix.filePicker.FilePickerFragment
import xyz.gardelix.filePicker.ModelFiles
import xyz.gardelix.network.Site
import xyz.gardelix.response.ResponseResume
import xyz.gardelix.ui.jobdetails.NormalUserViewModel
import xyz.gardelix.utils.PermissionManager
import xyz.gardelix.utils.extensions.convertDate
import xyz.gardelix.utils.extensions.getAlertDialogAttributes
import xyz.gardelix.utils.extensions.getMyViewModel
import xyz.gardelix.utils.extensions.inflateView
import xyz.gardelix.utils.extensions.longToast
import xyz.gardelix.utils.extensions.setVisible
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ResumeActivity : BaseActivity2(), IJobsListner.IListListner {
    @Inject
    lateinit var factory: MyViewModelFactory

    lateinit var model: NormalUserViewModel
    /**
     * Full download URL; empty until a successful response, and startDownloadingResume treats
     * empty as nothing uploaded.
     */
    var resumePath: String = ""

    /**
     * Listener callback; only ModelFiles items open the dialog, and only its Done button starts
     * the upload.
     */
    override fun onClick(single: Any?, position: Int) {
        if (single is ModelFiles) {
            val view = inflateView(R.layout.alert_upload_confirmation)
            val dialog: android.app.AlertDialog? = android.app.AlertDialog.Builder(view.context)
                    .setView(view)
                    .create()

            view.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dialog?.dismiss() }
            view.findViewById<Button>(R.id.btnDone).setOnClickListener {
                dialog?.dismiss()
                startUploadingResume(single)

            }
            view.findViewById<Button>(R.id.btnCancel).setOnClickListener { dialog?.dismiss() }

            dialog?.show()
            dialog?.getAlertDialogAttributes()
        }

    }

    private fun startUploadingResume(single: ModelFiles) {
        val file = File(single.path)
        // PDF files go as application/pdf; every other document type is labelled as a Word .docx
        // file.
        val requestBody = RequestBody.create(MediaType.parse(if (single.dType == DOC_TYPE.PDF) "application/pdf"
                else "application/vnd.openxmlformats-officedocument.wordprocessingml.document"), file);

        // MultipartBody.Part is used to send also the actual filename
        val part = MultipartBody.Part.createFormData("upload", file.name, requestBody)
        model.uploadResume(part)

        showSnackBar("uploading resume please wait...", container)

    }

    private val REQUEST_CODE_DOCUMENTS = 33
    private val REQUEST_PERMISSION_CODE = 34
    private val REQUEST_DOWNLOAD_CODE = 35
    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        // factory must already be injected here, since reading the lateinit field before
        // assignment throws.
        model = getMyViewModel(NormalUserViewModel::class.java, factory)
        btnUpdate.setOnClickListener { uploadResume() }
        // Shows the stored upload date at once; a later successful response replaces it with the
        // server's createdAt.
        tvUpdateOn.text = "Updated on " + pref.getString("reseumeUploadDate")
        ivDownload.setOnClickListener {
            startDownloadingResume()

        }

        showSnackBar("looking for your updated resume please wait...", container)
        model.getResume()
        // Null emissions only dismiss the snackbar; a non-null response decides which mode the
        // screen shows.
        model.responseresume.observe(this, Observer {
            dismissSnackbar()
            it?.let {
                setResumeData(it)
            }
        })

    }

    private fun setResumeData(resume: ResponseResume) {
        tvDownload.setVisible(true)
        if (resume.success) {
            onSuccess(resume)
        } else {
            ivDownload.setImageResource(R.drawable.ic_file_upload_24dp)
            tvDownload.text = "please upload your resume"
            tvUpdateOn.visibility = View.INVISIBLE

        }

    }

    private fun onSuccess(res: ResponseResume) {
        // res.path is appended to the base upload URL; createdAt must be present on success, since
        // !! throws otherwise.
        resumePath = Site.uploadUrl() + res.path
        ivDownload.setImageResource(R.drawable.ic_file_download_24dp)
        tvDownload.text = "click to download"
        tvUpdateOn.visibility = View.VISIBLE
        tvUpdateOn.text = "Updated on " + convertDate(res.createdAt!!)
    }

    private fun startDownloadingResume() {
        if (resumePath.length == 0) {
            longToast("Please upload your resume")
        } else if (!PermissionManager.checkIfAlreadyhavePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Saving to the public Downloads folder needs write-storage permission; a grant
            // starts the download.
            PermissionManager.requestForSpecificPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_DOWNLOAD_CODE)
        } else {
            // The saved name comes only from the URL's extension and the current time, so
            // downloads in different seconds get different names.
            val fileName = resumePath.getFileName()

            val request = DownloadManager.Request(Uri.parse(resumePath))
            request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, fileName)

            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager;
            manager.enqueue(request);
            longToast("saving resume as $fileName")

        }
    }

    private fun uploadResume() {
        if (PermissionManager.checkIfAlreadyhavePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            // The picker is added over the activity with a back-stack entry, so Back removes it
            // and returns here.
            supportFragmentManager.beginTransaction().add(android.support.design.R.id.container, FilePickerFragment.getInstance(), FilePickerFragment.TAG).addToBackStack(null).commit()
        else
            PermissionManager.requestForSpecificPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_PERMISSION_CODE)

    }

    /**
     * For REQUEST_PERMISSION_CODE with RESULT_OK it shows the returned Uri's path; a non-OK result
     * for that code returns before super, and every other case reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PERMISSION_CODE) {
            if (resultCode != Activity.RESULT_OK) return
            val uri: Uri? = data?.getData()
            longToast(uri.toPath())
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first grant result is read, as each request asks for one permission; a denied
        // download permission does nothing, and codes not handled here go to super.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // an empty result means the request was cancelled
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                uploadResume()
            } else {
                longToast("This permission is mandatory to view resumes.")

            }
        } else if (requestCode == REQUEST_DOWNLOAD_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) startDownloadingResume()
        } else {

            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun getContentView() = R.layout.activity_resume
}

fun String.getFileName(): String {
    // Without a '/', the whole string is kept, and without a '.', the whole name becomes the
    // extension. For files/cv.docx the name is cv.docx, the extension docx, and the result resume_
    // plus the formatted time plus .docx.
    var str = this.substring(this.lastIndexOf('/') + 1)
    var ext = str.substring(str.lastIndexOf('.') + 1, str.length);
    return ext.concateWithDateAndTime()
}


private fun String.concateWithDateAndTime(): String {
    // The pattern begins with a space, so the name has a space after resume_; the time is
    // formatted in the device's default locale.
    return "resume_" + SimpleDateFormat(" dd_MMM_yyyy_HH_mm_ss", Locale.getDefault()).format(Date()) + "." + this
}


fun Uri?.toPath(): String? {
    // A null Uri gives null instead of throwing.
    return this?.path
}
