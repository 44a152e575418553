package xyz.gardelix.app

import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the extension of the last path segment. With no dot, the whole segment is used.
 */
fun String.getFileName(): String {
    var str = this.substring(this.lastIndexOf('/') + 1)
    var ext = str.substring(str.lastIndexOf('.') + 1, str.length);
    return ext.concateWithDateAndTime()
}


private fun String.concateWithDateAndTime(): String {
    // The leading space in the pattern puts a space after "resume_".
    return "resume_" + SimpleDateFormat(" dd_MMM_yyyy_HH_mm_ss", Locale.getDefault()).format(Date()) + "." + this
}


fun Uri?.toPath(): String? {
    return this?.path
}
