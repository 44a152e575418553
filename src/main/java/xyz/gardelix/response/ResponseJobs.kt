package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

/**
 * A page of jobs. isSuccess and msg are vars so a failure can be built with apply { }.
 */
data class ResponseJobs(
    @SerializedName("msg") var msg: String? = null,
    @SerializedName("success") var isSuccess: Boolean = false,
    @SerializedName("payload") var payload: MutableList<JobItem>? = null
)
