/*
 * Room relation result that pairs one piping row with every feature row whose piping_id matches
 * the piping's id.
 */
package com.elrato.android.common.models.cyvatra

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation

data class PipingWithFeatures(
    @Embedded
    val cyvaTraCCPiping: CyvaTraCCPiping,
    @Relation(
        parentColumn = "id",
        entityColumn = "piping_id"
    )
    val cyvaTraCCFeatures: List<CyvaTraCCFeatures>
){
    @Ignore
    var isExpanded: Boolean = false

    @Ignore
    var featureIds: ArrayList<String> = arrayListOf()
}
