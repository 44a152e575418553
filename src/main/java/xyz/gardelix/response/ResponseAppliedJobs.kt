/*
 * Wraps the applied-jobs reply: the appliedJob list, which has no default, plus message, nullable
 * success and a count defaulting to zero.
 */
package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

data class ResponseAppliedJobs(
    @SerializedName("msg")
    val msg: String? = null,

    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("appliedJob")
    val appliedJobs: List<AppliedJobItem>,

    @SerializedName("count") val count: Int = 0
)
