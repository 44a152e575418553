/*
 * Loads a profile through NormalUserViewModel, fills an editable form from it, and posts the
 * edited values back. getProfile's result reaches setProfileData through the responseNewProfile
 * observer. Experience and salary fields are filled by choosing from yearsList, monthList and
 * salaryList, and updateProfileIntoDb uses findValue to turn the shown titles back into numbers
 * before calling postProfile. The skill picker, location picker and image picker are started for
 * results and handled in onActivityResult under request codes 33, 44 and 55. A picked image is
 * decoded, resized and previewed, then handed to the view model as a deferred Single that writes a
 * cached JPEG.
 */
package xyz.gardelix.app

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.transition.TransitionManager
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.bumptech.glide.request.RequestOptions
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

import io.reactivex.Single

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_profile.*
import kotlinx.android.synthetic.main.alert_upload_confirmation.view.*

import xyz.gardelix.dataStore.DialogUtils
import xyz.gardelix.dataStore.MyViewModelFactory
import xyz.gardelix.kotlinAdapter.AdapterSkills
import xyz.gardelix.model.SpinnerModel
import xyz.gardelix.network.Site
import xyz.gardelix.response.PayloadItem
import xyz.gardelix.response.ResponseNewProfile
import xyz.gardelix.response.ResponseSimple
import xyz.gardelix.response.ResponseUploadFile
import xyz.gardelix.response.TagModel
import xyz.gardelix.ui.jobdetails.NormalUserViewModel
import xyz.gardelix.utils.PermissionManager
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.extensions.getAlertDialogAttributes
import xyz.gardelix.utils.extensions.getMyViewModel
import xyz.gardelix.utils.extensions.inflateView
import xyz.gardelix.utils.extensions.longToast

class ProfileActivity : BaseActivity2() {
    /**
     * Holds the skill tags shown in listSkills. It is assigned in onViewReady before any click
     * listener that reads it can run.
     */
    var skillAdapter: AdapterSkills? = null

    @Inject
    lateinit var viewModelFactory: MyViewModelFactory

    lateinit var viewModelDash: NormalUserViewModel

    /**
     * The three lists are filled once in onViewReady. Their titles are the exact strings written
     * into the fields, so findValue can look a title up and get its number back.
     */
    val yearsList = ArrayList<SpinnerModel>()
    val monthList = ArrayList<SpinnerModel>()
    val salaryList = ArrayList<SpinnerModel>()
    /**
     * This code comes back in onRequestPermissionsResult, which then starts the image picker
     * again.
     */
    private val REQUEST_PERMISSION_CODE = 34

    override fun getContentView(): Int = R.layout.activity_profile

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        context = this

        viewModelDash = getMyViewModel(this, NormalUserViewModel::class.java, viewModelFactory)

        // Each observer below calls dismissProgress, so this spinner and the one in
        // updateProfileIntoDb close when any response arrives.
        showProgress("please wait...")
        viewModelDash.getProfile();
        viewModelDash.responseNewProfile.observe(this, Observer<ResponseNewProfile> { t ->
            dismissProgress()

            // Stops the pull-to-refresh spinner when the reload was started by the refresh
            // listener below.
            if (refresh.isRefreshing) {
                refresh.isRefreshing = false
            }

            // A null emission is ignored. A failed response shows its message and leaves the form
            // as it was.
            if (t != null) {
                if (t.success && t.payload != null) {
                    setProfileData(t.payload)
                } else {
                    longToast(this, t.msg)
                }
            }
        })

        refresh.setOnRefreshListener {
            viewModelDash.getProfile()
        }

        viewModelDash.responseSimple.observe(this, Observer<ResponseSimple> { t ->
            dismissProgress()
            if (t != null) {
                // Only failures are shown here. A successful response just closes the progress
                // dialog.
                if (!t.success) {
                    longToast(this, t.msg)
                }
            }
        })

        viewModelDash.responseFileUpload.observe(this, Observer<ResponseUploadFile> { t ->
            dismissProgress()
            if (t != null) {
                if (t.success) {
                    // On success the returned path is stored under "userImage". The preview itself
                    // was already set in uploadImage.
                    pref.saveString("userImage", t.path)
                } else {
                    showDialogForError(t.msg)
                }
            }
        })

        val flowLayoutManager = FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        listSkills.layoutManager = flowLayoutManager
        skillAdapter = AdapterSkills()
        listSkills.adapter = skillAdapter



        vResume.setOnClickListener {
            startActivity(Intent(this, ResumeActivity::class.java))
        }

