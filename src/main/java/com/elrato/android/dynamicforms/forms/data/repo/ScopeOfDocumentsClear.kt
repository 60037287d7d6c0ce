/*
 * Resets documentsScopesMutableLiveData to a success resource that holds null data.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

internal fun DynamicFormRepositoryImpl.scopeOfDocumentsClear() {
    documentsScopesMutableLiveData.setValue(Resource.success(null))
}
