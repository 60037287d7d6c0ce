/*
 * Publishes a finished CC features resource, whose payload is a list, to the repository's
 * LiveData. An exception thrown by the assignment goes to the shared handler instead of reaching
 * the calling coroutine.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.utils.AppUtils
import java.util.ArrayList
import retrofit2.HttpException

suspend fun setAssetRegistersCCFeaturesResult( repository :DynamicFormRepositoryImpl,localRequest : Resource<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>) {
    try{
        // LiveData throws if its value is set off the main thread, which the Throwable branch
        // catches.
        repository.assetRegistersCCFeaturesMutableLiveData.value = localRequest
    } catch (e: HttpException) {
        AppUtils.handleException(e)
    } catch (e: Throwable) {
        AppUtils.handleException(e)
    }
}
