package com.elrato.android.sync.services

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import app.cyvatra.DocumentSync
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.database.AppDatabase
import com.elrato.android.dynamicforms.forms.utils.FormDocumentUtils
import com.elrato.android.dynamicforms.forms.utils.JsonFormDataUtils
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

// Handles the sync queue, choosing and running each pending model by its type,
// and updates working forms and tasks when ids change.
internal class SyncService : Service() {
    var firstTime = false
    var start: Int? = null
    var offset: Int? = null
    var limit: Int? = null
    var notificationManager: NotificationManager? = null
    private val notificationId = 0
    var syncModels: LinkedHashMap<String, SyncModel>? = null
    var isRetry: Boolean = false
    var ReisteictedRoute: Boolean = false
    var currentPercentage: Int? = null
    var workingFormIndex: Int = 0
    var modelsSize: Int = 0

    var appDatabase: AppDatabase? = null


    /**
     * Handles exactly one pending model per call. Clearing isRetry here means a retry flag set by
     * showRetryNotifcation lasts only until the next pass.
     */
    fun syncData() {
        isRetry = false
        // Takes the first unsynced model in insertion order, because syncModels is a
        // LinkedHashMap. It returns without doing anything when the map is null or every model is
        // synced.
        val currentSyncModel =
            syncModels?.values?.find { model -> !model.isSynced() } ?: return
        // Types are matched as exact strings, so each spelling in these lists must match the
        // stored type character for character.
        if (currentSyncModel.type == "asset-register-cc-delete" ||
            currentSyncModel.type == "asset-register-misc-delete" ||
            currentSyncModel.type == "asset-register-cc-feature-delete" ||
            currentSyncModel.type == "asset-register-se-delete" ||
            currentSyncModel.type == "asset-register-se-feature-delete" ||
            currentSyncModel.type == "asset-register-ccm-sampling-delete" ||
            currentSyncModel.type == "asset-register-ccm-chemical-delete" ||
            currentSyncModel.type == "asset-register-ccm-production-delete" ||
            currentSyncModel.type == "asset-register-ccm-coupon-delete" ||
            currentSyncModel.type == "asset-register-ccm-cathodic-delete" ||
            currentSyncModel.type == "asset-register-piping-delete" ||
            currentSyncModel.type == "cyvaTra-pipeline_delete" ||
            currentSyncModel.type == "cyvaTra-wk_delete" ||
            currentSyncModel.type == "cyvaTra-wk_equipmen_delete" ||
            currentSyncModel.type == "cyvaTra-wk_feature_delete"
        ) {
            deleteData(currentSyncModel)
        } else if (currentSyncModel.type == "asset-register-cc-edit" ||
            currentSyncModel.type == "asset-register-misc-edit" ||
            currentSyncModel.type == "asset-register-cc-feature-edit" ||
            currentSyncModel.type == "asset-register-se-edit" ||
            currentSyncModel.type == "asset-register-se-feature-edit" ||
            currentSyncModel.type == "asset-register-ccm-sampling-edit" ||
            currentSyncModel.type == "asset-register-ccm-chemical-edit" ||
            currentSyncModel.type == "asset-register-ccm-production-edit" ||
            currentSyncModel.type == "asset-register-ccm-coupon-edit" ||
            currentSyncModel.type == "asset-register-ccm-cathodic-edit" ||
            currentSyncModel.type == "asset-register-piping-edit" ||
            currentSyncModel.type == "cyvaTra-pipeline_edit" ||
            currentSyncModel.type == "cyvaTra-wke_edit" ||
            currentSyncModel.type == "cyvaTra-wke_equipment_edit" ||
            currentSyncModel.type == "cyvaTra-wke_feature_edit"
        ) {
            editData(currentSyncModel)
        } else if (currentSyncModel.type == "asset-register-cc-add" ||
            currentSyncModel.type == "asset-register-misc-add" ||
            currentSyncModel.type == "asset-register-cc-feature-add" ||
            currentSyncModel.type == "asset-register-se-add" ||
            currentSyncModel.type == "asset-register-se-feature-add" ||
            currentSyncModel.type == "asset-register-ccm-sampling-add" ||
            currentSyncModel.type == "asset-register-ccm-chemical-add" ||
            currentSyncModel.type == "asset-register-ccm-production-add" ||
            currentSyncModel.type == "asset-register-ccm-coupon-add" ||
            currentSyncModel.type == "asset-register-ccm-cathodic-add" ||
            currentSyncModel.type == "asset-register-piping-add" ||
            currentSyncModel.type == "cyvaTra-pipeline_add" ||
            currentSyncModel.type == "cyvaTra-wk_add" ||
            currentSyncModel.type == "cyvaTra-wk_equipment_add" ||
            currentSyncModel.type == "cyvaTra-wk_feature_add"
        ) {
            addData(currentSyncModel)
        } else if (currentSyncModel.type == "task-reject") {
            rejectTask(currentSyncModel)
        } else if (currentSyncModel.type == "task-add") {
            addTask(currentSyncModel)
        } else if (currentSyncModel.type == "form-delete") {
            deleteForm(currentSyncModel)
        } else if (currentSyncModel.type == "form-edit") {
            editForm(currentSyncModel)
        } else if (currentSyncModel.type == "form-add") {
            addForm(currentSyncModel)
        } else if (currentSyncModel.type == "asset-register-document-delete") {
            deleteDocument(currentSyncModel)
        } else if (currentSyncModel.type == "asset-register-document-edit") {
            editDocument(currentSyncModel)
        } else if (currentSyncModel.type == "asset-register-document-add") {
            addDocument(currentSyncModel)
        } else if (currentSyncModel.type == "form-document-delete") {
            deleteFormDocument(currentSyncModel)
        } else if (currentSyncModel.type == "form-document-edit") {
            editFormDocument(currentSyncModel)
        } else if (currentSyncModel.type == "form-document-add") {
            addFormDocument(currentSyncModel)
        } else if (currentSyncModel.type == "inspection-result-document-delete") {
            deleteInspectionResultDocument(currentSyncModel)
        } else if (currentSyncModel.type == "inspection-result-document-edit") {
            editInspectionResultDocument(currentSyncModel)
        } else if (currentSyncModel.type == "inspection-result-document-add") {
            addInspectionResultDocument(currentSyncModel)
        } else if (currentSyncModel.type == "inspection-result-document-add_pipeline_submit") {
            addInspectionResultDocumentPipelineSubmitted(currentSyncModel)
        } else if (currentSyncModel.type == "offload-form_documents") {
            offloadSavedFormDocuments(currentSyncModel)
        } else if (currentSyncModel.type == "add-task-forms-download-queue") {
            addTasksAndFormsToDownloadQueue(currentSyncModel)
        } else {
            fetchData(currentSyncModel)
        }
        // This block runs after every dispatch. An exception from it is only logged, so sync
        // events or the download check never stop the caller.
        try {
            sendEvents()

            // Restarts the service with START while any document register is still downloading, so
            // those downloads carry on after this pass.
            if ((appDatabase?.alleVoDao()?.getDownloadingDocumentRegisters() as ArrayList<AlleVo>).isNotEmpty()) {
                AppUtils.sendServiceAction(this, Actions.START)
            }
        } catch (ex: Exception) {
            UtilsFun.logDebug("eventCrash", "${ex.message} : Error")
        }
    }

