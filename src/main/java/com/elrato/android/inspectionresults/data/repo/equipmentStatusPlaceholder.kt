/*
 * Sets the equipment status list holder to a success Resource with null data.
 */
package com.elrato.android.inspectionresults.data.repo

import common.resource.Resource

internal suspend fun InspectionResultsRepositoryImpl.equipmentStatusPlaceholder() {
    equipmnetListStatussMutableLiveData.setValue(Resource.success(null))
}
