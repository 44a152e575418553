package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

/**
 * A state (stateId 0) or a city of the state whose id equals stateId. head, selected and the
 * parent state's name are set on the client while building the list.
 */
data class City(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("stateId") val stateId: Int = 0
) {
    var head: Boolean = false

    var selected: Boolean = false

    private var parentState: String = ""

    val isHead: Boolean
        get() = head

    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected") set(value) {
            selected = value
        }

    val pState: String
        get() = parentState

    fun setPState(name: String) {
        parentState = name
    }
}
