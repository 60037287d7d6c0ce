/*
 * Publishes a finished anomaly data resource to the repository's LiveData, so observers see it
 * after the matching loading state. An exception thrown by the assignment goes to the shared
 * handler instead of escaping.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.utils.AppUtils
import retrofit2.HttpException

suspend fun setAnomalyDataResult( repository :DynamicFormRepositoryImpl,localRequest : Resource<GlobalResponse<InspectionResultsResponseData>>) {
    try{
        // LiveData throws if its value is set off the main thread, which the Throwable branch
        // catches.
        repository.anomalyDataMutableLiveData.value = localRequest
    } catch (e: HttpException) {
        AppUtils.handleException(e)
    } catch (e: Throwable) {
        AppUtils.handleException(e)
    }
}
