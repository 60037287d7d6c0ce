/*
 * Handles the Retrofit reply to a cathodic record create request and reports the outcome to an
 * optional ResultCallback. onResponse checks the status code, the error field and the data list.
 * On success it passes the first record's id to the caller as a string. It then hands that record
 * to CyvaTraSyncManager for a local insert in the background, with no completion callback.
 * Transport failures and rejected replies both end in onFailure, with the server's
 * errorDescription when there is one and the default_error string otherwise.
 */
package app.cyvatra

import android.content.Context
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * callback may be null, in which case no outcome is reported, though the local insert still runs
 * on success; context supplies the default error text and is passed to the insert.
 */
internal class CyvaTraCCMCathodicCallback(private val callback: ResultCallback?, private val context: Context) : Callback<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>> {
    override fun onFailure(
        call: Call<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>>,
        t: Throwable
    ) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>");
        callback?.onFailure(context.getString(R.string.default_error))
    }

    override fun onResponse(
        call: Call<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>>,
        response: Response<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>>
    ) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>");
        UtilsFun.logDebug("addeidtpi" , "onResponse: "+response?.body().toString())
        // Success needs HTTP 200, an error field that is null or empty and the created record in
        // data. Any other reply goes to the failure branch.
        if (response.code() == 200 && (response.body()?.error == null || response.body()?.error?.length == 0) && !response.body()?.data.isNullOrEmpty()) {
            // The caller is told of success before the local insert starts.
            callback?.onSuccess(response.body()?.data?.get(0)?.id.toString())
            CyvaTraSyncManager.insertCathodicRecordAsync(context = context, cyvaTraCCMCathodic = response.body()?.data?.get(0), null)
        } else {
            response.body()?.errorDescription?.let {
                callback?.onFailure(it)
            } ?: run {
                callback?.onFailure(context.getString(R.string.default_error))
            }
        }
    }

}
