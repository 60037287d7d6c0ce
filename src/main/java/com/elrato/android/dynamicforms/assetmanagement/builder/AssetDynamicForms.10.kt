package com.elrato.android.dynamicforms.assetmanagement.builder

import com.google.gson.Gson
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

// Pipeline and piping model builders of the asset dynamic forms, which gather form values
// into asset register records, plus accessors for the SE records.
// Members used here but declared elsewhere in the class:
//   fun getContentDescriptionByTag(tag: String?): String
//   fun getLocationItem(type: String): LocationItem?
//   fun getValueByTag(tag: String?): String
class AssetDynamicForms {

    val cyvaTraSEFeature: CyvaTraSEFeatures? = null
    private var mapMetaObject: MapMetaObject? = null

    /**
     * Both the stored circuitId and the "circuit_id" form value are passed to the piping model.
     * The same is done for the sub project id and the system id.
     */
    private var circuitId: String? = ""
    private var notes: String? = null
    /**
     * Kotlin's String?.equals("") is false for null, so the empty-to-null step keeps null as null
     * and turns "" into null. Either default ends up as null in the built model.
     */
    private var subProjectId: String? = ""
    private var systemId: String? = null
    private var serviceId: String? = null
    /**
     * Until this is set, getLocationItem is called with an empty type.
     */
    private var locationType: String = ""

    val cyvaTraSE: CyvaTraSE? = null

    // Empty form values are passed on as null.
    fun getCyvaTraPipelineModel(
            isLocal: Boolean,
            isEdit: Boolean = false
    ): CyvaTraPipeline? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        // Gson writes a null mapMetaObject as the text "null", so this log line does not throw
        // when no map data is set.
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>" + Gson().toJson(mapMetaObject))

