package xyz.gardelix.filePicker

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Plain support Fragment base for the picker: it inflates getContentView() and hands the view to
 * onViewReady. It does not inject, because the host activity has no fragment injector.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getContentView(): Int

    abstract fun onViewReady(view: View, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getContentView(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view, savedInstanceState)
    }
}
