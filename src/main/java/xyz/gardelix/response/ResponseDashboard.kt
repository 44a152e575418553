/*
 * Carries the dashboard reply: a message, success and resume_status flags that default to false,
 * and a nullable mutable list of dash items.
 */
package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

data class ResponseDashboard(
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("resume_status")
    val resumeStatus: Boolean = false,
    @SerializedName("dash")
    val dash: MutableList<DashItem>?=null
)
