/*
 * Pushes an in-scope piping result, with its features, to observers of the repository's LiveData,
 * and routes any exception from the assignment to AppUtils.handleException instead of letting it
 * propagate.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.PipingWithFeatures
import com.elrato.android.utils.AppUtils
import common.resource.Resource
import retrofit2.HttpException

internal fun DynamicFormRepositoryImpl.postInScopePipings(localRequest: Resource<GlobalResponse<ArrayList<PipingWithFeatures>>>) {
    try {
        // LiveData.setValue must run on the main thread and notifies active observers
        // synchronously.
        inScopePipingsMutableLiveData.value = localRequest
    } catch (e: HttpException) {
        AppUtils.handleException(e)
    } catch (e: Throwable) {
        AppUtils.handleException(e)
    }
}
