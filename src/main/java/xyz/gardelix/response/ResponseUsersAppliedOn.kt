/*
 * Holds a Gson-parsed reply listing users applied to a job, with a message and success flag.
 */
package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

/**
 * selected has no JSON key annotation and defaults to false.
 */
data class ResponseUsersAppliedOn(
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("usersApplied") val usersAppliedList: List<UsersAppliedOnThisJob>? = null,
    var selected: Boolean = false

    )
