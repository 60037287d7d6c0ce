package com.elrato.android.sync.services

import android.app.Service
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CCMAddColumn
import com.elrato.android.common.models.cyvatra.CCMLocation
import com.elrato.android.common.models.masterdata.AccountableDept
import com.elrato.android.common.models.masterdata.GoldenRule
import com.elrato.android.common.models.masterdata.LeakOrigin
import com.elrato.android.common.models.masterdata.LeakPeriod
import com.elrato.android.common.models.masterdata.LeakSource
import com.elrato.android.common.models.masterdata.LopcOrientation
import com.elrato.android.common.models.masterdata.LopcType
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.common.models.masterdata.OccupationalIllness
import com.elrato.android.common.models.masterdata.PrimaryCause
import com.elrato.android.common.models.masterdata.PrimaryContainmentLoss
import com.elrato.android.common.models.masterdata.ProcessSafetyevent
import com.elrato.android.common.models.masterdata.WellIntegrity
import com.elrato.android.database.AppDatabase
import com.elrato.android.sync.config.SyncModel
import retrofit2.Response
import java.util.LinkedHashMap
import java.util.concurrent.Executors

/*
 * Handlers that parse sync responses (CCM add-columns, CCM locations, document
 * register, dynamic forms, forms library, pipelines and master data) and save
 * them on a background executor.
 */
class SyncService : Service() {

    private var appDatabase: AppDatabase? = null
    /**
     * Keyed by sync step; the linked map keeps steps in insertion order.
     */
    private  var syncModels: LinkedHashMap<String, SyncModel>?=null


