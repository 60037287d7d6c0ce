/*
 * Turns the server reply to a WK route request into a single string result for a ResultCallback,
 * reporting the first returned record's id on success and then passing that record to
 * CyvaTraSyncManager.updateRouteRecordAsync.
 */
package app.cyvatra

import com.elrato.android.R

import android.content.Context
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.WKRoute
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WkRouteCallback (
    private val callback: ResultCallback?,
    private val context: Context) : Callback<GlobalResponse<ArrayList<WKRoute>>> {
    override fun onFailure(call: Call<GlobalResponse<ArrayList<WKRoute>>>, t: Throwable) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")

        callback?.onFailure(context.getString(R.string.string_internet_failure))
    }

    override fun onResponse(call: Call<GlobalResponse<ArrayList<WKRoute>>>, response: Response<GlobalResponse<ArrayList<WKRoute>>>) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")

        if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {

            // The caller is told of success before the record reaches the sync manager; data with
            // no elements makes get(0) throw.
            callback?.onSuccess(response.body()?.data?.get(0)?.id.toString())

            // update asynchronously
            val model = response.body()?.data?.get(0)
            CyvaTraSyncManager.updateRouteRecordAsync(context, model)

        }
        else {

            // A server-supplied errorDescription wins over the generic message, which non-2xx
            // replies always get since their body() is null.
            if(response.body()?.errorDescription != null) {
                callback?.onFailure(response.body()?.errorDescription)
            }
            else {
                callback?.onFailure(context.getString(R.string.string_internet_failure))
            }
        }

    }
}
