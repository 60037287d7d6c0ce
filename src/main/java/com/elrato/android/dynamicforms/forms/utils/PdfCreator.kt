package com.elrato.android.dynamicforms.forms.utils

/**
 * Writes a form as a PDF file and reports the result through Callback.
 */
interface PdfCreator {

    interface Callback {
        /** status is one of PDFProgress; the path is null when nothing was written. */
        fun onResponse(status: Int, downloadedFilePath: String?)
    }
}
