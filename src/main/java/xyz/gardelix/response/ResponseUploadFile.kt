/*
 * Holds a Gson-parsed upload reply with a message, a path and a success flag; both strings default
 * to empty.
 */
package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

data class ResponseUploadFile(
    @SerializedName("msg") val msg: String = "",
    @SerializedName("path") val path: String = "",
    @SerializedName("success") val success: Boolean = false
)
