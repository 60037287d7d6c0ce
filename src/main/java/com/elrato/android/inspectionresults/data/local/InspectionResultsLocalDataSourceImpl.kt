/*
 * Implements the local data source by getting the app database through AppUtils on every call.
 * Each method reads or writes through one or more DAOs and wraps the result in a GlobalResponse
 * with empty strings, a null field and a fresh MetaItem. Every method catches any Exception and
 * passes it to responseHandler.handleException with false. So a null database, a null value forced
 * with !!, or a DAO failure all end as that handler's result instead of being thrown.
 * getResponseData combines seven lookups and chooses loading or success by network state.
 */
package com.elrato.android.inspectionresults.data.local

import android.content.Context
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.MetaItem
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.ChemPrevReading
import com.elrato.android.common.models.masterdata.DynamicLabels
import com.elrato.android.common.models.masterdata.EquipmnetStatus
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import app.database.DatabaseModule
import common.resource.Resource
import response.ResponseHandler

/**
 * Holds no state of its own. context is used only to get the database and, in getResponseData, to
 * check the network.
 */
class InspectionResultsLocalDataSourceImpl(
    private val context: Context,
    private val responseHandler: ResponseHandler
) :
    InspectionResultsLocalDataSource {

    override suspend fun autoSaveInsertWorkingForm(workingForm: WorkingForm?): Resource<GlobalResponse<WorkingForm>>? {
        UtilsFun.logDebug("autoSavecalling", "autoSaveInsertWorkingForm: ${workingForm?.isLocal} ")
        return try {
            val metaItem = MetaItem()
            // workingForm!! throws on a null argument before any write, and the catch turns that
            // into the handler's exception result. A null database makes insertid null, so the
            // later insertid!! throws instead.
            val insertid = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)?.workingFormDao()
                ?.insertUpdateWorkingform(workingForm!!)
            // Writes the stored row id back onto the caller's form object, so both the returned
            // payload and the caller's own reference carry it.
            workingForm?.id = insertid!!.toInt()

            val responseUpdate = GlobalResponse(workingForm!!, "", "", null, metaItem)
            responseHandler.handleSuccess(responseUpdate)
        } catch (exception: Exception) {
            responseHandler.handleException(exception, false)

        }

    }

    /**
     * Both DAO calls run on whatever thread invokes this. The update comes first and the form is
     * then read back, so the payload reflects what is stored rather than formJosnData alone.
     */
    override fun autoSaveInspection(
        formId: Int,
        formJosnData: String
    ): Resource<GlobalResponse<WorkingForm>>? {
        return try {
            val database = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            // The !! applies to the update call's result, so a null database fails here, before
            // the read.
            database?.workingFormDao()
                ?.updateWorkingFormJsonDatabyFormId(formId, formJosnData)!!
            // The lookup takes the id as a String, hence formId.toString(). A null result makes
            // updatedForm!! throw into the catch.
            val updatedForm = database?.workingFormDao()
                ?.getWorkingFormById(formId.toString())
            responseHandler.handleSuccess(GlobalResponse(updatedForm!!, "", "", null, MetaItem()))
        } catch (exception: Exception) {
            responseHandler.handleException(exception, false)
        }
    }

    override suspend fun getCCMActivityByActivityId(
        activityId: String
    ): Resource<GlobalResponse<CCMActivity>>? {
        return try {
            val ccmActivityById = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
                ?.ccmActivityDao()?.getCCMActivityByActivityId(activityId)
            // There is no !! here. A missing activity or database yields a null payload, and the
            // cast is unchecked at runtime, so that null goes to handleSuccess rather than into
            // the catch.
            val ccmActivitiesResponse = GlobalResponse(ccmActivityById, "", "", null, MetaItem()) as GlobalResponse<CCMActivity>
            responseHandler.handleSuccess(ccmActivitiesResponse)
        } catch (exception: Exception) {
            responseHandler.handleException(exception, false)
        }
    }

    override suspend fun getDynamicLabels(): Resource<GlobalResponse<DynamicLabels>>? {
        return try {
            val database = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val dynamicLabels =
                database?.dynamicLabelsDoa()?.getDynamicLabels()

            responseHandler.handleSuccess(GlobalResponse(dynamicLabels!!, "", "", null, MetaItem()))

        } catch (exception: Exception) {
            responseHandler.handleException(exception, false)
        }
    }

    override suspend fun getEquimnetStautsList(): Resource<GlobalResponse<List<EquipmnetStatus>>>? {
        return try {
            val equipmentStatus =
                AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)?.equipmnetStatusDao()
                    ?.getAEquipmnetsStausList()


            responseHandler.handleSuccess(GlobalResponse(equipmentStatus!!, "", "", null, MetaItem()))

        } catch (exception: Exception) {
            responseHandler.handleException(exception, false)
        }
    }

    override suspend fun getFauilreMode(): Resource<GlobalResponse<List<FauilreMode>>>? {
        return try {

            val fauireModeList = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
                ?.fauilreModeDao()?.getAllFauireModes()
            responseHandler.handleSuccess(GlobalResponse(fauireModeList!!, "", "", null, MetaItem()))
        } catch (exception: Exception) {
            responseHandler.handleException(exception, false)
        }
    }

    override suspend fun getFeaturesDEScAndTag(euqipmentTag: String): Resource<GlobalResponse<List<WKFeatures>>>? {
        return try {
            val wkFatures = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)?.watchKeepingFeaturesDao()
                ?.getAllFeaturesByEqupomentAndTag(euqipmentTag)
            // The !! in this log line is the only null check on wkFatures. It also smart-casts the
            // list to non-null for the next line, so removing the log changes both behaviour and
            // typing. For example, a null list throws here before anything is logged.
            UtilsFun.logDebug("euiptag", "getFeaturesDEScAndTag: ${wkFatures!!.size}")
            responseHandler.handleSuccess(GlobalResponse(wkFatures, "", "", null, MetaItem()))
        } catch (exception: Exception) {
            responseHandler.handleException(exception, false)
        }
    }

    override suspend fun getPipelineCodes(): Resource<GlobalResponse<List<Pipeline_Code>>>? {
        return try {
            val pipelineCodes =
                AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
                    ?.pipeline_CodeDao()?.getPipelineCodes()


            responseHandler.handleSuccess(GlobalResponse(pipelineCodes!!, "", "", null, MetaItem()))
        } catch (exception: Exception) {
            responseHandler.handleException(exception, false)
        }
    }

    override suspend fun getPipelinesTypes(): Resource<GlobalResponse<List<PipelineType>>>? {
        return try {
            val pipeLineTypes =
                AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
                    ?.pipelineTypeDao()?.getPipeLineTypes()


            responseHandler.handleSuccess(GlobalResponse(pipeLineTypes!!, "", "", null, MetaItem()))
        } catch (exception: Exception) {
            responseHandler.handleException(exception, false)
        }
    }

    override suspend fun getPreviousReading(id: String): Resource<GlobalResponse<ChemPrevReading>>? {
        return try {
            val database = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val chemPrevReading =
                database?.chemPrevReadingDao()?.getChemPrevReadingById(id)

            // As in the activity lookup, a missing reading is not forced with !!, so the unchecked
            // cast lets a null payload reach handleSuccess.
            responseHandler.handleSuccess(GlobalResponse(chemPrevReading, "", "", null, MetaItem()) as GlobalResponse<ChemPrevReading>)

        } catch (exception: Exception) {
            responseHandler.handleException(exception, false)
        }
    }

    /**
     * Gathers the CC features for one piping id plus six unfiltered lookup lists, using sequential
     * DAO calls on a single database handle.
     */
    override suspend fun getResponseData(pipingId: String): Resource<GlobalResponse<InspectionResultsResponseData>>? {

        return try {
            val database = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val cyvaTraCCFeatures = database?.cyvaTraCCDao()
                ?.getAssetRegistersCCFeatureByPipingId(pipingId)

            // None of these results is forced with !!, so a null database leaves every field null
            // and the method still goes on to the network branch instead of throwing.
            val anomalyCodes = database?.anomalyCodeDao()?.getAnomalyCodes()

            val assetComponentStatuses = database?.assetComponentStatusDao()
                ?.getAssetComponentStatuses()

            val civilSeverities = database?.civilSeverityDao()
                ?.getCivilSeverities()

            val steelSeverities = database?.steelSeverityDao()?.getSteelSeverities()

            val anomalyThreats = database?.anomalyThreatDao()?.getAnomalyThreats()

            val anomalyClasses = database?.anomalyClassDao()?.getAnomalyClasses()


            // The arguments are positional, so their order must match the
            // InspectionResultsResponseData constructor. The compiler catches a swap only where
            // the two types differ.
            val responseData = InspectionResultsResponseData(
                cyvaTraCCFeatures,
                anomalyCodes,
                assetComponentStatuses,
                civilSeverities,
                steelSeverities,
                anomalyThreats,
                anomalyClasses
            )


            val equipmentIdResponse = GlobalResponse(responseData, "", "", null, MetaItem())

            // The result is wrapped differently depending on whether a network connection is available
            when {
                // With a connection, the fully built local data is returned through handleLoading.
                // Without one, the same object goes through handleSuccess.
                ConnectionUtils.CheckNetwork(context) ->
                    responseHandler.handleLoading(
                        equipmentIdResponse
                    )
                else ->
                    responseHandler.handleSuccess(
                        equipmentIdResponse
                    )
            }
        } catch (exception: Exception) {

            responseHandler.handleException(exception, false)
        }

    }


}
