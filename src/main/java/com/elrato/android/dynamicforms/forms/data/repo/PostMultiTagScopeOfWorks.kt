/*
 * Publishes a multi-tag scope-of-works result to the repository's LiveData so observers receive
 * it, and hands exceptions raised while setting it to AppUtils.handleException.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.utils.AppUtils
import common.resource.Resource
import retrofit2.HttpException

internal fun DynamicFormRepositoryImpl.postMultiTagScopeOfWorks(localRequest: Resource<GlobalResponse<ArrayList<AlleVo>>>) {
    try {
        // Only the latest value is kept; calling this off the main thread makes setValue throw.
        scopesMutiTagMutableLiveData.value = localRequest
    } catch (e: HttpException) {
        AppUtils.handleException(e)
    } catch (e: Throwable) {
        AppUtils.handleException(e)
    }
}
