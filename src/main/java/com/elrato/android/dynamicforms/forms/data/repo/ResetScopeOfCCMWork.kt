/*
 * Sets the CCM work scopes LiveData to a loading state with null data, replacing the earlier
 * value.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

internal fun DynamicFormRepositoryImpl.resetScopeOfCCMWork() {
    CCMWorkScopesMutableLiveData.value = Resource.loading(null)
}
