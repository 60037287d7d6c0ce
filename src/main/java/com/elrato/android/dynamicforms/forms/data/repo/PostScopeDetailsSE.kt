/*
 * Publishes a scope detail result to the repository's SE scope-details LiveData, passing any
 * exception from the assignment to AppUtils.handleException rather than rethrowing it.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ScopeDetail
import com.elrato.android.utils.AppUtils
import common.resource.Resource
import retrofit2.HttpException

internal fun DynamicFormRepositoryImpl.postScopeDetailsSE(localRequest: Resource<GlobalResponse<ScopeDetail>>) {
    try {
        // This replaces the previous value, so observers see only the latest result.
        scopeDetailsSEMutableLiveData.value = localRequest
    } catch (e: HttpException) {
        AppUtils.handleException(e)
    } catch (e: Throwable) {
        AppUtils.handleException(e)
    }
}
