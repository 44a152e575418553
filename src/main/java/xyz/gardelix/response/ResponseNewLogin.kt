package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

/**
 * Login and register answer. msg comes first, so ResponseNewLogin("error") builds a failure.
 * token, name, email and image are stored in preferences on success, hence non-null.
 */
data class ResponseNewLogin(
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("token") val token: String = "",
    @SerializedName("userType") val userType: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("image") val image: String = ""
)
