/*
 * Keeps circuit assets (CyvaTraCC) in step between the server's REST endpoints and the local
 * database that AppUtils.getAppDatabase returns. The add, edit and delete methods each build a
 * Retrofit call from the asset's fields and enqueue it with a callback. On an HTTP 200 reply with
 * an empty error field, that callback first reports success to the caller and then writes the
 * server's view locally on a background thread. Each Async method hands its synchronous twin to a
 * new single-thread executor, so separate calls are not ordered against each other. Other helpers
 * set sync statuses, mark circuits deleted, rename tags, move piping between circuit ids and build
 * filter lists.
 */
package app.cyvatra

import android.app.Activity
import android.app.Service
import android.content.Context
import app.welrilin.CyvaTraCCLogs
import app.callbacks.AssetCallback
import app.database.DatabaseModule
import com.google.gson.Gson
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.masterdata.SystemWithCCAssets
import com.elrato.android.core.api.RestService
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.SessionKeys
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Response
import java.util.ArrayList
import java.util.concurrent.Executors

/**
 * Holds no state of its own; every member lives in the companion object and is called without an
 * instance.
 */
class CyvaTraCCRepository {

    companion object {

        /**
         * Handles the server reply to a create. It keeps the asset that was sent, so that after a
         * sync the local id can be compared with the id the server gave back.
         */
        class AddCallback(private val onFinishListener: AssetCallback?, private val context: Context, private val fromSync: Boolean, private val cyvaTraCC: CyvaTraCC?) : retrofit2.Callback<GlobalResponse<ArrayList<CyvaTraCC>>> {

            // When syncing, moves piping from the local circuit id to the id returned by the server
            class AddSyncCallback(private val fromSync: Boolean, private val response: Response<GlobalResponse<ArrayList<CyvaTraCC>>>?, private val cyvaTraCC: CyvaTraCC?, private val context: Context?) : ResultCallback {

                /**
                 * This runs only after insertLocalCyvaTraCC has finished its write, on
                 * either its insert path or its update path. So the server's row already exists
                 * locally when piping is pointed at it.
                 */
                override fun onSuccess(id: String?, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?) {
                    // Piping is moved only when the create came from a sync; a direct create
                    // leaves piping alone.
                    if (fromSync) {
                        // Both ids go through toString, so a missing id reads as "null". For
                        // example, local id "12" and server id "845" differ, so piping moves from
                        // "12" to "845". Two missing ids both give "null", and nothing moves.
                        if (response?.body()?.data?.get(0)?.id.toString() != cyvaTraCC?.id.toString()) {
                            updateCircuitIdAsync(context, cyvaTraCC?.id.toString(), response?.body()?.data?.get(0)?.id.toString())
                        }
                    }
                }

                /**
                 * insertLocalCyvaTraCC only ever calls onSuccess, so nothing reaches this
                 * method from it.
                 */
                override fun onFailure(msg: String?) {}

            }

            /**
             * On a transport failure the caller gets only the generic string resource; the
             * Throwable is not passed on.
             */
            override fun onFailure(call: Call<GlobalResponse<ArrayList<CyvaTraCC>>>, t: Throwable) {
                AppUtils.logDebug("assetRegisterCC>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context.getString(R.string.tekhelet_common_msg640))
            }

            override fun onResponse(call: Call<GlobalResponse<ArrayList<CyvaTraCC>>>, response: Response<GlobalResponse<ArrayList<CyvaTraCC>>>) {
                AppUtils.logDebug("assetRegisterCC>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                // Success needs both HTTP 200 and an error field that is null or empty. A 200
                // reply that carries an error falls to the branches below.
                if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {
                    // The caller hears of success before the local write has even started, so a
                    // database read made straight away may not yet see the server's row. Both ids
                    // come from the first item of data.
                    onFinishListener?.onSuccess(response.body()?.data?.get(0)?.id.toString(), response.body()?.data?.get(0)?.projectAssetId.toString())
                    val cyvaTraCC = response.body()?.data?.get(0)
                    // The server's copy is what gets stored. AddSyncCallback is given the copy
                    // that was sent, through the qualified this, because it needs the old local
                    // id, and the local val just above shadows the field's name.
                    insertCyvaTraCCAsync(context, cyvaTraCC = cyvaTraCC, AddSyncCallback(fromSync, response, this@AddCallback.cyvaTraCC, context))
                } else if (response.body()?.errorDescription != null) {
                    // A non-null errorDescription is passed to the caller as it is; without one,
                    // the generic message below is used.
                    onFinishListener?.onFailure(response.body()?.errorDescription ?: null)
                } else {
                    onFinishListener?.onFailure(context.getString(R.string.tekhelet_common_msg640))
                }
            }

        }

        /**
         * Handles the server reply to an edit. On success the local row is replaced with the
         * server's copy, and the edit log kept for the circuit id that was sent is removed.
         */
        class EditCallback(private val onFinishListener: ResultCallback?, private val context: Context, private val cyvaTraCC: CyvaTraCC?) : retrofit2.Callback<GlobalResponse<ArrayList<CyvaTraCC>>> {

            /**
             * The exception is logged, and the caller sees only the generic message.
             */
            override fun onFailure(call: Call<GlobalResponse<ArrayList<CyvaTraCC>>>, t: Throwable) {
                AppUtils.logException(t)
                AppUtils.logDebug("assetRegisterCC>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context.getString(R.string.tekhelet_common_msg640))
            }

            override fun onResponse(call: Call<GlobalResponse<ArrayList<CyvaTraCC>>>, response: Response<GlobalResponse<ArrayList<CyvaTraCC>>>) {
                AppUtils.logDebug("assetRegisterCC>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                // Success follows the same rule as for a create: HTTP 200 and a null or empty
                // error field.
                if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {
                    // Success is reported with an empty string; no id goes back to the caller.
                    onFinishListener?.onSuccess("")
                    // The update runs on its own thread, so it is not ordered against the log
                    // removal on the next line.
                    updateLocalCyvaTraCCAsync(context, response.body()?.data?.get(0))
                    // The log is removed for the id of the copy that was sent, not the copy the
                    // server returned.
                    CyvaTraCCLogs.enqueueDeleteCCLog(context, cyvaTraCC?.id.toString())
                } else if (response.body()?.errorDescription != null) {
                    UtilsFun.logInfo("eccErrorH", "onResponse: ${response.body()?.errorDescription} ")
                    onFinishListener?.onFailure(response.body()?.errorDescription)
                } else {
                    onFinishListener?.onFailure(context.getString(R.string.tekhelet_common_msg640))
                }
            }
        }

        /**
         * Handles the reply to a delete. The body type is Any because only its error fields are
         * read.
         */
        class DeleteCallback(private val onFinishListener: ResultCallback?, private val context: Context, private val cyvaTraCC: CyvaTraCC?) : retrofit2.Callback<GlobalResponse<Any>> {

            override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
                AppUtils.logDebug("assetRegisterCC>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context.getString(R.string.tekhelet_common_msg640))
            }

            override fun onResponse(call: Call<GlobalResponse<Any>>, response: Response<GlobalResponse<Any>>) {
                AppUtils.logDebug("assetRegisterCC>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                // Same success rule as for create and edit: HTTP 200 with a null or empty error
                // field.
                if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {
                    onFinishListener?.onSuccess("")
                    // The local row is removed only after the server confirms, and on its own
                    // thread. So the listener's success arrives before the row is gone.
                    deleteLocalCyvaTraCCAsync(context, cyvaTraCC)
                } else if (response.body()?.errorDescription != null) {
                    onFinishListener?.onFailure(response.body()?.errorDescription)
                } else {
                    onFinishListener?.onFailure(context.getString(R.string.tekhelet_common_msg640))
                }
            }

        }

        /**
         * Runs insertLocalCyvaTraCC on a new single-thread executor. The listener is therefore
         * called on that background thread, not on the caller's thread.
         */
        fun insertCyvaTraCCAsync(context: Context?, cyvaTraCC: CyvaTraCC?, onFinishListener: ResultCallback?) {
            Executors.newSingleThreadExecutor().execute {

                insertLocalCyvaTraCC(cyvaTraCC, context, onFinishListener)

            }
        }
        /**
         * Writes an asset locally and reports an id through onSuccess on both paths. It first
         * fills in a missing syncStatus and the coordinates, then inserts the system row and the
         * asset. If anything in that try throws, it updates the asset instead.
         */
        fun insertLocalCyvaTraCC(cyvaTraCC: CyvaTraCC?, context: Context?, onFinishListener: ResultCallback?) {
            // Only a missing status is filled in. A status already set, such as one written by
            // updateCyvaTraCCStatus, is kept.
            if (cyvaTraCC?.syncStatus == null) {
                cyvaTraCC?.syncStatus = "Synced"
            }
            // The current latitude and longitude are worked out from locationItem each time,
            // overwriting whatever the asset held before.
            cyvaTraCC?.currentLatitude = AppUtils.getCurrentLatitude(cyvaTraCC?.locationItem)
            cyvaTraCC?.currentLongitude = AppUtils.getCurrentLongitude(cyvaTraCC?.locationItem)
            try {
                // The system row is written before the asset, with systemId falling back to an
                // empty string when the asset or its systemId is null.
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).systemsWithCCAssets()
                    .insert(SystemWithCCAssets(cyvaTraCC?.systemId ?: "", cyvaTraCC?.systemName))

              // If cyvaTraCCDao returns null, id is null and the listener receives the text
              // "null".
              val id = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                    ?.insertCyvaTraCC(cyvaTraCC!!)
                // The listener gets whatever insertCyvaTraCC returned, turned into a string.
                onFinishListener?.onSuccess(id.toString())

                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>insert cc>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraCC>>>>>>>>>>>>id>>>>>>>>>>>>$id")
            } catch (e: Exception) {
                AppUtils.logException(e)
                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>updatecc>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>${e.message}")
                // A null context or asset throws again here, outside the try, so that exception is
                // not caught. On this path the listener gets the asset's own id rather than an
                // insert result.
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao().updateCyvaTraCC(cyvaTraCC!!)
                onFinishListener?.onSuccess(cyvaTraCC.id.toString())
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraCC>>>>>>>22>>>>>id>>>>>>>>>>>>${cyvaTraCC.id}")
            }
        }

        /**
         * Used by DeleteCallback once the server has confirmed a delete.
         */
        fun deleteLocalCyvaTraCCAsync(context: Context?, cyvaTraCC: CyvaTraCC?) {
            Executors.newSingleThreadExecutor().execute {
                deleteLocalCyvaTraCC(cyvaTraCC, context)
            }
        }

        /**
         * Runs updateCyvaTraCCStatus on a new executor, so the status write is not ordered against
         * other async calls.
         */
        fun updateLocalCyvaTraCCStatusAsync(context: Context?, cyvaTraCC: CyvaTraCC?, status: String) {
            Executors.newSingleThreadExecutor().execute {
                updateCyvaTraCCStatus(cyvaTraCC, status, context)
            }
        }

        /**
         * Same as the status update above, but for a WkEquipments row.
         */
        fun updateWkEquipmentsStatusAsync(context: Context?, wkEquipments: WkEquipments?, status: String) {
            Executors.newSingleThreadExecutor().execute {
                updateWkEquipmentsStatus(wkEquipments, status, context)
            }
        }

        /**
         * Sets syncStatus on the passed object itself, so the caller's instance changes too. It
         * then writes the asset through the list form of updateCyvaTraCC.
         */
        fun updateCyvaTraCCStatus(cyvaTraCC: CyvaTraCC?, status: String, context: Context?) {
            println("cyvaTraCC>>>>>>>>>>updateStatusCyvaTraCC>>>>>>>>>>$cyvaTraCC")
            cyvaTraCC?.syncStatus = status
            // With a null asset the list stays empty, so the update gets no rows; postEvent still
            // runs.
            val cyvaTraCCS = arrayListOf<CyvaTraCC>()
            cyvaTraCC?.let { cyvaTraCCS.add(it) }
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()?.updateCyvaTraCC(cyvaTraCCS)
            // The event is posted only after the database write has returned.
            AppUtils.postEvent()
        }

        /**
         * Follows the same steps as updateCyvaTraCCStatus for a WkEquipments row, using
         * updateCyvaTraWKEQ.
         */
        fun updateWkEquipmentsStatus(wkEquipments: WkEquipments?, status: String, context: Context?) {
            wkEquipments?.syncStatus = status
            val cyvaTraCCS = arrayListOf<WkEquipments>()
            wkEquipments?.let { cyvaTraCCS.add(it) }
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).wKEquipmentsDao()?.updateCyvaTraWKEQ(cyvaTraCCS)
            AppUtils.postEvent()
        }

        /**
         * A null asset is checked before the context is used, so a null asset with a null context
         * does nothing at all.
         */
        fun deleteLocalCyvaTraCC(cyvaTraCC: CyvaTraCC?, context: Context?) {
            AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>deleteLocalAssetRegisterCC>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            if (cyvaTraCC != null)
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao().deleteCyvaTraCC(cyvaTraCC)
        }

        /**
         * Runs deleteLocalWkEquipments on a new single-thread executor.
         */
        fun deleteLocalWkEquipmentsAsync(context: Context?, wkEquipments: WkEquipments?) {
            Executors.newSingleThreadExecutor().execute {
                deleteLocalWkEquipments(wkEquipments, context)
            }
        }

        /**
         * Same null check as deleteLocalCyvaTraCC; the row is removed through deleteWKEquipment.
         */
        fun deleteLocalWkEquipments(wkEquipments: WkEquipments?, context: Context?) {
            AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>deleteLocalAssetRegisterCC>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            if (wkEquipments != null)
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).wKEquipmentsDao().deleteWKEquipment(wkEquipments)
        }

        /**
         * EditCallback uses this to store the server's copy after a successful edit.
         */
        fun updateLocalCyvaTraCCAsync(context: Context?, cyvaTraCC: CyvaTraCC?) {
            Executors.newSingleThreadExecutor().execute {
                updateLocalCyvaTraCC(cyvaTraCC, context)
            }
        }

        /**
         * Does the same preparation as insertLocalCyvaTraCC: it defaults syncStatus to "Synced"
         * and recomputes the coordinates. It then only updates, with no system row, no fallback
         * and no callback.
         */
        fun updateLocalCyvaTraCC(cyvaTraCC: CyvaTraCC?, context: Context?) {
            println("cyvaTraCC>>>>>>>>>>udpate>>>>>>>>>>$cyvaTraCC")
            if (cyvaTraCC?.syncStatus == null) {
                cyvaTraCC?.syncStatus = "Synced"
            }
            cyvaTraCC?.currentLatitude = AppUtils.getCurrentLatitude(cyvaTraCC?.locationItem)
            cyvaTraCC?.currentLongitude = AppUtils.getCurrentLongitude(cyvaTraCC?.locationItem)
            // A null asset gives an empty list, so nothing is written.
            val cyvaTraCCS = arrayListOf<CyvaTraCC>()
            cyvaTraCC?.let { cyvaTraCCS.add(it) }
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()?.updateCyvaTraCC(cyvaTraCCS)
        }

        /**
         * Marks the circuit, its piping and the features under that piping as "Deleted" through
         * status updates, without removing any rows.
         */
        fun markCyvaTraCCDeleted(context: Context?, cyvaTraCC: CyvaTraCC?) {
            val database = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            // All three steps use the id as text, so a null asset or id is matched as "null".
            database?.cyvaTraCCDao()?.updateCyvaTraCCStatus(cyvaTraCC?.id.toString(), "Deleted")
            database?.cyvaTraCCDao()?.updateCyvaTraCCPipingStatusForCircuit(cyvaTraCC?.id.toString(), "Deleted")
            // The query filters by status only, so it also covers piping rows that were marked
            // "Deleted" earlier for other circuits, and their features are marked again. The
            // piping step above must run first, or this circuit's piping would not be found.
            database?.cyvaTraCCDao()?.getAssetRegistersCCPipingByStatus("Deleted")?.forEach {
                database?.cyvaTraCCDao()?.updateCyvaTraCCFeaturesStatus(it.id.toString(), "Deleted")
            }
        }

        /**
         * Runs markCyvaTraCCDeleted on a new single-thread executor.
         */
        fun markCyvaTraCCDeletedAsync(context: Context?, cyvaTraCC: CyvaTraCC?) {
            Executors.newSingleThreadExecutor().execute {
                markCyvaTraCCDeleted(context, cyvaTraCC)
            }
        }

        /**
         * AddSyncCallback calls this after a synced create whose server id differs from the local
         * one.
         */
        fun updateCircuitIdAsync(context: Context?, oldCircuitId: String, newCircuitId: String) {
            Executors.newSingleThreadExecutor().execute {
                updatePipingCircuitId(context, oldCircuitId, newCircuitId)
            }
        }

        /**
         * Makes only the DAO call, passing the old id first and the new id second.
         */
        private fun updatePipingCircuitId(context: Context?, oldCircuitId: String, newCircuitId: String) {
            AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>updateCiruitIdForPiping>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao().updateCyvaTraPipingCircuitIDThenDelete(oldCircuitId, newCircuitId)
        }

        /**
         * Runs updateAssetTagName on a new single-thread executor.
         */
        fun updateAssetTagNameAsync(context: Context?, oldAssetTagName: String, assetTagName: String) {
            Executors.newSingleThreadExecutor().execute {
                updateAssetTagName(context, oldAssetTagName, assetTagName)
            }
        }

        /**
         * Renames the tag on piping rows first and then on feature rows; both calls take the old
         * name first and the new name second.
         */
        private fun updateAssetTagName(context: Context?, oldAssetTagName: String, assetTagName: String) {
            val database = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            database?.cyvaTraCCDao()?.updateCyvaTraCCPipingTagName(oldAssetTagName, assetTagName)
            database?.cyvaTraCCDao()?.updateCyvaTraCCFeatureTagName(oldAssetTagName, assetTagName)
        }

        /**
         * Sends every editable field of the asset to editCircuitAsset and enqueues the call with
         * EditCallback. The outcome reaches the caller only through the listener.
         */
        fun editCyvaTraCC(context: Context?, cyvaTraCC: CyvaTraCC?, onFinishListener: ResultCallback?) {
            // The context must be a Service or an Activity. Any other Context fails the Activity
            // cast, and a null context fails the non-null assertion; both happen before any
            // network step.
            val restService: RestService? = if (context is Service) AppUtils.createRestService(context, context.application as App, true, false) else AppUtils.createRestService(context!!, (context as Activity).application as App, true, false)
            // The request goes ahead when the device is on WiFi or the session is logged in;
            // either one is enough. Otherwise the listener gets the generic message at once.
            if (ConnectionUtils.isConnectedToWIFI(context) || SessionKeys.isLoggedIn(context)) {
                val gson = Gson()
                var call: Call<GlobalResponse<ArrayList<CyvaTraCC>>>? = null
                val mapMetaObject = cyvaTraCC?.locationItem?.mapMetaObject
                // Gson turns a null mapMetaObject into the text "null", and that text is what gets
                // sent for this field.
                val mapMetaObjectString = gson.toJson(mapMetaObject)
                AppUtils.logDebug("cyvaTraCC>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")
                AppUtils.logDebug("cyvaTraCC>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>cyvaTraCC?.updatedAt>>>>>>>>>${cyvaTraCC?.createdAt}")
                UtilsFun.logInfo("desingtemp", "editCyvaTraCC: ${cyvaTraCC?.unitDesignTemperature}")


                // If createRestService returns null, call stays null and nothing is enqueued, so
                // the listener is never called.
                if (restService != null) {
                    // The first argument is the fixed "json" string and the last is null. The id
                    // is sent as text, so a missing id goes as "null". The coordinates and the
                    // elnevia entries are each joined into a single string by AppUtils.
                    call = restService.editCircuitAsset("json",
                        cyvaTraCC?.id.toString(),
                        cyvaTraCC?.systemId,
                        cyvaTraCC?.assetTagName,
                        cyvaTraCC?.description,
                        cyvaTraCC?.material,
                        cyvaTraCC?.criticalEquipment,
                        cyvaTraCC?.serviceId,
                        cyvaTraCC?.underGround,
                        cyvaTraCC?.functionalLocation,
                        cyvaTraCC?.criticality,
                        cyvaTraCC?.opTemp,
                        cyvaTraCC?.unitOpTemp,
                        cyvaTraCC?.designTemp,
                        cyvaTraCC?.unitDesignTemperature,
                        cyvaTraCC?.opPressure,
                        cyvaTraCC?.unitOpPressure,
                        cyvaTraCC?.designPressure,
                        cyvaTraCC?.unitDesignPressure,
                        cyvaTraCC?.coating,
                        cyvaTraCC?.sourServiceCompliant,
                        cyvaTraCC?.insulation,
                        cyvaTraCC?.pwht,
                        cyvaTraCC?.impactTest,
                        mapMetaObjectString,
                        AppUtils.joinLatLongs(cyvaTraCC?.locationItem?.coordinates),
                        AppUtils.joinWhat3Words(cyvaTraCC?.locationItem?.elnevia),
                        cyvaTraCC?.locationItem?.notes,
                        cyvaTraCC?.locationItem?.locationType,
                        null)
                }
                cyvaTraCC?.apply { AppUtils.logObject(this) }
                AppUtils.logDebug("cyvaTraCC>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>call>>>>>>>>>$call")

                // enqueue returns at once; EditCallback runs later, when the reply or the failure
                // arrives.
                call?.enqueue(EditCallback(onFinishListener, context, cyvaTraCC))
            } else {
                onFinishListener?.onFailure(context.getString(R.string.tekhelet_common_msg640))
            }
        }

        /**
         * Unlike add and edit, this does no WiFi or login check. It sends the id as text together
         * with subProjectId, and DeleteCallback removes the local row once the server confirms.
         */
        fun deleteCyvaTraCC(context: Context?, cyvaTraCC: CyvaTraCC?, onFinishListener: ResultCallback?) {
            // The same Service-or-Activity rule as editCyvaTraCC applies to the context.
            val restService: RestService? = if (context is Service) AppUtils.createRestService(context, context.application as App, true, false) else AppUtils.createRestService(context!!, (context as Activity).application as App, true, false)
            var call: Call<GlobalResponse<Any>>? = null
            if (restService != null) {
                call = restService.deleteCircuitAsset("json",
                    cyvaTraCC?.id.toString(),
                    cyvaTraCC?.subProjectId)
            }
            call!!
            AppUtils.logDebug("cyvaTraCC>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>$call")
            call?.enqueue(DeleteCallback(onFinishListener, context, cyvaTraCC))
        }

        /**
         * Creates the asset on the server. fromSync is only passed through to AddCallback, where
         * it decides whether piping moves to the server's id.
         */
        fun addCyvaTraCC(context: Context?, cyvaTraCC: CyvaTraCC?, fromSync: Boolean, onFinishListener: AssetCallback?) {
            val restService: RestService? = if (context is Service) AppUtils.createRestService(context, context.application as App, true, false) else AppUtils.createRestService(context!!, (context as Activity).application as App, true, false)
            val gson = Gson()
            var call: Call<GlobalResponse<ArrayList<CyvaTraCC>>>? = null
            val mapMetaObject = cyvaTraCC?.locationItem?.mapMetaObject
            // The serialization happens before the connection check, so it runs even when no
            // request is sent.
            val mapMetaObjectString = gson.toJson(mapMetaObject)
            // The same WiFi-or-logged-in gate as for edit; when neither holds, the listener gets
            // the generic message.
            if (ConnectionUtils.isConnectedToWIFI(context) || SessionKeys.isLoggedIn(context)) {
                AppUtils.logDebug("cyvaTraCC>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")
                AppUtils.logDebug("assetRegisterCC>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>assetRegisterCC?.createdAt>>>>>>>>>" + cyvaTraCC?.createdAt)
                if (restService != null) {
                    // Unlike edit, no asset id is sent. subProjectId and assetCategoryId lead the
                    // argument list instead, and the new id comes back in the reply.
                    call = restService.createCircuitAsset("json",
                        cyvaTraCC?.subProjectId,
                        cyvaTraCC?.assetCategoryId,
                        cyvaTraCC?.systemId,
                        cyvaTraCC?.assetTagName,
                        cyvaTraCC?.description,
                        cyvaTraCC?.material,
                        cyvaTraCC?.criticalEquipment,
                        cyvaTraCC?.serviceId,
                        cyvaTraCC?.underGround,
                        cyvaTraCC?.functionalLocation,
                        cyvaTraCC?.criticality,
                        cyvaTraCC?.opTemp,
                        cyvaTraCC?.unitOpTemp,
                        cyvaTraCC?.designTemp,
                        cyvaTraCC?.unitDesignTemperature,
                        cyvaTraCC?.opPressure,
                        cyvaTraCC?.unitOpPressure,
                        cyvaTraCC?.designPressure,
                        cyvaTraCC?.unitDesignPressure,
                        cyvaTraCC?.coating,
                        cyvaTraCC?.sourServiceCompliant,
                        cyvaTraCC?.insulation,
                        cyvaTraCC?.pwht,
                        cyvaTraCC?.impactTest,
                        mapMetaObjectString,
                        AppUtils.joinLatLongs(cyvaTraCC?.locationItem?.coordinates),
                        AppUtils.joinWhat3Words(cyvaTraCC?.locationItem?.elnevia),
                        cyvaTraCC?.locationItem?.notes,
                        cyvaTraCC?.locationItem?.locationType,
                        null)
                }
                AppUtils.logDebug("cyvaTraCC>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>call>>>>>>>>>$call")
                cyvaTraCC?.apply { AppUtils.logObject(this) }

                // AddCallback keeps the sent asset, whose local id AddSyncCallback later compares
                // with the server's id.
                call?.enqueue(AddCallback(onFinishListener, context, fromSync, cyvaTraCC))
            } else {
                onFinishListener?.onFailure(context.getString(R.string.tekhelet_common_msg640))
            }
        }

        /**
         * Each filter builder returns a new list on every call. Every ItemList gets the same text
         * as its first two arguments and false as the third, and entries keep the order in which
         * they were added. A null activity gives an empty list.
         */
        fun getAssetFilterItems(context: Activity?): ArrayList<ItemList> {
            val itemLists = arrayListOf<ItemList>()
            context?.apply {
                itemLists.add(ItemList(getString(R.string.tekhelet_common_msg3), getString(R.string.tekhelet_common_msg3), false))
                itemLists.add(ItemList(getString(R.string.tekhelet_common_msg20), getString(R.string.tekhelet_common_msg20), false))
            }
            return itemLists
        }

        /**
         * Builds 14 entries from fixed English strings rather than string resources, so these
         * labels do not change with the device language.
         */
        fun getPipelineFilterItems(context: Activity?): ArrayList<ItemList> {
            val itemLists = arrayListOf<ItemList>()
            context?.apply {
                itemLists.add(ItemList("Pipeline Tag", "Pipeline Tag", false))
                itemLists.add(ItemList("limit to", "limit to", false))
                itemLists.add(ItemList("limit from", "limit from", false))
                itemLists.add(ItemList("offtakes branches", "offtakes branches", false))
                itemLists.add(ItemList("field", "field", false))
                itemLists.add(ItemList("service", "service", false))
                itemLists.add(ItemList("Operating Status", "Operating Status  ", false))
                itemLists.add(ItemList("Wall Thickness", "Wall Thickness", false))
                itemLists.add(ItemList("Nominal Diameter", "Nominal Diameter", false))
                itemLists.add(ItemList("weight coating", "weight coating", false))
                itemLists.add(ItemList("Corrosion Allowance", "Corrosion Allowance", false))
                itemLists.add(ItemList("Max. Operational Pressure", "Max. Operational Pressure", false))
                itemLists.add(ItemList("High Consequence Areas", "High Consequence Areas", false))
                itemLists.add(ItemList("Coating Type", "Coating Type", false))

            }
            return itemLists
        }

        /**
         * Mixes fixed labels with one string resource; the same resource also appears in the route
         * feature, route frequency, asset and asset CC lists.
         */
        fun getRouteFilterItems(context: Activity?): ArrayList<ItemList> {
            val itemLists = arrayListOf<ItemList>()
            context?.apply {
                itemLists.add(ItemList("Route Name", "Route Name", false))
                itemLists.add(ItemList(getString(R.string.tekhelet_common_msg20), getString(R.string.tekhelet_common_msg20), false))
                itemLists.add(ItemList("equipment_tag", "equipment_tag", false))
            }
            return itemLists
        }

        /**
         * Builds five entries for route features, in the same way as the route list.
         */
        fun getRouteFeatureFilterItems(context: Activity?): ArrayList<ItemList> {
            val itemLists = arrayListOf<ItemList>()
            context?.apply {
                itemLists.add(ItemList("Route Name", "Route Name", false))
                itemLists.add(ItemList(getString(R.string.tekhelet_common_msg20), getString(R.string.tekhelet_common_msg20), false))
                itemLists.add(ItemList("Max Op Range", "Max Op Range", false))
                itemLists.add(ItemList("Min Op Range", "Min Op Range", false))
                // In this entry the two strings differ: the first is "feature_tag" and the second
                // is "Feature Tag", so code that reads one field sees different text from code
                // that reads the other.
                itemLists.add(ItemList("feature_tag", "Feature Tag", false))
            }
            return itemLists
        }

        /**
         * Builds three entries: the route name, the shared resource string and "Frequency".
         */
        fun getRouteFrequencyFilterItems(context: Activity?): ArrayList<ItemList> {
            val itemLists = arrayListOf<ItemList>()
            context?.apply {
                itemLists.add(ItemList("Route Name", "Route Name", false))
                itemLists.add(ItemList(getString(R.string.tekhelet_common_msg20), getString(R.string.tekhelet_common_msg20), false))
                itemLists.add(ItemList("Frequency", "Frequency", false))
            }
            return itemLists
        }

        /**
         * Builds 19 entries, all from string resources: five general labels first, then 14
         * category labels, in the order listed.
         */
        fun getAssetCCFilterItems(context: Activity?): ArrayList<ItemList> {
            val itemLists = arrayListOf<ItemList>()
            context?.apply {
                itemLists.add(ItemList(getString(R.string.tekhelet_common_msg70), getString(R.string.tekhelet_common_msg70), false))
                itemLists.add(ItemList(getString(R.string.tekhelet_operations_msg34), getString(R.string.tekhelet_operations_msg34), false))
                itemLists.add(ItemList(getString(R.string.tekhelet_common_msg20), getString(R.string.tekhelet_common_msg20), false))
                itemLists.add(ItemList(getString(R.string.tekhelet_operations_msg27), getString(R.string.tekhelet_operations_msg27), false))
                itemLists.add(ItemList(getString(R.string.tekhelet_common_msg3), getString(R.string.tekhelet_common_msg3), false))
                itemLists.add(ItemList(getString(R.string.category_flange), getString(R.string.category_flange), false))
                itemLists.add(ItemList(getString(R.string.category_valve), getString(R.string.category_valve), false))
                itemLists.add(ItemList(getString(R.string.category_elbow), getString(R.string.category_elbow), false))
                itemLists.add(ItemList(getString(R.string.category_pipe), getString(R.string.category_pipe), false))
                itemLists.add(ItemList(getString(R.string.category_gasket), getString(R.string.category_gasket), false))
                itemLists.add(ItemList(getString(R.string.category_reducer), getString(R.string.category_reducer), false))
                itemLists.add(ItemList(getString(R.string.category_instrument), getString(R.string.category_instrument), false))
                itemLists.add(ItemList(getString(R.string.category_clamp), getString(R.string.category_clamp), false))
                itemLists.add(ItemList(getString(R.string.category_pump), getString(R.string.category_pump), false))
                itemLists.add(ItemList(getString(R.string.category_nozzle), getString(R.string.category_nozzle), false))
                itemLists.add(ItemList(getString(R.string.category_equipment), getString(R.string.category_equipment), false))
                itemLists.add(ItemList(getString(R.string.category_other), getString(R.string.category_other), false))
                itemLists.add(ItemList(getString(R.string.category_pressure_vessel), getString(R.string.category_pressure_vessel), false))
                itemLists.add(ItemList(getString(R.string.category_tee), getString(R.string.category_tee), false))

            }
            return itemLists
        }

        /**
         * Returns two DropdownFilter entries, each holding the same resource string twice. Both
         * resources also appear in getAssetCCFilterItems. A null activity gives an empty list.
         */
        fun getDropdownFilters(context: Activity?): ArrayList<DropdownFilter> {
            val dropdownFilters = arrayListOf<DropdownFilter>()
            context?.apply {
                dropdownFilters.add(DropdownFilter(getString(R.string.tekhelet_operations_msg34), getString(R.string.tekhelet_operations_msg34)))
                dropdownFilters.add(DropdownFilter(getString(R.string.tekhelet_operations_msg27), getString(R.string.tekhelet_operations_msg27)))
            }
            return dropdownFilters
        }

    }

}
