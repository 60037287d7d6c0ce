/*
 * Calls RestService for logout and the dashboard and turns the results into Resource values
 * through ResponseHandler. getDashboard copies fields from the response data into a new
 * DashboardBean. counters, locks and recentlyViewed must be non-null, or the !! throws and the
 * catch returns the handler's exception resource. Exceptions from either call go to
 * handleException with false.
 */
package app.dashboard.remote

import dashboard.DashboardBean
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.core.api.RestService
import common.resource.Resource
import response.ResponseHandler

class RemoteDashboardSourceImpl(private val restService: RestService,
                                private val responseHandler: ResponseHandler
) : RemoteDashboardSource {

    override suspend fun logout(): Resource<out GlobalResponse<*>> {
        return try {
            // logout is always sent with the type string json.
            val type = "json"
            responseHandler.handleSuccess(restService.logout(type))
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    override suspend fun getDashboard(): Resource<GlobalResponse<DashboardBean>> {
        return try {
            // Each field below comes from its own restService.getDashboard() call, so the values
            // are read from separate responses.
            val counters = restService.getDashboard().data?.counters
            counters!!
            val locks = restService.getDashboard().data?.locks
            locks!!
            val reserve = restService.getDashboard().data?.reserve
            val taskCounts = restService.getDashboard().data?.taskCounts
            val projectTitle = restService.getDashboard().data?.subProjectTitle
            val dashboard = restService.getDashboard().data
            // The constructor takes counters and four other fields; locks, reserve,
            // subProjectTitle, taskCounts, appVersions and recentlyViewed are assigned afterwards.
            val dashboardBean= DashboardBean(counters=counters, assetCategories=dashboard?.assetCategories,
                enabledSections=dashboard?.enabledSections, unreadNotifications=dashboard?.unreadNotifications,
                isIthaca=dashboard?.isIthaca)
            dashboardBean.locks = locks
            dashboardBean.reserve = reserve
            dashboardBean.subProjectTitle = projectTitle
            dashboardBean.taskCounts = taskCounts
            dashboardBean.appVersions = dashboard?.appVersions
            val recentlyViewed = restService.getDashboard().data?.recentlyViewed
            recentlyViewed!!
            dashboardBean.recentlyViewed = recentlyViewed
            // Only the data slot of the five-argument GlobalResponse is filled; the other four are
            // null.
            responseHandler.handleSuccess(GlobalResponse(dashboardBean, null, null, null, null))
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }
}
