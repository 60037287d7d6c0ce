/*
 * Sets the repository's CCM activity holder to a success Resource with null data.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource

internal suspend fun InspectionResultsRepositoryImpl.ccmActivityPlaceholder() {
    ccmActivityResponseDataMutableLiveData.setValue(Resource.success(null))
}
