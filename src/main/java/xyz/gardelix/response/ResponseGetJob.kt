package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

/**
 * One job for the detail screen. The job's applied flag (1 when the caller has applied) and
 * apply_count travel inside job. job is null when the key is absent.
 */
data class ResponseGetJob(
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("job") val job: JobItem? = null
)
