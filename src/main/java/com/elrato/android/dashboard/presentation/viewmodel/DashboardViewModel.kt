package com.elrato.android.dashboard.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.dashboard.DashboardUseCase
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import dashboard.DashboardBean
import javax.inject.Inject

/**
 * Each fetch swaps a field for the LiveData the use case returns, so observers attach after the
 * matching fetch call.
 */
class DashboardViewModel @Inject constructor(private val dashboardUseCase: DashboardUseCase) :
    BaseViewModel() {

    var dashboardLiveData = MutableLiveData<Resource<GlobalResponse<DashboardBean>>>()
    var categoriesLiveData = MutableLiveData<Resource<GlobalResponse<ArrayList<AssetCategory>>>>()
    var actionsLiveData = MutableLiveData<Resource<out GlobalResponse<*>>>()

    fun fetchDashboard() {
        dashboardLiveData = dashboardUseCase.getDashboard()
    }

    fun fetchCategories() {
        categoriesLiveData = dashboardUseCase.getAssetCategories()
    }

    /**
     * Logs out on the server; the screen ends the session whatever the outcome.
     */
    fun fetchActions() {
        actionsLiveData = dashboardUseCase.logout()
    }

    fun cancelRequest() {
        dashboardUseCase.cancelRequest()
    }
}
