/*
 * Stores the given Resource of PipingWithFeatures results in the multi-tag in-scope pipings
 * holder, replacing its previous value. A failing assignment is logged through
 * AppUtils.handleException, and the caller sees no exception.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.PipingWithFeatures
import com.elrato.android.utils.AppUtils
import retrofit2.HttpException

private fun DynamicFormRepositoryImpl.updateInScopePipingsForMultiTag(localRequest: Resource<GlobalResponse<ArrayList<PipingWithFeatures>>>){
    try {
        inScopePipingsFromMultiTagMutableLiveData.value = localRequest
    } catch (e: HttpException) {
        AppUtils.handleException(e)
    } catch (t: Throwable) {
        // HttpException is matched first, but both branches reach the same handler.
        AppUtils.handleException(t)
    }
}
