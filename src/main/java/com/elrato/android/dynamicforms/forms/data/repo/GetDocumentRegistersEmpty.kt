/*
 * Sets the repository's unsyncedDocumentMutableLiveData to Resource.loading(null), a state
 * carrying no data payload.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

internal class GetDocumentRegistersEmpty(private val repo:DynamicFormRepositoryImpl) {

    suspend operator fun invoke() {
        repo.unsyncedDocumentMutableLiveData.value = Resource.loading(null)
    }
}
