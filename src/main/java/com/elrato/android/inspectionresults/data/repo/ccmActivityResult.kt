/*
 * Stores the given CCM activity Resource, null included, in the same holder that
 * ccmActivityPlaceholder sets, so whichever call runs later replaces the earlier value.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.utils.AppUtils
import retrofit2.HttpException

internal suspend fun InspectionResultsRepositoryImpl.ccmActivityResult(
    localRequest: Resource<GlobalResponse<CCMActivity>>?
) {
    // Any exception thrown while setting the value goes to AppUtils.handleException instead of
    // reaching the calling coroutine.
    try {
        ccmActivityResponseDataMutableLiveData.setValue(localRequest)
    } catch (ex: HttpException) {
        AppUtils.handleException(ex)
    } catch (ex: Throwable) {
        AppUtils.handleException(ex)
    }
}
