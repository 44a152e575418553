/*
 * Holds a dropdown entry: name, value string and an id defaulting to zero.
 */
package xyz.gardelix.model

data class ModelDropDown(

        val id: Int = 0,
        val name: String,
        val value: String)
