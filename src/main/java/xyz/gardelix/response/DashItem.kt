package xyz.gardelix.response

import com.google.gson.annotations.SerializedName
import xyz.gardelix.utils.Identifiable

/**
 * One dashboard banner. type picks the row (RESUME, APPLIED, APPLIED_ON, SHORT_LIST, REFER);
 * name carries the resume update date for RESUME rows and is empty otherwise; jobID is 0 when the
 * banner names no job.
 */
data class DashItem(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("jobID") val jobID: Long = 0
) : Identifiable {
    override val identifier: Long
        get() = id
}
