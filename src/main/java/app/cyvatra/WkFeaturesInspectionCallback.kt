/*
 * Serves as the completion callback of the local feature insert. On success, it replaces the id of
 * the features object with the id of the first record in the server response kept from
 * construction.
 */
package app.cyvatra

import android.content.Context
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.ResultCallback
import retrofit2.Response

internal class WkFeaturesInspectionCallback(private val context: Context, private val features: com.elrato.android.common.models.WKFeatures, private val response: Response<GlobalResponse<ArrayList<com.elrato.android.common.models.WKFeatures>>>) : ResultCallback {
    /**
     * Neither argument is read; the new id comes from the stored response.
     */
    override fun onSuccess(
        id: String,
        watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
    ) {
        CyvaTraSyncManager.replaceFeatureId(
            context,
            features.id,
            response.body()?.data?.get(0)?.id
        )
    }

    override fun onFailure(msg: String) {
    }

}
