package com.elrato.android.dynamicforms.forms.utils

/**
 * Name and asset code printed at the top of a form's PDF.
 */
data class PdfFile(
    var reportName: String?,
    var assetCode: String?
)
