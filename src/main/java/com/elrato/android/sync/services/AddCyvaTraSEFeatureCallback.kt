/*
 * Finishes the sync step for a newly created static-equipment feature. On success, a background
 * task deletes the local feature and moves its documents, its working-form features and its
 * component 1 ids from the local id to the server asset id, then calls addData with the same sync
 * model. On failure, it reports the feature by featureId and still calls addData, so the sync goes
 * on.
 */
package com.elrato.android.sync.services

import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import java.util.concurrent.Executors

class AddCyvaTraSEFeatureCallback(
    private val cyvaTraToAdd: CyvaTraSEFeatures?,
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
                // The local row is deleted before the id updates run.
                assetDao?.deleteCyvaTraSEFeature(cyvaTraToAdd)
            }
            syncService.updateDocumentsAssetId(
                syncService,
                cyvaTraToAdd?.id.toString(),
                assetId,
                "cyvaTra-se-features"
            )
            // Working-form features and component 1 ids use the type "staticEquipment", not the
            // "cyvaTra-se-features" tag used for documents.
            syncService.updateWorkingFormFeatures(
                cyvaTraToAdd?.id.toString(), assetId, "staticEquipment"
            )
            syncService.updateComponent1Id(
                cyvaTraToAdd?.id.toString(), assetId, "staticEquipment"
            )
            syncService.addData(currentSyncModel)
        })
        executor.shutdown()
    }

    override fun onFailure(msg: String?) {
        syncService.showErrorMessage(cyvaTraToAdd?.featureId, "create", "asset")
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(Runnable {
            syncService.addData(currentSyncModel)
        })
        executor.shutdown()
    }
}
