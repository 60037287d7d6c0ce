/*
 * Stores the given Resource of CyvaTraSEFeatures results in the repository's in-scope SE features
 * holder, replacing its previous value. Any exception from the assignment is passed to
 * AppUtils.handleException and is not rethrown.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.utils.AppUtils
import retrofit2.HttpException

private fun DynamicFormRepositoryImpl.updateInScopeSEFeatures(localRequest: Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>){
    try {
        inScopeSEFeaturesMutableLiveData.value = localRequest
    } catch (e: HttpException) {
        AppUtils.handleException(e)
    } catch (t: Throwable) {
        AppUtils.handleException(t)
    }
}
