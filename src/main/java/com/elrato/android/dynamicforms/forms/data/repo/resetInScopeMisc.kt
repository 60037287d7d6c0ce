/*
 * Resets the repository's in-scope misc holder to a loading state with no data.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

private fun DynamicFormRepositoryImpl.resetInScopeMisc(){
    inScopeMiscMutableLiveData.value = Resource.loading(null)
}
