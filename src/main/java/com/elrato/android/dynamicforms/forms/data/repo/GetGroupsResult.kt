/*
 * Publishes a prebuilt Resource of GroupItem lists to the repository's groupsMutableLiveData. The
 * caller builds the result and passes it in, and observers of that field get it unchanged.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.utils.AppUtils
import retrofit2.HttpException

internal class GetGroupsResult(
    private val repo: DynamicFormRepositoryImpl,
    private val localRequest: Resource<GlobalResponse<ArrayList<GroupItem>>>
) {

    suspend operator fun invoke() {
        try {
            // The Resource is assigned as-is, with no filtering or copying here.
            repo.groupsMutableLiveData.value = localRequest

        } catch (ex: HttpException) {
            AppUtils.handleException(ex)

        }
        catch (e: Throwable) {
            AppUtils.handleException(e)
        }
    }

}
