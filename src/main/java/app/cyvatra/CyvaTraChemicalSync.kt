/*
 * Keeps CyvaTraCCMChemical records in step between a local database and a REST server, and
 * supplies label lists for screens that show these records. Every local write (insert, update,
 * status change, delete, mark as deleted) has an async entry point that hands the work to one
 * shared single-thread executor. Remote create, edit and delete build a RestService from the
 * caller's context and enqueue a Retrofit call. Their callbacks report to a ResultCallback, then
 * copy the server's outcome into the local store through those async writers: a create inserts the
 * returned record, an edit overwrites the row with the returned record and clears logs for the old
 * id, and a delete removes the row. The three build methods return fixed lists of localized
 * labels.
 */
package app.cyvatra

import android.app.Activity
import android.app.Service
import android.content.Context
import app.welrilin.ChemicalLogs
import app.database.DatabaseModule
import com.google.gson.Gson
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.core.api.RestService
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.SessionKeys
import java.net.HttpURLConnection
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no instance state; every member lives in the companion object, so callers use it without
 * creating an instance.
 */
class CyvaTraChemicalSync {

    companion object {

        /**
         * Shared by all five async entry points. Because it has a single worker, a create
         * callback's insert and a later edit callback's update for the same record reach the
         * database in the order they were queued.
         */
        private val executor: Executor = Executors.newSingleThreadExecutor()

        /**
         * Returns at once. The listener is invoked on the executor's worker thread, not on the
         * caller's thread.
         */
        fun insertLocalAsync(
            context: Context?,
            cyvaTraCCMChemical: CyvaTraCCMChemical?,
            onFinishListener: ResultCallback?
        ) {
            // All async calls share one single-thread executor, so their database writes run one
            // at a time in the order they were submitted.
            executor.execute {

                insertLocal(cyvaTraCCMChemical, context, onFinishListener)
            }
        }

        /**
         * The record is changed in place before it is written: missing sync status and current
         * coordinates are filled in. The write tries an insert first and falls back to an update
         * on any exception. Both context and record must be non-null, because each database path
         * dereferences them with !!.
         */
        private fun insertLocal(
            cyvaTraCCMChemical: CyvaTraCCMChemical?,
            context: Context?,
            onFinishListener: ResultCallback?
        ) {


            // A status the caller already set is kept; only a missing one becomes "Synced".
            if(cyvaTraCCMChemical?.syncStatus == null)
                cyvaTraCCMChemical?.syncStatus = "Synced"

            // Coordinates are worked out again from locationItem on every write, so stored values
            // follow the location item and not earlier field values.
            cyvaTraCCMChemical?.currentLatitude =
                AppUtils.getCurrentLatitude(cyvaTraCCMChemical?.locationItem)
            cyvaTraCCMChemical?.currentLongitude =
                AppUtils.getCurrentLongitude(cyvaTraCCMChemical?.locationItem)
            try {
                // The id is what the DAO insert returns. If cyvaTraCCDao() returns null the safe
                // call skips the insert, id stays null and the listener receives the text "null".
                val id: Long? =
                    AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                        ?.insertCyvaTraCCMChemical(cyvaTraCCMChemical!!)
                // The listener hears of success before the debug log line, on the executor thread.
                onFinishListener?.onSuccess(id.toString())
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraCCMChemical>>>>>>>>>>>id>>>>>>>>>>>>$id")
            } catch (e: Exception) {
                AppUtils.logException(e)

                // Insert failed, so the existing row is updated instead
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                    ?.updateCyvaTraCCMChemical(cyvaTraCCMChemical!!)

                // On the fallback path the listener gets the record's own id, not a new insert id.
                // For a record with id 42 it receives "42"; a null id gives "null".
                onFinishListener?.onSuccess(cyvaTraCCMChemical?.id.toString())
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraCCMChemical>>>>>>>22>>>>>id>>>>>>>>>>>>${cyvaTraCCMChemical?.id}")
            }
        }

        /**
         * Takes no callback, so a caller can learn that the write has finished only through the
         * executor's ordering.
         */
        fun updateLocalAsync(
            context: Context?,
            cyvaTraCCMChemical: CyvaTraCCMChemical?
        ) {
            executor.execute {
                updateLocal(cyvaTraCCMChemical, context)
            }
        }

         /**
          * Applies the same defaults as insertLocal (sync status "Synced" when missing,
          * coordinates from locationItem), then updates through the DAO's list method. A null
          * record yields an empty list, but context is still dereferenced.
          */
         private fun updateLocal(
            cyvaTraCCMChemical: CyvaTraCCMChemical?,
            context: Context?
        ) {
            println("cyvaTraCCMChemical>>>>>>>>>>udpate>>>>>>>>>>$cyvaTraCCMChemical")

            if(cyvaTraCCMChemical?.syncStatus == null)
                cyvaTraCCMChemical?.syncStatus = "Synced"

            cyvaTraCCMChemical?.currentLatitude =
                AppUtils.getCurrentLatitude(cyvaTraCCMChemical?.locationItem)
            cyvaTraCCMChemical?.currentLongitude =
                AppUtils.getCurrentLongitude(cyvaTraCCMChemical?.locationItem)

            // The DAO update used here takes a list, so the single record is wrapped in a
            // one-element list.
            val cyvaTraCCMChemicalList = ArrayList<CyvaTraCCMChemical>()
            if (cyvaTraCCMChemical != null)
                cyvaTraCCMChemicalList.add(cyvaTraCCMChemical)

            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                ?.updateCyvaTraCCMChemical(cyvaTraCCMChemicalList)
        }

        /**
         * Queues a status change on the shared executor; the new status is applied when the task
         * runs, not when this method returns.
         */
        fun updateStatusAsync(
            context: Context?,
            cyvaTraCCMChemical: CyvaTraCCMChemical?,
            status: String
        ) {
            executor.execute {
                updateStatusLocal(cyvaTraCCMChemical, status, context)
            }
        }

        /**
         * Overwrites syncStatus unconditionally, unlike the "Synced" default elsewhere, and leaves
         * the coordinates as they are. It is the only local writer that calls AppUtils.postEvent()
         * after its write.
         */
        private fun updateStatusLocal(
            cyvaTraCCMChemical: CyvaTraCCMChemical?,
            syncStatus: String,
            context: Context?
        ) {
            println("cyvaTraCCMChemical>>>>>>>>>>updateStatusCyvaTraCCMChemical>>>>>>>>>>$cyvaTraCCMChemical")

            cyvaTraCCMChemical?.syncStatus = syncStatus
            val cyvaTraCCMChemicalList = ArrayList<CyvaTraCCMChemical>()
            if (cyvaTraCCMChemical != null)
                cyvaTraCCMChemicalList.add(cyvaTraCCMChemical)

            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                ?.updateCyvaTraCCMChemical(cyvaTraCCMChemicalList)

            AppUtils.postEvent()
        }

        /**
         * Queues a hard delete of the local row; ChemicalDeleteCallback calls it only after the
         * server confirms.
         */
        fun deleteLocalAsync(context: Context?, cyvaTraCCMChemical: CyvaTraCCMChemical?) {
            executor.execute {
                deleteLocal(cyvaTraCCMChemical, context)
            }
        }

         /**
          * Does nothing for a null record, and in that case context is never dereferenced.
          */
         private fun deleteLocal(
            cyvaTraCCMChemical: CyvaTraCCMChemical?,
            context: Context?
        ) {
            cyvaTraCCMChemical?.let {
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                    .deleteCyvaTraCCMChemical(it)
            }
        }

        /**
         * Queues a status change to "Deleted" for the record's id, without sending anything to the
         * server.
         */
        fun markDeletedAsync(
            context: Context?,
            cyvaTraCCMChemical: CyvaTraCCMChemical?
        ) {
            executor.execute {
                markDeletedLocal(context, cyvaTraCCMChemical)
            }
        }

        /**
         * Keeps the row and only sets its status to "Deleted", keyed by the id as a string; a null
         * id is passed as "null". Context must be non-null even when the record is null.
         */
        private fun markDeletedLocal(
            context: Context?,
            cyvaTraCCMChemical: CyvaTraCCMChemical?
        ) {
            val appDatabase = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCMChemicalStatus(
                cyvaTraCCMChemical?.id.toString(),
                "Deleted"
            )
        }

        // Remote Methods
        fun createRemote(
            context: Context?,
            cyvaTraCCMChemical: CyvaTraCCMChemical?,
            onFinishListener: ResultCallback?
        ) {
            // A Service context uses the Service branch; any other context is cast to Activity.
            // Callers must pass a Service or an Activity, because a plain application context or
            // null fails the cast.
            val restService: RestService? = if (context is Service) AppUtils.createRestService(
                context,
                context.application as App,
                true, false
            ) else AppUtils.createRestService(
                context as Activity,
                context.application as App,
                true,
                false
            )


            // Without Wi-Fi the second check has to pass before the request is sent
            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                // The request is not sent and the listener gets the generic server error text.
                onFinishListener?.onFailure(context?.getString(R.string.server_error_prompt))
                return
            }

            AppUtils.logDebug("cyvaTraCCMChemical>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")

            AppUtils.logDebug("cyvaTraCCMChemical>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>cyvaTraCCMChemical?.createdAt>>>>>>>>>${cyvaTraCCMChemical?.createdAt}")

            // Arguments are matched to the RestService declaration by position, so adding or
            // reordering a field needs the same change there. The first argument is the literal
            // "json". mapMetaObject is serialized with Gson, coordinates and elnevia are flattened
            // by AppUtils helpers, and createdAt is sent where the edit sends updatedAt.
            val call: Call<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>? = restService?.createCCMChemical(
                "json",
                cyvaTraCCMChemical?.subProjectId,
                cyvaTraCCMChemical?.systemId,
                cyvaTraCCMChemical?.plant,
                cyvaTraCCMChemical?.pid,
                cyvaTraCCMChemical?.locationDescription,
                cyvaTraCCMChemical?.serviceId,
                cyvaTraCCMChemical?.lineDescription,
                cyvaTraCCMChemical?.chemicalTradeName,
                cyvaTraCCMChemical?.chemicalTypeId,
                cyvaTraCCMChemical?.chemicalSupplier,
                cyvaTraCCMChemical?.targetConcentration,
                cyvaTraCCMChemical?.targetDosage,
                cyvaTraCCMChemical?.pumpTypeId,
                cyvaTraCCMChemical?.pumpRating,
                cyvaTraCCMChemical?.pumpTag,
                cyvaTraCCMChemical?.stage,
                cyvaTraCCMChemical?.type,
                cyvaTraCCMChemical?.injectionMethodId,
                Gson().toJson(cyvaTraCCMChemical?.locationItem?.mapMetaObject),
                AppUtils.joinLatLongs(cyvaTraCCMChemical?.locationItem?.coordinates),
                AppUtils.joinWhat3Words(cyvaTraCCMChemical?.locationItem?.elnevia),
                cyvaTraCCMChemical?.locationItem?.notes,
                cyvaTraCCMChemical?.columnOneValue,
                cyvaTraCCMChemical?.columnTwoValue,
                cyvaTraCCMChemical?.columnThreeValue,
                cyvaTraCCMChemical?.columnFourValue,
                cyvaTraCCMChemical?.columnFiveValue,
                cyvaTraCCMChemical?.locationItem?.locationType,
                cyvaTraCCMChemical?.createdAt,
                cyvaTraCCMChemical?.manifold,
                cyvaTraCCMChemical?.crUninhibited,
                cyvaTraCCMChemical?.crAllowance,
                cyvaTraCCMChemical?.crInhibited,
                cyvaTraCCMChemical?.crInhibitedDate,
                cyvaTraCCMChemical?.crMax,
                cyvaTraCCMChemical?.crMaxDate,
                cyvaTraCCMChemical?.skidStatus,
                cyvaTraCCMChemical?.chemicalTradNameChangeDate,
                cyvaTraCCMChemical?.chemicalCost,
                cyvaTraCCMChemical?.chemicalCostChangeDate,
                cyvaTraCCMChemical?.designLifeYears,
                cyvaTraCCMChemical?.activityId,
                cyvaTraCCMChemical?.activityName
        )

            AppUtils.logDebug("cyvaTraCCMChemical>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>call>>>>>>>>>$call")

            // enqueue runs the request off the calling thread and returns at once. The outcome
            // reaches the caller only through ChemicalCreateCallback.
            call?.enqueue(ChemicalCreateCallback(onFinishListener, context!!))
        }

