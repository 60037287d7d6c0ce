package com.elrato.android.dynamicforms.assetmanagement.builder

import android.widget.TableLayout
import com.google.gson.Gson
import com.ralridor.utils.DateUtils
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.utils.AppUtils
import java.util.Locale

/**
 * Builds asset register models from the dynamic form values and the current location.
 */
class AssetDynamicForms() {

    private var locationType: String = ""

    var advancedTableLayout: TableLayout? = null

    private var mapMetaObject: MapMetaObject? = null

    private var activityId: String = ""
    private var activityName: String = ""

    private var subProjectId: String? = null
    private var systemId: String? = null
    private var serviceId: String? = null
    private var pipingId: String? = null
    private var featureTypeId: String? = null
    private var featureClassId: String? = null
    var allowableStressUnitId: String? = null
    var assetClassId: String? = null
    private var cpTypeId: String? = null
    var anodeTypeId: String? = null
    private var referenceElectrodeId: String? = null
    private var monitoringMethodId: String? = null
    private var cpStationId: String? = null
    var assetLocationId: String? = null
    private var coatingId: String? = null
    private var downstreamAssetConnectedId: String? = null
    private var downstreamSurgeArresterId: String? = null
    private var downstreamInsulatingGasketId: String? = null
    private var downstreamTieInTypeId: String? = null
    private var downstreamInsulatingWashersTypeId: String? = null
    private var downstreamInsulatingWashersPerFaceId: String? = null
    private var downstreamIfShortedId: String? = null
    private var upstreamAssetConnectedId: String? = null
    private var upstreamSurgeArresterId: String? = null
    private var upstreamInsulatingGasketId: String? = null
    private var upstreamTieInTypeId: String? = null
    private var upstreamInsulatingWashersTypeId: String? = null
    private var upstreamInsulatingWashersPerFaceId: String? = null
    private var upstreamIfShortedId: String? = null
    private var otherIfInstalledId: String? = null
    private var surgeArresterInstalledId: String? = null
    private var tieInTypeId: String? = null
    private var insulatingWashersTypeId: String? = null
    private var insulatingWashersPerFaceId: String? = null
    private var isIfShortedId: String? = null
    private var notes: String? = null
    var anchorId: String? = null
    val assetCategoryId: String? = null


    val cyvaTraCCFeature: CyvaTraCCFeatures? = null
    /**
     * Builds a feature record from the current form values and the stored selection ids. isEdit
     * together with !isLocal marks an edit of a record that already exists remotely. Every other
     * combination, including editing a record that exists only locally, is built as a creation.
     */
    fun getCyvaTraCCFeatureModel(
        isLocal: Boolean,
        isEdit: Boolean
    ): CyvaTraCCFeatures? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>" + Gson().toJson(mapMetaObject))



