/*
 * Clears features by publishing a success Resource holding null data.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource

fun InspectionResultsRepositoryImpl.emptyFeatures() {
    featuresMutableLiveData.setValue(Resource.success(null))

}
