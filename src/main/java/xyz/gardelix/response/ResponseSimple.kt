/*
 * Holds a Gson-parsed reply with a message, token, success flag and an optional profile read from
 * the JSON key payloadProfile.
 */
package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

data class ResponseSimple(
    @SerializedName("msg") val msg: String = "",
    @SerializedName("token") val token: String = "",
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("payloadProfile") val profile: Profile? = null
)
