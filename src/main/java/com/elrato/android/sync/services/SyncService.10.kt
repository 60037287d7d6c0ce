package com.elrato.android.sync.services

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import app.download.AssetPipingViewHolder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.cyvatra.LocationIdsObject
import com.elrato.android.database.AppDatabase
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.sync.receivers.RetryReceiver
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.SessionKeys
import com.elrato.android.utils.UtilsFun
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.Executors

class SyncService : Service() {

    /**
     * start and limit page the request only when the step uses withLoadMore; offset is used only
     * by the edited-documents query.
     */
    private var limit: Int? = null
    private var start: Int? = null
    private var offset: Int? = null

    private var appDatabase: AppDatabase? = null;

    /**
     * Keyed by sync type, so handlers can find their step with get(syncStep). LinkedHashMap keeps
     * the steps in insertion order.
     */
    private var syncModels: LinkedHashMap<String, SyncModel>? = null
    /**
     * While set, every step's last-sync stamp is dropped, so each step does a full fetch.
     */
    private var supProjectChanged: Boolean = false
    /**
     * Consumed by the next docRegister fetch, which then does one full fetch and clears the flag.
     */
    private var ReisteictedRoute: Boolean = false

    private val notificationChannelId: String

    /**
     * Sends only the first edited document per call. An empty result marks this step synced and
     * advances progress instead.
     */
    private fun editInspectionResultDocument(currentSyncModel: SyncModel) {
        try {
            val isDocumentsEdited =
                appDatabase?.inspectionResultDocumentDao()?.getDocumentsBySyncStatus("Edited", offset!!)
            if (isDocumentsEdited?.size == 0) {
                currentSyncModel.synced = true;
                changeProgress(currentSyncModel.type)
                return
            }
            callEditInspectionResultDocument(currentSyncModel, isDocumentsEdited?.get(0))

        } catch (e: Exception) {
            // This also catches a null offset, because offset!! throws and the exception lands
            // here.
            AppUtils.logException(e)
            showRetryNotifcation()
            return
        }

    }

