package xyz.gardelix.utils

import android.view.View

/**
 * Runs the block on each click, with the clicked View as its receiver.
 */
fun View.click(function: View.() -> Unit) {

    setOnClickListener {
        function.invoke(this)
    }
}
