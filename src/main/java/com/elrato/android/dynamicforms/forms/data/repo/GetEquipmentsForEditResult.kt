/*
 * Publishes a prebuilt Resource of WkEquipments lists to the repository's equimentsForEditLiveData
 * and logs debug traces. The caller passes the result in. The write goes to a separate LiveData
 * from GetEquipmentsByRouteResult, so the two results are kept apart.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import retrofit2.HttpException

internal class GetEquipmentsForEditResult(
    private val repo:DynamicFormRepositoryImpl,
    private val localRequest: Resource<GlobalResponse<ArrayList<WkEquipments>>>
) {
    suspend operator fun invoke() {
        try {
            // Uses the same "vassetrgist" tag as the route variant. Only the "get equipm,ent"
            // suffix marks this path in the logs.
            UtilsFun.logDebug("vassetrgist","getAssetRegisters:  repostiuort  try get equipm,ent ")
            repo.equimentsForEditLiveData.value =localRequest
        }catch (ex: HttpException){
            UtilsFun.logDebug("vassetrgist","getAssetRegisters:  repostiuort  http exion ")
            AppUtils.handleException(ex)
        } catch (e: Throwable) {
            // Logs the cause and message of any failure that is not an HttpException, then hands
            // it to AppUtils.handleException.
            UtilsFun.logDebug("vassetrgist","getAssetRegisters: repostiuort catch ${e.cause} ${e.message}")
            AppUtils.handleException(e)
        }
    }

}
