package com.elrato.android.common.models.cyvatra

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A circuit with its pipings: the pipings are the rows whose circuit_id equals the circuit's id.
 */
data class CyvaTraCCOnlyWithPiping(
    @Embedded
    val cyvaTraCC: CyvaTraCC,
    @Relation(
        parentColumn = "id",
        entityColumn = "circuit_id"
    )
    val cyvaTraCCPipings: List<CyvaTraCCPiping>
)
