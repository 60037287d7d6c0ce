/*
 * Pairs the label shown in a drop-down with its value; either may be null.
 */
package com.elrato.android.dynamicforms.assetmanagement.models

data class DropDownValue(
    val label: String?,
    val value: String?
)
