/*
 * Publishes a finished request's Resource to the repository's response LiveData, so any observers
 * receive it in place of the loading state.
 */
package com.elrato.android.inspectionresults.data.repo

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.utils.AppUtils
import common.resource.Resource
import retrofit2.HttpException

fun InspectionResultsRepositoryImpl.setResponseDataResult(
    localRequest: Resource<GlobalResponse<InspectionResultsResponseData>>
) {
    // Any exception thrown while assigning is passed to AppUtils.handleException and does not
    // propagate to the caller.
    try {
        responseDataMutableLiveData.value = localRequest
    } catch (e: HttpException) {
        AppUtils.handleException(e)
    } catch (e: Throwable) {
        AppUtils.handleException(e)
    }
}
