/*
 * Pushes a ready-made failure-modes Resource, status and payload unchanged, into the repository's
 * failure-modes holder.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.utils.AppUtils
import retrofit2.HttpException

fun InspectionResultsRepositoryImpl.postFauilreModes(localRequest: Resource<GlobalResponse<List<FauilreMode>>>) {
    // No exception from setting escapes to the caller; HttpException is matched first, then every
    // other Throwable, and both go to AppUtils.
    try {
        fauilreModesMutableLiveData.setValue(localRequest)
    } catch (e: HttpException) {
        AppUtils.handleException(e)
    } catch (throwable: Throwable) {
        AppUtils.handleException(throwable)
    }
}
