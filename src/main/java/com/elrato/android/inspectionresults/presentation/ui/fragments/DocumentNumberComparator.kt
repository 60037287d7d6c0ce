package com.elrato.android.inspectionresults.presentation.ui.fragments

import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument

import java.util.Comparator

// Orders documents by the number before " - " in their name; names without a number go last.
class DocumentNumberComparator : Comparator<InspectionResultDocument> {

    override fun compare(first: InspectionResultDocument, second: InspectionResultDocument): Int {
        // For example, "12 - Valve" gives 12, while "Valve" or a null name gives Int.MAX_VALUE and
        // sorts last.
        val o1Id = first.name?.substringBefore(" - ")?.trim()?.toIntOrNull() ?:  Int.MAX_VALUE
        val o2Id = second.name?.substringBefore(" - ")?.trim()?.toIntOrNull() ?:  Int.MAX_VALUE
        return compareValues(o1Id, o2Id)
    }
}
