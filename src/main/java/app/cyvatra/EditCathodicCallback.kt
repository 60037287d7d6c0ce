/*
 * Handles the server's reply to editing a cathodic record. On success it notifies the caller with
 * an empty string. It then writes the first record of the reply into local storage asynchronously,
 * so the local copy takes the server's version rather than the edited input. Rejections and
 * transport failures go to the optional ResultCallback as a message string.
 */
package app.cyvatra

import com.elrato.android.R

import android.content.Context
import app.cyvatra.CyvaTraSyncManager.CyvaTraActions
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditCathodicCallback(
    val callback: ResultCallback?,
    val context: Context
) : Callback<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>> {
    override fun onFailure(
        call: Call<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>>,
        t: Throwable
    ) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
        callback?.onFailure(context.getString(R.string.alert_connectivity_error))
    }

    override fun onResponse(
        call: Call<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>>,
        response: Response<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>>
    ) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
        // This uses the same rule as the add reply: exactly 200 and a null or empty error field. A
        // 200 with no body also passes.
        if (response.code() == 200 && (response.body()
                ?.error == null || response.body()?.error?.isEmpty() == true)
        ) {
            if (callback != null) {
                callback.onSuccess("")
            }
            // The update is not awaited. If data is empty, get(0) throws; if the body or data is
            // missing, null is passed to the update.
            CyvaTraActions.updateCathodicRecordAsync(
                context,
                response.body()?.data?.get(
                    0
                )
            )

        } else {
            // Unlike the delete replies, this reads the description only from body(). Retrofit
            // leaves body() null for non-2xx codes, so error statuses always end with the generic
            // text.
            if (response.body()?.errorDescription != null) {
                if (callback != null) {
                    callback.onFailure(response.body()?.errorDescription)
                }
            } else {
                if (callback != null) {
                    callback.onFailure(context.getString(R.string.alert_connectivity_error))
                }
            }
        }

    }

}
