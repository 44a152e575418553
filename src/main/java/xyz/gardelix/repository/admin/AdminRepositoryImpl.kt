/*
 * Serves admin job data by forwarding each of its four calls straight to Api and returning that
 * Single unchanged, with no caching or local lookups.
 */
package xyz.gardelix.repository.admin

import io.reactivex.Single
import xyz.gardelix.di.db.dao.DaoUser
import xyz.gardelix.network.Api
import xyz.gardelix.response.ResponseMyJobs
import xyz.gardelix.response.ResponseSimple
import xyz.gardelix.response.ResponseUsersAppliedOn
import xyz.gardelix.utils.AppPreferenceManager

class AdminRepositoryImpl(

        private val api: Api,
        private val pref: AppPreferenceManager,
        private val userDao: DaoUser) : IAdminRepository {


    override fun jobsWithResponses(jobID: Int): Single<ResponseMyJobs> {
        return api.getMyJobs(jobID)

    }

    /**
     * Narrows the Long job id to Int for Api, so 2147483648 wraps to -2147483648.
     */
    override fun userApliedOnThisJob(jobID: Long): Single<ResponseUsersAppliedOn> {
        return api.userAppliedOn(jobID.toInt())
    }

    override fun shortList(body: String): Single<ResponseSimple> {
        return api.shortlist(body)
    }

    override fun getUserProfile(userId: Long): Single<ResponseSimple> {
        return api.getUserProfile(userId)
    }

}
