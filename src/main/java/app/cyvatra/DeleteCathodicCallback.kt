/*
 * Handles the server's reply to deleting a cathodic record. On success it tells the caller first
 * and then removes the local record asynchronously. If the server rejects the delete or cannot be
 * reached, the local copy is kept. Errors reach the optional ResultCallback as the server's
 * description when one can be extracted, otherwise as the generic connectivity text.
 */
package app.cyvatra

import com.elrato.android.R

import android.content.Context
import app.cyvatra.CyvaTraSyncManager.CyvaTraActions
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * cathodic may be null; it is handed unchanged to the local delete.
 */
class DeleteCathodicCallback(
    val callback: ResultCallback?,
    val context: Context,
    val cathodic: CyvaTraCCMCathodic?
) : Callback<GlobalResponse<Any>> {
    override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
        callback?.onFailure(context.getString(R.string.alert_connectivity_error))
    }

    override fun onResponse(
        call: Call<GlobalResponse<Any>>,
        response: Response<GlobalResponse<Any>>
    ) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
        // Only exactly 200 with a null or empty error field counts as success. A 200 with no body
        // also qualifies, since body()?.error is then null.
        if (response.code() == 200 && (response.body()
                ?.error == null || response.body()?.error?.isEmpty() == true)
        ) {
            if (callback != null) {
                // Success carries an empty string because a delete has no id to report.
                callback.onSuccess("")
            }

            CyvaTraActions.deleteCathodicRecordAsync(context, cathodic)

        } else {
            // An error status leaves body() null, so the server's description is then read from
            // the error body.
            val errorDescription = UtilsFun.errorDescription(response)
            // When the helper finds no description, the caller gets the generic connectivity text.
            if (errorDescription != null) {
                if (callback != null) {
                    callback.onFailure(errorDescription)
                }
            } else {
                if (callback != null) {
                    callback.onFailure(context.getString(R.string.alert_connectivity_error))
                }
            }
        }

    }

}
