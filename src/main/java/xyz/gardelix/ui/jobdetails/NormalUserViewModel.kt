/*
 * Connects a user repository to screen observers for job details, applying, dashboard, resume,
 * profile, profile image, search and referral. Each action method starts one repository stream,
 * registers its subscription with the base class's compositeDisposable, and writes the outcome
 * into its own MutableLiveData. Every subscribe has an error callback, which wraps the error's
 * localized message in that LiveData's response type, so observers get a value on failure too.
 * Chains that pass through observeOn or the scheduler extensions assign value directly, while
 * chains with no such step use postValue, which LiveData accepts from any thread.
 */
package xyz.gardelix.ui.jobdetails

import android.arch.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import xyz.gardelix.response.ResponseDashboard
import xyz.gardelix.response.ResponseGetJob
import xyz.gardelix.response.ResponseJobs
import xyz.gardelix.response.ResponseNewProfile
import xyz.gardelix.response.ResponseResume
import xyz.gardelix.response.ResponseShortlistMsg
import xyz.gardelix.response.ResponseSimple
import xyz.gardelix.response.ResponseU
import xyz.gardelix.response.ResponseUploadFile
import xyz.gardelix.ui.BaseViewModel
import xyz.gardelix.ui.addToDisposable
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.extensions.ioToUiScheduler
import xyz.gardelix.utils.extensions.toUiSchedulers

class NormalUserViewModel @Inject constructor(private val repo: IUserRepository) : BaseViewModel() {

    /**
     * Lets each method pass the disposable and the composite as two arguments instead of calling
     * the extension on the disposable.
     */
    private fun addToDisposable(d: Disposable, cd: CompositeDisposable) = d.addToDisposable(cd)

    val job= MutableLiveData<ResponseGetJob>()
    /**
     * Shares its type with skillsTags but is a separate holder, so apply results and tag results
     * never reach the same observer.
     */
    val jobApply= MutableLiveData<ResponseU>()
    val skillsTags= MutableLiveData<ResponseU>()
    val dashboard= MutableLiveData<ResponseDashboard>()
    val shortListmsg= MutableLiveData<ResponseShortlistMsg>()

    /**
     * Written by both getResume and uploadResume, so an observer cannot tell from the holder alone
     * which call produced a value.
     */
    val responseresume = MutableLiveData<ResponseResume>()
    val responseJobs = MutableLiveData<ResponseJobs>()
    val responseSimple= MutableLiveData<ResponseSimple>()
    val responseNewProfile= MutableLiveData<ResponseNewProfile>()
    private val TAG = NormalUserViewModel::class.java.simpleName
    val responseFileUpload= MutableLiveData<ResponseUploadFile>()
    /**
     * Written only by refer. responseSimple is written only by postProfile.
     */
    val respSimple= MutableLiveData<ResponseSimple>()

    fun getJob(jobID :Long) {
        // An error becomes a ResponseGetJob holding only the message.
        addToDisposable(repo.getDataFromNetwork(jobID)
                .ioToUiScheduler()
                .subscribe({
                    job.value = it
                }, {
                    job.value = ResponseGetJob(it.localizedMessage)
                }), compositeDisposable)
    }

    fun applyOnJob(jobID :Long) {
        // The Single is turned into an Observable and moved to the main thread before the
        // callbacks, because they assign value directly.
        addToDisposable(repo.applyOnJob(jobID)
                .toObservable()
                .switchMap { Observable.just(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    jobApply.value = it
                }, {
                    jobApply.value = ResponseU(it.localizedMessage)
                }), compositeDisposable)
    }

    /**
     * These four getters read stored search filters synchronously from the repository and start no
     * stream.
     */
    fun getSearchedSkills(): String =
        repo.getSearchSkills()


    fun getSearchedLocations(): String =
         repo.getSearchedLocation()

    fun getSearchedTotalExperience(): Int =
        repo.getSearchMinExperience()

    fun getSearchedMinimumSalary(): Int =
        repo.getSearchedMinimumSalary()

