/*
 * Sets the CCM coupon holder to Resource.success with null data, replacing any prior value.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

fun DynamicFormRepositoryImpl.resetAssetRegistersCCMSampling(){
    assetRegistersCCMSamplingMutableLiveData.value = Resource.success(null)
}
