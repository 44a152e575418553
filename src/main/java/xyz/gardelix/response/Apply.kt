package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

/**
 * The apply record the server returns after applying on a job: id is the apply row, jobID the job.
 */
data class Apply(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("jobID") val jobID: Long? = null
)
