package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback

/**
 * Runs after a form was saved locally: stores its documents and inspection documents under the
 * id of the stored row and opens the offload screen. FormUtils.insertLocalForm calls it on its
 * worker thread, so the work is handed to the UI thread.
 */
class InsertLocalFormCallback(
    private val workingForm: WorkingForm?,
    private val fragment: DynamicFormFragment,
    private val documents: ArrayList<FormDocument>?,
    private val inspectionDocuments: ArrayList<InspectionResultDocument>?,
    private val isDraft: Boolean,
    private val documentPaths: ArrayList<String>
) : ResultCallback {

    override fun onSuccess(id: String?, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?) {
        val activity = fragment.activity ?: return
        activity.runOnUiThread {
            val formId = id ?: workingForm?.id.toString()
            fragment.updateOrAddFormDocuments(documents?.filterNotNull(), formId)
            fragment.updateOrAddInspectionDocuments(inspectionDocuments, formId)
            AppUtils.openOffloadDataScreen(activity, formId, isDraft, documentPaths)
        }
    }

    override fun onFailure(msg: String?) {
        val activity = fragment.activity ?: return
        activity.runOnUiThread { AppUtils.showToast(activity, msg) }
    }
}