    /**
     * Rewrites the asset and project asset ids on stored tasks for one category after the server
     * assigns a new asset id. This does nothing when appDatabase is null.
     */
    fun updateTasksAssetId(
        oldAssetId: String?,
        newAssetId: String?,
        projectAssetId: String?,
        assetCategorySlug: String?
    ) {
        appDatabase?.taskDao()?.updateTaskAssetAndProjectAssetId(
            oldAssetId,
            newAssetId,
            projectAssetId,
            assetCategorySlug
        )
    }

    fun updateTasksPipingId(oldPipingId: String?, newPipingId: String?, assetCategorySlug: String?) {
        appDatabase?.taskDao()?.updateTaskPipingId(
            oldPipingId,
            newPipingId,
            assetCategorySlug
        )
    }

    /**
     * The query wraps the old id in % wildcards, so it matches any form whose stored value
     * contains the id. For example, "12" also matches "123". JsonFormDataUtils decides what is
     * actually replaced.
     */
    fun updateWorkingFormProjectAssetId(oldProjectAssetId: String?, projectAssetId: String?, assetCategorySlug: String?) {
        val lanneRio = appDatabase?.workingFormDao()
            ?.getWorkingFromByProjectAssetId("%${oldProjectAssetId}%", assetCategorySlug)
        lanneRio?.forEach { workingForm ->
            val jsonFormData = workingForm.jsonFormData
            val newJsonFormData =
                JsonFormDataUtils.changeProjectAssetId(jsonFormData, oldProjectAssetId, projectAssetId)
            // A null result from the change function leaves that form's stored JSON untouched.
            // Only forms that produce new JSON are written back.
            if (newJsonFormData != null) {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(
                    newJsonFormData,
                    workingForm.id.toString()
                )
            }
        }
    }

