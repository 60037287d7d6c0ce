/*
 * Pushes a ready-made pipeline-codes Resource, status and payload unchanged, into the repository's
 * pipeline-codes holder.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.utils.AppUtils
import retrofit2.HttpException

fun InspectionResultsRepositoryImpl.postPipelineCodes(localRequest: Resource<GlobalResponse<List<Pipeline_Code>>>) {
    // No exception from setting escapes to the caller; HttpException is matched first, then every
    // other Throwable, and both go to AppUtils.
    try {
        pipelineCodesMutableLiveData.setValue(localRequest)
    } catch (e: HttpException) {
        AppUtils.handleException(e)
    } catch (throwable: Throwable) {
        AppUtils.handleException(throwable)
    }
}
