/*
 * Handles the server's answer to a form update, and in every case then calls editForm with the
 * same sync model on a single-thread executor. On success for a site_wk form, it first rebuilds
 * the watch-keeping inspection result documents. That rebuild reads results from the form's stored
 * JSON, pairs them with the list the server returned, and uses the returned id.
 */
package com.elrato.android.sync.services

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import org.json.JSONObject
import java.util.concurrent.Executors

internal class EditFormResultCallback(
        private val workingForm: WorkingForm?,
        private val syncService: SyncService,
        private val currentSyncModel: SyncModel
) : ResultCallback {

    override fun onFailure(msg: String?) {
        // The error is shown with the form's report name, and editForm is still called with the
        // same model.
        syncService.showErrorMessage(workingForm?.reportName, ACTION_UPDATE, SECTION_FORM)
        val executor = Executors.newSingleThreadExecutor()
        executor.execute { syncService.editForm(currentSyncModel) }
        executor.shutdown()
    }

    override fun onSuccess(id: String?, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?) {
        // A null form or slug compares false here, so only a slug equal to site_wk takes this
        // branch.
        if (workingForm?.categorySlug.equals("site_wk")) {

            // The inspection_results array is read from the form's JSON and turned by Gson into a
            // WatchKeepingInspectionResult list.
            val inspectionResultsJsonArray = JSONObject(workingForm?.jsonFormData).getJSONArray("inspection_results")
            val watchKeepingInspectionResultType = object : TypeToken<List<WatchKeepingInspectionResult>>() {}.type
            val watchKeepingInspectionResultList =
                    Gson()
                            .fromJson(inspectionResultsJsonArray.toString(), watchKeepingInspectionResultType) as ArrayList<WatchKeepingInspectionResult>
            val updatedInspectionResults = arrayListOf<InspectionResultDocument>()
            // Here id must be non-null, and the server list must be a non-null ArrayList, or the
            // !! and the cast throw. Both updates run on the callback's thread, not on the
            // executor.
            InspectionResultDocumentUtils.updateInspectionResultRootDocumentForWK(updatedInspectionResults,watchKeepingInspectionResultList,syncService,id!!,)
            InspectionResultDocumentUtils.updateInspectionResultRootDocumentForWKCheckList(watchKeepingInspectionResult as ArrayList<WatchKeepingInspectionResult>, watchKeepingInspectionResultList,syncService,id,)
        }

        val executor = Executors.newSingleThreadExecutor()
        executor.execute { syncService.editForm(currentSyncModel) }
        executor.shutdown()
    }
}
