/*
 * Posts a success Resource with null data to the repository's dynamic labels holder.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource

internal suspend fun InspectionResultsRepositoryImpl.dynamicLabelsPlaceholder() {
    dynamicLabelsLiveData.postValue(Resource.success(null))
}
