package com.elrato.android.common.models.masterdata

import com.google.gson.annotations.SerializedName

data class MasterData constructor(
    @SerializedName("asset_class")
    private val assetClasses: List<AssetClass> = listOf(),
    @SerializedName("asset_type")
    private val assetTypes: List<AssetType> = listOf(),
    @SerializedName("disciplines")
    private val disciplines: List<Discipline> = listOf(),
    @SerializedName("feature_classes")
    private val featureClasses: List<FeatureClass> = listOf(),
    @SerializedName("feature_types")
    private val featureTypes: List<FeatureType> = listOf(),
    @SerializedName("services")
    private val services: ServiceData = ServiceData(),
    @SerializedName("sub_projects")
    private val subProjects: List<SubProject> = listOf(),
    @SerializedName("systems")
    private val systems:  List<SystemItem> = listOf(),
    @SerializedName("users")
    private val users:  List<UserItem> = listOf(),
    @SerializedName("above_ground")
    private val abovegrounds: List<Aboveground> = listOf(),
    @SerializedName("criticality")
    private val criticalities: List<Criticality> = listOf(),
    @SerializedName("critical_equipment")
    private val criticalEquipments: List<CriticalEquipement> = listOf(),
    @SerializedName("impact_test")
    private val impactTests: List<ImpactTest> = listOf(),
    @SerializedName("normal_capacity_units")
    private val normalCapacityUnits: List<NormalCapacityUnit> = listOf(),
    @SerializedName("corrosion_allowance_units")
    private val corrosionAllowanceUnits: List<CorrosionAllowanceUnit> = listOf(),
    @SerializedName("operational_status")
    private val operationalStatuses: List<OperationalStatus> = listOf(),
    @SerializedName("orientation")
    private val orientations: List<Orientation> = listOf(),
    @SerializedName("pressure_units")
    private val pressureUnits: List<PressureUnit> = listOf(),
    @SerializedName("pwht")
    private val pwhts: List<Pwht> = listOf(),
    @SerializedName("regulatory")
    private val regulatories: List<Regulatory> = listOf(),
    @SerializedName("sour_service_compliant")
    private val sourServiceCompliants: List<SourServiceCompliant> = listOf(),
    @SerializedName("temperature_units")
    private val temperatureUnits: List<TemperatureUnit> = listOf(),
    @SerializedName("under_ground")
    private val underGrounds: List<Underground> = listOf(),
    @SerializedName("access")
    private val accessItems: List<AccessItem> = listOf(),
    @SerializedName("coating")
    private val coatings: List<Coating> = listOf(),
    @SerializedName("design_code")
    private val designCodes: List<DesignCode> = listOf(),
    @SerializedName("formula")
    private val formulas: List<Formula> = listOf(),
    @SerializedName("insulation")
    private val insulationStatuses: List<InsulationStatus> = listOf(),
    @SerializedName("piping_above_ground")
    private val pipingAboveGrounds: List<PipingAboveGround> = listOf(),
    @SerializedName("piping_operation_status")
    private val pipingOperationStatuses: List<PipingOperationStatus> = listOf(),
    @SerializedName("status_indicator")
    private val statusIndicators: List<StatusIndicator> = listOf(),
    @SerializedName("activity_critical_equipment")
    private val activityCriticalEquipements: List<ActivityCriticalEquipment> = listOf(),
    @SerializedName("activity_criticality")
    private val activityCriticalities: List<ActivityCriticality> = listOf(),
    @SerializedName("activity_intrusive")
    private val activityIntrusives: List<ActivityIntrusive> = listOf(),
    @SerializedName("activity_priority")
    private val activityPriorities: List<ActivityPriority> = listOf(),
    @SerializedName("activity_regulatory")
    private val activityRegulatories: List<ActivityRegulatory> = listOf(),
    @SerializedName("user_permission")
    private val userPermissions: List<UserPermission> = listOf(),
    @SerializedName("inspection_techniques")
    private val inspectionTechniques: List<InspectionTechnique> = listOf(),
    @SerializedName("hour_per_day")
    private val hourPerDay: Int? = null,
    @SerializedName("outer_diameter_unit")
    private val outerDiameterUnits:  List<OuterDiameterUnit> = listOf(),
    @SerializedName("deadleg")
    private val deadlegs:  List<Deadleg> = listOf(),
    @SerializedName("feature_unit")
    private val featureUnits:  List<FeatureUnit> = listOf(),
    @SerializedName("lining")
    private val linings:  List<Lining> = listOf(),
    @SerializedName("cathodic_protection")
    private val cathodicProtections:  List<CathodicProtection> = listOf(),
    @SerializedName("nominal_wall_thickness_units")
    private val nominalWallThicknessUnits:  List<NominalWallThicknessUnit> = listOf(),
    @SerializedName("ccm_database_properties_orientation")
    private val ccmDatabasePropertiesOrientations:  List<CCMDatabasePropertiesOrientation> = listOf(),
    @SerializedName("ccm_database_properties_activityperson")
    private val ccmDatabasePropertiesActivityPersons:  List<CCMDatabasePropertiesActivityPerson> = listOf())
{
    // This replaces the text the data class would otherwise generate, but equals and hashCode are
    // still generated from the constructor parameters. The result lists every entry of every
    // collection, so its length grows with the whole payload.
    override fun toString(): String {
        return "MasterData(assetClasses=$assetClasses, assetTypes=$assetTypes, disciplines=$disciplines, featureClasses=$featureClasses, featureTypes=$featureTypes, services=$services, subProjects=$subProjects, systems=$systems, users=$users, abovegrounds=$abovegrounds, criticalities=$criticalities, criticalEquipments=$criticalEquipments, impactTests=$impactTests, normalCapacityUnits=$normalCapacityUnits, corrosionAllowanceUnits=$corrosionAllowanceUnits, operationalStatuses=$operationalStatuses, orientations=$orientations, pressureUnits=$pressureUnits, pwhts=$pwhts, regulatories=$regulatories, sourServiceCompliants=$sourServiceCompliants, temperatureUnits=$temperatureUnits, underGrounds=$underGrounds, accessItems=$accessItems, coatings=$coatings, designCodes=$designCodes, formulas=$formulas, insulationStatuses=$insulationStatuses, pipingAboveGrounds=$pipingAboveGrounds, pipingOperationStatuses=$pipingOperationStatuses, statusIndicators=$statusIndicators, activityCriticalEquipements=$activityCriticalEquipements, activityCriticalities=$activityCriticalities, activityIntrusives=$activityIntrusives, activityPriorities=$activityPriorities, activityRegulatories=$activityRegulatories, userPermissions=$userPermissions, inspectionTechniques=$inspectionTechniques, hourPerDay=$hourPerDay, outerDiameterUnits=$outerDiameterUnits, deadlegs=$deadlegs, featureUnits=$featureUnits, linings=$linings, cathodicProtections=$cathodicProtections, nominalWallThicknessUnits=$nominalWallThicknessUnits, ccmDatabasePropertiesOrientations=$ccmDatabasePropertiesOrientations, ccmDatabasePropertiesActivityPersons=$ccmDatabasePropertiesActivityPersons, ccmDatabasePropertiesChemicalTypes=$ccmDatabasePropertiesChemicalTypes, ccmDatabasePropertiesActivityPumpTypes=$ccmDatabasePropertiesActivityPumpTypes, ccmDatabasePropertiesInjectionMethods=$ccmDatabasePropertiesInjectionMethods, ccmDatabasePropertiesInstalledDevices=$ccmDatabasePropertiesInstalledDevices, ccmDatabasePropertiesCorrosionOrientations=$ccmDatabasePropertiesCorrosionOrientations, ccmDatabasePropertiesAccessFittingTypes=$ccmDatabasePropertiesAccessFittingTypes, ccmDatabasePropertiesHolderplugs=$ccmDatabasePropertiesHolderplugs, ccmDatabasePropertiesTeeFittings=$ccmDatabasePropertiesTeeFittings, ccmDatabasePropertiesProbeTechnologyDataLoggers=$ccmDatabasePropertiesProbeTechnologyDataLoggers, ccmDatabasePropertiesCouponMaterialDensity=$ccmDatabasePropertiesCouponMaterialDensity, ccmDatabasePropertiesCouponTypeArea=$ccmDatabasePropertiesCouponTypeArea, ccmDatabasePropertiesInsulation=$ccmDatabasePropertiesInsulation, ccmDatabasePropertiesSurfaceFinish=$ccmDatabasePropertiesSurfaceFinish, ccmDatabasePropertiesOnline=$ccmDatabasePropertiesOnline, ccmDatabasePropertiesScaffold=$ccmDatabasePropertiesScaffold, ccmDatabasePropertiesAccess=$ccmDatabasePropertiesAccess, ccmDatabasePropertiesCpTypes=$ccmDatabasePropertiesCpTypes, ccmDatabasePropertiesAnodeTypes=$ccmDatabasePropertiesAnodeTypes, ccmDatabasePropertiesReferenceElectrodes=$ccmDatabasePropertiesReferenceElectrodes, ccmDatabasePropertiesMonitoringMethods=$ccmDatabasePropertiesMonitoringMethods, ccmDbPtyAssetLocation=$ccmDbPtyAssetLocation, ccmDbPtyCoating=$ccmDbPtyCoating, ccmDbPtyDownstreamAssetConnected=$ccmDbPtyDownstreamAssetConnected, ccmDbPtyDownstreamSurgeArrester=$ccmDbPtyDownstreamSurgeArrester, ccmDbPtyDownstreamInsulatingGasket=$ccmDbPtyDownstreamInsulatingGasket, ccmDbPtyDownstreamTieInType=$ccmDbPtyDownstreamTieInType, ccmDbPtyDownstreamInsulatingWashersType=$ccmDbPtyDownstreamInsulatingWashersType, ccmDbPtyDownstreamInsulatingWashersPerFace=$ccmDbPtyDownstreamInsulatingWashersPerFace, ccmDbPtyDownstreamIfShorted=$ccmDbPtyDownstreamIfShorted, ccmDbPtyUpstreamAssetConnected=$ccmDbPtyUpstreamAssetConnected, ccmDbPtyUpstreamSurgeArrester=$ccmDbPtyUpstreamSurgeArrester, ccmDbPtyUpstreamInsulatingGasket=$ccmDbPtyUpstreamInsulatingGasket, ccmDbPtyUpstreamTieInType=$ccmDbPtyUpstreamTieInType, ccmDbPtyUpstreamInsulatingWashersType=$ccmDbPtyUpstreamInsulatingWashersType, ccmDbPtyUpstreamInsulatingWashersPerFace=$ccmDbPtyUpstreamInsulatingWashersPerFace, ccmDbPtyUpstreamIfShorted=$ccmDbPtyUpstreamIfShorted, ccmDbPtyOtherIfInstalled=$ccmDbPtyOtherIfInstalled, ccmDbPtySurgeArresterInstalled=$ccmDbPtySurgeArresterInstalled, ccmDbPtyTieInType=$ccmDbPtyTieInType, ccmDbPtyInsulatingWashersType=$ccmDbPtyInsulatingWashersType, ccmDbPtyInsulatingWashersPerFace=$ccmDbPtyInsulatingWashersPerFace, ccmDbPtyIsIfShorted=$ccmDbPtyIsIfShorted, ccmDbPtySiteSetup=$ccmDbPtySiteSetup, ccmDbPtySiteRdxType=$ccmDbPtySiteRdxType, ccmDbPtySiteCpInstalled=$ccmDbPtySiteCpInstalled, ccmDbPtySiteReferenceElectrode=$ccmDbPtySiteReferenceElectrode, cpRemedialActions=$cpRemedialActions, cpIsoFlangeRemedialActions=$cpIsoFlangeRemedialActions, cpPotentialAssetShorted=$cpPotentialAssetShorted, cpOneItemAssetShorted=$cpOneItemAssetShorted, cpScope=$cpScope, ccmCpStations=$ccmCpStations, rowRequirements=$rowRequirements, assetComponentsStatus=$assetComponentsStatus, assetComponentData=$assetComponentData, anomalyCodes=$anomalyCodes, formStatus=$formStatus, anomalyClass=$anomalyClass, anomalyThreat=$anomalyThreat, civilSeverity=$civilSeverity, steelSeverity=$steelSeverity, chemPrevReadings=$chemPrevReadings, ccmActivities=$ccmActivities, systemsWithCC=$systemsWithCC, systemWithSe=$systemWithSe, systemsWithCCAssets=$systemsWithCCAssets, activityStatuses=$activityStatuses, pipelineTypes=$pipelineTypes, pipelineCode=$pipelineCode, faluireModes=$faluireModes, equipment_status=$equipment_status, equipment_types=$equipment_types, featureUnitsWk=$featureUnitsWk, lopc=$lopc, inspectionTechniquesForStSe=$inspectionTechniquesForStSe, inspectionTeam=$inspectionTeam, ccm_database_properties_tool=$ccm_database_properties_tool, dynamicLabels=$dynamicLabels, skidStatus=$skidStatus)"
    }
}
