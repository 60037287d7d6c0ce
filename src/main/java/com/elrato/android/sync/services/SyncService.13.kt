package com.elrato.android.sync.services

import android.app.Service
import android.os.Build
import android.os.PowerManager
import androidx.annotation.RequiresApi
import app.network.GlobalResponsePipeline
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.LastSyncDate
import com.elrato.android.common.models.User
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.database.AppDatabase
import com.elrato.android.database.dao.forms.WorkingFormDao
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.AccountSyncUtils
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import java.util.LinkedHashMap
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class SyncService : Service() {

    private var wakeLock: PowerManager.WakeLock? = null
    private var isServiceStarted = false
    private var syncModels: LinkedHashMap<String, SyncModel>? = null
    private var offset: Int? = null
    private var appDatabase: AppDatabase? = null

    private fun handleUserData(response: Response<GlobalResponse<Any>>?, syncStep: String) {
        val responseJsonObject = Gson().toJsonTree(response?.body()?.data)
        var user: User? = null
        try {
            // A parse failure is logged and leaves user null, so nothing is inserted.
            user = Gson().fromJson(responseJsonObject, User::class.java)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        val executor = Executors.newSingleThreadExecutor()
        // The username is lowercased on this thread before the insert is queued, so only the
        // lowercase name is stored.
        user?.username?.lowercase()?.let { user?.username = it }
        executor.execute {
            user?.let {
                appDatabase?.userDao()?.insert(it)
            }
        }

        // The step is marked synced and dated even when parsing failed or the insert has not run
        // yet, because the insert is asynchronous.
        syncModels?.get(syncStep)?.synced = true
        insertLastSyncDate(syncStep)
        changeProgress("user-data")
    }

    private fun handleMiscGroup(response: Response<GlobalResponse<Any>>, syncStep: String) {
        // Each call gets its own executor, so saves from separate calls are not ordered relative
        // to each other.
        Executors.newSingleThreadExecutor().execute {
            saveMiscGroup(response, syncStep)
        }
    }

    private fun handleTaskData(response: Response<GlobalResponse<Any>>, syncStep: String) {
        Executors.newSingleThreadExecutor().execute {
            saveTaskData(response, syncStep)
        }
    }

    private fun handleUpdateException(
        oldForm: WorkingForm?,
        form: WorkingForm,
        workingFormDao: WorkingFormDao?,
        e: Exception
    ) {
        var previousForm = oldForm
        if (previousForm == null) {
            // Falls back to the stored form when the caller has none, so the history and autoSaved
            // checks use the saved copy.
            previousForm = workingFormDao?.getWorkingFormById(form.id.toString())
        }
        updateHistoryList(previousForm, form)
        // When the stored copy is auto-saved ("1"), the local form is never overwritten here;
        // otherwise it is written if still pending, or if the stored copy's autoSaved flag is set
        // to another value.
        if (form.status == "pending" && previousForm?.autoSaved != "1") {
            form.status = "pending"
            workingFormDao?.updateWorkingForm(form)
        } else if (previousForm?.autoSaved != null && previousForm.autoSaved != "1") {
            workingFormDao?.updateWorkingForm(form)
        }
        UtilsFun.logDebug("Error", "Failed to update form with ID: ${form.id}, cause: ${e.message}")
    }

    private fun handleLanneRioDataForPiplLine(
        response: Response<GlobalResponsePipeline<Any>>,
        syncStep: String,
        assetCategoryId: String,
        firstTime: Boolean
    ) {
        Executors.newSingleThreadExecutor().execute {
            saveLanneRioForPipliline(response, syncStep, firstTime)
        }
    }

    private fun handleLanneRioData(
        response: Response<GlobalResponse<Any>>,
        syncStep: String,
        assetCategoryId: String,
        firstTime: Boolean
    ) {
        Executors.newSingleThreadExecutor().execute {
            saveLanneRioData(response, syncStep, firstTime)
        }
    }

    private fun initService() {
        initStartLimitValues()
        offset = 0

        // appDatabase must be set before init, or this throws.
        val assetDao = appDatabase!!.assetCategoryDao()
        Executors.newSingleThreadExecutor().execute {
            AccountSyncUtils.runTask(this) {
                // A null result from the DAO queues no progress steps at all.
                assetDao.getAssetCategoriesSync()
                    ?.map { AssetCategory.ASSET_CATEGORIES_TO_NAME_MAP[it] }
                    ?.let { assets ->
                        if (assets.isEmpty()) {
                            changeProgress(SyncModel.SYNC_WORKING_FORM_ITEMS)
                            changeProgress(SyncModel.SYNC_WORKING_FORM_DOCUMENTS)

                            // Full media download is queued only when TimeManager allows it;
                            // otherwise the MAX variant is used.
                            if (TimeManager.canStartFullDownload()) {
                                changeProgress(SyncModel.SYNC_WORKING_FORM_MEDIA)
                            } else {
                                changeProgress(SyncModel.SYNC_WORKING_FORM_MEDIA_MAX)
                            }
                        } else {
                            assets.forEach {
                                changeProgress("$it-${SyncModel.SYNC_WORKING_FORM_ITEMS}")
                                changeProgress("$it-${SyncModel.SYNC_WORKING_FORM_DOCUMENTS}")

                                if (TimeManager.canStartFullDownload()) {
                                    changeProgress("$it-${SyncModel.SYNC_WORKING_FORM_MEDIA}")
                                } else {
                                    changeProgress("$it-${SyncModel.SYNC_WORKING_FORM_MEDIA_MAX}")
                                }
                            }
                        }
                    }
            }
        }
    }

    private fun insertLastSyncDate(syncStep: String?) {
        // The timestamp is taken when this is called, not when the write runs. syncStep must be
        // non-null.
        val currentDateTime = AppUtils.getCurrentUtcDateTime()
        Executors.newSingleThreadExecutor().execute {
            appDatabase?.lastSyncDateDao()?.insert(LastSyncDate(syncStep!!, currentDateTime))
        }
    }

    private fun killService() {
        try {
            wakeLock?.let {
                // Releasing a lock that is not held would throw, so release only when held.
                if (it.isHeld) {
                    it.release()
                }
            }
            stopForeground(true)
            stopSelf()
        } catch (e: Exception) {
            UtilsFun.logDebug(
                "SyncService", ">>>>>>>killService>>>>>>>>>>>>>>>>>>>>>>>>" +
                        "Service stopped without being started: ${e.message}"
            )
        }
        // The service is marked stopped even if stopForeground or stopSelf threw.
        isServiceStarted = false
        setServiceState(this, ServiceState.STOPPED)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    @Throws(JSONException::class)
    private fun mergeBetweenWebAndAutoSavedVErsions(
        autoSavedJsonFormData: String,
        serverJsonFormData: String,
        id: String
    ) {
        // Inspection results and attachments are merged separately, then written back as one JSON
        // document under the form id.
        val autoSavedResults =
            getWKInspcetionResultModel(autoSavedJsonFormData)
        val serverResults =
            getWKInspcetionResultModel(serverJsonFormData)

        val mergeWKInspceiotnSeverAndAutoSaved =
            mergeWKInspceiotnSeverAndAutoSaved(autoSavedResults, serverResults)

        val mergeMainFormSection = mergeMainFormSection(autoSavedJsonFormData, serverJsonFormData)
        mergeResult(mergeWKInspceiotnSeverAndAutoSaved, mergeMainFormSection, id)
    }

    @Throws(JSONException::class)
    private fun mergeResult(
        mergeWKInspceiotnSeverAndAutoSaved: java.util.ArrayList<WatchKeepingInspectionResult>,
        autoSavedJsonFormData: String,
        id: String
    ) {

        // The base object is the auto-saved JSON with merged attachments, and its whole
        // inspection_results array is replaced by the merged list.
        val jsonObject = JSONObject(autoSavedJsonFormData)
        val jsonRes = run {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.setPrettyPrinting()
            // Null fields are written out, so their keys stay present in the stored JSON.
            gsonBuilder.serializeNulls()
            val gson = gsonBuilder.create()
            gson.toJson(mergeWKInspceiotnSeverAndAutoSaved)
        }

        jsonObject.put(
            "inspection_results",
            JSONArray(jsonRes)
        )
        AppUtils.logString(jsonObject.toString())
        // The id must be numeric, because toInt() throws on anything else.
        appDatabase?.workingFormDao()
            ?.updateWorkingFormJsonDatabyFormId(id.toInt(), jsonObject.toString())

    }

    // Server documents missing from the auto-saved list are added; auto-saved local copies
    // of the same file are replaced by the server document.
    private fun mergeFormMedia(
        autoSavedForm: ArrayList<FormDocument>,
        serverFormDocs: ArrayList<FormDocument>,
    ): ArrayList<FormDocument> {

        // The auto-saved list is changed in place and returned, so the caller's list holds the
        // merged result.
        for (itemDoc in serverFormDocs) {
            AppUtils.logObject(itemDoc)
            val findedServerItemDoc = autoSavedForm.find { resDoc1 ->
                resDoc1.id == itemDoc.id
            }

            val save = autoSavedForm.filter { resDoc1 ->
                resDoc1.id == itemDoc.id
            }

            // A server document whose id is already in the auto-saved list is skipped, so the
            // local entry wins.
            if (save.isEmpty()) {
                if (!itemDoc.original_filename.isNullOrEmpty()) {
                    // With no id match, local copies are matched by comparing the server
                    // original_filename with the file name taken from the local document URL. For
                    // example, a server doc with original_filename "a.jpg" replaces every local
                    // entry whose document URL ends in that file name.
                    val filter = autoSavedForm.filter { resDoc1 ->
                        (!resDoc1.document.isNullOrEmpty()) &&
                                itemDoc.original_filename ==
                                resDoc1.document?.let { InspectionResultDocumentUtils.getFileNamefromlocalUrl(it) }

                    }
                    if (filter.isNotEmpty()) {
                        autoSavedForm.apply {
                            removeAll(filter)

                            add(itemDoc)
                        }
                    } else autoSavedForm.add(itemDoc)
                } else autoSavedForm.add(itemDoc)

            }
        }
        for (j in autoSavedForm) {
            AppUtils.logObject(j)
        }
        return autoSavedForm
    }

    // Same merge as mergeFormMedia, for inspection result documents matched by documentId.
    private fun mergeMedia(
        autoSavedForm: ArrayList<InspectionResultDocument>,
        serverFormDocs: ArrayList<InspectionResultDocument>,
    ): ArrayList<InspectionResultDocument> {

        for (itemDoc in serverFormDocs) {
            AppUtils.logObject(itemDoc)
            val findedServerItemDoc = autoSavedForm.find { resDoc1 ->
                resDoc1.documentId == itemDoc.documentId
            }

            val save = autoSavedForm.filter { resDoc1 ->
                resDoc1.documentId == itemDoc.documentId
            }

            // With no documentId match, a local copy with the same file name is replaced by the
            // server document, as in mergeFormMedia.
            if (save.isEmpty()) {
                if (!itemDoc.original_filename.isNullOrEmpty()) {
                    val filter = autoSavedForm.filter { resDoc1 ->
                        (!resDoc1.document.isNullOrEmpty()) &&
                                itemDoc.original_filename ==
                                resDoc1.document?.let { InspectionResultDocumentUtils.getFileNamefromlocalUrl(it) }

                    }
                    if (filter.isNotEmpty()) {
                        autoSavedForm.apply {
                            removeAll(filter)
                            add(itemDoc)
                        }
                    } else autoSavedForm.add(itemDoc)
                } else autoSavedForm.add(itemDoc)

            }
        }
        for (j in autoSavedForm) {
            AppUtils.logObject(j)
        }
        return autoSavedForm
    }

    @Throws(JSONException::class)
    private fun mergeMainFormAttahcmentSection(
        autoSavedJsonFormData: String,
        serverJsonFormData: String
    ): String {

        val mergedDocuments = ArrayList<FormDocument>()
        val mainFormAttchaments = getMainFormAttchaments(autoSavedJsonFormData)
        val mainFormFormAttchaments = getMainFormAttchaments(serverJsonFormData)

        val mergeFormMedia = mergeFormMedia(mainFormAttchaments, mainFormFormAttchaments)
        mergedDocuments.addAll(mergeFormMedia)

        // Comments are merged apart from documents, with the auto-saved comment passed first.
        val mainFormAttchamentCommnet = getFormAttchmanetCommnet(autoSavedJsonFormData)
        val serverMainFormAttchamentCommnet = getFormAttchmanetCommnet(serverJsonFormData)
        val mergeComments = mergeComments(
            autoSavedComment = mainFormAttchamentCommnet,
            serverCommnet = serverMainFormAttchamentCommnet
        )
        val formMergedAttachmnetSectionJsonObject =
            formMergedAttachmnetSectionJsonObject(
                autoSavedJsonFormData,
                mergedFormDocments = mergedDocuments,
                mergeComments
                )
        return formMergedAttachmnetSectionJsonObject

    }

    @Throws(JSONException::class)
    private fun mergeMainFormSection(autoSavedJsonFormData: String, serverJsonFormData: String): String {

        // The main form section currently merges only attachments and comments.
        return mergeMainFormAttahcmentSection(autoSavedJsonFormData, serverJsonFormData)

    }

}
