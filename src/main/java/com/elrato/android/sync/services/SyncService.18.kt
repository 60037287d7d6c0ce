package com.elrato.android.sync.services

import android.app.NotificationManager
import android.app.Service
import android.os.PowerManager
import app.database.DatabaseModule
import app.task.TaskOperations
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.elrato.android.App
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.taskmanagement.HistoryItem
import com.elrato.android.database.AppDatabase
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.utils.FormUtils
import com.elrato.android.inspectionresults.models.AssetComponentInspectionModel
import com.elrato.android.inspectionresults.models.Coordinate
import com.elrato.android.inspectionresults.models.InspectionFeature
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.sync.services.merge.Merger
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import java.lang.reflect.Type
import org.json.JSONObject

/**
 * Runs the sync steps in `syncModels` and holds a wake lock while working. `stopService` resets
 * the started flag and reports the finished notification.
 */
class SyncService : Service() {
    private var wakeLock: PowerManager.WakeLock? = null
    private var isServiceStarted = false
    var notificationManager: NotificationManager? = null
    val notificationChannelId = ""
    val notificationChannelName = ""
    val notificationChannelDescription = ""
    val notificationId = 0
    val notificationFinishedId = 0
    var syncModels: LinkedHashMap<String, SyncModel>? = null
    var workingFormIndex = 0
    var offset: Int? = null
    var limit: Int? = null
    var start: Int? = null
    var ReisteictedRoute = false
    var currentPercentage: Int? = null
    private var appDatabase: AppDatabase? = null
    var modelsSize = 0
    var firstTime = false
    /**
     * Copies the old history, so the old form's list is left unchanged, and appends one "Form
     * updated" entry. `form.updatedAt` must be non-null.
     */
    private fun updateHistoryList(oldForm: WorkingForm?, form: WorkingForm) {
        var historyList: ArrayList<HistoryItem> = if (oldForm?.historyList != null) {
            ArrayList(oldForm.historyList!!)
        } else {
            ArrayList()
        }
        historyList.add(HistoryItem("Form updated", AppUtils.convertUpdatedDate(form.updatedAt!!)))
        form.historyList = historyList;
    }

    fun updateOrAddDcomentsForRootIOnspectionResult(dataID: String, inspectionResultID: String, ispectionResultLocaly: PiplineInpsectionResult, piplineInpsectionResult: PiplineInpsectionResult) {
        InspectionResultDocumentUtils.updateInspectionResultRootDocument(ispectionResultLocaly, this, piplineInpsectionResult, inspectionResultID, dataID)
        InspectionResultDocumentUtils.updateInspectionCodesAttahcmentrs(ispectionResultLocaly, this, piplineInpsectionResult, inspectionResultID, dataID)
    }

    private fun updateOrAddInspectionDocumentsForPipLine(localCoordinates: PiplineInpsectionResult, coordinates: ArrayList<Coordinate>, id: String) {
        InspectionResultDocumentUtils.updateOrAddDocumentsForPiplineWithSubRows(localCoordinates, this, coordinates, id)
    }

    fun addTasksAndFormsToDownloadQueue(currentSyncModel: SyncModel) {
        try {
            appDatabase?.taskDao()?.getAllTasks()?.forEach {
                TaskOperations.addTaskToDownloadQueue(this, it)
            }
            appDatabase?.workingFormDao()?.allLanneRio?.forEach {
                FormUtils.addScopeToDownloadQueue(this, it)

            }
            // The step is marked synced and progress advances even when queueing throws, so one
            // failure cannot stall the whole sync.
            currentSyncModel.synced = true;
            changeProgress(currentSyncModel.type)
        } catch (ex: Exception) {
            currentSyncModel.synced = true;
            changeProgress(currentSyncModel.type)
            AppUtils.logException(ex)
        }
    }

