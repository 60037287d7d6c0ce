/*
 * Puts the CCM chemical LiveData into a loading state that carries no data.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

suspend fun setAssetRegistersCCMChemicalLoading( repository :DynamicFormRepositoryImpl) {
    repository.assetRegistersCCMChemicalMutableLiveData.value = Resource.loading(null)
}
