/*
 * Recursively scans a directory tree for files whose lowercased extension is in a given list and
 * reports the matches through callbacks. FindFiles collects the root path, extensions, debug flag
 * and callbacks; build() constructs FilesFinder, whose init runs the whole scan synchronously and
 * then calls onSuccess. Callbacks therefore run on whichever thread calls build().
 */
package xyz.gardelix.filePicker

import android.util.Log
import java.io.File
import xyz.gardelix.dataStore.IJobsListner

class FilesFinder private constructor(val builder: FindFiles) {
    private val TAG = this::class.java.simpleName
    private val fileList = ArrayList<ModelFiles>()
    private fun getResumes(root: File) {
        // A missing root reports onError and returns; init still calls onSuccess afterwards, with
        // an empty list.
        if (root.exists().not()) {
            if (builder.debug) Log.d(TAG, "path not exist")
            builder.ionError?.onError("path not exist")
            return
        }
        // unreadable directories yield no listing
        val listDir = root.listFiles() ?: return
        for (file in listDir) {
            if (file.isDirectory) {
                getResumes(file)
            } else {
                val s = searchExt(file.name)
                // searchForExt must be called before build(), or this throws; entries must be
                // lowercase to match, so "PDF" never matches.
                if (builder.FILE_ARGS!!.contains(s)) {
                    if (builder.debug) Log.d(TAG, "${file.name}")
                    fileList.add(ModelFiles(
                            path = file.absolutePath,
                            name = file.name,
                            size = "1.3 mb",
                            date = "22 march, 2018",
                            dType = when (s) {
                                "pdf" -> DOC_TYPE.PDF
                                else -> DOC_TYPE.DOCX
                            }
                    ))
                }
            }
        }
    }

    /**
     * Example: "Cv.Final.PDF" gives "pdf"; "README", with no dot, gives no extension.
     */
    private fun searchExt(name: String) = name.substringAfterLast('.', "").toLowerCase()

    /**
     * Runs after fileList is initialized, since property initializers and init blocks execute in
     * declaration order.
     */
    init {
        getResumes(File(builder.path))
        builder.ionSuccess?.onSuccess(fileList)
    }

    class FindFiles(val path: String) {
        var debug = false
        var FILE_ARGS: Array<String>? = null
        var ionSuccess: IJobsListner.IonSuccess? = null
        var ionError: IJobsListner.IonError? = null
        fun isDebug(debug: Boolean): FindFiles {
            this.debug = debug
            return this
        }

        fun searchForExt(strings: Array<String>): FindFiles {
            FILE_ARGS = strings
            return this
        }

        fun build(): FilesFinder {
            return FilesFinder(this)
        }

        fun onSuccess(ionSuccess: IJobsListner.IonSuccess): FindFiles {
            this.ionSuccess = ionSuccess
            return this
        }

        fun onError(ionError: IJobsListner.IonError): FindFiles {
            this.ionError = ionError
            return this
        }
    }
}
