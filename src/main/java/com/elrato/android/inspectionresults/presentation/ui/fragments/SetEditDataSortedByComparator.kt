package com.elrato.android.inspectionresults.presentation.ui.fragments

import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument

/**
 * Компаратор чтобы сортировать документы по номеру в начале имени.
 */
data object SetEditDataSortedByComparator : Comparator<Any> {

    // если формат "1 - "
    // берем номер оттуда и сортируем по нему, иначе в конец
    private fun getSortParamIntOrMax(s : Any) : Int {
        // The separator must be " - ": " 5 - a" gives 5 after trim, but "5-a" keeps the whole
        // string, fails parsing and goes last.
        return (s as InspectionResultDocument).name?.substringBefore(" - ")?.trim()?.toIntOrNull()
            ?: Int.MAX_VALUE
    }

    override fun compare(
        o1 : Any,
        o2 : Any,
    ) : Int =
        compareValues(getSortParamIntOrMax(o1),
            getSortParamIntOrMax(o2))

}
