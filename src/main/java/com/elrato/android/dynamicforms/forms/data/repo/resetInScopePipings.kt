/*
 * Resets the repository's in-scope pipings holder to loading with no data.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

private fun DynamicFormRepositoryImpl.resetInScopePipings(){
    inScopePipingsMutableLiveData.value = Resource.loading(null)
}
