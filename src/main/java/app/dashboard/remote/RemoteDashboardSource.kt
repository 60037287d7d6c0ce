/*
 * Declares the remote dashboard calls, logout and fetching the dashboard, each wrapped in a
 * Resource.
 */
package app.dashboard.remote

import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import dashboard.DashboardBean

interface RemoteDashboardSource {
    suspend fun logout(): Resource<out GlobalResponse<*>>
    suspend fun getDashboard(): Resource<GlobalResponse<DashboardBean>>
}
