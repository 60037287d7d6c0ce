/*
 * Passes a documents-scope resource unchanged to documentsScopesMutableLiveData, the same field
 * that scopeOfDocumentsClear resets.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.utils.AppUtils
import java.util.ArrayList
import retrofit2.HttpException

internal fun DynamicFormRepositoryImpl.scopeOfDocumentsPost(
    localRequest: Resource<GlobalResponse<ArrayList<AlleVo>>>
) {
    // Both catch branches call AppUtils.handleException and swallow the error, so callers never
    // see a failure from this call.
    try {
        documentsScopesMutableLiveData.setValue(localRequest)
    } catch (error: HttpException) {
        AppUtils.handleException(error)
    } catch (error: Throwable) {
        AppUtils.handleException(error)
    }
}
