/*
 * Two string constants, reached through the companion object without an instance.
 */
package com.elrato.android.common.models.dynamicforms

class DisplayType {
    companion object {
        const val LINEAR_VERTICAL = "linear_vertical"
        const val TWO_COLUMN = "two_column"
    }
}
