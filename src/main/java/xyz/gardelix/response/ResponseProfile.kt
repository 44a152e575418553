package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

/**
 * Only the outcome of the profile call is read from this shape.
 */
data class ResponseProfile(
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("success") val success: Boolean = false
)
