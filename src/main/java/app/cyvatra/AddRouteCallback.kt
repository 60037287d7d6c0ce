/*
 * Handles the server's reply to adding a route. On success it reports the new route's id to the
 * caller. It then hands the first returned route to an asynchronous local insert, which gets a
 * WkRouteInspectionCallback holding the submitted route and the raw response. Both transport
 * failures and rejected replies reach the optional ResultCallback as a message: the server's
 * description if there is one, otherwise the generic connectivity text.
 */
package app.cyvatra

import com.elrato.android.R

import android.content.Context
import app.cyvatra.CyvaTraSyncManager.CyvaTraActions
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.WKRoute
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The local insert uses the route from the server's reply; route, the one that was sent, is only
 * logged and passed on to the inspection callback.
 */
class AddRouteCallback(
    val callback: ResultCallback?,
    val route: WKRoute,
    val context: Context
) : Callback<GlobalResponse<ArrayList<WKRoute>>> {
    /**
     * A transport failure means no reply arrived, so the caller gets the generic connectivity text
     * and the Throwable is not passed on.
     */
    override fun onFailure(call: Call<GlobalResponse<ArrayList<WKRoute>>>, t: Throwable) {
        UtilsFun.logDebug("wkroutwe", "addEditWKRoute:  onFailure " + route)
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
        callback?.onFailure(context.getString(R.string.alert_connectivity_error))
    }

    override fun onResponse(
        call: Call<GlobalResponse<ArrayList<WKRoute>>>,
        response: Response<GlobalResponse<ArrayList<WKRoute>>>
    ) {
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
        UtilsFun.logDebug("wkroutwe", "onResponse: " + response.code())
        // Success needs exactly 200, so a 201 goes to the else branch. A 200 with no body also
        // passes, because body()?.error is then null.
        if (response.code() == 200 && (response.body()
                ?.error == null || response.body()?.error?.isEmpty() == true)) {
            if (callback != null) {
                // The first returned route's id becomes the success value. With no body or no
                // data, the chain is null and toString() gives the text "null"; an empty data list
                // makes get(0) throw.
                callback.onSuccess(response.body()?.data?.get(0)?.id.toString())
            }


            UtilsFun.logDebug(
                "wkrouteDoucment",
                "onResponse: old asset " + route.id + " new asset " + response.body()?.data?.get(
                    0
                )?.id + " "
            )
            // The caller has already been told of success before this runs, so the insert is not
            // awaited; the server's copy passed here may be null.
            CyvaTraActions.insertRouteAsync(
                context,
                response.body()?.data?.get(0),
                WkRouteInspectionCallback(context, route, response)
            )
        } else {
            // Retrofit leaves body() null for non-2xx codes, so a description is found here only
            // when a 2xx reply carries a body.
            if (response.body()?.errorDescription != null) {
                UtilsFun.logDebug(
                    "wkroutwe",
                    "onResponse: " + response.code() + (response.body()?.errorDescription)
                )
                if (callback != null) {
                    callback.onFailure(response.body()?.errorDescription)
                }
            } else {
                UtilsFun.logDebug("wkroutwe", "onResponse: " + response.code() + " error no desc")

                if (callback != null) {
                    callback.onFailure(context.getString(R.string.alert_connectivity_error))
                }
            }
        }
    }
}
