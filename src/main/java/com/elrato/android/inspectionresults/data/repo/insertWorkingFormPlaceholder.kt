/*
 * Posts a null-data success Resource to the field shared by insert and save results.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource

internal suspend fun InspectionResultsRepositoryImpl.insertWorkingFormPlaceholder() {
    updateWorkingFormLivaeData.postValue(Resource.success(null))
}
