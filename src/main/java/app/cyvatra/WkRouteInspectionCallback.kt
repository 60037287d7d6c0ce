/*
 * On success, replaces the id of route with the id of the first record in the response kept from
 * construction. It holds no outer callback, so nothing else is notified.
 */
package app.cyvatra

import android.content.Context
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.ResultCallback
import retrofit2.Response

internal class WkRouteInspectionCallback(private val context: Context, private val route: com.elrato.android.common.models.WKRoute, private val response: Response<GlobalResponse<ArrayList<com.elrato.android.common.models.WKRoute>>>
) :
    ResultCallback {
    /**
     * The id argument and the inspection results are not used here.
     */
    override fun onSuccess(
        id: String,
        watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
    ) {
        CyvaTraSyncManager.replaceRouteId(
            context,
            route.id,
            response.body()?.data?.get(0)?.id
        )
    }

    override fun onFailure(msg: String) {
    }

}
