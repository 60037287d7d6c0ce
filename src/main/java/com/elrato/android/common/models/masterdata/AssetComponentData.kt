package com.elrato.android.common.models.masterdata

/**
 * The asset_components payload: one list per component group.
 */
data class AssetComponentData(
    val FH: List<AssetComponent>,
    val HT: List<AssetComponent>,
    val ST: List<AssetComponent>,
    val VESSEL: List<AssetComponent>
)
