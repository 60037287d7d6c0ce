/*
 * Sets the tasks holder to Resource.success with null data, replacing any previously stored task
 * list.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.utils.AppUtils

import java.util.ArrayList

import retrofit2.HttpException

fun DynamicFormRepositoryImpl.setAssetRegistersCCMCoupon(localRequest: Resource<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>){
    try {
        assetRegistersCCMCouponMutableLiveData.value = localRequest

    } catch (httpException: HttpException) {
        // HTTP errors and, below, any other Throwable from the assignment both go to
        // AppUtils.handleException; neither is rethrown here.
        AppUtils.handleException(httpException)

    } catch (throwable: Throwable) {
        AppUtils.handleException(throwable)
    }
}
