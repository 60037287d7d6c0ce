/*
 * Holds mutable flags and a list in a companion object, read and written statically process-wide.
 */
package com.elrato.android.dynamicforms.forms.utils

class FormDataGeneralPass {
    companion object {
        var isFormEdit = false
        var totalCyvaTraSE = 0
        var isFormDraft = true
        var projectAssetClassIds: ArrayList<String>? = null
    }
}
