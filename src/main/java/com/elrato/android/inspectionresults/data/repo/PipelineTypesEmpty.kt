/*
 * Clears pipeline types by publishing a success Resource holding null data.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource

fun InspectionResultsRepositoryImpl.emptyPipelineTypes() {
    pipelinetypesMutableLiveData.setValue(Resource.success(null))

}
