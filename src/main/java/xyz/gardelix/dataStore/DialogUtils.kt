/*
 * Shows a searchable dialog over a list of SpinnerModel items and writes the picked text back into
 * the view that opened it. The inflated layout holds a search box and a list. An AdapterExperience
 * fills the list, and its click callback sets the text and closes the dialog. Typing in the search
 * box is trimmed and passed to the adapter's filter on the main thread.
 */
package xyz.gardelix.dataStore

import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jakewharton.rxbinding.widget.RxTextView
import rx.android.schedulers.AndroidSchedulers
import xyz.gardelix.app.R
import xyz.gardelix.kotlinAdapter.AdapterExperience
import xyz.gardelix.model.SpinnerModel
import java.util.ArrayList
import java.util.concurrent.TimeUnit

object DialogUtils {

    fun showMultipleSelectionDialog(textView: View, items: ArrayList<SpinnerModel>) {

        val context = textView.context

        val view = LayoutInflater.from(context).inflate(R.layout.spinner_row_search, null)
        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .create()
        val text = view.findViewById<EditText>(R.id.etSearch)
        val recyclerView = view.findViewById<RecyclerView>(R.id.mList)
        recyclerView.layoutManager = LinearLayoutManager(context)

        val experience =
            AdapterExperience(items, object : AdapterExperience.OnMyClicklistner {
                override fun click(pos: Int, text: String?) {
                    if (textView is TextView)
                        textView.text = (text)
                    else if (textView is EditText)
                        textView.setText(text)
                    // Dismissing here means each dialog returns at most one pick.
                    dialog.dismiss()
                }
            })
        recyclerView.adapter = experience
        // The 200 ms debounce runs the filter only once typing pauses, not on every keystroke.
        RxTextView.textChanges(text)
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { string: CharSequence ->
                    experience.filter.filter(string.trim())
                }, { t: Throwable -> t.printStackTrace() }
            )
        dialog.show()

    }
}
