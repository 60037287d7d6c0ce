/*
 * Handles the server's answer for a local watch-keeping feature sent as a new asset. Failure
 * reports the error under equipment_tag. Success removes the local feature and moves its documents
 * to the server id. Both end by running service.addData with the same sync model on a new
 * single-thread executor.
 */
package com.elrato.android.sync.services

import com.elrato.android.common.models.WKFeatures
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import java.util.concurrent.Executors

class AddCyvaTraWkFeatureCallback(private val cyvaTraToAdd: WKFeatures?,
                                        private val service: SyncService, private val currentSyncModel: SyncModel) : ResultCallback {

    override fun onFailure(msg: String) {
        service.showErrorMessage(cyvaTraToAdd?.equipment_tag, "create", "asset")
        val networkExecutor = Executors.newSingleThreadExecutor()
        networkExecutor.execute {
            service.addData(currentSyncModel)
        }
        networkExecutor.shutdown()
    }

    override fun onSuccess(id: String, watchKeepingInspectionResult:List<WatchKeepingInspectionResult>) {

        val networkExecutor = Executors.newSingleThreadExecutor()
        // Order on this one thread: delete the local feature, remap its documents, then call
        // addData.
        networkExecutor.execute {
            cyvaTraToAdd?.let {
                service.appDatabase?.watchKeepingFeaturesDao()?.deleteWKFeature(it)
            }
            service.updateDocumentsAssetId(service, cyvaTraToAdd?.id.toString(), id, "cyvaTra-wk-feature")
            service.addData(currentSyncModel)
        }
        // After the task finishes, the thread is released by shutdown.
        networkExecutor.shutdown()
    }
}
