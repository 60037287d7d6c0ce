/*
 * Resets the multi-tag scopes of work to a loading Resource with null data, replacing any earlier
 * result.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

internal fun DynamicFormRepositoryImpl.resetMultiTagScopeOfWorks() {
    scopesMutiTagMutableLiveData.value = Resource.loading(null)
}
