package com.elrato.android.dynamicforms.assetmanagement.builder

import com.google.gson.Gson
import com.ralridor.utils.DateUtils
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import java.util.Locale
import java.util.TimeZone

// Builds asset register models for dynamic forms. It holds the form state and the
// builders that turn that state and the tag values into chemical and coupon records.
class AssetDynamicForms {

    /**
     * Logged as JSON each time a model is built, and it may be null.
     */
    private var mapMetaObject: MapMetaObject? = null
    /**
     * Written into the chemical record as a string through toString.
     */
    private var skidStatusId: Int? = null
    /**
     * Holds "" and never null, and it goes into the coupon record unchanged.
     */
    private var toolIdSelected: String = ""
    private var subProjectId: String? = null
    private var systemId: String? = null
    private var serviceId: String? = null
    private var orientationId: String? = null
    private var pumpTypeId: String? = null
    private var chemicalTypeId: String? = null
    private var injectionMethodId: String? = null
    private var deviceTypeId: String? = null
    private var corrosionOrientationId: String? = null
    private var accessFittinTypeId: String? = null
    private var holderPlugId: String? = null
    private var teeFittingId: String? = null
    private var probeTechnologyDataLoggerId: String? = null
    private var couponMaterialDensityId: String? = null
    private var couponTypeAreadId: String? = null
    private var insulationId: String? = null
    private var surfaceFinishId: String? = null
    private var onlineId: String? = null
    /**
     * Passed to the chemical record as skidStatus as held, with no conversion from blank to null.
     */
    private var maniFoldStatus: String? = null
    private var notes: String? = null
    /**
     * Holds "" and never null, and it is the key used to pick the location item for both builders.
     */
    private var locationType: String = ""
    private var columnOneSelected: String? = null
    private var columnTwoSelected: String? = null
    private var columnThreeSelected: String? = null
    private var columnFourSelected: String? = null
    private var columnFiveSelected: String? = null
    /**
     * The column names and selections go into the chemical record as held. Only the matching
     * column values read from tags are turned from blank into null.
     */
    private var columnOne: String? = null
    private var columnTwo: String? = null
    private var columnThree: String? = null
    private var columnFour: String? = null
    private var columnFive: String? = null
    /**
     * The activity fields hold "" and never null, and they go into both records unchanged.
     */
    private var activityId: String = ""
    private var activityName: String = ""
    /**
     * Passed to the chemical record as locationId as held.
     */
    private var locationIdSelected: String? = null
    /**
     * Holds "" and never null, and it goes into both records as locationName.
     */
    private var locationNameSelected: String = ""

