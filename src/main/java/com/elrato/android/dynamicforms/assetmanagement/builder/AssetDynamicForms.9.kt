package com.elrato.android.dynamicforms.assetmanagement.builder

import android.app.Activity
import com.google.gson.Gson
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.utils.AppUtils

// Builds asset register models from dynamic form values.
class AssetDynamicForms(val activity: Activity?) {

    private val cyvaTraCCPiping: CyvaTraCCPiping? = null
    private val cyvaTraPipeline: CyvaTraPipeline? = null
    private var mapMetaObject: MapMetaObject? = null

    /**
     * Each id starts as an empty string, and every builder maps empty to null. An id that is never
     * set therefore reaches the model as null.
     */
    private var subProjectId: String? = ""
    private var systemId: String? = ""
    private var orientationId: String? = ""
    private var serviceId: String? = ""
    private var activityPersonId: String? = ""
    private var groupId: String? = ""
    private var notes: String? = ""
    private val assetCategoryId: String? = ""
    private var locationType: String = ""
    /**
     * The selected column values are passed through without the empty-to-null mapping. An empty
     * string here stays an empty string.
     */
    private var columnOneSelected: String? = null
    private var columnTwoSelected: String? = null
    private var columnThreeSelected: String? = null
    private var columnFourSelected: String? = null
    private var columnFiveSelected: String? = null

    private var columnOne: String? = null
    private var columnTwo: String? = null
    private var columnThree: String? = null
    private var columnFour: String? = null
    private var columnFive: String? = null

    /**
     * Builds a production record from the current form. isEdit together with isLocal selects which
     * timestamp and sync status are set. Sync state always starts as "pending".
     */
    fun getCyvaTraCCMProductionModel(isLocal: Boolean, isEdit : Boolean): CyvaTraCCMProduction? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>${Gson().toJson(mapMetaObject)}")
        val locationItem = getLocationItem(locationType)