    /**
     * Same pattern as updateWorkingFormProjectAssetId: substring match on the old piping id, then
     * write back only non-null rewritten JSON.
     */
    fun updateWorkingFormLineNo(oldPipingId: String?, newPipingId: String?, assetCategorySlug: String?) {
        val lanneRio = appDatabase?.workingFormDao()
            ?.getWorkingFromByLineNo("%${oldPipingId}%", assetCategorySlug)
        lanneRio?.forEach { workingForm ->
            val jsonFormData = workingForm.jsonFormData
            val newJsonFormData =
                JsonFormDataUtils.changeLineNos(jsonFormData, oldPipingId, newPipingId)
            if (newJsonFormData != null) {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(
                    newJsonFormData,
                    workingForm.id.toString()
                )
            }
        }
    }

    /**
     * Same substring-match and write-back rule, applied to feature ids.
     */
    fun updateWorkingFormFeatures(oldFeatureId: String?, newFeatureId: String?, assetCategorySlug: String?) {
        val lanneRio = appDatabase?.workingFormDao()
            ?.getWorkingFromByFeatures("%${oldFeatureId}%", assetCategorySlug)
        lanneRio?.forEach { workingForm ->
            val jsonFormData = workingForm.jsonFormData
            val newJsonFormData =
                JsonFormDataUtils.changeFeatures(jsonFormData, oldFeatureId, newFeatureId)
            if (newJsonFormData != null) {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(
                    newJsonFormData,
                    workingForm.id.toString()
                )
            }
        }
    }

    /**
     * Same substring-match and write-back rule, applied to coupon ids within the category.
     */
    fun updateWorkingFormCouponIds(oldId: String?, newId: String?, assetCategorySlug: String?) {
        val lanneRio = appDatabase?.workingFormDao()
            ?.getWorkingFromByCouponId("%${oldId}%", assetCategorySlug)
        lanneRio?.forEach { workingForm ->
            val jsonFormData = workingForm.jsonFormData
            val newJsonFormData =
                JsonFormDataUtils.changeCouponIds(jsonFormData, oldId, newId)
            if (newJsonFormData != null) {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(
                    newJsonFormData,
                    workingForm.id.toString()
                )
            }
        }
    }

    /**
     * Same substring-match and write-back rule, applied to chemical ids.
     */
    fun updateWorkingFormChemicalIds(oldId: String?, newId: String?, assetCategorySlug: String?) {
        val lanneRio = appDatabase?.workingFormDao()
            ?.getWorkingFromByChemicalId("%${oldId}%", assetCategorySlug)
        lanneRio?.forEach { workingForm ->
            val jsonFormData = workingForm.jsonFormData
            val newJsonFormData =
                JsonFormDataUtils.changeChemicalIds(jsonFormData, oldId, newId)
            if (newJsonFormData != null) {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(
                    newJsonFormData,
                    workingForm.id.toString()
                )
            }
        }
    }

