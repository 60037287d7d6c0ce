package com.elrato.android.common.models.masterdata

import com.google.gson.annotations.SerializedName

data class MasterData(
    @SerializedName("asset_class")
    val assetClasses: List<AssetClass>,
    @SerializedName("asset_type")
    val assetTypes: List<AssetType>,
    @SerializedName("disciplines")
    val disciplines: List<Discipline>,
    @SerializedName("feature_classes")
    val featureClasses: List<FeatureClass>,
    @SerializedName("feature_types")
    val featureTypes: List<FeatureType>,
    @SerializedName("services")
    val services: ServiceData,
    @SerializedName("sub_projects")
    val subProjects: List<SubProject>,
    @SerializedName("systems")
    val systems: List<SystemItem>,
    @SerializedName("users")
    val users: List<UserItem>,
    @SerializedName("above_ground")
    val abovegrounds: List<Aboveground>,
    @SerializedName("criticality")
    val criticalities: List<Criticality>,
    @SerializedName("critical_equipment")
    val criticalEquipments: List<CriticalEquipement>,
    @SerializedName("impact_test")
    val impactTests: List<ImpactTest>,
    @SerializedName("normal_capacity_units")
    val normalCapacityUnits: List<NormalCapacityUnit>,
    @SerializedName("corrosion_allowance_units")
    val corrosionAllowanceUnits: List<CorrosionAllowanceUnit>,
    @SerializedName("operational_status")
    val operationalStatuses: List<OperationalStatus>,
    @SerializedName("orientation")
    val orientations: List<Orientation>,
    @SerializedName("pressure_units")
    val pressureUnits: List<PressureUnit>,
    @SerializedName("pwht")
    val pwhts: List<Pwht>,
    @SerializedName("regulatory")
    val regulatories: List<Regulatory>,
    @SerializedName("sour_service_compliant")
    val sourServiceCompliants: List<SourServiceCompliant>,
    @SerializedName("temperature_units")
    val temperatureUnits: List<TemperatureUnit>,
    @SerializedName("under_ground")
    val underGrounds: List<Underground>,
    @SerializedName("access")
    val accessItems: List<AccessItem>,
    @SerializedName("coating")
    val coatings: List<Coating>,
    @SerializedName("design_code")
    val designCodes: List<DesignCode>,
    @SerializedName("formula")
    val formulas: List<Formula>,
    @SerializedName("insulation")
    val insulationStatuses: List<InsulationStatus>,
    @SerializedName("piping_above_ground")
    val pipingAboveGrounds: List<PipingAboveGround>,
    @SerializedName("piping_operation_status")
    val pipingOperationStatuses: List<PipingOperationStatus>,
    @SerializedName("status_indicator")
    val statusIndicators: List<StatusIndicator>,
    @SerializedName("activity_critical_equipment")
    val activityCriticalEquipements: List<ActivityCriticalEquipment>,
    @SerializedName("activity_criticality")
    val activityCriticalities: List<ActivityCriticality>,
    @SerializedName("activity_intrusive")
    val activityIntrusives: List<ActivityIntrusive>,
    @SerializedName("activity_priority")
    val activityPriorities: List<ActivityPriority>,
    @SerializedName("activity_regulatory")
    val activityRegulatories: List<ActivityRegulatory>,
    @SerializedName("user_permission")
    val userPermissions: List<UserPermission>,
    @SerializedName("inspection_techniques")
    val inspectionTechniques: List<InspectionTechnique>,
    @SerializedName("hour_per_day")
    val hourPerDay: Int?,
    @SerializedName("outer_diameter_unit")
    val outerDiameterUnits: List<OuterDiameterUnit>,
    @SerializedName("deadleg")
    val deadlegs: List<Deadleg>,
    @SerializedName("feature_unit")
    val featureUnits: List<FeatureUnit>,
    @SerializedName("lining")
    val linings: List<Lining>,
    @SerializedName("cathodic_protection")
    val cathodicProtections: List<CathodicProtection>,
    @SerializedName("nominal_wall_thickness_units")
    val nominalWallThicknessUnits: List<NominalWallThicknessUnit>,
    @SerializedName("ccm_database_properties_orientation")
    val ccmDatabasePropertiesOrientations: List<CCMDatabasePropertiesOrientation>,
    @SerializedName("ccm_database_properties_activityperson")
    val ccmDatabasePropertiesActivityPersons: List<CCMDatabasePropertiesActivityPerson>,
) {

    // Equality is written out by hand, one property at a time. Each check returns false at the
    // first mismatch, so the full cost is paid only when two snapshots are equal. In that case
    // every element of every list is walked.
    override fun equals(other: Any?): Boolean {
        // Same instance: return at once and skip comparing every list, which is the expensive path
        // for a large snapshot.
        if (this === other) return true
        // MasterData is a final data class, so this check also rejects any other class. It makes a
        // null argument return false, as the equals contract requires.
        if (other !is MasterData) return false

        // Lists compare element by element, in order, using each element's own equals. The same
        // items in a different order make two snapshots unequal, and two empty lists are equal.
        // Kotlin's != is null-safe, so a list that Gson left null equals only another null and
        // never throws here.
        if (assetClasses != other.assetClasses) return false
        if (assetTypes != other.assetTypes) return false
        if (disciplines != other.disciplines) return false
        if (featureClasses != other.featureClasses) return false
        if (featureTypes != other.featureTypes) return false
        // services is a single ServiceData object rather than a list, so this line depends
        // entirely on ServiceData's equals. Without a data class or an equals override there, two
        // parsed copies with identical content fall back to identity comparison and are always
        // unequal here.
        if (services != other.services) return false
        if (subProjects != other.subProjects) return false
        if (systems != other.systems) return false
        if (users != other.users) return false
        if (abovegrounds != other.abovegrounds) return false
        if (criticalities != other.criticalities) return false
        if (criticalEquipments != other.criticalEquipments) return false
        if (impactTests != other.impactTests) return false
        if (normalCapacityUnits != other.normalCapacityUnits) return false
        if (corrosionAllowanceUnits != other.corrosionAllowanceUnits) return false
        if (operationalStatuses != other.operationalStatuses) return false
        if (orientations != other.orientations) return false
        if (pressureUnits != other.pressureUnits) return false
        if (pwhts != other.pwhts) return false
        if (regulatories != other.regulatories) return false
        if (sourServiceCompliants != other.sourServiceCompliants) return false
        if (temperatureUnits != other.temperatureUnits) return false
        if (underGrounds != other.underGrounds) return false
        if (accessItems != other.accessItems) return false
        if (coatings != other.coatings) return false
        if (designCodes != other.designCodes) return false
        if (formulas != other.formulas) return false
        if (insulationStatuses != other.insulationStatuses) return false
        if (pipingAboveGrounds != other.pipingAboveGrounds) return false
        if (pipingOperationStatuses != other.pipingOperationStatuses) return false
        if (statusIndicators != other.statusIndicators) return false
        if (activityCriticalEquipements != other.activityCriticalEquipements) return false
        if (activityCriticalities != other.activityCriticalities) return false
        if (activityIntrusives != other.activityIntrusives) return false
        if (activityPriorities != other.activityPriorities) return false
        if (activityRegulatories != other.activityRegulatories) return false
        if (userPermissions != other.userPermissions) return false
        if (inspectionTechniques != other.inspectionTechniques) return false
        // hourPerDay is the only nullable scalar. Null equals null, and null never equals a
        // number, so a snapshot without hour_per_day differs from one that sends 0.
        if (hourPerDay != other.hourPerDay) return false
        if (outerDiameterUnits != other.outerDiameterUnits) return false
        if (deadlegs != other.deadlegs) return false
        if (featureUnits != other.featureUnits) return false
        if (linings != other.linings) return false
        if (cathodicProtections != other.cathodicProtections) return false
        if (nominalWallThicknessUnits != other.nominalWallThicknessUnits) return false
        if (ccmDatabasePropertiesOrientations != other.ccmDatabasePropertiesOrientations) return false
        if (ccmDatabasePropertiesActivityPersons != other.ccmDatabasePropertiesActivityPersons) return false
        if (ccmDatabasePropertiesChemicalTypes != other.ccmDatabasePropertiesChemicalTypes) return false
        if (ccmDatabasePropertiesActivityPumpTypes != other.ccmDatabasePropertiesActivityPumpTypes) return false
        if (ccmDatabasePropertiesInjectionMethods != other.ccmDatabasePropertiesInjectionMethods) return false
        if (ccmDatabasePropertiesInstalledDevices != other.ccmDatabasePropertiesInstalledDevices) return false
        if (ccmDatabasePropertiesCorrosionOrientations != other.ccmDatabasePropertiesCorrosionOrientations) return false
        if (ccmDatabasePropertiesAccessFittingTypes != other.ccmDatabasePropertiesAccessFittingTypes) return false
        if (ccmDatabasePropertiesHolderplugs != other.ccmDatabasePropertiesHolderplugs) return false
        if (ccmDatabasePropertiesTeeFittings != other.ccmDatabasePropertiesTeeFittings) return false
        if (ccmDatabasePropertiesProbeTechnologyDataLoggers != other.ccmDatabasePropertiesProbeTechnologyDataLoggers) return false
        if (ccmDatabasePropertiesCouponMaterialDensity != other.ccmDatabasePropertiesCouponMaterialDensity) return false
        if (ccmDatabasePropertiesCouponTypeArea != other.ccmDatabasePropertiesCouponTypeArea) return false
        if (ccmDatabasePropertiesInsulation != other.ccmDatabasePropertiesInsulation) return false
        if (ccmDatabasePropertiesSurfaceFinish != other.ccmDatabasePropertiesSurfaceFinish) return false
        if (ccmDatabasePropertiesOnline != other.ccmDatabasePropertiesOnline) return false
        if (ccmDatabasePropertiesScaffold != other.ccmDatabasePropertiesScaffold) return false
        if (ccmDatabasePropertiesAccess != other.ccmDatabasePropertiesAccess) return false
        if (ccmDatabasePropertiesCpTypes != other.ccmDatabasePropertiesCpTypes) return false
        if (ccmDatabasePropertiesAnodeTypes != other.ccmDatabasePropertiesAnodeTypes) return false
        if (ccmDatabasePropertiesReferenceElectrodes != other.ccmDatabasePropertiesReferenceElectrodes) return false
        if (ccmDatabasePropertiesMonitoringMethods != other.ccmDatabasePropertiesMonitoringMethods) return false
        if (ccmDbPtyAssetLocation != other.ccmDbPtyAssetLocation) return false
        if (ccmDbPtyCoating != other.ccmDbPtyCoating) return false
        if (ccmDbPtyDownstreamAssetConnected != other.ccmDbPtyDownstreamAssetConnected) return false
        if (ccmDbPtyDownstreamSurgeArrester != other.ccmDbPtyDownstreamSurgeArrester) return false
        if (ccmDbPtyDownstreamInsulatingGasket != other.ccmDbPtyDownstreamInsulatingGasket) return false
        if (ccmDbPtyDownstreamTieInType != other.ccmDbPtyDownstreamTieInType) return false
        if (ccmDbPtyDownstreamInsulatingWashersType != other.ccmDbPtyDownstreamInsulatingWashersType) return false
        if (ccmDbPtyDownstreamInsulatingWashersPerFace != other.ccmDbPtyDownstreamInsulatingWashersPerFace) return false
        if (ccmDbPtyDownstreamIfShorted != other.ccmDbPtyDownstreamIfShorted) return false
        if (ccmDbPtyUpstreamAssetConnected != other.ccmDbPtyUpstreamAssetConnected) return false
        if (ccmDbPtyUpstreamSurgeArrester != other.ccmDbPtyUpstreamSurgeArrester) return false
        if (ccmDbPtyUpstreamInsulatingGasket != other.ccmDbPtyUpstreamInsulatingGasket) return false
        if (ccmDbPtyUpstreamTieInType != other.ccmDbPtyUpstreamTieInType) return false
        if (ccmDbPtyUpstreamInsulatingWashersType != other.ccmDbPtyUpstreamInsulatingWashersType) return false
        if (ccmDbPtyUpstreamInsulatingWashersPerFace != other.ccmDbPtyUpstreamInsulatingWashersPerFace) return false
        if (ccmDbPtyUpstreamIfShorted != other.ccmDbPtyUpstreamIfShorted) return false
        if (ccmDbPtyOtherIfInstalled != other.ccmDbPtyOtherIfInstalled) return false
        if (ccmDbPtySurgeArresterInstalled != other.ccmDbPtySurgeArresterInstalled) return false
        if (ccmDbPtyTieInType != other.ccmDbPtyTieInType) return false
        if (ccmDbPtyInsulatingWashersType != other.ccmDbPtyInsulatingWashersType) return false
        if (ccmDbPtyInsulatingWashersPerFace != other.ccmDbPtyInsulatingWashersPerFace) return false
        if (ccmDbPtyIsIfShorted != other.ccmDbPtyIsIfShorted) return false
        if (ccmDbPtySiteSetup != other.ccmDbPtySiteSetup) return false
        if (ccmDbPtySiteRdxType != other.ccmDbPtySiteRdxType) return false
        if (ccmDbPtySiteCpInstalled != other.ccmDbPtySiteCpInstalled) return false
        if (ccmDbPtySiteReferenceElectrode != other.ccmDbPtySiteReferenceElectrode) return false
        if (cpRemedialActions != other.cpRemedialActions) return false
        if (cpIsoFlangeRemedialActions != other.cpIsoFlangeRemedialActions) return false
        if (cpPotentialAssetShorted != other.cpPotentialAssetShorted) return false
        if (cpOneItemAssetShorted != other.cpOneItemAssetShorted) return false
        if (cpScope != other.cpScope) return false
        if (ccmCpStations != other.ccmCpStations) return false
        if (rowRequirements != other.rowRequirements) return false
        if (assetComponentsStatus != other.assetComponentsStatus) return false
        if (assetComponentData != other.assetComponentData) return false
        if (anomalyCodes != other.anomalyCodes) return false
        if (formStatus != other.formStatus) return false
        if (anomalyClass != other.anomalyClass) return false
        if (anomalyThreat != other.anomalyThreat) return false
        if (civilSeverity != other.civilSeverity) return false
        if (steelSeverity != other.steelSeverity) return false
        if (chemPrevReadings != other.chemPrevReadings) return false
        if (ccmActivities != other.ccmActivities) return false
        if (systemsWithCC != other.systemsWithCC) return false
        if (systemWithSe != other.systemWithSe) return false
        if (systemsWithCCAssets != other.systemsWithCCAssets) return false
        if (activityStatuses != other.activityStatuses) return false
        if (pipelineTypes != other.pipelineTypes) return false
        if (pipelineCode != other.pipelineCode) return false
        if (faluireModes != other.faluireModes) return false
        if (equipment_status != other.equipment_status) return false
        if (equipment_types != other.equipment_types) return false
        if (featureUnitsWk != other.featureUnitsWk) return false
        if (lopc != other.lopc) return false
        if (inspectionTechniquesForStSe != other.inspectionTechniquesForStSe) return false
        if (inspectionTeam != other.inspectionTeam) return false
        if (ccm_database_properties_tool != other.ccm_database_properties_tool) return false
        if (dynamicLabels != other.dynamicLabels) return false
        if (skidStatus != other.skidStatus) return false

        // Reached only when every compared property matched.
        return true
    }
}
