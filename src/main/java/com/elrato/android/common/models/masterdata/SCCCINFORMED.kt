/*
 * Overrides BaseLopc's value and id with data-class constructor properties.
 */
package com.elrato.android.common.models.masterdata

data class SCCCINFORMED(
    override var value: String?,
    override var id: String,
) : BaseLopc()
