package com.elrato.android.common.models.masterdata

import com.google.gson.annotations.SerializedName

class MasterData(
	@SerializedName(value = "asset_class")
	val assetClasses: List<AssetClass>,
	@SerializedName(value = "asset_type")
	val assetTypes: List<AssetType>,
	@SerializedName(value = "disciplines")
	val disciplines: List<Discipline>,
	@SerializedName(value = "feature_classes")
	val featureClasses: List<FeatureClass>,
	@SerializedName(value = "feature_types")
	val featureTypes: List<FeatureType>,
	@SerializedName(value = "services")
	val services: ServiceData,
	@SerializedName(value = "sub_projects")
	val subProjects: List<SubProject>,
	@SerializedName(value = "systems")
	val systems: List<SystemItem>,
	@SerializedName(value = "users")
	val users: List<UserItem>,

	@SerializedName(value = "above_ground")
	val abovegrounds: List<Aboveground>,
	@SerializedName(value = "criticality")
	val criticalities: List<Criticality>,
	@SerializedName(value = "critical_equipment")
	val criticalEquipments: List<CriticalEquipement>,
	@SerializedName(value = "impact_test")
	val impactTests: List<ImpactTest>,
	@SerializedName(value = "normal_capacity_units")
	val normalCapacityUnits: List<NormalCapacityUnit>,
	@SerializedName(value = "corrosion_allowance_units")
	val corrosionAllowanceUnits: List<CorrosionAllowanceUnit>,
	@SerializedName(value = "operational_status")
	val operationalStatuses: List<OperationalStatus>,
	@SerializedName(value = "orientation")
	val orientations: List<Orientation>,
	@SerializedName(value = "pressure_units")
	val pressureUnits: List<PressureUnit>,
	@SerializedName(value = "pwht")
	val pwhts: List<Pwht>,
	@SerializedName(value = "regulatory")
	val regulatories: List<Regulatory>,
	@SerializedName(value = "sour_service_compliant")
	val sourServiceCompliants: List<SourServiceCompliant>,
	@SerializedName(value = "temperature_units")
	val temperatureUnits: List<TemperatureUnit>,
	@SerializedName(value = "under_ground")
	val underGrounds: List<Underground>,
	@SerializedName(value = "access")
	val accessItems: List<AccessItem>,
	@SerializedName(value = "coating")
	val coatings: List<Coating>,
	@SerializedName(value = "design_code")
	val designCodes: List<DesignCode>,
	@SerializedName(value = "formula")
	val formulas: List<Formula>,
	@SerializedName(value = "insulation")
	val insulationStatuses: List<InsulationStatus>,
	@SerializedName(value = "piping_above_ground")
	val pipingAboveGrounds: List<PipingAboveGround>,
	@SerializedName(value = "piping_operation_status")
	val pipingOperationStatuses: List<PipingOperationStatus>,
	@SerializedName(value = "status_indicator")
	val statusIndicators: List<StatusIndicator>,
	@SerializedName(value = "activity_critical_equipment")
	val activityCriticalEquipements: List<ActivityCriticalEquipment>,
	@SerializedName(value = "activity_criticality")
	val activityCriticalities: List<ActivityCriticality>,
	@SerializedName(value = "activity_intrusive")
	val activityIntrusives: List<ActivityIntrusive>,
	@SerializedName(value = "activity_priority")
	val activityPriorities: List<ActivityPriority>,
	@SerializedName(value = "activity_regulatory")
	val activityRegulatories: List<ActivityRegulatory>,
	@SerializedName(value = "user_permission")
	val userPermissions: List<UserPermission>,
	@SerializedName(value = "inspection_techniques")
	val inspectionTechniques: List<InspectionTechnique>,

	@SerializedName(value = "hour_per_day")
	private val hourPerDay: Int?,
	@SerializedName(value = "outer_diameter_unit")
	val outerDiameterUnits: List<OuterDiameterUnit>,
	@SerializedName(value = "deadleg")
	val deadlegs: List<Deadleg>,
	@SerializedName(value = "feature_unit")
	val featureUnits: List<FeatureUnit>,
	@SerializedName(value = "lining")
	val linings: List<Lining>,
	@SerializedName(value = "cathodic_protection")
	val cathodicProtections: List<CathodicProtection>,
	@SerializedName("systems_with_cc_assets_and_pipings")
	var systemsWithCC: List<SystemsWithCCAssetsAndPiping>? = null,
	@SerializedName("systems_with_cc_assets")
	var systemsWithCCAssets: List<SystemWithCCAssets>? = null,
	// Transient: left out of Gson serialization
	@Transient
	var wkEquipments: List<String>? = null,
	@Transient
	var wkFeaturesTag: List<String>? = null,
	@Transient
	var wkRoutes: List<String>? = null,
) {

	// The hash folds the fields in the fixed order below with a multiplier of 31, so moving,
	// inserting or removing a line changes every hash this produces. The @Transient wk lists take
	// no part, so two instances that differ only there hash the same. Int arithmetic wraps
	// silently on overflow here, which is expected for a hash.
	override fun hashCode(): Int {
		// With an empty assetClasses the result starts at 1, since java.util.List defines an empty
		// list's hash as 1. If assetTypes is also empty, the next step gives 31 * 1 + 1 = 32.
		var result = assetClasses.hashCode()
		result = 31 * result + assetTypes.hashCode()
		result = 31 * result + disciplines.hashCode()
		result = 31 * result + featureClasses.hashCode()
		result = 31 * result + featureTypes.hashCode()
		result = 31 * result + services.hashCode()
		result = 31 * result + subProjects.hashCode()
		result = 31 * result + systems.hashCode()
		result = 31 * result + users.hashCode()
		result = 31 * result + abovegrounds.hashCode()
		result = 31 * result + criticalities.hashCode()
		result = 31 * result + criticalEquipments.hashCode()
		result = 31 * result + impactTests.hashCode()
		result = 31 * result + normalCapacityUnits.hashCode()
		result = 31 * result + corrosionAllowanceUnits.hashCode()
		result = 31 * result + operationalStatuses.hashCode()
		result = 31 * result + orientations.hashCode()
		result = 31 * result + pressureUnits.hashCode()
		result = 31 * result + pwhts.hashCode()
		result = 31 * result + regulatories.hashCode()
		result = 31 * result + sourServiceCompliants.hashCode()
		result = 31 * result + temperatureUnits.hashCode()
		result = 31 * result + underGrounds.hashCode()
		result = 31 * result + accessItems.hashCode()
		result = 31 * result + coatings.hashCode()
		result = 31 * result + designCodes.hashCode()
		result = 31 * result + formulas.hashCode()
		result = 31 * result + insulationStatuses.hashCode()
		result = 31 * result + pipingAboveGrounds.hashCode()
		result = 31 * result + pipingOperationStatuses.hashCode()
		result = 31 * result + statusIndicators.hashCode()
		result = 31 * result + activityCriticalEquipements.hashCode()
		result = 31 * result + activityCriticalities.hashCode()
		result = 31 * result + activityIntrusives.hashCode()
		result = 31 * result + activityPriorities.hashCode()
		result = 31 * result + activityRegulatories.hashCode()
		result = 31 * result + userPermissions.hashCode()
		result = 31 * result + inspectionTechniques.hashCode()
		// hourPerDay is nullable and private, and null is folded in as 0, so a missing value and
		// an explicit 0 hash identically.
		result = 31 * result + (hourPerDay ?: 0)
		result = 31 * result + outerDiameterUnits.hashCode()
		result = 31 * result + deadlegs.hashCode()
		result = 31 * result + featureUnits.hashCode()
		result = 31 * result + linings.hashCode()
		result = 31 * result + cathodicProtections.hashCode()
		result = 31 * result + nominalWallThicknessUnits.hashCode()
		result = 31 * result + ccmDatabasePropertiesOrientations.hashCode()
		result = 31 * result + ccmDatabasePropertiesActivityPersons.hashCode()
		result = 31 * result + ccmDatabasePropertiesChemicalTypes.hashCode()
		result = 31 * result + ccmDatabasePropertiesActivityPumpTypes.hashCode()
		result = 31 * result + ccmDatabasePropertiesInjectionMethods.hashCode()
		result = 31 * result + ccmDatabasePropertiesInstalledDevices.hashCode()
		result = 31 * result + ccmDatabasePropertiesCorrosionOrientations.hashCode()
		result = 31 * result + ccmDatabasePropertiesAccessFittingTypes.hashCode()
		result = 31 * result + ccmDatabasePropertiesHolderplugs.hashCode()
		result = 31 * result + ccmDatabasePropertiesTeeFittings.hashCode()
		result = 31 * result + ccmDatabasePropertiesProbeTechnologyDataLoggers.hashCode()
		result = 31 * result + ccmDatabasePropertiesCouponMaterialDensity.hashCode()
		result = 31 * result + ccmDatabasePropertiesCouponTypeArea.hashCode()
		result = 31 * result + ccmDatabasePropertiesInsulation.hashCode()
		result = 31 * result + ccmDatabasePropertiesSurfaceFinish.hashCode()
		result = 31 * result + ccmDatabasePropertiesOnline.hashCode()
		result = 31 * result + ccmDatabasePropertiesScaffold.hashCode()
		result = 31 * result + ccmDatabasePropertiesAccess.hashCode()
		result = 31 * result + ccmDatabasePropertiesCpTypes.hashCode()
		result = 31 * result + ccmDatabasePropertiesAnodeTypes.hashCode()
		result = 31 * result + ccmDatabasePropertiesReferenceElectrodes.hashCode()
		result = 31 * result + ccmDatabasePropertiesMonitoringMethods.hashCode()
		// From here most fields are nullable and use 0 as the fallback, so a null value and a
		// value whose own hash is 0 give the same contribution.
		result = 31 * result + (ccmDbPtyAssetLocation?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyCoating?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyDownstreamAssetConnected?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyDownstreamSurgeArrester?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyDownstreamInsulatingGasket?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyDownstreamTieInType?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyDownstreamInsulatingWashersType?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyDownstreamInsulatingWashersPerFace?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyDownstreamIfShorted?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyUpstreamAssetConnected?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyUpstreamSurgeArrester?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyUpstreamInsulatingGasket?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyUpstreamTieInType?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyUpstreamInsulatingWashersType?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyUpstreamInsulatingWashersPerFace?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyUpstreamIfShorted?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyOtherIfInstalled?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtySurgeArresterInstalled?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyTieInType?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyInsulatingWashersType?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyInsulatingWashersPerFace?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtyIsIfShorted?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtySiteSetup?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtySiteRdxType?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtySiteCpInstalled?.hashCode() ?: 0)
		result = 31 * result + (ccmDbPtySiteReferenceElectrode?.hashCode() ?: 0)
		result = 31 * result + (cpRemedialActions?.hashCode() ?: 0)
		result = 31 * result + (cpIsoFlangeRemedialActions?.hashCode() ?: 0)
		result = 31 * result + (cpPotentialAssetShorted?.hashCode() ?: 0)
		result = 31 * result + (cpOneItemAssetShorted?.hashCode() ?: 0)
		result = 31 * result + (cpScope?.hashCode() ?: 0)
		result = 31 * result + ccmCpStations.hashCode()
		result = 31 * result + rowRequirements.hashCode()
		result = 31 * result + assetComponentsStatus.hashCode()
		result = 31 * result + assetComponentData.hashCode()
		result = 31 * result + anomalyCodes.hashCode()
		result = 31 * result + formStatus.hashCode()
		result = 31 * result + anomalyClass.hashCode()
		result = 31 * result + anomalyThreat.hashCode()
		result = 31 * result + civilSeverity.hashCode()
		result = 31 * result + steelSeverity.hashCode()
		result = 31 * result + chemPrevReadings.hashCode()
		result = 31 * result + (ccmActivities?.hashCode() ?: 0)
		// systemsWithCC and systemsWithCCAssets are var and are part of the hash. Reassigning
		// either after the instance has been stored in a hash-based set or map changes its hash,
		// and lookups may then no longer find it.
		result = 31 * result + (systemsWithCC?.hashCode() ?: 0)
		result = 31 * result + (systemWithSe?.hashCode() ?: 0)
		result = 31 * result + (systemsWithCCAssets?.hashCode() ?: 0)
		result = 31 * result + (activityStatuses?.hashCode() ?: 0)
		result = 31 * result + pipelineTypes.hashCode()
		result = 31 * result + pipelineCode.hashCode()
		result = 31 * result + faluireModes.hashCode()
		result = 31 * result + equipment_status.hashCode()
		result = 31 * result + equipment_types.hashCode()
		result = 31 * result + featureUnitsWk.hashCode()
		result = 31 * result + (lopc?.hashCode() ?: 0)
		result = 31 * result + inspectionTechniquesForStSe.hashCode()
		result = 31 * result + inspectionTeam.hashCode()
		result = 31 * result + ccm_database_properties_tool.hashCode()
		result = 31 * result + (dynamicLabels?.hashCode() ?: 0)
		result = 31 * result + (skidStatus?.hashCode() ?: 0)
		return result
	}

}