        btnAddSkill.setOnClickListener({
            // The current selection goes to SkillSelectorActivity under "SKILLS". The chosen list
            // returns under "TAGS" with request code 33.
            val selectedTags = skillAdapter?.selectedTags!!
            selectedTags.forEach {
                Utils.debugger("SKILLS SINGLE ", "d " + it)
            }
            Utils.debugger("SKILLS TAGS ", "" + selectedTags.toString())
            startActivityForResult(
                Intent(this, SkillSelectorActivity::class.java)
                    .putStringArrayListExtra("SKILLS", selectedTags), 33
            )
        })

        btnUpdate.setOnClickListener({ updateProfileIntoDb() })
        // The current comma-joined text goes out under "LOCS". The picked list returns under "LOC"
        // with request code 44.
        btnAddLocations.setOnClickListener({
            startActivityForResult(
                Intent(this, LocationSelectorActivity::class.java)
                    .putExtra("LOCS", etPreferredLoc.text.toString().trim()), 44
            )
        })

        // Tapping the text field does the same as tapping the add-locations button.
        etPreferredLoc.setOnClickListener(View.OnClickListener { btnAddLocations.performClick() })

        // Builds 32 entries. 0 is "less then 1 year", 1 through 30 are "<n> year", and 31 is "30+
        // year".
        for (i in 0..31) {
            if (i == 0) {
                yearsList.add(SpinnerModel(i, "less then 1 year"))
            } else if (i == 1) {
                yearsList.add(SpinnerModel(i, "" + i + " year"))
            } else if (i > 30) {
                yearsList.add(SpinnerModel(i, "30+ year"))
            } else {
                yearsList.add(SpinnerModel(i, "" + i + " year"))
            }

        }

        ///////////////// YEARS //////////////////////////////////////
        etExperienceYear.setOnClickListener({
            DialogUtils.showMultipleSelectionDialog(etExperienceYear, yearsList)
        })

        // Builds 12 entries, "0 month" through "11 month", with each value equal to its month
        // count.
        for (i in 0..11) {
            monthList.add(SpinnerModel(i, "" + i + " month"))
        }


        ///////////////// MONTHS //////////////////////////////////////
        etExperienceMonth.setOnClickListener({
            DialogUtils.showMultipleSelectionDialog(etExperienceMonth, monthList)
        })

        // Builds entries 1 to 50. Only 1 gets the singular "1 lakh", and every other entry gets
        // "lakhs" (for example 5 becomes "5 lakhs").
        for (i in 1..50) {
            if (i <= 1) {
                salaryList.add(SpinnerModel(i, "" + i + " lakh"))
            } else {
                salaryList.add(SpinnerModel(i, "" + i + " lakhs"))
            }
        }

        ///////////////// Salary //////////////////////////////////////
        etCSalary.setOnClickListener { DialogUtils.showMultipleSelectionDialog(etCSalary, salaryList) }
        etPreferredCtc.setOnClickListener { DialogUtils.showMultipleSelectionDialog(etPreferredCtc, salaryList) }


