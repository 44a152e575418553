/*
 * Declares the admin job and applicant operations, each returning an RxJava Single that emits one
 * response or an error when subscribed.
 */
package xyz.gardelix.repository.admin

import io.reactivex.Single
import xyz.gardelix.response.ResponseMyJobs
import xyz.gardelix.response.ResponseSimple
import xyz.gardelix.response.ResponseUsersAppliedOn

interface IAdminRepository {

    fun jobsWithResponses(jobID: Int): Single<ResponseMyJobs>

    fun userApliedOnThisJob(jobID: Long): Single<ResponseUsersAppliedOn>

    fun shortList(body: String): Single<ResponseSimple>

    fun getUserProfile(userId: Long): Single<ResponseSimple>

}
