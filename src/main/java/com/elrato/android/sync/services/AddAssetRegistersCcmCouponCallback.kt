/*
 * Completes the create-asset round trip for a local CCM coupon record. onFailure shows an error
 * and onSuccess drops the local row and remaps documents and coupon working forms to the server
 * id. Both then hand the same sync model to service.addData on a throwaway single-thread executor,
 * so that call always follows the reply.
 */
package com.elrato.android.sync.services

import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import java.util.concurrent.Executors

class AddAssetRegistersCcmCouponCallback(private val cyvaTraToAdd: CyvaTraCCMCoupon?,
                                         private val service: SyncService, private val currentSyncModel: SyncModel) : ResultCallback {

    /**
     * msg is not shown; the error names the record by locationDescription, which is passed as null
     * when no record was given.
     */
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
                service.appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCCMCoupon(it)
            }
            service.updateDocumentsAssetId(service, cyvaTraToAdd?.id.toString(), id, "cyvaTra-ccm-coupon")
            // Uses the stringified local id, so a null record yields "null" here.
            service.updateWorkingFormCouponIds(cyvaTraToAdd?.id.toString(), id,"ccm")
            service.addData(currentSyncModel)
        }
        networkExecutor.shutdown()
    }
}
