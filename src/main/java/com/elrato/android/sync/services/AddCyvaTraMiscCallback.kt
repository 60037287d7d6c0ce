/*
 * Finishes the sync step for a newly created misc asset, which receives both an asset id and a
 * project asset id. On success, a background task deletes the local record and re-keys documents,
 * tasks and working-form project asset ids to the server values, then calls addData. On failure,
 * it reports the asset by its tag name and still calls addData.
 */
package com.elrato.android.sync.services

import app.callbacks.AssetCallback
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.sync.config.SyncModel
import java.util.concurrent.Executors

class AddCyvaTraMiscCallback(
    private val cyvaTraToAdd: CyvaTraMisc?,
    private val syncService: SyncService,
    private val currentSyncModel: SyncModel
) : AssetCallback {
    override fun onSuccess(assetId: String?, projectAssetId: String?) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(Runnable {
            if (cyvaTraToAdd != null) {
                val assetDao = syncService.appDatabase?.cyvaTraCCDao()
                assetDao?.deleteCyvaTraMisc(cyvaTraToAdd)
            }
            syncService.updateDocumentsAssetId(
                syncService,
                cyvaTraToAdd?.id.toString(),
                assetId,
                "cyvaTra-misc"
            )
            // Tasks are matched by the local id and take both new ids, so that later working-form
            // updates and tasks point at the same server asset.
            syncService.updateTasksAssetId(
                cyvaTraToAdd?.id.toString(),
                assetId,
                projectAssetId, "misc"
            )

            // Working forms are matched by the old projectAssetId, not by the record id, and take
            // the server's projectAssetId.
            syncService.updateWorkingFormProjectAssetId(
                cyvaTraToAdd?.projectAssetId,
                projectAssetId,
                "misc"
            )

            syncService.updateWorkingFormProjectAssetIdsForMisc(
                cyvaTraToAdd?.projectAssetId,
                projectAssetId,
                "misc"
            )

            syncService.addData(currentSyncModel)
        })
        executor.shutdown()
    }

    override fun onFailure(msg: String?) {
        syncService.showErrorMessage(cyvaTraToAdd?.assetTagName, "create", "asset")
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(Runnable {
            syncService.addData(currentSyncModel)
        })
        executor.shutdown()
    }
}
