/*
 * Forwards every call to the repository unchanged and returns the repository's own LiveData.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import dashboard.DashboardBean

class DashboardUseCaseImpl(private val dashboardRepository: DashboardRepository) : DashboardUseCase {

    override fun getDashboard(): MutableLiveData<Resource<GlobalResponse<DashboardBean>>> =
        dashboardRepository.getDashboard()

    override fun getAssetCategories(): MutableLiveData<Resource<GlobalResponse<ArrayList<AssetCategory>>>> =
        dashboardRepository.getAssetCategories()

    override fun logout(): MutableLiveData<Resource<out GlobalResponse<*>>> = dashboardRepository.logout()

    /**
     * Cancels in the same repository that created the LiveData, so this stops the work behind
     * every LiveData this use case handed out.
     */
    override fun cancelRequest() = dashboardRepository.cancelRequest()
}
