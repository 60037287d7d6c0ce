/*
 * Publishes a prebuilt Resource of WatchKeepingInspectionResult lists to the repository's
 * equimentsLiveData and logs debug traces. The caller supplies the result through the constructor.
 * This class only writes the value and routes any failure during that write to
 * AppUtils.handleException.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import retrofit2.HttpException

internal class GetEquipmentsByRouteResult(
    private val repo:DynamicFormRepositoryImpl,
    private val localRequest: Resource<GlobalResponse<ArrayList<WatchKeepingInspectionResult>>>
) {
    suspend operator fun invoke() {
        try {
            // Logs under the "vassetrgist" tag before the write, so log output shows that invoke
            // started.
            UtilsFun.logDebug("vassetrgist","getAssetRegisters:  repostiuort  try  ")

            repo.equimentsLiveData.value = localRequest

        }catch (ex: HttpException){
            // A different log line appears for HttpException than for other failures, so the logs
            // tell them apart.
            UtilsFun.logDebug("vassetrgist","getAssetRegisters:  repostiuort  http exion ")
            AppUtils.handleException(ex)
        } catch (e: Throwable) {
            // Logs the cause and message of the failure before handing it to
            // AppUtils.handleException.
            UtilsFun.logDebug("vassetrgist","getAssetRegisters: repostiuort catch  ${e.cause} ${e.message}")
            AppUtils.handleException(e)
        }
    }

}
