package com.elrato.android.sync.services

import app.cyvatra.CyvaTraCCRepository
import app.cyvatra.CyvaTraCCSync
import app.cyvatra.CyvaTraChemicalSync
import app.cyvatra.CyvaTraSyncManager
import app.cyvatra.CouponSyncRepository
import app.cyvatra.DocumentSync
import tasks.TaskSyncManager

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.graphics.Color
import android.os.Build

import com.elrato.android.common.models.LastSyncDate
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.database.AppDatabase
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.sync.events.ProgressEvent
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import java.util.concurrent.Executors

import org.greenrobot.eventbus.EventBus

class SyncService : Service() {
    private var notificationManager: NotificationManager? = null

    private val notificationChannelId = BuildConfig.APPLICATION_ID + ".notification_channel"
    private val notificationChannelName = BuildConfig.APPLICATION_ID
    private val notificationChannelDescription = "Sync data notification"
    private val notificationId = 0

    private var syncModels: LinkedHashMap<String, SyncModel>? = null

    /**
     * This holds the last computed percentage, so a recreated notification shows the same
     * progress.
     */
    private var currentPercentage: Int? = null

    private var offset: Int? = null

    private var appDatabase: AppDatabase? = null

    private var modelsSize = 0

    private fun changeProgress(syncStep: String) {
        val modelsSize = syncModels?.size
        val index = syncModels?.get(syncStep)?.index
        var percentage: Int? = null

        if (modelsSize != null && index != null) {
            // Integer division rounds down. For step index 3 of 8 models this gives 300 / 8 = 37,
            // and the last index never reaches 100.
            percentage = index * 100 / modelsSize
        }

        if (percentage != null) currentPercentage = percentage

        if (percentage != null) {
            // Posting with the same notificationId replaces the previous progress notification
            // instead of adding a new one.
            notificationManager?.notify(
                notificationId,
                getProgressNotification(percentage)
            )
        }

        if (percentage != null) {
            EventBus.getDefault().post(ProgressEvent(currentPercentage as Int,syncStep))
        }
        // The paging offset resets before the next step so that step starts from its first page.
        offset = 0
        // This compares against the field this.modelsSize, not the local map size above. When the
        // step is not in the map, the index is null, the test is false and syncData() runs again.
        if (syncModels?.get(syncStep)?.index == this.modelsSize - 1) {
            AppUtils.startSyncService(this, Actions.STOP)
            AppUtils.postEvent()
        } else {
            // Each finished step chains straight into the next syncData() call. The service stops
            // only after the last index.
            syncData()
        }
    }

    private fun changeProgressWithLoadMore(syncStep: String,loadMoreDone:Boolean) {
        val modelsSize = syncModels?.values?.size
        val index = syncModels?.get(syncStep)?.index
        var percentage: Int? = null

        if (modelsSize != null && index != null) {
            percentage = index * 100 / modelsSize
        }

        if (percentage != null) currentPercentage = percentage

        if (percentage != null) {
            notificationManager?.notify(
                notificationId,
                getProgressNotification(percentage)
            )
        }

        if (percentage != null) {
            EventBus.getDefault().post(ProgressEvent(currentPercentage as Int,syncStep))
        }
        offset = 0
        // The service stops only when the last step has also finished loading more pages.
        // Otherwise syncData() runs again.
        if (syncModels?.get(syncStep)?.index == this.modelsSize - 1 && loadMoreDone) {
            AppUtils.startSyncService(this, Actions.STOP)
            AppUtils.postEvent()
        } else {
            syncData()
        }
    }


    // Removes the documents that are unchanged compared with the same position in the old result
    private fun chechAndRemoveSameAttahcmnts(inspectionPileineResultModifyed: PiplineInpsectionResult?,inspectionPileineResultOld:PiplineInpsectionResult?) : PiplineInpsectionResult{
        inspectionPileineResultModifyed?.coordinates?.forEachIndexed { index, coordinate ->
            coordinate?.readings?.forEachIndexed { indexReading, reading ->
                val list = arrayListOf<InspectionResultDocument>()
                reading?.documents?.forEachIndexed { imageIndex, inspectionResultDocument ->
                    try {
                        // Documents are matched only by position. When the old result has fewer
                        // coordinates, readings or documents, get() throws, the exception is
                        // swallowed and the document is kept.
                        val item =inspectionPileineResultOld?.coordinates?.get(index)?.readings?.get(indexReading)?.documents?.get(imageIndex)
                        if (item?.syncStatus==inspectionResultDocument?.syncStatus && item?.name==inspectionResultDocument?.name && item?.document==inspectionResultDocument?.document && item?.description==inspectionResultDocument?.description){
                            list.add(inspectionResultDocument)
                        }
                    }  catch (ex: Exception){
                    }
                }
                // Matches are collected first and removed after the loop, because removing from
                // the list while forEachIndexed walks it would break the iteration.
                reading?.documents?.removeAll(list)
            }
        }
        // A null modified result throws here, even though the parameter is nullable.
        return inspectionPileineResultModifyed!!

    }


