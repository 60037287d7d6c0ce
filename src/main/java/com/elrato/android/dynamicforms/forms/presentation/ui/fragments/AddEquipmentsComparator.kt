/*
 * Sorts WatchKeepingInspectionResult items by the value parseOrder gives for sr_order.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import app.callbacks.parseOrder
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult

import java.util.Comparator

// Orders inspection results by their numeric sr_order; a missing order counts as 0.
class AddEquipmentsComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {

        // The cast throws ClassCastException for any other element type. A null element gets 0.
        val result1 = o1 as WatchKeepingInspectionResult?
        var o1Int = 0
        val srOrder1 = result1?.sr_order
        if (srOrder1 != null) {
            o1Int = parseOrder(srOrder1)
        }

        val result2 = o2 as WatchKeepingInspectionResult?
        var o12Int = 0
        val srOrder2 = result2?.sr_order
        if (srOrder2 != null) {
            o12Int = parseOrder(srOrder2)
        }

        // If the two orders parse to 2 and 5, the result is negative, so the first item sorts
        // earlier.
        return compareValues(o1Int, o12Int)
    }
}
