/*
 * Lists PDF and DOCX files from external storage and hands the chosen one back to the host
 * activity. The scan runs through FilesFinder on a background thread, and results reach the
 * RecyclerView adapter via posts to the list view. Picking a row stores it in file and pops the
 * back stack; when the fragment is destroyed, onDestroy reports file, null if nothing was picked,
 * to the host listener.
 */
package xyz.gardelix.filePicker

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import xyz.gardelix.adapter.AdapterListFiles
import xyz.gardelix.app.R
import xyz.gardelix.dataStore.IJobsListner
import xyz.gardelix.utils.extensions.longToast

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class FilePickerFragment
// Required empty public constructor
    : BaseFragment() {

    var listner: IJobsListner.IListListner? = null
    var file: ModelFiles? = null

    companion object {
        val TAG: String = FilePickerFragment::class.java.simpleName
        fun getInstance(): FilePickerFragment {
            return FilePickerFragment()
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_file_picker
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host must implement IJobsListner.IListListner; otherwise this cast throws
        // ClassCastException.
        listner = context as IJobsListner.IListListner
    }

    override fun onDestroy() {
        // Reports the selection with index 0 on every destruction, including when the user left
        // without choosing.
        listner?.onClick(file, 0)
        super.onDestroy()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val adapter = AdapterListFiles()
        adapter.iListner = (object : IJobsListner.IListListner {
            override fun onClick(o: Any?, i: Int) {
                if (o is ModelFiles) {
                    file = o
                    // Leaves the picker; file must be set first because onDestroy reads it.
                    fragmentManager?.popBackStack()
                }
            }
        })
        val rv_list: RecyclerView = this.view!!.findViewById(R.id.listFiles)
        rv_list.layoutManager = LinearLayoutManager(rv_list.context)
        rv_list.adapter = adapter

        val path = Environment.getExternalStorageDirectory().absolutePath
        // build() walks the whole external storage tree on the calling thread before returning, so
        // it runs on its own thread. onSuccess and onError post their results to the main thread.
        val finder = FilesFinder.FindFiles(path).isDebug(true)
                .searchForExt(
                        arrayOf("pdf", "docx")
                )
                .onSuccess(object : IJobsListner.IonSuccess {
                    override fun onSuccess(resumes: List<ModelFiles>) {
                        // Replaces the adapter's list with a mutable copy of the scan results.
                        rv_list.post { adapter.fileList = resumes.toMutableList() }
                    }
                })
                .onError(object : IJobsListner.IonError {
                    override fun onError(e: String?) {
                        rv_list.post { context?.longToast(e) }
                    }
                })
        Thread { finder.build() }.start()
    }

}
