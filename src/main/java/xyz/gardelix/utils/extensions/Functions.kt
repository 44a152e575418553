package xyz.gardelix.utils.extensions

import android.app.Dialog
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.content.Context
import android.support.annotation.LayoutRes
import android.support.design.widget.Snackbar
import android.support.v4.app.FragmentActivity
import android.view.View
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/*
 * Forms called without a receiver. They delegate to the extension forms in Extensions.kt.
 */

fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun inflateView(context: Context, @LayoutRes layoutRes: Int): View = context.inflateView(layoutRes)

fun <T : ViewModel> getMyViewModel(activity: FragmentActivity, modelClass: Class<T>, factory: ViewModelProvider.Factory): T =
        activity.getMyViewModel(modelClass, factory)

/** Shows nothing when context is null. */
fun longToast(context: Context?, msg: String?) {
    context?.longToast(msg)
}

fun showSnackBar(msg: String, view: View) {
    Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show()
}

fun showLongSnackBar(msg: String, view: View) {
    Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show()
}

fun convertDate(date: String): String = formatServerDate(date)

fun getAlertDialogAttributes(dialog: Dialog) = dialog.getAlertDialogAttributes()

/**
 * prefix followed by date, read with inPattern and written with outPattern, e.g.
 * DateFormat("", "2018-11-11", "yyyy-MM-dd", "dd, MMM yyyy") gives "11, Nov 2018". A null date
 * gives the prefix alone; unparsable text is appended as is.
 */
fun DateFormat(prefix: String, date: String?, inPattern: String, outPattern: String): String {
    if (date == null) return prefix
    return prefix + (reformat(date, inPattern, outPattern) ?: date)
}

private const val DISPLAY_DATE = "dd, MMM yyyy"

/** Server dates come as "yyyy-MM-dd HH:mm:ss" or as the bare day "yyyy-MM-dd". */
internal fun formatServerDate(date: String): String =
        reformat(date, "yyyy-MM-dd HH:mm:ss", DISPLAY_DATE)
                ?: reformat(date, "yyyy-MM-dd", DISPLAY_DATE)
                ?: date

private fun reformat(date: String, inPattern: String, outPattern: String): String? {
    return try {
        val parsed = SimpleDateFormat(inPattern, Locale.ENGLISH).parse(date.trim()) ?: return null
        SimpleDateFormat(outPattern, Locale.ENGLISH).format(parsed)
    } catch (e: ParseException) {
        null
    }
}
