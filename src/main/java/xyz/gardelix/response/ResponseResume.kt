package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

/**
 * The uploaded resume: path under the uploads folder and its upload date. Both are null when no
 * resume exists.
 */
data class ResponseResume(
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("path") val path: String? = null,
    @SerializedName("created_at") val createdAt: String? = null
)
