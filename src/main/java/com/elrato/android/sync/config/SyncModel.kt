/*
 * Holds one item's sync state, position, identifier, type and load-more flag.
 */
package com.elrato.android.sync.config

data class SyncModel(
    var isSynced: Boolean = false,
    var index: Int?,
    val id: String,
    val type: String,
    val withLoadMore: Boolean
)
