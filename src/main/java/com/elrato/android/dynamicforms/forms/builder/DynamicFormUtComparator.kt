/*
 * Orders InspectionResultModel entries by featureId using compareValues, which places null ids
 * before any non-null id.
 */
package com.elrato.android.dynamicforms.forms.builder

import com.elrato.android.inspectionresults.models.InspectionResultModel

class DynamicFormUtComparator : Comparator<InspectionResultModel> {
    override fun compare(first: InspectionResultModel, second: InspectionResultModel): Int {
        return compareValues(first.featureId, second.featureId)
    }
}
