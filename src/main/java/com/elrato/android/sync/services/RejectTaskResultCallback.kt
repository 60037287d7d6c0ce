/*
 * Handles the server's answer to a task reject. Whether the request failed or succeeded, it then
 * calls rejectTask with the same sync model on a new single-thread executor.
 */
package com.elrato.android.sync.services

import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import java.util.concurrent.Executors

internal class RejectTaskResultCallback(
        private val taskToReject: TaskItem?,
        private val syncService: SyncService,
        private val currentSyncModel: SyncModel
) : ResultCallback {

    override fun onFailure(msg: String?) {
        // The failure is shown with the task's activity name before rejectTask is still called.
        syncService.showErrorMessage(taskToReject?.activityName, ACTION_REJECT, SECTION_TASK)
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            syncService.rejectTask(currentSyncModel)
        }
        executor.shutdown()
    }

    override fun onSuccess(id: String?,watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            // The status update and rejectTask run in order on one background thread, so the task
            // is marked "Synced" by its id first. A null task or a missing database skips the
            // update.
            taskToReject?.let {
                syncService.appDatabase?.taskDao()?.updateTaskStatus(it.id.toString(), "Synced")
            }
            syncService.rejectTask(currentSyncModel)
        }
        executor.shutdown()
    }
}
