/*
 * Processes the result of creating a local CCM chemical record on the server. Failure shows an
 * error keyed by locationDescription. Success removes the local row and moves documents and
 * chemical working forms from the local id to the returned id. Each path finishes by calling
 * service.addData with the unchanged sync model on its own single-thread executor.
 */
package com.elrato.android.sync.services

import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import java.util.concurrent.Executors

class AddAssetRegistersCcmChemicalCallback(private val cyvaTraToAdd: CyvaTraCCMChemical?,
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
        // The steps run in order on one thread: local delete, document remap, working-form remap,
        // then addData, which starts only after both remaps return.
        networkExecutor.execute {
            cyvaTraToAdd?.let {
                service.appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCCMChemical(it)
            }
            service.updateDocumentsAssetId(service, cyvaTraToAdd?.id.toString(), id, "cyvaTra-ccm-chemical")
            service.updateWorkingFormChemicalIds(cyvaTraToAdd?.id.toString(), id,"ccm")
            service.addData(currentSyncModel)
        }
        // The executor is used once; shutdown lets the queued task finish, then frees the thread.
        networkExecutor.shutdown()
    }
}
