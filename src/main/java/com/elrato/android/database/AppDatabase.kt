/*
 * Declares a Room database whose tables are the entity classes named in its annotation and whose
 * DAOs are reached through its abstract accessor methods. Room's annotation processor generates a
 * concrete subclass that creates those tables, stores the schema version and implements every
 * accessor. Callers obtain an instance from Room's builder, call an accessor to get a DAO and run
 * all reads and writes through that DAO. The class holds no fields or logic of its own. The
 * database file is only touched when a DAO first runs a query.
 */
package com.elrato.android.database

import dashboard.DashboardBean

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.CheckListItem
import com.elrato.android.common.models.Checklist
import com.elrato.android.common.models.LastSyncDate
import com.elrato.android.common.models.NotificationConfigItem
import com.elrato.android.common.models.User
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.cyvatra.CCMAddColumn
import com.elrato.android.common.models.cyvatra.CCMLocation
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.DocumentLog
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.cyvatra.LocationIdsObject
import com.elrato.android.common.models.cyvatra.PipelineSpecifications
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCFeaturesLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCMCathodicLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCMChemicalLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCMCouponLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCMProductionLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCMSamplingLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCPipingLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraMiscLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraSEFeaturesLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraSELog
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.dynamicforms.DynamicFormItem
import com.elrato.android.common.models.dynamicforms.LogEvents
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.forms.Form
import com.elrato.android.common.models.forms.FormLibrary
import com.elrato.android.common.models.forms.NonExeForm
import com.elrato.android.common.models.forms.OffloadDocuments
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.forms.WorkingFormLog
import com.elrato.android.common.models.masterdata.Aboveground
import com.elrato.android.common.models.masterdata.AccessItem
import com.elrato.android.common.models.masterdata.AccountableDept
import com.elrato.android.common.models.masterdata.ActivityCriticalEquipment
import com.elrato.android.common.models.masterdata.ActivityCriticality
import com.elrato.android.common.models.masterdata.ActivityIntrusive
import com.elrato.android.common.models.masterdata.ActivityPriority
import com.elrato.android.common.models.masterdata.ActivityRegulatory
import com.elrato.android.common.models.masterdata.ActivityStatus
import com.elrato.android.common.models.masterdata.AnomalyClass
import com.elrato.android.common.models.masterdata.AnomalyCode
import com.elrato.android.common.models.masterdata.AnomalyThreat
import com.elrato.android.common.models.masterdata.AssetClass
import com.elrato.android.common.models.masterdata.AssetComponent
import com.elrato.android.common.models.masterdata.AssetComponentsStatus
import com.elrato.android.common.models.masterdata.AssetType
import com.elrato.android.common.models.masterdata.CCMCpStation
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesAccess
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesAccessFittingType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesActivityPerson
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesAnodeType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesAssetLocation
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesChemicalType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCoating
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCorrosionOrientation
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCouponMaterialDensity
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCouponTypeArea
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCpType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamAssetConnected
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamIfShorted
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamInsulatingGasket
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamInsulatingWashersPerFace
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamInsulatingWashersType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamSurgeArrester
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamTieInType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesEquipmentType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesHolderPlug
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesInjectionMethod
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesInstalledDevice
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesInsulatingWashersPerFace
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesInsulatingWashersType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesInsulation
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesIsIfShorted
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesMonitoringMethod
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesOnline
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesOrientation
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesOtherIfInstalled
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesProbeTechnologyDataLogger
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesPumpType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesReferenceElectrode
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesScaffold
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSiteCpInstalled
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSiteRdxType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSiteReferenceElectrode
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSiteSetup
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSurfaceFinish
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSurgeArresterInstalled
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesTeeFitting
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesTieInType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesUpstreamAssetConnected
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesUpstreamIfShorted
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesUpstreamInsulatingGasket
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesUpstreamInsulatingWashersPerFace
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesUpstreamInsulatingWashersType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesUpstreamSurgeArrester
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesUpstreamTieInType
import com.elrato.android.common.models.masterdata.CPIsoFlangeRemedialActions
import com.elrato.android.common.models.masterdata.CPScope
import com.elrato.android.common.models.masterdata.CathodicProtection
import com.elrato.android.common.models.masterdata.ChemPrevReading
import com.elrato.android.common.models.masterdata.CivilSeverity
import com.elrato.android.common.models.masterdata.Coating
import com.elrato.android.common.models.masterdata.CorrosionAllowanceUnit
import com.elrato.android.common.models.masterdata.CouponTool
import com.elrato.android.common.models.masterdata.CpOneItemAssetShorted
import com.elrato.android.common.models.masterdata.CpPotentialAssetShorted
import com.elrato.android.common.models.masterdata.CpRemedialAction
import com.elrato.android.common.models.masterdata.CriticalEquipement
import com.elrato.android.common.models.masterdata.Criticality
import com.elrato.android.common.models.masterdata.Deadleg
import com.elrato.android.common.models.masterdata.DesignCode
import com.elrato.android.common.models.masterdata.Discipline
import com.elrato.android.common.models.masterdata.Droppedobject
import com.elrato.android.common.models.masterdata.DynamicLabels
import com.elrato.android.common.models.masterdata.EquipmentType
import com.elrato.android.common.models.masterdata.EquipmnetStatus
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.common.models.masterdata.FeatureClass
import com.elrato.android.common.models.masterdata.FeatureType
import com.elrato.android.common.models.masterdata.FeatureUnit
import com.elrato.android.common.models.masterdata.FeatureUnitsWk
import com.elrato.android.common.models.masterdata.FormStatus
import com.elrato.android.common.models.masterdata.Formula
import com.elrato.android.common.models.masterdata.GoldenRule
import com.elrato.android.common.models.masterdata.HourPerDay
import com.elrato.android.common.models.masterdata.Immediateaction
import com.elrato.android.common.models.masterdata.ImpactTest
import com.elrato.android.common.models.masterdata.InspectionTeam
import com.elrato.android.common.models.masterdata.InspectionTechnique
import com.elrato.android.common.models.masterdata.InspectionTechniqueStSe
import com.elrato.android.common.models.masterdata.Insulation
import com.elrato.android.common.models.masterdata.InsulationStatus
import com.elrato.android.common.models.masterdata.LeakOrigin
import com.elrato.android.common.models.masterdata.LeakPeriod
import com.elrato.android.common.models.masterdata.LeakSource
import com.elrato.android.common.models.masterdata.Lining
import com.elrato.android.common.models.masterdata.LopcCause
import com.elrato.android.common.models.masterdata.LopcOrientation
import com.elrato.android.common.models.masterdata.LopcType
import com.elrato.android.common.models.masterdata.NominalWallThicknessUnit
import com.elrato.android.common.models.masterdata.NormalCapacityUnit
import com.elrato.android.common.models.masterdata.OccupationalIllness
import com.elrato.android.common.models.masterdata.OperationalStatus
import com.elrato.android.common.models.masterdata.Orientation
import com.elrato.android.common.models.masterdata.OuterDiameterUnit
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.common.models.masterdata.PipingAboveGround
import com.elrato.android.common.models.masterdata.PipingOperationStatus
import com.elrato.android.common.models.masterdata.PressureUnit
import com.elrato.android.common.models.masterdata.PrimaryCause
import com.elrato.android.common.models.masterdata.ProcessSafetyevent
import com.elrato.android.common.models.masterdata.Pwht
import com.elrato.android.common.models.masterdata.Regulatory
import com.elrato.android.common.models.masterdata.RowRequirement
import com.elrato.android.common.models.masterdata.ServiceItem
import com.elrato.android.common.models.masterdata.SkidStatus
import com.elrato.android.common.models.masterdata.SourServiceCompliant
import com.elrato.android.common.models.masterdata.StatusIndicator
import com.elrato.android.common.models.masterdata.SteelSeverity
import com.elrato.android.common.models.masterdata.SubProject
import com.elrato.android.common.models.masterdata.SystemItem
import com.elrato.android.common.models.masterdata.SystemWithCCAssets
import com.elrato.android.common.models.masterdata.SystemsWithCCAssetsAndPiping
import com.elrato.android.common.models.masterdata.SystemsWithSeAssets
import com.elrato.android.common.models.masterdata.TemperatureUnit
import com.elrato.android.common.models.masterdata.Underground
import com.elrato.android.common.models.masterdata.UserItem
import com.elrato.android.common.models.masterdata.UserPermission
import com.elrato.android.common.models.masterdata.WellIntegrity
import com.elrato.android.common.models.masterdata.vehicleAccident
import com.elrato.android.common.models.taskmanagement.TaskHistory
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.database.dao.AssetCategoryDao
import com.elrato.android.database.dao.CoupopnToolDao
import com.elrato.android.database.dao.DashboardDao
import com.elrato.android.database.dao.DocumentDao
import com.elrato.android.database.dao.DocumentLogDao
import com.elrato.android.database.dao.FormDocumentLogDao
import com.elrato.android.database.dao.InspectionResultDocumentLogDao
import com.elrato.android.database.dao.LastSyncDateDao
import com.elrato.android.database.dao.NotificationConfigDao
import com.elrato.android.database.dao.PiplelinespecificationsDao
import com.elrato.android.database.dao.UserDao
import com.elrato.android.database.dao.WKCheckListItem
import com.elrato.android.database.dao.WKChecklist
import com.elrato.android.database.dao.WKEquipmentsDao
import com.elrato.android.database.dao.WatchKeepingDao
import com.elrato.android.database.dao.WatchKeepingFeaturesDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCLogDao
import com.elrato.android.database.dao.cyvatra.CyvaTraPipelineDao
import com.elrato.android.database.dao.cyvatra.CCMActivityDao
import com.elrato.android.database.dao.cyvatra.CCMAddColumnDao
import com.elrato.android.database.dao.cyvatra.CCMCpStationDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesAssetLocationDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesCoatingDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamAssetConnectedDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamIfShortedDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamInsulatingGasketDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamInsulatingWashersTypeDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamSurgeArresterDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamTieInTypeDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesInsulatingWashersPerFaceDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesInsulatingWashersTypeDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesIsIfShortedDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesOtherIfInstalledDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteCpInstalledDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteRdxTypeDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteReferenceElectrodeDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteSetupDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSurgeArresterInstalledDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesTieInTypeDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamAssetConnectedDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamIfShortedDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamInsulatingGasketDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamInsulatingWashersTypeDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamSurgeArresterDao
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamTieInTypeDao
import com.elrato.android.database.dao.cyvatra.CCMLocationDao
import com.elrato.android.database.dao.cyvatra.CpIsoFlangeRemedialActionDao
import com.elrato.android.database.dao.cyvatra.CpOneItemAssetShortedDao
import com.elrato.android.database.dao.cyvatra.CpPotentialAssetShortedDao
import com.elrato.android.database.dao.cyvatra.CpRemedialActionDao
import com.elrato.android.database.dao.cyvatra.CpScopeDao
import com.elrato.android.database.dao.cyvatra.GroupDao
import com.elrato.android.database.dao.cyvatra.LocationIdsObjectDao
import com.elrato.android.database.dao.allevo.AlleVoDao
import com.elrato.android.database.dao.forms.DynamicFormDao
import com.elrato.android.database.dao.forms.FormDocumentDao
import com.elrato.android.database.dao.forms.RalneRixDao
import com.elrato.android.database.dao.forms.InspectionResultDocumentDao
import com.elrato.android.database.dao.forms.NonExeFormDao
import com.elrato.android.database.dao.forms.OffloadDocumentsDao
import com.elrato.android.database.dao.forms.PipelineSubmittedInspectionDocumentDao
import com.elrato.android.database.dao.forms.WorkingFormDao
import com.elrato.android.database.dao.forms.WorkingFormLogDao
import com.elrato.android.database.dao.masterdata.AboveGroundDao
import com.elrato.android.database.dao.masterdata.AccessItemDao
import com.elrato.android.database.dao.masterdata.AccountTableDeptDao
import com.elrato.android.database.dao.masterdata.ActivityCriticalEquipmentDao
import com.elrato.android.database.dao.masterdata.ActivityCriticalityDao
import com.elrato.android.database.dao.masterdata.ActivityIntrusiveDao
import com.elrato.android.database.dao.masterdata.ActivityPriorityDao
import com.elrato.android.database.dao.masterdata.ActivityRegulatoryDao
import com.elrato.android.database.dao.masterdata.ActivityStatusDao
import com.elrato.android.database.dao.masterdata.AnomalyClassDao
import com.elrato.android.database.dao.masterdata.AnomalyCodeDao
import com.elrato.android.database.dao.masterdata.AnomalyThreatDao
import com.elrato.android.database.dao.masterdata.AssetClassDao
import com.elrato.android.database.dao.masterdata.AssetComponentDao
import com.elrato.android.database.dao.masterdata.AssetComponentStatusDao
import com.elrato.android.database.dao.masterdata.AssetTypeDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesAccessDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesAccessFittingTypeDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesActivityPersonDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesAnodeTypeDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesChemicalTypeDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCorrosionOrientationDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCouponMaterialDensityDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCouponTypeAreaDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCpTypeDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesEquipmentTypeDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesHolderPlugDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesInjectionMethodDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesInstalledDeviceDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesInsulationDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesMonitoringMethodDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesOnlineDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesOrientationDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesProbeTechnologyDataLoggerDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesPumpTypeDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesReferenceElectrodeDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesScaffoldDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesSurfaceFinishDao
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesTeeFittingDao
import com.elrato.android.database.dao.masterdata.CathodicProtectionDao
import com.elrato.android.database.dao.masterdata.ChemPrevReadingDao
import com.elrato.android.database.dao.masterdata.CivilSeverityDao
import com.elrato.android.database.dao.masterdata.CoatingDao
import com.elrato.android.database.dao.masterdata.CorrosionAllowanceUnitDao
import com.elrato.android.database.dao.masterdata.CriticalEquipementDao
import com.elrato.android.database.dao.masterdata.CriticalityDao
import com.elrato.android.database.dao.masterdata.DeadlegDao
import com.elrato.android.database.dao.masterdata.DesignCodeDao
import com.elrato.android.database.dao.masterdata.DisciplineDao
import com.elrato.android.database.dao.masterdata.DroppedObjectDao
import com.elrato.android.database.dao.masterdata.DynamicLabelsDao
import com.elrato.android.database.dao.masterdata.EquipmentTypesDao
import com.elrato.android.database.dao.masterdata.EquipmnetStatusDao
import com.elrato.android.database.dao.masterdata.FauilreModeDao
import com.elrato.android.database.dao.masterdata.FeatureClassDao
import com.elrato.android.database.dao.masterdata.FeatureTypeDao
import com.elrato.android.database.dao.masterdata.FeatureUnitDao
import com.elrato.android.database.dao.masterdata.FeatureUnitsWKDao
import com.elrato.android.database.dao.masterdata.FormStatusDao
import com.elrato.android.database.dao.masterdata.FormulaDao
import com.elrato.android.database.dao.masterdata.GoldenRulesDao
import com.elrato.android.database.dao.masterdata.HourPerDayDao
import com.elrato.android.database.dao.masterdata.ImmediateActionDao
import com.elrato.android.database.dao.masterdata.ImpactTestDao
import com.elrato.android.database.dao.masterdata.InspectionTeamDao
import com.elrato.android.database.dao.masterdata.InspectionTechniqueDao
import com.elrato.android.database.dao.masterdata.InspectionTechniqueSeStDao
import com.elrato.android.database.dao.masterdata.InsulationDao
import com.elrato.android.database.dao.masterdata.InsulationStatusDao
import com.elrato.android.database.dao.masterdata.LeakOrginDao
import com.elrato.android.database.dao.masterdata.LeakPeriodDao
import com.elrato.android.database.dao.masterdata.LeakSourceDao
import com.elrato.android.database.dao.masterdata.LiningDao
import com.elrato.android.database.dao.masterdata.LobcCauseDao
import com.elrato.android.database.dao.masterdata.LopcOrintationDao
import com.elrato.android.database.dao.masterdata.LopcTypeDao
import com.elrato.android.database.dao.masterdata.NominalWallThicknessUnitDao
import com.elrato.android.database.dao.masterdata.NormalCapacityUnitDao
import com.elrato.android.database.dao.masterdata.OccupationalIllnessDao
import com.elrato.android.database.dao.masterdata.OperationalStatusDao
import com.elrato.android.database.dao.masterdata.OrientationDao
import com.elrato.android.database.dao.masterdata.OuterDiameterUnitDao
import com.elrato.android.database.dao.masterdata.PipelineCodesDao
import com.elrato.android.database.dao.masterdata.PipelineTypeDao
import com.elrato.android.database.dao.masterdata.PipingAboveGroundDao
import com.elrato.android.database.dao.masterdata.PipingOperationStatusDao
import com.elrato.android.database.dao.masterdata.PressureUnitDao
import com.elrato.android.database.dao.masterdata.PrimaryCauseDao
import com.elrato.android.database.dao.masterdata.ProcessSafteyEventDao
import com.elrato.android.database.dao.masterdata.PwhtDao
import com.elrato.android.database.dao.masterdata.RegulatoryDao
import com.elrato.android.database.dao.masterdata.RowRequirementDao
import com.elrato.android.database.dao.masterdata.ServiceItemDao
import com.elrato.android.database.dao.masterdata.SkidStatusDao
import com.elrato.android.database.dao.masterdata.SourServiceCompliantDao
import com.elrato.android.database.dao.masterdata.StatusIndicatorDao
import com.elrato.android.database.dao.masterdata.SteelSeverityDao
import com.elrato.android.database.dao.masterdata.SubProjectDao
import com.elrato.android.database.dao.masterdata.SystemItemDao
import com.elrato.android.database.dao.masterdata.SystemsWithCCAssetsAndPipingDao
import com.elrato.android.database.dao.masterdata.SystemsWithCCAssetsDao
import com.elrato.android.database.dao.masterdata.SystemsWithSeAssetsDao
import com.elrato.android.database.dao.masterdata.TemperatureUnitDao
import com.elrato.android.database.dao.masterdata.UnderGroundDao
import com.elrato.android.database.dao.masterdata.UserItemDao
import com.elrato.android.database.dao.masterdata.UserPermissionDao
import com.elrato.android.database.dao.masterdata.VechicleAccidentDao
import com.elrato.android.database.dao.masterdata.WellIntegrityDao
import com.elrato.android.database.dao.taskmanagement.TaskDao
import com.elrato.android.database.dao.taskmanagement.TaskHistoryDao
import com.elrato.android.database.dao.userevent.LogEventDao
import com.elrato.android.database.utils.Converters
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.FormDocumentLog
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocumentLog
import com.elrato.android.dynamicforms.forms.models.Pipeline_Submitted_Document

