/*
 * Value-type constants; DECIMAl holds lowercase "decimal".
 */
package com.elrato.android.common.models.dynamicforms

class Type {

    companion object {
        const val DECIMAl = "decimal"
        const val ARRAY = "array"
        const val INTEGER = "integer"
    }
}
