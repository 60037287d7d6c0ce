/*
 * Finishes creating a local pipeline on the server. Failure reports the error by pipeline_tag.
 * Success deletes the local row and points its documents at the server id. Both paths then call
 * service.addData with the same sync model on a new single-thread executor.
 */
package com.elrato.android.sync.services

import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import java.util.concurrent.Executors

class AddCyvaTraPipelineCallback(private val cyvaTraToAdd: CyvaTraPipeline?,
                                       private val service: SyncService, private val currentSyncModel: SyncModel) : ResultCallback {

    override fun onFailure(msg: String) {
        service.showErrorMessage(cyvaTraToAdd?.pipeline_tag, "create", "asset")
        val networkExecutor = Executors.newSingleThreadExecutor()
        networkExecutor.execute {
            service.addData(currentSyncModel)
        }
        networkExecutor.shutdown()
    }

    override fun onSuccess(id: String, watchKeepingInspectionResult:List<WatchKeepingInspectionResult>) {

        val networkExecutor = Executors.newSingleThreadExecutor()
        networkExecutor.execute {
            // The local row goes through the pipeline DAO. Unlike the CC and CCM callbacks, only
            // documents are remapped afterwards.
            cyvaTraToAdd?.let {
                service.appDatabase?.cyvaTraPipelineDao()?.deleteCyvaTraCCMCathodic(it)
            }
            service.updateDocumentsAssetId(service, cyvaTraToAdd?.id.toString(), id, "cyvaTra-pipeline")
            service.addData(currentSyncModel)
        }
        // shutdown does not cancel the queued task; it only lets the thread end once the task is
        // done.
        networkExecutor.shutdown()
    }
}
