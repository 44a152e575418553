package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

/**
 * The poster's jobs with their responses. msg comes first, so ResponseMyJobs("error") builds a
 * failure. myjobs is null when the key is absent.
 */
data class ResponseMyJobs(
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("myjobs") val myjobs: List<MyJobsItem>? = null
)