    /**
     * Walks `lanneRio` by recursing once per form. `workingFormIndex` is a field, so it must
     * be reset before a new pass, and the stack grows by one frame per form. When the index
     * reaches the list size, the step is marked synced and progress moves on. `execute()` blocks,
     * so this must run off the main thread.
     */
    fun fetchWorkingFormDetails(lanneRio: List<WorkingForm>, syncStep: String?, firstTime: Boolean) {
        try {
            if (lanneRio.size == workingFormIndex) {
                setSyncAndChangeProgress(lanneRio, syncStep)//set Sync true and change progress status

            } else {
                var jsonFormData = "";
                val workingFormId = lanneRio[workingFormIndex].id.toString()
                var oldForm = appDatabase?.workingFormDao()?.getWorkingFormById(workingFormId)
                if (oldForm != null) {
                    jsonFormData = oldForm.jsonFormData.toString();
                }
                val slug = lanneRio[workingFormIndex].categorySlug;
                val apiService = AppUtils.createRestService(this, getApplication() as App, true, true)
                delteRelatedSutffToOldProjectIDs(AppUtils.getAppDatabase(this, DatabaseModule.databaseName))
                val responseCall = apiService.getWorkingFormDetails(workingFormId).execute()
                // A failure here only skips the current form. The index still advances, so one bad
                // response never stops the remaining forms from being fetched.
                try {
                    if (responseCall.code() == 200) {
                        val responseString = JSONObject(responseCall.body()!!.string())
                        if (responseString.has("data") && !responseString.isNull("data")) {
                            val data = responseString.getString("data");
                            // Forms marked auto-saved hold local edits, so the server data is
                            // merged into the local JSON instead of replacing it. If the local
                            // JSON is empty, nothing is written for that form.
                            if (oldForm != null && oldForm?.autoSaved.equals("1")) {
                                if (jsonFormData.isNotEmpty()) {
                                    val slug = oldForm.categorySlug;
                                    var merger: String? = null
                                    if (slug != null) {
                                        merger = Merger(jsonFormData, data, slug).merge()
                                    }
                                    appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(merger.toString(), workingFormId)
                                }
                            } else {
                                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(data, workingFormId)
                                // A missing "new_form" key throws. The inner catch then also skips
                                // the document saves below for this form only.
                                if (slug.equals("ut_se")) {
                                    val jsonObjectData = JSONObject(data);
                                    val isNew = jsonObjectData.getBoolean("new_form")
                                    appDatabase?.workingFormDao()?.updateIsNewFormData(isNew, workingFormId);
                                }
                            }
                            // The slug is read back from the database rather than from
                            // `lanneRio`, so it reflects the stored row after the update
                            // above.
                            val formSlug = appDatabase?.workingFormDao()?.getWorkingFormById(workingFormId)?.categorySlug
                            if (formSlug.equals("lopc_pipeline")) {
                                saveLopcFormDocument(data, workingFormId)
                            }
                            saveFormDocuments(data.toString(), workingFormId)
                            saveInpsectionResultsDocuments(data.toString(), workingFormId, slug)

                        }
                    }
                } catch (e: Exception) {
                    UtilsFun.logDebug("editFrom", "fetchWorkingFormDetails: outer catrch " + e.message + " ")
                }
                workingFormIndex++
                fetchWorkingFormDetails(lanneRio, syncStep, firstTime);
            }
        } catch (e: Exception) {
            UtilsFun.logDebug("syncService", e.message + " : syn exception")
        }
    }

    fun getAppDatabase(): AppDatabase? {
        return appDatabase;
    }

    private fun stopService() {
        try {
            // `release()` on a lock that is not held throws, hence the `isHeld` check.
            wakeLock?.let {
                if (it.isHeld) {
                    it.release()
                }
            }
            stopForeground(true)
            stopSelf()
            notificationManager?.notify(notificationFinishedId, getFinishedNotification())


        } catch (e: Exception) {
            UtilsFun.logDebug("SyncService", ">>>>>>stopService>>>>>>>>>>>>>>>>>>>>>>>>Service stopped without being started: ${e.message}")
        }
        // This sits outside the try, so the state always ends as STOPPED even if stopping threw.
        isServiceStarted = false
        setServiceState(this, ServiceState.STOPPED)

    }

