package xyz.gardelix.utils.extensions

import android.app.Dialog
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.annotation.LayoutRes
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray

/*
 * Extension forms. The same names called without a receiver live in Functions.kt (a separate
 * file, because both forms compile to the same static signature).
 */

/** VISIBLE when true, GONE when false. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Inflates a row for this parent without attaching it (the RecyclerView/ListView attaches it). */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
        LayoutInflater.from(context).inflate(layoutRes, this, false)

/** Inflates a layout with no parent, e.g. for a dialog's content. */
fun Context.inflateView(@LayoutRes layoutRes: Int): View =
        LayoutInflater.from(this).inflate(layoutRes, null)

/** The view model of the given class from factory, scoped to this activity. */
fun <T : ViewModel> FragmentActivity.getMyViewModel(modelClass: Class<T>, factory: ViewModelProvider.Factory): T =
        ViewModelProviders.of(this, factory).get(modelClass)

fun Context.longToast(msg: String?) {
    Toast.makeText(this, "" + msg, Toast.LENGTH_LONG).show()
}

/** Runs the call on the io scheduler and delivers the result on the main thread. */
fun <T> Single<T>.ioToUiScheduler(): Single<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Same as [ioToUiScheduler]: upstream on io, result on the main thread. */
fun <T> Single<T>.toUiSchedulers(): Single<T> = ioToUiScheduler()

/** A server date ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") as "dd, MMM yyyy"; unparsable text is returned as is. */
fun String.convertDate(): String = formatServerDate(this)

/** Same display form as [convertDate], for list rows. */
fun String.toDate(): String = formatServerDate(this)

/** The items, trimmed, as a JSON array; blank items are left out, so "" gives []. */
fun List<String>.toJsonArray(): JSONArray {
    val array = JSONArray()
    forEach {
        val item = it.trim()
        if (item.isNotEmpty()) array.put(item)
    }
    return array
}

/** Calls [onScroll] after every scroll of this list; the caller decides whether the end is reached. */
fun RecyclerView.scrollListner(onScroll: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onScroll()
        }
    })
}

/**
 * Call after show(), once the window exists: clears the window background so only the inflated
 * layout is drawn, and makes the dialog as wide as the screen.
 */
fun Dialog.getAlertDialogAttributes() {
    val window = window ?: return
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val params = WindowManager.LayoutParams()
    params.copyFrom(window.attributes)
    params.width = WindowManager.LayoutParams.MATCH_PARENT
    params.height = WindowManager.LayoutParams.WRAP_CONTENT
    window.attributes = params
}
