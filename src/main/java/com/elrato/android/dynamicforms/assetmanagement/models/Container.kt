/*
 * Describes one section of a form: an optional title, a layout type and its fields, plus display
 * flags.
 */
package com.elrato.android.dynamicforms.assetmanagement.models

/**
 * Only isComponent and isExpanded are var, so they can change after construction; every property
 * is nullable.
 */
data class Container(
    val isExpandable: Boolean?,
    val title: String?,
    val containerType: ContainerType?,
    val fields: List<Field>?,
    var isComponent: Boolean? = false,
    var isExpanded: Boolean? = false,
    val isSpaceBetweenAdded: Boolean? = false
)
