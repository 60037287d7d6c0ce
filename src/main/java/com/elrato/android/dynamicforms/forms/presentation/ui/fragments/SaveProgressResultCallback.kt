/*
 * Handles the outcome of saving a form's progress. On failure it marks the form closed. On success
 * it stores the documents under the returned id, runs category-specific auto-save updates, clears
 * the open and auto-save flags, and opens the offload screen. The lists are read from
 * Ref.ObjectRef when the callback fires.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.utils.FormUtils
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun

import kotlin.jvm.internal.Ref

class SaveProgressResultCallback(
    private val workingForm: WorkingForm?,
    private val fragment: DynamicFormFragment,
    private val documents: Ref.ObjectRef<ArrayList<FormDocument>>,
    private val inspectionDocuments: Ref.ObjectRef<List<InspectionResultDocument>>,
    private val isDraft: Boolean,
    private val fileList: ArrayList<String>
) : ResultCallback {
    override fun onFailure(msg: String) {
        // Failure only knows the working form's id, and a null activity skips the reset.
        if (fragment.mActivity != null) {
            FormUtils.setFormIsOpenedOrClosed(fragment.mActivity!!, workingForm?.id, "0")
        }
    }

    override fun onSuccess(id: String?,watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?) {
        // A null workingForm counts as not site_wk, because null.equals returns false here. The
        // inner checks use fragment.categorySlug instead, and all matches are case-sensitive.
        if (!workingForm?.categorySlug.equals("site_wk", ignoreCase = false)) {
            UtilsFun.logDebug(
                "insertdocuemnt",
                "onSuccess: offline  size  " + inspectionDocuments.element.size
            )
            fragment.updateOrAddFormDocuments(documents.element, id)
            fragment.updateOrAddInspectionDocuments(inspectionDocuments.element, id)

            if (fragment.categorySlug.equals("vi_se", ignoreCase = false)) {
                fragment.updateAutoSaveForInspectionDocumentViSe(id)
            }

            if (fragment.categorySlug.equals("ut_se", ignoreCase = false)) {
                fragment.updateAutoSaveForInspectionDocumentForUtSe(id)
            }

        } else {
            if (fragment.categorySlug.equals("site_wk", ignoreCase = false)) {
                fragment.updateOrAddFormDocuments(documents.element, id)
            }
        }

        if (fragment.categorySlug.equals("ut_se", ignoreCase = false)) {
            // If id is null, toString passes the text "null".
            FormUtils.setIsNewFormForUtStById(fragment.mActivity, id.toString(), true)
        }

        if (fragment.mActivity != null) {
            // id?.toInt() passes null for a null id and throws NumberFormatException for
            // non-numeric text.
            FormUtils.setFormIsOpenedOrClosed(
                fragment.mActivity!!,
                id?.toInt(),
                "0"
            )


        }

        if (fragment.mActivity != null) {
            FormUtils.setFormAutoSaveToFalse(
                fragment.mActivity!!,
                id?.toInt(),
                "0"
            )

        }

        // This runs last, so id!! throws only after the earlier steps have already run with a null
        // id.
        AppUtils.openOffloadDataScreen(fragment.mActivity, id!!, isDraft, fileList)
    }
}
