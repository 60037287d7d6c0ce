/*
 * Models one pipeline record that Gson parses from JSON through the snake_case keys in
 * @SerializedName and Room stores as a row of the cyvaTraPipeline table. The constructor carries
 * the server's descriptive fields as nullable strings, plus the nested location and the isLocal
 * flag. The body holds the row id and the device-side fields for sync state and current
 * coordinates.
 */
package com.elrato.android.common.models.cyvatra

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LocationItem

/**
 * The index is one composite index over all six columns, not six separate ones, so SQLite can use
 * it only for lookups that constrain updated_at_ts, the leading column. Because unique is false,
 * rows may share the same values.
 */
@Entity(
    tableName = "cyvaTraPipeline",
    indices = [Index(
        value = ["updated_at_ts","syncStatus","currentLatitude","currentLongitude","subProjectId","projectAssetId"],
        unique = false
    )]
)
/**
 * Properties declared in the body are outside the data class's generated equals, hashCode,
 * toString and copy, so two rows that differ only in id or syncStatus compare equal, and copy()
 * resets those properties to their initial values. With no no-arg constructor, Gson builds
 * instances without running the constructor, so defaults such as service = "" do not fill keys
 * missing from JSON.
 */
data class CyvaTraPipeline(
    @SerializedName("nominal_diameter_unit") val nominal_diameter_unit: String?,
    @SerializedName("length_unit") val length_unit: String?,
    @SerializedName("wall_thickness_unit") val wall_thickness_unit: String?,
    @SerializedName("updated_at") val updated_at: String?,
    @SerializedName("updated_at_ts") val updated_at_ts: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("project_asset_id") val projectAssetId: String?,
    @SerializedName("pipeline_tag") val pipeline_tag: String?,
    @SerializedName("limit_to") val limit_to: String?,
    @SerializedName("limit_from") val limit_from: String?,
    @SerializedName("sub_project_id") val subProjectId: String?,
    @SerializedName("offtakes_branches") val offtakes_branches: String?,
    @SerializedName("field") val field: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("length") val length: String?,
    @SerializedName("length_comment") val length_comment: String?,
    @SerializedName("service") val service: String? = "",
    @SerializedName("service_comment") val service_comment: String?,
    @SerializedName("wall_thickness") val wall_thickness: String?,
    @SerializedName("wall_thickness_comment") val wall_thickness_comment: String?,
    @SerializedName("nominal_diameter") val nominal_diameter: String?,
    @SerializedName("nominal_diameter_comment") val nominal_diameter_comment: String?,
    @SerializedName("maop") val maop: String?,
    @SerializedName("maop_unit") val maop_unit: String?,
    @SerializedName("maop_comment") val maop_comment: String?,
    @SerializedName("bs_dc") val bs_dc: String?,
    @SerializedName("bs_dc_unit") val bs_dc_unit: String?,
    @SerializedName("bs_dc_comment") val bs_dc_comment: String?,
    @SerializedName("cross_p") val cross_p: String?,
    @SerializedName("weight_coating") val weight_coating: String?,
    @SerializedName("weight_coating_unit") val weight_coating_unit: String?,
    @SerializedName("weight_coating_comment") val weight_coating_comment: String?,
    @SerializedName("cps_details") val cps_details: String?,
    @SerializedName("cps_details_unit") val cps_details_unit: String?,
    @SerializedName("cps_details_comment") val cps_details_comment: String?,
    @SerializedName("corrosion_allowance") val corrosion_allowance: String?,
    @SerializedName("corrosion_allowance_unit") val corrosion_allowance_unit: String?,
    @SerializedName("corrosion_allowance_comment") val corrosion_allowance_comment: String?,
    @SerializedName("op_status") val op_status: String?,
    @SerializedName("op_status_comment") val op_status_comment: String?,
    @SerializedName("max_op_temp") val max_op_temp: String?,
    @SerializedName("max_op_temp_unit") val max_op_temp_unit: String?,
    @SerializedName("max_op_temp_comment") val max_op_temp_comment: String?,
    @SerializedName("max_op_pressure") val max_op_pressure: String?,
    @SerializedName("max_op_pressure_comment") val max_op_pressure_comment: String?,
    @SerializedName("high_conseq_area") val high_conseq_area: String?,
    @SerializedName("coating_type") val coating_type: String?,
    @SerializedName("line_pig") val line_pig: String?,
    @SerializedName("protec_zone") val protec_zone: String?,
    @SerializedName("protec_zone_comment") val protec_zone_comment: String?,
    @SerializedName("location") val locationItem: LocationItem?,
    @SerializedName("sub_project_name") val sub_project_name: String?,
    @Expose(serialize = false, deserialize = false) @ColumnInfo(defaultValue = "0") val isLocal:Boolean,
) {
    // With autoGenerate, Room treats an id of 0 as unset and assigns the next rowid on insert. The
    // server's id key maps here too, so a nonzero parsed id is stored as given.
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true) @SerializedName("id") var id: Int = 0

    // With no @SerializedName, Gson matches this field by its own name, asset_category_id.
    var asset_category_id: String?=""

    // The column default fills only rows written without this column, such as by a migration;
    // inserts through Room store the property's value. @Expose with both flags false excludes a
    // field only when Gson is built with excludeFieldsWithoutExposeAnnotation.
    @Expose(serialize = false, deserialize = false) @ColumnInfo(defaultValue = "Synced") var syncStatus: String="Synced"

    // Kept as a string that starts empty rather than null, and part of the composite index.
    @Expose(serialize = false, deserialize = false) var currentLatitude: String? = ""

    // Like currentLatitude, this is a mutable body property, so it is assigned after construction
    // and is not carried by copy().
    @Expose(serialize = false, deserialize = false) var currentLongitude: String? = ""


}
