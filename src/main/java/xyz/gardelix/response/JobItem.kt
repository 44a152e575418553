package xyz.gardelix.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import xyz.gardelix.utils.extensions.JOB_ITEM_TYPE

/**
 * One job as listed and as shown in detail. Every parameter has a default, so Gson builds it
 * through the no-arg constructor and absent keys keep these values. Serializable because the
 * list passes it to the detail screen as the "jobObj" extra. type is not part of the JSON; it
 * marks the loading row of the list.
 */
data class JobItem(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("skills") val skills: String? = null,
    @SerializedName("loc") val loc: String? = null,
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("exp_string") val expString: String = "",
    @SerializedName("salFrom") val salFrom: Int? = null,
    @SerializedName("salTo") val salTo: Int? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("applied") var applied: Int? = null,
    @SerializedName("apply_count") var applyCount: Long? = null,
    val type: JOB_ITEM_TYPE = JOB_ITEM_TYPE.JOB
) : Serializable
