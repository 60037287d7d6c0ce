/*
 * Publishes a finished asset registers resource, whose list elements are untyped, to the
 * repository's LiveData. Each path writes a debug log line under one tag, and any exception thrown
 * by the assignment goes to the shared handler instead of escaping.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import java.util.ArrayList
import retrofit2.HttpException

suspend fun setAssetRegistersResult( repository :DynamicFormRepositoryImpl,localRequest : Resource<GlobalResponse<ArrayList<Any>>>) {
    try{
        UtilsFun.logDebug("vassetrgist","getAssetRegisters:  repostiuort  try  ")
        // LiveData throws if its value is set off the main thread, which lands in the Throwable
        // branch.
        repository.assetRegistersMutableLiveData.value = localRequest
    } catch (e: HttpException) {
        UtilsFun.logDebug("vassetrgist","getAssetRegisters:  repostiuort  http exion ")
        AppUtils.handleException(e)
    } catch (e: Throwable) {
        // Logs the cause and message before passing the error on.
        UtilsFun.logDebug("vassetrgist","getAssetRegisters: repostiuort catch ${e.cause} ${e.message}")
        AppUtils.handleException(e)
    }
}
