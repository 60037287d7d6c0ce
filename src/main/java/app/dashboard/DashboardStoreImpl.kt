/*
 * Stores the dashboard through DashboardDao and reads it back as a Resource whose state depends on
 * connectivity. saveDashboard sets the id before inserting, and getDashboard wraps the stored
 * record, which may be null, in a GlobalResponse with empty strings.
 */
package app.dashboard

import android.content.Context
import dashboard.DashboardBean
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.database.dao.DashboardDao
import com.elrato.android.utils.AppUtils
import common.resource.Resource
import response.ResponseHandler

class DashboardStoreImpl(private val dashboardDao: DashboardDao,
                         private val responseHandler: ResponseHandler,
                         private val context: Context
) : DashboardStore {

    override suspend fun saveDashboard(dashboardBean: DashboardBean){
        AppUtils.logDebug("saveDashboard>>>>>>>>>" + dashboardDao)
        // Every save uses id 1, so all dashboards are written under the same key.
        dashboardBean.id = 1
        dashboardDao.insert(dashboardBean)
        AppUtils.logDebug("saveDashboard>>>>>>>size>>>>>" + dashboardDao.getDashboards().size)
    }

    override suspend fun getDashboard(): Resource<GlobalResponse<DashboardBean?>> {
        return try {

            val dashboardBean: DashboardBean? = dashboardDao?.getDashboard()

            val result = GlobalResponse(dashboardBean, "", "", null)
            AppUtils.logDebug("dashboardBean>>>>>>" + dashboardBean)

            // With a network connection the cached record is returned as loading, and offline as
            // success; both carry the same data.
            if (ConnectionUtils.CheckNetwork(context)) {
                responseHandler.handleLoading(result)
            } else {
                responseHandler.handleSuccess(result)
            }
        } catch (e: Exception) {
            // Any exception from the DAO read becomes the handler's exception resource.
            responseHandler.handleException(e, false)
        }
    }
}
