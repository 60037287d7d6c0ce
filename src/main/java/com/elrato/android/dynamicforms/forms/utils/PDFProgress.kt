package com.elrato.android.dynamicforms.forms.utils

/**
 * Status codes handed to PdfCreator.Callback when a PDF is written.
 */
object PDFProgress {
    const val DOWNLOAD_FILE_SUCCESS = 1
    const val DOWNLOAD_FILE_FAILED = 2
}
