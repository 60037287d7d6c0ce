/*
 * Sets the CCM sampling holder to Resource.success with null data, replacing any prior value.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

fun DynamicFormRepositoryImpl.resetAssetRegistersMisc(){
    assetRegistersMiscMutableLiveData.value = Resource.success(null)
}
