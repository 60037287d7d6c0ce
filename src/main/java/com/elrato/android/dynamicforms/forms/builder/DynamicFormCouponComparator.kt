/*
 * Orders InspectionResultCCMModel entries by couponId through compareValues, which places null ids
 * before any non-null id.
 */
package com.elrato.android.dynamicforms.forms.builder

import com.elrato.android.inspectionresults.models.InspectionResultCCMModel

class DynamicFormCouponComparator : Comparator<InspectionResultCCMModel> {
    override fun compare(first: InspectionResultCCMModel, second: InspectionResultCCMModel): Int {
        return compareValues(first.couponId, second.couponId)
    }
}
