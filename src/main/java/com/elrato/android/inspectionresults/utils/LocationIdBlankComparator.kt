/*
 * Orders locations so those with a non-empty id come before those whose id equals the empty
 * string, since compareValues ranks false before true.
 */
package com.elrato.android.inspectionresults.utils

import com.elrato.android.inspectionresults.models.Locations
import kotlin.comparisons.compareValues

class LocationIdBlankComparator: Comparator<Locations>{

    override fun compare(indexLocation: Locations, indexLocation2: Locations): Int {
        return  compareValues(indexLocation.id=="", indexLocation2.id=="")
    }
}
