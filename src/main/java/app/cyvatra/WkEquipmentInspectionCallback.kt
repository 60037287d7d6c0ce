/*
 * Completes the equipment create flow once the local insert reports success. The id of the
 * equipments object is replaced with the id of the first record in the stored server response.
 * Only then is the outer callback told of success, with that server id.
 */
package app.cyvatra

import android.content.Context
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.ResultCallback
import retrofit2.Response

internal class WkEquipmentInspectionCallback(
    private val context: Context,
    private val equipments: WkEquipments,
    private val response: Response<GlobalResponse<ArrayList<WkEquipments>>>,
    private val callback: ResultCallback?
) : ResultCallback {
    /**
     * Neither the id argument nor the inspection results are read; the server id comes from the
     * response kept at construction.
     */
    override fun onSuccess(
        id: String,
        watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
    ) {
        CyvaTraSyncManager.replaceEquipmentId(
            context,
            equipments.id,
            response.body()?.data?.get(0)?.id
        )
        // Sent only after replaceEquipmentId has been called.
        callback?.onSuccess(response.body()?.data?.get(0)?.id.toString())
    }

    /**
     * Insert failures are forwarded to the outer callback.
     */
    override fun onFailure(msg: String) {
        callback?.onFailure(msg)
    }

}
