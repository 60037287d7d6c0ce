/*
 * Sets the repository's inScopeCCMsMutableLiveData to Resource.loading(null), a state carrying no
 * data payload.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

internal class GetInScopeCCMsEmpty(private val repo:DynamicFormRepositoryImpl) {

    suspend operator fun invoke() {
        repo.inScopeCCMsMutableLiveData.value = Resource.loading(null)
    }
}
