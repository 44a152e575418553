/*
 * Document kinds for found files; FilesFinder maps every non-pdf extension to DOCX.
 */
package xyz.gardelix.filePicker

enum class DOC_TYPE {
    PDF, DOCX
}
