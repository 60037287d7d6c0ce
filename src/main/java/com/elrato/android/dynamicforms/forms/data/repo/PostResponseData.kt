/*
 * Delivers a form response result to observers through the repository's LiveData; any Throwable
 * from the assignment goes to AppUtils.handleException and is not rethrown.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.dynamicforms.forms.models.FormResponseData
import com.elrato.android.utils.AppUtils
import common.resource.Resource
import retrofit2.HttpException

internal fun DynamicFormRepositoryImpl.postResponseData(localRequest: Resource<GlobalResponse<FormResponseData>>) {
    try {
        // Active observers are notified synchronously while this value is set.
        responseDataMutableLiveData.value = localRequest
    } catch (e: HttpException) {
        AppUtils.handleException(e)
    } catch (e: Throwable) {
        AppUtils.handleException(e)
    }
}