    // Starts the sync when no step was recorded, the recorded one expired or tracking is on; otherwise stops the service
    @SuppressLint("NewApi")
    private fun checkForDelay() {
        // The database reads and writes run on a background thread, not on the caller's thread.
        Executors.newSingleThreadExecutor().execute {
            val syncStep = appDatabase?.lastSyncDateDao()!!.getLastSyncStep(UtilsFun.timestampKey)
            // A missing or empty stored step counts as a first run, so the sync starts without a
            // delay check.
            if (syncStep == null || syncStep == ""){
                initService()
                EventBus.getDefault().post(ProgressEvent(0,""))
                // The current UTC time in milliseconds is stored under timestampKey, so the next
                // expiry check measures from this start.
                appDatabase?.lastSyncDateDao()!!.insert(LastSyncDate(UtilsFun.timestampKey,UtilsFun.getUtcTimeMillis().toString()))
                return@execute
            }
            else if(UtilsFun.isTimeStampExpired(syncStep) || UtilsFun.isTracking){
                initService()
                EventBus.getDefault().post(ProgressEvent(0,""))
                // The tracking flag is cleared so it forces only one sync, not every later call.
                UtilsFun.tracking = false
                appDatabase?.lastSyncDateDao()!!.insert(LastSyncDate(UtilsFun.timestampKey,UtilsFun.getUtcTimeMillis().toString()))
                return@execute
            }
            else {
                // A recent timestamp and no tracking request mean no sync. The service stops.
                stopService()
                return@execute
            }
        }
    }


    private fun createNotification(): Notification {
        notificationManager =
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // In Android API 26 and above we need notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when it does not exist yet, so repeated calls keep its
            // settings.
            if (notificationManager!!.getNotificationChannel(notificationChannelId) == null) {
                val channel =
                    NotificationChannel(
                        notificationChannelId,
                        notificationChannelName,
                        NotificationManager.IMPORTANCE_LOW
                    )
                channel.description = notificationChannelDescription
                channel.enableLights(true)
                channel.lightColor = Color.RED
                channel.enableVibration(false)
                notificationManager!!.createNotificationChannel(channel)
            }
        }
        // Before any step has reported progress, the notification starts at 0%.
        return getProgressNotification(currentPercentage ?: 0)
    }

    private fun createAssetDocument(
        currentSyncModel: SyncModel,
        documentToCreate: Document?
    ) {
        DocumentSync.createDocument(this, documentToCreate,object : ResultCallback{
            override fun onSuccess(
                successMessage: String,
                inspectionResults: MutableList<WatchKeepingInspectionResult>
            ) {
                // The next step is handed to a new single-thread executor, so it runs off the
                // callback's thread.
                Executors.newSingleThreadExecutor().execute {
                    addDocument(currentSyncModel)
                }

            }

            // A failed create still moves on to addDocument, so one bad document does not stall
            // the sync. The user only sees an error message.
            override fun onFailure(failureMessage: String) {
                showErrorMessage(documentToCreate?.documentName, "create", "document")
                Executors.newSingleThreadExecutor().execute {
                    addDocument(currentSyncModel)
                }
            }
        })
    }

    private fun deleteAssetDocument(
        currentSyncModel: SyncModel,
        documentToDelete: Document?
    ) {
        DocumentSync.deleteDocument(this, documentToDelete,object : ResultCallback{
            override fun onSuccess(
                successMessage: String,
                inspectionResults: MutableList<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                    deleteDocument(currentSyncModel)
                }

            }

            // Failure continues the chain the same way success does, after the error message is
            // shown.
            override fun onFailure(failureMessage: String) {
                showErrorMessage(documentToDelete?.documentName, "delete", "document")
                Executors.newSingleThreadExecutor().execute {
                    deleteDocument(currentSyncModel)
                }
            }
        })
    }

    private fun deleteCyvaTraCC(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraCC?
    ) {
        CyvaTraCCRepository.deleteCyvaTra(this, cyvaTraToDelete,object : ResultCallback{
            override fun onSuccess(
                successMessage: String,
                inspectionResults: MutableList<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                   deleteData(currentSyncModel)
                }

            }

            // Both outcomes call deleteData, so the delete queue keeps moving whether or not the
            // server call succeeded.
            override fun onFailure(failureMessage: String) {
                showErrorMessage(cyvaTraToDelete?.assetTagName, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    private fun deleteCyvaTraCCFeature(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraCCFeatures?
    ) {
        CyvaTraCCSync.deleteFeature(this, cyvaTraToDelete,object : ResultCallback{
            override fun onSuccess(
                successMessage: String,
                inspectionResults: MutableList<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                   deleteData(currentSyncModel)
                }

            }

            override fun onFailure(failureMessage: String) {
                // The feature id is shown in the error because this model has no location
                // description.
                showErrorMessage(cyvaTraToDelete?.featureId, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    private fun deleteCyvaTraCCMCathodic(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraCCMCathodic?
    ) {
        CyvaTraSyncManager.deleteCathodic(this, cyvaTraToDelete,object : ResultCallback{
            override fun onSuccess(
                successMessage: String,
                inspectionResults: MutableList<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }

            }

            override fun onFailure(failureMessage: String) {
                showErrorMessage(cyvaTraToDelete?.locationDescription, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    private fun deleteCyvaTraCCMChemical(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraCCMChemical?
    ) {
        CyvaTraChemicalSync.deleteChemical(this, cyvaTraToDelete,object : ResultCallback{
            override fun onSuccess(
                successMessage: String,
                inspectionResults: MutableList<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }

            }

            override fun onFailure(failureMessage: String) {
                showErrorMessage(cyvaTraToDelete?.locationDescription, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    private fun deleteCyvaTraCCMCoupon(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraCCMCoupon?
    ) {
        CouponSyncRepository.deleteCoupon(this, cyvaTraToDelete,object : ResultCallback{
            override fun onSuccess(
                successMessage: String,
                inspectionResults: MutableList<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }

            }

            override fun onFailure(failureMessage: String) {
                showErrorMessage(cyvaTraToDelete?.locationDescription, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    private fun createTask(
        currentSyncModel: SyncModel,
        tasktoAdd: TaskItem
    ) {
        // CreateTaskCallback gets the sync model so it can continue the chain after the task call
        // returns.
        TaskSyncManager.createTask(this, tasktoAdd,
            CreateTaskCallback(tasktoAdd,this,currentSyncModel)
        )
    }

}
