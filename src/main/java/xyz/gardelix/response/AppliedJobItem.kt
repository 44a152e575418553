package xyz.gardelix.response

import com.google.gson.annotations.SerializedName
import xyz.gardelix.utils.Identifiable

/**
 * One apply of the user: id is the apply row (used to revoke it), jobID the job applied on.
 * Every parameter has a default, so missing keys keep these values.
 */
data class AppliedJobItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("jobID") val jobID: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null
) : Identifiable {
    override val identifier: Long
        get() = id.toLong()
}
