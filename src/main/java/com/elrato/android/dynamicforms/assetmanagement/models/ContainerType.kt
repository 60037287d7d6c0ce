/*
 * Lists the two layouts a Container can use for its fields.
 */
package com.elrato.android.dynamicforms.assetmanagement.models

enum class ContainerType {
    LINEAR_VERTICAL,
    TABLE
}
