/*
 * Static helpers that check for, or request, a single Android runtime permission.
 */
package xyz.gardelix.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

class PermissionManager {

    companion object {

        fun checkIfAlreadyhavePermission(context: Context, permission: String): Boolean {
            // The context must be an Activity, or the cast throws ClassCastException.
            val result = ContextCompat.checkSelfPermission(context as Activity, permission)
            return result == PackageManager.PERMISSION_GRANTED
        }

        fun requestForSpecificPermission(context: Context, permission: String, requestCode: Int) {
            // The answer arrives in the Activity's onRequestPermissionsResult, tagged with this
            // requestCode.
            ActivityCompat.requestPermissions(context as Activity, arrayOf(permission), requestCode)
        }
    }
}
