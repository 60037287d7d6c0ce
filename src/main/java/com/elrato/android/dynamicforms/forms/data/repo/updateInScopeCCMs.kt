/*
 * Stores the given Resource, whose list is typed only as Any, in the repository's in-scope CCMs
 * holder. Any exception thrown by that assignment goes to AppUtils.handleException rather than
 * upward to the caller.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.utils.AppUtils
import retrofit2.HttpException

private fun DynamicFormRepositoryImpl.updateInScopeCCMs(localRequest: Resource<GlobalResponse<ArrayList<Any>>>){
    try {
        inScopeCCMsMutableLiveData.value = localRequest
    } catch (e: HttpException) {
        AppUtils.handleException(e)
    } catch (t: Throwable) {
        AppUtils.handleException(t)
    }
}
