/*
 * Holds a row requirement that Gson reads from JSON and Room stores in rowRequirement, keyed by
 * string id; it also implements Serializable.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.PreviousReading
import java.io.Serializable

@Entity(tableName = "rowRequirement")
data class RowRequirement(
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("questions")
    val questions: List<Question>?,
    @SerializedName("add_new_reading")
    val addNewReading: Boolean?
) : Serializable {
    /**
     * Has no SerializedName, so Gson matches it by its own field name; it starts false and is not
     * marked Ignore, so Room keeps it as a column.
     */
    var isInspectionDone: Boolean = false

    // Not stored in the table; the results screen clears it when a new reading is added.
    @Ignore
    @SerializedName("previous_reading")
    var previousReading: PreviousReading? = null
}
