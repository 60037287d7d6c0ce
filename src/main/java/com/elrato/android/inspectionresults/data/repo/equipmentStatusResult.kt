/*
 * Sets the given equipment status list Resource on the same holder that equipmentStatusPlaceholder
 * sets, so whichever call runs later replaces the earlier value.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.masterdata.EquipmnetStatus
import com.elrato.android.utils.AppUtils
import retrofit2.HttpException

internal suspend fun InspectionResultsRepositoryImpl.equipmentStatusResult(
    localRequest: Resource<GlobalResponse<List<EquipmnetStatus>>>?
) {
    // A null localRequest makes the !! throw, and the Throwable branch then passes that exception
    // to AppUtils.handleException, so nothing is set.
    try {
        equipmnetListStatussMutableLiveData.setValue(localRequest!!)
    } catch (ex: HttpException) {
        AppUtils.handleException(ex)
    } catch (ex: Throwable) {
        AppUtils.handleException(ex)
    }
}
