/*
 * Completes the create-asset call for a local watch-keeping route. Failure shows an error by route
 * name. Success deletes the local route and remaps its documents to the returned id. Both outcomes
 * pass the same sync model to service.addData on a fresh single-thread executor.
 */
package com.elrato.android.sync.services

import com.elrato.android.common.models.WKRoute
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import java.util.concurrent.Executors

class AddCyvaTraWkRouteCallback(private val cyvaTraToAdd: WKRoute?,
                                      private val service: SyncService, private val currentSyncModel: SyncModel) : ResultCallback {

    override fun onFailure(msg: String) {
        // Both branches reach addData, so a failed route still leads to that call.
        service.showErrorMessage(cyvaTraToAdd?.name, "create", "asset")
        val networkExecutor = Executors.newSingleThreadExecutor()
        networkExecutor.execute {
            service.addData(currentSyncModel)
        }
        networkExecutor.shutdown()
    }

    override fun onSuccess(id: String, watchKeepingInspectionResult:List<WatchKeepingInspectionResult>) {

        val networkExecutor = Executors.newSingleThreadExecutor()
        networkExecutor.execute {
            cyvaTraToAdd?.let {
                service.appDatabase?.watchKeepingDao()?.deleteWKRoute(it)
            }
            // The document remap uses the stringified local id; a null route gives "null".
            service.updateDocumentsAssetId(service, cyvaTraToAdd?.id.toString(), id, "cyvaTra-wk-route")
            service.addData(currentSyncModel)
        }
        networkExecutor.shutdown()
    }
}
