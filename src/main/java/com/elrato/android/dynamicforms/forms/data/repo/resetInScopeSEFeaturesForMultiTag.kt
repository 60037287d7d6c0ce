/*
 * Resets the multi-tag in-scope SE features holder to loading, carrying no data.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

private fun DynamicFormRepositoryImpl.resetInScopeSEFeaturesForMultiTag(){
    inScopeSEFeaturesFromMultiTagMutableLiveData.value = Resource.loading(null)
}
