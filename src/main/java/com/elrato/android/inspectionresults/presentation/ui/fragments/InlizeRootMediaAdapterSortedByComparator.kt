package com.elrato.android.inspectionresults.presentation.ui.fragments

import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument

/**
 * Компаратор чтобы сортировать документы по номеру в начале имени.
 */
data object InlizeRootMediaAdapterSortedByComparator :
    Comparator<Any> {

    // если формат "1 - "
    // берем номер оттуда и сортируем по нему, иначе в конец
    fun getSortParamIntOrMax(s : Any) : Int {
        // This throws ClassCastException for anything but InspectionResultDocument. "12 - Roof"
        // gives 12, while a null name or a name with no number gives Int.MAX_VALUE and sorts last.
        return (s as InspectionResultDocument).name?.substringBefore(" - ")?.trim()?.toIntOrNull()
            ?: Int.MAX_VALUE
    }

    override
    fun compare(
        o1 : Any,
        o2 : Any,
    ) : Int =
        compareValues(getSortParamIntOrMax(o1), getSortParamIntOrMax(o2))

}