    /**
     * Builds a chemical record from the held form state and the tag values. An edit of a record
     * that is not local gets a createdDate and no activityDate, and its syncStatus ends as
     * "Edited". Every other case gets an activityDate and no createdDate, and ends as "Created".
     * Blank tag values become null, so the record holds null rather than "" for fields the user
     * left empty.
     */
    fun getCyvaTraCCMChemicalModel(
        isLocal: Boolean,
        isEdit: Boolean
    ): CyvaTraCCMChemical {

        // Both log arguments are built before logDebug is called, so mapMetaObject is serialised
        // to JSON on every call. A null mapMetaObject is logged as "null".
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug(
            "location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>${
                Gson().toJson(mapMetaObject)
            }"
        )
        // Computed once and reused for the constructor and both coordinates, so latitude and
        // longitude always come from the same location item.
        val locationItem: LocationItem = getLocationItem(locationType)
        // Name fields come from held ids and guid or code fields from tag values. A held id that
        // is "" becomes null, and a null id stays null. In the chemical cost tag the dollar sign
        // is escaped so Kotlin reads it as text and not as a template. The as-of-date fields are
        // read with getContentDescriptionByTag; the other tag fields use getValueByTag.
        val cyvaTraChemicalModel = CyvaTraCCMChemical(
            chemicalGuid = null,
            cRModelGuid = null,
            chemicalType = getValueByTag("chemical_type_id").let { if (it != "") it else null },
            locationName = locationNameSelected,
            pumpTag = getValueByTag("pump_tag").let { if (it != "") it else null },
            subProjectName = if (subProjectId != "") subProjectId else null,
            subProjectGuid = getValueByTag("sub_project_id").let { if (it != "") it else null },
            systemName = if (systemId != "") systemId else null,
            systemGuid = getValueByTag("system_id").let { if (it != "") it else null },
            createdDate = if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
            createdByGuid = null,
            stage = getValueByTag("stage").let { if (it != "") it else null },
            targetDosage = getValueByTag("target_dosage").let { if (it != "") it else null },
            syncStatus = "pending",
            locationId = locationIdSelected,
            lineDescription = getValueByTag("line_description").let { if (it != "") it else null },
            chemicalSupplier = getValueByTag("chemical_supplier").let { if (it != "") it else null },
            type = getValueByTag("type").let { if (it != "") it else null },
            columnOne = columnOne,
            columnOneSelected = columnOneSelected,
            columnOneValue = getValueByTag("column_one_value").let { if (it != "") it else null },
            columnTwo = columnTwo,
            columnTwoSelected = columnTwoSelected,
            columnTwoValue = getValueByTag("column_two_value").let { if (it != "") it else null },
            columnThree = columnThree,
            columnThreeSelected = columnThreeSelected,
            columnThreeValue = getValueByTag("column_three_value").let { if (it != "") it else null },
            columnFour = columnFour,
            columnFourSelected = columnFourSelected,
            columnFourValue = getValueByTag("column_four_value").let { if (it != "") it else null },
            columnFive = columnFive,
            columnFiveSelected = columnFiveSelected,
            columnFiveValue = getValueByTag("column_five_value").let { if (it != "") it else null },
            pumpRating = getValueByTag("pump_rating").let { if (it != "") it else null },
            targetConcentration = getValueByTag("target_concentration").let { if (it != "") it else null },
            pid = getValueByTag("pid").let { if (it != "") it else null },
            plant = getValueByTag("plant").let { if (it != "") it else null },
            serviceType = if (serviceId != "") serviceId else null,
            chemicalTradeName = getValueByTag("chemical_trade_name").let { if (it != "") it else null },
            chemicalTypeLibraryId = if (chemicalTypeId != "") chemicalTypeId else null,
            pumpTypeLibraryId = if (pumpTypeId != "") pumpTypeId else null,
            injectionMethodLibraryId = if (injectionMethodId != "") injectionMethodId else null,
            serviceTypeCode = getValueByTag("service_id").let { if (it != "") it else null },
            pumpTypeCode = getValueByTag("pump_type_id").let { if (it != "") it else null },
            injectionMethodCode = getValueByTag("injection_method_id").let { if (it != "") it else null },
            activityId = activityId,
            activityName = activityName,
            locationItem = locationItem,
            activityDate = if (isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime(),
            isLocal = isLocal,
            licensedAreaId = null,
            skidStatus = maniFoldStatus,
            modelledCorrosionRateUninhibitedMmpy = getValueByTag("Modelled_Corrosion_Rate_Uninhibited_mmpy")
                .let { if (it != "") it else null },
            corrosionAllowanceMm = getValueByTag("Corrosion_Allowance_mm").let { if (it != "") it else null },
            modelledCorrosionRateInhibitedMmpy = getValueByTag("Modelled_Corrosion_Rate_inhibited_mmpy")
                .let { if (it != "") it else null },
            modelledCorrosionRateInhibitedAsOfDate = getContentDescriptionByTag("Modelled_Corrosion_Rate_Inhibited_as_of_date")
                .let { if (it != "") it else null },
            maxAllowableCorrosionRateMmpy = getValueByTag("Max_Allowable_Corrosion_Rate_mmpy")
                .let { if (it != "") it else null },
            maxAllowableCorrosionRateAsOfDate = getContentDescriptionByTag("Max_Allowable_Corrosion_Rate_as_of_date")
                .let { if (it != "") it else null },
            modelledSkidStatusId = skidStatusId.toString(),
            corrosionChemicalTradeNameAsOfDate = getContentDescriptionByTag("Chemical_Trade_Name_As_of_date")
                .let { if (it != "") it else null },
            chemicalCost = getValueByTag("Chemical_cost_(\$/l)")
                .let { if (it != "") it else null },
            chemicalCostAsOfDate = getContentDescriptionByTag("Chemical_Cost_As_of_date")
                .let { if (it != "") it else null },
            designLifeYears = getValueByTag("design_life_years")
                .let { if (it != "") it else null }
        )
        // This replaces the "pending" passed to the constructor, so a built record never leaves
        // here as "pending".
        cyvaTraChemicalModel.syncStatus =
            if (isEdit && !isLocal) "Edited" else "Created"
        // Coordinates are set after construction, because they are not constructor parameters.
        cyvaTraChemicalModel.currentLatitude =
            AppUtils.getCurrentLatitude(locationItem)
        cyvaTraChemicalModel.currentLongitude =
            AppUtils.getCurrentLongitude(locationItem)
        return cyvaTraChemicalModel
    }

