/*
 * Builds a lookup from DAO types to the converter classes each one needs, with one put per DAO.
 * The single method creates a fresh HashMap on every call. It keys each entry by the DAO type
 * named in an import, and the value is whatever the static getRequiredConverters of the class with
 * the same name plus _Impl returns. No state is kept between calls, and nothing is cached. The
 * order of the puts does not affect the result, because HashMap keeps no insertion order and every
 * key here is a different class.
 */
package com.elrato.android.database;

import androidx.annotation.NonNull;

import com.elrato.android.database.dao.AssetCategoryDao;
import com.elrato.android.database.dao.AssetCategoryDao_Impl;
import com.elrato.android.database.dao.CoupopnToolDao;
import com.elrato.android.database.dao.CoupopnToolDao_Impl;
import com.elrato.android.database.dao.DashboardDao;
import com.elrato.android.database.dao.DashboardDao_Impl;
import com.elrato.android.database.dao.DocumentDao;
import com.elrato.android.database.dao.DocumentDao_Impl;
import com.elrato.android.database.dao.DocumentLogDao;
import com.elrato.android.database.dao.DocumentLogDao_Impl;
import com.elrato.android.database.dao.FormDocumentLogDao;
import com.elrato.android.database.dao.FormDocumentLogDao_Impl;
import com.elrato.android.database.dao.InspectionResultDocumentLogDao;
import com.elrato.android.database.dao.InspectionResultDocumentLogDao_Impl;
import com.elrato.android.database.dao.LastSyncDateDao;
import com.elrato.android.database.dao.LastSyncDateDao_Impl;
import com.elrato.android.database.dao.NotificationConfigDao;
import com.elrato.android.database.dao.NotificationConfigDao_Impl;
import com.elrato.android.database.dao.PiplelinespecificationsDao;
import com.elrato.android.database.dao.PiplelinespecificationsDao_Impl;
import com.elrato.android.database.dao.UserDao;
import com.elrato.android.database.dao.UserDao_Impl;
import com.elrato.android.database.dao.WKCheckListItem;
import com.elrato.android.database.dao.WKCheckListItem_Impl;
import com.elrato.android.database.dao.WKChecklist;
import com.elrato.android.database.dao.WKChecklist_Impl;
import com.elrato.android.database.dao.WKEquipmentsDao;
import com.elrato.android.database.dao.WKEquipmentsDao_Impl;
import com.elrato.android.database.dao.WatchKeepingDao;
import com.elrato.android.database.dao.WatchKeepingDao_Impl;
import com.elrato.android.database.dao.WatchKeepingFeaturesDao;
import com.elrato.android.database.dao.WatchKeepingFeaturesDao_Impl;
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao;
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao_Impl;
import com.elrato.android.database.dao.cyvatra.CyvaTraCCLogDao;
import com.elrato.android.database.dao.cyvatra.CyvaTraCCLogDao_Impl;
import com.elrato.android.database.dao.cyvatra.CyvaTraPipelineDao;
import com.elrato.android.database.dao.cyvatra.CyvaTraPipelineDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMActivityDao;
import com.elrato.android.database.dao.cyvatra.CCMActivityDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMAddColumnDao;
import com.elrato.android.database.dao.cyvatra.CCMAddColumnDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMCpStationDao;
import com.elrato.android.database.dao.cyvatra.CCMCpStationDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesAssetLocationDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesAssetLocationDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesCoatingDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesCoatingDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamAssetConnectedDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamAssetConnectedDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamIfShortedDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamIfShortedDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamInsulatingGasketDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamInsulatingGasketDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamInsulatingWashersTypeDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamInsulatingWashersTypeDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamSurgeArresterDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamSurgeArresterDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamTieInTypeDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamTieInTypeDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesInsulatingWashersPerFaceDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesInsulatingWashersPerFaceDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesInsulatingWashersTypeDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesInsulatingWashersTypeDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesIsIfShortedDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesIsIfShortedDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesOtherIfInstalledDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesOtherIfInstalledDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteCpInstalledDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteCpInstalledDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteRdxTypeDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteRdxTypeDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteReferenceElectrodeDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteReferenceElectrodeDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteSetupDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteSetupDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSurgeArresterInstalledDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSurgeArresterInstalledDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesTieInTypeDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesTieInTypeDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamAssetConnectedDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamAssetConnectedDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamIfShortedDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamIfShortedDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamInsulatingGasketDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamInsulatingGasketDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamInsulatingWashersTypeDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamInsulatingWashersTypeDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamSurgeArresterDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamSurgeArresterDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamTieInTypeDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamTieInTypeDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMLocationDao;
import com.elrato.android.database.dao.cyvatra.CCMLocationDao_Impl;
import com.elrato.android.database.dao.cyvatra.CpIsoFlangeRemedialActionDao;
import com.elrato.android.database.dao.cyvatra.CpIsoFlangeRemedialActionDao_Impl;
import com.elrato.android.database.dao.cyvatra.CpOneItemAssetShortedDao;
import com.elrato.android.database.dao.cyvatra.CpOneItemAssetShortedDao_Impl;
import com.elrato.android.database.dao.cyvatra.CpPotentialAssetShortedDao;
import com.elrato.android.database.dao.cyvatra.CpPotentialAssetShortedDao_Impl;
import com.elrato.android.database.dao.cyvatra.CpRemedialActionDao;
import com.elrato.android.database.dao.cyvatra.CpRemedialActionDao_Impl;
import com.elrato.android.database.dao.cyvatra.CpScopeDao;
import com.elrato.android.database.dao.cyvatra.CpScopeDao_Impl;
import com.elrato.android.database.dao.cyvatra.GroupDao;
import com.elrato.android.database.dao.cyvatra.GroupDao_Impl;
import com.elrato.android.database.dao.cyvatra.LocationIdsObjectDao;
import com.elrato.android.database.dao.cyvatra.LocationIdsObjectDao_Impl;
import com.elrato.android.database.dao.allevo.AlleVoDao;
import com.elrato.android.database.dao.allevo.AlleVoDao_Impl;
import com.elrato.android.database.dao.forms.DynamicFormDao;
import com.elrato.android.database.dao.forms.DynamicFormDao_Impl;
import com.elrato.android.database.dao.forms.FormDocumentDao;
import com.elrato.android.database.dao.forms.FormDocumentDao_Impl;
import com.elrato.android.database.dao.forms.RalneRixDao;
import com.elrato.android.database.dao.forms.RalneRixDao_Impl;
import com.elrato.android.database.dao.forms.InspectionResultDocumentDao;
import com.elrato.android.database.dao.forms.InspectionResultDocumentDao_Impl;
import com.elrato.android.database.dao.forms.NonExeFormDao;
import com.elrato.android.database.dao.forms.NonExeFormDao_Impl;
import com.elrato.android.database.dao.forms.OffloadDocumentsDao;
import com.elrato.android.database.dao.forms.OffloadDocumentsDao_Impl;
import com.elrato.android.database.dao.forms.PipelineSubmittedInspectionDocumentDao;
import com.elrato.android.database.dao.forms.PipelineSubmittedInspectionDocumentDao_Impl;
import com.elrato.android.database.dao.forms.WorkingFormDao;
import com.elrato.android.database.dao.forms.WorkingFormDao_Impl;
import com.elrato.android.database.dao.forms.WorkingFormLogDao;
import com.elrato.android.database.dao.forms.WorkingFormLogDao_Impl;
import com.elrato.android.database.dao.masterdata.AboveGroundDao;
import com.elrato.android.database.dao.masterdata.AboveGroundDao_Impl;
import com.elrato.android.database.dao.masterdata.AccessItemDao;
import com.elrato.android.database.dao.masterdata.AccessItemDao_Impl;
import com.elrato.android.database.dao.masterdata.AccountTableDeptDao;
import com.elrato.android.database.dao.masterdata.AccountTableDeptDao_Impl;
import com.elrato.android.database.dao.masterdata.ActivityCriticalEquipmentDao;
import com.elrato.android.database.dao.masterdata.ActivityCriticalEquipmentDao_Impl;
import com.elrato.android.database.dao.masterdata.ActivityCriticalityDao;
import com.elrato.android.database.dao.masterdata.ActivityCriticalityDao_Impl;
import com.elrato.android.database.dao.masterdata.ActivityIntrusiveDao;
import com.elrato.android.database.dao.masterdata.ActivityIntrusiveDao_Impl;
import com.elrato.android.database.dao.masterdata.ActivityPriorityDao;
import com.elrato.android.database.dao.masterdata.ActivityPriorityDao_Impl;
import com.elrato.android.database.dao.masterdata.ActivityRegulatoryDao;
import com.elrato.android.database.dao.masterdata.ActivityRegulatoryDao_Impl;
import com.elrato.android.database.dao.masterdata.ActivityStatusDao;
import com.elrato.android.database.dao.masterdata.ActivityStatusDao_Impl;
import com.elrato.android.database.dao.masterdata.AnomalyClassDao;
import com.elrato.android.database.dao.masterdata.AnomalyClassDao_Impl;
import com.elrato.android.database.dao.masterdata.AnomalyCodeDao;
import com.elrato.android.database.dao.masterdata.AnomalyCodeDao_Impl;
import com.elrato.android.database.dao.masterdata.AnomalyThreatDao;
import com.elrato.android.database.dao.masterdata.AnomalyThreatDao_Impl;
import com.elrato.android.database.dao.masterdata.AssetClassDao;
import com.elrato.android.database.dao.masterdata.AssetClassDao_Impl;
import com.elrato.android.database.dao.masterdata.AssetComponentDao;
import com.elrato.android.database.dao.masterdata.AssetComponentDao_Impl;
import com.elrato.android.database.dao.masterdata.AssetComponentStatusDao;
import com.elrato.android.database.dao.masterdata.AssetComponentStatusDao_Impl;
import com.elrato.android.database.dao.masterdata.AssetTypeDao;
import com.elrato.android.database.dao.masterdata.AssetTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesAccessDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesAccessDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesAccessFittingTypeDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesAccessFittingTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesActivityPersonDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesActivityPersonDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesAnodeTypeDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesAnodeTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesChemicalTypeDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesChemicalTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCorrosionOrientationDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCorrosionOrientationDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCouponMaterialDensityDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCouponMaterialDensityDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCouponTypeAreaDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCouponTypeAreaDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCpTypeDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCpTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesEquipmentTypeDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesEquipmentTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesHolderPlugDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesHolderPlugDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesInjectionMethodDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesInjectionMethodDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesInstalledDeviceDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesInstalledDeviceDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesInsulationDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesInsulationDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesMonitoringMethodDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesMonitoringMethodDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesOnlineDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesOnlineDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesOrientationDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesOrientationDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesProbeTechnologyDataLoggerDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesProbeTechnologyDataLoggerDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesPumpTypeDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesPumpTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesReferenceElectrodeDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesReferenceElectrodeDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesScaffoldDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesScaffoldDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesSurfaceFinishDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesSurfaceFinishDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesTeeFittingDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesTeeFittingDao_Impl;
import com.elrato.android.database.dao.masterdata.CathodicProtectionDao;
import com.elrato.android.database.dao.masterdata.CathodicProtectionDao_Impl;
import com.elrato.android.database.dao.masterdata.ChemPrevReadingDao;
import com.elrato.android.database.dao.masterdata.ChemPrevReadingDao_Impl;
import com.elrato.android.database.dao.masterdata.CivilSeverityDao;
import com.elrato.android.database.dao.masterdata.CivilSeverityDao_Impl;
import com.elrato.android.database.dao.masterdata.CoatingDao;
import com.elrato.android.database.dao.masterdata.CoatingDao_Impl;
import com.elrato.android.database.dao.masterdata.CorrosionAllowanceUnitDao;
import com.elrato.android.database.dao.masterdata.CorrosionAllowanceUnitDao_Impl;
import com.elrato.android.database.dao.masterdata.CriticalEquipementDao;
import com.elrato.android.database.dao.masterdata.CriticalEquipementDao_Impl;
import com.elrato.android.database.dao.masterdata.CriticalityDao;
import com.elrato.android.database.dao.masterdata.CriticalityDao_Impl;
import com.elrato.android.database.dao.masterdata.DeadlegDao;
import com.elrato.android.database.dao.masterdata.DeadlegDao_Impl;
import com.elrato.android.database.dao.masterdata.DesignCodeDao;
import com.elrato.android.database.dao.masterdata.DesignCodeDao_Impl;
import com.elrato.android.database.dao.masterdata.DisciplineDao;
import com.elrato.android.database.dao.masterdata.DisciplineDao_Impl;
import com.elrato.android.database.dao.masterdata.DroppedObjectDao;
import com.elrato.android.database.dao.masterdata.DroppedObjectDao_Impl;
import com.elrato.android.database.dao.masterdata.DynamicLabelsDao;
import com.elrato.android.database.dao.masterdata.DynamicLabelsDao_Impl;
import com.elrato.android.database.dao.masterdata.EquipmentTypesDao;
import com.elrato.android.database.dao.masterdata.EquipmentTypesDao_Impl;
import com.elrato.android.database.dao.masterdata.EquipmnetStatusDao;
import com.elrato.android.database.dao.masterdata.EquipmnetStatusDao_Impl;
import com.elrato.android.database.dao.masterdata.FauilreModeDao;
import com.elrato.android.database.dao.masterdata.FauilreModeDao_Impl;
import com.elrato.android.database.dao.masterdata.FeatureClassDao;
import com.elrato.android.database.dao.masterdata.FeatureClassDao_Impl;
import com.elrato.android.database.dao.masterdata.FeatureTypeDao;
import com.elrato.android.database.dao.masterdata.FeatureTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.FeatureUnitDao;
import com.elrato.android.database.dao.masterdata.FeatureUnitDao_Impl;
import com.elrato.android.database.dao.masterdata.FeatureUnitsWKDao;
import com.elrato.android.database.dao.masterdata.FeatureUnitsWKDao_Impl;
import com.elrato.android.database.dao.masterdata.FormStatusDao;
import com.elrato.android.database.dao.masterdata.FormStatusDao_Impl;
import com.elrato.android.database.dao.masterdata.FormulaDao;
import com.elrato.android.database.dao.masterdata.FormulaDao_Impl;
import com.elrato.android.database.dao.masterdata.GoldenRulesDao;
import com.elrato.android.database.dao.masterdata.GoldenRulesDao_Impl;
import com.elrato.android.database.dao.masterdata.HourPerDayDao;
import com.elrato.android.database.dao.masterdata.HourPerDayDao_Impl;
import com.elrato.android.database.dao.masterdata.ImmediateActionDao;
import com.elrato.android.database.dao.masterdata.ImmediateActionDao_Impl;
import com.elrato.android.database.dao.masterdata.ImpactTestDao;
import com.elrato.android.database.dao.masterdata.ImpactTestDao_Impl;
import com.elrato.android.database.dao.masterdata.InspectionTeamDao;
import com.elrato.android.database.dao.masterdata.InspectionTeamDao_Impl;
import com.elrato.android.database.dao.masterdata.InspectionTechniqueDao;
import com.elrato.android.database.dao.masterdata.InspectionTechniqueDao_Impl;
import com.elrato.android.database.dao.masterdata.InspectionTechniqueSeStDao;
import com.elrato.android.database.dao.masterdata.InspectionTechniqueSeStDao_Impl;
import com.elrato.android.database.dao.masterdata.InsulationDao;
import com.elrato.android.database.dao.masterdata.InsulationDao_Impl;
import com.elrato.android.database.dao.masterdata.InsulationStatusDao;
import com.elrato.android.database.dao.masterdata.InsulationStatusDao_Impl;
import com.elrato.android.database.dao.masterdata.LeakOrginDao;
import com.elrato.android.database.dao.masterdata.LeakOrginDao_Impl;
import com.elrato.android.database.dao.masterdata.LeakPeriodDao;
import com.elrato.android.database.dao.masterdata.LeakPeriodDao_Impl;
import com.elrato.android.database.dao.masterdata.LeakSourceDao;
import com.elrato.android.database.dao.masterdata.LeakSourceDao_Impl;
import com.elrato.android.database.dao.masterdata.LiningDao;
import com.elrato.android.database.dao.masterdata.LiningDao_Impl;
import com.elrato.android.database.dao.masterdata.LobcCauseDao;
import com.elrato.android.database.dao.masterdata.LobcCauseDao_Impl;
import com.elrato.android.database.dao.masterdata.LopcOrintationDao;
import com.elrato.android.database.dao.masterdata.LopcOrintationDao_Impl;
import com.elrato.android.database.dao.masterdata.LopcTypeDao;
import com.elrato.android.database.dao.masterdata.LopcTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.NominalWallThicknessUnitDao;
import com.elrato.android.database.dao.masterdata.NominalWallThicknessUnitDao_Impl;
import com.elrato.android.database.dao.masterdata.NormalCapacityUnitDao;
import com.elrato.android.database.dao.masterdata.NormalCapacityUnitDao_Impl;
import com.elrato.android.database.dao.masterdata.OccupationalIllnessDao;
import com.elrato.android.database.dao.masterdata.OccupationalIllnessDao_Impl;
import com.elrato.android.database.dao.masterdata.OperationalStatusDao;
import com.elrato.android.database.dao.masterdata.OperationalStatusDao_Impl;
import com.elrato.android.database.dao.masterdata.OrientationDao;
import com.elrato.android.database.dao.masterdata.OrientationDao_Impl;
import com.elrato.android.database.dao.masterdata.OuterDiameterUnitDao;
import com.elrato.android.database.dao.masterdata.OuterDiameterUnitDao_Impl;
import com.elrato.android.database.dao.masterdata.PipelineCodesDao;
import com.elrato.android.database.dao.masterdata.PipelineCodesDao_Impl;
import com.elrato.android.database.dao.masterdata.PipelineTypeDao;
import com.elrato.android.database.dao.masterdata.PipelineTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.PipingAboveGroundDao;
import com.elrato.android.database.dao.masterdata.PipingAboveGroundDao_Impl;
import com.elrato.android.database.dao.masterdata.PipingOperationStatusDao;
import com.elrato.android.database.dao.masterdata.PipingOperationStatusDao_Impl;
import com.elrato.android.database.dao.masterdata.PressureUnitDao;
import com.elrato.android.database.dao.masterdata.PressureUnitDao_Impl;
import com.elrato.android.database.dao.masterdata.PrimaryCauseDao;
import com.elrato.android.database.dao.masterdata.PrimaryCauseDao_Impl;
import com.elrato.android.database.dao.masterdata.ProcessSafteyEventDao;
import com.elrato.android.database.dao.masterdata.ProcessSafteyEventDao_Impl;
import com.elrato.android.database.dao.masterdata.PwhtDao;
import com.elrato.android.database.dao.masterdata.PwhtDao_Impl;
import com.elrato.android.database.dao.masterdata.RegulatoryDao;
import com.elrato.android.database.dao.masterdata.RegulatoryDao_Impl;
import com.elrato.android.database.dao.masterdata.RowRequirementDao;
import com.elrato.android.database.dao.masterdata.RowRequirementDao_Impl;
import com.elrato.android.database.dao.masterdata.ServiceItemDao;
import com.elrato.android.database.dao.masterdata.ServiceItemDao_Impl;
import com.elrato.android.database.dao.masterdata.SkidStatusDao;
import com.elrato.android.database.dao.masterdata.SkidStatusDao_Impl;
import com.elrato.android.database.dao.masterdata.SourServiceCompliantDao;
import com.elrato.android.database.dao.masterdata.SourServiceCompliantDao_Impl;
import com.elrato.android.database.dao.masterdata.StatusIndicatorDao;
import com.elrato.android.database.dao.masterdata.StatusIndicatorDao_Impl;
import com.elrato.android.database.dao.masterdata.SteelSeverityDao;
import com.elrato.android.database.dao.masterdata.SteelSeverityDao_Impl;
import com.elrato.android.database.dao.masterdata.SubProjectDao;
import com.elrato.android.database.dao.masterdata.SubProjectDao_Impl;
import com.elrato.android.database.dao.masterdata.SystemItemDao;
import com.elrato.android.database.dao.masterdata.SystemItemDao_Impl;
import com.elrato.android.database.dao.masterdata.SystemsWithCCAssetsAndPipingDao;
import com.elrato.android.database.dao.masterdata.SystemsWithCCAssetsAndPipingDao_Impl;
import com.elrato.android.database.dao.masterdata.SystemsWithCCAssetsDao;
import com.elrato.android.database.dao.masterdata.SystemsWithCCAssetsDao_Impl;
import com.elrato.android.database.dao.masterdata.SystemsWithSeAssetsDao;
import com.elrato.android.database.dao.masterdata.SystemsWithSeAssetsDao_Impl;
import com.elrato.android.database.dao.masterdata.TemperatureUnitDao;
import com.elrato.android.database.dao.masterdata.TemperatureUnitDao_Impl;
import com.elrato.android.database.dao.masterdata.UnderGroundDao;
import com.elrato.android.database.dao.masterdata.UnderGroundDao_Impl;
import com.elrato.android.database.dao.masterdata.UserItemDao;
import com.elrato.android.database.dao.masterdata.UserItemDao_Impl;
import com.elrato.android.database.dao.masterdata.UserPermissionDao;
import com.elrato.android.database.dao.masterdata.UserPermissionDao_Impl;
import com.elrato.android.database.dao.masterdata.VechicleAccidentDao;
import com.elrato.android.database.dao.masterdata.VechicleAccidentDao_Impl;
import com.elrato.android.database.dao.masterdata.WellIntegrityDao;
import com.elrato.android.database.dao.masterdata.WellIntegrityDao_Impl;
import com.elrato.android.database.dao.taskmanagement.TaskDao;
import com.elrato.android.database.dao.taskmanagement.TaskDao_Impl;
import com.elrato.android.database.dao.taskmanagement.TaskHistoryDao;
import com.elrato.android.database.dao.taskmanagement.TaskHistoryDao_Impl;
import com.elrato.android.database.dao.userevent.LogEventDao;
import com.elrato.android.database.dao.userevent.LogEventDao_Impl;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppDatabase_Impl extends AppDatabase {
    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The map is created as a raw HashMap, so the compiler does not check put arguments
        // against the declared Map<Class<?>, List<Class<?>>> return type. Each new line should
        // keep a DAO type as the key and the List from its _Impl as the value. Iterating the map
        // does not follow the order of the puts below, so a reader of the map must not rely on
        // sequence.
        HashMap hashMap = new HashMap();
        // Each line follows one shape: the key is the DAO type named by an import, and the value
        // is the static result of its _Impl class. Calling that static method also loads and
        // initializes the _Impl class, so building this map touches each listed implementation.
        // The first fifteen keys, through VechicleAccidentDao, come from the masterdata package.
        hashMap.put(GoldenRulesDao.class, GoldenRulesDao_Impl.getRequiredConverters());
        hashMap.put(LopcOrintationDao.class, LopcOrintationDao_Impl.getRequiredConverters());
        hashMap.put(AccountTableDeptDao.class, AccountTableDeptDao_Impl.getRequiredConverters());
        hashMap.put(DroppedObjectDao.class, DroppedObjectDao_Impl.getRequiredConverters());
        hashMap.put(ImmediateActionDao.class, ImmediateActionDao_Impl.getRequiredConverters());
        // LeakOrginDao, LeakSourceDao and LeakPeriodDao are three separate classes with three
        // separate entries. The shared prefix does not merge them, and removing one line removes
        // only that DAO's list from the result.
        hashMap.put(LeakOrginDao.class, LeakOrginDao_Impl.getRequiredConverters());
        hashMap.put(LeakSourceDao.class, LeakSourceDao_Impl.getRequiredConverters());
        hashMap.put(LeakPeriodDao.class, LeakPeriodDao_Impl.getRequiredConverters());
        hashMap.put(LobcCauseDao.class, LobcCauseDao_Impl.getRequiredConverters());
        hashMap.put(LopcTypeDao.class, LopcTypeDao_Impl.getRequiredConverters());
        // OccupationalIllnessDao through VechicleAccidentDao are masterdata keys like those above.
        // Each list is stored exactly as returned, empty or not, because put does no filtering and
        // HashMap also accepts a null value.
        hashMap.put(OccupationalIllnessDao.class, OccupationalIllnessDao_Impl.getRequiredConverters());
        hashMap.put(PrimaryCauseDao.class, PrimaryCauseDao_Impl.getRequiredConverters());
        hashMap.put(ProcessSafteyEventDao.class, ProcessSafteyEventDao_Impl.getRequiredConverters());
        hashMap.put(WellIntegrityDao.class, WellIntegrityDao_Impl.getRequiredConverters());
        hashMap.put(VechicleAccidentDao.class, VechicleAccidentDao_Impl.getRequiredConverters());
        // SystemsWithSeAssetsDao and SystemsWithCCAssetsDao are masterdata keys, distinct from
        // SystemsWithCCAssetsAndPipingDao near the end of the method. All three keep their own
        // entries, so changing one list does not carry over to the others.
        hashMap.put(SystemsWithSeAssetsDao.class, SystemsWithSeAssetsDao_Impl.getRequiredConverters());
        hashMap.put(SystemsWithCCAssetsDao.class, SystemsWithCCAssetsDao_Impl.getRequiredConverters());
        // Keys must be written exactly as the imported class names, because the compiler resolves
        // each simple name through its import. EquipmentTypesDao here and
        // CCMDatabasePropertiesEquipmentTypeDao further down are separate classes with separate
        // entries.
        hashMap.put(FauilreModeDao.class, FauilreModeDao_Impl.getRequiredConverters());
        hashMap.put(EquipmentTypesDao.class, EquipmentTypesDao_Impl.getRequiredConverters());
        hashMap.put(EquipmnetStatusDao.class, EquipmnetStatusDao_Impl.getRequiredConverters());
        // From PiplelinespecificationsDao through UserDao, the keys come from the base dao
        // package, except LogEventDao, which comes from userevent. Mixing packages in one run does
        // not change the result, since no key repeats and the map's contents do not depend on put
        // order.
        hashMap.put(PiplelinespecificationsDao.class, PiplelinespecificationsDao_Impl.getRequiredConverters());
        hashMap.put(WatchKeepingDao.class, WatchKeepingDao_Impl.getRequiredConverters());
        hashMap.put(WatchKeepingFeaturesDao.class, WatchKeepingFeaturesDao_Impl.getRequiredConverters());
        // WKChecklist and WKCheckListItem are keys too, though their names lack the Dao ending.
        // The key is simply the imported type, and each implementation follows the same _Impl
        // naming as every other entry.
        hashMap.put(WKChecklist.class, WKChecklist_Impl.getRequiredConverters());
        hashMap.put(WKCheckListItem.class, WKCheckListItem_Impl.getRequiredConverters());
        // WKEquipmentsDao, AssetCategoryDao and DashboardDao are base-package keys. The map keeps
        // one list per DAO, so the same converter class may appear in several values without
        // conflict.
        hashMap.put(WKEquipmentsDao.class, WKEquipmentsDao_Impl.getRequiredConverters());
        hashMap.put(AssetCategoryDao.class, AssetCategoryDao_Impl.getRequiredConverters());
        hashMap.put(DashboardDao.class, DashboardDao_Impl.getRequiredConverters());
        // LogEventDao is the only key from the userevent package, and its _Impl is imported from
        // there as well. As on every other line, the key and value come from the same package.
        hashMap.put(LogEventDao.class, LogEventDao_Impl.getRequiredConverters());
        // UserDao in the base package is a different key from UserItemDao and UserPermissionDao in
        // masterdata, and each has its own entry.
        hashMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        // The asset register DAOs come from the cyvatra subpackage. Key identity is the full
        // class, so the package given by the import decides which DAO an entry stands for.
        hashMap.put(CyvaTraCCDao.class, CyvaTraCCDao_Impl.getRequiredConverters());
        // CyvaTraPipelineDao sits beside CyvaTraCCDao, just above, and both come from the cyvatra
        // package. Their entries are independent, so editing one line cannot change what the other
        // reports.
        hashMap.put(CyvaTraPipelineDao.class, CyvaTraPipelineDao_Impl.getRequiredConverters());
        // PipelineTypeDao and PipelineCodesDao come from masterdata, not cyvatra, even though they
        // follow the cyvatra pipeline entry. Their place in the sequence has no effect on the
        // resulting map.
        hashMap.put(PipelineTypeDao.class, PipelineTypeDao_Impl.getRequiredConverters());
        hashMap.put(PipelineCodesDao.class, PipelineCodesDao_Impl.getRequiredConverters());
        // CoupopnToolDao is the one base-package key in this stretch. From AssetClassDao on, every
        // key through CathodicProtectionDao is a masterdata class, 56 lines in a row.
        hashMap.put(CoupopnToolDao.class, CoupopnToolDao_Impl.getRequiredConverters());
        // AssetClassDao, AssetTypeDao and the earlier AssetCategoryDao are three separate keys.
        // The map holds one list per class, never one merged list for a family of names.
        hashMap.put(AssetClassDao.class, AssetClassDao_Impl.getRequiredConverters());
        hashMap.put(AssetTypeDao.class, AssetTypeDao_Impl.getRequiredConverters());
        hashMap.put(DisciplineDao.class, DisciplineDao_Impl.getRequiredConverters());
        hashMap.put(FeatureClassDao.class, FeatureClassDao_Impl.getRequiredConverters());
        hashMap.put(FeatureTypeDao.class, FeatureTypeDao_Impl.getRequiredConverters());
        // ServiceItemDao, SystemItemDao and UserItemDao all end in Item, but each key is a
        // separate masterdata class. SystemItemDao is also a different key from the SystemsWith
        // entries earlier.
        hashMap.put(ServiceItemDao.class, ServiceItemDao_Impl.getRequiredConverters());
        hashMap.put(SubProjectDao.class, SubProjectDao_Impl.getRequiredConverters());
        hashMap.put(SystemItemDao.class, SystemItemDao_Impl.getRequiredConverters());
        hashMap.put(UserItemDao.class, UserItemDao_Impl.getRequiredConverters());
        // AboveGroundDao and UnderGroundDao, further on, are masterdata keys. AboveGroundDao is a
        // different class from PipingAboveGroundDao below, and all three need their own lines for
        // the map to hold their lists.
        hashMap.put(AboveGroundDao.class, AboveGroundDao_Impl.getRequiredConverters());
        hashMap.put(CorrosionAllowanceUnitDao.class, CorrosionAllowanceUnitDao_Impl.getRequiredConverters());
        hashMap.put(CriticalEquipementDao.class, CriticalEquipementDao_Impl.getRequiredConverters());
        hashMap.put(CriticalityDao.class, CriticalityDao_Impl.getRequiredConverters());
        hashMap.put(ImpactTestDao.class, ImpactTestDao_Impl.getRequiredConverters());
        // InsulationDao, InsulationStatusDao below and CCMDatabasePropertiesInsulationDao in the
        // later group are three distinct classes. The map therefore holds three Insulation-named
        // keys, each mapped to what its own _Impl returns.
        hashMap.put(InsulationDao.class, InsulationDao_Impl.getRequiredConverters());
        hashMap.put(NormalCapacityUnitDao.class, NormalCapacityUnitDao_Impl.getRequiredConverters());
        hashMap.put(OperationalStatusDao.class, OperationalStatusDao_Impl.getRequiredConverters());
        // OrientationDao is a different key from LopcOrintationDao above and from
        // CCMDatabasePropertiesOrientationDao and CCMDatabasePropertiesCorrosionOrientationDao
        // below. That makes four similarly named keys, and each lookup matches only its exact
        // class.
        hashMap.put(OrientationDao.class, OrientationDao_Impl.getRequiredConverters());
        hashMap.put(PressureUnitDao.class, PressureUnitDao_Impl.getRequiredConverters());
        hashMap.put(PwhtDao.class, PwhtDao_Impl.getRequiredConverters());
        hashMap.put(RegulatoryDao.class, RegulatoryDao_Impl.getRequiredConverters());
        hashMap.put(SourServiceCompliantDao.class, SourServiceCompliantDao_Impl.getRequiredConverters());
        hashMap.put(TemperatureUnitDao.class, TemperatureUnitDao_Impl.getRequiredConverters());
        hashMap.put(UnderGroundDao.class, UnderGroundDao_Impl.getRequiredConverters());
        hashMap.put(RowRequirementDao.class, RowRequirementDao_Impl.getRequiredConverters());
        // AnomalyCodeDao here, and AnomalyThreatDao and AnomalyClassDao near the end, are three
        // masterdata keys spread apart in the sequence. Order does not matter to the map, but a
        // search for one will not find the others nearby.
        hashMap.put(AnomalyCodeDao.class, AnomalyCodeDao_Impl.getRequiredConverters());
        hashMap.put(FormStatusDao.class, FormStatusDao_Impl.getRequiredConverters());
        // AssetComponentStatusDao and AssetComponentDao are separate keys, even though one name
        // contains the other. A lookup by AssetComponentDao.class returns only the second line's
        // list.
        hashMap.put(AssetComponentStatusDao.class, AssetComponentStatusDao_Impl.getRequiredConverters());
        hashMap.put(AssetComponentDao.class, AssetComponentDao_Impl.getRequiredConverters());
        hashMap.put(FormulaDao.class, FormulaDao_Impl.getRequiredConverters());
        // CoatingDao here is masterdata, while CCMDatabasePropertiesCoatingDao later is a cyvatra
        // class. The two Coating entries never collide, and both stay in the map.
        hashMap.put(CoatingDao.class, CoatingDao_Impl.getRequiredConverters());
        hashMap.put(DesignCodeDao.class, DesignCodeDao_Impl.getRequiredConverters());
        hashMap.put(PipingAboveGroundDao.class, PipingAboveGroundDao_Impl.getRequiredConverters());
        hashMap.put(PipingOperationStatusDao.class, PipingOperationStatusDao_Impl.getRequiredConverters());
        hashMap.put(InsulationStatusDao.class, InsulationStatusDao_Impl.getRequiredConverters());
        hashMap.put(StatusIndicatorDao.class, StatusIndicatorDao_Impl.getRequiredConverters());
        hashMap.put(AccessItemDao.class, AccessItemDao_Impl.getRequiredConverters());
        // The five keys from ActivityCriticalEquipmentDao to ActivityRegulatoryDao are masterdata,
        // as is ActivityStatusDao near the end. CCMActivityDao, a cyvatra class, and
        // CCMDatabasePropertiesActivityPersonDao are separate keys.
        hashMap.put(ActivityCriticalEquipmentDao.class, ActivityCriticalEquipmentDao_Impl.getRequiredConverters());
        hashMap.put(ActivityCriticalityDao.class, ActivityCriticalityDao_Impl.getRequiredConverters());
        hashMap.put(ActivityIntrusiveDao.class, ActivityIntrusiveDao_Impl.getRequiredConverters());
        hashMap.put(ActivityPriorityDao.class, ActivityPriorityDao_Impl.getRequiredConverters());
        hashMap.put(ActivityRegulatoryDao.class, ActivityRegulatoryDao_Impl.getRequiredConverters());
        hashMap.put(UserPermissionDao.class, UserPermissionDao_Impl.getRequiredConverters());
        // InspectionTechniqueDao and InspectionTechniqueSeStDao are two keys, and the longer name
        // does not replace the shorter one, so both lists are returned. InspectionTeamDao is a
        // third, unrelated key.
        hashMap.put(InspectionTechniqueDao.class, InspectionTechniqueDao_Impl.getRequiredConverters());
        hashMap.put(InspectionTechniqueSeStDao.class, InspectionTechniqueSeStDao_Impl.getRequiredConverters());
        hashMap.put(InspectionTeamDao.class, InspectionTeamDao_Impl.getRequiredConverters());
        hashMap.put(HourPerDayDao.class, HourPerDayDao_Impl.getRequiredConverters());
        hashMap.put(OuterDiameterUnitDao.class, OuterDiameterUnitDao_Impl.getRequiredConverters());
        hashMap.put(DeadlegDao.class, DeadlegDao_Impl.getRequiredConverters());
        // FeatureUnitDao and FeatureUnitsWKDao are separate masterdata classes, each with its own
        // entry. FeatureClassDao and FeatureTypeDao above complete the four Feature keys in this
        // run.
        hashMap.put(FeatureUnitDao.class, FeatureUnitDao_Impl.getRequiredConverters());
        hashMap.put(FeatureUnitsWKDao.class, FeatureUnitsWKDao_Impl.getRequiredConverters());
        hashMap.put(DynamicLabelsDao.class, DynamicLabelsDao_Impl.getRequiredConverters());
        hashMap.put(SkidStatusDao.class, SkidStatusDao_Impl.getRequiredConverters());
        hashMap.put(NominalWallThicknessUnitDao.class, NominalWallThicknessUnitDao_Impl.getRequiredConverters());
        hashMap.put(LiningDao.class, LiningDao_Impl.getRequiredConverters());
        // CathodicProtectionDao is the last line of the masterdata run. It stays a single key
        // however many Cp-named classes follow, because a map key matches only its exact class.
        hashMap.put(CathodicProtectionDao.class, CathodicProtectionDao_Impl.getRequiredConverters());
        // From here the CCMDatabaseProperties keys up to TeeFitting come from the masterdata
        // package. The ones that follow, starting with AssetLocation, come from the cyvatra
        // package. Both groups share a name prefix, so when adding or moving a line, check the
        // import to be sure the intended package's class is used.
        hashMap.put(CCMDatabasePropertiesOrientationDao.class, CCMDatabasePropertiesOrientationDao_Impl.getRequiredConverters());
        // ActivityPersonDao, ChemicalTypeDao, InjectionMethodDao and PumpTypeDao carry the
        // CCMDatabaseProperties prefix from masterdata. With the Orientation line just above and
        // the lines through TeeFitting below, this group has 23 entries.
        hashMap.put(CCMDatabasePropertiesActivityPersonDao.class, CCMDatabasePropertiesActivityPersonDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesChemicalTypeDao.class, CCMDatabasePropertiesChemicalTypeDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesInjectionMethodDao.class, CCMDatabasePropertiesInjectionMethodDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesPumpTypeDao.class, CCMDatabasePropertiesPumpTypeDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesAccessDao.class, CCMDatabasePropertiesAccessDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesAccessFittingTypeDao.class, CCMDatabasePropertiesAccessFittingTypeDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesAnodeTypeDao.class, CCMDatabasePropertiesAnodeTypeDao_Impl.getRequiredConverters());
        // CCMDatabasePropertiesCorrosionOrientationDao and CCMDatabasePropertiesOrientationDao are
        // two keys. HashMap compares the Class objects, not name fragments, so a lookup must use
        // the exact class.
        hashMap.put(CCMDatabasePropertiesCorrosionOrientationDao.class, CCMDatabasePropertiesCorrosionOrientationDao_Impl.getRequiredConverters());
        // The two Coupon keys, CouponMaterialDensity and CouponTypeArea, are masterdata classes,
        // separate from CoupopnToolDao in the base package.
        hashMap.put(CCMDatabasePropertiesCouponMaterialDensityDao.class, CCMDatabasePropertiesCouponMaterialDensityDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesCouponTypeAreaDao.class, CCMDatabasePropertiesCouponTypeAreaDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesCpTypeDao.class, CCMDatabasePropertiesCpTypeDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesEquipmentTypeDao.class, CCMDatabasePropertiesEquipmentTypeDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesHolderPlugDao.class, CCMDatabasePropertiesHolderPlugDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesInstalledDeviceDao.class, CCMDatabasePropertiesInstalledDeviceDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesInsulationDao.class, CCMDatabasePropertiesInsulationDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesMonitoringMethodDao.class, CCMDatabasePropertiesMonitoringMethodDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesOnlineDao.class, CCMDatabasePropertiesOnlineDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesProbeTechnologyDataLoggerDao.class, CCMDatabasePropertiesProbeTechnologyDataLoggerDao_Impl.getRequiredConverters());
        // CCMDatabasePropertiesReferenceElectrodeDao is masterdata and a different class from
        // CCMDatabasePropertiesSiteReferenceElectrodeDao in cyvatra below. Both must stay, because
        // each key maps only to its own _Impl list.
        hashMap.put(CCMDatabasePropertiesReferenceElectrodeDao.class, CCMDatabasePropertiesReferenceElectrodeDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesScaffoldDao.class, CCMDatabasePropertiesScaffoldDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesSurfaceFinishDao.class, CCMDatabasePropertiesSurfaceFinishDao_Impl.getRequiredConverters());
        // CCMDatabasePropertiesTeeFittingDao is the last masterdata entry with this prefix. A new
        // masterdata DAO with the same prefix would work anywhere in the method, but placing it in
        // this run keeps the package grouping easy to check against the imports.
        hashMap.put(CCMDatabasePropertiesTeeFittingDao.class, CCMDatabasePropertiesTeeFittingDao_Impl.getRequiredConverters());
        // These CCMDatabaseProperties keys are cyvatra classes, unlike the masterdata ones
        // just above. Upstream and Downstream variants are distinct DAOs, and each needs its own
        // entry.
        hashMap.put(CCMDatabasePropertiesAssetLocationDao.class, CCMDatabasePropertiesAssetLocationDao_Impl.getRequiredConverters());
        // AssetLocationDao and CoatingDao open a cyvatra run of 26 keys ending at
        // SiteReferenceElectrodeDao. The run has two keys here, seven Downstream, seven Upstream,
        // then ten with no direction in the name.
        hashMap.put(CCMDatabasePropertiesCoatingDao.class, CCMDatabasePropertiesCoatingDao_Impl.getRequiredConverters());
        // The seven Downstream keys run AssetConnected, SurgeArrester, InsulatingGasket,
        // TieInType, InsulatingWashersType, InsulatingWashersPerFace and IfShorted. The Upstream
        // block lists the same seven suffixes in the same order, so comparing the two blocks shows
        // any missing or extra line.
        hashMap.put(CCMDatabasePropertiesDownstreamAssetConnectedDao.class, CCMDatabasePropertiesDownstreamAssetConnectedDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesDownstreamSurgeArresterDao.class, CCMDatabasePropertiesDownstreamSurgeArresterDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesDownstreamInsulatingGasketDao.class, CCMDatabasePropertiesDownstreamInsulatingGasketDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesDownstreamTieInTypeDao.class, CCMDatabasePropertiesDownstreamTieInTypeDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesDownstreamInsulatingWashersTypeDao.class, CCMDatabasePropertiesDownstreamInsulatingWashersTypeDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao.class, CCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesDownstreamIfShortedDao.class, CCMDatabasePropertiesDownstreamIfShortedDao_Impl.getRequiredConverters());
        // The Upstream keys mirror the Downstream ones one for one. A DAO added to only one side
        // would leave the blocks at 8 and 7 lines, so check both blocks when adding a directional
        // DAO.
        hashMap.put(CCMDatabasePropertiesUpstreamAssetConnectedDao.class, CCMDatabasePropertiesUpstreamAssetConnectedDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesUpstreamSurgeArresterDao.class, CCMDatabasePropertiesUpstreamSurgeArresterDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesUpstreamInsulatingGasketDao.class, CCMDatabasePropertiesUpstreamInsulatingGasketDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesUpstreamTieInTypeDao.class, CCMDatabasePropertiesUpstreamTieInTypeDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesUpstreamInsulatingWashersTypeDao.class, CCMDatabasePropertiesUpstreamInsulatingWashersTypeDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao.class, CCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesUpstreamIfShortedDao.class, CCMDatabasePropertiesUpstreamIfShortedDao_Impl.getRequiredConverters());
        // OtherIfInstalledDao and SurgeArresterInstalledDao carry no direction in their names.
        // They are separate from both the Upstream and Downstream SurgeArrester keys above.
        hashMap.put(CCMDatabasePropertiesOtherIfInstalledDao.class, CCMDatabasePropertiesOtherIfInstalledDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesSurgeArresterInstalledDao.class, CCMDatabasePropertiesSurgeArresterInstalledDao_Impl.getRequiredConverters());
        // TieInTypeDao, InsulatingWashersTypeDao and InsulatingWashersPerFaceDao are names with no
        // direction that also appear with Upstream and Downstream, so each of these three names
        // occurs in three keys. IsIfShortedDao pairs the same way with UpstreamIfShorted and
        // DownstreamIfShorted.
        hashMap.put(CCMDatabasePropertiesTieInTypeDao.class, CCMDatabasePropertiesTieInTypeDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesInsulatingWashersTypeDao.class, CCMDatabasePropertiesInsulatingWashersTypeDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesInsulatingWashersPerFaceDao.class, CCMDatabasePropertiesInsulatingWashersPerFaceDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesIsIfShortedDao.class, CCMDatabasePropertiesIsIfShortedDao_Impl.getRequiredConverters());
        // The four Site keys (SetupDao, RdxTypeDao, CpInstalledDao and ReferenceElectrodeDao) end
        // the cyvatra run with this prefix. SiteCpInstalledDao is also a separate key from the
        // Cp-prefixed keys that follow.
        hashMap.put(CCMDatabasePropertiesSiteSetupDao.class, CCMDatabasePropertiesSiteSetupDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesSiteRdxTypeDao.class, CCMDatabasePropertiesSiteRdxTypeDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesSiteCpInstalledDao.class, CCMDatabasePropertiesSiteCpInstalledDao_Impl.getRequiredConverters());
        hashMap.put(CCMDatabasePropertiesSiteReferenceElectrodeDao.class, CCMDatabasePropertiesSiteReferenceElectrodeDao_Impl.getRequiredConverters());
        // The Cp DAOs and CCMCpStationDao are cyvatra classes.
        // CCMDatabasePropertiesCpTypeDao above is a different, masterdata class, and its entry
        // does not cover them.
        hashMap.put(CpRemedialActionDao.class, CpRemedialActionDao_Impl.getRequiredConverters());
        // CpIsoFlangeRemedialActionDao and CpRemedialActionDao above are two keys, and so are
        // CpPotentialAssetShortedDao and CpOneItemAssetShortedDao. The six lines from
        // CpRemedialActionDao to CCMCpStationDao give six entries.
        hashMap.put(CpIsoFlangeRemedialActionDao.class, CpIsoFlangeRemedialActionDao_Impl.getRequiredConverters());
        hashMap.put(CpPotentialAssetShortedDao.class, CpPotentialAssetShortedDao_Impl.getRequiredConverters());
        hashMap.put(CpOneItemAssetShortedDao.class, CpOneItemAssetShortedDao_Impl.getRequiredConverters());
        hashMap.put(CpScopeDao.class, CpScopeDao_Impl.getRequiredConverters());
        hashMap.put(CCMCpStationDao.class, CCMCpStationDao_Impl.getRequiredConverters());
        // LastSyncDateDao is a base-package key placed among cyvatra lines. Placement has no
        // bearing on lookup, so it needs no neighbours from its own package.
        hashMap.put(LastSyncDateDao.class, LastSyncDateDao_Impl.getRequiredConverters());
        // AlleVoDao comes from the allevo package. DocumentDao and
        // DocumentLogDao come from the base dao package. Each is checked on its own.
        hashMap.put(AlleVoDao.class, AlleVoDao_Impl.getRequiredConverters());
        // DocumentDao and DocumentLogDao are two keys. Neither shares an entry with
        // FormDocumentDao, InspectionResultDocumentDao, OffloadDocumentsDao or
        // PipelineSubmittedInspectionDocumentDao further down.
        hashMap.put(DocumentDao.class, DocumentDao_Impl.getRequiredConverters());
        hashMap.put(DocumentLogDao.class, DocumentLogDao_Impl.getRequiredConverters());
        // CCMLocationDao, CCMActivityDao, LocationIdsObjectDao, CCMAddColumnDao and GroupDao come
        // from the cyvatra package. CCMLocationDao is a separate key from
        // CCMDatabasePropertiesAssetLocationDao above.
        hashMap.put(CCMLocationDao.class, CCMLocationDao_Impl.getRequiredConverters());
        hashMap.put(CCMActivityDao.class, CCMActivityDao_Impl.getRequiredConverters());
        hashMap.put(LocationIdsObjectDao.class, LocationIdsObjectDao_Impl.getRequiredConverters());
        hashMap.put(CCMAddColumnDao.class, CCMAddColumnDao_Impl.getRequiredConverters());
        hashMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
        // TaskDao and TaskHistoryDao are the only keys from the taskmanagement package, and each
        // maps to its own _Impl result.
        hashMap.put(TaskDao.class, TaskDao_Impl.getRequiredConverters());
        hashMap.put(TaskHistoryDao.class, TaskHistoryDao_Impl.getRequiredConverters());
        // The six keys from RalneRixDao through InspectionResultDocumentDao come from the forms
        // package. WorkingFormLogDao, OffloadDocumentsDao and
        // PipelineSubmittedInspectionDocumentDao further down are forms classes too, making nine
        // forms keys in all.
        hashMap.put(RalneRixDao.class, RalneRixDao_Impl.getRequiredConverters());
        hashMap.put(DynamicFormDao.class, DynamicFormDao_Impl.getRequiredConverters());
        hashMap.put(WorkingFormDao.class, WorkingFormDao_Impl.getRequiredConverters());
        hashMap.put(NonExeFormDao.class, NonExeFormDao_Impl.getRequiredConverters());
        hashMap.put(FormDocumentDao.class, FormDocumentDao_Impl.getRequiredConverters());
        hashMap.put(InspectionResultDocumentDao.class, InspectionResultDocumentDao_Impl.getRequiredConverters());
        // CyvaTraCCLogDao is a separate key from CyvaTraCCDao. A converter needed only
        // by the log DAO shows up only in this entry's list.
        hashMap.put(CyvaTraCCLogDao.class, CyvaTraCCLogDao_Impl.getRequiredConverters());
        // FormDocumentLogDao and InspectionResultDocumentLogDao are base-package imports, even
        // though FormDocumentDao and InspectionResultDocumentDao above are forms classes. Each
        // document and log pair therefore needs two entries from two packages.
        hashMap.put(FormDocumentLogDao.class, FormDocumentLogDao_Impl.getRequiredConverters());
        hashMap.put(InspectionResultDocumentLogDao.class, InspectionResultDocumentLogDao_Impl.getRequiredConverters());
        // WorkingFormLogDao, unlike the two log keys just above, comes from forms, like
        // WorkingFormDao. A log DAO's key does not always share the package of the matching form
        // DAO.
        hashMap.put(WorkingFormLogDao.class, WorkingFormLogDao_Impl.getRequiredConverters());
        // CivilSeverityDao, SteelSeverityDao, AnomalyThreatDao, AnomalyClassDao and
        // ActivityStatusDao are masterdata keys placed after the form entries. Moving them into
        // the masterdata run above would not change the result.
        hashMap.put(CivilSeverityDao.class, CivilSeverityDao_Impl.getRequiredConverters());
        hashMap.put(SteelSeverityDao.class, SteelSeverityDao_Impl.getRequiredConverters());
        hashMap.put(AnomalyThreatDao.class, AnomalyThreatDao_Impl.getRequiredConverters());
        hashMap.put(AnomalyClassDao.class, AnomalyClassDao_Impl.getRequiredConverters());
        hashMap.put(ActivityStatusDao.class, ActivityStatusDao_Impl.getRequiredConverters());
        // NotificationConfigDao is base-package, while ChemPrevReadingDao after it is masterdata.
        // Here the package alternates from line to line, which matters only when matching lines to
        // imports, not for the map.
        hashMap.put(NotificationConfigDao.class, NotificationConfigDao_Impl.getRequiredConverters());
        hashMap.put(ChemPrevReadingDao.class, ChemPrevReadingDao_Impl.getRequiredConverters());
        hashMap.put(OffloadDocumentsDao.class, OffloadDocumentsDao_Impl.getRequiredConverters());
        // SystemsWithCCAssetsAndPipingDao is a masterdata key of its own, separate from
        // SystemsWithCCAssetsDao near the start. The two lists are never merged, and a lookup by
        // either class returns only that class's list.
        hashMap.put(SystemsWithCCAssetsAndPipingDao.class, SystemsWithCCAssetsAndPipingDao_Impl.getRequiredConverters());
        // PipelineSubmittedInspectionDocumentDao is the last forms key and the 177th put, and
        // nothing after it adds entries.
        hashMap.put(PipelineSubmittedInspectionDocumentDao.class, PipelineSubmittedInspectionDocumentDao_Impl.getRequiredConverters());
        // The map returned holds 177 entries. There are 177 put calls, and each uses a key class
        // whose simple name appears once, so no line replaces another. Adding one DAO line makes
        // 178. Repeating an existing key would keep the size at 177 and replace the earlier list
        // with the later one.
        return hashMap;
    }
}
