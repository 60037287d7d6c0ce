/*
 * Stores the given Resource of CyvaTraSEFeatures results in the multi-tag SE features holder,
 * which is a separate holder from the plain in-scope one. Any exception from the assignment goes
 * to AppUtils.handleException instead of to the caller.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.utils.AppUtils
import retrofit2.HttpException

private fun DynamicFormRepositoryImpl.updateInScopeSEFeaturesForMultiTag(localRequest: Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>){
    try {
        inScopeSEFeaturesFromMultiTagMutableLiveData.value = localRequest
    } catch (e: HttpException) {
        AppUtils.handleException(e)
    } catch (t: Throwable) {
        AppUtils.handleException(t)
    }
}
