/*
 * Stores one asset record as a row of the Room table cyvaTraCCLog and maps it to and from JSON
 * through Gson, where each @SerializedName gives the snake_case key for its property. The
 * constructor fields marked @Expose(false, false) and the four body properties hold app-side data
 * rather than API data. Because the body properties sit outside the data class constructor,
 * equals, hashCode, copy and toString ignore id, syncStatus and the current coordinates. toCyvaTra
 * builds a CyvaTraCC from a row, copying every constructor value plus id and the coordinates, but
 * not syncStatus. isLocal's column default of "0" makes rows stored without that value read back
 * as false.
 */
package com.elrato.android.common.models.cyvatra.logs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.location.LocationItem

/**
 * This is a Room table kept separately from CyvaTraCC. toCyvaTra() converts a row into
 * that model, field for field.
 */
@Entity(tableName = "cyvaTraCCLog")
data class CyvaTraCCLog(
    @SerializedName("asset_tag_name")
    val assetTagName: String?,
    @SerializedName("coating")
    val coating: String?,
    @SerializedName("critical_circuit")
    val criticalEquipment: String?,
    @SerializedName("criticality")
    val criticality: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("functional_location")
    val functionalLocation: String?,
    @SerializedName("impact_test")
    val impactTest: String?,
    @SerializedName("insulation")
    val insulation: String?,
    @SerializedName("material")
    val material: String?,
    @SerializedName("max_design_pressure")
    val maxDesignPressure: String?,
    @SerializedName("max_design_temperature")
    val maxDesignTemperature: String?,
    @SerializedName("max_op_pressure")
    val maxOpPressure: String?,
    @SerializedName("max_op_temp")
    val maxOpTemp: String?,
    @SerializedName("min_design_pressure")
    val minDesignPressure: String?,
    @SerializedName("min_design_temperature")
    val minDesignTemperature: String?,
    @SerializedName("min_op_pressure")
    val minOpPressure: String?,
    @SerializedName("min_op_temp")
    val minOpTemp: String?,
    @SerializedName("project_asset_id")
    val projectAssetId: String?,
    @SerializedName("pwht")
    val pwht: String?,
    @SerializedName("regulatory")
    val regulatory: String?,
    @SerializedName("service_id")
    val serviceId: String?,
    @SerializedName("service_name")
    val serviceName: String?,
    @SerializedName("sour_service_compliant")
    val sourServiceCompliant: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("sub_project_id")
    val subProjectId: String?,
    @SerializedName("sub_project_name")
    val subProjectName: String?,
    @SerializedName("system_id")
    val systemId: String?,
    @SerializedName("system_name")
    val systemName: String?,
    @SerializedName("under_ground")
    val underGround: String?,
    @SerializedName("unit_design_pressure")
    val unitDesignPressure: String?,
    @SerializedName("unit_design_temperature")
    val unitDesignTemperature: String?,
    @SerializedName("unit_op_pressure")
    val unitOpPressure: String?,
    @SerializedName("unit_op_temp")
    val unitOpTemp: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("updated_at_ts")
    val updatedAtTs: String?,
    @SerializedName("location")
    val locationItem: LocationItem?,
    @Expose(deserialize = false, serialize = false)
    val assetCategoryId: String?,
    @Expose(deserialize = false, serialize = false)
    val opTemp: String?,
    @Expose(deserialize = false, serialize = false)
    val designTemp: String?,
    @Expose(deserialize = false, serialize = false)
    val opPressure: String?,
    @Expose(deserialize = false, serialize = false)
    val designPressure: String?,
    @Expose(deserialize = false, serialize = false)
    val createdAt: String?,
    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "0")
    val isLocal: Boolean,
    @SerializedName("equipment_class")
    val equipmentClass: String?,
    @SerializedName("equipment_class_id")
    val equipmentClassId: String?
) {
    // With autoGenerate, an id of 0 counts as unset, so Room assigns a fresh key on insert. A
    // non-zero id is inserted as given and can collide with an existing row.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    var id: Int = 0
    // Two defaults apply here: the Kotlin initializer covers objects built in code, and the SQL
    // column default covers rows stored without this column. toCyvaTra does not read this value.
    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"
    // Starts as an empty string rather than null, though the nullable type still lets callers
    // store null. toCyvaTra passes either value through unchanged.
    @Expose(deserialize = false, serialize = false)
    var currentLatitude: String? = ""
    // Paired with currentLatitude, with the same empty-string start and the same pass-through in
    // toCyvaTra.
    @Expose(deserialize = false, serialize = false)
    var currentLongitude: String? = ""

    // Builds and returns a new CyvaTraCC on each call and leaves this row untouched.
    fun toCyvaTra(): CyvaTraCC {
        // Arguments are positional and nearly all String?, so they must follow CyvaTraCC's
        // constructor order exactly. Swapping two neighbours still compiles but silently moves
        // values between fields.
        val item = CyvaTraCC(
            assetTagName,
            coating,
            criticalEquipment,
            criticality,
            description,
            functionalLocation,
            impactTest,
            insulation,
            material,
            maxDesignPressure,
            maxDesignTemperature,
            maxOpPressure,
            maxOpTemp,
            minDesignPressure,
            minDesignTemperature,
            minOpPressure,
            minOpTemp,
            projectAssetId,
            pwht,
            regulatory,
            serviceId,
            serviceName,
            sourServiceCompliant,
            status,
            subProjectId,
            subProjectName,
            systemId,
            systemName,
            underGround,
            unitDesignPressure,
            unitDesignTemperature,
            unitOpPressure,
            unitOpTemp,
            updatedAt,
            updatedAtTs,
            locationItem,
            assetCategoryId,
            opTemp,
            designTemp,
            opPressure,
            designPressure,
            createdAt,
            isLocal,
            equipmentClass,
            equipmentClassId
        )
        // These four values are not constructor parameters, so they can only be set on the new
        // item after it is built. The id keeps the model tied to the same key number as this log
        // row.
        item.id = id
        // The literal replaces whatever this row's syncStatus holds. A row that still has another
        // status therefore yields a model marked "Synced".
        item.syncStatus = "Synced"
        // Coordinates are copied as they stand, so an empty string or null on the row reaches the
        // model as is.
        item.currentLatitude = currentLatitude
        item.currentLongitude = currentLongitude
        return item
    }
}
