/*
 * Sets the form response LiveData to a loading state with null data, dropping the previous result.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

internal fun DynamicFormRepositoryImpl.resetResponseData() {
    responseDataMutableLiveData.value = Resource.loading(null)
}