        val locationItem: LocationItem = getLocationItem(locationType)
        // A blank form value becomes null, so an empty field is sent as null rather than "". A
        // null value passes through unchanged, because null == "" is false. The same conversion is
        // applied to every value below.
        val access: String? = getValueByTag("access").let { if (!(it == "")) { it } else { null } }
        val allowableStress: String? = getValueByTag("allowable_stress").let { if (!(it == "")) { it } else { null } }
        val allowableStressUnit: String? = getValueByTag("allowable_stress_unit").let { if (!(it == "")) { it } else { null } }
        val circuitId: String? = getValueByTag("circuit_id").let { if (!(it == "")) { it } else { null } }
        val conc: String? = getValueByTag("conc").let { if (!(it == "")) { it } else { null } }
        val concUnit: String? = getValueByTag("conc_unit").let { if (!(it == "")) { it } else { null } }
        val corrosionAllowance: String? = getValueByTag("corrosion_allowance").let { if (!(it == "")) { it } else { null } }
        val corrosionAllowanceUnit: String? = getValueByTag("corrosion_allowance_unit").let { if (!(it == "")) { it } else { null } }
        val designCode: String? = getValueByTag("design_code").let { if (!(it == "")) { it } else { null } }
        val designCodeYear: String? = getValueByTag("design_code_year").let { if (!(it == "")) { it } else { null } }
        val designFactor: String? = getValueByTag("design_factor").let { if (!(it == "")) { it } else { null } }
        val designPressure: String? = getValueByTag("design_pressure").let { if (!(it == "")) { it } else { null } }
        val unitDesignPressure: String? = getValueByTag("unit_design_pressure").let { if (!(it == "")) { it } else { null } }
        val designTemp: String? = getValueByTag("design_temp").let { if (!(it == "")) { it } else { null } }
        val unitDesignTemperature: String? = getValueByTag("unit_design_temperature").let { if (!(it == "")) { it } else { null } }
        val drawingNumber: String? = getValueByTag("drawing_number").let { if (!(it == "")) { it } else { null } }
        val featureId: String? = getValueByTag("feature_id").let { if (!(it == "")) { it } else { null } }
        val featureSize: String? = getValueByTag("feature_size").let { if (!(it == "")) { it } else { null } }
        val featureTypeId: String? = getValueByTag("feature_type_id").let { if (!(it == "")) { it } else { null } }
        // The local featureTypeId declared just above shadows the property, so `this.` is needed
        // to read the stored field here. featureTypeId comes from the form tag and featureType
        // from the field, and both are sent.
        val featureType: String? =  this.featureTypeId.let { if (!(it == "")) { it } else { null } }
        val insideDiameter: String? = getValueByTag("inside_diameter").let { if (!(it == "")) { it } else { null } }
        val insideDiameterUnit: String? = getValueByTag("inside_diameter_unit").let { if (!(it == "")) { it } else { null } }
        val insulationStatus: String? = getValueByTag("insulation_status").let { if (!(it == "")) { it } else { null } }
        val jointFactor: String? = getValueByTag("joint_factor").let { if (!(it == "")) { it } else { null } }
        val pipingId: String? = getValueByTag("piping_id").let { if (!(it == "")) { it } else { null } }
        val mawt: String? = getValueByTag("mawt").let { if (!(it == "")) { it } else { null } }
        val mawtUnit: String? = getValueByTag("mawt_unit").let { if (!(it == "")) { it } else { null } }
        val materialGrade: String? = getValueByTag("material_grade").let { if (!(it == "")) { it } else { null } }
        val materialSpecification: String? = getValueByTag("material_specification").let { if (!(it == "")) { it } else { null } }
        val materialType: String? = getValueByTag("material_type").let { if (!(it == "")) { it } else { null } }
        val mechanicalAllowance: String? = getValueByTag("mechanical_allowance").let { if (!(it == "")) { it } else { null } }
        val nwt: String? = getValueByTag("nwt").let { if (!(it == "")) { it } else { null } }
        val nwtUnit: String? = getValueByTag("nwt_unit").let { if (!(it == "")) { it } else { null } }
        val outerDiameter: String? = getValueByTag("outer_diameter").let { if (!(it == "")) { it } else { null } }
        val outerDiameterUnit: String? = getValueByTag("outer_diameter_unit").let { if (!(it == "")) { it } else { null } }
        val owner: String? = ""
        val pipingFormula: String? = getValueByTag("piping_formula").let { if (!(it == "")) { it } else { null } }
        // The form value from piping_id and the stored pipingId field are sent as two separate
        // values.
        val pipingIdId: String? =  this.pipingId.let { if (!(it == "")) { it } else { null } }
        val featureClass: String? =  this.featureClassId.let { if (!(it == "")) { it } else { null } }
        val schedule: String? = getValueByTag("schedule").let { if (!(it == "")) { it } else { null } }
        // New models always start as "pending", whatever isEdit or isLocal is.
        val status = "pending"
        val statusIndicator: String? = getValueByTag("status_indicator").let { if (!(it == "")) { it } else { null } }
        val subProjectIdToSend: String? = getValueByTag("sub_project_id").let { if (!(it == "")) { it } else { null } }
        val temperatureFactor: String? = getValueByTag("temperature_factor").let { if (!(it == "")) { it } else { null } }
        val remote: Boolean? = null
        // Only an edit of a remote record gets a modified time. createdDatetime below is the exact
        // complement, so exactly one of the two timestamps is set. With isEdit=true and
        // isLocal=false, modified is now and created is null. With isEdit=true and isLocal=true,
        // created is now and modified is null.
        val modifiedDatetime: String? =
            if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null
        // subProjectId and systemId come from the stored fields, while the ...ToSend values come
        // from the form tags. Both versions go into the model.
        val subProjectId: String? = this.subProjectId.let { if (!(it == "")) { it } else { null } }
        val systemId: String? = this.systemId.let { if (!(it == "")) { it } else { null } }
        val systemIdToSend: String? = getValueByTag("system_id").let { if (!(it == "")) { it } else { null } }
        val remarks: String? = getValueByTag("remarks").let { if (!(it == "")) { it } else { null } }
        // A blank date becomes null before conversion. A non-blank value is expected as dd/MM/yyyy
        // and is reformatted to yyyy-MM-dd. Locale.ENGLISH keeps the conversion independent of the
        // device locale.
        val commissioningDate= DateUtils.getConvertDate(getValueByTag("commissioning_date").let { if (!(it == "")) { it } else { null } },
            "dd/MM/yyyy", "yyyy-MM-dd", Locale.ENGLISH)
        val createdDatetime: String? =
            if (isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime()

        // Arguments are positional, so their order must match the CyvaTraCCFeatures
        // constructor exactly. Swapping two String values would still compile but would put data
        // in the wrong fields. The literal null fills the slot between modifiedDatetime and
        // subProjectId.
        val cyvaTraCCFeature = CyvaTraCCFeatures(
            access,
            allowableStress,
            allowableStressUnit,
            circuitId,
            conc,
            concUnit,
            corrosionAllowance,
            corrosionAllowanceUnit,
            designCode,
            designCodeYear,
            designFactor,
            designPressure,
            unitDesignPressure,
            designTemp,
            unitDesignTemperature,
            drawingNumber,
            featureId,
            featureSize,
            featureTypeId,
            featureType,
            insideDiameter,
            insideDiameterUnit,
            insulationStatus,
            jointFactor,
            pipingId,
            mawt,
            mawtUnit,
            materialGrade,
            materialSpecification,
            materialType,
            mechanicalAllowance,
            nwt,
            nwtUnit,
            outerDiameter,
            outerDiameterUnit,
            owner,
            pipingFormula,
            pipingIdId,
            featureClass,
            schedule,
            status,
            statusIndicator,
            subProjectIdToSend,
            temperatureFactor,
            remote,
            modifiedDatetime,
            null,
            subProjectId,
            systemId,
            systemIdToSend,
            remarks,
            commissioningDate,
            locationItem,
            createdDatetime,
            isLocal
        )
        // syncStatus follows the same condition as the timestamps. "Edited" is used only when both
        // modifiedDatetime is set and createdDatetime is null.
        cyvaTraCCFeature.apply {
            syncStatus = when {
                isEdit && !isLocal -> {
                    "Edited"
                }
                else -> {
                    "Created"
                }
            }
            // Both coordinates are taken from the same locationItem that was passed into the
            // model, so they match the stored location.
            this.currentLatitude = AppUtils.getCurrentLatitude(locationItem)
            this.currentLongitude = AppUtils.getCurrentLongitude(locationItem)
        }
        return cyvaTraCCFeature
    }

