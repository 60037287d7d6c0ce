/*
 * Orders InspectionResultDocument items by the integer before the first " - " in their name,
 * placing missing or non-numeric prefixes last.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.adapters

import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument

// Comparator implementation for InspectionResultDocument
class DocumentNumberComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // For example, "12 - Pump" gives 12 and "Pump" gives MAX_VALUE. An element that is not an
        // InspectionResultDocument makes the cast throw.
        val number1 = (o1 as InspectionResultDocument).name?.substringBefore(" - ")?.trim()?.toIntOrNull() ?: Int.MAX_VALUE
        val number2 = (o2 as InspectionResultDocument).name?.substringBefore(" - ")?.trim()?.toIntOrNull() ?: Int.MAX_VALUE
        return compareValues(number1, number2)
    }

}
