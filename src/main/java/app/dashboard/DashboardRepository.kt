package app.dashboard

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import dashboard.DashboardBean

interface DashboardRepository {
    /**
     * Emits the stored dashboard first, then the server's counters when online.
     */
    fun getDashboard(): MutableLiveData<Resource<GlobalResponse<DashboardBean>>>

    /**
     * Asset categories of the stored dashboard; an empty list means nothing was synced yet.
     */
    fun getAssetCategories(): MutableLiveData<Resource<GlobalResponse<ArrayList<AssetCategory>>>>

    fun logout(): MutableLiveData<Resource<out GlobalResponse<*>>>

    fun cancelRequest()
}
