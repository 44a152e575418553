/*
 * Activity whose only content is a DrawingView created with the activity as its context.
 */
package xyz.gardelix.utils

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

class Test:AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DrawingView(this))
    }
}
