/*
 * Pairs one SystemItem with its list of CCM entries and a mutable expanded flag.
 */
package com.elrato.android.common.models.cyvatra

import androidx.room.Ignore
import com.elrato.android.common.models.masterdata.SystemItem

data class SystemWithCCMs(
    val systemItem: SystemItem,
    var cyvaTraCCMs: List<Any>
) {
    /**
     * Room leaves this flag out of storage, and it starts as false.
     */
    @Ignore
    var isExpanded = false
}
