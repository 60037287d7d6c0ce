/*
 * Resets the multi-tag in-scope pipings holder to loading, carrying no data.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

private fun DynamicFormRepositoryImpl.resetInScopePipingsForMultiTag(){
    inScopePipingsFromMultiTagMutableLiveData.value = Resource.loading(null)
}
