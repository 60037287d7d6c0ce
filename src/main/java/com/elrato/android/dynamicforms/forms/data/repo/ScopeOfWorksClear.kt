/*
 * Resets scopesMutableLiveData to a success resource whose data is null.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

internal fun DynamicFormRepositoryImpl.scopeOfWorksClear() {
    scopesMutableLiveData.setValue(Resource.success(null))
}
