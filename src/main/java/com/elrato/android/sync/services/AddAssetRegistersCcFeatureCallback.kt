/*
 * Handles the server's reply after a locally created CC feature is sent as a new asset. Both
 * outcomes then call service.addData with the same sync model on a fresh single-thread executor,
 * so that call runs off the calling thread whether creation succeeded or failed.
 */
package com.elrato.android.sync.services

import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import java.util.concurrent.Executors

class AddAssetRegistersCcFeatureCallback(private val cyvaTraToAdd: CyvaTraCCFeatures?,
                                         private val service: SyncService, private val currentSyncModel: SyncModel) : ResultCallback {

    override fun onFailure(msg: String) {
        service.showErrorMessage(cyvaTraToAdd?.featureId, "create", "asset")
        val networkExecutor = Executors.newSingleThreadExecutor()
        networkExecutor.execute {
            service.addData(currentSyncModel)
        }
        // shutdown only refuses new work: the task already queued still runs, and the thread ends
        // after it.
        networkExecutor.shutdown()
    }

    override fun onSuccess(id: String, watchKeepingInspectionResult:List<WatchKeepingInspectionResult>) {

        val networkExecutor = Executors.newSingleThreadExecutor()
        networkExecutor.execute {
            // With no record the delete is skipped, and id.toString() below then yields the text
            // "null" as the old id.
            cyvaTraToAdd?.let {
                service.appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCCFeature(it)
            }
            // The local id is replaced by the server id in documents and piping components only
            // after the row is deleted; addData runs last.
            service.updateDocumentsAssetId(service, cyvaTraToAdd?.id.toString(), id, "cyvaTra-cc-features")
            service.updateComponent2Id(cyvaTraToAdd?.id.toString(), id, "piping")
            service.addData(currentSyncModel)
        }
        networkExecutor.shutdown()
    }
}
