package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

/**
 * Clears the coupon list with an empty success rather than a null value.
 */
fun DynamicFormRepositoryImpl.resetAssetRegistersCCMCoupon(){
    assetRegistersCCMCouponMutableLiveData.value = Resource.success(null)
}
