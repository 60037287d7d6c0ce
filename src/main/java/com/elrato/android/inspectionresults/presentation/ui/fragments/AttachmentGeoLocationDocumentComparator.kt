/*
 * Orders inspection result documents by the integer before the first " - " in their name, so "2 -
 * a" comes before "10 - b"; null names or names with no leading number sort last.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument

class AttachmentGeoLocationDocumentComparator : Comparator<InspectionResultDocument> {
    override fun compare(document1: InspectionResultDocument, document2: InspectionResultDocument): Int {
        // "photo" has no " - ", so substringBefore returns it whole, toIntOrNull fails and it
        // becomes Int.MAX_VALUE.
        val idx1 = document1.name
            ?.substringBefore(" - ")
            ?.trim()
            ?.toIntOrNull() ?: Int.MAX_VALUE

        val idx2 = document2.name
            ?.substringBefore(" - ")
            ?.trim()
            ?.toIntOrNull() ?: Int.MAX_VALUE

        return compareValues(idx1, idx2)
    }
}
