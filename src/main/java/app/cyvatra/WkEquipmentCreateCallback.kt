/*
 * Handles the reply to a watch keeping equipment create request. Unlike the cathodic and pipeline
 * handlers, it does not report success at once. The first returned record is first inserted
 * locally through CyvaTraSyncManager. A WkEquipmentInspectionCallback, built with the equipments
 * object and this response, then swaps the old id for the server id and notifies the outer
 * callback. Rejected replies and transport failures report errorDescription or the default error.
 */
package app.cyvatra

import android.content.Context
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * equipments supplies the id that replaceEquipmentId later replaces with the server id.
 */
internal class WkEquipmentCreateCallback(private val context: Context, private val callback: ResultCallback?, private val equipments: WkEquipments) : Callback<GlobalResponse<ArrayList<WkEquipments>>> {
    override fun onFailure(call: Call<GlobalResponse<ArrayList<WkEquipments>>>, t: Throwable) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>");
        callback?.onFailure(context.getString(R.string.default_error))
    }

    override fun onResponse(
        call: Call<GlobalResponse<ArrayList<WkEquipments>>>,
        response: Response<GlobalResponse<ArrayList<WkEquipments>>>
    ) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>");
        UtilsFun.logDebug("wkroutwe", "createCyvaTraWKEquipment:"   + response?.body() + " ")
        if (response.code() == 200 && (response.body()?.error == null || response.body()?.error?.length == 0)) {

            CyvaTraSyncManager.insertEquipmentRecordAsync(context = context, wkEquipments = response.body()?.data?.get(0),
                WkEquipmentInspectionCallback(context, equipments, response, callback))
        } else {
            response.body()?.errorDescription?.let {
                callback?.onFailure(it)
            } ?: run {
                callback?.onFailure(context.getString(R.string.default_error))
            }
        }
    }

}
