/*
 * Pushes a ready-made previous-reading Resource, a single ChemPrevReading rather than a list, into
 * the repository's previous-reading holder unchanged.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.masterdata.ChemPrevReading
import com.elrato.android.utils.AppUtils
import retrofit2.HttpException

fun InspectionResultsRepositoryImpl.postPreviousReading(localRequest: Resource<GlobalResponse<ChemPrevReading>>){
    // No exception from setting escapes to the caller; HttpException is matched first, then every
    // other Throwable, and both go to AppUtils.
    try {
        previousReadingResponseDataMutableLiveData.setValue(localRequest)
    } catch (e: HttpException) {
        AppUtils.handleException(e)
    } catch (throwable: Throwable) {
        AppUtils.handleException(throwable)
    }
}
