package com.elrato.android.sync.services

import android.app.Service
import com.elrato.android.common.models.masterdata.CPIsoFlangeRemedialActions
import com.elrato.android.common.models.masterdata.CpRemedialAction
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.common.models.masterdata.HourPerDay
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.database.AppDatabase

/**
 * Service that writes the master data from a sync into the local AppDatabase, one DAO per table.
 */
class SyncService : Service() {

    /**
     * When this is null, every ?. DAO call below does nothing, but the !! reads in
     * handleMasterData throw. It must be set before master data is handled.
     */
    private var appDatabase: AppDatabase? = null

    /**
     * Only ever set to true in the shown code. Nothing here resets it, so once set it stays set
     * for later calls.
     */
    private var supProjectChanged = false

    // Stores the given master data in the local database.
    private fun handleMasterData(data: MasterData?, service: SyncService) {
        // A null payload writes nothing and leaves every table as it was.
        data?.let {
            // first check equality
            if (isEqual(
                    this@SyncService.appDatabase?.subProjectDao()?.getSubProjects()!!,
                    it.subProjects
                )
            ) {
                this@SyncService.appDatabase?.subProjectDao()?.getSubProjects()
                    ?.forEach { inner ->
                        this@SyncService.appDatabase?.subProjectDao()?.delete(inner)
                        this@SyncService.supProjectChanged = true
                    }
            }


            // Every stored sub-project is deleted before the new list is inserted, so the table
            // holds only it.subProjects afterwards. The delete has to run before insertList, or
            // the old rows would stay next to the new ones.
            this@SyncService.appDatabase?.subProjectDao()?.getSubProjects()?.forEach { inner ->
                this@SyncService.appDatabase?.subProjectDao()?.delete(inner)
            }
            this@SyncService.appDatabase?.subProjectDao()?.insertList(it.subProjects)

            if (this@SyncService.supProjectChanged) {
                // This runs after the new sub-projects are stored, so the cleanup sees the new set
                // in the database.
                delteRelatedSutffToOldProjectIDs(this@SyncService.appDatabase!!)
            }

            // When lopc is present, every one of its lists must be non-null. A null list throws at
            // its !!, and no later table in this method is written on that call.
            if (it.lopc != null) {
                this@SyncService.appDatabase?.goldenRulesDao()?.insertList(it.lopc?.goldenRules!!)
                this@SyncService.appDatabase?.lopcOrintationDao()?.insertList(it.lopc?.orientation!!)
                this@SyncService.appDatabase?.accountableDeptDao()
                    ?.insertList(it.lopc?.accountableDepts!!)
                this@SyncService.appDatabase?.immediateActionDao()?.insertList(
                    it.lopc?.immediateActions!!
                )
                this@SyncService.appDatabase?.leakOriginDao()?.insertList(it.lopc?.leakOrigins!!)
                this@SyncService.appDatabase?.wellIntegrityDao()?.insertList(it.lopc?.wellIntegritys!!)
                this@SyncService.appDatabase?.vechicleAccidentDao()
                    ?.insertList(it.lopc?.vehicleAccidents!!)
                this@SyncService.appDatabase?.leakSourceDao()?.insertList(it.lopc?.leakSources!!)
                this@SyncService.appDatabase?.leakPeriodDao()?.insertList(it.lopc?.leakPeriods!!)
                this@SyncService.appDatabase?.LobcCauseDao()?.insertList(it.lopc?.lopcCauses!!)
                this@SyncService.appDatabase?.lopcTypeDao()?.insertList(it.lopc?.lopcTypes!!)
                this@SyncService.appDatabase?.occupationalIllnessDao()
                    ?.insertList(it.lopc?.occupationalIllness!!)
                this@SyncService.appDatabase?.primaryCauseDao()?.insertList(it.lopc?.primaryCauses!!)
                this@SyncService.appDatabase?.ProcessSafteyEventDao()
                    ?.insertList(it.lopc?.processSafetyEvents!!)
            }
            // The cast is unchecked. Elements of another type only fail later, when they are read
            // as PipelineType.
            this@SyncService.appDatabase?.pipelineTypeDao()
                ?.insertList(it.pipelineTypes as List<PipelineType>)
            this@SyncService.appDatabase?.pipeline_CodeDao()?.insertList(it.pipelineCode)
            // Optional lists are skipped when null, so their tables keep whatever they already
            // held.
            it.ccm_database_properties_tool?.let { tol ->
                this@SyncService.appDatabase?.coupopnToolDao()?.insertList(tol)
            }
            this@SyncService.appDatabase?.fauilreModeDao()
                ?.insertList(it.faluireModes as List<FauilreMode>)
            it.equipment_status?.let { status ->
                this@SyncService.appDatabase?.equipmnetStatusDao()?.insertList(status)
            }
            it.equipment_types?.let { types ->
                this@SyncService.appDatabase?.equipmentTypesDao()?.insertList(types)
            }
            this@SyncService.appDatabase?.pipeline_CodeDao()?.insertList(it.pipelineCode)
            this@SyncService.appDatabase?.assetClassDao()?.insertList(it.assetClasses)
            this@SyncService.appDatabase?.assetTypeDao()?.insertList(it.assetTypes)

            this@SyncService.appDatabase?.disciplineDao()?.insertList(it.disciplines)
            this@SyncService.appDatabase?.featureClassDao()?.insertList(it.featureClasses)
            this@SyncService.appDatabase?.featureTypeDao()?.insertList(it.featureTypes)
            this@SyncService.appDatabase?.serviceItemDao()?.insertList(it.services.defaults)
            this@SyncService.appDatabase?.serviceItemDao()
                ?.insertList(it.services.subProjectSpecifics)
            this@SyncService.appDatabase?.systemItemDao()?.insertList(it.systems)
            this@SyncService.appDatabase?.userItemDao()?.insertList(it.users)
            this@SyncService.appDatabase?.aboveGroundDao()?.insertList(it.abovegrounds)
            this@SyncService.appDatabase?.criticalityDao()?.insertList(it.criticalities)
            this@SyncService.appDatabase?.criticalEquipementDao()
                ?.insertList(it.criticalEquipments)
            this@SyncService.appDatabase?.impactTestDao()?.insertList(it.impactTests)
            this@SyncService.appDatabase?.normalCapacityUnitDao()
                ?.insertList(it.normalCapacityUnits)
            this@SyncService.appDatabase?.corrosionAllowanceUnitDao()
                ?.insertList(it.corrosionAllowanceUnits)
            this@SyncService.appDatabase?.operationalStatusDao()
                ?.insertList(it.operationalStatuses)
            this@SyncService.appDatabase?.orientationDao()?.insertList(it.orientations)
            this@SyncService.appDatabase?.pressureUnitDao()?.insertList(it.pressureUnits)

            this@SyncService.appDatabase?.pwhtDao()?.insertList(it.pwhts)
            this@SyncService.appDatabase?.regulatoryDao()?.insertList(it.regulatories)
            this@SyncService.appDatabase?.sourServiceCompliantDao()
                ?.insertList(it.sourServiceCompliants)
            this@SyncService.appDatabase?.temperatureUnitDao()?.insertList(it.temperatureUnits)
            this@SyncService.appDatabase?.underGroundDao()?.insertList(it.underGrounds)
            this@SyncService.appDatabase?.formulaDao()?.insertList(it.formulas)
            this@SyncService.appDatabase?.coatingDao()?.insertList(it.coatings)
            this@SyncService.appDatabase?.designCodeDao()?.insertList(it.designCodes)
            this@SyncService.appDatabase?.pipingAboveGroundDao()
                ?.insertList(it.pipingAboveGrounds)

            this@SyncService.appDatabase?.pipingOperationStatusDap()
                ?.insertList(it.pipingOperationStatuses)

            // The insulation status table is emptied before the insert, so statuses missing from
            // the new data do not survive. Most other tables here are not cleared first, and their
            // old rows stay.
            this@SyncService.appDatabase?.insulationStatusDao()
                ?.run {
                    this.deleteAll()
                }
            this@SyncService.appDatabase?.insulationStatusDao()
                ?.insertList(it.insulationStatuses)
            this@SyncService.appDatabase?.statusIndicatorDao()?.insertList(it.statusIndicators)
            this@SyncService.appDatabase?.accessItemDao()?.insertList(it.accessItems)
            this@SyncService.appDatabase?.activityCriticalEquipmentDao()
                ?.insertList(it.activityCriticalEquipements)
            this@SyncService.appDatabase?.activityCriticalityDao()
                ?.insertList(it.activityCriticalities)
            this@SyncService.appDatabase?.activityIntrusiveDao()
                ?.insertList(it.activityIntrusives)
            this@SyncService.appDatabase?.activityPriorityDao()?.insertList(it.activityPriorities)
            this@SyncService.appDatabase?.activityRegulatoryDao()
                ?.insertList(it.activityRegulatories)

            this@SyncService.appDatabase?.userPermissionDao()
                ?.insertList(it.userPermissions)

            this@SyncService.appDatabase?.inspectionTechniqueDao()
                ?.insertList(it.inspectionTechniques)

            // dynamicLabels is stored as one object, not a list, and must be non-null.
            this@SyncService.appDatabase?.dynamicLabelsDoa()
                ?.insert(it.dynamicLabels!!)

            // skidStatus must be non-null, or the sync throws here.
            this@SyncService.appDatabase?.skidStatusDoa()?.insertList(it.skidStatus!!)

            // Inside this lambda `it` is the inspection team list, not the master data.
            it.inspectionTeam?.let {
                this@SyncService.appDatabase?.inspectionTeamDao()?.insertList(it)
            }


            // Inside this lambda `it` is the list of inspection techniques, not the master data.
            it.inspectionTechniquesForStSe?.let {
                this@SyncService.appDatabase?.inspectionTechniqueSeStDao()?.insertList(it)
            }

            // The value is always wrapped with 1 as the first HourPerDay argument.
            this@SyncService.appDatabase?.hourPerDayDao()?.insert(HourPerDay(1, it.hourPerDay))

            this@SyncService.appDatabase?.outerDiameterUnitDao()
                ?.insertList(it.outerDiameterUnits)

            this@SyncService.appDatabase?.deadlegDao()?.insertList(it.deadlegs)
            this@SyncService.appDatabase?.featureUnitDao()?.insertList(it.featureUnits)

            this@SyncService.appDatabase?.featureUnitsWKDao()?.insertList(it.featureUnitsWk)

            this@SyncService.appDatabase?.liningDao()?.insertList(it.linings)


            this@SyncService.appDatabase?.cathodicProtectionDao()?.insertList(it.cathodicProtections)

            this@SyncService.appDatabase?.nominalWallThicknessUnitDao()?.insertList(it.nominalWallThicknessUnits)

            this@SyncService.appDatabase?.ccmDatabasePropertiesActivityPersonDao()
                ?.insertList(it.ccmDatabasePropertiesActivityPersons)
            this@SyncService.appDatabase?.ccmDatabasePropertiesOrientationDao()
                ?.insertList(it.ccmDatabasePropertiesOrientations)
            this@SyncService.appDatabase?.ccmDatabasePropertiesInjectionMethodDao()
                ?.insertList(it.ccmDatabasePropertiesInjectionMethods)
            this@SyncService.appDatabase?.ccmDatabasePropertiesPumpTypeDao()
                ?.insertList(it.ccmDatabasePropertiesActivityPumpTypes)
            this@SyncService.appDatabase?.ccmDatabasePropertiesChemicalTypeDao()
                ?.insertList(it.ccmDatabasePropertiesChemicalTypes)
            this@SyncService.appDatabase?.ccmDatabasePropertiesInstalledDeviceDao()
                ?.insertList(it.ccmDatabasePropertiesInstalledDevices)
            this@SyncService.appDatabase?.ccmDatabasePropertiesCorrosionOrientationDao()
                ?.insertList(it.ccmDatabasePropertiesCorrosionOrientations)
            this@SyncService.appDatabase?.ccmDatabasePropertiesAccessFittingTypeDao()
                ?.insertList(it.ccmDatabasePropertiesAccessFittingTypes)
            this@SyncService.appDatabase?.ccmDatabasePropertiesHolderPlugDao()
                ?.insertList(it.ccmDatabasePropertiesHolderplugs)
            this@SyncService.appDatabase?.ccmDatabasePropertiesTeeFittingDao()
                ?.insertList(it.ccmDatabasePropertiesTeeFittings)
            this@SyncService.appDatabase?.ccmDatabasePropertiesProbeTechnologyDataLoggerDao()
                ?.insertList(it.ccmDatabasePropertiesProbeTechnologyDataLoggers)
            this@SyncService.appDatabase?.ccmDatabasePropertiesCouponMaterialDensityDao()
                ?.insertList(it.ccmDatabasePropertiesCouponMaterialDensity)
            this@SyncService.appDatabase?.ccmDatabasePropertiesCouponTypeAreaDao()
                ?.insertList(it.ccmDatabasePropertiesCouponTypeArea)
            this@SyncService.appDatabase?.ccmDatabasePropertiesInsulationDao()
                ?.insertList(it.ccmDatabasePropertiesInsulation)
            this@SyncService.appDatabase?.ccmDatabasePropertiesSurfaceFinishDao()
                ?.insertList(it.ccmDatabasePropertiesSurfaceFinish)
            this@SyncService.appDatabase?.ccmDatabasePropertiesOnlineDao()
                ?.insertList(it.ccmDatabasePropertiesOnline)
            this@SyncService.appDatabase?.ccmDatabasePropertiesScaffoldDao()
                ?.insertList(it.ccmDatabasePropertiesScaffold)
            this@SyncService.appDatabase?.ccmDatabasePropertiesAccessDao()
                ?.insertList(it.ccmDatabasePropertiesAccess)

            this@SyncService.appDatabase?.ccmDatabasePropertiesReferenceElectrodeDao()
                ?.insertList(it.ccmDatabasePropertiesReferenceElectrodes)

            this@SyncService.appDatabase?.ccmDatabasePropertiesCpTypeDao()
                ?.insertList(it.ccmDatabasePropertiesCpTypes)

            this@SyncService.appDatabase?.ccmDatabasePropertiesAnodeTypeDao()
                ?.insertList(it.ccmDatabasePropertiesAnodeTypes)

            this@SyncService.appDatabase?.ccmDatabasePropertiesMonitoringMethodDao()
                ?.insertList(it.ccmDatabasePropertiesMonitoringMethods)

            // From here on a null list becomes an empty one, so insertList is always called, even
            // with no rows.
            this@SyncService.appDatabase?.ccmDBPAssetLocationDao()
                ?.insertList(it.ccmDbPtyAssetLocation ?: listOf())

            this@SyncService.appDatabase?.ccmDBPCoatingDao()
                ?.insertList(it.ccmDbPtyCoating ?: listOf())

            this@SyncService.appDatabase?.ccmDBPDownstreamAssetConnectedDao()
                ?.insertList(it.ccmDbPtyDownstreamAssetConnected ?: listOf())

            this@SyncService.appDatabase?.ccmDBPDownstreamSurgeArresterDao()
                ?.insertList(it.ccmDbPtyDownstreamSurgeArrester ?: listOf())

            this@SyncService.appDatabase?.ccmDBPDownstreamInsulatingGasketDao()
                ?.insertList(it.ccmDbPtyDownstreamInsulatingGasket ?: listOf())

            this@SyncService.appDatabase?.ccmDBPDownstreamTieInTypeDao()
                ?.insertList(it.ccmDbPtyDownstreamTieInType ?: listOf())

            this@SyncService.appDatabase?.ccmDBPDownstreamInsulatingWashersTypeDao()
                ?.insertList(it.ccmDbPtyDownstreamInsulatingWashersType ?: listOf())

            this@SyncService.appDatabase?.ccmDBPDownstreamInsulatingWashersPerFaceDao()
                ?.insertList(it.ccmDbPtyDownstreamInsulatingWashersPerFace ?: listOf())

            this@SyncService.appDatabase?.ccmDBPDownstreamIfShortedDao()
                ?.insertList(it.ccmDbPtyDownstreamIfShorted ?: listOf())

            this@SyncService.appDatabase?.ccmDBPUpstreamAssetConnectedDao()
                ?.insertList(it.ccmDbPtyUpstreamAssetConnected ?: listOf())

            this@SyncService.appDatabase?.ccmDBPUpstreamSurgeArresterDao()
                ?.insertList(it.ccmDbPtyUpstreamSurgeArrester ?: listOf())

            this@SyncService.appDatabase?.ccmDBPUpstreamInsulatingGasketDao()
                ?.insertList(it.ccmDbPtyUpstreamInsulatingGasket ?: listOf())

            this@SyncService.appDatabase?.ccmDBPUpstreamTieInTypeDao()
                ?.insertList(it.ccmDbPtyUpstreamTieInType ?: listOf())

            this@SyncService.appDatabase?.ccmDBPUpstreamInsulatingWashersTypeDao()
                ?.insertList(it.ccmDbPtyUpstreamInsulatingWashersType ?: listOf())

            this@SyncService.appDatabase?.ccmDBPUpstreamInsulatingWashersPerFaceDao()
                ?.insertList(it.ccmDbPtyUpstreamInsulatingWashersPerFace ?: listOf())

            this@SyncService.appDatabase?.ccmDBPUpstreamIfShortedDao()
                ?.insertList(it.ccmDbPtyUpstreamIfShorted ?: listOf())

            this@SyncService.appDatabase?.ccmDBPOtherIfInstalledDao()
                ?.insertList(it.ccmDbPtyOtherIfInstalled ?: listOf())

            this@SyncService.appDatabase?.ccmDBPSurgeArresterInstalledDao()
                ?.insertList(it.ccmDbPtySurgeArresterInstalled ?: listOf())

            this@SyncService.appDatabase?.ccmDBPTieInTypeDao()
                ?.insertList(it.ccmDbPtyTieInType ?: listOf())

            this@SyncService.appDatabase?.ccmDBPInsulatingWashersTypeDao()
                ?.insertList(it.ccmDbPtyInsulatingWashersType ?: listOf())

            this@SyncService.appDatabase?.ccmDBPInsulatingWashersPerFaceDao()
                ?.insertList(it.ccmDbPtyInsulatingWashersPerFace ?: listOf())

            this@SyncService.appDatabase?.ccmDBPIsIfShortedDao()
                ?.insertList(it.ccmDbPtyIsIfShorted ?: listOf())

            this@SyncService.appDatabase?.ccmDatabasePropertiesSiteSetupDao()
                ?.insertList(it.ccmDbPtySiteSetup ?: listOf())

            this@SyncService.appDatabase?.ccmDatabasePropertiesSiteRdxTypeDao()
                ?.insertList(it.ccmDbPtySiteRdxType ?: listOf())

            this@SyncService.appDatabase?.ccmDatabasePropertiesSiteCpInstalledDao()
                ?.insertList(it.ccmDbPtySiteCpInstalled ?: listOf())

            this@SyncService.appDatabase?.ccmDatabasePropertiesSiteReferenceElectrodeDao()
                ?.insertList(it.ccmDbPtySiteReferenceElectrode ?: listOf())

            // replace removes every ".0" in the id, not only a trailing one. For example, "12.0"
            // becomes "12".
            val remActions = ArrayList<CpRemedialAction>()
            val cpIsoFLangeRemedialActions = ArrayList<CPIsoFlangeRemedialActions>()
            // A null source list leaves remActions empty, and an empty list is still passed to
            // insertList.
            it.cpRemedialActions?.forEach { inner ->
                remActions.add(
                    CpRemedialAction(
                        inner.id.replace(".0", ""),
                        inner.name, inner.sub_project_id, inner.sub_project_name
                    )
                )
            }

            // Ids are normalised the same way as the remedial actions above. For example, "7.0"
            // becomes "7".
            it.cpIsoFlangeRemedialActions?.forEach { inner ->
                cpIsoFLangeRemedialActions.add(
                    CPIsoFlangeRemedialActions(
                        inner.id.replace(".0", ""),
                        inner.name, inner.sub_project_id, inner.sub_project_name
                    )
                )
            }
            // The lists are inserted only after both loops finish, so each insert receives every
            // converted entry at once.
            this@SyncService.appDatabase?.cpRemedialActionDao()
                ?.insertList(remActions)

            this@SyncService.appDatabase?.cpIsoFLangeRemedialActionsDao()
                ?.insertList(cpIsoFLangeRemedialActions)

            this@SyncService.appDatabase?.cpPotentialAssetShortedDao()
                ?.insertList(it.cpPotentialAssetShorted ?: listOf())

            this@SyncService.appDatabase?.cpOneItemAssetShortedDao()
                ?.insertList(it.cpOneItemAssetShorted ?: listOf())

            // ids may come with a trailing ".0"
            this@SyncService.appDatabase?.cpScopeDao()
                ?.insertList(it.cpScope?.map {
                    // Inside this lambda `it` is a single scope entry. copy changes only the id
                    // and keeps every other field.
                    it.copy(id = it.id.replace(".0", ""))
                } ?: listOf())




            this@SyncService.appDatabase?.ccmCpStationDao()?.insertList(it.ccmCpStations)

            this@SyncService.appDatabase?.rowRequirementDao()?.insertList(it.rowRequirements)

            this@SyncService.appDatabase?.anomalyCodeDao()?.insertList(it.anomalyCodes)
            this@SyncService.appDatabase?.formStatusDao()?.insertList(it.formStatus)
            this@SyncService.appDatabase?.assetComponentStatusDao()
                ?.insertList(it.assetComponentsStatus)
            this@SyncService.appDatabase?.civilSeverityDao()?.insertList(it.civilSeverity)
            this@SyncService.appDatabase?.steelSeverityDao()?.insertList(it.steelSeverity)
            this@SyncService.appDatabase?.anomalyClassDao()?.insertList(it.anomalyClass)
            this@SyncService.appDatabase?.anomalyThreatDao()?.insertList(it.anomalyThreat)

            // assets
            it.assetComponentData.FH.forEach { inner ->
                inner.type = "fh"

            }
            it.assetComponentData.HT.forEach { inner ->
                inner.type = "ht"
            }
            it.assetComponentData.ST.forEach { inner ->
                inner.type = "st"
            }
            it.assetComponentData.VESSEL.forEach { inner ->
                inner.type = "vessel"
            }
            // The four groups share one table, so each row is tagged "fh", "ht", "st" or "vessel"
            // before insertion. The tagging loops must run before these inserts, or the rows would
            // go in without their tag.
            this@SyncService.appDatabase?.assetComponentDao()
                ?.insertList(it.assetComponentData.FH)
            this@SyncService.appDatabase?.assetComponentDao()
                ?.insertList(it.assetComponentData.HT)
            this@SyncService.appDatabase?.assetComponentDao()
                ?.insertList(it.assetComponentData.ST)
            this@SyncService.appDatabase?.assetComponentDao()
                ?.insertList(it.assetComponentData.VESSEL)

            this@SyncService.appDatabase?.chemPrevReadingDao()?.insertList(it.chemPrevReadings)

            // Each of these lists is optional. When one is null, its table is left untouched.
            it.systemsWithCC?.let { item ->
                this@SyncService.appDatabase?.systemsWithCCAssetsAndPiping()
                    ?.insertList(item)
            }

            it.systemWithSe?.let { item ->
                this@SyncService.appDatabase?.systemsWithSeAssetsDao()?.insertList(item)
            }

            it.systemsWithCCAssets?.let { item ->
                this@SyncService.appDatabase?.systemsWithCCAssets()?.insertList(item)
            }
        }
    }

}
