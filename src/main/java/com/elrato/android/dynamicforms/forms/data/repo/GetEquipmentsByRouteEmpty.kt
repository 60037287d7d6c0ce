/*
 * Sets the repository's equimentsLiveData to Resource.loading(null), a state carrying no data
 * payload.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

internal class GetEquipmentsByRouteEmpty(private val repo:DynamicFormRepositoryImpl) {

    suspend operator fun invoke() {
        repo.equimentsLiveData.value = Resource.loading(null)
    }
}
