/*
 * Implements IUserRepository by forwarding network requests to Api and keeping session and search
 * state in AppPreferenceManager. Login and registration results are stored through
 * saveUserDetails, which writes the token both to preferences and to App, and clearUserDetails
 * resets both. search is the one request whose body is assembled here: it reads the saved
 * criteria, fills in defaults and serializes them as JSON. Resume status lives in a
 * MutableLiveData for observers and in preferences; getResumeStatus reloads the LiveData from
 * preferences on each call.
 */
package xyz.gardelix.ui.jobdetails

import android.arch.lifecycle.MutableLiveData

import io.reactivex.Single

import okhttp3.MultipartBody

import org.json.JSONObject

import xyz.gardelix.App
import xyz.gardelix.di.db.dao.DaoUser
import xyz.gardelix.network.Api
import xyz.gardelix.response.ResponseDashboard
import xyz.gardelix.response.ResponseGetJob
import xyz.gardelix.response.ResponseJobs
import xyz.gardelix.response.ResponseNewLogin
import xyz.gardelix.response.ResponseNewProfile
import xyz.gardelix.response.ResponseProfile
import xyz.gardelix.response.ResponseResume
import xyz.gardelix.response.ResponseShortlistMsg
import xyz.gardelix.response.ResponseSimple
import xyz.gardelix.response.ResponseU
import xyz.gardelix.response.ResponseUploadFile
import xyz.gardelix.utils.AppPreferenceManager
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.extensions.toJsonArray

class UserRepositoryImpl(private val api: Api, private val pref: AppPreferenceManager, private val userDao: DaoUser) : IUserRepository {


    override fun shortListMsg(jobId: Long): Single<ResponseShortlistMsg> {
        return api.shorListMsg(jobId)
    }

    override fun getSkillsTags(): Single<ResponseU> {
        return api.getTags()
    }

    /**
     * Shared by setResumeStatus, getResumeStatus and getResume, so every observer sees the same
     * instance.
     */
    private val resume = MutableLiveData<Boolean>()

    override fun getSearchSkills(): String {
        return pref.getString("skill_search")
    }

    override fun getSearchedLocation(): String {
        return pref.getString("location_search")
    }

    override fun getSearchMinExperience(): Int {
        // Passes -1 as the fallback, the same marker that search treats as no minimum experience.
        return pref.getInt("searchMinExperience", -1)
    }

    override fun getSearchedMinimumSalary(): Int {
        return pref.getInt("searchMinSalary")
    }

    override fun getDataFromNetwork(jobId: Long): Single<ResponseGetJob> {
        return api.getSingleJob(jobId)
    }

    override fun applyOnJob(jobID: Long): Single<ResponseU> {
        // Api.applyJob takes the id as text, so 42L is sent as "42".
        return api.applyJob(jobID.toString())
    }

    override fun getDashboard(): Single<ResponseDashboard> {
        return api.dashboard()
    }

    override fun saveUserDetails(it: ResponseNewLogin) {
        setUserType(it.userType)
        pref.saveString("userEmail", it.email)
        pref.saveString("userName", it.name)
        pref.saveString("userImage", it.image)
        // The token is saved in preferences for getToken and also handed to App.setNewToken.
        setToken(it.token)
        App.setNewToken(it.token)
    }

    override fun saveUserDetails(it: ResponseSimple) {
        // The user type is updated only when a profile is present; the token is written in every
        // case.
        if (it.profile != null)
            setUserType(it.profile.userType)
        setToken(it.token)
        App.setNewToken(it.token)
    }

    /**
     * Always returns true; the debug line logs whatever getToken reads after clearing.
     */
    override fun clearUserDetails(): Boolean {
        pref.clearAll()
        App.setNewToken("")
        Utils.debugger("USRE REO ", "" + getToken())
        return true
    }

    override fun getUserDetails() {}

    override fun doLogin(email: String, password: String): Single<ResponseNewLogin> {
        return api.login(email, password)
    }

    override fun getToken(): String {
        return pref.getString("userToken")
    }

    override fun setToken(token: String) {
        pref.saveString("userToken", token)
    }

    override fun setUserType(type: Int) {
        pref.saveInt("usertype", type)
    }

    override fun getUserType(): Int {
        return pref.getInt("usertype", 0)
    }

    override fun register(fName: String, lName: String, email: String, password: String): Single<ResponseNewLogin> {
        return api.register(fName, lName, email, password)
    }

    override fun getResumeFromNetwork(): Single<ResponseResume> {
        return api.resume()
    }

    override fun search(jobID: Long): Single<ResponseJobs> {
        val skills = pref.getString("skill_search")
        val locations = pref.getString("location_search")
        // -1 marks an unset value for both numbers, and the next lines replace it: an unset
        // experience becomes 50 and an unset salary becomes 0, while a stored 3 stays 3.
        val minExperience = pref.getInt("searchMinExperience", -1)
        val minSalary = pref.getInt("searchMinSalary", -1)
        val expMin = if (minExperience == -1) 50 else minExperience
        val salFrom = if (minSalary == -1) 0 else minSalary
        val json = JSONObject()
        (skills.split(",")).toJsonArray().let {
            json.put("skills", it)
        }
        (locations.split(",")).toJsonArray().let {
            json.put("loc", it)
        }
        json.put("expMin", expMin)
        json.put("salFrom", salFrom)
        json.put("prevID", jobID)
        Utils.debugger("SEARCH REQUEST ", "" + json.toString())
        return api.searchJobs(json.toString())
    }

    override fun profile(it: JSONObject): Single<ResponseSimple> {
        return api.saveProfile(it.toString())
    }

    override fun getProfile(): Single<ResponseProfile> {
        return api.getProfile()
    }

    override fun getNewProfile(): Single<ResponseNewProfile> {
        return api.getNewProfile()
    }

    override fun uploadProfileImage(body: MultipartBody.Part): Single<ResponseUploadFile> {
        return api.saveImageSync2(body)
    }

    override fun refer(jobID: Long, name: String, phone: String, relation: String): Single<ResponseSimple> {
        return api.referJob(jobID, name, phone, relation)
    }

    /**
     * Returns the LiveData as it is, without reloading the stored flag the way getResumeStatus
     * does.
     */
    fun getResume(): MutableLiveData<Boolean> {
        return resume
    }

    override fun setResumeStatus(status: Boolean) {
        Utils.debugger("RESUME ", " SAVED $status")
        // postValue hands the value to the main thread, so this may be called from a background
        // thread; the flag is also persisted for later getResumeStatus calls.
        resume.postValue(status)
        pref.saveBoolean("resume_status", status)
    }

    override fun getResumeStatus(): MutableLiveData<Boolean> {
        // Assigning value directly must happen on the main thread, and each call pushes the stored
        // flag to observers.
        resume.value = pref.getBoolean("resume_status")
        return resume
    }

    override fun uploadResume(body: MultipartBody.Part): Single<ResponseResume> {
        return api.uploadResume(body)
    }
}
