package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

/**
 * A locally recorded apply on a job; synced is false until the server has it. The no-arg
 * constructor comes from the defaults.
 */
data class ModelApply(
    @SerializedName("jobID") var jobID: Long? = null,
    @SerializedName("synced") var synced: Boolean = false
)
