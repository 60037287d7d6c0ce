/*
 * Handles the server's answer to a task-create request. In both branches it then calls addTask
 * with the same sync model on a new single-thread executor. shutdown still lets the queued work
 * finish.
 */
package com.elrato.android.sync.services

import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import java.util.concurrent.Executors

internal class CreateTaskResultCallback(
        private val taskToAdd: TaskItem?,
        private val syncService: SyncService,
        private val currentSyncModel: SyncModel
) : ResultCallback {

    override fun onFailure(msg: String?) {
        // The failure is reported with the task's activity name before addTask is still called.
        syncService.showErrorMessage(taskToAdd?.activityName, ACTION_ADD, SECTION_TASK)
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            syncService.addTask(currentSyncModel)
        }
        executor.shutdown()
    }

    override fun onSuccess(id: String?,watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            // On success the local task row is deleted, and its documents are re-pointed from the
            // local id to the server id. A null task skips the delete and passes the string "null"
            // as the old id.
            taskToAdd?.let {
                syncService.appDatabase?.taskDao()?.delete(it)
            }
            syncService.updateDocumentsAssetId(syncService, taskToAdd?.id.toString(), id, "activity")
            syncService.addTask(currentSyncModel)
        }
        executor.shutdown()
    }
}