        // Only an edit of a record already on the server gets an update time. An edit of a
        // local-only record is treated as a creation, since it has not been synced yet.
        val updatedDatetime: String? = if ( isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null

        // This is the reverse of the update-time rule, so exactly one of the two timestamps is set
        // on each build.
        val createdDatetime: String? = if ( isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime()
        // Arguments are positional, so the order must match the constructor. Blank form values are
        // turned into null rather than empty strings. Each id is passed twice: first the stored
        // field, then the value read from its form tag.
        val cyvaTraCCMProduction = CyvaTraCCMProduction(
            null,
            getValueByTag("instrument_tag")?.ifEmpty { null },
            getValueByTag("line_number")?.ifEmpty { null },
            getValueByTag("location")?.ifEmpty { null },
            subProjectId?.ifEmpty { null },
            getValueByTag("sub_project_id")?.ifEmpty { null },
            systemId?.ifEmpty { null },
            getValueByTag("system_id")?.ifEmpty { null },
            updatedDatetime,
            null,
            getContentDescriptionByTag("well_test_date")?.ifEmpty { null },
            getValueByTag("well_function")?.ifEmpty { null },
            getValueByTag("contractor")?.ifEmpty { null },
            getValueByTag("well_test_type")?.ifEmpty { null },
            getValueByTag("flow_path")?.ifEmpty { null },
            getValueByTag("choke_size")?.ifEmpty { null },
            getValueByTag("reservoir")?.ifEmpty { null },
            getValueByTag("dgs")?.ifEmpty { null },
            getValueByTag("train")?.ifEmpty { null },
            getValueByTag("field_manifold")?.ifEmpty { null },
            getValueByTag("station_manifold")?.ifEmpty { null },
            getValueByTag("comments")?.ifEmpty { null },
            columnOne,
            columnOneSelected,
            getValueByTag("column_one_value")?.ifEmpty { null },
            columnTwo,
            columnTwoSelected,
            getValueByTag("column_two_value")?.ifEmpty { null },
            columnThree,
            columnThreeSelected,
            getValueByTag("column_three_value")?.ifEmpty { null },
            columnFour,
            columnFourSelected,
            getValueByTag("column_four_value")?.ifEmpty { null },
            columnFive,
            columnFiveSelected,
            getValueByTag("column_five_value")?.ifEmpty { null },
            getValueByTag("well_status")?.ifEmpty { null },
            "pending",
            locationItem,
            createdDatetime,
            isLocal
        )

        // A local-only record keeps "Created" even when edited, so it is still sent as a new
        // record.
        cyvaTraCCMProduction.syncStatus = if ( isEdit && !isLocal) "Edited" else "Created"
        // Coordinates come from the same location item passed to the constructor, so the model and
        // its coordinates always agree.
        cyvaTraCCMProduction.currentLatitude = AppUtils.getCurrentLatitude(locationItem)
        cyvaTraCCMProduction.currentLongitude = AppUtils.getCurrentLongitude(locationItem)
        return  cyvaTraCCMProduction
    }

    /**
     * Builds a sampling record, using the same timestamp and status rules as the production
     * builder.
     */
    fun getCyvaTraCCMSamplingModel(isLocal: Boolean, isEdit : Boolean): CyvaTraCCMSampling? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>${Gson().toJson(mapMetaObject)}")
        val locationItem = getLocationItem(locationType)

        val createdDatetime: String? = if ( isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime()
        val cyvaTraCCMSampling = CyvaTraCCMSampling(
            null,
            null,
            activityPersonId?.ifEmpty { null },
            getValueByTag("activity_person_id")?.ifEmpty { null },
            getValueByTag("analysis_procedure")?.ifEmpty { null },
            null,
            null,
            getValueByTag("line_number")?.ifEmpty { null },
            getValueByTag("location")?.ifEmpty { null },
            null,
            orientationId?.ifEmpty { null },
            getValueByTag("orientation_id")?.ifEmpty { null },
            getValueByTag("pid")?.ifEmpty { null },
            getValueByTag("plant")?.ifEmpty { null },
            getValueByTag("sample_type")?.ifEmpty { null },
            getValueByTag("sampling_point")?.ifEmpty { null },
            getValueByTag("sampling_procedure")?.ifEmpty { null },
            serviceId?.ifEmpty { null },
            getValueByTag("service_id")?.ifEmpty { null },
            "pending",
            subProjectId?.ifEmpty { null },
            getValueByTag("sub_project_id")?.ifEmpty { null },
            systemId?.ifEmpty { null },
            getValueByTag("system_id")?.ifEmpty { null },
            if ( isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
            null,
            getValueByTag("water_chemistry")?.ifEmpty { null },
            locationItem,
            createdDatetime,
            isLocal
        )
        cyvaTraCCMSampling.syncStatus = if ( isEdit && !isLocal) "Edited" else "Created"
        cyvaTraCCMSampling.currentLatitude = AppUtils.getCurrentLatitude(locationItem)
        cyvaTraCCMSampling.currentLongitude = AppUtils.getCurrentLongitude(locationItem)
        return  cyvaTraCCMSampling
    }

    /**
     * Builds a CC record. On create, a new code is generated; on edit, the existing code is
     * reused.
     */
    fun getCyvaTraCCModel(isLocal: Boolean, isEdit : Boolean): CyvaTraCC? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>${Gson().toJson(mapMetaObject)}")
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>locationType>>>>>>>>>>>>>>>>>>>>>>>>>$locationType")
        val locationItem = getLocationItem(locationType)

        // On edit, the code is taken from the hosting fragment. If that fragment's assetTypeCode
        // is null, the !! throws. If the activity or fragment is of another type, the code is an
        // empty string.
        val code =  if (isEdit) {
            if ((activity is AddEditAssetManagementActivity) && (activity.currentFragment is AddEditAssetManagementFragment)){
                (activity.currentFragment as AddEditAssetManagementFragment).assetTypeCode!!
            }else{
                ""
            }
        }else{
            // On create, the code is the current epoch time in milliseconds as a decimal string.
            // Two builds in the same millisecond would get the same code.
            System.currentTimeMillis().toString()
        }

        val createdDatetime: String? = if ( isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime()

        // Arguments are positional. The four range tags are each read twice, with false and then
        // true. Swapping those blocks would swap the two values of every range.
        val cyvaTraCC = CyvaTraCC(
            getValueByTag("asset_tag_name")?.ifEmpty { null },
            getValueByTag("external_coating")?.ifEmpty { null },
            getValueByTag("critical_circuit")?.ifEmpty { null },
            getValueByTag("criticality")?.ifEmpty { null },
            getValueByTag("description")?.ifEmpty { null },
            getValueByTag("functional_location")?.ifEmpty { null },
            getValueByTag("impact_test")?.ifEmpty { null },
            getValueByTag("insulation")?.ifEmpty { null },
            getValueByTag("material")?.ifEmpty { null },
            getMinMaxValueByTag("design_pressure",false)?.ifEmpty { null },
            getMinMaxValueByTag("design_temp",false)?.ifEmpty { null },
            getMinMaxValueByTag("op_pressure",false)?.ifEmpty { null },
            getMinMaxValueByTag("op_temp",false)?.ifEmpty { null },
            getMinMaxValueByTag("design_pressure",true)?.ifEmpty { null },
            getMinMaxValueByTag("design_temp",true)?.ifEmpty { null },
            getMinMaxValueByTag("op_pressure",true)?.ifEmpty { null },
            getMinMaxValueByTag("op_temp",true)?.ifEmpty { null },
            code,
            getValueByTag("pwht")?.ifEmpty { null },
            null,
            serviceId?.ifEmpty { null },
            getValueByTag("service_id")?.ifEmpty { null },
            getValueByTag("sour_service")?.ifEmpty { null },
            "pending",
            subProjectId?.ifEmpty { null },
            getValueByTag("sub_project_id")?.ifEmpty { null },
            systemId?.ifEmpty { null },
            getValueByTag("system_id")?.ifEmpty { null },
            getValueByTag("underground")?.ifEmpty { null },
            getValueByTag("unit_design_pressure")?.ifEmpty { null },
            getValueByTag("unit_design_temperature")?.ifEmpty { null },
            getValueByTag("unit_op_pressure")?.ifEmpty { null },
            getValueByTag("unit_op_temp")?.ifEmpty { null },
            if ( isEdit && !isLocal) AppUtils.getCurrentUtcDateTime()  else  null,
            null,
            locationItem,
            assetCategoryId?.ifEmpty { null },
            getValueByTag("op_temp")?.ifEmpty { null },
            getValueByTag("design_temp")?.ifEmpty { null },
            getValueByTag("op_pressure")?.ifEmpty { null },
            getValueByTag("design_pressure")?.ifEmpty { null },
            createdDatetime,
            isLocal,
            "",
            ""
        )

        cyvaTraCC.syncStatus = if ( isEdit && !isLocal) "Edited" else "Created"
        cyvaTraCC.currentLatitude = AppUtils.getCurrentLatitude(locationItem)
        cyvaTraCC.currentLongitude = AppUtils.getCurrentLongitude(locationItem)
        return  cyvaTraCC
    }

    fun getCyvaTraCCPiping(): CyvaTraCCPiping? {
        return cyvaTraCCPiping
    }
    /**
     * Builds a miscellaneous record. It follows the same code, timestamp and status rules as the
     * CC builder.
     */
    fun getCyvaTraMiscModel(isLocal: Boolean, isEdit : Boolean): CyvaTraMisc? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>${Gson().toJson(mapMetaObject)}")
        val locationItem = getLocationItem(locationType)

        val code =  if (isEdit) {
            if ((activity is AddEditAssetManagementActivity) && (activity.currentFragment is AddEditAssetManagementFragment)){
                (activity.currentFragment as AddEditAssetManagementFragment).assetTypeCode!!
            }else{
                ""
            }
        }else{
            System.currentTimeMillis().toString()
        }

        val createdDatetime: String? = if ( isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime()
       val cyvaTraMisc = CyvaTraMisc(
            getValueByTag("asset_tag_name")?.ifEmpty { null },
            getValueByTag("description")?.ifEmpty { null },
            getValueByTag("group_id")?.ifEmpty { null },
            groupId?.ifEmpty { null },
            code,
            "pending",
            if (subProjectId.isNullOrEmpty()) null else subProjectId,
            getValueByTag("sub_project_id")?.ifEmpty { null },
            if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
            null,
            locationItem,
            assetCategoryId?.ifEmpty { null },
            createdDatetime,
            isLocal
        )

        cyvaTraMisc.syncStatus = if ( isEdit && !isLocal) "Edited" else "Created"
        cyvaTraMisc.currentLatitude = AppUtils.getCurrentLatitude(locationItem)
        cyvaTraMisc.currentLongitude = AppUtils.getCurrentLongitude(locationItem)
        return  cyvaTraMisc
    }

    fun getCyvaTraPipeline(): CyvaTraPipeline? {
        return cyvaTraPipeline
    }
}
