package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

/**
 * A page of jobs. success and msg are vars so a failure can be built with apply { }. isSuccess
 * reads success under the name Java (isSuccess()) and some Kotlin callers use.
 */
data class ResponseJobs(
    @SerializedName("msg") var msg: String? = null,
    @SerializedName("success") var success: Boolean = false,
    @SerializedName("payload") var payload: MutableList<JobItem>? = null
) {
    val isSuccess: Boolean
        get() = success
}
