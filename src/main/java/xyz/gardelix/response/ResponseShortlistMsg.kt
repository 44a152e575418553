/*
 * Holds a Gson-parsed reply carrying a message, a success flag and a creation string.
 */
package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

data class ResponseShortlistMsg(
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("created") val created: String? = null,

    )
