/*
 * Declares local storage for a single dashboard record: saving it and reading it back wrapped in a
 * Resource.
 */
package app.dashboard

import dashboard.DashboardBean
import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse

interface DashboardStore {
    suspend fun saveDashboard(dashboardBean: DashboardBean)
    suspend fun getDashboard(): Resource<GlobalResponse<DashboardBean?>>
}
