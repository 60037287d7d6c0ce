/*
 * Posts a null-data success Resource to the field shared by save and insert results.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource

internal suspend fun InspectionResultsRepositoryImpl.saveWorkingFormPlaceholder() {
    updateWorkingFormLivaeData.postValue(Resource.success(null))
}
