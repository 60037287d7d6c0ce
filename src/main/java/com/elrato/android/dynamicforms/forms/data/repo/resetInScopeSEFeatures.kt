/*
 * Resets the repository's in-scope SE features holder to loading with no data.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

private fun DynamicFormRepositoryImpl.resetInScopeSEFeatures(){
    inScopeSEFeaturesMutableLiveData.value = Resource.loading(null)
}
