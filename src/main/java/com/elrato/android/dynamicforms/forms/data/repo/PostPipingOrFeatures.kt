/*
 * Stores a piping-or-features list result in the repository's LiveData for observers, and passes
 * failures to AppUtils.handleException.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.utils.AppUtils
import common.resource.Resource
import retrofit2.HttpException

internal fun DynamicFormRepositoryImpl.postPipingOrFeatures(localRequest: Resource<GlobalResponse<ArrayList<Any>>>) {
    try {
        // The list elements are typed Any, so observers must cast them.
        pipingOrFeaturesMutableLiveData.value = localRequest
    } catch (e: HttpException) {
        AppUtils.handleException(e)
    } catch (e: Throwable) {
        AppUtils.handleException(e)
    }
}