    /**
     * Builds a cathodic record using the same blank-to-null, timestamp and syncStatus rules as
     * getCyvaTraCCFeatureModel.
     */
    fun getCyvaTraCCMCathodicModel(
        isLocal: Boolean,
        isEdit: Boolean
    ): CyvaTraCCMCathodic? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>" + Gson().toJson(mapMetaObject))
        // This local shadows the public assetClassId property, so the model always receives null
        // for assetClassId.
        val assetClassId: String? = null
        val locationItem = getLocationItem(locationType)
        val cpTypeId: String? = getValueByTag("cp_type_id").let { if (!(it == "")) { it } else { null } }
        // Each name/id pair draws on two sources. cpTypeId is read from the form tag and
        // cpTypeName from the stored field. The anode type pair is the other way round: anodeType
        // comes from the field and anodeTypeId from the tag.
        val cpTypeName: String? = this.cpTypeId.let { if (!(it == "")) { it } else { null } }
        val anodeType: String? = this.anodeTypeId.let { if (!(it == "")) { it } else { null } }
        val anodeTypeId: String? = getValueByTag("anode_type_id").let { if (!(it == "")) { it } else { null } }
        val referenceElectrode: String? = this.referenceElectrodeId.let { if (!(it == "")) { it } else { null } }
        // monitoringMethodId and serviceId come from the stored fields, while monitoringMethod and
        // service come from the form tags.
        val monitoringMethodId: String? = this.monitoringMethodId.let { if (!(it == "")) { it } else { null } }
        val monitoringMethod: String? = getValueByTag("monitoring_method_id").let { if (!(it == "")) { it } else { null } }
        val serviceId: String? = this.serviceId.let { if (!(it == "")) { it } else { null } }
        val service: String? = getValueByTag("service_id").let { if (!(it == "")) { it } else { null } }
        val location: String? = getValueByTag("location").let { if (!(it == "")) { it } else { null } }
        val cpStationId: String? = this.cpStationId.let { if (!(it == "")) { it } else { null } }
        // anchor is always an empty string, not null. The anchorId property is not read here.
        val anchor: String? = ""
        val plant: String? = getValueByTag("plant").let { if (!(it == "")) { it } else { null } }
        val pid: String? = getValueByTag("pid").let { if (!(it == "")) { it } else { null } }
        val tag: String? = getValueByTag("tag").let { if (!(it == "")) { it } else { null } }
        val from: String? = getValueByTag("from").let { if (!(it == "")) { it } else { null } }
        val to: String? = getValueByTag("to").let { if (!(it == "")) { it } else { null } }
        val nominalDiameterInch: String? = getValueByTag("nominal_diameter_inch").let { if (!(it == "")) { it } else { null } }
        val lengthKm: String? = getValueByTag("length_km").let { if (!(it == "")) { it } else { null } }
        val downstreamFlangeStamp: String? = getValueByTag("downstream_flange_stamp").let { if (!(it == "")) { it } else { null } }
        val upstreamFlangeStamp: String? = getValueByTag("upstream_flange_stamp").let { if (!(it == "")) { it } else { null } }
        val flangeStamp: String? = getValueByTag("flange_stamp").let { if (!(it == "")) { it } else { null } }
        val assetLocation: String? = this.assetLocationId.let { if (!(it == "")) { it } else { null } }
        val coatingId: String? = this.coatingId.let { if (!(it == "")) { it } else { null } }
        // The downstream connected-asset id is passed in the assetConnectedId slot.
        val assetConnectedId: String? = this.downstreamAssetConnectedId.let { if (!(it == "")) { it } else { null } }
        val downstreamSurgeArresterId: String? = this.downstreamSurgeArresterId.let { if (!(it == "")) { it } else { null } }
        val downstreamInsulatingGasketId: String? = this.downstreamInsulatingGasketId.let { if (!(it == "")) { it } else { null } }
        val downstreamTieInTypeId: String? = this.downstreamTieInTypeId.let { if (!(it == "")) { it } else { null } }
        val downstreamInsulatingWashersTypeId: String? = this.downstreamInsulatingWashersTypeId.let { if (!(it == "")) { it } else { null } }
        val downstreamInsulatingWashersPerFaceId: String? = this.downstreamInsulatingWashersPerFaceId.let { if (!(it == "")) { it } else { null } }
        val downstreamIfShortedId: String? = this.downstreamIfShortedId.let { if (!(it == "")) { it } else { null } }
        val upstreamAssetConnectedId: String? = this.upstreamAssetConnectedId.let { if (!(it == "")) { it } else { null } }
        val upstreamSurgeArresterId: String? = this.upstreamSurgeArresterId.let { if (!(it == "")) { it } else { null } }
        val upstreamInsulatingGasketId: String? = this.upstreamInsulatingGasketId.let { if (!(it == "")) { it } else { null } }
        val upstreamTieInTypeId: String? = this.upstreamTieInTypeId.let { if (!(it == "")) { it } else { null } }
        val upstreamInsulatingWashersTypeId: String? = this.upstreamInsulatingWashersTypeId.let { if (!(it == "")) { it } else { null } }
        val upstreamInsulatingWashersPerFaceId: String? = this.upstreamInsulatingWashersPerFaceId.let { if (!(it == "")) { it } else { null } }
        val upstreamIfShortedId: String? = this.upstreamIfShortedId.let { if (!(it == "")) { it } else { null } }

