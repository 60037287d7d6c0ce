/*
 * Posts the given working form Resource to updateWorkingFormLivaeData, which the insert functions
 * also write, so save and insert results arrive through one field.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.utils.AppUtils
import retrofit2.HttpException

internal suspend fun InspectionResultsRepositoryImpl.saveWorkingFormResult(localRequest: Resource<GlobalResponse<WorkingForm>>?) {
    // A null localRequest makes the !! throw, and the Throwable branch then passes that exception
    // to AppUtils.handleException, so nothing is posted.
    try {
//        update the global data
        updateWorkingFormLivaeData.postValue(localRequest!!)
    } catch (ex: HttpException) {
        AppUtils.handleException(ex)
    } catch (ex: Throwable) {
        AppUtils.handleException(ex)
    }
}