    /**
     * Builds a coupon record. It follows the same edit and local rules as the chemical builder for
     * createdDate, activityDate and syncStatus.
     */
    fun getCyvaTraCCMCouponModel(isLocal: Boolean, isEdit: Boolean): CyvaTraCCMCoupon {

        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug(
            "location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>${
                Gson().toJson(
                    mapMetaObject
                )
            }"
        )
        // Computed once so the record and both coordinates share one location item.
        val locationItem: LocationItem = getLocationItem(locationType)
        // A blank installation date becomes null here. The step below then turns that null into ""
        // and not null.
        val probeInDate = getContentDescriptionByTag("probe_installation_date")
            .let { if (it != "") it else null }
        AppUtils.logDebug("datetime>>>>>>>>>>>>>>>>probeInDate>>>>$probeInDate")
        // The stored installation date is converted from the device time zone to UTC.
        val probeInstallationDate = if (probeInDate != null) {
            // Input and output use the same pattern, so only the hour shifts. For example,
            // 10:00:00 read in a UTC+2 device zone becomes 08:00:00. The time is parsed with
            // Locale.ENGLISH so the device locale does not change how it is read.
            DateUtils.convertDateToTimeZone(
                probeInDate,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss",
                Locale.ENGLISH,
                TimeZone.getDefault(),
                TimeZone.getTimeZone("UTC")
            )
        } else {
            ""
        }
        UtilsFun.logInfo("tools", "getCyvaTraCCMCouponModel: corrosionOrientationId  $orientationId")
        AppUtils.logDebug("datetime>>>>>>>>>>>>>>>>probeInstallationDate>>>>$probeInstallationDate")

