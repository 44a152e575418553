/*
 * Holds one user profile that serves both as a Gson-mapped API body and as a Room table row keyed
 * by email. Most fields are nullable strings that default to null or to an empty string, and
 * numeric-looking values such as salary and experience stay strings. sync has no JSON name
 * annotation and defaults to true.
 */
package xyz.gardelix.response

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import android.support.annotation.NonNull
import com.google.gson.annotations.SerializedName

@Entity
data class Profile(

    @SerializedName("resume")
    val resume: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("fname")
    val fname: String? = null,

    @SerializedName("locs")
    val locs: String? = null,

    @SerializedName("roleT")
    val roleT: String? = "",

    @SerializedName("mobile")
    val mobile: String? = null,

    @SerializedName("bio")
    val bio: String? = "",

    @SerializedName("industry")
    val industry: String? = "",

    @SerializedName("skills")
    val tags: String? = "",

    @SerializedName("expMonth")
    val expMonth: String? = "",

    @SerializedName("lname")
    val lname: String? = "",

    @SerializedName("salCurrent")
    val salCurrent: String? = "",

    @SerializedName("expYear")
    val expYear: String? = "",

    @SerializedName("salexpected")
    val salexpected: String? = "",

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("userType")
    val userType: Int = 0,

    @SerializedName("email")
    @PrimaryKey(autoGenerate = false)
    @NonNull
    val email: String = "",

    var sync: Boolean = true
) {
    // No-arg constructor for Gson; Room uses the primary one
    @Ignore
    constructor() : this(sync = true)
}
