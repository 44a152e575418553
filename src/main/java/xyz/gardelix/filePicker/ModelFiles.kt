/*
 * Holds one file entry's path, name, size, date, document type and selection flag.
 */
package xyz.gardelix.filePicker

data class ModelFiles(
    val path: String, val name: String, val selected: Boolean = false,
    val size: String, val date: String, val dType: DOC_TYPE
)
