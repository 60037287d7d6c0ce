package com.elrato.android.sync.services

import android.app.NotificationManager
import android.app.Service
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.database.AppDatabase
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import java.util.concurrent.Executors

/**
 * pushing all synceble data to cloud when app is online depending on data types
 */
class SyncService : Service() {
    private val notificationId = 0
    private var notificationManager: NotificationManager? = null
    private var currentPercentage: Int? = null
    private var offset: Int? = null
    private var appDatabase: AppDatabase? = null



    /**
     * Handles one rejected task per call, read at the current offset. When none are left, this
     * sync type is marked synced and progress moves on. Any exception, including a null offset,
     * ends in the retry notification.
     */
    private fun rejectTask(currentSyncModel: SyncModel) {
        try {
            var tasks: List<TaskItem>? = null
            val taskDao = appDatabase?.taskDao()
            taskDao?.let { appDatabase?.let {  tasks = taskDao.getAllTasksByStatus("Rejected",offset!!) } }
            if (tasks?.size == 0) {
                currentSyncModel.isSynced = true
                changeProgress(currentSyncModel.type)
                return
            }
            rejectTask(currentSyncModel, tasks?.get(0))
        } catch (e: Exception) {
            AppUtils.logException(e)
            showRetryNotifcation()
        }
    }

    /**
     * Documents are matched by name only. A local reading document counts as a duplicate if any
     * reading in any remote coordinate holds that name.
     */
    private fun removeDublicateAttahcments(localpiplione: PiplineInpsectionResult?, piplineInpsectionResult: PiplineInpsectionResult?): PiplineInpsectionResult? {
        // pipline has document if document name matches local document then duplicate
        val duplicateDocuments:MutableList<InspectionResultDocument> = mutableListOf()
        // check if same documet appeared on piplineInspeciotnresult
        localpiplione?.documents?.forEach { localDocument->
            if( piplineInpsectionResult?.documents?.filter {localDocument.name.equals(it.name)}?.size!! > 0
            ) {
                duplicateDocuments.add(localDocument)
            }
        }
        localpiplione?.documents?.removeAll(duplicateDocuments)
        // Emptied so that top-level matches are not applied to reading documents.
        duplicateDocuments?.clear()
        localpiplione?.coordinates?.forEach { coordinate ->
            coordinate?.readings?.forEach { reading ->
                reading?.documents?.forEach {  readingDocment->
            // check if same documet appeared on PiplineInspeciotnresult
                    piplineInpsectionResult?.coordinates?.forEach { coordinate->
                        coordinate.readings?.forEach { reading ->
                            if (reading.documents?.filter{ it.name?.equals(readingDocment.name)!! }?.size!! > 0) {
                            duplicateDocuments.add(readingDocment)
                            }

                        }
                    }


                }
                // Duplicates are removed only after the loop over this reading's documents, since
                // removing during forEach would throw ConcurrentModificationException.
                reading.documents!!.removeAll(duplicateDocuments)



            }
        }
        return localpiplione
    }



    private fun retryService() {
        if (UtilsFun.isOnline()) {
            UtilsFun.setTracking(true)
            if (notificationManager != null) {
                notificationManager!!.notify(
                    notificationId,
                    getProgressNotification(currentPercentage!!)
                )
            }
            // The sync runs off the main thread, one job at a time.
            val threadPoolExecutor = Executors.newSingleThreadExecutor()
            threadPoolExecutor.execute {
                syncData()
            }
        } else {
            // When offline, the retry notification is shown instead of starting a sync.
            showRetryNotifcation()
        }
    }
}
