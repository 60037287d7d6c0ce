/*
 * Clears the previous reading by publishing a success Resource holding null data.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource

fun InspectionResultsRepositoryImpl.emptyPreviousReading(){
    previousReadingResponseDataMutableLiveData.setValue(Resource.success(null))

}
