/*
 * Publishes a synced document-register resource unchanged to syncedDocumentMutableLiveData, which
 * syncedDocumentRegistersClear resets.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.utils.AppUtils
import java.util.ArrayList
import retrofit2.HttpException

internal fun DynamicFormRepositoryImpl.syncedDocumentRegistersPost(
    localRequest: Resource<GlobalResponse<ArrayList<AlleVo>>>
) {
    // Errors of any type from setValue reach AppUtils.handleException and are swallowed, so this
    // call never throws to its callers.
    try {
        syncedDocumentMutableLiveData.setValue(localRequest)
    } catch (error: HttpException) {
        AppUtils.handleException(error)
    } catch (error: Throwable) {
        AppUtils.handleException(error)
    }
}
