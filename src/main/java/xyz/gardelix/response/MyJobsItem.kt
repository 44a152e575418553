/*
 * Describes one job entry read from JSON through Gson and exposes its job ID as the identifier
 * required by Identifiable.
 */
package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

import xyz.gardelix.utils.Identifiable
import xyz.gardelix.utils.extensions.JOB_ITEM_TYPE

data class MyJobsItem(
    @SerializedName("apply_count") val applyCount: Int? = null,
    @SerializedName("skills") val skills: String? = null,
    @SerializedName("jobID") val jobID: Int = 0,
    @SerializedName("loc") val loc: String? = null,
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("userID") val userID: Int? = null,
    @SerializedName("last_applied_on") val lastAppliedOn: String? = null,
    @SerializedName("expMin") val expMin: String? = null,
    @SerializedName("expMax") val expMax: String? = null,
    @SerializedName("exp_string") val expString: String = "",
    val type: JOB_ITEM_TYPE = JOB_ITEM_TYPE.JOB
):Identifiable{
    /**
     * The value is jobID widened to Long, so 42 gives 42L; items built without a jobID all get 0.
     */
    override val identifier: Long
        get() = jobID.toLong()
}
