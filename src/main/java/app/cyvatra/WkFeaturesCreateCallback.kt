/*
 * Handles the reply to a watch keeping feature create request. On a 200 status with an empty
 * error, the caller is told of success with the first returned record's id before anything is
 * stored. The record is then inserted locally through CyvaTraSyncManager. Once that insert
 * succeeds, a WkFeaturesInspectionCallback replaces the feature's old id with the server id. Other
 * replies and transport failures report errorDescription or the default error.
 */
package app.cyvatra

import android.content.Context
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * features provides the id that is later replaced by the server id.
 */
internal class WkFeaturesCreateCallback(private val callback: ResultCallback?, private val context: Context, private val features: com.elrato.android.common.models.WKFeatures) : Callback<GlobalResponse<ArrayList<com.elrato.android.common.models.WKFeatures>>> {
    override fun onFailure(
        call: Call<GlobalResponse<ArrayList<com.elrato.android.common.models.WKFeatures>>>,
        t: Throwable
    ) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>");
        callback?.onFailure(context.getString(R.string.default_error))
    }

    override fun onResponse(
        call: Call<GlobalResponse<ArrayList<com.elrato.android.common.models.WKFeatures>>>,
        response: Response<GlobalResponse<ArrayList<com.elrato.android.common.models.WKFeatures>>>
    ) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>");
        if (response.code() == 200 && (response.body()?.error == null || response.body()?.error?.length == 0)) {
            callback?.onSuccess(response.body()?.data?.get(0)?.id.toString())

            // Logs the route name and equipment tag of the returned record for debugging.
            UtilsFun.logDebug("wkDesc", "onResponse: route name and equipment taq "+response.body()?.data?.get(0)?.route_name +" " + response.body()?.data?.get(0)?.equipment_tag)


            CyvaTraSyncManager.insertFeaturesRecordAsync(context = context, wkFeatures = response.body()?.data?.get(0),
                WkFeaturesInspectionCallback(context,features, response)
            )
        } else {
            response.body()?.errorDescription?.let {
                callback?.onFailure(it)
            } ?: run {
                callback?.onFailure(context.getString(R.string.default_error))
            }
        }
    }

}
