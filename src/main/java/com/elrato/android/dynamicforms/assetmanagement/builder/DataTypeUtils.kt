package com.elrato.android.dynamicforms.assetmanagement.builder

/** Data types that a service carries in its data. */
object DataTypeUtils {
    /** A service of this data type has no corrosion allowance or minimum wall thickness. */
    const val type10 = "type10"
}
