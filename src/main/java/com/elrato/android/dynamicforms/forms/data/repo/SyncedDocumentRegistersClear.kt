/*
 * Resets syncedDocumentMutableLiveData to a success resource carrying null data.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

internal fun DynamicFormRepositoryImpl.syncedDocumentRegistersClear() {
    syncedDocumentMutableLiveData.setValue(Resource.success(null))
}