    /**
     * Same substring-match and write-back rule, applied to cathodic ids.
     */
    fun updateWorkingFormCathodicIds(oldId: String?, newId: String?, assetCategorySlug: String?) {
        val lanneRio = appDatabase?.workingFormDao()
            ?.getWorkingFromByCathodicId("%${oldId}%", assetCategorySlug)
        lanneRio?.forEach { workingForm ->
            val jsonFormData = workingForm.jsonFormData
            val newJsonFormData =
                JsonFormDataUtils.changeCathodicIds(jsonFormData, oldId, newId)
            if (newJsonFormData != null) {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(
                        newJsonFormData,
                        workingForm.id.toString()
                )
            }
        }
    }

    /**
     * Same substring-match and write-back rule, applied to the component 1 id.
     */
    fun updateComponent1Id(oldId: String?, newId: String?, assetCategorySlug: String?) {
        val lanneRio = appDatabase?.workingFormDao()
            ?.getWorkingFromByComponent1Id("%${oldId}%", assetCategorySlug)
        lanneRio?.forEach { workingForm ->
            val jsonFormData = workingForm.jsonFormData
            val newJsonFormData =
                JsonFormDataUtils.changeComponent1Id(jsonFormData, oldId, newId)
            if (newJsonFormData != null) {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(
                    newJsonFormData,
                    workingForm.id.toString()
                )
            }
        }
    }

    /**
     * Same substring-match and write-back rule, applied to the component 2 id.
     */
    fun updateComponent2Id(oldId: String?, newId: String?, assetCategorySlug: String?) {
        val lanneRio = appDatabase?.workingFormDao()
            ?.getWorkingFromByComponent2Id("%${oldId}%", assetCategorySlug)
        lanneRio?.forEach { workingForm ->
            val jsonFormData = workingForm.jsonFormData
            val newJsonFormData =
                    JsonFormDataUtils.changeComponent2Id(jsonFormData, oldId, newId)
            if (newJsonFormData != null) {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(
                        newJsonFormData,
                        workingForm.id.toString()
                )
            }
        }
    }

    /**
     * Moves asset register documents from a temporary asset id to the new one, so later document
     * syncs reference the saved asset.
     */
    fun updateDocumentsAssetId(context: Context?, oldAssetId: String?, newAssetId: String?, slug: String?) {
        DocumentSync.updateDocumentsAssetId(context, oldAssetId, newAssetId, slug)
    }
    /**
     * Points form documents at the new form id once the form has been added on the server.
     */
    fun updateDocumentsFormId(context: Context?, oldFormId: String?, newFormId: String?) {
        FormDocumentUtils.updateDocumentsFormId(
            context = context,
            oldFormId = oldFormId,
            newFormId = newFormId
        )
    }
    /**
     * Points inspection result documents at the new form id in the same way.
     */
    fun updateInspectionDocumentsFormId(context: Context?, oldFormId: String?, newFormId: String?) {
        InspectionResultDocumentUtils.updateInspectionDocumentsFormId(
            context = context,
            oldFormId = oldFormId,
            newFormId = newFormId
        )
    }

    /**
     * Precondition: offset must be set before this is called, because the !! throws when it is
     * null. Each error counts toward offset.
     */
    fun showErrorMessage(itemName: String?, action: String, section: String) {
        offset = offset!! + 1
        val notification = getErrorNotification(itemName, action, section)
        // The id comes from the current time truncated to Int, so each error normally gets its own
        // notification instead of replacing the previous one.
        notificationManager?.notify(System.currentTimeMillis().toInt(), notification)
    }

    /**
     * Marks sync as running and flags a retry. The next syncData call clears isRetry again.
     */
    fun showRetryNotifcation() {
        UtilsFun.isSyncRunning = true
        isRetry = true
        // Uses the fixed notificationId, so repeated retry notices replace one another rather than
        // stacking.
        notificationManager?.notify(this.notificationId, getRetryNotification())
    }


}
