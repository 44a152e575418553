package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's profile as the profile screen reads it. Every parameter has a default.
 */
data class PayloadItem(
    @SerializedName("fname") val fname: String? = null,
    @SerializedName("lname") val lname: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("mobile") val mobile: String? = null,
    @SerializedName("industry") val industry: String? = null,
    @SerializedName("subindustry") val subindustry: String? = null,
    @SerializedName("expYear") val expYear: Int? = null,
    @SerializedName("expMonth") val expMonth: Int? = null,
    @SerializedName("salCurrent") val salCurrent: Int? = null,
    @SerializedName("salexpected") val salexpected: Int? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("skills") val skills: String? = null,
    @SerializedName("locs") val locs: String? = null,
    @SerializedName("bio") val bio: String? = null
)
