/*
 * Keeps piping records in a local database and sends create, edit and delete requests for them to
 * a REST service, then copies what the server returns back into local storage. createPiping,
 * editPiping and deletePiping each build a call from the record's fields and enqueue it with
 * CreateCallback, EditCallback or DeleteCallback. On success, each callback tells the caller first
 * and then starts a local write through one of the *Async wrappers. Each wrapper runs one *Local
 * method on a new single-thread executor, so writes started by different calls have no guaranteed
 * order relative to each other. The remaining functions build fixed label lists for lists and
 * filters from an Activity's resources.
 */
package app.cyvatra

import android.app.Activity
import android.app.Service
import android.content.Context
import app.welrilin.CyvaTraCCPipingSync
import app.database.DatabaseModule
import com.google.gson.Gson
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.masterdata.SystemsWithCCAssetsAndPiping
import com.elrato.android.core.api.RestService
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.SessionKeys
import com.elrato.android.utils.UtilsFun
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All members sit in the companion object, so callers use them as
 * CyvaTraPipingRepository.insertLocal(...) and so on, with no instance and no shared state besides
 * the database.
 */
class CyvaTraPipingRepository {

    companion object {

        /**
         * Runs on the calling thread, and both database writes happen inside one try. The listener
         * always gets onSuccess and never onFailure: with the new row id when the inserts succeed,
         * or with the record's own id after the fallback update when either insert throws.
         */
        fun insertLocal(
            cyvaTraCCPiping: CyvaTraCCPiping?,
            context: Context?,
            onFinishListener: ResultCallback?
        ) {
            // A null sync status becomes "Synced". A status that is already set, for example one
            // written by updateStatusLocal, is kept.
            if (cyvaTraCCPiping?.syncStatus == null)
                cyvaTraCCPiping?.syncStatus = "Synced"

            // Coordinates are worked out again from locationItem on every write, so the stored
            // latitude and longitude always follow the record's current location item.
            cyvaTraCCPiping?.currentLatitude =
                AppUtils.getCurrentLatitude(cyvaTraCCPiping?.locationItem)
            cyvaTraCCPiping?.currentLongitude =
                AppUtils.getCurrentLongitude(cyvaTraCCPiping?.locationItem)

            try {
                // The system entry is written before the piping row. A null systemId is stored as
                // an empty string. If this insert throws, the piping insert is skipped and control
                // goes straight to the catch branch.
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).systemsWithCCAssetsAndPiping().insert(
                    SystemsWithCCAssetsAndPiping(
                        cyvaTraCCPiping?.systemId
                            ?: "", cyvaTraCCPiping?.systemName
                    )
                )

                // When the record is null the let block is skipped and the id is null. The string
                // template below then sends the text "null" to the listener.
                val insertedCyvaTraCCPipingId = cyvaTraCCPiping?.let {
                    AppUtils.getAppDatabase(
                        context,
                        DatabaseModule.DATABASE_NAME
                    ).cyvaTraCCDao()
                        ?.insertCyvaTraCCPiping(it)
                }

                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>piping>>>>>>>>>>>>>>>insert>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                // The listener is called before the second log line. Anything that listener starts
                // sees the row already written.
                onFinishListener?.onSuccess("$insertedCyvaTraCCPipingId")
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalassetRegisterPiping>>>>>>>>>>>>id>>>>>>>>>>>>$insertedCyvaTraCCPipingId")
            } catch (ex: Exception) {
                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>update>>>>>>>>>>>>pipe>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + ex.message)
                // Any exception from either insert ends up here, whether it comes from the DAO or
                // from the context check above. The record is then treated as one that already
                // exists.
                AppUtils.logException(ex)
                // Falls back to updating the stored piping
                cyvaTraCCPiping?.run {
                    // Inside run, this and cyvaTraCCPiping are the same object. The update
                    // therefore gets the record with the status and coordinates set above. A null
                    // record skips the update but still reaches onSuccess below.
                    AppUtils.getAppDatabase(
                        context!!,
                        DatabaseModule.DATABASE_NAME
                    ).cyvaTraCCDao()?.updateCyvaTraCCPiping(
                        cyvaTraCCPiping
                    )
                }
                // On this path the caller gets back the id the record already held, not a new row
                // id. A null record gives "null".
                onFinishListener?.onSuccess("${cyvaTraCCPiping?.id}")
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalassetRegisterPiping>>>>>>>22>>>>>id>>>>>>>>>>>>${cyvaTraCCPiping?.id}")
            }
        }

        /**
         * Applies the same status default and coordinate steps as insertLocal, then passes a
         * one-element list to the DAO's list update. It must run off the main thread, which
         * updateLocalAsync takes care of.
         */
        fun updateLocal(
            cyvaTraCCPiping: CyvaTraCCPiping?,
            context: Context?
        ) {
            println("cyvaTraPiping>>>>>>>>>>udpate>>>>>>>>>>$cyvaTraCCPiping")
            if (cyvaTraCCPiping?.syncStatus == null)
                cyvaTraCCPiping?.syncStatus = "Synced"

            cyvaTraCCPiping?.currentLatitude =
                AppUtils.getCurrentLatitude(cyvaTraCCPiping?.locationItem)
            cyvaTraCCPiping?.currentLongitude =
                AppUtils.getCurrentLongitude(cyvaTraCCPiping?.locationItem)

            // A null record leaves the list empty. The DAO update still runs, with nothing to
            // write.
            val list = ArrayList<CyvaTraCCPiping>()
            cyvaTraCCPiping?.let { list.add(it) }

            AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            )
                .cyvaTraCCDao()?.updateCyvaTraCCPiping(list)
        }

        /**
         * Hands both ids to the DAO's updateThenDeleteAssetCCFeaturePiping on the calling thread.
         * CreateSuccessListener reaches it through updatePipingIdAsync only when the server's id
         * differs from the local id.
         */
        fun updatePipingIdForFeatures(
            oldPipingId: String,
            newPipingId: String,
            context: Context?
        ) {
            AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>updatePipingIdForFeatures>>>>>>>>>>>>>>>>>>>>>>oldPipingId>>>>>>>>>>>>>>>>>>>>>>$oldPipingId")
            AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>updatePipingIdForFeatures>>>>>>>>>>>>>>>>>>>>>>newPipingId>>>>>>>>>>>>>>>>>>>>>>$newPipingId")

            AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            ).cyvaTraCCDao()
                .updateThenDeleteAssetCCFeaturePiping(oldPipingId, newPipingId)
        }

        /**
         * Unlike updateLocal, this overwrites the sync status every time and leaves the
         * coordinates as they are. postEvent runs only after the update call returns, so anything
         * it notifies sees the new status.
         */
        fun updateStatusLocal(
            cyvaTraCCPiping: CyvaTraCCPiping?,
            status: String,
            context: Context?
        ) {
            println("cyvaTraPiping>>>>>>>>>>updateStatusassetRegisterCCPiping>>>>>>>>>>$cyvaTraCCPiping")

            cyvaTraCCPiping?.syncStatus = status

            val list = ArrayList<CyvaTraCCPiping>()
            cyvaTraCCPiping?.let { list.add(it) }

            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
                .cyvaTraCCDao()
                .updateCyvaTraCCPiping(list)
            AppUtils.postEvent()
        }

        /**
         * A null record makes this a no-op. The context is then never checked, because the !! sits
         * inside the run block.
         */
        fun deleteLocal(cyvaTraCCPiping: CyvaTraCCPiping?, context: Context?) {
            AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>deleteLocalAssetRegisterPiping>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            cyvaTraCCPiping?.run {
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).cyvaTraCCDao()?.deleteCyvaTraCCPiping(
                    cyvaTraCCPiping
                )
            }
        }

        /**
         * Marks the rows by id instead of removing them. The piping status is set to "Deleted"
         * first, then the status of its features. A null record turns the key into the text
         * "null".
         */
        fun markDeletedLocal(context: Context?, it: CyvaTraCCPiping?) {
            val appDatabase = AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            )
            appDatabase?.run {
                cyvaTraCCDao()?.updateCyvaTraCCPipingStatus(
                    "${it?.id}",
                    "Deleted"
                )
            }
            appDatabase?.run {
                cyvaTraCCDao()?.updateCyvaTraCCFeaturesStatus(
                    "${it?.id}",
                    "Deleted"
                )
            }
        }

        /**
         * Matches feature rows by their old line number and gives them the new one. The piping row
         * itself is not changed here.
         */
        fun updateLineNumberLocal(
            context: Context?,
            oldLineNumber: String,
            lineNumber: String
        ) {
            AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            ).run {
                cyvaTraCCDao()
                    ?.updateCyvaTraCCFeatureLineNumber(oldLineNumber, lineNumber)
            }
        }

        /**
         * Each call creates its own executor. shutdown lets the single queued task finish but
         * accepts no more, so the worker thread ends once the task is done. Two wrapper calls
         * therefore run on separate threads in no set order.
         */
        fun updatePipingIdAsync(
            context: Context?,
            oldPipingId: String,
            newPipingId: String
        ) {
            val executor: ExecutorService = Executors.newSingleThreadExecutor()
            executor.execute {
                updatePipingIdForFeatures(oldPipingId, newPipingId, context)
            }
            executor.shutdown()
        }

        /**
         * insertLocal catches its own exceptions and always calls onSuccess, so the listener runs
         * on the worker thread and not the caller's thread.
         */
        fun insertLocalAsync(
            context: Context?,
            cyvaTraCCPiping: CyvaTraCCPiping?,
            onFinishListener: ResultCallback?
        ) {
            val executor: ExecutorService = Executors.newSingleThreadExecutor()
            executor.execute {
                insertLocal(cyvaTraCCPiping, context, onFinishListener)
            }
            executor.shutdown()
        }

        /**
         * EditCallback uses this to store the server's copy after a successful edit. That write
         * can run before or after the deleteLogAsync started next to it.
         */
        fun updateLocalAsync(context: Context?, cyvaTraCCPiping: CyvaTraCCPiping?) {
            val executor: ExecutorService = Executors.newSingleThreadExecutor()
            executor.execute {
                updateLocal(cyvaTraCCPiping, context)
            }
            executor.shutdown()
        }

        /**
         * The status change and the postEvent call that follows both happen on the worker thread.
         */
        fun updateStatusAsync(
            context: Context?,
            cyvaTraCCPiping: CyvaTraCCPiping?,
            status: String
        ) {
            val executor: ExecutorService = Executors.newSingleThreadExecutor()
            executor.execute {
                updateStatusLocal(cyvaTraCCPiping, status, context)
            }
            executor.shutdown()
        }

        /**
         * DeleteCallback calls this only after the server confirmed the delete, so the local row
         * is removed after the caller has been told of success.
         */
        fun deleteLocalAsync(context: Context?, cyvaTraCCPiping: CyvaTraCCPiping?) {
            val executor: ExecutorService = Executors.newSingleThreadExecutor()
            executor.execute {
                deleteLocal(cyvaTraCCPiping, context)
            }
            executor.shutdown()
        }

        /**
         * Both status updates in markDeletedLocal run in order on one worker thread.
         */
        fun markDeletedAsync(context: Context?, cyvaTraCCPiping: CyvaTraCCPiping?) {
            val executor: ExecutorService = Executors.newSingleThreadExecutor()
            executor.execute {
                markDeletedLocal(context, cyvaTraCCPiping)
            }
            executor.shutdown()
        }

        /**
         * Renames feature line numbers off the caller's thread, using the same executor pattern as
         * the other wrappers.
         */
        fun updateLineNumberAsync(
            context: Context?,
            oldLineNumber: String,
            lineNumber: String
        ) {
            val executor: ExecutorService = Executors.newSingleThreadExecutor()
            executor.execute {
                updateLineNumberLocal(context, oldLineNumber, lineNumber)
            }
            executor.shutdown()
        }


        /**
         * The context must be a Service or an Activity, because any other kind is cast to
         * Activity. fromSync is passed to CreateCallback and decides whether feature ids are moved
         * to the server's id afterwards.
         */
        fun createPiping(
            context: Context?,
            cyvaTraCCPiping: CyvaTraCCPiping?,
            fromSync: Boolean,
            onFinishListener: ResultCallback?
        ) {

            // A Service supplies its own application object. For every other context the
            // application is taken through the Activity cast.
            val restService: RestService? = if (context is Service) {
                AppUtils.createRestService(context, context.application as App, true, false)
            } else {
                AppUtils.createRestService(
                    context!!,
                    (context as Activity).application as App,
                    true,
                    false
                )
            }

            // The request stops only when the device is neither on Wi-Fi nor logged in. For
            // example, a logged-in user on mobile data still gets through. The failure message is
            // the network error string.
            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                onFinishListener?.onFailure(context?.getString(R.string.error_network_error))
                return
            }
            AppUtils.logDebug("cyvaTraPiping>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")
            AppUtils.logDebug("cyvaTraPiping>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>cyvaTraCCPiping?.createdAt>>>>>>>>>${cyvaTraCCPiping?.createdAt}")

            // The arguments are positional, so their order must match createPipingAsset's
            // parameters. The map metadata is sent as Gson JSON, and the coordinates and elnevia
            // values go through AppUtils' join helpers. A null restService leaves call null, so
            // nothing is enqueued and the listener is never called.
            val call = restService?.createPipingAsset(
                "json",
                cyvaTraCCPiping?.subProjectId,
                cyvaTraCCPiping?.circuitId,
                cyvaTraCCPiping?.lineNumber,
                cyvaTraCCPiping?.pipingLocation,
                cyvaTraCCPiping?.description,
                cyvaTraCCPiping?.material,
                cyvaTraCCPiping?.serviceId,
                cyvaTraCCPiping?.pid,
                cyvaTraCCPiping?.operationalStatus,
                cyvaTraCCPiping?.opTemp,
                cyvaTraCCPiping?.opTempUnit,
                cyvaTraCCPiping?.designTemperature,
                cyvaTraCCPiping?.designTemperatureUnit,
                cyvaTraCCPiping?.opPressure,
                cyvaTraCCPiping?.opPressureUnit,
                cyvaTraCCPiping?.designPressure,
                cyvaTraCCPiping?.designPressureUnit,
                cyvaTraCCPiping?.pidRevNo,
                cyvaTraCCPiping?.pidRevDate,
                cyvaTraCCPiping?.materialSpecification,
                cyvaTraCCPiping?.corrosionAllowance,
                cyvaTraCCPiping?.pressureRatingRange,
                cyvaTraCCPiping?.insulationStatus,
                cyvaTraCCPiping?.insulationType,
                cyvaTraCCPiping?.externalCoating,
                cyvaTraCCPiping?.internalCoating,
                cyvaTraCCPiping?.conc,
                cyvaTraCCPiping?.aboveGround,
                cyvaTraCCPiping?.nominalWt,
                cyvaTraCCPiping?.mAwt,
                cyvaTraCCPiping?.commissioningDate,
                cyvaTraCCPiping?.externalLastInspDate,
                cyvaTraCCPiping?.internalLastInspDate,
                cyvaTraCCPiping?.deadleg,
                cyvaTraCCPiping?.priority,
                cyvaTraCCPiping?.inspType,
                cyvaTraCCPiping?.outerDiameter,
                cyvaTraCCPiping?.outerDiameterUnit,
                cyvaTraCCPiping?.criticalEquipment,
                cyvaTraCCPiping?.criticality,
                cyvaTraCCPiping?.regulatory,
                Gson().toJson(cyvaTraCCPiping?.locationItem?.mapMetaObject),
                AppUtils.joinLatLongs(cyvaTraCCPiping?.locationItem?.coordinates),
                AppUtils.joinWhat3Words(cyvaTraCCPiping?.locationItem?.elnevia),
                cyvaTraCCPiping?.locationItem?.notes,
                cyvaTraCCPiping?.remarks,
                cyvaTraCCPiping?.locationItem?.locationType,
                cyvaTraCCPiping?.createdAt
            )

            AppUtils.logDebug("cyvaTraPiping>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>call>>>>>>>>>$call")
            UtilsFun.logDebug(
                "checkEditData",
                cyvaTraCCPiping?.remarks ?: "  remarks is null"
            )
            // A null record throws here, after the call was built but before it is enqueued, so no
            // request is sent.
            AppUtils.logObject(cyvaTraCCPiping!!)

            // The callback keeps the original record, so its local id is still available when the
            // server reply arrives and can be compared with the server's id.
            call?.enqueue(CreateCallback(cyvaTraCCPiping, onFinishListener, context, fromSync))
        }

        /**
         * Builds its service and applies the network and login check the same way as createPiping.
         * It sends the id as a string and has no subProjectId or circuitId. It sends
         * UtilsFun.isSyncing and updatedAt in place of createdAt.
         */
        fun editPiping(
            context: Context?,
            cyvaTraCCPiping: CyvaTraCCPiping?,
            onFinishListener: ResultCallback?
        ) {
            val restService: RestService? = if (context is Service) {
                AppUtils.createRestService(context, context.application as App, true, false)
            } else {
                AppUtils.createRestService(
                    context!!,
                    (context as Activity).application as App,
                    true,
                    false
                )
            }

            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                onFinishListener?.onFailure(context?.getString(R.string.error_network_error))
                return
            }
            AppUtils.logDebug("cyvaTraPiping>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")
            AppUtils.logDebug("cyvaTraPiping>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>cyvaTraCC?.updatedAt>>>>>>>>>${cyvaTraCCPiping?.updatedAt}")

            // Unlike createPiping, a null restService throws here instead of quietly skipping the
            // request. The order of the fields must match editPipingAsset's parameters.
            val call = restService!!.editPipingAsset(
                "json",
                "${cyvaTraCCPiping?.id}",
                cyvaTraCCPiping?.lineNumber,
                cyvaTraCCPiping?.pipingLocation,
                cyvaTraCCPiping?.description,
                cyvaTraCCPiping?.material,
                cyvaTraCCPiping?.serviceId,
                cyvaTraCCPiping?.pid,
                cyvaTraCCPiping?.operationalStatus,
                cyvaTraCCPiping?.opTemp,
                cyvaTraCCPiping?.opTempUnit,
                cyvaTraCCPiping?.designTemperature,
                cyvaTraCCPiping?.designTemperatureUnit,
                cyvaTraCCPiping?.opPressure,
                cyvaTraCCPiping?.opPressureUnit,
                cyvaTraCCPiping?.designPressure,
                cyvaTraCCPiping?.designPressureUnit,
                cyvaTraCCPiping?.pidRevNo,
                cyvaTraCCPiping?.pidRevDate,
                cyvaTraCCPiping?.materialSpecification,
                cyvaTraCCPiping?.corrosionAllowance,
                cyvaTraCCPiping?.pressureRatingRange,
                cyvaTraCCPiping?.insulationStatus,
                cyvaTraCCPiping?.insulationType,
                cyvaTraCCPiping?.externalCoating,
                cyvaTraCCPiping?.internalCoating,
                cyvaTraCCPiping?.conc,
                cyvaTraCCPiping?.aboveGround,
                cyvaTraCCPiping?.nominalWt,
                cyvaTraCCPiping?.mAwt,
                cyvaTraCCPiping?.commissioningDate,
                cyvaTraCCPiping?.externalLastInspDate,
                cyvaTraCCPiping?.internalLastInspDate,
                cyvaTraCCPiping?.deadleg,
                cyvaTraCCPiping?.priority,
                cyvaTraCCPiping?.inspType,
                cyvaTraCCPiping?.outerDiameter,
                cyvaTraCCPiping?.outerDiameterUnit,
                cyvaTraCCPiping?.criticalEquipment,
                cyvaTraCCPiping?.criticality,
                cyvaTraCCPiping?.regulatory,
                Gson().toJson(cyvaTraCCPiping?.locationItem?.mapMetaObject),
                AppUtils.joinLatLongs(cyvaTraCCPiping?.locationItem?.coordinates),
                AppUtils.joinWhat3Words(cyvaTraCCPiping?.locationItem?.elnevia),
                cyvaTraCCPiping?.locationItem?.notes,
                cyvaTraCCPiping?.remarks,
                UtilsFun.isSyncing,
                cyvaTraCCPiping?.locationItem?.locationType,
                cyvaTraCCPiping?.updatedAt
            )

            // After the !! check the record is non-null, which is why the log line below can read
            // its fields directly.
            AppUtils.logObject(cyvaTraCCPiping!!)
            UtilsFun.logDebug("pipingUpdate", "editCyvaTraCCPiping: " + cyvaTraCCPiping.insulationStatus + " " + cyvaTraCCPiping.criticalEquipment)

            AppUtils.logDebug("cyvaTraPiping>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>call>>>>>>>>>$call")

            // EditCallback gets the original record so it can remove the sync log kept under its
            // id once the server accepts the edit.
            call?.enqueue(EditCallback(onFinishListener, context, cyvaTraCCPiping))
        }

        /**
         * Has no Wi-Fi or login check, unlike create and edit, so an offline attempt fails through
         * DeleteCallback.onFailure. Only the id and circuitId are sent.
         */
        fun deletePiping(
            context: Context?,
            cyvaTraCCPiping: CyvaTraCCPiping?,
            onFinishListener: ResultCallback?
        ) {
            val restService: RestService? = if (context is Service) {
                AppUtils.createRestService(context, context.application as App, true, false)
            } else {
                AppUtils.createRestService(
                    context!!,
                    (context as Activity).application as App,
                    true,
                    false
                )
            }

            // A null restService leaves call null. Nothing is enqueued and the listener hears
            // nothing.
            val call =
                restService?.deletePipingAsset(
                    "json",
                    "${cyvaTraCCPiping?.id}",
                    cyvaTraCCPiping?.circuitId
                )
            AppUtils.logDebug("cyvaTraPiping>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>$call")

            call?.enqueue(DeleteCallback(onFinishListener, context, cyvaTraCCPiping))
        }

        /**
         * On server success it tells the listener and then removes the local row in the
         * background. On failure the local row is kept.
         */
        class DeleteCallback(
            private val onFinishListener: ResultCallback?,
            private val context: Context?,
            private val cyvaTraCC: CyvaTraCCPiping?
        ) : Callback<GlobalResponse<Any>> {

            override fun onResponse(
                call: Call<GlobalResponse<Any>>,
                response: Response<GlobalResponse<Any>>
            ) {
                AppUtils.logDebug("assetRegisterPiping>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                // Success needs HTTP 200 and a null or empty error field. A 200 response that
                // carries an error text takes the else branch. A 200 with no body counts as
                // success, because the null error passes isNullOrEmpty.
                if (response.code() == 200 && response?.body()?.error.isNullOrEmpty()) {
                    onFinishListener?.onSuccess("")
                    deleteLocalAsync(context, cyvaTraCC)
                } else {
                    // The server's errorDescription is preferred. The generic network error string
                    // is used only when that description is null.
                    if (response?.body()?.errorDescription != null)
                        onFinishListener?.onFailure(response?.body()?.errorDescription)
                    else
                        onFinishListener?.onFailure(context?.getString(R.string.error_network_error))
                }

            }

            /**
             * Transport failures, such as no connection or a timeout, always report the generic
             * network error and leave local data as it is.
             */
            override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
                AppUtils.logDebug("assetRegisterPiping>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context?.getString(R.string.error_network_error))
            }

        }

        /**
         * On success it reports the first returned record's id and stores that server copy
         * locally. CreateSuccessListener then decides whether features need to move to the new id.
         */
        class CreateCallback(
            private val cyvaTraCCPiping: CyvaTraCCPiping?,
            private val onFinishListener: ResultCallback?,
            private val context: Context?,
            private val fromSync: Boolean
        ) : Callback<GlobalResponse<ArrayList<CyvaTraCCPiping>>> {
            override fun onResponse(
                call: Call<GlobalResponse<ArrayList<CyvaTraCCPiping>>>,
                response: Response<GlobalResponse<ArrayList<CyvaTraCCPiping>>>
            ) {
                AppUtils.logDebug("assetRegisterPiping>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")

                UtilsFun.logDebug("pipingUpdate", "Crewate ssetRegisterCCPiping: " + response.body()?.data?.getOrNull(0)?.insulationStatus + " " + cyvaTraCCPiping?.criticalEquipment)
                // Uses the same success rule as DeleteCallback: HTTP 200 and no error text in the
                // body.
                if (response.code() == 200 && response?.body()?.error.isNullOrEmpty()) {
                    UtilsFun.logDebug(
                        "checkEditData",
                        response.body()?.data.toString() + "   Response"
                    )
                    // Expects the data list to hold at least one record. A null data list gives
                    // the text "null", while an empty list throws from get(0).
                    onFinishListener?.onSuccess("${response.body()?.data?.get(0)?.id}")
                    // The server's copy is stored, not the record that was sent. Its id can differ
                    // from the local id, which is why the original record is passed on to the
                    // listener.
                    insertLocalAsync(
                        context,
                        response.body()?.data?.get(0),
                        CreateSuccessListener(fromSync, response, cyvaTraCCPiping, context)
                    )

                } else {
                    if (response?.body()?.errorDescription != null)
                        onFinishListener?.onFailure(response?.body()?.errorDescription)
                    else
                        onFinishListener?.onFailure(context?.getString(R.string.error_network_error))
                }

            }

            /**
             * Transport failures report the generic network error, and nothing is written locally.
             */
            override fun onFailure(
                call: Call<GlobalResponse<ArrayList<CyvaTraCCPiping>>>,
                t: Throwable
            ) {
                AppUtils.logDebug("assetRegisterPiping>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context?.getString(R.string.error_network_error))
            }

            // When created during sync, moves the features from the local id to the server's id
            class CreateSuccessListener(
                private val fromSync: Boolean,
                private val response: Response<GlobalResponse<ArrayList<CyvaTraCCPiping>>>?,
                private val cyvaTraCCPiping: CyvaTraCCPiping?,
                private val context: Context?
            ) : ResultCallback {
                /**
                 * Runs after insertLocal finishes on either of its branches, since insertLocal
                 * only ever calls onSuccess. The ids are compared as strings: with local "12" and
                 * server "48" the features move from "12" to "48", and with equal ids nothing
                 * happens.
                 */
                override fun onSuccess(
                    id: String?,
                    watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
                ) {
                    if (fromSync) {
                        if ("${response?.body()?.data?.get(0)?.id}" != "${cyvaTraCCPiping?.id}") {
                            updatePipingIdAsync(
                                context,
                                "${cyvaTraCCPiping?.id}",
                                "${response?.body()?.data?.get(0)?.id}"
                            )
                        }
                    }
                }

                /**
                 * The insertLocal shown here never calls onFailure, so this empty body is not
                 * reached on these paths.
                 */
                override fun onFailure(msg: String?) {
                }

            }

        }

        /**
         * After a successful edit it reports success with an empty string, stores the server's
         * copy, and asks CyvaTraCCPipingSync to delete the log kept under the original id. The
         * last two run on separate threads.
         */
        class EditCallback(
            private val onFinishListener: ResultCallback?,
            private val context: Context?,
            private val cyvaTraCCPiping: CyvaTraCCPiping?
        ) : Callback<GlobalResponse<ArrayList<CyvaTraCCPiping>>> {
            override fun onResponse(
                call: Call<GlobalResponse<ArrayList<CyvaTraCCPiping>>>,
                response: Response<GlobalResponse<ArrayList<CyvaTraCCPiping>>>
            ) {
                AppUtils.logDebug("assetRegisterPiping>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")

                UtilsFun.logDebug("pipingUpdate", "editCyvaTraCCPiping: on response " + response.body()?.data?.getOrNull(0)?.insulationStatus + " " + response.body()?.data?.getOrNull(0)?.criticalEquipment)

                // A successful response needs a non-null context, because deleteLogAsync is called
                // with context!!.
                if (response.code() == 200 && response?.body()?.error.isNullOrEmpty()) {
                    onFinishListener?.onSuccess("")
                    // Takes the first returned record. A null data list passes null, which
                    // updateLocal turns into an empty update.
                    updateLocalAsync(context, response.body()?.data?.get(0))
                    CyvaTraCCPipingSync.deleteLogAsync(
                        context!!,
                        "${cyvaTraCCPiping?.id}"
                    )
                } else {
                    if (response?.body()?.errorDescription != null)
                        onFinishListener?.onFailure(response?.body()?.errorDescription)
                    else
                        onFinishListener?.onFailure(context?.getString(R.string.error_network_error))
                }

            }

            /**
             * Transport failures report the generic network error and leave the local record and
             * its sync log in place.
             */
            override fun onFailure(
                call: Call<GlobalResponse<ArrayList<CyvaTraCCPiping>>>,
                t: Throwable
            ) {
                AppUtils.logDebug("assetRegisterPiping>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context?.getString(R.string.error_network_error))
            }

        }

        /**
         * Each entry passes the same text as both of its first two arguments, plus false. A null
         * activity returns an empty list.
         */
        fun getPipingListItems(activity: Activity?): ArrayList<ItemList> {
            val list: ArrayList<ItemList> = ArrayList()

            activity?.run {
                list.add(ItemList(getString(R.string.name), getString(R.string.name), false))
                list.add(ItemList(getString(R.string.location), getString(R.string.location), false))
                list.add(ItemList(getString(R.string.ccAssetSystem), getString(R.string.ccAssetSystem), false))
            }

            return list
        }

        /**
         * Mixes a resource string with a literal. "Route name" is fixed text and not read through
         * getString.
         */
        fun getRouteItems(activity: Activity?): ArrayList<ItemList> {
            val list: ArrayList<ItemList> = ArrayList()

            activity?.run {
                list.add(ItemList(getString(R.string.location), getString(R.string.location), false))
                list.add(ItemList("Route name", "Route name", false))
            }

            return list
        }

        /**
         * Returns three entries in the order shown. The last two are fixed literals, and the list
         * is empty when the activity is null.
         */
        fun getServiceItems(activity: Activity?): ArrayList<ItemList> {
            val list: ArrayList<ItemList> = ArrayList()

            activity?.run {
                list.add(ItemList(getString(R.string.location), getString(R.string.location), false))
                list.add(ItemList("Service", "Service", false))
                list.add(ItemList("Pipeline tag", "Pipeline tag", false))
            }

            return list
        }


        /**
         * Builds five filters, each with the same text twice. "pid" is a literal while the rest
         * come from resources.
         */
        fun getDropdownFilters(activity: Activity?): ArrayList<DropdownFilter> {
            val list: ArrayList<DropdownFilter> = ArrayList()

            activity?.run {
                list.add(DropdownFilter(getString(R.string.material), getString(R.string.material)))
                list.add(DropdownFilter(getString(R.string.operational_status), getString(R.string.operational_status)))
                list.add(DropdownFilter("pid","pid"))
                list.add(DropdownFilter(getString(R.string.inspection_type), getString(R.string.inspection_type)))
                list.add(DropdownFilter(getString(R.string.circuit_id), getString(R.string.circuit_id)))
            }

            return list
        }

        /**
         * Returns thirteen entries in the order shown, all from resources and all passing false.
         * Callers that depend on the position of an entry rely on this order.
         */
        fun getAllFieldItems(activity: Activity?): ArrayList<ItemList> {
            val list: ArrayList<ItemList> = ArrayList()

            activity?.run {
                list.add(ItemList(getString(R.string.line_number), getString(R.string.line_number), false))
                list.add(ItemList(getString(R.string.material), getString(R.string.material), false))
                list.add(ItemList(getString(R.string.location), getString(R.string.location), false))
                list.add(ItemList(getString(R.string.operational_status), getString(R.string.operational_status), false))
                list.add(ItemList(getString(R.string.circuit_id), getString(R.string.circuit_id), false))
                list.add(ItemList(getString(R.string.pipeline_tag), getString(R.string.pipeline_tag), false))
                list.add(ItemList(getString(R.string.ccAssetSystem), getString(R.string.ccAssetSystem), false))
                list.add(ItemList(getString(R.string.ccAssetSubSystem), getString(R.string.ccAssetSubSystem), false))
                list.add(ItemList(getString(R.string.ccAssetSubProject), getString(R.string.ccAssetSubProject), false))
                list.add(ItemList(getString(R.string.ccAssetCreatedBy), getString(R.string.ccAssetCreatedBy), false))
                list.add(ItemList(getString(R.string.name), getString(R.string.name), false))
                list.add(ItemList(getString(R.string.description), getString(R.string.description), false))
                list.add(ItemList(getString(R.string.inspection_type), getString(R.string.inspection_type), false))
            }

            return list
        }

        /**
         * Returns four entries: location from resources and three fixed literals. It is empty when
         * the activity is null.
         */
        fun getTagItems(activity: Activity?): ArrayList<ItemList> {
            val list: ArrayList<ItemList> = ArrayList()

            activity?.run {
                list.add(ItemList(getString(R.string.location), getString(R.string.location), false))
                list.add(ItemList("Route name", "Route name", false))
                list.add(ItemList("Equipment Tag", "Equipment Tag", false))
                list.add(ItemList("Feature Tag", "Feature Tag", false))
            }

            return list
        }

        /**
         * Holds the first three entries of getTagItems, in the same order, without "Feature Tag".
         */
        fun getEquipmentItems(activity: Activity?): ArrayList<ItemList> {
            val list: ArrayList<ItemList> = ArrayList()

            activity?.run {
                list.add(ItemList(getString(R.string.location), getString(R.string.location), false))
                list.add(ItemList("Route name", "Route name", false))
                list.add(ItemList("Equipment Tag", "Equipment Tag", false))
            }

            return list
        }
    }
}
