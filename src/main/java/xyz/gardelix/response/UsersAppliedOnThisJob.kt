/*
 * Holds one applicant to a job as parsed by Gson from a JSON response, joining profile,
 * experience, salary and application fields. It is Serializable, so a whole record can be stored
 * or passed on as one object, and through Identifiable it exposes a numeric identifier taken from
 * its id field.
 */
package xyz.gardelix.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import xyz.gardelix.utils.Identifiable

/**
 * Every parameter has a default, so Kotlin also creates a no-argument constructor and keys absent
 * from the JSON keep null, 0, "" or false; only shortlisted and selected can change after parsing,
 * and selected, lacking SerializedName, maps to the key named selected.
 */
data class UsersAppliedOnThisJob(

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("fname")
	val fname: String? = null,

	@field:SerializedName("locs")
	val locs: String? = null,

	@field:SerializedName("roleT")
	val roleT: Int? = null,

	@field:SerializedName("empType")
	val empType: String? = null,

	@field:SerializedName("mobile")
	val mobile: String? = null,

	@field:SerializedName("bio")
	val bio: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("industry")
	val industry: Int? = null,

	@field:SerializedName("userID")
	val userID: Int = 0,

	@field:SerializedName("skills")
	val skills: String? = null,

	@field:SerializedName("jobID")
	val jobID: Int? = null,

	@field:SerializedName("expMonth")
	val expMonth: Int? = null,

	@field:SerializedName("lname")
	val lname: String? = null,

	@field:SerializedName("deleted")
	val deleted: Int? = null,

	@field:SerializedName("salCurrent")
	val salCurrent: Int? = null,

	@field:SerializedName("updated_at")
	val updatedAt: String? = null,

	@field:SerializedName("applied_on")
	val appliedOn: String? = null,

	@field:SerializedName("indType")
	val indType: String? = null,

	@field:SerializedName("user_id")
	val userId: Int? = null,

	@field:SerializedName("expYear")
	val expYear: Int? = null,

	@field:SerializedName("salexpected")
	val salexpected: Int? = null,

	@field:SerializedName("shortlisted")
	var shortlisted: Int? = null,

	@field:SerializedName("exp_string")
	val expString: String = "",

	@field:SerializedName("id")
	val id: Int = 0,

	var selected: Boolean = false

) : Identifiable, Serializable {
	// Uses id, not userID or user_id, widened to Long; records whose JSON lacks id all get
	// identifier 0.
	override val identifier: Long get() {
		return id.toLong()
	}
}
