package xyz.gardelix.utils

/** Assigns the type [Long] property [identifier] a globally unique identity. **/
interface Identifiable {
    /**
     * Each item in a list must have an **unique, stable** item identity that
     * persists even when the location of the item in the list changes.
     **/
    val identifier: Long
}
