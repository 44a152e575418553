package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

/**
 * A state (stateId 0) or a city of the state whose id equals stateId. isHead, selected and the
 * parent state's name are set on the client while building the list.
 */
data class City(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("stateId") val stateId: Int = 0
) {
    var isHead: Boolean = false

    var selected: Boolean = false

    var pState: String = ""
}
