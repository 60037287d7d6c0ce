package com.elrato.android.common.models.masterdata

import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.cyvatra.CCMActivity

import java.util.ArrayList

class MasterData(

    @SerializedName("asset_class")
    private val assetClasses: List<AssetClass>,

    @SerializedName("asset_type")
    private val assetTypes: List<AssetType>,

    @SerializedName("activity_intrusive")
    private val activityIntrusives: List<ActivityIntrusive>,

    @SerializedName("activity_priority")
    private val activityPriorities: List<ActivityPriority>,

    @SerializedName("activity_regulatory")
    private val activityRegulatories: List<ActivityRegulatory>,

    @SerializedName("cathodic_protection")
    private val cathodicProtections: List<CathodicProtection>,

    @SerializedName("ccm_database_properties_orientation")
    private val ccmDatabasePropertiesOrientations: List<CCMDatabasePropertiesOrientation>,

    @SerializedName("ccm_database_properties_activityperson")
    private val ccmDatabasePropertiesActivityPersons: List<CCMDatabasePropertiesActivityPerson>,

    @SerializedName("ccm_database_properties_chemicaltype")
    private val ccmDatabasePropertiesChemicalTypes: List<CCMDatabasePropertiesChemicalType>,

    @SerializedName("ccm_database_properties_pumptype")
    private val ccmDatabasePropertiesActivityPumpTypes: List<CCMDatabasePropertiesPumpType>,

    @SerializedName("ccm_database_properties_injectionmethod")
    private val ccmDatabasePropertiesInjectionMethods: List<CCMDatabasePropertiesInjectionMethod>,

    @SerializedName("ccm_database_properties_installeddevice")
    private val ccmDatabasePropertiesInstalledDevices: List<CCMDatabasePropertiesInstalledDevice>,

    @SerializedName("ccm_database_properties_corrosionorientation")
    private val ccmDatabasePropertiesCorrosionOrientations: List<CCMDatabasePropertiesCorrosionOrientation>,

    @SerializedName("ccm_database_properties_accessfittingtype")
    private val ccmDatabasePropertiesAccessFittingTypes: List<CCMDatabasePropertiesAccessFittingType>,

    @SerializedName("ccm_database_properties_holderplug")
    private val ccmDatabasePropertiesHolderplugs: List<CCMDatabasePropertiesHolderPlug>,

    @SerializedName("ccm_database_properties_probetechnologyanddatalogger")
    private val ccmDatabasePropertiesProbeTechnologyDataLoggers: List<CCMDatabasePropertiesProbeTechnologyDataLogger>,

    @SerializedName("ccm_database_properties_couponmaterialanddensity")
    private val ccmDatabasePropertiesCouponMaterialDensity: List<CCMDatabasePropertiesCouponMaterialDensity>,

    @SerializedName("ccm_database_properties_coupontypeandarea")
    private val ccmDatabasePropertiesCouponTypeArea: List<CCMDatabasePropertiesCouponTypeArea>,

    @SerializedName("ccm_database_properties_insulation")
    private val ccmDatabasePropertiesInsulation: List<CCMDatabasePropertiesInsulation>,

    @SerializedName("ccm_database_properties_online")
    private val ccmDatabasePropertiesOnline: List<CCMDatabasePropertiesOnline>,

    @SerializedName("ccm_database_properties_access")
    private val ccmDatabasePropertiesAccess: List<CCMDatabasePropertiesAccess>,

    @SerializedName("ccm_database_properties_cptype")
    private val ccmDatabasePropertiesCpTypes: List<CCMDatabasePropertiesCpType>,

    @SerializedName("ccm_database_properties_anodetype")
    private val ccmDatabasePropertiesAnodeTypes: List<CCMDatabasePropertiesAnodeType>,

    @SerializedName("ccm_database_properties_monitoringmethod")
    private val ccmDatabasePropertiesMonitoringMethods: List<CCMDatabasePropertiesMonitoringMethod>,

    @SerializedName("ccm_cp_stations")
    private val ccmCpStations: List<CCMCpStation>,

    @SerializedName("asset_components_status")
    private val assetComponentsStatus: List<AssetComponentsStatus>,

    @SerializedName("asset_components")
    private val assetComponentData: AssetComponentData,

    @SerializedName("anomaly_codes")
    private val anomalyCodes: List<AnomalyCode>,

    @SerializedName("anomaly_class")
    private val anomalyClass: List<AnomalyClass>,

    @SerializedName("anomaly_threats")
    private val anomalyThreat: List<AnomalyThreat>
) {

    // Gson skips transient fields by default, so this is never read from the JSON and never
    // written back out. It stays null until something assigns it.
    @Transient
    private var assetCategories: List<AssetCategory>? = null

    // Unlike the snake_case keys above, this one is read from the camelCase key "ccmActivities".
    // It is nullable, so a payload without that key gives null rather than an empty list.
    @SerializedName("ccmActivities")
    private val ccmActivities: List<CCMActivity>? = null

    // Declared outside the constructor and nullable, so a response without "activity_status" is
    // expected and leaves this null.
    @SerializedName("activity_status")
    private var activityStatuses: List<ActivityStatus>? = null

    // The getters below hand back the deserialized collection itself, not a copy. Gson builds List
    // fields as ArrayList, so every caller shares the same list instance.
    fun getActivityIntrusives(): List<ActivityIntrusive> = activityIntrusives

    fun getActivityPriorities(): List<ActivityPriority> = activityPriorities

    fun getActivityRegulatories(): List<ActivityRegulatory> = activityRegulatories

    // Returns null when the payload had no "activity_status" key, so callers must handle null as
    // well as an empty list.
    fun getActivityStatuses(): List<ActivityStatus>? = activityStatuses

    fun getAnomalyClass(): List<AnomalyClass> = anomalyClass

    fun getAnomalyCodes(): List<AnomalyCode> = anomalyCodes

    fun getAnomalyThreat(): List<AnomalyThreat> = anomalyThreat

    // Never populated from JSON (see the @Transient field), so callers must handle null.
    fun getAssetCategories(): List<AssetCategory>? = assetCategories

    fun getAssetClasses(): List<AssetClass> = assetClasses

    // "asset_components" maps to a single AssetComponentData object rather than a list. A payload
    // that sends an array under this key will fail to deserialize.
    fun getAssetComponentData(): AssetComponentData = assetComponentData

    fun getAssetComponentsStatus(): List<AssetComponentsStatus> = assetComponentsStatus

    fun getAssetTypes(): List<AssetType> = assetTypes

    fun getCathodicProtections(): List<CathodicProtection> = cathodicProtections

    // Returns null when "ccmActivities" was absent, as distinct from an empty list when it was
    // present but empty.
    fun getCcmActivities(): List<CCMActivity>? = ccmActivities

    fun getCcmCpStations(): List<CCMCpStation> = ccmCpStations

    fun getCcmDatabasePropertiesAccess(): List<CCMDatabasePropertiesAccess> = ccmDatabasePropertiesAccess

    fun getCcmDatabasePropertiesAccessFittingTypes(): List<CCMDatabasePropertiesAccessFittingType> = ccmDatabasePropertiesAccessFittingTypes

    fun getCcmDatabasePropertiesActivityPersons(): List<CCMDatabasePropertiesActivityPerson> = ccmDatabasePropertiesActivityPersons

    fun getCcmDatabasePropertiesActivityPumpTypes(): List<CCMDatabasePropertiesPumpType> = ccmDatabasePropertiesActivityPumpTypes

    fun getCcmDatabasePropertiesAnodeTypes(): List<CCMDatabasePropertiesAnodeType> = ccmDatabasePropertiesAnodeTypes

    fun getCcmDatabasePropertiesChemicalTypes(): List<CCMDatabasePropertiesChemicalType> = ccmDatabasePropertiesChemicalTypes

    fun getCcmDatabasePropertiesCorrosionOrientations(): List<CCMDatabasePropertiesCorrosionOrientation> = ccmDatabasePropertiesCorrosionOrientations

    fun getCcmDatabasePropertiesCouponMaterialDensity(): List<CCMDatabasePropertiesCouponMaterialDensity> = ccmDatabasePropertiesCouponMaterialDensity

    fun getCcmDatabasePropertiesCouponTypeArea(): List<CCMDatabasePropertiesCouponTypeArea> = ccmDatabasePropertiesCouponTypeArea

    fun getCcmDatabasePropertiesCpTypes(): List<CCMDatabasePropertiesCpType> = ccmDatabasePropertiesCpTypes

    fun getCcmDatabasePropertiesHolderplugs(): List<CCMDatabasePropertiesHolderPlug> = ccmDatabasePropertiesHolderplugs

    fun getCcmDatabasePropertiesInjectionMethods(): List<CCMDatabasePropertiesInjectionMethod> = ccmDatabasePropertiesInjectionMethods

    fun getCcmDatabasePropertiesInstalledDevices(): List<CCMDatabasePropertiesInstalledDevice> = ccmDatabasePropertiesInstalledDevices

    fun getCcmDatabasePropertiesInsulation(): List<CCMDatabasePropertiesInsulation> = ccmDatabasePropertiesInsulation

    fun getCcmDatabasePropertiesMonitoringMethods(): List<CCMDatabasePropertiesMonitoringMethod> = ccmDatabasePropertiesMonitoringMethods

    fun getCcmDatabasePropertiesOnline(): List<CCMDatabasePropertiesOnline> = ccmDatabasePropertiesOnline

    fun getCcmDatabasePropertiesOrientations(): List<CCMDatabasePropertiesOrientation> = ccmDatabasePropertiesOrientations

    fun getCcmDatabasePropertiesProbeTechnologyDataLoggers(): List<CCMDatabasePropertiesProbeTechnologyDataLogger> = ccmDatabasePropertiesProbeTechnologyDataLoggers

    fun getCcmDatabasePropertiesScaffold(): List<CCMDatabasePropertiesScaffold> = ccmDatabasePropertiesScaffold

    fun getCcmDatabasePropertiesReferenceElectrodes(): List<CCMDatabasePropertiesReferenceElectrode> = ccmDatabasePropertiesReferenceElectrodes

    fun getCcmDatabasePropertiesTeeFittings(): List<CCMDatabasePropertiesTeeFitting> = ccmDatabasePropertiesTeeFittings

    fun getCcmDbPtyTieInType(): List<CCMDatabasePropertiesTieInType>? = ccmDbPtyTieInType

    fun getCcmDbPtyDownstreamTieInType(): List<CCMDatabasePropertiesDownstreamTieInType>? = ccmDbPtyDownstreamTieInType

    fun getCcmDbPtyUpstreamTieInType(): List<CCMDatabasePropertiesUpstreamTieInType>? = ccmDbPtyUpstreamTieInType

    fun getCcmDatabasePropertiesSurfaceFinish(): List<CCMDatabasePropertiesSurfaceFinish> = ccmDatabasePropertiesSurfaceFinish

    fun getCcmDbPtyInsulatingWashersType(): List<CCMDatabasePropertiesInsulatingWashersType>? = ccmDbPtyInsulatingWashersType

    fun getCcmDbPtyDownstreamInsulatingWashersType(): List<CCMDatabasePropertiesDownstreamInsulatingWashersType>? = ccmDbPtyDownstreamInsulatingWashersType

    fun getCcmDbPtyUpstreamInsulatingWashersType(): List<CCMDatabasePropertiesUpstreamInsulatingWashersType>? = ccmDbPtyUpstreamInsulatingWashersType

    fun getCcmDbPtyDownstreamAssetConnected(): List<CCMDatabasePropertiesDownstreamAssetConnected>? = ccmDbPtyDownstreamAssetConnected

    fun getCcmDbPtyUpstreamAssetConnected(): List<CCMDatabasePropertiesUpstreamAssetConnected>? = ccmDbPtyUpstreamAssetConnected

    fun getCcmDbPtyDownstreamInsulatingGasket(): List<CCMDatabasePropertiesDownstreamInsulatingGasket>? = ccmDbPtyDownstreamInsulatingGasket

    fun getCcmDbPtyUpstreamInsulatingGasket(): List<CCMDatabasePropertiesUpstreamInsulatingGasket>? = ccmDbPtyUpstreamInsulatingGasket

    fun getCcmDbPtyInsulatingWashersPerFace(): List<CCMDatabasePropertiesInsulatingWashersPerFace>? = ccmDbPtyInsulatingWashersPerFace

    fun getCcmDbPtyUpstreamInsulatingWashersPerFace(): List<CCMDatabasePropertiesUpstreamInsulatingWashersPerFace>? = ccmDbPtyUpstreamInsulatingWashersPerFace

    fun getCcmDbPtyDownstreamInsulatingWashersPerFace(): List<CCMDatabasePropertiesDownstreamInsulatingWashersPerFace>? = ccmDbPtyDownstreamInsulatingWashersPerFace

    fun getCcmDbPtyCoating(): List<CCMDatabasePropertiesCoating>? = ccmDbPtyCoating

    fun getCcmDbPtySurgeArresterInstalled(): List<CCMDatabasePropertiesSurgeArresterInstalled>? = ccmDbPtySurgeArresterInstalled

    fun getCcmDbPtyUpstreamSurgeArrester(): List<CCMDatabasePropertiesUpstreamSurgeArrester>? = ccmDbPtyUpstreamSurgeArrester

    fun getCcmDbPtyDownstreamSurgeArrester(): List<CCMDatabasePropertiesDownstreamSurgeArrester>? = ccmDbPtyDownstreamSurgeArrester

    fun getCcmDbPtyIsIfShorted(): List<CCMDatabasePropertiesIsIfShorted>? = ccmDbPtyIsIfShorted

    fun getCcmDbPtyUpstreamIfShorted(): List<CCMDatabasePropertiesUpstreamIfShorted>? = ccmDbPtyUpstreamIfShorted

    fun getCcmDbPtyDownstreamIfShorted(): List<CCMDatabasePropertiesDownstreamIfShorted>? = ccmDbPtyDownstreamIfShorted

    fun getCcmDbPtyOtherIfInstalled(): List<CCMDatabasePropertiesOtherIfInstalled>? = ccmDbPtyOtherIfInstalled

    fun getCcmDbPtySiteSetup(): List<CCMDatabasePropertiesSiteSetup>? = ccmDbPtySiteSetup

    fun getCcmDbPtyAssetLocation(): List<CCMDatabasePropertiesAssetLocation>? = ccmDbPtyAssetLocation

    fun getCcmDbPtySiteRdxType(): List<CCMDatabasePropertiesSiteRdxType>? = ccmDbPtySiteRdxType

    fun getCcmDbPtySiteReferenceElectrode(): List<CCMDatabasePropertiesSiteReferenceElectrode>? =
        ccmDbPtySiteReferenceElectrode

    fun getCcmDbPtySiteCpInstalled(): List<CCMDatabasePropertiesSiteCpInstalled>? = ccmDbPtySiteCpInstalled

    fun getCcm_database_properties_tool(): ArrayList<CouponTool> = ccm_database_properties_tool

    fun getCriticalEquipments(): List<CriticalEquipement> = criticalEquipments

    fun getFeatureTypes(): List<FeatureType> = featureTypes

    fun getFeatureClasses(): List<FeatureClass> = featureClasses

    fun getLinings(): List<Lining> = linings

    fun getFaluireModes(): List<FauilreMode> = faluireModes

    fun getDeadlegs(): List<Deadleg> = deadlegs

    fun getSourServiceCompliants(): List<SourServiceCompliant> = sourServiceCompliants

    fun getInsulationStatuses(): List<InsulationStatus> = insulationStatuses

    fun getInspectionTechniques(): List<InspectionTechnique> = inspectionTechniques

    fun getOperationalStatuses(): List<OperationalStatus> = operationalStatuses

    fun getOrientations(): List<Orientation> = orientations

    fun getPwhts(): List<Pwht> = pwhts

    fun getSteelSeverity(): List<SteelSeverity> = steelSeverity

    fun getCivilSeverity(): List<CivilSeverity> = civilSeverity

    fun getFormulas(): List<Formula> = formulas

    fun getStatusIndicators(): List<StatusIndicator> = statusIndicators

    fun getFormStatus(): List<FormStatus> = formStatus

    fun getSubProjects(): List<SubProject> = subProjects

    fun getPipelineCode(): List<Pipeline_Code> = pipelineCode

    fun getDisciplines(): List<Discipline> = disciplines

    fun getPipingOperationStatuses(): List<PipingOperationStatus> = pipingOperationStatuses

    fun getPipelineTypes(): List<PipelineType> = pipelineTypes

    fun getEquipment_types(): List<EquipmentType> = equipment_types

    fun getEquipment_status(): List<EquipmnetStatus> = equipment_status

    fun getDesignCodes(): List<DesignCode> = designCodes

    fun getRegulatories(): List<Regulatory> = regulatories

    fun getCriticalities(): List<Criticality> = criticalities

    fun getRowRequirements(): List<RowRequirement> = rowRequirements

    fun getChemPrevReadings(): List<ChemPrevReading> = chemPrevReadings

    fun getImpactTests(): List<ImpactTest> = impactTests

    fun getInspectionTeam(): List<InspectionTeam> = inspectionTeam

    fun getCorrosionAllowanceUnits(): List<CorrosionAllowanceUnit> = corrosionAllowanceUnits

    fun getNominalWallThicknessUnits(): List<NominalWallThicknessUnit> = nominalWallThicknessUnits

    fun getPressureUnits(): List<PressureUnit> = pressureUnits

    fun getOuterDiameterUnits(): List<OuterDiameterUnit> = outerDiameterUnits

    fun getNormalCapacityUnits(): List<NormalCapacityUnit> = normalCapacityUnits

    fun getFeatureUnits(): List<FeatureUnit> = featureUnits

    fun getPipingAboveGrounds(): List<PipingAboveGround> = pipingAboveGrounds

    fun getCpRemedialActions(): List<CpRemedialAction>? = cpRemedialActions

    fun getDynamicLabels(): DynamicLabels? = dynamicLabels

    fun getCoatings(): List<Coating> = coatings

    fun getCpIsoFlangeRemedialActions(): List<CPIsoFlangeRemedialActions>? = cpIsoFlangeRemedialActions

    fun getCpPotentialAssetShorted(): List<CpPotentialAssetShorted>? = cpPotentialAssetShorted

    fun getCpOneItemAssetShorted(): List<CpOneItemAssetShorted>? = cpOneItemAssetShorted

    fun getRouteNames(): List<String>? = routeNames

    fun getEquipmentsTag(): List<String>? = equipmentsTag

    fun getPiplineTages(): List<String>? = piplineTages

    fun getSkidStatus(): List<SkidStatus>? = skidStatus

    fun getLopc(): Lopc? = lopc

    fun getServices(): ServiceData = services

    fun getSystemWithSe(): List<SystemsWithSeAssets>? = systemWithSe

    fun getServicesPipline(): List<String>? = servicesPipline

    fun getFeatureUnitsWk(): List<FeatureUnitsWk> = featureUnitsWk

    fun getCpScope(): List<CPScope>? = cpScope

    fun getHourPerDay(): Int? = hourPerDay

    fun getInspectionTechniquesForStSe(): List<InspectionTechniqueStSe> = inspectionTechniquesForStSe
}