    fun getSkillsTags_2() {
        // Only observeOn is applied here, so the thread that does the fetch depends on what
        // repo.getSkillsTags returns.
        addToDisposable(repo.getSkillsTags()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    skillsTags.value = it
                }, {
                    skillsTags.value = ResponseU(it.localizedMessage)
                })
                , compositeDisposable)
    }

    fun getDashboardNetwork() {
        addToDisposable(repo.getDashboard()
                .doOnSuccess {
                    if (it.success)
                        repo.setResumeStatus(it.resumeStatus)
                }
                .toUiSchedulers()
                .subscribe({
                    if (it == null) {
                        dashboard.setValue(ResponseDashboard(msg = "something went wrong"))
                    } else
                        dashboard.value = it
                },
                        {
                            dashboard.setValue(ResponseDashboard(msg = it.localizedMessage))
                        })
                , compositeDisposable)
    }

    fun shorListMsg(jobId :Long) {
        // With no scheduler step the callbacks may run off the main thread, so postValue is used.
        addToDisposable(repo.shortListMsg(jobId)
                .subscribe({ shortListmsg.postValue(it) }, {
                    shortListmsg.postValue(ResponseShortlistMsg(msg = it.localizedMessage))
                }), compositeDisposable
        )

    }


    fun getResumeUploaded() = repo.getResumeStatus()

    fun getResume() {
        addToDisposable(repo.getResumeFromNetwork()
                .doOnSuccess {
                    if (it.success)
                        repo.setResumeStatus(true)
                }
                .subscribe({
                    responseresume.postValue(it)
                }, {
                    responseresume.postValue(ResponseResume(msg = it.localizedMessage))
                }), compositeDisposable)
    }

    /**
     * The multipart part is built by the caller; a successful upload marks the resume present in
     * the same way as getResume.
     */
    fun uploadResume(body: MultipartBody.Part) {
        addToDisposable(repo
                .uploadResume(body)
                .doOnSuccess {
                    if (it.success)
                        repo.setResumeStatus(true)
                }
                .subscribe({
                    responseresume.postValue(it)
                }, {
                    responseresume.postValue(ResponseResume(msg = it.localizedMessage))
                }), compositeDisposable)

    }

    fun performSearch(jobID :Long) {
        addToDisposable(repo
                .search(jobID)
                .subscribe({
                    responseJobs.postValue(it)
                }, {
                    // The failure object is built empty and then marked unsuccessful with the
                    // error message.
                    responseJobs.postValue(ResponseJobs().apply {
                        isSuccess = false
                        msg = it.localizedMessage
                    })
                }), compositeDisposable)
    }

    fun postProfile(fname: String, lname: String, mobile: String, bio: String, locs: String, expYear: String,
                    expMonth: String, curentSal: String, expectedSal: String, industryType: String, jobRole: String, tagString: String) {
        // fromCallable delays building the JSON until subscription, so anything thrown while
        // filling it reaches the error callback instead of the caller.
        addToDisposable(Single.fromCallable {
            JSONObject().apply {
                // Some keys differ from the parameter names: jobRole "Tester" is sent as
                // "roleT":"Tester", curentSal as "salCurrent", expectedSal as "salexpected",
                // industryType as "industry" and tagString as "skills".
                put("fname", fname)
                put("lname", lname)
                put("mobile", mobile)
                put("industry", industryType)
                put("roleT", jobRole)
                put("expYear", expYear)
                put("expMonth", expMonth)
                put("salCurrent", curentSal)
                put("salexpected", expectedSal)
                put("skills", tagString)
                put("locs", locs)
                put("bio", bio)
            }
        }.flatMap {
            repo.profile(it)
        }.ioToUiScheduler()
                .subscribe({
                    // Logs the response's toString before it is published.
                    Utils.debugger("PROFILE ", "" + it.toString())
                    if (it == null) {
                        responseSimple.value = ResponseSimple(msg = "something went wrong")
                    } else
                        responseSimple.value = it
                },
                        {
                            responseSimple.value = ResponseSimple(msg = it.localizedMessage)
                        }), compositeDisposable)
    }


    fun getProfile() {
        addToDisposable(repo.getNewProfile().ioToUiScheduler()
                .subscribe({
                    responseNewProfile.value = it
                },
                        {
                            responseNewProfile.setValue(ResponseNewProfile(msg = it.localizedMessage))
                        }), compositeDisposable)
    }

    fun uploadImage(oFile: Single<File>) {
        addToDisposable(oFile.flatMap {

            val body = RequestBody.create(
                    MediaType.parse("image/*"), it)

            val part =
                    MultipartBody.Part.createFormData("upload", it.name, body)

            repo.uploadProfileImage(part)

        }.ioToUiScheduler()
                .subscribe({

                    Utils.debugger(TAG, "" + it.toString())

                    responseFileUpload.value = it
                }, {
                    // Prints the stack trace in addition to publishing the message, unlike the
                    // other error callbacks.
                    it.printStackTrace()
                    responseFileUpload.value = ResponseUploadFile(msg = it.localizedMessage)
                })
                , compositeDisposable)
    }

    fun refer(
            jobID: Long,
            name: String,
            phone: String,
            relation: String
    ) {
        // Named arguments pin each string to its matching parameter, because all three strings
        // share the same type and a swap would still compile.
        addToDisposable(repo.refer(jobID = jobID,
                name = name, phone = phone, relation = relation)
                .subscribe({
                    respSimple.postValue(it)
                }, {
                    respSimple.postValue(ResponseSimple(msg = it.localizedMessage))
                }),
                compositeDisposable)

    }
}
