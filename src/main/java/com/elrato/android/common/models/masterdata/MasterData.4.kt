package com.elrato.android.common.models.masterdata

import com.google.gson.annotations.SerializedName

data class MasterData(

    @SerializedName("feature_classes")
    val featureClasses: List<FeatureClass>,

    @SerializedName("feature_types")
    val featureTypes: List<FeatureType>,

    @SerializedName("services")
    val services: ServiceData,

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
    val hourPerDay: Int? = null,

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

    //region ccm_database_properties

    @SerializedName("ccm_database_properties_orientation")
    val ccmDatabasePropertiesOrientations: List<CCMDatabasePropertiesOrientation>,

    @SerializedName("ccm_database_properties_activityperson")
    val ccmDatabasePropertiesActivityPersons: List<CCMDatabasePropertiesActivityPerson>,

    @SerializedName("ccm_database_properties_chemicaltype")
    val ccmDatabasePropertiesChemicalTypes: List<CCMDatabasePropertiesChemicalType>,

    @SerializedName("ccm_database_properties_pumptype")
    val ccmDatabasePropertiesActivityPumpTypes: List<CCMDatabasePropertiesPumpType>,

    @SerializedName("ccm_database_properties_injectionmethod")
    val ccmDatabasePropertiesInjectionMethods: List<CCMDatabasePropertiesInjectionMethod>,

    @SerializedName("ccm_database_properties_installeddevice")
    val ccmDatabasePropertiesInstalledDevices: List<CCMDatabasePropertiesInstalledDevice>,

    @SerializedName("ccm_database_properties_corrosionorientation")
    val ccmDatabasePropertiesCorrosionOrientations: List<CCMDatabasePropertiesCorrosionOrientation>,

    @SerializedName("ccm_database_properties_accessfittingtype")
    val ccmDatabasePropertiesAccessFittingTypes: List<CCMDatabasePropertiesAccessFittingType>,

    @SerializedName("ccm_database_properties_holderplug")
    val ccmDatabasePropertiesHolderplugs: List<CCMDatabasePropertiesHolderPlug>,

    @SerializedName("ccm_database_properties_teefitting")
    val ccmDatabasePropertiesTeeFittings: List<CCMDatabasePropertiesTeeFitting>,

    @SerializedName("ccm_database_properties_probetechnologyanddatalogger")
    val ccmDatabasePropertiesProbeTechnologyDataLoggers: List<CCMDatabasePropertiesProbeTechnologyDataLogger>,

    @SerializedName("ccm_database_properties_couponmaterialanddensity")
    val ccmDatabasePropertiesCouponMaterialDensity: List<CCMDatabasePropertiesCouponMaterialDensity>,

    @SerializedName("ccm_database_properties_coupontypeandarea")
    val ccmDatabasePropertiesCouponTypeArea: List<CCMDatabasePropertiesCouponTypeArea>,

    @SerializedName("ccm_database_properties_insulation")
    val ccmDatabasePropertiesInsulation: List<CCMDatabasePropertiesInsulation>,

    @SerializedName("ccm_database_properties_surfacefinish")
    val ccmDatabasePropertiesSurfaceFinish: List<CCMDatabasePropertiesSurfaceFinish>,

    @SerializedName("ccm_database_properties_online")
    val ccmDatabasePropertiesOnline: List<CCMDatabasePropertiesOnline>,

    @SerializedName("ccm_database_properties_scaffold")
    val ccmDatabasePropertiesScaffold: List<CCMDatabasePropertiesScaffold>,

    @SerializedName("ccm_database_properties_access")
    val ccmDatabasePropertiesAccess: List<CCMDatabasePropertiesAccess>,

    @SerializedName("ccm_database_properties_cptype")
    val ccmDatabasePropertiesCpTypes: List<CCMDatabasePropertiesCpType>,

    @SerializedName("ccm_database_properties_anodetype")
    val ccmDatabasePropertiesAnodeTypes: List<CCMDatabasePropertiesAnodeType>,

    @SerializedName("ccm_database_properties_referenceelectrode")
    val ccmDatabasePropertiesReferenceElectrodes: List<CCMDatabasePropertiesReferenceElectrode>,

    @SerializedName("ccm_database_properties_monitoringmethod")
    val ccmDatabasePropertiesMonitoringMethods: List<CCMDatabasePropertiesMonitoringMethod>,

    @SerializedName("ccm_database_properties_assetlocation")
    val ccmDbPtyAssetLocation: List<CCMDatabasePropertiesAssetLocation>? = null,

    @SerializedName("ccm_database_properties_coating")
    val ccmDbPtyCoating: List<CCMDatabasePropertiesCoating>? = null,

    //region isolation_flange

    @SerializedName("ccm_database_properties_downstream_asset_connected")
    val ccmDbPtyDownstreamAssetConnected: List<CCMDatabasePropertiesDownstreamAssetConnected>? = null,

    @SerializedName("ccm_database_properties_downstream_surge_arrester")
    val ccmDbPtyDownstreamSurgeArrester: List<CCMDatabasePropertiesDownstreamSurgeArrester>? = null,

    @SerializedName("ccm_database_properties_downstream_insulating_gasket")
    val ccmDbPtyDownstreamInsulatingGasket: List<CCMDatabasePropertiesDownstreamInsulatingGasket>? = null,

    @SerializedName("ccm_database_properties_downstream_tie_in_type")
    val ccmDbPtyDownstreamTieInType: List<CCMDatabasePropertiesDownstreamTieInType>? = null,

    @SerializedName("ccm_database_properties_downstream_insulating_washers_type")
    val ccmDbPtyDownstreamInsulatingWashersType: List<CCMDatabasePropertiesDownstreamInsulatingWashersType>? = null,

    @SerializedName("ccm_database_properties_downstream_insulating_washers_per_face")
    val ccmDbPtyDownstreamInsulatingWashersPerFace: List<CCMDatabasePropertiesDownstreamInsulatingWashersPerFace>? = null,

    @SerializedName("ccm_database_properties_downstream_if_shorted")
    val ccmDbPtyDownstreamIfShorted: List<CCMDatabasePropertiesDownstreamIfShorted>? = null,

    @SerializedName("ccm_database_properties_upstream_asset_connected")
    val ccmDbPtyUpstreamAssetConnected: List<CCMDatabasePropertiesUpstreamAssetConnected>? = null,

    @SerializedName("ccm_database_properties_upstream_surge_arrester")
    val ccmDbPtyUpstreamSurgeArrester: List<CCMDatabasePropertiesUpstreamSurgeArrester>? = null,

    @SerializedName("ccm_database_properties_upstream_insulating_gasket")
    val ccmDbPtyUpstreamInsulatingGasket: List<CCMDatabasePropertiesUpstreamInsulatingGasket>? = null,

    @SerializedName("ccm_database_properties_upstream_tie_in_type")
    val ccmDbPtyUpstreamTieInType: List<CCMDatabasePropertiesUpstreamTieInType>? = null,

    @SerializedName("ccm_database_properties_upstream_insulating_washers_type")
    val ccmDbPtyUpstreamInsulatingWashersType: List<CCMDatabasePropertiesUpstreamInsulatingWashersType>? = null,

    @SerializedName("ccm_database_properties_upstream_insulating_washers_per_face")
    val ccmDbPtyUpstreamInsulatingWashersPerFace: List<CCMDatabasePropertiesUpstreamInsulatingWashersPerFace>? = null,

    @SerializedName("ccm_database_properties_upstream_if_shorted")
    val ccmDbPtyUpstreamIfShorted: List<CCMDatabasePropertiesUpstreamIfShorted>? = null,

    @SerializedName("ccm_database_properties_other_if_installed")
    val ccmDbPtyOtherIfInstalled: List<CCMDatabasePropertiesOtherIfInstalled>? = null,

    @SerializedName("ccm_database_properties_surge_arrester_installed")
    val ccmDbPtySurgeArresterInstalled: List<CCMDatabasePropertiesSurgeArresterInstalled>? = null,

    //endregion

    @SerializedName("ccm_database_properties_tie_in_type")
    val ccmDbPtyTieInType: List<CCMDatabasePropertiesTieInType>? = null,

    @SerializedName("ccm_database_properties_insulating_washers_type")
    val ccmDbPtyInsulatingWashersType: List<CCMDatabasePropertiesInsulatingWashersType>? = null,

    @SerializedName("ccm_database_properties_insulating_washers_per_face")
    val ccmDbPtyInsulatingWashersPerFace: List<CCMDatabasePropertiesInsulatingWashersPerFace>? = null,

    @SerializedName("ccm_database_properties_is_if_shorted")
    val ccmDbPtyIsIfShorted: List<CCMDatabasePropertiesIsIfShorted>? = null,

    @SerializedName("ccm_database_properties_site_setup")
    val ccmDbPtySiteSetup: List<CCMDatabasePropertiesSiteSetup>? = null,

    @SerializedName("ccm_database_properties_site_rdxtype")
    val ccmDbPtySiteRdxType: List<CCMDatabasePropertiesSiteRdxType>? = null,

    @SerializedName("ccm_database_properties_site_cp_installed")
    val ccmDbPtySiteCpInstalled: List<CCMDatabasePropertiesSiteCpInstalled>? = null,

    @SerializedName("ccm_database_properties_site_reference_electrode")
    val ccmDbPtySiteReferenceElectrode: List<CCMDatabasePropertiesSiteReferenceElectrode>? = null,

    //endregion

    @SerializedName("cp_remedial_actions")
    val cpRemedialActions: List<CpRemedialAction>? = null,

    @SerializedName("cp_remedial_actions_iso_flange")
    val cpIsoFlangeRemedialActions: List<CPIsoFlangeRemedialActions>? = null,

    @SerializedName("shorted_assets_with_potential_to_carry_stray_cp_current")
    val cpPotentialAssetShorted: List<CpPotentialAssetShorted>? = null,

    @SerializedName("shorted_assets_with_potential_to_carry_stray_cp_current_one_item")
    val cpOneItemAssetShorted: List<CpOneItemAssetShorted>? = null,

    @SerializedName("cp_scope")
    val cpScope: List<CPScope>? = null,

    @SerializedName("ccm_cp")
    val ccmCpStations: List<CCMCpStation>,

    @SerializedName("ccm_database_properties_agedate")
    val ccmDatabasePropertiesAgeDate: List<CCMDatabasePropertiesAgeDate>,

    @SerializedName("ccm_database_properties_bridle")
    val ccmDatabasePropertiesBridle: List<CCMDatabasePropertiesBridle>,

    @SerializedName("ccm_database_properties_powersupply")
    val ccmDatabasePropertiesPowerSupply: List<CCMDatabasePropertiesPowerSupply>,

    @SerializedName("ccm_database_properties_transformerrectifier")
    val ccmDatabasePropertiesTransformerRectifier: List<CCMDatabasePropertiesTransformerRectifier>,

    @SerializedName("ccm_database_properties_wirematerial")
    val ccmDatabasePropertiesWireMaterial: List<CCMDatabasePropertiesWireMaterial>,

    @SerializedName("ccm_database_properties_PipelineAreaStatus")
    val ccmDatabasePropertiesPipelineAreaStatus: List<CCMDatabasePropertiesPipelineAreaStatus>
)
