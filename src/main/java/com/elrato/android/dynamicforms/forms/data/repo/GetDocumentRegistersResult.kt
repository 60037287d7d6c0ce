/*
 * Publishes an already-built Resource of AlleVo lists to the repository's
 * unsyncedDocumentMutableLiveData. The caller builds the result and passes it in, and observers of
 * that field get it unchanged.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.utils.AppUtils
import retrofit2.HttpException

internal class GetDocumentRegistersResult(
    private val repo:DynamicFormRepositoryImpl,
    private val localRequest: Resource<GlobalResponse<ArrayList<AlleVo>>>
) {

    suspend operator fun invoke() {
        try {
            // The Resource is assigned as-is, so its status, data and message come from the
            // caller.
            repo.unsyncedDocumentMutableLiveData.value = localRequest

        } catch (ex: HttpException) {
            AppUtils.handleException(ex)

        }
        catch (e: Throwable) {
            AppUtils.handleException(e)
        }
    }

}
