/*
 * Sets the miscellaneous asset register holder to Resource.success with null data, replacing
 * earlier results.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

fun DynamicFormRepositoryImpl.resetAssociatedCampaign(){
    campaignMutableLiveData.value = Resource.success(null)
}
