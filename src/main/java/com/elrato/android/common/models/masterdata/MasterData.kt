/*
 * Holds the reference data the app parses with Gson, as one object whose constructor properties
 * map by their @SerializedName keys onto the JSON's lists, single objects and one integer. Data
 * flows one way here, from JSON into the constructor properties. The properties declared in the
 * class body are marked @Transient and sit outside that mapping, so other code fills them after
 * parsing. The class has no methods beyond what a Kotlin data class generates, so equals,
 * hashCode, toString and copy cover only the constructor properties.
 */
package com.elrato.android.common.models.masterdata

import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.cyvatra.CCMActivity
import java.util.ArrayList

data class MasterData (
        @SerializedName("asset_class") val assetClasses: List<AssetClass>,
        @SerializedName("asset_type") val assetTypes: List<AssetType>,
        @SerializedName("disciplines") val disciplines: List<Discipline>,
        @SerializedName("feature_classes") val featureClasses: List<FeatureClass>,
        @SerializedName("feature_types") val featureTypes: List<FeatureType>,
        @SerializedName("services") val services: ServiceData,
        @SerializedName("sub_projects") val subProjects: List<SubProject>,
        @SerializedName("systems") val systems: List<SystemItem>,
        @SerializedName("users") val users: List<UserItem>,
        @SerializedName("above_ground") val abovegrounds: List<Aboveground>,
        @SerializedName("criticality") val criticalities: List<Criticality>,
        @SerializedName("critical_equipment") val criticalEquipments: List<CriticalEquipement>,
        @SerializedName("impact_test") val impactTests: List<ImpactTest>,
        @SerializedName("normal_capacity_units") val normalCapacityUnits: List<NormalCapacityUnit>,
        @SerializedName("corrosion_allowance_units") val corrosionAllowanceUnits: List<CorrosionAllowanceUnit>,
        @SerializedName("operational_status") val operationalStatuses: List<OperationalStatus>,
        @SerializedName("orientation") val orientations: List<Orientation>,
        @SerializedName("pressure_units") val pressureUnits: List<PressureUnit>,
        @SerializedName("pwht") val pwhts: List<Pwht>,
        @SerializedName("regulatory") val regulatories: List<Regulatory>,
        @SerializedName("sour_service_compliant") val sourServiceCompliants: List<SourServiceCompliant>,
        @SerializedName("temperature_units") val temperatureUnits: List<TemperatureUnit>,
        @SerializedName("under_ground") val underGrounds: List<Underground>,
        @SerializedName("access") val accessItems: List<AccessItem>,
        @SerializedName("coating") val coatings: List<Coating>,
        @SerializedName("design_code") val designCodes: List<DesignCode>,
        @SerializedName("formula") val formulas: List<Formula>,
        @SerializedName("insulation") val insulationStatuses: List<InsulationStatus>,
        @SerializedName("piping_above_ground") val pipingAboveGrounds: List<PipingAboveGround>,
        @SerializedName("piping_operation_status") val pipingOperationStatuses: List<PipingOperationStatus>,
        @SerializedName("status_indicator") val statusIndicators: List<StatusIndicator>,
        @SerializedName("activity_critical_equipment") val activityCriticalEquipements: List<ActivityCriticalEquipment>,
        @SerializedName("activity_criticality") val activityCriticalities: List<ActivityCriticality>,
        @SerializedName("activity_intrusive") val activityIntrusives: List<ActivityIntrusive>,
        @SerializedName("activity_priority") val activityPriorities: List<ActivityPriority>,
        @SerializedName("activity_regulatory") val activityRegulatories: List<ActivityRegulatory>,
        @SerializedName("user_permission") val userPermissions: List<UserPermission>,
        @SerializedName("inspection_techniques") val inspectionTechniques: List<InspectionTechnique>,
        @SerializedName("hour_per_day") val hourPerDay:Int?,
        @SerializedName("outer_diameter_unit") val outerDiameterUnits:List<OuterDiameterUnit>,
        @SerializedName("deadleg") val deadlegs:List<Deadleg>,
        @SerializedName("feature_unit") val featureUnits:List<FeatureUnit>,
        @SerializedName("lining") val linings:List<Lining>,
        @SerializedName("cathodic_protection") val cathodicProtections:List<CathodicProtection>,
        @SerializedName("nominal_wall_thickness_units") val nominalWallThicknessUnits:List<NominalWallThicknessUnit>,
        @SerializedName("ccm_database_properties_orientation") val ccmDatabasePropertiesOrientations:List<CCMDatabasePropertiesOrientation>,
        @SerializedName("ccm_database_properties_activityperson") val ccmDatabasePropertiesActivityPersons:List<CCMDatabasePropertiesActivityPerson>,
        @SerializedName("ccm_database_properties_chemicaltype") val ccmDatabasePropertiesChemicalTypes:List<CCMDatabasePropertiesChemicalType>,
        @SerializedName("ccm_database_properties_pumptype") val ccmDatabasePropertiesActivityPumpTypes:List<CCMDatabasePropertiesPumpType>,
        @SerializedName("ccm_database_properties_injectionmethod") val ccmDatabasePropertiesInjectionMethods:List<CCMDatabasePropertiesInjectionMethod>,
        @SerializedName("ccm_database_properties_installeddevice") val ccmDatabasePropertiesInstalledDevices:List<CCMDatabasePropertiesInstalledDevice>,
        @SerializedName("ccm_database_properties_corrosionorientation") val ccmDatabasePropertiesCorrosionOrientations:List<CCMDatabasePropertiesCorrosionOrientation>,
        @SerializedName("ccm_database_properties_accessfittingtype") val ccmDatabasePropertiesAccessFittingTypes:List<CCMDatabasePropertiesAccessFittingType>,
        @SerializedName("ccm_database_properties_holderplug") val ccmDatabasePropertiesHolderplugs:List<CCMDatabasePropertiesHolderPlug>,
        @SerializedName("ccm_database_properties_teefitting") val ccmDatabasePropertiesTeeFittings:List<CCMDatabasePropertiesTeeFitting>,
        @SerializedName("ccm_database_properties_probetechnologyanddatalogger") val ccmDatabasePropertiesProbeTechnologyDataLoggers:List<CCMDatabasePropertiesProbeTechnologyDataLogger>,
        @SerializedName("ccm_database_properties_couponmaterialanddensity") val ccmDatabasePropertiesCouponMaterialDensity:List<CCMDatabasePropertiesCouponMaterialDensity>,
        @SerializedName("ccm_database_properties_coupontypeandarea") val ccmDatabasePropertiesCouponTypeArea:List<CCMDatabasePropertiesCouponTypeArea>,
        @SerializedName("ccm_database_properties_insulation") val ccmDatabasePropertiesInsulation:List<CCMDatabasePropertiesInsulation>,
        @SerializedName("ccm_database_properties_surfacefinish") val ccmDatabasePropertiesSurfaceFinish:List<CCMDatabasePropertiesSurfaceFinish>,
        @SerializedName("ccm_database_properties_online") val ccmDatabasePropertiesOnline:List<CCMDatabasePropertiesOnline>,
        @SerializedName("ccm_database_properties_scaffold") val ccmDatabasePropertiesScaffold:List<CCMDatabasePropertiesScaffold>,
        @SerializedName("ccm_database_properties_access") val ccmDatabasePropertiesAccess:List<CCMDatabasePropertiesAccess>,
        @SerializedName("ccm_database_properties_cptype") val ccmDatabasePropertiesCpTypes:List<CCMDatabasePropertiesCpType>,
        @SerializedName("ccm_database_properties_anodetype") val ccmDatabasePropertiesAnodeTypes:List<CCMDatabasePropertiesAnodeType>,
        @SerializedName("ccm_database_properties_referenceelectrode") val ccmDatabasePropertiesReferenceElectrodes:List<CCMDatabasePropertiesReferenceElectrode>,
        @SerializedName("ccm_database_properties_monitoringmethod") val ccmDatabasePropertiesMonitoringMethods:List<CCMDatabasePropertiesMonitoringMethod>,
        @SerializedName("ccm_db_pty_asset_location") val ccmDbPtyAssetLocation:List<CCMDatabasePropertiesAssetLocation>?,
        @SerializedName("ccm_db_pty_coating") val ccmDbPtyCoating: List<CCMDatabasePropertiesCoating>?,
        @SerializedName("ccm_db_pty_downstream_asset_connected") val ccmDbPtyDownstreamAssetConnected: List<CCMDatabasePropertiesDownstreamAssetConnected>?,
        @SerializedName("ccm_db_pty_downstream_surge_arrester") val ccmDbPtyDownstreamSurgeArrester: List<CCMDatabasePropertiesDownstreamSurgeArrester>?,
        @SerializedName("ccm_db_pty_downstream_insulating_gasket") val ccmDbPtyDownstreamInsulatingGasket: List<CCMDatabasePropertiesDownstreamInsulatingGasket>?,
        @SerializedName("ccm_db_pty_downstream_tie_in_type") val ccmDbPtyDownstreamTieInType: List<CCMDatabasePropertiesDownstreamTieInType>?,
        @SerializedName("ccm_db_pty_downstream_insulating_washers_type") val ccmDbPtyDownstreamInsulatingWashersType: List<CCMDatabasePropertiesDownstreamInsulatingWashersType>?,
        @SerializedName("ccm_db_pty_downstream_insulating_washers_per_face") val ccmDbPtyDownstreamInsulatingWashersPerFace: List<CCMDatabasePropertiesDownstreamInsulatingWashersPerFace>?,
        @SerializedName("ccm_db_pty_downstream_if_shorted") val ccmDbPtyDownstreamIfShorted: List<CCMDatabasePropertiesDownstreamIfShorted>?,
        @SerializedName("ccm_db_pty_upstream_asset_connected") val ccmDbPtyUpstreamAssetConnected: List<CCMDatabasePropertiesUpstreamAssetConnected>?,
        @SerializedName("ccm_db_pty_upstream_surge_arrester") val ccmDbPtyUpstreamSurgeArrester: List<CCMDatabasePropertiesUpstreamSurgeArrester>?,
        @SerializedName("ccm_db_pty_upstream_insulating_gasket") val ccmDbPtyUpstreamInsulatingGasket: List<CCMDatabasePropertiesUpstreamInsulatingGasket>?,
        @SerializedName("ccm_db_pty_upstream_tie_in_type") val ccmDbPtyUpstreamTieInType: List<CCMDatabasePropertiesUpstreamTieInType>?,
        @SerializedName("ccm_db_pty_upstream_insulating_washers_type") val ccmDbPtyUpstreamInsulatingWashersType: List<CCMDatabasePropertiesUpstreamInsulatingWashersType>?,
        @SerializedName("ccm_db_pty_upstream_insulating_washers_per_face") val ccmDbPtyUpstreamInsulatingWashersPerFace: List<CCMDatabasePropertiesUpstreamInsulatingWashersPerFace>?,
        @SerializedName("ccm_db_pty_upstream_if_shorted") val ccmDbPtyUpstreamIfShorted: List<CCMDatabasePropertiesUpstreamIfShorted>?,
        @SerializedName("ccm_db_pty_other_if_installed") val ccmDbPtyOtherIfInstalled: List<CCMDatabasePropertiesOtherIfInstalled>?,
        @SerializedName("ccm_db_pty_surge_arrester_installed") val ccmDbPtySurgeArresterInstalled: List<CCMDatabasePropertiesSurgeArresterInstalled>?,
        @SerializedName("ccm_db_pty_tie_in_type") val ccmDbPtyTieInType: List<CCMDatabasePropertiesTieInType>?,
        @SerializedName("ccm_db_pty_insulating_washers_type") val ccmDbPtyInsulatingWashersType: List<CCMDatabasePropertiesInsulatingWashersType>?,
        @SerializedName("ccm_db_pty_insulating_washers_per_face") val ccmDbPtyInsulatingWashersPerFace: List<CCMDatabasePropertiesInsulatingWashersPerFace>?,
        @SerializedName("ccm_db_pty_is_if_shorted") val ccmDbPtyIsIfShorted: List<CCMDatabasePropertiesIsIfShorted>?,
        @SerializedName("ccm_db_pty_site_setup") val ccmDbPtySiteSetup: List<CCMDatabasePropertiesSiteSetup>?,
        @SerializedName("ccm_db_pty_site_rdx_type") val ccmDbPtySiteRdxType: List<CCMDatabasePropertiesSiteRdxType>?,
        @SerializedName("ccm_db_pty_site_cp_installed") val ccmDbPtySiteCpInstalled: List<CCMDatabasePropertiesSiteCpInstalled>?,
        @SerializedName("ccm_db_pty_site_reference_electrode") val ccmDbPtySiteReferenceElectrode: List<CCMDatabasePropertiesSiteReferenceElectrode>?,
        @SerializedName("cp_remedial_actions") val cpRemedialActions: List<CpRemedialAction>?,
        @SerializedName("cp_isolation_flange_remedial_actions") val cpIsoFlangeRemedialActions: List<CPIsoFlangeRemedialActions>?,
        @SerializedName("cp_potential_asset_shorted") val cpPotentialAssetShorted: List<CpPotentialAssetShorted>?,
        @SerializedName("cp_one_item_asset_shorted") val cpOneItemAssetShorted: List<CpOneItemAssetShorted>?,
        @SerializedName("cp_scope") val cpScope: List<CPScope>?,
        @SerializedName("ccm_cp_stations") val ccmCpStations: List<CCMCpStation>,
        @SerializedName("row_requirements") val rowRequirements: List<RowRequirement>,
        @SerializedName("asset_components_status") val assetComponentsStatus: List<AssetComponentsStatus>,
        @SerializedName("asset_components") val assetComponentData: AssetComponentData,
        @SerializedName("anomaly_codes") val anomalyCodes:List<AnomalyCode>,
        @SerializedName("form_status") val formStatus:List<FormStatus>,
        @SerializedName("anomaly_class") val anomalyClass:List<AnomalyClass>,
        @SerializedName("anomaly_threats") val anomalyThreat:List<AnomalyThreat>,
        @SerializedName("civil_severity") val civilSeverity:List<CivilSeverity>,
        @SerializedName("steel_severity") val steelSeverity:List<SteelSeverity>,
        @SerializedName("chem_prev_readings") val chemPrevReadings:List<ChemPrevReading>,
        @SerializedName("ccmActivities") val ccmActivities: List<CCMActivity>?,
        @SerializedName("systems_with_cc_assets_and_pipings") var systemsWithCC:List<SystemsWithCCAssetsAndPiping>?,
        @SerializedName("systems_with_se_assets") var systemWithSe:List<SystemsWithSeAssets>?,
        @SerializedName("systems_with_cc_assets") var systemsWithCCAssets:List<SystemWithCCAssets>?,
        @SerializedName("activity_status") var activityStatuses:List<ActivityStatus>?,
        @SerializedName("pipeline_types") val pipelineTypes:List<PipelineType>,
        @SerializedName("pipeline_codes") val pipelineCode:List<Pipeline_Code>,
        @SerializedName("failure_mode") val faluireModes : List<FauilreMode>,
        @SerializedName("equipment_status") val equipment_status : List<EquipmnetStatus>,
        @SerializedName("equipment_types") val equipment_types : List<EquipmentType>,
        @SerializedName("feature_units") val featureUnitsWk : List<FeatureUnitsWk>,
        @SerializedName("lopc") val lopc: Lopc?,
        @SerializedName("inspectionType") val inspectionTechniquesForStSe : List<InspectionTechniqueStSe>,
        @SerializedName("inspectionTeam") val inspectionTeam : List<InspectionTeam>,
        @SerializedName("ccm_database_properties_tool") var ccm_database_properties_tool : ArrayList<CouponTool>?,
        @SerializedName("dynamic_labels") val dynamicLabels:DynamicLabels?,
        @SerializedName("skid_status") val skidStatus:List<SkidStatus>?) {
    // @Transient here is the Kotlin JVM annotation, which marks the backing field transient, and
    // Gson skips transient fields by default. So equipmentsTag is neither read from nor written to
    // JSON, even if a key with the same name appears. Because it is declared in the body rather
    // than the constructor, it is also left out of equals, hashCode, toString and copy. Two
    // MasterData objects whose tag lists differ therefore still compare equal.
    @Transient
    var equipmentsTag: List<String>? = null
    // Has the same lifecycle as equipmentsTag: it is null after construction, after a Gson parse
    // and after copy(). Readers must handle null, and the code that builds it must run again for
    // each new MasterData instance. Writing this object back to JSON with Gson drops the field.
    @Transient
    var wkEquipments: List<String>? = null
    // Kept as a separate field from routeNames, and nothing in this class links the two. Assigning
    // one leaves the other as it was, and a reader of either sees null until that field's own
    // assignment has run.
    @Transient
    var wkRoutes: List<String>? = null
    // Assigning this on one instance does not carry over to copies, because copy() builds a new
    // object from the constructor properties alone. For example, after routeNames is set to a
    // two-item list, original.copy().routeNames is null.
    @Transient
    var routeNames: List<String>? = null
    // Typed as List<String>, which is read-only through Kotlin's interface. To change its
    // contents, code must assign a new list, and declaring the field as var is what allows that
    // replacement after parsing.
    @Transient
    var wkFeaturesTag: List<String>? = null
    // Since the field is transient, its name has no bearing on any JSON key. Renaming it affects
    // only the Kotlin code that reads or writes it, not parsing.
    @Transient
    var piplineTages : List<String>? = null
    // This field is separate from the constructor property services, which Gson fills from the
    // "services" key as a ServiceData object. This one is a plain string list that stays null
    // until assigned, and nothing in this class keeps the two in step.
    @Transient
    var servicesPipline : List<String>? = null
    // This is the only transient field whose elements are objects rather than strings; it uses the
    // AssetCategory type imported at the top. Like the other body fields, it is excluded from the
    // generated equals and hashCode. Using a MasterData as a map key or set element therefore
    // ignores whatever this list holds, and changing it later does not move the object's hash.
    @Transient
    var assetCategories : List<AssetCategory>? = null
    // This is a nullable String, not a Boolean. It stays null after every parse and copy() until
    // code assigns it, since Gson never fills it.
    @Transient
    var isEthica : String? = null

}