    private fun handleCCMAddColumn(response: Response<GlobalResponse<Any>>?, syncStep: String) {
        val gson = Gson()
        // data is typed Any, so it is turned back into a JSON tree and re-read with the concrete
        // element type.
        val jsonElement = gson.toJsonTree(response?.body()?.data)
        // The parameterized type keeps the element class at run time; a raw list type would give
        // Gson maps instead of CCMAddColumn objects.
        val ccmAddColumns: List<CCMAddColumn> = Gson().fromJson(
            jsonElement,
            TypeToken.getParameterized(
                MutableList::class.java,
                CCMAddColumn::class.java
            ).type
        )
        // A new single-thread executor per call means saves from different handlers run on
        // separate threads with no ordering between them.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
            // appDatabase is read when the task runs, not when it is queued, so the value seen is
            // the one set by then.
            if (appDatabase != null) {
                appDatabase?.ccmAddColumnDao()?.insertList(ccmAddColumns)
            }
        })
        // The step is marked synced and progress advanced on this thread without waiting for the
        // insert queued above, and still happens when appDatabase is null or unknown keys leave
        // the flag unset.
        syncModels?.get(syncStep)?.isSynced = true
        insertLastSyncDate(syncStep)
        changeProgress("ccm-addcolumns")
    }

    private fun handleCCMLocations(response: Response<GlobalResponse<Any>>?, syncStep: String) {
        val gson = Gson()
        val jsonElement = gson.toJsonTree(response?.body()?.data)
        val ccmLocations: List<CCMLocation> = Gson().fromJson(
            jsonElement,
            TypeToken.getParameterized(MutableList::class.java, CCMLocation::class.java).type
        )
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
            if (appDatabase != null) {
                appDatabase?.ccmLocationDao()?.insertList(ccmLocations)
            }
        })
        // Same ordering as the add-column handler: synced and progress change before the insert
        // finishes.
        syncModels?.get(syncStep)?.isSynced = true
        insertLastSyncDate(syncStep)
        changeProgress("ccm-locations")
    }

    private fun handleMasterData(response: Response<GlobalResponse<Any>>?, syncStep: String) {
        val gson = Gson()
        val jsonElement = gson.toJsonTree(response?.body()?.data)
        // Gson fills every field of MasterData here, including lopc, before the block below
        // replaces those lists.
        val masterData: MasterData? = Gson().fromJson(jsonElement, MasterData::class.java)
        // The "lopc" lists are parsed separately and replace the ones Gson filled in
        if (jsonElement.asJsonObject.has("lopc")
            && !jsonElement.asJsonObject.get("lopc").isJsonNull
            && !jsonElement.asJsonObject.getAsJsonObject("lopc").toString().equals("{}")
        ) {

            // getAsJsonObject throws if "lopc" is present but not an object.
            val lopcObject = jsonElement.asJsonObject.getAsJsonObject("lopc")

            val goldenRuleType = TypeToken.getParameterized(
                MutableList::class.java,
                GoldenRule::class.java
            ).type
            val primaryCauseType = TypeToken.getParameterized(
                MutableList::class.java,
                PrimaryCause::class.java
            ).type
            val leakOriginType = TypeToken.getParameterized(
                MutableList::class.java,
                LeakOrigin::class.java
            ).type
            val lopcType = TypeToken.getParameterized(
                MutableList::class.java,
                LopcType::class.java
            ).type
            val leakSourceType = TypeToken.getParameterized(
                MutableList::class.java,
                LeakSource::class.java
            ).type
            val leakPeriodType = TypeToken.getParameterized(
                MutableList::class.java,
                LeakPeriod::class.java
            ).type
            val accountableDeptType = TypeToken.getParameterized(
                MutableList::class.java,
                AccountableDept::class.java
            ).type
            val vehicleAccidentType = TypeToken.getParameterized(
                MutableList::class.java,
                com.elrato.android.common.models.masterdata.vehicleAccident::class.java
            ).type
            val primaryContainmentType = TypeToken.getParameterized(
                MutableList::class.java,
                PrimaryContainmentLoss::class.java
            ).type
            val processSafetyEventType = TypeToken.getParameterized(
                MutableList::class.java,
                ProcessSafetyevent::class.java
            ).type
            val wellIntegrityType = TypeToken.getParameterized(
                MutableList::class.java,
                WellIntegrity::class.java
            ).type
            val lopcCauseType = TypeToken.getParameterized(
                MutableList::class.java,
                com.elrato.android.common.models.masterdata.LopcCause::class.java
            ).type
            val droppedObjectType = TypeToken.getParameterized(
                MutableList::class.java,
                com.elrato.android.common.models.masterdata.Droppedobject::class.java
            ).type
            val immediateActionType = TypeToken.getParameterized(
                MutableList::class.java,
                com.elrato.android.common.models.masterdata.Immediateaction::class.java
            ).type
            val OccupationalIllnessType = TypeToken.getParameterized(
                MutableList::class.java,
                OccupationalIllness::class.java).type
            val lopcOrientationType = TypeToken.getParameterized(
                MutableList::class.java,
                LopcOrientation::class.java).type
            // Every key below is read as a JSON array; getAsJsonArray throws if the value under it
            // is some other kind of element.
            val lopcOrientations = Gson().fromJson<MutableList<LopcOrientation>>(
                lopcObject.getAsJsonArray("orientation"), lopcOrientationType
            )
            val goldenRules = Gson().fromJson<MutableList<GoldenRule>>(
                lopcObject.getAsJsonArray("golden_rule"), goldenRuleType
            )
            val primaryCauses = Gson().fromJson<MutableList<PrimaryCause>>(
                lopcObject.getAsJsonArray("primary_cause"),
                primaryCauseType
            )
            val lopcTypes = Gson().fromJson<MutableList<LopcType>>(
                lopcObject.getAsJsonArray("lopc_type"),
                lopcType
            )
            val leakOrigins = Gson().fromJson<MutableList<LeakOrigin>>(
                lopcObject.getAsJsonArray("leak_origin"),
                leakOriginType
            )
            val leakSources = Gson().fromJson<MutableList<LeakSource>>(
                lopcObject.getAsJsonArray("leak_source"),
                leakSourceType
            )
            val leakPeriods = Gson().fromJson<MutableList<LeakPeriod>>(
                lopcObject.getAsJsonArray("leak_period"),
                leakPeriodType
            )
            val accountableDepts = Gson().fromJson<MutableList<AccountableDept>>(
                lopcObject.getAsJsonArray("accountable_dept"),
                accountableDeptType
            )
            val occupationalIllnessses = Gson().fromJson<MutableList<OccupationalIllness>>(
                lopcObject.getAsJsonArray("occupational_illness"),
                OccupationalIllnessType
            )
            val vehicleAccidents = Gson().fromJson<MutableList<com.elrato.android.common.models.masterdata.vehicleAccident>>(
                lopcObject.getAsJsonArray("vehicle_accident"),
                vehicleAccidentType
            )
            val primaryContainmentLoss = Gson().fromJson<MutableList<PrimaryContainmentLoss>>(
                lopcObject.getAsJsonArray("primary_containment_loss"),
                primaryContainmentType
            )
            val processSafetyEvents = Gson().fromJson<MutableList<ProcessSafetyevent>>(
                lopcObject.getAsJsonArray("process_safety_event"),
                processSafetyEventType
            )
            val wellIntegrities = Gson().fromJson<MutableList<WellIntegrity>>(
                lopcObject.getAsJsonArray("well_integrity"),
                wellIntegrityType
            )
            val droppedObject = Gson().fromJson<MutableList<com.elrato.android.common.models.masterdata.Droppedobject>>(
                lopcObject.getAsJsonArray("dropped_object"),
                droppedObjectType
            )
            val immediateAction = Gson().fromJson<MutableList<com.elrato.android.common.models.masterdata.Immediateaction>>(
                lopcObject.getAsJsonArray("immediate_action"),
                immediateActionType
            )
            val lopcCause = Gson().fromJson<MutableList<com.elrato.android.common.models.masterdata.LopcCause>>(
                lopcObject.getAsJsonArray("lopc_cause"),
                lopcCauseType
            )

            // Each list is replaced in place only when both lopc and that list are non-null on
            // masterData; if Gson left either null, the separately parsed list is dropped.
            masterData?.lopc?.orientation?.clear()
            masterData?.lopc?.orientation?.addAll(lopcOrientations)

            masterData?.lopc?.goldenRules?.clear()
            masterData?.lopc?.goldenRules?.addAll(goldenRules)

            masterData?.lopc?.primaryCauses?.clear()
            masterData?.lopc?.primaryCauses?.addAll(primaryCauses)

            masterData?.lopc?.lopcTypes?.clear()
            masterData?.lopc?.lopcTypes?.addAll(lopcTypes)

            masterData?.lopc?.leakOrigins?.clear()
            masterData?.lopc?.leakOrigins?.addAll(leakOrigins)

            masterData?.lopc?.leakSources?.clear()
            masterData?.lopc?.leakSources?.addAll(leakSources)

            masterData?.lopc?.leakPeriods?.clear()
            masterData?.lopc?.leakPeriods?.addAll(leakPeriods)

            masterData?.lopc?.accountableDepts?.clear()
            masterData?.lopc?.accountableDepts?.addAll(accountableDepts)

            masterData?.lopc?.occupationalIllness?.clear()
            masterData?.lopc?.occupationalIllness?.addAll(occupationalIllnessses)

            masterData?.lopc?.vehicleAccidents?.clear()
            masterData?.lopc?.vehicleAccidents?.addAll(vehicleAccidents)

            masterData?.lopc?.primaryContainmentlosss?.clear()
            masterData?.lopc?.primaryContainmentlosss?.addAll(primaryContainmentLoss)

            masterData?.lopc?.processSafetyEvents?.clear()
            masterData?.lopc?.processSafetyEvents?.addAll(processSafetyEvents)

            masterData?.lopc?.wellIntegritys?.clear()
            masterData?.lopc?.wellIntegritys?.addAll(wellIntegrities)

            masterData?.lopc?.droppedObjects?.clear()
            masterData?.lopc?.droppedObjects?.addAll(droppedObject)

            masterData?.lopc?.immediateActions?.clear()
            masterData?.lopc?.immediateActions?.addAll(immediateAction)

            masterData?.lopc?.lopcCauses?.clear()
            masterData?.lopc?.lopcCauses?.addAll(lopcCause)


        }
        // applyMasterData receives the object after the lopc lists have been swapped, since the
        // task is queued only once the block above completes.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
            applyMasterData(masterData, this@SyncService)
        })
        // If syncModels is null or has no entry for syncStep, no flag is set but the last sync
        // date is still written.
        syncModels?.get(syncStep)?.isSynced = true
        insertLastSyncDate(syncStep)
        changeProgress("master-data")
    }

    private fun handleDynamicFormSkeletonData(
        response: Response<GlobalResponse<Any>>?,
        syncStep: String
    ) {
        // Parsing and saving both happen off the calling thread; this method itself marks nothing
        // synced and advances no progress.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
            saveDynamicFormSkeletons(response, syncStep)
        })
    }


    private fun handleDynamicAdavancedFieldsPipelines(
        response: Response<GlobalResponse<Any>>?,
        syncStep: String
    ) {
        // Same pattern as the form-skeleton handler: all work, including reading the response,
        // runs on a new thread.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
            savePipelinesFieldsAdavanced(response, syncStep)
        })
    }

    private fun handleRalneRixData(
        response: Response<GlobalResponse<Any>>?,
        syncStep: String,
        assetCategoryId: String
    ) {
        // assetCategoryId is passed through unchanged to the save.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
            saveRalneRixData(response, syncStep, assetCategoryId)
        })
    }

    private fun handleAlleVoData(
        response: Response<GlobalResponse<Any>>?,
        syncStep: String
    ) {
        // Same pattern as the form-skeleton handler: all work, including reading the response,
        // runs on a new thread.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
            saveAlleVoData(response, syncStep)
        })
    }



}
