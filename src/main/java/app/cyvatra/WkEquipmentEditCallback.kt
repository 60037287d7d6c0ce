/*
 * Turns the server reply to a WK equipment edit, sent by WkEquipmentEditor, into a single string
 * result for a ResultCallback. On success the first returned record's id goes to the caller before
 * the record is given to CyvaTraSyncManager.updateEquipmentRecordAsync; otherwise an error message
 * is reported.
 */
package app.cyvatra

import com.elrato.android.R

import android.content.Context
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WkEquipmentEditCallback (
    private val callback: ResultCallback?,
    private val context: Context) : Callback<GlobalResponse<ArrayList<WkEquipments>>> {
    override fun onFailure(call: Call<GlobalResponse<ArrayList<WkEquipments>>>, t: Throwable) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
        // Any failure, whatever the throwable, maps to the same localized message.
        callback?.onFailure(context.getString(R.string.string_internet_failure))
    }

    override fun onResponse(call: Call<GlobalResponse<ArrayList<WkEquipments>>>, response: Response<GlobalResponse<ArrayList<WkEquipments>>>) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")

        UtilsFun.logDebug("wkeq", "onResponse: ${response.body()?.errorDescription} ${response.code()}")
        // Only 200 counts as success, so a 201 is treated as an error.
        if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {

            callback?.onSuccess(response.body()?.data?.get(0)?.id.toString())

            // update asynchronously
            val model = response.body()?.data?.get(0)
            CyvaTraSyncManager.updateEquipmentRecordAsync(context, model)

        }
        else {

            // Retrofit leaves body() null for non-2xx codes, so a 404 or 500 ends up with the
            // generic message below.
            if(response.body()?.errorDescription != null) {
                callback?.onFailure(response.body()?.errorDescription)
            }
            else {
                callback?.onFailure(context.getString(R.string.string_internet_failure))
            }
        }

    }
}
