/*
 * Clears pipeline codes by publishing a success Resource holding null data.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource

fun InspectionResultsRepositoryImpl.emptyPipelineCodes() {
    pipelineCodesMutableLiveData.setValue(Resource.success(null))

}
