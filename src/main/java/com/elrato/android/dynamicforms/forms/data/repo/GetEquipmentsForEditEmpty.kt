/*
 * Sets the repository's equimentsForEditLiveData to Resource.loading(null), a state carrying no
 * data payload.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

internal class GetEquipmentsForEditEmpty(private val repo:DynamicFormRepositoryImpl) {

    suspend operator fun invoke() {
        repo.equimentsForEditLiveData.value = Resource.loading(null)
    }
}
