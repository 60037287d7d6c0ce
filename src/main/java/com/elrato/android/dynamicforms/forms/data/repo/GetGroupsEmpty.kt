/*
 * Sets the repository's groupsMutableLiveData to Resource.loading(null), a state carrying no data
 * payload.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

internal class GetGroupsEmpty(private val repo: DynamicFormRepositoryImpl) {

    suspend operator fun invoke() {
        repo.groupsMutableLiveData.value = Resource.loading(null)
    }
}
