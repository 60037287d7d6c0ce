/*
 * Finishes the sync step for a newly created CCM production asset and then moves the sync on. On
 * success, a single-thread executor deletes the local record, re-keys its documents from the local
 * id to the server asset id, and calls addData with the same sync model. On failure, it shows an
 * error and still calls addData, so the sync continues either way.
 */
package com.elrato.android.sync.services

import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import java.util.concurrent.Executors

class AddCyvaTraCCMProductionCallback(
    private val cyvaTraToAdd: CyvaTraCCMProduction?,
    private val syncService: SyncService,
    private val currentSyncModel: SyncModel
) : ResultCallback {
    override fun onSuccess(
        assetId: String?,
        watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
    ) {
        // A new one-thread executor runs the database work off the calling thread. Calling
        // shutdown straight after execute lets the queued task finish and then frees the thread.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(Runnable {
            if (cyvaTraToAdd != null) {
                val assetDao = syncService.appDatabase?.cyvaTraCCDao()
                assetDao?.deleteCyvaTraCCMProduction(cyvaTraToAdd)
            }
            syncService.updateDocumentsAssetId(
                syncService,
                cyvaTraToAdd?.id.toString(),
                assetId,
                "cyvaTra-ccm-production"
            )
            syncService.addData(currentSyncModel)
        })
        executor.shutdown()
    }

    override fun onFailure(msg: String?) {
        syncService.showErrorMessage(cyvaTraToAdd?.locationDescription, "create", "asset")
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(Runnable {
            syncService.addData(currentSyncModel)
        })
        executor.shutdown()
    }
}
