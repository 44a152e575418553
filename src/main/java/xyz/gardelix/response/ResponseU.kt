/*
 * Holds a Gson-parsed reply with a message, an Apply object, tags both as one string and as a
 * list, and a success flag; tagsList is a var, so it can be reassigned after parsing.
 */
package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

data class ResponseU(
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("apply") val apply: Apply? = null,
    @SerializedName("tags") val tags: String? = null,
    @SerializedName("tagsList") var tagsList: List<TagModel>? = null,
    @SerializedName("success") val success: Boolean = false

    )