        /**
         * Holds the caller's listener and a non-null context, which is used for error strings and
         * for the local insert after success.
         */
        class ChemicalCreateCallback(
            private val listener: ResultCallback?,
            private val context: Context
        ) :
            Callback<GlobalResponse<ArrayList<CyvaTraCCMChemical>>> {
            /**
             * Transport failures that produce no HTTP response end here. The throwable is dropped
             * and the listener gets only the generic error text.
             */
            override fun onFailure(

                call: Call<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>,
                t: Throwable
            ) {
                AppUtils.logDebug("assetRegisterCCMChemical>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                listener?.onFailure(context.getString(R.string.server_error_prompt))
            }

            override fun onResponse(
                call: Call<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>,
                response: Response<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>
            ) {
                AppUtils.logDebug("assetRegisterCCMChemical>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                // Success needs both HTTP 200 and a null or empty error field. A 200 with error
                // "x" falls through to the errorDescription branch. For non-2xx codes Retrofit's
                // body() is null, so those reach the generic message.
                if (response.code() == HttpURLConnection.HTTP_OK && (response.body()?.error.isNullOrEmpty())) {

                    // The listener gets the id of the first returned record, which is assigned by
                    // the server. A null data list gives "null", and the list must not be empty or
                    // get(0) throws.
                    listener?.onSuccess(response.body()?.data?.get(0)?.id.toString())

                    // The server's copy, not the submitted object, is stored locally. Passing a
                    // null listener means the caller is not notified a second time. insertLocal
                    // falls back to an update if the row already exists.
                    val cyvaTraCCMChemical = response.body()?.data?.get(0)
                    insertLocalAsync(
                        context,
                        cyvaTraCCMChemical,
                        null
                    )

                } else if (response.body()?.errorDescription != null) {
                    listener?.onFailure(response.body()?.errorDescription)
                } else {
                    listener?.onFailure(context.getString(R.string.server_error_prompt))
                }
            }
        }

        /**
         * Unlike create and edit, this sends the request with no connectivity or login check. The
         * local row is removed only after the server confirms.
         */
        fun deleteRemote(
            context: Context?,
            cyvaTraCCMChemical: CyvaTraCCMChemical?,
            onFinishListener: ResultCallback?
        ) {

            val restService: RestService? = if (context is Service) AppUtils.createRestService(
                context,
                context.application as App,
                true, false
            ) else AppUtils.createRestService(
                context as Activity,
                context.application as App,
                true,
                false
            )

            // The id is sent as text, so a null id is sent as "null". The sub-project id is sent
            // alongside it.
            val call: Call<GlobalResponse<Any>>? = restService?.deleteCCMChemical(
                "json",
                cyvaTraCCMChemical?.id.toString(),
                cyvaTraCCMChemical?.subProjectId
        )

            AppUtils.logDebug("cyvaTraCCMChemical>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>$call")

            call?.enqueue(
                ChemicalDeleteCallback(
                    onFinishListener,
                    context!!,
                    cyvaTraCCMChemical
                )
            )
        }

        /**
         * Keeps the record so that the local row can be deleted once the server confirms.
         */
        class ChemicalDeleteCallback(
            private val listener: ResultCallback?,
            private val context: Context,
            private val cyvaTraCCMChemical: CyvaTraCCMChemical?
        ) : Callback<GlobalResponse<Any>> {
            /**
             * Nothing local is touched on failure, so the row stays and the server and local store
             * still agree.
             */
            override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
                AppUtils.logDebug("assetRegisterCCMChemical>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                listener?.onFailure(context.getString(R.string.server_error_prompt))
            }

            override fun onResponse(
                call: Call<GlobalResponse<Any>>,
                response: Response<GlobalResponse<Any>>
            ) {
                AppUtils.logDebug("assetRegisterCCMChemical>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                // Uses the same success test as the create callback: HTTP 200 and an empty error
                // field.
                if (response.code() == HttpURLConnection.HTTP_OK && (response.body()?.error.isNullOrEmpty())) {
                    // The listener gets an empty string and is told before the local delete is
                    // queued. Code reacting to it may still see the row.
                    listener?.onSuccess("")
                    // Hands the local delete to the shared executor, so it runs after any local
                    // writes already queued.
                    deleteLocalAsync(context,cyvaTraCCMChemical)

                } else if (response.body()?.errorDescription != null) {
                    listener?.onFailure(response.body()?.errorDescription)
                } else {
                    listener?.onFailure(context.getString(R.string.server_error_prompt))
                }
            }
        }


        /**
         * Uses the same context rules and the same Wi-Fi/login check as createRemote, but also
         * sends the record's id and its updatedAt timestamp.
         */
        fun editRemote(
            context: Context?,
            cyvaTraCCMChemical: CyvaTraCCMChemical?,
            onFinishListener: ResultCallback?
        ) {
            val restService: RestService? = if (context is Service) AppUtils.createRestService(
                context,
                context.application as App,
                true, false
            ) else AppUtils.createRestService(
                context as Activity,
                context.application as App,
                true,
                false
            )


            // Same gate as in createRemote: the request is skipped only when the device is neither
            // on Wi-Fi nor logged in.
            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                onFinishListener?.onFailure(context?.getString(R.string.server_error_prompt))
                return
            }

            AppUtils.logDebug("cyvaTraCCMChemical>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")

            AppUtils.logDebug("cyvaTraCCMChemical>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>cyvaTraCCMChemical?.updatedAt>>>>>>>>>${cyvaTraCCMChemical?.updatedAt}")

            // Uses the same positional layout as createRemote with the id inserted after "json"
            // and updatedAt in the createdAt slot. Changes to the field list must be kept in step
            // with both calls and the RestService declaration.
            val call: Call<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>? = restService?.editCCMChemical("json",
                cyvaTraCCMChemical?.id.toString(),
                cyvaTraCCMChemical?.subProjectId,
                cyvaTraCCMChemical?.systemId,
                cyvaTraCCMChemical?.plant,
                cyvaTraCCMChemical?.pid,
                cyvaTraCCMChemical?.locationDescription,
                cyvaTraCCMChemical?.serviceId,
                cyvaTraCCMChemical?.lineDescription,
                cyvaTraCCMChemical?.chemicalTradeName,
                cyvaTraCCMChemical?.chemicalTypeId,
                cyvaTraCCMChemical?.chemicalSupplier,
                cyvaTraCCMChemical?.targetConcentration,
                cyvaTraCCMChemical?.targetDosage,
                cyvaTraCCMChemical?.pumpTypeId,
                cyvaTraCCMChemical?.pumpRating,
                cyvaTraCCMChemical?.pumpTag,
                cyvaTraCCMChemical?.stage,
                cyvaTraCCMChemical?.type,
                cyvaTraCCMChemical?.injectionMethodId,
                Gson().toJson(cyvaTraCCMChemical?.locationItem?.mapMetaObject),
                AppUtils.joinLatLongs(cyvaTraCCMChemical?.locationItem?.coordinates),
                AppUtils.joinWhat3Words(cyvaTraCCMChemical?.locationItem?.elnevia),
                cyvaTraCCMChemical?.locationItem?.notes,
                cyvaTraCCMChemical?.columnOneValue,
                cyvaTraCCMChemical?.columnTwoValue,
                cyvaTraCCMChemical?.columnThreeValue,
                cyvaTraCCMChemical?.columnFourValue,
                cyvaTraCCMChemical?.columnFiveValue,
                cyvaTraCCMChemical?.locationItem?.locationType,
                cyvaTraCCMChemical?.updatedAt,
                cyvaTraCCMChemical?.manifold,
                cyvaTraCCMChemical?.crUninhibited,
                cyvaTraCCMChemical?.crAllowance,
                cyvaTraCCMChemical?.crInhibited,
                cyvaTraCCMChemical?.crInhibitedDate,
                cyvaTraCCMChemical?.crMax,
                cyvaTraCCMChemical?.crMaxDate,
                cyvaTraCCMChemical?.skidStatus,
                cyvaTraCCMChemical?.chemicalTradNameChangeDate,
                cyvaTraCCMChemical?.chemicalCost,
                cyvaTraCCMChemical?.chemicalCostChangeDate,
                cyvaTraCCMChemical?.designLifeYears,
                cyvaTraCCMChemical?.activityId,
                cyvaTraCCMChemical?.activityName)

            AppUtils.logDebug("cyvaTraCCMChemical>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>call>>>>>>>>>$call")

            // ChemicalEditCallback receives the record as it was sent, so the record's id can be
            // used after the response arrives.
            call?.enqueue(ChemicalEditCallback(onFinishListener, context!!,cyvaTraCCMChemical))
        }

        /**
         * cyvaTraCCMChemicalOld is the object that was sent. Its id, not the id on the server's
         * copy, decides which logs are cleared after success.
         */
        class ChemicalEditCallback(
            private val listener: ResultCallback?,
            private val context: Context,
            private val cyvaTraCCMChemicalOld: CyvaTraCCMChemical?
        ) :
            Callback<GlobalResponse<ArrayList<CyvaTraCCMChemical>>> {
            /**
             * On transport failure neither the local row nor the logs are changed.
             */
            override fun onFailure(

                call: Call<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>,
                t: Throwable
            ) {
                AppUtils.logDebug("assetRegisterCCMChemical>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                listener?.onFailure(context.getString(R.string.server_error_prompt))
            }

            override fun onResponse(
                call: Call<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>,
                response: Response<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>
            ) {
                AppUtils.logDebug("assetRegisterCCMChemical>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                // Uses the same HTTP 200 plus empty error check as the other callbacks.
                if (response.code() == HttpURLConnection.HTTP_OK && (response.body()?.error.isNullOrEmpty())) {
                    // The listener gets an empty string and is called before the local update and
                    // the log cleanup are queued.
                    listener?.onSuccess("")

                    // The server's first returned record replaces the local row through
                    // updateLocal. If it comes back without a sync status it is stored as
                    // "Synced". The list must not be empty or get(0) throws.
                    val cyvaTraCCMChemical = response.body()?.data?.get(0)
                    updateLocalAsync(
                        context,
                        cyvaTraCCMChemical
                    )


                    // Passes the sent record's id as text, which is "null" for a null id, to
                    // ChemicalLogs.deleteLogAsync.
                    ChemicalLogs.deleteLogAsync(context, cyvaTraCCMChemicalOld?.id.toString())



                } else if (response.body()?.errorDescription != null) {
                    listener?.onFailure(response.body()?.errorDescription)
                } else {
                    listener?.onFailure(context.getString(R.string.server_error_prompt))
                }
            }
        }

        /**
         * Returns three entries, each using the same localized text for both fields and false as
         * the flag. With a null activity the apply block is skipped and an empty list is returned.
         */
        fun buildItemList(activity: Activity?): ArrayList<ItemList> {
            val typeList: ArrayList<ItemList> = ArrayList()
            activity?.apply {
                // Inside apply, getString resolves against the activity; inside run, add resolves
                // against typeList.
                typeList.run {
                    add(ItemList(getString(R.string.type_asset_systems), getString(R.string.type_asset_systems), false))
                    add(ItemList(getString(R.string.type_asset_locations), getString(R.string.type_asset_locations), false))
                    add(ItemList(getString(R.string.type_equipment), getString(R.string.type_equipment), false))

                }
            }
            return typeList
        }

        /**
         * Returns four filters with "all" first, each using one localized string for both fields.
         * A null activity gives an empty list.
         */
        fun buildDropdownFilters(activity: Activity?): ArrayList<DropdownFilter> {
            val typeList: ArrayList<DropdownFilter> = ArrayList()
            activity?.apply {
                typeList.run {
                    add(DropdownFilter(getString(R.string.type_all), getString(R.string.type_all)))
                    add(DropdownFilter(getString(R.string.service_filter),getString(R.string.service_filter)))
                    add(DropdownFilter(getString(R.string.status_filter), getString(R.string.status_filter)))
                    add(DropdownFilter(getString(R.string.label_location),getString(R.string.label_location)))

                }
            }
            return typeList
        }

        /**
         * Returns 21 form entries in the order they are added, each with matching label and value
         * and false as the flag. A null activity gives an empty list.
         */
        fun buildFormItems(activity: Activity?): ArrayList<ItemList> {
            val typeList: ArrayList<ItemList> = ArrayList()
            activity?.apply {
                typeList.run {
                    add(ItemList(getString(R.string.label_sub_project), getString(R.string.label_sub_project), false))
                    add(ItemList(getString(R.string.type_asset_locations),getString(R.string.type_asset_locations), false))
                    add(ItemList(getString(R.string.type_asset_systems), getString(R.string.type_asset_systems), false))
                    add(ItemList(getString(R.string.type_all), getString(R.string.type_all), false))
                    add(ItemList(getString(R.string.label_service), getString(R.string.label_service), false))
                    add(ItemList(getString(R.string.label_pid), getString(R.string.label_pid), false))
                    add(ItemList(getString(R.string.label_line_size_tag), getString(R.string.label_line_size_tag), false))
                    add(ItemList(getString(R.string.label_line_number_description), getString(R.string.label_line_number_description), false))
                    add(ItemList(getString(R.string.label_chemical_type), getString(R.string.label_chemical_type), false))
                    add(ItemList(getString(R.string.label_supplier), getString(R.string.label_supplier), false))
                    add(ItemList(getString(R.string.label_ppm_chemical), getString(R.string.label_ppm_chemical), false))
                    add(ItemList(getString(R.string.label_dosage_target), getString(R.string.label_dosage_target), false))
                    add(ItemList(getString(R.string.label_pump_type), getString(R.string.label_pump_type), false))
                    add(ItemList(getString(R.string.label_pump_rating), getString(R.string.label_pump_rating), false))
                    add(ItemList(getString(R.string.type_equipment), getString(R.string.type_equipment), false))
                    add(ItemList(getString(R.string.label_location), getString(R.string.label_location), false))
                    add(ItemList(getString(R.string.label_type), getString(R.string.label_type), false))
                    add(ItemList(getString(R.string.label_injection_method), getString(R.string.label_injection_method), false))
                    add(ItemList(getString(R.string.hse_certificate_form_item_id_two), getString(R.string.hse_certificate_form_item_id_two), false))
                    add(ItemList(getString(R.string.label_inhibited_cr_allowance), getString(R.string.label_inhibited_cr_allowance), false))
                    // The status filter label is the last entry, so code that reads the list by
                    // position depends on this order.
                    add(ItemList(getString(R.string.status_filter), getString(R.string.status_filter), false))
                }
            }
            return typeList
        }

    }





}
