/*
 * Holds an id and nullable value, overriding both BaseLopc properties.
 */
package com.elrato.android.common.models.masterdata

data class StopWorkAuthority(
    override var value: String?,
    override var id: String
):BaseLopc()