        val otherIfInstalledId: String? = this.otherIfInstalledId.let { if (!(it == "")) { it } else { null } }
        val isSurgeArresterInstalledId: String? = this.surgeArresterInstalledId.let { if (!(it == "")) { it } else { null } }

        val isTieInTypeId: String? = this.tieInTypeId.let { if (!(it == "")) { it } else { null } }
        val insulatingWashersTypeId: String? = this.insulatingWashersTypeId.let { if (!(it == "")) { it } else { null } }
        val isInsulatingWashersPerFaceId: String? = this.insulatingWashersPerFaceId.let { if (!(it == "")) { it } else { null } }
        val isIfShortedId: String? = this.isIfShortedId.let { if (!(it == "")) { it } else { null } }
        // The form value from reference_electrode_id is sent alongside referenceElectrode, which
        // comes from the stored field.
        val referenceElectrodeId: String? = getValueByTag("reference_electrode_id").let { if (!(it == "")) { it } else { null } }
        val status = "pending"
        val subProjectId: String? = this.subProjectId.let { if (!(it == "")) { it } else { null } }
        val subProjectIdToSend: String? = getValueByTag("sub_project_id").let { if (!(it == "")) { it } else { null } }
        val systemId: String? = this.systemId.let { if (!(it == "")) { it } else { null } }
        val systemIdToSend: String? = getValueByTag("system_id").let { if (!(it == "")) { it } else { null } }
        val remote: Boolean? = null
        val modifiedDatetime: String? =
            if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null
        // activityId and activityName are non-null fields that default to "". A field that was
        // never set is therefore sent as null.
        val activityId: String? = this.activityId.let { if (!(it == "")) { it } else { null } }
        val activityName: String? = this.activityName.let { if (!(it == "")) { it } else { null } }
        val createdDatetime: String? =
            if (isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime()

        // Arguments are positional and must match the CyvaTraCCMCathodic constructor order.
        // Here modifiedDatetime comes before remote, the reverse of the feature model.
        val cyvaTraCCMCathodic = CyvaTraCCMCathodic(
            assetClassId,
            cpTypeId,
            cpTypeName,
            anodeType,
            anodeTypeId,
            referenceElectrode,
            monitoringMethodId,
            monitoringMethod,
            serviceId,
            service,
            location,
            cpStationId,
            anchor,
            plant,
            pid,
            tag,
            from,
            to,
            nominalDiameterInch,
            lengthKm,
            downstreamFlangeStamp,
            upstreamFlangeStamp,
            flangeStamp,
            assetLocation,
            coatingId,
            assetConnectedId,
            downstreamSurgeArresterId,
            downstreamInsulatingGasketId,
            downstreamTieInTypeId,
            downstreamInsulatingWashersTypeId,
            downstreamInsulatingWashersPerFaceId,
            downstreamIfShortedId,
            upstreamAssetConnectedId,
            upstreamSurgeArresterId,
            upstreamInsulatingGasketId,
            upstreamTieInTypeId,
            upstreamInsulatingWashersTypeId,
            upstreamInsulatingWashersPerFaceId,
            upstreamIfShortedId,
            otherIfInstalledId,
            isSurgeArresterInstalledId,
            isTieInTypeId,
            insulatingWashersTypeId,
            isInsulatingWashersPerFaceId,
            isIfShortedId,
            referenceElectrodeId,
            subProjectId,
            subProjectIdToSend,
            systemId,
            systemIdToSend,
            modifiedDatetime,
            remote,
            status,
            activityId,
            activityName,
            locationItem,
            createdDatetime,
            isLocal
        )

        // The same rule as the feature model applies here: "Edited" only for an edit of a remote
        // record, otherwise "Created".
        cyvaTraCCMCathodic.apply {
            syncStatus = when {
                isEdit && !isLocal -> {
                    "Edited"
                }
                else -> {
                    "Created"
                }
            }
            this.currentLatitude = AppUtils.getCurrentLatitude(locationItem)
            this.currentLongitude = AppUtils.getCurrentLongitude(locationItem)
        }
        return cyvaTraCCMCathodic
    }

}
