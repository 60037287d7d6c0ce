/*
 * Hands a CCM work-scope resource to CCMWorkScopesMutableLiveData without changing it.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.utils.AppUtils
import java.util.ArrayList
import retrofit2.HttpException

internal fun DynamicFormRepositoryImpl.scopeOfCCMWorkPost(
    localRequest: Resource<GlobalResponse<ArrayList<AlleVo>>>
) {
    // Every error thrown by setValue, HTTP or not, goes to AppUtils.handleException and is not
    // rethrown, so the caller never sees a failure.
    try {
        CCMWorkScopesMutableLiveData.setValue(localRequest)
    } catch (error: HttpException) {
        AppUtils.handleException(error)
    } catch (error: Throwable) {
        AppUtils.handleException(error)
    }
}
