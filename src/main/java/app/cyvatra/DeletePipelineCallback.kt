package app.cyvatra

import com.elrato.android.R

import android.content.Context
import app.cyvatra.CyvaTraSyncManager.CyvaTraActions
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the reply to deleting a pipeline. The local copy is removed only on HTTP 200 with an
 * empty error field.
 */
class DeletePipelineCallback(
    val callback: ResultCallback?,
    val context: Context,
    val pipeline: CyvaTraPipeline?
) : Callback<GlobalResponse<Any>> {
    /**
     * Transport failure. t.message is logged, and the caller gets only the generic connectivity
     * message.
     */
    override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
        UtilsFun.logDebug("gotodetail", "wk route delete : faluire message  " + t.message)
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
        callback?.onFailure(context.getString(R.string.alert_connectivity_error))
    }

    override fun onResponse(
        call: Call<GlobalResponse<Any>>,
        response: Response<GlobalResponse<Any>>
    ) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
        // Same success rule as the cathodic delete: HTTP 200 with a null or empty error field.
        if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {
            if (callback != null) {
                callback.onSuccess("")
            }
            // Runs whether or not a callback was supplied.
            CyvaTraActions.deletePipelineRecordAsync(context, pipeline)


        } else {
            // A server-supplied description is preferred over the generic text. An error status
            // leaves body() null, so the description is then read from the error body.
            val errorDescription = UtilsFun.errorDescription(response)
            if (errorDescription != null) {
                UtilsFun.logDebug(
                    "gotodetail",
                    "deleteCyvaTraPipeline: else if   " + response.code()
                )
                if (callback != null) {
                    callback.onFailure(errorDescription)
                }
            } else {
                if (callback != null) {
                    callback.onFailure(context.getString(R.string.alert_connectivity_error))
                }
                // Code and raw response are logged after the caller has already been told.
                UtilsFun.logDebug(
                    "gotodetail",
                    "deleteCyvaTraPipeline: else else respnnse code " + response.code()
                )
                UtilsFun.logDebug(
                    "gotodetail",
                    "deleteCyvaTraPipeline: else else respnnse code " + response.raw()
                )
            }
        }

    }
}