        // scaffoldMap and scaffoldVal both read the "scaffold_id" tag, so they always hold the
        // same value. modelledSkidStatusId is always "" for coupons. toolSelect is passed as held,
        // with no conversion from blank to null. The two bare arguments, "" and the final null,
        // fill their parameters by position.
        val cyvaTraCCMCouponModel = CyvaTraCCMCoupon(
            couponGuid = null,
            cRModelGuid = null,
            couponCcmGuid1 = null,
            csvLocalLineNumber = getValueByTag("line_number")
                .let { if (it != "") it else null },
            locationName = locationNameSelected,
            locationGuid = null,
            subProjectName = if (subProjectId != "") subProjectId else null,
            subProjectGuid = getValueByTag("sub_project_id")
                .let { if (it != "") it else null },
            systemName = if (systemId != "") systemId else null,
            systemGuid = getValueByTag("system_id").let { if (it != "") it else null },
            createdDate = if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
            createdByGuid = null,
            standoffInches = getValueByTag("standoff_inches")
                .let { if (it != "") it else null },
            lineMaterial = getValueByTag("line_material")
                .let { if (it != "") it else null },
            operatingPressure = getValueByTag("operating_pressure")
                .let { if (it != "") it else null },
            operatingTemperature = getValueByTag("operating_temperature")
                .let { if (it != "") it else null },
            installedCaps = getValueByTag("installed_cap")
                .let { if (it != "") it else null },
            installedPlug = getValueByTag("installed_plug")
                .let { if (it != "") it else null },
            instrumentation = getValueByTag("instrumentation")
                .let { if (it != "") it else null },
            probeExtensionAdapter = getValueByTag("probe_extension_adapter")
                .let { if (it != "") it else null },
            loggingInterval = getValueByTag("logging_interval")
                .let { if (it != "") it else null },
            probeInstallationDate = probeInstallationDate,
            tool = getValueByTag("tool").let { if (it != "") it else null },
            syncStatus = "pending",
            pid = getValueByTag("pid").let { if (it != "") it else null },
            plant = getValueByTag("plant").let { if (it != "") it else null },
            lineDiameter = getValueByTag("line_diameter")
                .let { if (it != "") it else null },
            serviceId = if (serviceId != "") serviceId else null,
            deviceTypeId = if (deviceTypeId != "") deviceTypeId else null,
            orientationId = if (corrosionOrientationId != "") corrosionOrientationId else null,
            accessFittingTypeId = if (accessFittinTypeId != "") accessFittinTypeId else null,
            holderPlugId = if (holderPlugId != "") holderPlugId else null,
            teeFittingId = if (teeFittingId != "") teeFittingId else null,
            probeTypeId = if (probeTechnologyDataLoggerId != "") probeTechnologyDataLoggerId else null,
            probeTypeModel = getValueByTag("probe_type_model")
                .let { if (it != "") it else null },
            couponHolderTagNo = getValueByTag("coupon_holder_tag_no")
                .let { if (it != "") it else null },
            couponMaterialDensityId = if (couponMaterialDensityId != "") couponMaterialDensityId else null,
            couponTypeAreaId = if (couponTypeAreadId != "") couponTypeAreadId else null,
            insulationTagId = if (insulationId != "") insulationId else null,
            surfaceFinishId = if (surfaceFinishId != "") surfaceFinishId else null,
            onlineId = if (onlineId != "") onlineId else null,
            scaffoldMap = getValueByTag("scaffold_id").let { if (it != "") it else null },
            accessMap = getValueByTag("access_id").let { if (it != "") it else null },
            accessName = getValueByTag("access").let { if (it != "") it else null },
            holderPlugMap = getValueByTag("holder_plug_id").let { if (it != "") it else null },
            teeFittingMap = getValueByTag("tee_fitting_id").let { if (it != "") it else null },
            scaffoldVal = getValueByTag("scaffold_id").let { if (it != "") it else null },
            deviceVal = getValueByTag("device_type_id").let { if (it != "") it else null },
            orientationVal = getValueByTag("orientation_id").let { if (it != "") it else null },
            accessFittingTypeVal = getValueByTag("access_fitting_type_id")
                .let { if (it != "") it else null },
            insulationMap = getValueByTag("insulation_id").let { if (it != "") it else null },
            surfaceFinishMap = getValueByTag("surface_finish_id")
                .let { if (it != "") it else null },
            onlineMap = getValueByTag("online_id").let { if (it != "") it else null },
            couponMaterialDensityMap = getValueByTag("coupon_material_density_id")
                .let { if (it != "") it else null },
            couponTypeArea = getValueByTag("coupon_type_area_id").let { if (it != "") it else null },
            probeTypeMap = getValueByTag("probe_technology_data_logger_id")
                .let { if (it != "") it else null },
            serviceTypeCode = getValueByTag("service_id").let { if (it != "") it else null },
            activityId = activityId,
            activityName = activityName,
            "",
            locationItem = locationItem,
            activityDate = if (isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime(),
            isLocal = isLocal,
            modelledSkidStatusId = "",
            accessFittingUtilized = getValueByTag("VAL_Access_Fitting_Utilized")
                .let { if (it != "") it else null },
            accessFittingMaterial = getValueByTag("access_fitting_material")
                .let { if (it != "") it else null },
            carrierPlugMaterial = getValueByTag("carrier_plug_material")
                .let { if (it != "") it else null },
            plugSealMaterial = getValueByTag("VAL_plug_seal_material")
                .let { if (it != "") it else null },
            wallThicknessPipeSchedule = getValueByTag("Wall Thickness/Pipe Schedule")
                .let { if (it != "") it else null },
            monitoringLocation = getValueByTag("monitoring_location")
                .let { if (it != "") it else null },
            flowRate = getValueByTag("VAL_FLOW_RATE")
                .let { if (it != "") it else null },
            typeOfCoverFitted = getValueByTag("type_of_cover_fitted")
                .let { if (it != "") it else null },
            PRCCoverMaterial = getValueByTag("PRC/Cover Material")
                .let { if (it != "") it else null },
            PRCSealCoverMaterial = getValueByTag("prc_seal_material")
                .let { if (it != "") it else null },
            coverConditionBVPG = getValueByTag("cover_condition_BVPG")
                .let { if (it != "") it else null },
            totalAssemblyLength = getValueByTag("total_assembly_length")
                .let { if (it != "") it else null },
            latestReading = getValueByTag("latest_reading")
                .let { if (it != "") it else null },
            knownServiceHistory = getValueByTag("Known Service History")
                .let { if (it != "") it else null },
            additionalComments = getValueByTag("additional_comments")
                .let { if (it != "") it else null },
            toolSelect = toolIdSelected,
            partSerialNo = getValueByTag("Device Part/Serial No")
                .let { if (it != "") it else null },
            null
        )
        // This overwrites the "pending" given to the constructor.
        cyvaTraCCMCouponModel.syncStatus =
            if (isEdit && !isLocal) "Edited" else "Created"
        // Both coordinates come from the same location item used to build the record.
        cyvaTraCCMCouponModel.currentLatitude =
            AppUtils.getCurrentLatitude(locationItem)
        cyvaTraCCMCouponModel.currentLongitude =
            AppUtils.getCurrentLongitude(locationItem)
        return cyvaTraCCMCouponModel
    }

}
