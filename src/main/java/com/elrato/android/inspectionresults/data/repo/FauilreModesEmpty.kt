/*
 * Clears failure modes by publishing a success Resource holding null data.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource

fun InspectionResultsRepositoryImpl.emptyFauilreModes() {
    fauilreModesMutableLiveData.setValue(Resource.success(null))

}
