/*
 * Sorts InspectionResultDocument items by the leading integer in their names; passing any other
 * element type throws ClassCastException at the cast.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument

import java.util.Comparator

class CPReadingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Example: " 3 - A" trims to 3, while "A - 3" or a null name becomes Int.MAX_VALUE and
        // goes after every numbered document.
        val name1 = (o1 as InspectionResultDocument).name
            ?.substringBefore(" - ")
            ?.trim()
            ?.toIntOrNull()
            ?: Int.MAX_VALUE
        val name2 = (o2 as InspectionResultDocument).name
            ?.substringBefore(" - ")
            ?.trim()
            ?.toIntOrNull()
            ?: Int.MAX_VALUE
        return compareValues(name1, name2)
    }
}
