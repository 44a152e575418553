/*
 * Wraps the admin repository calls for job responses, shortlisting and user profiles, and
 * publishes each result to its own LiveData. Every call subscribes at once and puts its Disposable
 * into the base class's compositeDisposable, so clearing the view model stops requests still in
 * flight. Errors are folded into the same response type, carrying the throwable's localized
 * message, so observers read one stream for both outcomes.
 */
package xyz.gardelix.ui.jobResponse

import android.arch.lifecycle.MutableLiveData

import io.reactivex.functions.Consumer

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

import xyz.gardelix.repository.admin.IAdminRepository
import xyz.gardelix.response.ResponseMyJobs
import xyz.gardelix.response.ResponseSimple
import xyz.gardelix.response.ResponseUsersAppliedOn
import xyz.gardelix.ui.BaseViewModel
import xyz.gardelix.ui.addToDisposable
import xyz.gardelix.utils.extensions.toUiSchedulers

class AdminViewModel @Inject constructor(private val adminRepo : IAdminRepository) : BaseViewModel() {


    val jobs : MutableLiveData<ResponseMyJobs> = MutableLiveData()
    val userList : MutableLiveData<ResponseUsersAppliedOn> = MutableLiveData()
    val shorlist : MutableLiveData<ResponseSimple> = MutableLiveData()
    val userProfileResponse : MutableLiveData<ResponseSimple> = MutableLiveData()


    /**
     * The screen passes 0 for the first page and the last loaded job's ID for each later page.
     */
    fun getMyJobsWithresponses(jobID : Int) {
        adminRepo.jobsWithResponses(jobID).toUiSchedulers().subscribe(Consumer {
            if (it == null){
                jobs.value = ResponseMyJobs("something went wrong")
                return@Consumer
            }
            jobs.value = it
        }, Consumer {
            jobs.value = ResponseMyJobs(it.localizedMessage)
        }).addToDisposable(compositeDisposable)
    }


    fun getUserAppliedOnThisJob(jobID : Long) {
        adminRepo.userApliedOnThisJob(jobID).toUiSchedulers().subscribe(Consumer {
            if (it == null){
                userList.value = ResponseUsersAppliedOn(msg = "something went wrong")
                return@Consumer
            }
            userList.value = it
        }, Consumer {
            userList.value = ResponseUsersAppliedOn(msg = it.localizedMessage)
        }).addToDisposable(compositeDisposable)
    }


    /**
     * Sends the selection as one JSON string: IDs [5, 9], job 3 and msg "ok" give job_id 3,
     * user_ids [5,9] and msg "ok"; an empty list sends an empty array.
     */
    fun shortListUsers(shortList : List<Long>, jobID: Int, msg : String) {
        val ids : JSONArray = JSONArray()
        shortList.forEach { userID ->
            ids.put(userID)
        }
        val urlParams = JSONObject()
        urlParams.put("job_id", jobID)
        urlParams.put("user_ids", ids)
        urlParams.put("msg", msg)

        // Unlike the two reads above, this call and getUserProfile do not go through
        // toUiSchedulers, so results are set with postValue, which delivers the value on the main
        // thread whatever thread the callback runs on.
        adminRepo.shortList(urlParams.toString())
                .subscribe(Consumer {
                    shorlist.postValue(it)
                }, Consumer { s ->
                    shorlist.postValue(ResponseSimple(msg = s.localizedMessage))
                }).addToDisposable(compositeDisposable)
    }


    fun getUserProfile(userID: Long){
        adminRepo.getUserProfile(userID).subscribe(Consumer { profile ->
            userProfileResponse.postValue(profile)
        }, Consumer { t ->
            userProfileResponse.postValue(ResponseSimple(msg = t.localizedMessage))
        }).addToDisposable(compositeDisposable)
    }



}
