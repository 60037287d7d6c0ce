/*
 * Handles the server's reply when a locally created CCM cathodic record is created as an asset. On
 * failure it reports the error under locationDescription. On success it deletes the local row and
 * rewrites the old id to the server id. Either way it ends by passing the same sync model to
 * service.addData on a one-off background thread.
 */
package com.elrato.android.sync.services

import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import java.util.concurrent.Executors

class AddAssetRegistersCcmCathodicCallback(private val cyvaTraToAdd: CyvaTraCCMCathodic?,
                                           private val service: SyncService, private val currentSyncModel: SyncModel) : ResultCallback {

    override fun onFailure(msg: String) {
        service.showErrorMessage(cyvaTraToAdd?.locationDescription, "create", "asset")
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
                service.appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCCMCathodic(it)
            }
            // With a null record, id.toString() gives "null", so both remaps run with that text as
            // the old id.
            service.updateDocumentsAssetId(service, cyvaTraToAdd?.id.toString(), id, "cyvaTra-ccm-cathodic")
            service.updateWorkingFormCathodicIds(cyvaTraToAdd?.id.toString(), id,"ccm")
            service.addData(currentSyncModel)
        }
        networkExecutor.shutdown()
    }
}
