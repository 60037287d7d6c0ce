/*
 * Turns the server reply to a pipeline edit into a single string result for a ResultCallback. A
 * success passes the first returned record's id to the caller, then gives that record to
 * CyvaTraSyncManager.updatePipelineRecordAsync; every other outcome reports an error message.
 */
package app.cyvatra

import com.elrato.android.R

import android.content.Context
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditPipelineCallback(
    private val callback: ResultCallback?,
    private val context: Context) : Callback<GlobalResponse<ArrayList<CyvaTraPipeline>>> {
    override fun onFailure(call: Call<GlobalResponse<ArrayList<CyvaTraPipeline>>>, t: Throwable) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")

        callback?.onFailure(context.getString(R.string.string_internet_failure))
    }

    override fun onResponse(call: Call<GlobalResponse<ArrayList<CyvaTraPipeline>>>, response: Response<GlobalResponse<ArrayList<CyvaTraPipeline>>>) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")

        // Success needs exactly HTTP 200 plus a null or empty error; a 201, or a 200 with an
        // error, goes to the else branch.
        if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {

            // A null id arrives as the text "null"; an empty data list makes get(0) throw.
            callback?.onSuccess(response.body()?.data?.get(0)?.id.toString())

            // update asynchronously
            val editedObject = response.body()?.data?.get(0)
            CyvaTraSyncManager.updatePipelineRecordAsync(context, editedObject)

        } else {

            if(response.body()?.errorDescription != null) {
                callback?.onFailure(response.body()?.errorDescription)
            }
            else {
                callback?.onFailure(context.getString(R.string.string_internet_failure))
            }
        }

    }
}
