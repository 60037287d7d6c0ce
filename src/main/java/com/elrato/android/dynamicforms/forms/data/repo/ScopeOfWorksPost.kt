/*
 * Passes a works-scope resource as given to scopesMutableLiveData, the field that
 * scopeOfWorksClear resets.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.utils.AppUtils
import java.util.ArrayList
import retrofit2.HttpException

internal fun DynamicFormRepositoryImpl.scopeOfWorksPost(
    localRequest: Resource<GlobalResponse<ArrayList<AlleVo>>>
) {
    // Any Throwable, HttpException included, goes to AppUtils.handleException and is not rethrown
    // to the caller.
    try {
        scopesMutableLiveData.setValue(localRequest)
    } catch (error: HttpException) {
        AppUtils.handleException(error)
    } catch (error: Throwable) {
        AppUtils.handleException(error)
    }
}