        // Asks for confirmation first. Only btnDone goes on to the picker, while the close and
        // cancel buttons just dismiss the dialog.
        ivImage.setOnClickListener {
            val v = inflateView(this, R.layout.alert_upload_confirmation)
            val alertDialog = AlertDialog.Builder(v.context).setView(v).create()


            val tvMsg = v.findViewById<TextView>(R.id.tvMsg)
            tvMsg.text = "Previous image is going to be overwritten\nclick yes to proceed"
            v.ivClose.setOnClickListener { alertDialog.dismiss() }
            v.btnDone.setOnClickListener {
                alertDialog.dismiss();
                gotoImagePicker()
            }
            v.btnCancel.setOnClickListener { alertDialog.dismiss() }

            alertDialog.show()
            alertDialog.getAlertDialogAttributes()

        }

    }

    fun gotoImagePicker() {
        // The gallery picker is opened only when WRITE_EXTERNAL_STORAGE is already granted.
        // Otherwise the permission is requested, and onRequestPermissionsResult calls this method
        // again.
        if (PermissionManager.checkIfAlreadyhavePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(i, 55)
        } else {
            PermissionManager.requestForSpecificPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_PERMISSION_CODE)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setProfileData(profile: PayloadItem?) {
        Utils.debugger(TAG, " " + profile.toString())
        // Animates the layout changes caused by the field updates below.
        TransitionManager.beginDelayedTransition(vLayout)
        etFName.setText(profile?.fname)
        etLName.setText(profile?.lname)
        etEmail.setText(profile?.email)
        etMobile.setText(profile?.mobile)
        etIndustryType.setText(profile?.industry)
        etIndustryRole.setText(profile?.subindustry)

        // Years 1 and up show yearsList's own title ("<n> year", or "30+ year" for 31) and 0 shows
        // "less then 1 year", so findValue can map them back when saving.
        if (profile?.expYear != null && profile.expYear != 0) {
            etExperienceYear.setText(yearsList.find { y -> y.value == profile.expYear }?.title ?: profile.expYear.toString() + " year")
        } else if (profile?.expYear == 0) {
            etExperienceYear.setText("less then 1 year")
        }

        if (profile?.expMonth != null) {
            // Writes "<n> month", which matches a monthList title for 0 to 11, so findValue can
            // read it back when saving.
            etExperienceMonth.setText(profile.expMonth.toString() + " month")
        }

        // 1 is shown as "1 lakh" and values above 1 as "<n> lakhs", both matching salaryList
        // titles. Zero or negative values leave the field unchanged.
        if (profile?.salCurrent != null) {
            if (profile.salCurrent != 1) {
                if (profile.salCurrent!! > 0) {
                    etCSalary.setText(profile.salCurrent.toString() + " lakhs")
                }
            } else {
                etCSalary.setText(profile.salCurrent.toString() + " lakh")
            }
        }

        // Uses the same formatting rule as the current salary, applied to the expected salary.
        if (profile?.salexpected != null) {
            if (profile.salexpected != 1) {
                if (profile.salexpected!! > 0) {
                    etPreferredCtc.setText(profile.salexpected.toString() + " lakhs")
                }
            } else {
                etPreferredCtc.setText(profile.salexpected.toString() + " lakh")
            }
        }

        if (!profile?.image.isNullOrEmpty()) {
            // The image URL is Site.uploadUrl(), then "/", then the stored image name.
            Utils.loadImage(ivImage, RequestOptions.centerCropTransform(), Site.uploadUrl() + "/" + profile?.image)
        }

        val list = ArrayList<TagModel>()
        val skills = profile?.skills
        // Each comma-separated skill becomes one selected tag, and empty pieces are skipped. For
        // example, "java,kotlin," gives two tags. Pieces are not trimmed, so "a, b" yields " b".
        if (skills != null && !TextUtils.isEmpty(skills)) {
            if (skills.contains(",")) {
                skills.split(",").forEach {
                    if (!TextUtils.isEmpty(it)) {
                        list.add(TagModel(it, isSelected = true))
                    }
                }
            } else {
                list.add(TagModel(skills, isSelected = true))
            }
        }

        etPreferredLoc.setText(profile?.locs)
        // Replaces the adapter's items with the tags parsed above.
        skillAdapter?.setItems(list)
        etBio.setText(profile?.bio)
    }

    private fun setButtonStatus(b: Boolean) {
        if (!b) {
            btnUpdate.setBackgroundColor(ContextCompat.getColor(this, R.color.c_ced6e0))
        } else {
            btnUpdate.setBackgroundColor(ContextCompat.getColor(this, R.color.blue))
        }
    }

    private inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivity() {
        this.startActivity(Intent(this, AppCompatActivity::class.java))

    }

    private fun updateProfileIntoDb() {
        val fName = etFName.text.toString().trim()
        val lName = etLName.text.toString().trim()
        val email = etEmail.text.toString().trim()
        val mobile = etMobile.text.toString().trim()
        val preferredLoc = etPreferredLoc.text.toString().trim()
        val industry_type = etIndustryType.text.toString().trim()
        val industry_role = etIndustryRole.text.toString().trim()
        val expYear = etExperienceYear.text.toString().trim()
        val expMonth = etExperienceMonth.text.toString().trim()
        val currentSalary = etCSalary.text.toString().trim()
        val preferredCtc = etPreferredCtc.text.toString().trim()
        // The adapter's selected tags arrive as one comma-joined string.
        var skills = skillAdapter!!.selectedTagAsString

        // drop the trailing separator
        if (!TextUtils.isEmpty(skills)) {
            if (skills!!.contains(",")) {
                skills = skills.substring(0, skills.length - 1)
            }
        }

        val bio = etBio.text.toString().trim()

        // skills was read above, before removeSelected runs, so the posted string reflects the
        // selection at the time of the tap.
        skillAdapter?.removeSelected()


        // Each field's text is mapped back to its list value. For example, "30+ year" becomes "31"
        // and "5 lakhs" becomes "5". Empty or unmatched text becomes "0".
        val y = findValue(expYear, yearsList)
        val m = findValue(expMonth, monthList)
        val cSal = findValue(currentSalary, salaryList)
        val epSal = findValue(preferredCtc, salaryList)

        Utils.debugger("FILTERED ", " " + y)

        showProgress("please wait...")
        viewModelDash.postProfile(fName, lName, mobile, bio, preferredLoc, y, m, cSal, epSal, industry_type, industry_role, skills)

    }

    /**
     * Returns the value of the first entry whose title equals target, ignoring case. If nothing
     * matches, it returns "0".
     */
    private fun findValue(target: String, list: ArrayList<SpinnerModel>): String {
        var result = "0"

        for (it in list) {
            if (it.title.equals(target, true)) {
                result = "" + it.value
                break
            }
        }

        return result
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            44 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The selected locations are joined with ", ", and the final two characters
                    // are dropped. For example, [A, B] first builds "A, B, " and ends as "A, B".
                    // An empty list leaves the field as it was.
                    val locations = data?.getSerializableExtra("LOC") as ArrayList<*>
                    if (locations.size > 0) {
                        val builder = StringBuilder()
                        locations.forEach {
                            Utils.debugger("LOCATION ", "" + it.toString())
                            builder.append(it.toString() + ", ")
                        }
                        var s = builder.toString()

                        if (s.contains(",")) {
                            s = s.substring(0, s.length - 2)
                        }
                        etPreferredLoc.setText(s);
                    }
                }
            }

            33 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The returned skills replace the adapter's current tags.
                    addToTags(data?.getSerializableExtra("TAGS") as ArrayList<*>)
                }
            }

            55 -> {
                // Only a confirmed pick that carries data is decoded and uploaded.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    uploadImage(data)
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)

    }

    @SuppressLint("CheckResult")
    fun uploadImage(data: Intent) {
        val uri: Uri? = data.getData();


        val filePath = arrayOf(MediaStore.Images.Media.DATA);
        // Reads the DATA column of the first row to get a file path for BitmapFactory.decodeFile.
        // With no row or no such column there is no path, and nothing is decoded.
        val c = contentResolver.query(uri, filePath, null, null, null)!!
        val hasRow = c.moveToFirst()

        val columnIndex = c.getColumnIndex(filePath[0])
        val picturePath = if (hasRow && columnIndex >= 0) c.getString(columnIndex) else null
        c.close()

        var bitmap: Bitmap? = BitmapFactory.decodeFile(picturePath)

        // The preview is set even when decoding failed, which clears it. Only a non-null bitmap
        // is uploaded.
        bitmap = bitmap?.let { Utils.getResizedBitmap(it, 150) }
        ivImage.setImageBitmap(bitmap)


        if (bitmap != null) {
            // fromCallable defers the JPEG compression (quality 100) and the file write until the
            // Single is subscribed. This method only passes the unsubscribed Single to the view
            // model.
            val singleObservable = Single.fromCallable({
                val baos = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                getFile(baos.toByteArray())
            })
            viewModelDash.uploadImage(singleObservable)
        }


    }

    /**
     * Writes the bytes to "file.jpg" in the app cache directory. Because the name is fixed, each
     * upload overwrites the previous file. createNewFile returns false when the file already
     * exists, and FileOutputStream replaces its contents.
     */
    private fun getFile(userImg: ByteArray): File {
        val outputDir = applicationContext.cacheDir
        val outputFile = File(outputDir, "file.jpg")

        outputFile.createNewFile()

        val stream = FileOutputStream(outputFile)
        stream.write(userImg)
        stream.flush()
        stream.close()

        return outputFile
    }


    /**
     * Every returned item becomes a selected tag, and the list replaces whatever the adapter held
     * before.
     */
    private fun addToTags(skills: ArrayList<*>) {
        val list = ArrayList<TagModel>()
        skills.forEach { item ->
            list.add(TagModel(item.toString(), true))
        }
        skillAdapter?.setItems(list)
        listSkills.requestFocus()
    }

    private val TAG = ProfileActivity::class.java.simpleName

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // An empty grantResults array is treated as a denial, as is any non-granted result,
            // and both show the toast. Other request codes go to the superclass.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoImagePicker()
            } else {
                longToast(this, "This permission is mandatory to upload image.")
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    companion object {
        @JvmStatic
        fun getNewIntent(context: Context): Intent {
            return Intent(context, ProfileActivity::class.java)
        }
    }
}
