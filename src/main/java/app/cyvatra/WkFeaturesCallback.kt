/*
 * Turns the server reply to a WK features request into a single string result for a
 * ResultCallback. On success the first returned record's id goes to the caller, then that record
 * is handed to CyvaTraSyncManager.updateFeaturesRecordAsync; any other outcome reports an error
 * message.
 */
package app.cyvatra

import com.elrato.android.R

import android.content.Context
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WkFeaturesCallback (
    private val callback: ResultCallback?,
    private val context: Context) : Callback<GlobalResponse<ArrayList<WKFeatures>>> {
    override fun onFailure(call: Call<GlobalResponse<ArrayList<WKFeatures>>>, t: Throwable) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")

        // The throwable plays no part in the message.
        callback?.onFailure(context.getString(R.string.string_internet_failure))
    }

    override fun onResponse(call: Call<GlobalResponse<ArrayList<WKFeatures>>>, response: Response<GlobalResponse<ArrayList<WKFeatures>>>) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")

        // Both an exact 200 and a null or empty error are needed; a 200 carrying an error text is
        // reported as a failure.
        if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {

            // With a null id the caller receives the text "null".
            callback?.onSuccess(response.body()?.data?.get(0)?.id.toString())

            // update asynchronously
            val model = response.body()?.data?.get(0)
            CyvaTraSyncManager.updateFeaturesRecordAsync(context, model)

        }
        else {

            if(response.body()?.errorDescription != null) {
                callback?.onFailure(response.body()?.errorDescription)
            }
            else {
                callback?.onFailure(context.getString(R.string.string_internet_failure))
            }
        }

    }
}
