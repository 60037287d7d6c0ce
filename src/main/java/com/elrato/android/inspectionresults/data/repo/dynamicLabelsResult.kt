/*
 * Posts the given dynamic labels Resource to dynamicLabelsLiveData, the same field that
 * dynamicLabelsPlaceholder fills with a null-data success.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.masterdata.DynamicLabels
import com.elrato.android.utils.AppUtils
import retrofit2.HttpException

internal suspend fun InspectionResultsRepositoryImpl.dynamicLabelsResult(localRequest: Resource<GlobalResponse<DynamicLabels>>?) {
    // A null localRequest makes the !! throw, and the Throwable branch then passes that exception
    // to AppUtils.handleException, so nothing is posted.
    try {
//        update the global data
        dynamicLabelsLiveData.postValue(localRequest!!)
    } catch (ex: HttpException) {
        AppUtils.handleException(ex)
    } catch (ex: Throwable) {
        AppUtils.handleException(ex)
    }
}
