package com.elrato.android.common.models.masterdata

import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.CCMActivity
import java.util.ArrayList

class MasterData(
    @SerializedName("asset_class")
    private val assetClasses: List<AssetClass>,
    @SerializedName("asset_type")
    private val assetTypes: List<AssetType>,
    @SerializedName("disciplines")
    private val disciplines: List<Discipline>,
    @SerializedName("feature_classes")
    private val featureClasses: List<FeatureClass>,
    @SerializedName("feature_types")
    private val featureTypes: List<FeatureType>,
    @SerializedName("services")
    private val services: ServiceData,
    @SerializedName("sub_projects")
    private val subProjects: List<SubProject>,
    @SerializedName("systems")
    private val systems: List<SystemItem>,
    @SerializedName("users")
    private val users: List<UserItem>,
    @SerializedName("above_ground")
    private val abovegrounds: List<Aboveground>,
    @SerializedName("criticality")
    private val criticalities: List<Criticality>,
    @SerializedName("critical_equipment")
    private val criticalEquipments: List<CriticalEquipement>,
    @SerializedName("impact_test")
    private val impactTests: List<ImpactTest>,
    @SerializedName("normal_capacity_units")
    private val normalCapacityUnits: List<NormalCapacityUnit>,
    @SerializedName("corrosion_allowance_units")
    private val corrosionAllowanceUnits: List<CorrosionAllowanceUnit>,
    @SerializedName("operational_status")
    private val operationalStatuses: List<OperationalStatus>,
    @SerializedName("orientation")
    private val orientations: List<Orientation>,
    @SerializedName("pressure_units")
    private val pressureUnits: List<PressureUnit>,
    @SerializedName("pwht")
    private val pwhts: List<Pwht>,
    @SerializedName("regulatory")
    private val regulatories: List<Regulatory>,
    @SerializedName("sour_service_compliant")
    private val sourServiceCompliants: List<SourServiceCompliant>,
    @SerializedName("temperature_units")
    private val temperatureUnits: List<TemperatureUnit>,
    @SerializedName("under_ground")
    private val underGrounds: List<Underground>,
    @SerializedName("access")
    private val accessItems: List<AccessItem>,
    @SerializedName("coating")
    private val coatings: List<Coating>,
    @SerializedName("design_code")
    private val designCodes: List<DesignCode>,
    @SerializedName("formula")
    private val formulas: List<Formula>,
    @SerializedName("insulation")
    private val insulationStatuses: List<InsulationStatus>,
    @SerializedName("piping_above_ground")
    private val pipingAboveGrounds: List<PipingAboveGround>,
    @SerializedName("piping_operation_status")
    private val pipingOperationStatuses: List<PipingOperationStatus>,
    @SerializedName("status_indicator")
    private val statusIndicators: List<StatusIndicator>,
    @SerializedName("activity_critical_equipment")
    private val activityCriticalEquipements: List<ActivityCriticalEquipment>,
    @SerializedName("activity_criticality")
    private val activityCriticalities: List<ActivityCriticality>,
    @SerializedName("activity_intrusive")
    private val activityIntrusives: List<ActivityIntrusive>,
    @SerializedName("activity_priority")
    private val activityPriorities: List<ActivityPriority>,
    @SerializedName("activity_regulatory")
    private val activityRegulatories: List<ActivityRegulatory>,
    @SerializedName("user_permission")
    private val userPermissions: List<UserPermission>,
    @SerializedName("inspection_techniques")
    private val inspectionTechniques: List<InspectionTechnique>,
    @SerializedName("hour_per_day")
    private val hourPerDay: Int?,
    @SerializedName("outer_diameter_unit")
    private val outerDiameterUnits: List<OuterDiameterUnit>,
    @SerializedName("deadleg")
    private val deadlegs: List<Deadleg>,
    @SerializedName("feature_unit")
    private val featureUnits: List<FeatureUnit>,
    @SerializedName("lining")
    private val linings: List<Lining>,
    @SerializedName("cathodic_protection")
    private val cathodicProtections: List<CathodicProtection>,

    @SerializedName("nominal_wall_thickness_units")
    private val nominalWallThicknessUnits: List<NominalWallThicknessUnit>,

    @SerializedName("ccm_database_properties_orientation")
    private val ccmDatabasePropertiesOrientations: List<CCMDatabasePropertiesOrientation>,
    @SerializedName("ccm_database_properties_activityperson")
    private val ccmDatabasePropertiesActivityPersons: List<CCMDatabasePropertiesActivityPerson>,
    private val ccmDatabasePropertiesChemicalTypes: List<CCMDatabasePropertiesChemicalType>,
    private val ccmDatabasePropertiesActivityPumpTypes: List<CCMDatabasePropertiesPumpType>,
    private val ccmDatabasePropertiesInjectionMethods: List<CCMDatabasePropertiesInjectionMethod>,

    private val ccmDatabasePropertiesInstalledDevices: List<CCMDatabasePropertiesInstalledDevice>,

    private val ccmDatabasePropertiesCorrosionOrientations: List<CCMDatabasePropertiesCorrosionOrientation>,
    private val ccmDatabasePropertiesAccessFittingTypes: List<CCMDatabasePropertiesAccessFittingType>,
    private val ccmDatabasePropertiesHolderplugs: List<CCMDatabasePropertiesHolderPlug>,
    private val ccmDatabasePropertiesTeeFittings: List<CCMDatabasePropertiesTeeFitting>,
    private val ccmDatabasePropertiesProbeTechnologyDataLoggers: List<CCMDatabasePropertiesProbeTechnologyDataLogger>,
    private val ccmDatabasePropertiesCouponMaterialDensity: List<CCMDatabasePropertiesCouponMaterialDensity>,
    private val ccmDatabasePropertiesCouponTypeArea: List<CCMDatabasePropertiesCouponTypeArea>,
    private val ccmDatabasePropertiesInsulation: List<CCMDatabasePropertiesInsulation>,
    private val ccmDatabasePropertiesSurfaceFinish: List<CCMDatabasePropertiesSurfaceFinish>,
    private val ccmDatabasePropertiesOnline: List<CCMDatabasePropertiesOnline>,
    private val ccmDatabasePropertiesScaffold: List<CCMDatabasePropertiesScaffold>,
    private val ccmDatabasePropertiesAccess: List<CCMDatabasePropertiesAccess>,

    private val ccmDatabasePropertiesCpTypes: List<CCMDatabasePropertiesCpType>,
    private val ccmDatabasePropertiesAnodeTypes: List<CCMDatabasePropertiesAnodeType>,
    private val ccmDatabasePropertiesReferenceElectrodes: List<CCMDatabasePropertiesReferenceElectrode>,
    private val ccmDatabasePropertiesMonitoringMethods: List<CCMDatabasePropertiesMonitoringMethod>,
    private val ccmDbPtyAssetLocation: List<CCMDatabasePropertiesAssetLocation>?,
    private val ccmDbPtyCoating: List<CCMDatabasePropertiesCoating>?,
    private val ccmDbPtyDownstreamAssetConnected: List<CCMDatabasePropertiesDownstreamAssetConnected>?,
    private val ccmDbPtyDownstreamSurgeArrester: List<CCMDatabasePropertiesDownstreamSurgeArrester>?,
    private val ccmDbPtyDownstreamInsulatingGasket: List<CCMDatabasePropertiesDownstreamInsulatingGasket>?,
    private val ccmDbPtyDownstreamTieInType: List<CCMDatabasePropertiesDownstreamTieInType>?,
    private val ccmDbPtyDownstreamInsulatingWashersType: List<CCMDatabasePropertiesDownstreamInsulatingWashersType>?,
    private val ccmDbPtyDownstreamInsulatingWashersPerFace: List<CCMDatabasePropertiesDownstreamInsulatingWashersPerFace>?,
    private val ccmDbPtyDownstreamIfShorted: List<CCMDatabasePropertiesDownstreamIfShorted>?,
    private val ccmDbPtyUpstreamAssetConnected: List<CCMDatabasePropertiesUpstreamAssetConnected>?,
    private val ccmDbPtyUpstreamSurgeArrester: List<CCMDatabasePropertiesUpstreamSurgeArrester>?,
    private val ccmDbPtyUpstreamInsulatingGasket: List<CCMDatabasePropertiesUpstreamInsulatingGasket>?,
    private val ccmDbPtyUpstreamTieInType: List<CCMDatabasePropertiesUpstreamTieInType>?,
    private val ccmDbPtyUpstreamInsulatingWashersType: List<CCMDatabasePropertiesUpstreamInsulatingWashersType>?,
    private val ccmDbPtyUpstreamInsulatingWashersPerFace: List<CCMDatabasePropertiesUpstreamInsulatingWashersPerFace>?,
    private val ccmDbPtyUpstreamIfShorted: List<CCMDatabasePropertiesUpstreamIfShorted>?,
    private val ccmDbPtyOtherIfInstalled: List<CCMDatabasePropertiesOtherIfInstalled>?,
    private val ccmDbPtySurgeArresterInstalled: List<CCMDatabasePropertiesSurgeArresterInstalled>?,
    private val ccmDbPtyTieInType: List<CCMDatabasePropertiesTieInType>?,
    private val ccmDbPtyInsulatingWashersType: List<CCMDatabasePropertiesInsulatingWashersType>?,
    private val ccmDbPtyInsulatingWashersPerFace: List<CCMDatabasePropertiesInsulatingWashersPerFace>?,
    private val ccmDbPtyIsIfShorted: List<CCMDatabasePropertiesIsIfShorted>?,
    private val ccmDbPtySiteSetup: List<CCMDatabasePropertiesSiteSetup>?,
    private val ccmDbPtySiteRdxType: List<CCMDatabasePropertiesSiteRdxType>?,
    private val ccmDbPtySiteCpInstalled: List<CCMDatabasePropertiesSiteCpInstalled>?,
    private val ccmDbPtySiteReferenceElectrode: List<CCMDatabasePropertiesSiteReferenceElectrode>?,
    private val cpRemedialActions: List<CpRemedialAction>?,
    private val cpIsoFlangeRemedialActions: List<CPIsoFlangeRemedialActions>?,
    private val cpPotentialAssetShorted: List<CpPotentialAssetShorted>?,
    private val cpOneItemAssetShorted: List<CpOneItemAssetShorted>?,
    private val cpScope: List<CPScope>?,
    private val ccmCpStations: List<CCMCpStation>,
    private val rowRequirements: List<RowRequirement>,
    private val assetComponentsStatus: List<AssetComponentsStatus>,
    private val assetComponentData: AssetComponentData,
    private val anomalyCodes: List<AnomalyCode>,
    private val formStatus: List<FormStatus>,
    private val anomalyClass: List<AnomalyClass>,
    private val anomalyThreat: List<AnomalyThreat>,
    private val civilSeverity: List<CivilSeverity>,
    private val steelSeverity: List<SteelSeverity>,
    private val chemPrevReadings: List<ChemPrevReading>,
    private val ccmActivities: List<CCMActivity>?,
    private val systemsWithCC: List<SystemsWithCCAssetsAndPiping>?,
    private val systemWithSe: List<SystemsWithSeAssets>?,
    private val systemsWithCCAssets: List<SystemWithCCAssets>?,
    private val activityStatuses: List<ActivityStatus>?,

    private val pipelineTypes: List<PipelineType>,
    private val pipelineCode: List<Pipeline_Code>,
    private val faluireModes: List<FauilreMode>,
    private val equipment_status: List<EquipmnetStatus>,
    private val equipment_types: List<EquipmentType>,
    private val featureUnitsWk: List<FeatureUnitsWk>,
    private val lopc: Lopc?,
    private val inspectionTechniquesForStSe: List<InspectionTechniqueStSe>,
    private val inspectionTeam: List<InspectionTeam>,
    private val ccm_database_properties_tool: ArrayList<CouponTool>,
    private val dynamicLabels: DynamicLabels?,
    private val skidStatus: List<SkidStatus>?

) {

    // This initializer runs only when the constructor is called in code. A Gson-built instance
    // skips it, so the field holds whatever an "isEthica" key in the JSON supplies, or null when
    // that key is absent, despite the non-null String type. It is a mutable field, so Gson also
    // writes it back out under the "isEthica" key when the object is serialized.
    var isEthica: String = ""


}