/**
 * The entity list is the schema. On a fresh install Room creates one table per class listed here.
 * On every open it compares a hash of the whole schema with the hash stored in the file, so
 * changing an entity or its columns while version stays at 81 makes existing installs fail to
 * open. Raising version to 82 makes Room look for a migration path from the installed number. A
 * device on 80 needs 80→81 and 81→82, or a direct 80→82, unless the builder allows destructive
 * fallback. A migration that leaves a table unlike its entity also fails Room's check.
 */
@Database(
    entities = [
        AssetCategory::class,
        DashboardBean::class,
        User::class,
        CyvaTraCC::class, CyvaTraCCPiping::class,
        CyvaTraCCFeatures::class, CyvaTraSE::class,
        CyvaTraSEFeatures::class, CyvaTraMisc::class,
        CyvaTraCCMChemical::class, CyvaTraCCMCoupon::class,
        CyvaTraCCMSampling::class, CyvaTraCCMCathodic::class,
        CyvaTraCCMProduction::class, CyvaTraPipeline::class,
        /*Asset Register Log*/
        CyvaTraCCLog::class, CyvaTraCCPipingLog::class,
        CyvaTraCCFeaturesLog::class, CyvaTraSELog::class,
        CyvaTraSEFeaturesLog::class, CyvaTraMiscLog::class,
        CyvaTraCCMChemicalLog::class, CyvaTraCCMCouponLog::class,
        CyvaTraCCMSamplingLog::class, CyvaTraCCMCathodicLog::class,
        CyvaTraCCMProductionLog::class,
        /*Asset Register Master Data*/
        AssetClass::class, AssetType::class, Discipline::class, FeatureClass::class,
        FeatureType::class, ServiceItem::class, SubProject::class, SystemItem::class,
        UserItem::class, Aboveground::class, CorrosionAllowanceUnit::class, CriticalEquipement::class,
        Criticality::class, ImpactTest::class, Insulation::class, NormalCapacityUnit::class,
        Orientation::class, PressureUnit::class, Pwht::class, SourServiceCompliant::class,
        TemperatureUnit::class, Underground::class, OperationalStatus::class, Regulatory::class,
        AccessItem::class, Coating::class, DesignCode::class, Formula::class,
        PipingAboveGround::class, PipingOperationStatus::class, InsulationStatus::class,
        StatusIndicator::class, ActivityCriticalEquipment::class, ActivityCriticality::class,
        ActivityIntrusive::class, ActivityPriority::class, ActivityRegulatory::class,
        UserPermission::class, InspectionTechnique::class, InspectionTechniqueStSe::class, InspectionTeam::class,
        HourPerDay::class, OuterDiameterUnit::class, Deadleg::class, FeatureUnit::class,
        FeatureUnitsWk::class, CathodicProtection::class, Lining::class, NominalWallThicknessUnit::class,
        CCMDatabasePropertiesOrientation::class, CCMDatabasePropertiesActivityPerson::class,
        CCMDatabasePropertiesInjectionMethod::class, CCMDatabasePropertiesChemicalType::class,
        CCMDatabasePropertiesPumpType::class, CCMDatabasePropertiesAccess::class,
        CCMDatabasePropertiesAccessFittingType::class, CCMDatabasePropertiesAnodeType::class,
        CCMDatabasePropertiesCorrosionOrientation::class, CCMDatabasePropertiesCouponMaterialDensity::class,
        CCMDatabasePropertiesCouponTypeArea::class, CCMDatabasePropertiesCpType::class,
        CCMDatabasePropertiesEquipmentType::class, CCMDatabasePropertiesHolderPlug::class,
        CCMDatabasePropertiesInstalledDevice::class, CCMDatabasePropertiesInsulation::class,
        CCMDatabasePropertiesMonitoringMethod::class, CCMDatabasePropertiesOnline::class,
        CCMDatabasePropertiesProbeTechnologyDataLogger::class, CCMDatabasePropertiesReferenceElectrode::class,
        CCMDatabasePropertiesScaffold::class, CCMDatabasePropertiesSurfaceFinish::class,
        CCMDatabasePropertiesTeeFitting::class, CCMDatabasePropertiesAssetLocation::class,
        CCMDatabasePropertiesCoating::class, CCMDatabasePropertiesDownstreamAssetConnected::class,
        CCMDatabasePropertiesDownstreamSurgeArrester::class, CCMDatabasePropertiesDownstreamInsulatingGasket::class,
        CCMDatabasePropertiesDownstreamTieInType::class, CCMDatabasePropertiesDownstreamInsulatingWashersType::class,
        CCMDatabasePropertiesDownstreamInsulatingWashersPerFace::class, CCMDatabasePropertiesDownstreamIfShorted::class,
        CCMDatabasePropertiesUpstreamAssetConnected::class, CCMDatabasePropertiesUpstreamSurgeArrester::class,
        CCMDatabasePropertiesUpstreamInsulatingGasket::class, CCMDatabasePropertiesUpstreamTieInType::class,
        CCMDatabasePropertiesUpstreamInsulatingWashersType::class, CCMDatabasePropertiesUpstreamInsulatingWashersPerFace::class,
        CCMDatabasePropertiesUpstreamIfShorted::class, CCMDatabasePropertiesOtherIfInstalled::class,
        CCMDatabasePropertiesSurgeArresterInstalled::class,
        CCMDatabasePropertiesTieInType::class, CCMDatabasePropertiesInsulatingWashersType::class,
        CCMDatabasePropertiesInsulatingWashersPerFace::class, CCMDatabasePropertiesIsIfShorted::class,
        CCMDatabasePropertiesSiteSetup::class, CCMDatabasePropertiesSiteRdxType::class,
        CCMDatabasePropertiesSiteCpInstalled::class, CCMDatabasePropertiesSiteReferenceElectrode::class,
        CpRemedialAction::class, CPIsoFlangeRemedialActions::class,
        CpPotentialAssetShorted::class, CpOneItemAssetShorted::class,
        CPScope::class, CCMCpStation::class, LastSyncDate::class, AlleVo::class,
        CCMLocation::class, CCMActivity::class, LocationIdsObject::class, CCMAddColumn::class,
        GroupItem::class, Document::class, DocumentLog::class, TaskItem::class, TaskHistory::class,
        FormLibrary::class, Form::class, DynamicFormItem::class, WorkingForm::class, NonExeForm::class,
        RowRequirement::class, AssetComponent::class, FormStatus::class, AssetComponentsStatus::class,
        AnomalyCode::class, FormDocument::class, InspectionResultDocument::class, CivilSeverity::class,
        SteelSeverity::class, AnomalyThreat::class, AnomalyClass::class, FormDocumentLog::class,
        InspectionResultDocumentLog::class, WorkingFormLog::class, NotificationConfigItem::class, ChemPrevReading::class,
        OffloadDocuments::class, SystemsWithCCAssetsAndPiping::class, Pipeline_Code::class, PipelineType::class,
        SystemsWithSeAssets::class, SystemWithCCAssets::class, ActivityStatus::class, WKRoute::class,
        WkEquipments::class, WKFeatures::class, FauilreMode::class, PipelineSpecifications::class,
        AccountableDept::class, Droppedobject::class, Immediateaction::class, LeakOrigin::class, LeakPeriod::class,
        LeakSource::class, LopcCause::class, LopcType::class, OccupationalIllness::class, PrimaryCause::class, WellIntegrity::class,
        GoldenRule::class, vehicleAccident::class, ProcessSafetyevent::class, LopcOrientation::class, CheckListItem::class,
        Checklist::class, EquipmnetStatus::class,CouponTool::class,Pipeline_Submitted_Document::class, EquipmentType::class,
        LogEvents::class, DynamicLabels::class, SkidStatus::class
    ],
    version = 81
)
/**
 * Registering Converters on the database makes its conversions available to every listed entity
 * field and to every DAO method's parameters and results. If a field's type is one Room cannot
 * store natively and no converter covers it, the build stops. So a new entity with such a field
 * needs both conversion directions added to Converters. The class is abstract and extends
 * RoomDatabase because Room implements only the abstract parts. Instances come from
 * Room.databaseBuilder, or in tests from Room.inMemoryDatabaseBuilder, which builds the current
 * schema from scratch without running migrations.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    // Room's generated subclass implements each accessor. For one database instance it creates the
    // DAO on the first call and returns that same object afterward, so callers may call an
    // accessor again instead of keeping the DAO around.
    abstract fun assetCategoryDao(): AssetCategoryDao
    // DashboardBean is imported from a package outside the app's model packages. Room only needs
    // it annotated as an entity and visible when this module compiles. Where a listed class lives
    // has no effect on the table Room builds from it.
    abstract fun dashboardDao(): DashboardDao
    // Getting a DAO does not open the file. Room opens it, creating tables or running migrations,
    // lazily on the first query through any DAO. That means a migration failure surfaces at that
    // first query and not at this call.
    abstract fun userDao(): UserDao
    // Queries that block the calling thread are refused on the Android main thread with an
    // exception, unless the builder that creates this database enables main-thread queries.
    // Fetching the DAO itself is fine on any thread.
    abstract fun cyvaTraCCDao(): CyvaTraCCDao
    // Adding, renaming or removing an accessor changes no table, so it needs no version change.
    // The schema hash Room checks is built from entities only, not from DAOs.
    abstract fun cyvaTraPipelineDao(): CyvaTraPipelineDao
    // Log entities such as CyvaTraCCLog are listed as their own classes, so each one is a separate
    // table. Room copies nothing between a log table and the table it sits beside, so a log row
    // exists only if code writes it explicitly.
    abstract fun cyvaTraCCLogDao(): CyvaTraCCLogDao
    // The order of accessor methods means nothing to Room. The block comments inside the entity
    // list only group names for readers and have no effect on the generated schema.
    abstract fun assetClassDao(): AssetClassDao
    // Room checks each DAO's SQL against the tables of this database at build time. A query naming
    // a table whose entity is not in the list above fails the build, so a new table must be listed
    // before any DAO can query it.
    abstract fun assetTypeDao(): AssetTypeDao
    // When a DAO method returns LiveData or Flow, Room re-runs it after any write through this
    // same database instance touches one of its tables. Writes from another process are not seen
    // unless the builder enables multi-instance invalidation.
    abstract fun disciplineDao(): DisciplineDao
    // Room only accepts accessors that take no parameters. An abstract method here with arguments,
    // or one returning a non-DAO type, stops code generation.
    abstract fun featureClassDao(): FeatureClassDao
    // The database-level converters also apply to DAO query arguments. So a bound parameter of a
    // converted type is turned into its stored form before SQLite compares it with column values.
    abstract fun featureTypeDao(): FeatureTypeDao
    // RoomDatabase.clearAllTables empties every table listed above at once, master data included,
    // while keeping the schema and version. Anything that must survive a reset has to be rewritten
    // afterward.
    abstract fun serviceItemDao(): ServiceItemDao
    // DAOs obtained from an instance stay bound to it. After close() is called on that instance,
    // their queries no longer run against it, so callers should fetch DAOs from whichever instance
    // is currently open.
    abstract fun subProjectDao(): SubProjectDao
    abstract fun systemItemDao(): SystemItemDao
    abstract fun userItemDao(): UserItemDao
    // Master-data tables like this one are ordinary entity tables. Their rows persist across
    // restarts and go away only through DAO deletes, clearAllTables or a destructive migration.
    abstract fun aboveGroundDao(): AboveGroundDao
    abstract fun corrosionAllowanceUnitDao(): CorrosionAllowanceUnitDao
    abstract fun criticalEquipementDao(): CriticalEquipementDao
    abstract fun criticalityDao(): CriticalityDao
    abstract fun impactTestDao(): ImpactTestDao
    // Two DAOs may query the same table. Room tracks changes per table, not per DAO, so a write
    // through one DAO also refreshes observable queries declared in the other.
    abstract fun insulationDao(): InsulationDao
    abstract fun normalCapacityUnitDao(): NormalCapacityUnitDao
    abstract fun orientationDao(): OrientationDao
    abstract fun pressureUnitDao(): PressureUnitDao
    abstract fun pwhtDao(): PwhtDao
    abstract fun sourServiceCompliantDao(): SourServiceCompliantDao
    abstract fun temperatureUnitDao(): TemperatureUnitDao
    // Insert conflict handling is set on each DAO method, not here. With the default
    // OnConflictStrategy.ABORT, inserting a row whose primary key already exists throws and leaves
    // the table unchanged.
    abstract fun underGroundDao(): UnderGroundDao
    abstract fun operationalStatusDao(): OperationalStatusDao
    abstract fun regulatoryDao(): RegulatoryDao
    abstract fun accessItemDao(): AccessItemDao
    abstract fun coatingDao(): CoatingDao
    abstract fun designCodeDao(): DesignCodeDao
    // Suspend DAO methods are run by Room on its own executors. Blocking DAO methods run on the
    // caller's thread, which is why the main-thread check applies only to them.
    abstract fun formulaDao(): FormulaDao
    abstract fun pipingAboveGroundDao(): PipingAboveGroundDao
    // Callers must use this exact method name. Room ignores accessor names when building the
    // schema, so a rename touches only call sites.
    abstract fun pipingOperationStatusDap(): PipingOperationStatusDao
    abstract fun insulationStatusDao(): InsulationStatusDao
    abstract fun statusIndicatorDao(): StatusIndicatorDao
    // A DAO query that returns a single nullable entity gives null when no row matches. A List
    // return gives an empty list instead, so callers must handle whichever the DAO signature
    // declares.
    abstract fun activityCriticalEquipmentDao(): ActivityCriticalEquipmentDao
    abstract fun activityCriticalityDao(): ActivityCriticalityDao
    abstract fun activityIntrusiveDao(): ActivityIntrusiveDao
    abstract fun activityPriorityDao(): ActivityPriorityDao
    abstract fun activityRegulatoryDao(): ActivityRegulatoryDao
    // Room builds a DAO's SQL from its annotations when the project compiles. A typo in a column
    // name therefore fails the build instead of failing at run time, as long as the query is a
    // checked @Query and not a raw one.
    abstract fun userPermissionDao(): UserPermissionDao
    abstract fun inspectionTechniqueDao(): InspectionTechniqueDao
    abstract fun inspectionTechniqueSeStDao(): InspectionTechniqueSeStDao
    abstract fun inspectionTeamDao(): InspectionTeamDao
    abstract fun hourPerDayDao(): HourPerDayDao
    // Room links no accessor to an entity by position. A DAO reaches tables only through the SQL
    // and entity types used in its own methods, which is why AssetComponent can sit far from this
    // accessor in the list.
    abstract fun assetComponentDao(): AssetComponentDao
    abstract fun anomalyCodeDao(): AnomalyCodeDao
    abstract fun assetComponentStatusDao(): AssetComponentStatusDao
    abstract fun outerDiameterUnitDao(): OuterDiameterUnitDao
    abstract fun deadlegDao(): DeadlegDao
    // FeatureUnit and FeatureUnitsWk are separate entries in the entity list, so they are separate
    // tables. A row written to one never appears in the other.
    abstract fun featureUnitDao(): FeatureUnitDao
    abstract fun featureUnitsWKDao(): FeatureUnitsWKDao
    abstract fun cathodicProtectionDao(): CathodicProtectionDao
    abstract fun liningDao(): LiningDao
    abstract fun nominalWallThicknessUnitDao(): NominalWallThicknessUnitDao
    // The imports show that these CCMDatabaseProperties DAOs come from the masterdata DAO package,
    // while the ccmDBP ones below come from the cyvatra DAO package. Moving a DAO class only means
    // changing its import here.
    abstract fun ccmDatabasePropertiesOrientationDao(): CCMDatabasePropertiesOrientationDao
    abstract fun ccmDatabasePropertiesActivityPersonDao(): CCMDatabasePropertiesActivityPersonDao
    abstract fun ccmDatabasePropertiesInjectionMethodDao(): CCMDatabasePropertiesInjectionMethodDao
    abstract fun ccmDatabasePropertiesChemicalTypeDao(): CCMDatabasePropertiesChemicalTypeDao
    abstract fun ccmDatabasePropertiesPumpTypeDao(): CCMDatabasePropertiesPumpTypeDao
    // Each CCMDatabaseProperties class is its own listed entity and table. Adding another one
    // needs a new entry in the list, a version change with a migration, and optionally an accessor
    // here.
    abstract fun ccmDatabasePropertiesAccessDao(): CCMDatabasePropertiesAccessDao
    abstract fun ccmDatabasePropertiesAccessFittingTypeDao(): CCMDatabasePropertiesAccessFittingTypeDao
    abstract fun ccmDatabasePropertiesAnodeTypeDao(): CCMDatabasePropertiesAnodeTypeDao
    abstract fun ccmDatabasePropertiesCorrosionOrientationDao(): CCMDatabasePropertiesCorrosionOrientationDao
    abstract fun ccmDatabasePropertiesCouponMaterialDensityDao(): CCMDatabasePropertiesCouponMaterialDensityDao
    abstract fun ccmDatabasePropertiesCouponTypeAreaDao(): CCMDatabasePropertiesCouponTypeAreaDao
    // Reading several of these property tables for one screen as separate DAO calls gives no
    // consistent snapshot across them. Running the reads inside one database transaction does.
    abstract fun ccmDatabasePropertiesCpTypeDao(): CCMDatabasePropertiesCpTypeDao
    abstract fun ccmDatabasePropertiesEquipmentTypeDao(): CCMDatabasePropertiesEquipmentTypeDao
    abstract fun ccmDatabasePropertiesHolderPlugDao(): CCMDatabasePropertiesHolderPlugDao
    abstract fun ccmDatabasePropertiesInstalledDeviceDao(): CCMDatabasePropertiesInstalledDeviceDao
    abstract fun ccmDatabasePropertiesInsulationDao(): CCMDatabasePropertiesInsulationDao
    abstract fun ccmDatabasePropertiesMonitoringMethodDao(): CCMDatabasePropertiesMonitoringMethodDao
    abstract fun ccmDatabasePropertiesOnlineDao(): CCMDatabasePropertiesOnlineDao
    abstract fun ccmDatabasePropertiesProbeTechnologyDataLoggerDao(): CCMDatabasePropertiesProbeTechnologyDataLoggerDao
    abstract fun ccmDatabasePropertiesReferenceElectrodeDao(): CCMDatabasePropertiesReferenceElectrodeDao
    // Accessors only hand out DAOs. Bulk loading of master data, such as replacing a table's rows
    // after a download, is done by the DAO methods and should run inside one transaction so a
    // failure leaves the old rows in place.
    abstract fun ccmDatabasePropertiesScaffoldDao(): CCMDatabasePropertiesScaffoldDao
    abstract fun ccmDatabasePropertiesSurfaceFinishDao(): CCMDatabasePropertiesSurfaceFinishDao
    abstract fun ccmDatabasePropertiesTeeFittingDao(): CCMDatabasePropertiesTeeFittingDao
    // From here the accessor names use the ccmDBP prefix instead of ccmDatabaseProperties. Callers
    // must use the short form exactly as written.
    abstract fun ccmDBPAssetLocationDao(): CCMDatabasePropertiesAssetLocationDao
    abstract fun ccmDBPCoatingDao(): CCMDatabasePropertiesCoatingDao
    // The downstream classes form one set of listed entities, each with its own table. The
    // upstream set further down mirrors these names but is stored separately.
    abstract fun ccmDBPDownstreamAssetConnectedDao(): CCMDatabasePropertiesDownstreamAssetConnectedDao
    abstract fun ccmDBPDownstreamIfShortedDao(): CCMDatabasePropertiesDownstreamIfShortedDao
    abstract fun ccmDBPDownstreamInsulatingGasketDao(): CCMDatabasePropertiesDownstreamInsulatingGasketDao
    abstract fun ccmDBPDownstreamInsulatingWashersPerFaceDao(): CCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao
    abstract fun ccmDBPDownstreamInsulatingWashersTypeDao(): CCMDatabasePropertiesDownstreamInsulatingWashersTypeDao
    abstract fun ccmDBPDownstreamSurgeArresterDao(): CCMDatabasePropertiesDownstreamSurgeArresterDao
    abstract fun ccmDBPDownstreamTieInTypeDao(): CCMDatabasePropertiesDownstreamTieInTypeDao
    // The upstream entities are distinct classes from their downstream counterparts, so each pair
    // lives in two tables. Values saved through one accessor of a pair are never visible through
    // the other.
    abstract fun ccmDBPUpstreamAssetConnectedDao(): CCMDatabasePropertiesUpstreamAssetConnectedDao
    abstract fun ccmDBPUpstreamIfShortedDao(): CCMDatabasePropertiesUpstreamIfShortedDao
    abstract fun ccmDBPUpstreamInsulatingGasketDao(): CCMDatabasePropertiesUpstreamInsulatingGasketDao
    abstract fun ccmDBPUpstreamInsulatingWashersPerFaceDao(): CCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao
    abstract fun ccmDBPUpstreamInsulatingWashersTypeDao(): CCMDatabasePropertiesUpstreamInsulatingWashersTypeDao
    abstract fun ccmDBPUpstreamSurgeArresterDao(): CCMDatabasePropertiesUpstreamSurgeArresterDao
    abstract fun ccmDBPUpstreamTieInTypeDao(): CCMDatabasePropertiesUpstreamTieInTypeDao
    // OtherIfInstalled and SurgeArresterInstalled are listed on their own, beside the upstream and
    // downstream sets, and each gets its own table.
    abstract fun ccmDBPOtherIfInstalledDao(): CCMDatabasePropertiesOtherIfInstalledDao
    abstract fun ccmDBPSurgeArresterInstalledDao(): CCMDatabasePropertiesSurgeArresterInstalledDao
    // TieInType, InsulatingWashersType, InsulatingWashersPerFace and IsIfShorted without a
    // direction prefix are a third set of entities beside the upstream and downstream ones, so
    // they are separate tables again.
    abstract fun ccmDBPTieInTypeDao(): CCMDatabasePropertiesTieInTypeDao
    abstract fun ccmDBPInsulatingWashersTypeDao(): CCMDatabasePropertiesInsulatingWashersTypeDao
    abstract fun ccmDBPInsulatingWashersPerFaceDao(): CCMDatabasePropertiesInsulatingWashersPerFaceDao
    abstract fun ccmDBPIsIfShortedDao(): CCMDatabasePropertiesIsIfShortedDao
    // The site-related entities are also separate listed classes. Their accessors return to the
    // long ccmDatabaseProperties prefix, so callers must use the exact name of each accessor.
    abstract fun ccmDatabasePropertiesSiteSetupDao(): CCMDatabasePropertiesSiteSetupDao
    abstract fun ccmDatabasePropertiesSiteRdxTypeDao(): CCMDatabasePropertiesSiteRdxTypeDao
    abstract fun ccmDatabasePropertiesSiteCpInstalledDao(): CCMDatabasePropertiesSiteCpInstalledDao
    abstract fun ccmDatabasePropertiesSiteReferenceElectrodeDao(): CCMDatabasePropertiesSiteReferenceElectrodeDao
    // The Cp accessors return DAOs imported from the cyvatra DAO package, even though their entity
    // classes are imported from the masterdata model package. Room places no rule on where either
    // lives.
    abstract fun cpRemedialActionDao(): CpRemedialActionDao
    abstract fun cpIsoFLangeRemedialActionsDao(): CpIsoFlangeRemedialActionDao
    abstract fun cpPotentialAssetShortedDao(): CpPotentialAssetShortedDao
    abstract fun cpOneItemAssetShortedDao(): CpOneItemAssetShortedDao
    abstract fun cpScopeDao(): CpScopeDao
    // CCMCpStation is imported as a masterdata model while its DAO comes from the cyvatra DAO
    // package. Room needs both visible at compile time and nothing more.
    abstract fun ccmCpStationDao(): CCMCpStationDao
    abstract fun lastSyncDateDao(): LastSyncDateDao
    // AlleVo has its own model and DAO packages. Adding further packages of entities or DAOs works
    // the same way: list the entity above and declare an accessor here.
    abstract fun alleVoDao(): AlleVoDao
    abstract fun ccmLocationDao(): CCMLocationDao
    abstract fun ccmActivityDao(): CCMActivityDao
    abstract fun locationIdsObjectDao(): LocationIdsObjectDao
    abstract fun ccmAddColumnDao(): CCMAddColumnDao
    // GroupItem is the listed entity in the cyvatra model package, and GroupDao is the type this
    // accessor returns. Room pairs them only through the DAO's own queries.
    abstract fun groupDao(): GroupDao
    // Document and DocumentLog are two listed entities with separate accessors. Keeping a document
    // and its log row consistent needs both writes in one transaction.
    abstract fun documentDao(): DocumentDao
    abstract fun documentLogDao(): DocumentLogDao
    // A @Transaction method inside one DAO can only group that DAO's work. Writing through this
    // DAO and the task history DAO together needs this database's runInTransaction, or
    // withTransaction from room-ktx for suspend code, so both commit or roll back as one.
    abstract fun taskDao(): TaskDao
    abstract fun taskHistoryDao(): TaskHistoryDao
    abstract fun ralneRixDao(): RalneRixDao
    // DynamicFormItem, FormLibrary, Form, WorkingForm and NonExeForm are each listed as entities.
    // Any DAO here may query several of them, since Room scopes queries to the database and not to
    // one table.
    abstract fun dynamicFormDao(): DynamicFormDao
    abstract fun workingFormDao(): WorkingFormDao
    abstract fun nonExeFormDao(): NonExeFormDao
    abstract fun rowRequirementDao(): RowRequirementDao
    abstract fun formStatusDao(): FormStatusDao
    // FormDocument and its log and inspection-result counterparts are imported from the
    // dynamicforms models package, not the common models. Room only needs them annotated and on
    // this module's compile classpath.
    abstract fun formDocumentDao(): FormDocumentDao
    abstract fun inspectionResultDocumentDao(): InspectionResultDocumentDao
    abstract fun civilSeverityDao(): CivilSeverityDao
    abstract fun steelSeverityDao(): SteelSeverityDao
    abstract fun anomalyThreatDao(): AnomalyThreatDao
    abstract fun anomalyClassDao(): AnomalyClassDao
    // This DAO type is imported from the base DAO package, while the form-document DAO above comes
    // from the forms DAO package. The import line is the only thing tying each type to this class.
    abstract fun formDocumentLogDao(): FormDocumentLogDao
    abstract fun inspectionResultDocumentLogDao(): InspectionResultDocumentLogDao
    abstract fun workingFormLogDao(): WorkingFormLogDao
    abstract fun notificationConfigDao(): NotificationConfigDao
    abstract fun chemPrevReadingDao(): ChemPrevReadingDao
    // OffloadDocuments is a listed entity like the others. Its rows stay in the file until a DAO
    // deletes them or the tables are cleared or dropped.
    abstract fun offloadDocumentsDao(): OffloadDocumentsDao
    // Room does not require accessor names to end in Dao. The return type alone tells the
    // processor that this method hands out a DAO.
    abstract fun systemsWithCCAssetsAndPiping(): SystemsWithCCAssetsAndPipingDao
    // Pipeline_Code is a valid Kotlin class name despite the underscore, and Room uses it as
    // given. Any table name it derives from it depends on that class's own annotation.
    abstract fun pipeline_CodeDao(): PipelineCodesDao
    abstract fun pipelineTypeDao(): PipelineTypeDao
    abstract fun systemsWithSeAssetsDao(): SystemsWithSeAssetsDao
    abstract fun systemsWithCCAssets(): SystemsWithCCAssetsDao
    abstract fun activityStatusDao(): ActivityStatusDao
    // These watch-keeping accessors return DAO types from the base DAO package. Their entities
    // WKRoute, WkEquipments and WKFeatures are imported from the common models package.
    abstract fun wKEquipmentsDao(): WKEquipmentsDao
    abstract fun watchKeepingDao(): WatchKeepingDao
    abstract fun watchKeepingFeaturesDao(): WatchKeepingFeaturesDao
    abstract fun fauilreModeDao(): FauilreModeDao
    // PipelineSpecifications is imported from the cyvatra model package. The DAO returned here is
    // imported from the base DAO package, and callers use the accessor name exactly as written.
    abstract fun piplelinespecificationsDao(): PiplelinespecificationsDao
    // The accessor name and its return type's name differ. Callers reach this DAO by the method
    // name, while code that imports the DAO class uses the type name.
    abstract fun accountableDeptDao(): AccountTableDeptDao
    abstract fun droppedobjectDao(): DroppedObjectDao
    abstract fun immediateActionDao(): ImmediateActionDao
    // As with the accessor above, the method name and the DAO type name differ, and each must be
    // written exactly where it is used.
    abstract fun leakOriginDao(): LeakOrginDao
    abstract fun leakPeriodDao(): LeakPeriodDao
    abstract fun leakSourceDao(): LeakSourceDao
    abstract fun lopcTypeDao(): LopcTypeDao
    abstract fun occupationalIllnessDao(): OccupationalIllnessDao
    abstract fun primaryCauseDao(): PrimaryCauseDao
    // Kotlin allows a function to share its name with the type it returns. LobcCauseDao() is a
    // call to this accessor, while LobcCauseDao in a type position names the DAO class.
    abstract fun LobcCauseDao(): LobcCauseDao
    abstract fun wellIntegrityDao(): WellIntegrityDao
    abstract fun goldenRulesDao(): GoldenRulesDao
    abstract fun vechicleAccidentDao(): VechicleAccidentDao
    // Same pattern as LobcCauseDao: the accessor is named exactly like its return type, so a call
    // needs the parentheses to mean the method.
    abstract fun ProcessSafteyEventDao(): ProcessSafteyEventDao
    abstract fun lopcOrintationDao(): LopcOrintationDao
    // WKCheckListItem here is a DAO type from the DAO package, not the CheckListItem model listed
    // as an entity. Room requires the returned type to carry @Dao, so returning the model class
    // would fail the build.
    abstract fun watchKeepingWKCheckListItemDao(): WKCheckListItem
    // WKChecklist is likewise a DAO type from the DAO package, distinct from the Checklist entity
    // model imported from common models.
    abstract fun watchKeepingWKChecklistDao(): WKChecklist
    abstract fun equipmnetStatusDao(): EquipmnetStatusDao

    // CouponTool is listed as an entity, and this accessor returns a DAO type from the base DAO
    // package. The blank line above has no meaning to Room.
    abstract fun coupopnToolDao(): CoupopnToolDao
    // Pipeline_Submitted_Document is imported from the dynamicforms models package, and its DAO
    // from the forms DAO package. Both must stay in step with their imports here.
    abstract fun pipelineSubmittedInspectionDocumentDao(): PipelineSubmittedInspectionDocumentDao
    abstract fun equipmentTypesDao(): EquipmentTypesDao
    // This accessor returns a DAO from the userevent DAO package. Its name lacks the Dao suffix,
    // and callers use it exactly as written.
    abstract fun logEvent(): LogEventDao
    abstract fun dynamicLabelsDoa(): DynamicLabelsDao
    // New accessors can be added anywhere in this class. Room's processor picks them up at the
    // next build with no other registration, but any new table they query must also be added to
    // the entity list with a version change and a migration.
    abstract fun skidStatusDoa(): SkidStatusDao
}
