/*
 * Finishes syncing a created working form. On success, a background task deletes the local form
 * and moves its documents to the server form id. Watch-keeping forms ("site_wk") have their
 * inspection results parsed from the stored JSON so that result documents can be tied to the
 * server's results; other forms only re-key their inspection documents. Both outcomes end in
 * addForm with the same sync model, which moves on to the next form.
 */
package com.elrato.android.sync.services

import com.google.gson.Gson
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import java.lang.reflect.Type
import java.util.concurrent.Executors
import org.json.JSONObject

class AddFormCallback(
    private val workingForm: WorkingForm?,
    private val syncService: SyncService,
    private val currentSyncModel: SyncModel
) :
    ResultCallback {
    override fun onSuccess(
        formId: String?,
        watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
    ) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(Runnable {
            if (workingForm != null) {
                val formDao = syncService.appDatabase?.

                workingFormDao()
                formDao?.deleteWorkingForm(workingForm)
            }

            // Documents are re-keyed for every form, whatever its category, before the
            // category-specific steps.
            syncService.updateDocumentsFormId(syncService, workingForm?.id.toString(), formId)

            // A null workingForm makes categorySlug null, and a null receiver compared with
            // "site_wk" gives false, so that case takes the else branch.
            if (workingForm?.categorySlug.equals("site_wk", ignoreCase = false)) {

                val jsonObject = workingForm!!.jsonFormData?.let { JSONObject(it) }
                // A missing jsonFormData or missing "inspection_results" array throws here. The
                // runnable then stops before addForm is reached.
                val jSONArray = jsonObject!!.getJSONArray("inspection_results")
                val listType: Type = AddFormInspectionResultListType().type
                val newPeopleslist: List<WatchKeepingInspectionResult> =
                    Gson().fromJson(jSONArray.toString(), listType)
                val documentList: MutableList<InspectionResultDocument> = ArrayList()
                for (people: WatchKeepingInspectionResult in newPeopleslist) {
                    documentList.addAll(people.documents!!)
                }

                val inspectionResultDocumentUtils = InspectionResultDocumentUtils.Companion
                inspectionResultDocumentUtils.updateInspectionResultRootDocumentForWK(
                    ArrayList(),
                    newPeopleslist as ArrayList<WatchKeepingInspectionResult>,
                    syncService,
                    formId!!
                )

                // The server's watchKeepingInspectionResult may be null when its reply holds no
                // inspection_results; the update then matches no server result.
                inspectionResultDocumentUtils.updateInspectionResultRootDocumentForWKCheckList(
                    watchKeepingInspectionResult as ArrayList<WatchKeepingInspectionResult>?,
                    newPeopleslist,
                    syncService,
                    formId
                )

            } else {
                // For forms that are not watch-keeping forms, the inspection documents are
                // re-keyed from the local form id to formId.
                syncService.updateInspectionDocumentsFormId(
                    syncService,
                    workingForm?.id.toString(),
                    formId
                )
            }
            syncService.addForm(currentSyncModel)
        })
        executor.shutdown()
    }

    override fun onFailure(msg: String?) {
        syncService.showErrorMessage(workingForm?.reportName, "create", "form")
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(Runnable {
            syncService.addForm(currentSyncModel)
        })
        executor.shutdown()
    }
}
