/*
 * Declares the dashboard screen's operations with the same signatures as DashboardRepository, so
 * an implementation can pass each call and its LiveData straight through.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import dashboard.DashboardBean

interface DashboardUseCase {
    fun getDashboard(): MutableLiveData<Resource<GlobalResponse<DashboardBean>>>
    fun getAssetCategories(): MutableLiveData<Resource<GlobalResponse<ArrayList<AssetCategory>>>>
    fun logout(): MutableLiveData<Resource<out GlobalResponse<*>>>
    fun cancelRequest()
}