    /**
     * Round-trips the loosely typed `deleted` value through a Gson tree to get a typed list of
     * ids.
     */
    fun getDeletedIds(deleted: Any?): List<String> {
        val gson = Gson()
        var elementObj: JsonElement = gson.toJsonTree(deleted)

        val jsonElement: JsonElement = elementObj

        var stringList: List<String> =
            Gson().fromJson(jsonElement, TypeToken.getParameterized(List::class.java, String::class.java).type)
        return stringList
    }
    fun getDeletedIdsForAlleVo(deleted: Any?): List<AlleVo> {
        val gson = Gson()
        var elementObj: JsonElement = gson.toJsonTree(deleted)

        val jsonElement: JsonElement = elementObj

        var stringList: List<AlleVo> =
            Gson().fromJson(jsonElement, TypeToken.getParameterized(List::class.java, AlleVo::class.java).type)
        return stringList
    }
 fun getMainFormAttchaments(autoSavedJsonFormData: String?): ArrayList<FormDocument> {
        // A missing "attachments" object throws to the caller. A missing or unparsable "documents"
        // array yields an empty list.
        val jsonObject = JSONObject(autoSavedJsonFormData)
        val attchamentsObject = jsonObject.getJSONObject("attachments");
        var documents: ArrayList<FormDocument> = arrayListOf()
        try {
            if (attchamentsObject.has("documents")) {
                val documentArrat = attchamentsObject.getJSONArray("documents");
                val type: Type = object : TypeToken<ArrayList<FormDocument>>() {}.type;
                documents = GsonBuilder().setPrettyPrinting().serializeNulls().create().fromJson(documentArrat.toString(), type)
            }
        } catch (e: Exception) {
            UtilsFun.logDebug("jsondynaSent", "getMainFormAttchaments: catch cause and message " + e.cause + " " + e.message + "")
        }
        return documents;
    }
  /**
   * Sets the register slug and owning id a document is filed under, based on the form category. An
   * unknown or null category leaves the document untouched.
   */
  fun handleDocumentIdAndSlug(document: InspectionResultDocument?, inspectionResultModel: InspectionResultModel?, assetComponent: AssetComponentInspectionModel?, inspectionFeature: InspectionFeature?, categorySlug: String?) {
        categorySlug.let {
            when (categorySlug) {


                "ut", "utg", "rt", "mpi", "dpt" -> {


                    document?.slug = "cyvaTra-cc-features"
                    document?.id = inspectionResultModel?.featureId


                }
                "ut_se", "rt_se", "mpi_se", "dpt_se" -> {
                    document?.slug = "cyvaTra-se-features"
                    document?.id = inspectionResultModel?.featureId


                }
                "vi" -> {

                    document?.slug = "cyvaTra-cc-piping"
                    document?.id = inspectionResultModel?.pipingId


                }
                "vi_se", "ht_se", "fh_se", "st_se" -> {
                    // An asset component takes precedence over a feature. With neither, the
                    // document becomes an "inspection-finding" and keeps its current id. Only this
                    // branch resets `autoSaved` to "0".
                    if (assetComponent != null) {
                        document?.slug = "asset-component"
                        document?.id = assetComponent.assetComponentId
                        document?.autoSaved = "0"
                    }
                    else if (inspectionFeature != null) {
                        document?.slug = "cyvaTra-se-features"
                        document?.id = inspectionFeature.featureId
                        document?.autoSaved = "0"
                    }

                    else {
                        document?.autoSaved = "0"
                        document?.slug = "inspection-finding"
                    }
                }
                "row_misc" -> {
                    document?.slug = categorySlug
                    document?.id = inspectionResultModel?.rowRequirementId
                }
                "blank_cc" -> {
                    document?.slug = categorySlug
                    document?.id = inspectionResultModel?.pipingId
                }
                "blank_se" -> {
                    document?.slug = categorySlug
                    // blank_se documents have no owning record, so any existing id is cleared.
                    document?.id = null
                }
                "blank_misc" -> {
                    document?.slug = categorySlug
                    document?.id = inspectionResultModel?.projectAssetId
                }
                "ut_misc", "utg_misc", "mpi_misc", "dpt_misc", "rt_misc", "civil_misc", "steel_misc" -> {
                    document?.slug = categorySlug
                    document?.id = inspectionResultModel?.projectAssetId

                }
                "anomaly", "anomaly_misc", "anomaly_se" -> {
                    document?.slug = categorySlug
                    document?.id = inspectionResultModel?.anomalyId
                }

            }
        }
    }

}
