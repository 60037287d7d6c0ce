/*
 * Sets the SE scope-details LiveData to loading with null data; this must run on the main thread.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

internal fun DynamicFormRepositoryImpl.resetScopeDetailsSE() {
    scopeDetailsSEMutableLiveData.value = Resource.loading(null)
}
