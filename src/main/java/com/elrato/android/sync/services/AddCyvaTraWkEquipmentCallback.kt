/*
 * Completes the create-asset request for a local watch-keeping equipment. An error is shown by
 * equipment_tag on failure. On success the local row is deleted and its documents move to the
 * returned id. Either way service.addData receives the same sync model on a single-use background
 * thread.
 */
package com.elrato.android.sync.services

import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import java.util.concurrent.Executors

class AddCyvaTraWkEquipmentCallback(private val cyvaTraToAdd: WkEquipments?,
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
        // Delete first, then remap documents from the local id to the server id, then addData;
        // with a null record the old id becomes the text "null".
        networkExecutor.execute {
            cyvaTraToAdd?.let {
                service.appDatabase?.wKEquipmentsDao()?.deleteWKEquipment(it)
            }
            service.updateDocumentsAssetId(service, cyvaTraToAdd?.id.toString(), id, "cyvaTra-wk-equipment")
            service.addData(currentSyncModel)
        }
        networkExecutor.shutdown()
    }
}
