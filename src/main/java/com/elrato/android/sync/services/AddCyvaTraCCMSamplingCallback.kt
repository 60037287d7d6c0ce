/*
 * Finishes the sync step for a newly created CCM sampling asset and then moves the sync on. On
 * success, a background task deletes the local record, re-keys its documents and its working-form
 * sampling ids from the local id to the server asset id, and calls addData. On failure, it shows
 * an error and still calls addData.
 */
package com.elrato.android.sync.services

import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import java.util.concurrent.Executors

class AddCyvaTraCCMSamplingCallback(
    private val cyvaTraToAdd: CyvaTraCCMSampling?,
    private val syncService: SyncService,
    private val currentSyncModel: SyncModel
) : ResultCallback {
    override fun onSuccess(
        assetId: String?,
        watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
    ) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(Runnable {
            if (cyvaTraToAdd != null) {
                val assetDao = syncService.appDatabase?.cyvaTraCCDao()
                assetDao?.deleteCyvaTraCCMSampling(cyvaTraToAdd)
            }
            syncService.updateDocumentsAssetId(syncService,cyvaTraToAdd?.id.toString(),assetId,"cyvaTra-ccm-sampling")
            // Working forms that refer to this sampling by its local id are moved to the server id
            // under the "ccm" type.
            syncService.updateWorkingFormSamplingIds(cyvaTraToAdd?.id.toString(),assetId, "ccm")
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