        // The location item may be null. It is logged with a safe call and passed as is to the
        // model and to the latitude and longitude helpers.
        val locationitem = getLocationItem(locationType)
        UtilsFun.logDebug("mylocpip", "getCyvaTraPipelineModel: ${locationitem?.coordinates}")
        // Each form value goes through the same empty-to-null step. Only the exact empty string
        // becomes null, so "" gives null while " " is kept as " ". Both timestamp arguments get
        // the current UTC time only for an edit of a non-local record; otherwise they are null.
        // The status is always "pending". Some slots get a fixed "" rather than null.
        val pipelineModel = CyvaTraPipeline(
                getValueByTag("nd_unit").let { if (it.equals("")) null else it },
                getValueByTag("length_unit").let { if (it.equals("")) null else it },
                getValueByTag("wt_unit").let { if (it.equals("")) null else it },
                if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
                if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
                "pending",
                "",
                getValueByTag("pipeline_tag").let { if (it.equals("")) null else it },
                getValueByTag("pipeline_to").let { if (it.equals("")) null else it },
                getValueByTag("pipeline_from").let { if (it.equals("")) null else it },
                subProjectId.let { if (it.equals("")) null else it },
                getValueByTag("pipeline_offtakes_branches").let { if (it.equals("")) null else it },
                getValueByTag("pipeline_number").let { if (it.equals("")) null else it },
                getValueByTag("description").let { if (it.equals("")) null else it },
                getValueByTag("length").let { if (it.equals("")) null else it },
                getValueByTag("length_comment").let { if (it.equals("")) null else it },
                getValueByTag("pipeline_service").let { if (it.equals("")) null else it },
                "",
                getValueByTag("wtc").let { if (it.equals("")) null else it },
                getValueByTag("wall_thickness_comment").let { if (it.equals("")) null else it },
                getValueByTag("normal_deiameter").let { if (it.equals("")) null else it },
                getValueByTag("ndc").let { if (it.equals("")) null else it },
                getValueByTag("maop").let { if (it.equals("")) null else it },
                getValueByTag("maop_unit").let { if (it.equals("")) null else it },
                getValueByTag("maop_comment").let { if (it.equals("")) null else it },
                getValueByTag("bs_dc").let { if (it.equals("")) null else it },
                getValueByTag("bs_dc_unit").let { if (it.equals("")) null else it },
                getValueByTag("bs_dc_comment").let { if (it.equals("")) null else it },
                getValueByTag("cross_p").let { if (it.equals("")) null else it },
                getValueByTag("weight_coating").let { if (it.equals("")) null else it },
                getValueByTag("weight_coating_unit").let { if (it.equals("")) null else it },
                getValueByTag("weight_coating_comment").let { if (it.equals("")) null else it },
                getValueByTag("cps_details").let { if (it.equals("")) null else it },
                getValueByTag("cps_details_unit").let { if (it.equals("")) null else it },
                getValueByTag("cross_p_comment").let { if (it.equals("")) null else it },
                getValueByTag("corrosion_allowance").let { if (it.equals("")) null else it },
                getValueByTag("corrosion_allowance_unitt").let { if (it.equals("")) null else it },
                getValueByTag("corrosion_allowance_comment").let { if (it.equals("")) null else it },
                "",
                "",
                getValueByTag("max_op_temp").let { if (it.equals("")) null else it },
                getValueByTag("max_op_temp_unit").let { if (it.equals("")) null else it },
                getValueByTag("max_op_temp_comment").let { if (it.equals("")) null else it },
                "",
                "",
                getValueByTag("high_conseq_area").let { if (it.equals("")) null else it },
                getValueByTag("coating_type").let { if (it.equals("")) null else it },
                getValueByTag("line_pig").let { if (it.equals("")) null else it },
                "",
                "",
                locationitem,
                getValueByTag("sub_project_id").let { if (it.equals("")) null else it },
                isLocal
        )
        // Only an edit of a record that is not local is marked "Edited". Every new record, and
        // every edit of a local record, is marked "Created". The timestamps above follow the same
        // isEdit && !isLocal test.
        pipelineModel.syncStatus = if (isEdit && !isLocal) "Edited" else "Created"
        // Latitude and longitude are set after construction and derived from the same location
        // item that was passed into the model.
        pipelineModel.currentLatitude = AppUtils.getCurrentLatitude(locationitem)
        pipelineModel.currentLongitude = AppUtils.getCurrentLongitude(locationitem)
        UtilsFun.logDebug("addeidtpi", "object poipline before sent  lat ${pipelineModel}")
        UtilsFun.logDebug("gotodetail", "getCyvaTraPipelineModel: long ${pipelineModel.currentLongitude}")
        UtilsFun.logDebug("gotodetail", "getCyvaTraPipelineModel: long ${locationitem?.coordinates}")
        return pipelineModel
    }

    fun getCyvaTraPipingModel(isLocal: Boolean, isEdit: Boolean = false): CyvaTraCCPiping? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>" + Gson().toJson(mapMetaObject))
        val pipingModel: String? = getValueByTag("piping_above_ground").let { if (it.equals("")) null else it }
        UtilsFun.logDebug("pipingModel", "getCyvaTraPipingModel: ${pipingModel}")
        val locationitem = getLocationItem(locationType)

        // The timestamp argument before the location is set only for an edit of a non-local
        // record. The one after the location is set in exactly the other cases. Changing one
        // condition without the other would leave a record with both timestamps or neither. The
        // three date fields are read with getContentDescriptionByTag, not getValueByTag, so they
        // come from a different source than the other fields.
        val cyvaTraPipingModel = CyvaTraCCPiping(
                getValueByTag("piping_above_ground").let { if (it.equals("")) null else it },
                getValueByTag("circuit_id").let { if (it.equals("")) null else it },
                circuitId.let { if (it.equals("")) null else it },
                getContentDescriptionByTag("commissioning_date").let { if (it.equals("")) null else it },
                getValueByTag("conc").let { if (it.equals("")) null else it },
                getValueByTag("corrosion_allowance").let { if (it.equals("")) null else it },
                getValueByTag("critical_equipment").let { if (it.equals("")) null else it },
                getValueByTag("criticality").let { if (it.equals("")) null else it },
                getValueByTag("deadleg").let { if (it.equals("")) null else it },
                getValueByTag("description").let { if (it.equals("")) null else it },
                getValueByTag("design_pressure").let { if (it.equals("")) null else it },
                getValueByTag("unit_design_pressure").let { if (it.equals("")) null else it },
                getValueByTag("design_temp").let { if (it.equals("")) null else it },
                getValueByTag("unit_design_temperature").let { if (it.equals("")) null else it },
                getValueByTag("external_coating").let { if (it.equals("")) null else it },
                getContentDescriptionByTag("external_last_insp_date").let { if (it.equals("")) null else it },
                getValueByTag("insp_type").let { if (it.equals("")) null else it },
                getValueByTag("insulation_status").let { if (it.equals("")) null else it },
                getValueByTag("insulation_type").let { if (it.equals("")) null else it },
                getValueByTag("internal_coating").let { if (it.equals("")) null else it },
                getContentDescriptionByTag("internal_last_insp_date").let { if (it.equals("")) null else it },
                getValueByTag("line_number").let { if (it.equals("")) null else it },
                getValueByTag("piping_location").let { if (it.equals("")) null else it },
                getValueByTag("mawt").let { if (it.equals("")) null else it },
                getValueByTag("material").let { if (it.equals("")) null else it },
                getValueByTag("material_specification").let { if (it.equals("")) null else it },
                getValueByTag("nominal_wt").let { if (it.equals("")) null else it },
                getValueByTag("op_pressure").let { if (it.equals("")) null else it },
                getValueByTag("unit_op_pressure").let { if (it.equals("")) null else it },
                getValueByTag("op_temp").let { if (it.equals("")) null else it },
                getValueByTag("unit_op_temp").let { if (it.equals("")) null else it },
                getValueByTag("operational_status").let { if (it.equals("")) null else it },
                getValueByTag("outer_diameter").let { if (it.equals("")) null else it },
                getValueByTag("outer_diameter_unit").let { if (it.equals("")) null else it },
                getValueByTag("pid").let { if (it.equals("")) null else it },
                getContentDescriptionByTag("pid_rev_date").let { if (it.equals("")) null else it },
                getValueByTag("pid_rev_no").let { if (it.equals("")) null else it },
                getValueByTag("pressure_rating_range").let { if (it.equals("")) null else it },
                getValueByTag("priority").let { if (it.equals("")) null else it },
                getValueByTag("regulatory").let { if (it.equals("")) null else it },
                serviceId.let { if (it.equals("")) null else it },
                "pending",
                subProjectId.let { if (it.equals("")) null else it },
                getValueByTag("sub_project_id").let { if (it.equals("")) null else it },
                systemId.let { if (it.equals("")) null else it },
                getValueByTag("system_id").let { if (it.equals("")) null else it },
                null,
                if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
                null,
                getValueByTag("remarks").let { if (it.equals("")) null else it },
                locationitem,
                if (isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime(),
                isLocal
        )
        UtilsFun.logDebug("pipingUpdate", "getCyvaTraPipingModel: ${cyvaTraPipingModel.insulationStatus} ${getValueByTag("insulation_status")}")
        // This is the same status rule as the pipeline model: an edit of a local record stays
        // "Created".
        cyvaTraPipingModel.syncStatus = if (isEdit && !isLocal) "Edited" else "Created"
        // The coordinates come from the location item resolved before construction, so they match
        // the location stored in the model.
        cyvaTraPipingModel.currentLatitude = AppUtils.getCurrentLatitude(locationitem)
        cyvaTraPipingModel.currentLongitude = AppUtils.getCurrentLongitude(locationitem)
        return cyvaTraPipingModel
    }

}
