/*
 * Marks the repository's response LiveData as loading, with no data attached yet.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource

fun InspectionResultsRepositoryImpl.setResponseDataLoading() {
    responseDataMutableLiveData.value = Resource.loading(null)
}
