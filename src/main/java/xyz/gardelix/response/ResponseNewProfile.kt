package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's profile. payload is null when the key is absent.
 */
data class ResponseNewProfile(
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("payload") val payload: PayloadItem? = null
)
