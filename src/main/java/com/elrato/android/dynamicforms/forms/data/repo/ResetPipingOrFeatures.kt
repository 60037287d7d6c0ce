/*
 * Resets the piping-or-features LiveData to a loading state with null data, discarding the last
 * result.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

internal fun DynamicFormRepositoryImpl.resetPipingOrFeatures() {
    pipingOrFeaturesMutableLiveData.value = Resource.loading(null)
}
