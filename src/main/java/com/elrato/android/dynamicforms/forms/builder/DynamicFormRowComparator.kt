/*
 * Orders InspectionResultModel entries by rowRequirementId through compareValues, which places
 * null ids before any non-null id.
 */
package com.elrato.android.dynamicforms.forms.builder

import com.elrato.android.inspectionresults.models.InspectionResultModel

class DynamicFormRowComparator : Comparator<InspectionResultModel> {
    override fun compare(first: InspectionResultModel, second: InspectionResultModel): Int {
        return compareValues(first.rowRequirementId, second.rowRequirementId)
    }
}
