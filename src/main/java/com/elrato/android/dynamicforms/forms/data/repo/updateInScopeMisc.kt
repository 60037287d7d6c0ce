/*
 * Stores the given Resource of CyvaTraMisc results in the repository's in-scope misc holder,
 * replacing whatever it held before. Any exception thrown by that assignment is handed to
 * AppUtils.handleException and is not rethrown.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.utils.AppUtils
import retrofit2.HttpException

private fun DynamicFormRepositoryImpl.updateInScopeMisc(localRequest: Resource<GlobalResponse<ArrayList<CyvaTraMisc>>>){
    try {
        inScopeMiscMutableLiveData.value = localRequest
    } catch (e: HttpException) {
        AppUtils.handleException(e)
    } catch (t: Throwable) {
        AppUtils.handleException(t)
    }
}
