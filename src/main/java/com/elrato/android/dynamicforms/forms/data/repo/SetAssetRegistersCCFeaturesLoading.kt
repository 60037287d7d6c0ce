/*
 * Puts the CC features LiveData into a loading state that carries no data.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

suspend fun setAssetRegistersCCFeaturesLoading( repository :DynamicFormRepositoryImpl) {
    repository.assetRegistersCCFeaturesMutableLiveData.value = Resource.loading(null)
}
