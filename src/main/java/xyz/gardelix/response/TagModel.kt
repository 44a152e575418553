package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

/**
 * A skill tag and whether it is selected.
 */
data class TagModel(
    @SerializedName("tagName") val tagName: String = "",
    @SerializedName("isSelected") var isSelected: Boolean = false
)
