/*
 * Pairs an integer value with its display title, both required.
 */
package xyz.gardelix.model

data class SpinnerModel(

        val value: Int,
        val title: String)
