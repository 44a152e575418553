/*
 * Declares the data contract for sessions, jobs, profiles and resumes. Network calls come back as
 * RxJava Single values, while locally stored values such as the token, user type and search
 * criteria are returned directly. UserRepositoryImpl fulfils it by delegating requests to Api and
 * reading or writing AppPreferenceManager. RepositoryModule hands it out as a singleton.
 */
package xyz.gardelix.ui.jobdetails

import android.arch.lifecycle.MutableLiveData

import io.reactivex.Single

import okhttp3.MultipartBody

import org.json.JSONObject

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

interface IUserRepository {
    fun getToken(): String
    fun getUserDetails()
    fun doLogin(email: String, password: String): Single<ResponseNewLogin>
    fun clearUserDetails(): Boolean
    /**
     * Two overloads: a login or registration response also carries email, name and image, while a
     * ResponseSimple may lack a profile, so its user type is saved only when one is present.
     */
    fun saveUserDetails(it: ResponseNewLogin)
    fun saveUserDetails(it: ResponseSimple)
    fun register(fName: String, lName: String, email: String, password: String): Single<ResponseNewLogin>

    fun setToken(token: String)
    fun setUserType(type: Int)
    fun getUserType(): Int
    fun getDataFromNetwork(jobId: Long): Single<ResponseGetJob>
    fun getDashboard(): Single<ResponseDashboard>
    fun getSkillsTags(): Single<ResponseU>
    fun getResumeFromNetwork(): Single<ResponseResume>
    fun uploadResume(body: MultipartBody.Part): Single<ResponseResume>
    fun search(jobID: Long): Single<ResponseJobs>
    fun profile(it: JSONObject): Single<ResponseSimple>
    /**
     * Returns a LiveData that callers observe; setResumeStatus both updates it and persists the
     * flag.
     */
    fun getResumeStatus(): MutableLiveData<Boolean>
    fun setResumeStatus(status: Boolean)
    fun getProfile(): Single<ResponseProfile>
    fun getNewProfile(): Single<ResponseNewProfile>
    fun uploadProfileImage(body: MultipartBody.Part): Single<ResponseUploadFile>
    fun refer(jobID: Long, name: String, phone: String, relation: String): Single<ResponseSimple>
    fun applyOnJob(jobID: Long): Single<ResponseU>
    fun getSearchSkills(): String
    fun getSearchedLocation(): String
    fun getSearchMinExperience(): Int
    fun getSearchedMinimumSalary(): Int
    fun shortListMsg(jobId: Long): Single<ResponseShortlistMsg>
}