    private fun fetchData(currentSyncModel: SyncModel) {
        var response: Response<GlobalResponse<Any>>
        try {
            val application = this.application
            val restService = AppUtils.createRestService(this, (application as App), true, true)

            var lastSyncRow = appDatabase?.lastSyncDateDao()?.getLastSyncStep(currentSyncModel.type)
            // These steps always ignore the stored stamp, so they are always fetched in full.
            if (currentSyncModel.type == "user-data" || currentSyncModel.type == "master-data" || this.supProjectChanged || currentSyncModel.type == "cyvaTra-wk-route") {
                lastSyncRow = null
            }

            // The flag is cleared before the request, so a failed request does not repeat the full
            // fetch.
            if (currentSyncModel.type == "docRegister" && ReisteictedRoute) {
                this.ReisteictedRoute = false
                lastSyncRow = null
            }
            // Only the first checklist-item sync after an update skips the stored stamp, and the
            // session flag is turned off right away.
            if (currentSyncModel.type == "cyvaTra-wk-checklist-item") {
                if (SessionKeys.isFirstTimeAfterUpdate(this.applicationContext)) {
                    SessionKeys.saveFirstTimeAfterUpdate(this.applicationContext, false)
                    lastSyncRow = null
                }
            }
            // True when there is no usable stamp, meaning this is a full fetch. It is passed to
            // the asset-register and working-forms handlers as their insert flag.
            val callSyncFTKey: Boolean = lastSyncRow.isNullOrEmpty()


            // Category-specific form steps are fetched from the shared forms endpoints
            val type = when {
                // For example, "forms-ccm" and "forms-wk" both request "forms".
                // "working-forms-pipline" is not listed, so it keeps its own type and takes the
                // branch below.
                currentSyncModel.type == "forms-cc" || currentSyncModel.type == "forms-se" || currentSyncModel.type == "forms-misc" || currentSyncModel.type == "forms-ccm" || currentSyncModel.type == "forms-pipline" || currentSyncModel.type == "forms-wk" -> "forms"
                currentSyncModel.type == "working-forms-cc" || currentSyncModel.type == "working-forms-se" || currentSyncModel.type == "working-forms-misc" || currentSyncModel.type == "working-forms-ccm" || currentSyncModel.type == "working-forms-wk" -> "working-forms"
                else -> currentSyncModel.type
            }


            if (type == "working-forms-pipline") {
                // Spaces in the stored stamp are sent as '+'. With no stamp, null is passed and
                // the whole set is requested.
                val pipelineCall = if (currentSyncModel.withLoadMore) {
                    restService.syncPiplineLanneRio(currentSyncModel.id,
                        "working-forms",
                        start,
                        limit,
                        lastSyncRow?.replace(" ", "+", true))
                } else {
                    restService.syncPiplineLanneRio(currentSyncModel.id,
                        "working-forms",
                        null,
                        null,
                        lastSyncRow?.replace(" ", "+", true))
                }
                // execute() is a synchronous Retrofit call, so this method must run off the main
                // thread.
                val pipelineResponse = pipelineCall.execute()

                try {
                    if (!pipelineResponse.isSuccessful) {
                        showRetryNotifcation()
                        return
                    }
                    if (currentSyncModel.type == "working-forms-pipline") {
                        handleLanneRioDataForPiplLine(pipelineResponse,
                            currentSyncModel.type,
                            currentSyncModel.id,
                            callSyncFTKey)
                    }
                } catch (exception: Exception) {
                    UtilsFun.logDebug("pipline_firsttask",
                        "fetchData  catch $exception  asset rgister type:${currentSyncModel.type} ")
                    AppUtils.logException(exception)
                    showRetryNotifcation()
                }
                // The pipeline step returns here whatever the outcome, so it never reaches the
                // generic sync call.
                return
            }

            if (currentSyncModel.type == "activities-upcoming" || currentSyncModel.type == "activities-history" || currentSyncModel.type == "activities-overdue") {
            }

            val call: Call<GlobalResponse<Any>>
            // withLoadMore sends start and limit to page the results; otherwise both are null and
            // the server decides the size.
            call = if (currentSyncModel.withLoadMore) {
                restService.sync(currentSyncModel.id,
                    type,
                    start,
                    limit,
                    lastSyncRow?.replace(" ", "+", true))
            } else {
                restService.sync(currentSyncModel.id,
                    type,
                    null,
                    null,
                    lastSyncRow?.replace(" ", "+", true))
            }

            response = call.execute()

            // If the service was stopped during the blocking call, the response is dropped. No
            // progress change and no notification are shown.
            if (getServiceState(this) == ServiceState.STOPPED) return

            try {
                // On an HTTP error the step is not marked synced, so a retry fetches it again.
                if (!response.isSuccessful) {
                    showRetryNotifcation()
                    return
                }

                // Each type goes to exactly one handler. A type that matches no branch is fetched,
                // but nothing here marks it synced.
                if (currentSyncModel.type == "user-data") {
                    handleUserData(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "cyvaTra-cc" ||
                    currentSyncModel.type == "cyvaTra-cc-piping" ||
                    currentSyncModel.type == "cyvaTra-cc-features" ||
                    currentSyncModel.type == "cyvaTra-se" ||
                    currentSyncModel.type == "cyvaTra-se-features" ||
                    currentSyncModel.type == "cyvaTra-misc" ||
                    currentSyncModel.type == "cyvaTra-ccm-chemical" ||
                    currentSyncModel.type == "cyvaTra-ccm-cathodic" ||
                    currentSyncModel.type == "cyvaTra-ccm-coupon" ||
                    currentSyncModel.type == "cyvaTra-ccm-production" ||
                    currentSyncModel.type == "cyvaTra-ccm-sampling" ||
                    currentSyncModel.type == "cyvaTra-pipeline" ||
                    currentSyncModel.type == "cyvaTra-wk-route" ||
                    currentSyncModel.type == "cyvaTra-wk-feature" ||
                    currentSyncModel.type == "cyvaTra-wk-equipment" ||
                    currentSyncModel.type == "cyvaTra-wk-checklist" ||
                    currentSyncModel.type == "cyvaTra-wk-checklist-item"
                ) {
                    handleCyvaTraData(response,
                        currentSyncModel.type,
                        currentSyncModel.id,
                        callSyncFTKey)
                } else if (currentSyncModel.type == "master-data") {
                    handleMasterData(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "ccm-locations") {
                    handleCCMLocations(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "ccm-activities") {
                    handleCCMActivities(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "ccm-activity-locations") {
                    handleActivityLocations(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "ccm-addcolumns") {
                    handleCCMAddColumn(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "misc-group") {
                    handleMiscGroup(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "docRegister") {
                    handleAlleVoData(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "activities-upcoming" || currentSyncModel.type == "activities-history" || currentSyncModel.type == "activities-overdue") {
                    handleTaskData(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "forms-cc" || currentSyncModel.type == "forms-se" || currentSyncModel.type == "forms-misc" || currentSyncModel.type == "forms-ccm" || currentSyncModel.type == "forms-pipline" || currentSyncModel.type == "forms-wk") {
                    handleRalneRixData(response, currentSyncModel.type, currentSyncModel.id)
                } else if (currentSyncModel.type == "working-forms-cc" || currentSyncModel.type == "working-forms-se" || currentSyncModel.type == "working-forms-misc" || currentSyncModel.type == "working-forms-ccm" || currentSyncModel.type == "working-forms-wk") {
                    handleLanneRioData(response,
                        currentSyncModel.type,
                        currentSyncModel.id,
                        callSyncFTKey)
                } else if (currentSyncModel.type == "dynamic-form-skeleton") {
                    handleDynamicFormSkeletonData(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "pipeline-specification") {
                    handleDynamicAdavancedFieldsPipelines(response, currentSyncModel.type)
                }
            } catch (exception: Exception) {
                // Catches failures inside the handlers. The outer catch covers service creation
                // and the network call; both show the retry notification.
                UtilsFun.logDebug("pipline_firsttask",
                    "fetchData  catch $exception  asset rgister type:${currentSyncModel.type} ")
                AppUtils.logException(exception)
                showRetryNotifcation()
            }


        } catch (exception: Exception) {
            UtilsFun.logDebug("pipline_firsttask",
                "fetchData  catch finl one $exception  asset rgister type:${currentSyncModel.type} ")
            AppUtils.logException(exception)
            showRetryNotifcation()
        }


    }

    /**
     * Reads only the "inspection_results" array. Any parse failure returns an empty list instead
     * of throwing.
     */
    private fun getWKInspcetionResultModel(autoSavedJsonFormData: String): ArrayList<WatchKeepingInspectionResult> {

        return try {
            val jsonObj = JSONObject(autoSavedJsonFormData)
            val resultsJsonArray = jsonObj.getJSONArray("inspection_results")
            val type = object : TypeToken<ArrayList<WatchKeepingInspectionResult>>() {}.type
            val gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()
            gson.fromJson<ArrayList<WatchKeepingInspectionResult>>(resultsJsonArray.toString(),
                type) as ArrayList<WatchKeepingInspectionResult>

        } catch (e: java.lang.Exception) {
            UtilsFun.logDebug("jsondynaSent",
                "getWKInspcetionResultModel: catch model ${e.cause} ${e.message}")
            ArrayList<WatchKeepingInspectionResult>()
        }

    }

    /**
     * Replaces the whole "attachments" object with the merged notes and documents. Returns an
     * empty string on any parse failure.
     */
    private fun formMergedAttachmnetSectionJsonObject(
        autoSavedJsonFormData: String,
        mergedFormDocments: ArrayList<FormDocument>,
        mergedAttahcmentComment: String,
    ): String {
        return try {

            val gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()
            val attachmentObj = JSONObject()
            attachmentObj.put("additional_notes", mergedAttahcmentComment)
            attachmentObj.put("documents", JSONArray(gson.toJson(mergedFormDocments)))
            val jsonObject = JSONObject(autoSavedJsonFormData)
            jsonObject.put("attachments", attachmentObj)
            jsonObject.toString()

        } catch (e: java.lang.Exception) {
            UtilsFun.logDebug("jsondynaSent",
                "formMergedAttachmnetSectionJsonObject: ${e.cause} ${e.message}")
            ""
        }

    }

    /**
     * Unlike the helpers above, this throws a JSONException if "attachments" or "additional_notes"
     * is missing.
     */
    private fun getFormAttchmanetCommnet(autoSavedJsonFormData: String): String {

        val jsonObject = JSONObject(autoSavedJsonFormData)
        val attachmentJsonObj = jsonObject.getJSONObject("attachments")
        val additional_notes = attachmentJsonObj.getString("additional_notes")
        return additional_notes


    }

    /**
     * Parsing runs on the caller's thread; only the insert goes to the executor. The step is
     * marked synced, its date stored and progress advanced without waiting for the insert to
     * finish.
     */
    private fun handleActivityLocations(
        response: Response<GlobalResponse<Any>>?,
        syncStep: String,
    ) {
        val gson = Gson()
        val data = gson.toJsonTree(response?.body()?.data)
        val type = TypeToken.getParameterized(MutableList::class.java, LocationIdsObject::class.java).type
        val activities = Gson().fromJson<List<LocationIdsObject>>(data, type)
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            appDatabase?.locationIdsObjectDao()?.insertList(activities)
        }
        syncModels?.get(syncStep)?.synced = true
        insertLastSyncDate(syncStep)
        changeProgress("ccm-activity-locations")
    }

    /**
     * Returns at once. Parsing and saving both run on a new single-thread executor, so nothing
     * here marks the step synced.
     */
    private fun handleCyvaTraData(
        response: Response<GlobalResponse<Any>>,
        syncStep: String,
        assetCategoryId: String,
        shouldInsertList: Boolean,
    ) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            saveAssetRegisters(response, syncStep, assetCategoryId, shouldInsertList)
        }
    }

    /**
     * Same order as handleActivityLocations: the synced flag and sync date are set before the
     * background insert completes.
     */
    private fun handleCCMActivities(
        response: Response<GlobalResponse<Any>>?,
        syncStep: String,
    ) {
        val gson = Gson()
        val data = gson.toJsonTree(response?.body()?.data)
        val type = TypeToken.getParameterized(MutableList::class.java, CCMActivity::class.java).type
        val activities = Gson().fromJson<List<CCMActivity>>(data, type)
        val executor = Executors.newSingleThreadExecutor()
        executor.execute { appDatabase?.ccmActivityDao()?.insertList(activities) }
        syncModels?.get(syncStep)?.synced = true
        insertLastSyncDate(syncStep)
        changeProgress("ccm-activities")
    }

    /**
     * progress is out of a maximum of 100, so for example 40 shows the bar 40% full.
     */
    private fun getProgressNotification(progress: Int): Notification {
        val sdk = Build.VERSION.SDK_INT
        val notificationBuilder = if (sdk >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26 (O), so the channel is created first
            // and the builder is bound to notificationChannelId.
            AssetPipingViewHolder.createNotificationChannel()
            app.download.AppUtils.createChannelBuilder(this, notificationChannelId)
        } else {
            Notification.Builder(this)
        }
        // FOREGROUND_SERVICE_IMMEDIATE asks the system to show this notification immediately
        // rather than deferring it.
        if (sdk >= 33) {
            notificationBuilder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
        }

        return notificationBuilder.setContentTitle("Syncing")
            .setContentText("Syncing service running")
            .setProgress(100, progress, false)
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setColor(ContextCompat.getColor(this, com.elrato.android.R.color.colorPrimary))
            .setCategory(Notification.CATEGORY_PROGRESS)
            .build()

    }

    private fun getFinishedNotification(): Notification {
        val notificationBuilder: Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AssetPipingViewHolder.createNotificationChannel()
            notificationBuilder =
                app.download.AppUtils.createChannelBuilder(this, notificationChannelId)
        } else {
            notificationBuilder = Notification.Builder(this)
        }
        return notificationBuilder
            .setContentTitle("Sync")
            .setContentText("Data successfully synchronized")
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setColor(ContextCompat.getColor(this, com.elrato.android.R.color.colorPrimary))
            .setPriority(Notification.PRIORITY_HIGH)
            .build()

    }

    private fun getErrorNotification(
        itemName: String,
        action: String,
        section: String,
    ): Notification {
        val notificationBuilder: Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AssetPipingViewHolder.createNotificationChannel()
            notificationBuilder =
                app.download.AppUtils.createChannelBuilder(this, notificationChannelId)
        } else {
            notificationBuilder = Notification.Builder(this)
        }
        // Any action other than create, delete or reject reads as "updated". For example, "update"
        // gives "updated".
        var status = "updated"
        when (action) {
            "create" -> {
                status = "created"
            }
            "delete" -> {
                status = "deleted"
            }
            "reject" -> {
                status = "rejected"
            }
        }

        val text = getString(R.string.model_updation_error_notification)
        val name = "$section: $itemName"

        // Replacements ignore case. For action "delete", section "Forms" and item "A1": XXX
        // becomes "deleted", YYY becomes "Forms: A1" and ZZZ becomes "delete".
        val finalText = text.replace("XXX", status, true)
            .replace("YYY", name, true)
            .replace("ZZZ", action, true)

        val noti = notificationBuilder
            .setContentTitle("Sync Error")
            .setStyle(Notification.BigTextStyle()
                .bigText(finalText))
            .setContentText(finalText)
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setColor(ContextCompat.getColor(this, com.elrato.android.R.color.colorPrimary))
            .setPriority(Notification.PRIORITY_HIGH)
            .build()
        return noti
    }

    private fun getRetryNotification(): Notification {
        val resultIntent = Intent(this, RetryReceiver::class.java)
        // A fixed request code of 1 with the same intent means every retry notification reuses one
        // PendingIntent. FLAG_IMMUTABLE sets the mutability that newer Android versions require.
        val resultPendingIntent =
            PendingIntent.getBroadcast(this, 1, resultIntent, PendingIntent.FLAG_IMMUTABLE)
        // The plain builder is used only below O; from O on it is replaced by a channel-bound
        // builder.
        var notf =
            Notification.Builder(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AssetPipingViewHolder.createNotificationChannel()
            notf = app.download.AppUtils.createChannelBuilder(this, notificationChannelId)
        }
        val actionRetry =
            Notification.Action.Builder(0, "Retry", resultPendingIntent)
                .build()

        return notf
            .setContentTitle("Sync Error")
            .setContentText("An error occurred while synchronizing your data")
            .addAction(actionRetry)
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setColor(ContextCompat.getColor(this, com.elrato.android.R.color.colorPrimary))
            .setPriority(Notification.PRIORITY_HIGH)
            .build()

    }

    /**
     * Only delegates to syncData.
     */
    private fun getSyncModelsAndSync() {
        this.syncData()
    }
}
