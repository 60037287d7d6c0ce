/*
 * Processes the server reply to a pipeline create request with the same flow as the cathodic
 * handler: a 200 status, an empty error and a non-empty data list count as success. The first
 * returned record's id goes to the ResultCallback as a string. CyvaTraSyncManager then inserts
 * that record locally in the background, without a completion callback. Any other reply, or a
 * transport failure, reports an error string instead.
 */
package app.cyvatra

import android.content.Context
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CyvaTraPipelineCallback(val callback: ResultCallback?, val context: Context) : Callback<GlobalResponse<ArrayList<CyvaTraPipeline>>> {
    override fun onResponse(
        call: Call<GlobalResponse<ArrayList<CyvaTraPipeline>>>,
        response: Response<GlobalResponse<ArrayList<CyvaTraPipeline>>>
    ) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
        UtilsFun.logDebug("whatissue", "onResponse: "+response?.body() + " " + response.code())
        // Only HTTP 200 with a null or empty error and the created record in data counts as success.
        if (response.code() == 200 && (response.body()?.error == null || response.body()?.error?.length == 0) && !response.body()?.data.isNullOrEmpty()) {
            callback?.onSuccess(response.body()?.data?.get(0)?.id.toString())
            CyvaTraSyncManager.insertPipelineRecordAsync(context = context, cyvaTraPipeline = response.body()?.data?.get(0), null)
        } else {
            // errorDescription is used first; a missing body or a null description falls back to
            // the default_error resource.
            response.body()?.errorDescription?.let {
                callback?.onFailure(it)
            } ?: run {
                callback?.onFailure(context.getString(R.string.default_error))
            }
        }
    }

    /**
     * The Throwable is not passed on, so the caller gets only the generic message.
     */
    override fun onFailure(call: Call<GlobalResponse<ArrayList<CyvaTraPipeline>>>, t: Throwable) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>");
        callback?.onFailure(context.getString(R.string.default_error))
    }

}
