/*
 * Sends production records to the REST service for create, edit and delete, and then copies each
 * result into the local database through cyvaTraCCDao. The remote methods build a RestService from
 * a Service or Activity context and enqueue a Retrofit call. One of three nested callbacks handles
 * the response: it reports to the caller's ResultCallback and then schedules the matching local
 * write. The Async variants run local writes on a new single-thread executor per call, while
 * markDeletedLocal and updateLocalStatus run on the caller's thread. The remaining functions build
 * fixed lists of column and dropdown entries, with labels read from the given Activity's string
 * resources.
 */
package app.cyvatra

import android.app.Activity
import android.app.Service
import android.content.Context
import app.welrilin.ProductionLogs
import app.database.DatabaseModule
import com.google.gson.Gson
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.R
import com.elrato.android.App
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.core.api.RestService
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.SessionKeys
import com.elrato.android.utils.UtilsFun
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Static helpers that move CyvaTraCCMProduction records between the REST service and the
 * local encrypted database.
 */
class CyvaTraCCMProductionSync {

    /**
     * Everything is in the companion object, so callers use CyvaTraCCMProductionSync.createRemote
     * and similar without an instance; the class holds no state of its own.
     */
    companion object {
        /**
         * Posts a new record to the server, and on success InsertCallback stores the server's copy
         * locally. The context must be a Service or an Activity, because any other Context, or
         * null, fails the cast below before any request is built.
         */
        fun createRemote(
            context: Context?,
            cyvaTraCCMProduction: CyvaTraCCMProduction?,
            onFinishListener: ResultCallback?
        ) {
            // A Service and an Activity both reach their Application through the application
            // property, which is cast to App here. After this if, the compiler knows context is
            // non-null, which is why the later getString calls and callback constructors accept it
            // as a plain Context.
            val restService: RestService? = if (context is Service) {
                with(context) { AppUtils.createRestService(context, application as App, true, false) }
            } else {
                with(context as Activity) {
                    AppUtils.createRestService(context, application as App, true, false)
                }
            }

            // The request goes ahead if either Wi-Fi is connected or the session is logged in.
            // Only when both checks are false does the listener get the request_not_sent message,
            // and nothing is sent.
            if (!(ConnectionUtils.isConnectedToWIFI(context) || SessionKeys.isLoggedIn(context))) {
                onFinishListener?.onFailure(context.getString(R.string.request_not_sent))
                return
            }

            // This stays null when restService is null. In that case the safe-call enqueue below
            // does nothing, and onFinishListener receives neither onSuccess nor onFailure.
            var call: Call<GlobalResponse<ArrayList<CyvaTraCCMProduction>>>? = null

            if (cyvaTraCCMProduction?.locationItem?.notes.equals("")) {

            }

            UtilsFun.logDebug("errorprotection","createCyvaTraCCMProduction:  "+cyvaTraCCMProduction?.locationDescription)

            AppUtils.logDebug("cyvaTraCCMProduction>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>${restService}")
            AppUtils.logDebug("cyvaTraCCMProduction>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>cyvaTraCCMProduction?.createdAt>>>>>>>>>${cyvaTraCCMProduction?.createdAt}")

                if (restService != null) {

                    // The location item is flattened into strings for the form call: the map meta
                    // object becomes JSON via Gson, which gives the text null for a null object.
                    // AppUtils also joins the coordinates and the elnevia values into single
                    // strings.
                    var mapMetaObjectJson =  Gson().toJson(cyvaTraCCMProduction?.locationItem?.mapMetaObject)
                    var coordinates = cyvaTraCCMProduction?.locationItem?.coordinates
                    var coordinatesString = AppUtils.joinLatLongs(coordinates)
                    var what3Words = cyvaTraCCMProduction?.locationItem?.elnevia
                    val what3WordsString: String? = AppUtils.joinWhat3Words(what3Words)

                    // The arguments are positional and must follow the parameter order of
                    // createCCMProduction in RestService. The create request sends subProjectId
                    // and createdAt, while editRemote sends the record id and updatedAt in those
                    // places.
                    call = restService.createCCMProduction(
                        "json",

                        cyvaTraCCMProduction?.subProjectId,
                        cyvaTraCCMProduction?.systemId,
                        cyvaTraCCMProduction?.locationDescription,
                        cyvaTraCCMProduction?.wellTestDate,
                        cyvaTraCCMProduction?.wellFunction,
                        cyvaTraCCMProduction?.wellStatus,
                        cyvaTraCCMProduction?.contractor,

                        cyvaTraCCMProduction?.wellTestType,
                        cyvaTraCCMProduction?.flowPath,
                        cyvaTraCCMProduction?.chokeSize,
                        cyvaTraCCMProduction?.reservoir,
                        cyvaTraCCMProduction?.dgs,
                        cyvaTraCCMProduction?.train,
                        cyvaTraCCMProduction?.fieldManifold,
                        cyvaTraCCMProduction?.stationManifold,
                        cyvaTraCCMProduction?.lineNumber,
                        cyvaTraCCMProduction?.instrumentTag,
                        cyvaTraCCMProduction?.comments,

                        mapMetaObjectJson,
                        coordinatesString,
                        what3WordsString,
                        cyvaTraCCMProduction?.locationItem?.notes,
                        cyvaTraCCMProduction?.columnOneValue,
                        cyvaTraCCMProduction?.columnTwoValue,
                        cyvaTraCCMProduction?.columnThreeValue,
                        cyvaTraCCMProduction?.columnFourValue,
                        cyvaTraCCMProduction?.columnFiveValue,
                        cyvaTraCCMProduction?.locationItem?.locationType,


                        cyvaTraCCMProduction?.createdAt

                    )
                }

            AppUtils.logDebug("cyvaTraCCMProduction>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>call>>>>>>>>>${call}")
            // Retrofit runs the request off the calling thread and delivers InsertCallback on the
            // Android main thread, which is why the callback moves its database write onto an
            // executor.
            call?.enqueue(InsertCallback(onFinishListener, context))
        }

        /**
         * Runs insertLocal in the background, so this method returns before the row is written.
         * Any result comes only through onFinishListener.
         */
        fun insertLocalAsync(
            context: Context?,
            cyvaTraCCMProduction: CyvaTraCCMProduction?,
            onFinishListener: ResultCallback?
        ) {
            // Each call makes its own executor, so two Async calls made one after the other are
            // not ordered against each other. A later update can finish before an earlier insert.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute { insertLocal(cyvaTraCCMProduction, context, onFinishListener) }

        }

        /**
         * Background wrapper for updateLocal. It takes no listener, so the caller gets no signal
         * when the write is done.
         */
        fun updateLocalAsync(
            context: Context?,
            cyvaTraCCMProduction: CyvaTraCCMProduction?
        ) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute { updateLocal(cyvaTraCCMProduction, context) }
        }

        /**
         * Background wrapper for updateLocalStatus. The status string replaces syncStatus on the
         * passed object itself before it is written.
         */
        fun updateLocalStatusAsync(
            context: Context?,
            cyvaTraCCMProduction: CyvaTraCCMProduction?,
            status: String
        ) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                updateLocalStatus(
                    cyvaTraCCMProduction,
                    status,
                    context
                )
            }
        }

        /**
         * Background wrapper for markDeletedLocal, which keeps the row and changes only its
         * status.
         */
        fun markDeletedLocalAsync(
            context: Context?,
            cyvaTraCCMProduction: CyvaTraCCMProduction?
        ) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute { markDeletedLocal(context, cyvaTraCCMProduction) }
        }


        /**
         * Background wrapper for deleteLocal, which removes the row completely. DeleteCallback
         * uses this after the server confirms a delete.
         */
        fun deleteLocalAsync(
            context: Context?, cyvaTraCCMProduction: CyvaTraCCMProduction?
        ) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute { deleteLocal(cyvaTraCCMProduction, context) }
        }

        /**
         * Marks the row as deleted by setting its status to Deleted, looking it up by the record's
         * id as a string. It runs on the caller's thread and needs a non-null context. If the
         * record is null, the lookup key is the text null.
         */
        fun markDeletedLocal(
            context: Context?,
            cyvaTraCCMProduction: CyvaTraCCMProduction?
        ) {
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)?.cyvaTraCCDao()
                ?.updateCyvaTraCCMProductionStatus(
                    cyvaTraCCMProduction?.id.toString(),
                    "Deleted"
                )
        }

        /**
         * Writes the record over its existing local row. A null syncStatus is first set to Synced,
         * and the current latitude and longitude are refreshed from the location item.
         */
        private fun updateLocal(
            cyvaTraCCMProduction: CyvaTraCCMProduction?,
            context: Context?
        ) {
            println("cyvaTraCCMProduction>>>>>>>>>>udpate>>>>>>>>>>$cyvaTraCCMProduction")
            // An explicit status such as a pending value set by the caller is kept. Only a missing
            // status is treated as synced, because this path writes data that came back from the
            // server.
            if (cyvaTraCCMProduction?.syncStatus == null) {
                cyvaTraCCMProduction?.syncStatus = "Synced"
            }
            // The current latitude and longitude are derived from locationItem on every write, so
            // values set earlier on the object are replaced by what AppUtils computes from the
            // location.
            cyvaTraCCMProduction?.currentLatitude =
                AppUtils.getCurrentLatitude(cyvaTraCCMProduction?.locationItem)
            cyvaTraCCMProduction?.currentLongitude =
                AppUtils.getCurrentLongitude(cyvaTraCCMProduction?.locationItem)
            // The DAO update here takes a list, so the single record is wrapped in one. A null
            // record produces an empty list, and the update then changes no rows.
            val documents = ArrayList<CyvaTraCCMProduction>()
            if (cyvaTraCCMProduction != null) {
                documents.add(cyvaTraCCMProduction)
            }
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)?.cyvaTraCCDao()?.updateCyvaTraCCMProduction(documents)
        }
        /**
         * Inserts the record into the local database and reports the new row id through
         * onFinishListener. It fills in syncStatus and the current position the same way
         * updateLocal does.
         */
        private fun insertLocal(
            cyvaTraCCMProduction: CyvaTraCCMProduction?,
            context: Context?,
            onFinishListener: ResultCallback?
        ) {
            if (cyvaTraCCMProduction?.syncStatus == null) {
                cyvaTraCCMProduction?.syncStatus = "Synced"
            }
            cyvaTraCCMProduction?.currentLatitude =
                AppUtils.getCurrentLatitude(cyvaTraCCMProduction?.locationItem)
            cyvaTraCCMProduction?.currentLongitude =
                AppUtils.getCurrentLongitude(cyvaTraCCMProduction?.locationItem)

            // insert data in internal database
            try {
                // The DAO insert returns the row id. If getAppDatabase or cyvaTraCCDao gives null,
                // the safe calls leave id null, and onSuccess then receives the text null.
                val id = AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                )?.cyvaTraCCDao()?.insertCyvaTraCCMProduction(
                    cyvaTraCCMProduction!!
                )
                onFinishListener?.onSuccess(id.toString())
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraCCMProduction>>>>>>>>>>>id>>>>>>>>>>>>$id")
            } catch (e: Exception) {
                UtilsFun.logDebug("protctionEr","insertLocalCyvaTraCCMProduction: ${e.message}")
                // Any exception from the insert, such as a clash with a row that already exists,
                // is logged here before the fallback runs.
                AppUtils.logException(e)

                // the insert failed, so the existing row is updated instead
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                )?.cyvaTraCCDao()?.updateCyvaTraCCMProduction(
                    cyvaTraCCMProduction!!
                )

                // In the fallback the listener gets the record's own id rather than an insert
                // result, so callers receive an id string on both paths.
                onFinishListener?.onSuccess(cyvaTraCCMProduction?.id.toString())
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraCCMProduction>>>>>>>22>>>>>id>>>>>>>>>>>>${cyvaTraCCMProduction?.id}")
            }
        }

        /**
         * Sets syncStatus on the given object, writes it over its local row and then calls
         * AppUtils.postEvent. It runs on the caller's thread, and updateLocalStatusAsync is the
         * background form.
         */
        fun updateLocalStatus(
            cyvaTraCCMProduction: CyvaTraCCMProduction?,
            status: String,
            context: Context?
        ) {
            println("cyvaTraCCMSampling>>>>>>>>>>updateStatusCyvaTraCCMProduction>>>>>>>>>>$cyvaTraCCMProduction")
            cyvaTraCCMProduction?.syncStatus = status
            val documents = ArrayList<CyvaTraCCMProduction>()
            if (cyvaTraCCMProduction != null) {
                documents.add(cyvaTraCCMProduction)
            }
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)?.cyvaTraCCDao()
                ?.updateCyvaTraCCMProduction(documents)
            // postEvent is called even when the record was null and nothing was written.
            AppUtils.postEvent()
        }
        /**
         * Deletes the local row for this record. A null record is skipped, so the database is not
         * opened.
         */
        private fun deleteLocal(
            cyvaTraCCMProduction: CyvaTraCCMProduction?,
            context: Context?
        ) {
            if (cyvaTraCCMProduction != null) {
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                )?.cyvaTraCCDao()?.deleteCyvaTraCCMProduction(
                    cyvaTraCCMProduction
                )
            }
        }


        /**
         * Sends the edited record to the server. It uses the same context rules and the same Wi-Fi
         * or login check as createRemote. On success, EditCallback replaces the local row with the
         * server's copy and deletes the production log for the record's id.
         */
        fun editRemote(
            context: Context?,
            cyvaTraCCMProduction: CyvaTraCCMProduction?,
            onFinishListener: ResultCallback?
        ) {
            val restService: RestService? = if (context is Service) {
                with(context) { AppUtils.createRestService(context, application as App, true, false) }
            } else {
                with(context as Activity) {
                    AppUtils.createRestService(context, application as App, true, false)
                }
            }

            if (!(ConnectionUtils.isConnectedToWIFI(context) || SessionKeys.isLoggedIn(context))) {
                onFinishListener?.onFailure(context.getString(R.string.request_not_sent))
                return
            }
            AppUtils.logDebug("cyvaTraCCMProduction>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>restService>>>>>>>>>${restService}")
            AppUtils.logDebug("cyvaTraCCMProduction>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>cyvaTraCCMProduction?.updatedAt>>>>>>>>>${cyvaTraCCMProduction?.createdAt}")
            // When restService is null the call is null and nothing is enqueued, so the listener
            // gets no callback.
            val call = if (restService != null) {

                var mapMetaObjectJson =  Gson().toJson(cyvaTraCCMProduction?.locationItem?.mapMetaObject)
                var coordinates = cyvaTraCCMProduction?.locationItem?.coordinates
                var coordinatesString = AppUtils.joinLatLongs(coordinates)
                var what3Words = cyvaTraCCMProduction?.locationItem?.elnevia
                val what3WordsString: String? = AppUtils.joinWhat3Words(what3Words)

                // The arguments follow the same order as in createRemote, except that the record
                // id is sent as a string in place of subProjectId, and updatedAt is sent in place
                // of createdAt.
                restService.editCCMProduction(
                    "json",

                    cyvaTraCCMProduction?.id.toString(),
                    cyvaTraCCMProduction?.systemId,
                    cyvaTraCCMProduction?.locationDescription,
                    cyvaTraCCMProduction?.wellTestDate,
                    cyvaTraCCMProduction?.wellFunction,
                    cyvaTraCCMProduction?.wellStatus,
                    cyvaTraCCMProduction?.contractor,

                    cyvaTraCCMProduction?.wellTestType,
                    cyvaTraCCMProduction?.flowPath,
                    cyvaTraCCMProduction?.chokeSize,
                    cyvaTraCCMProduction?.reservoir,
                    cyvaTraCCMProduction?.dgs,
                    cyvaTraCCMProduction?.train,
                    cyvaTraCCMProduction?.fieldManifold,
                    cyvaTraCCMProduction?.stationManifold,
                    cyvaTraCCMProduction?.lineNumber,
                    cyvaTraCCMProduction?.instrumentTag,
                    cyvaTraCCMProduction?.comments,

                    mapMetaObjectJson,
                    coordinatesString,
                    what3WordsString,
                    cyvaTraCCMProduction?.locationItem?.notes,
                    cyvaTraCCMProduction?.columnOneValue,
                    cyvaTraCCMProduction?.columnTwoValue,
                    cyvaTraCCMProduction?.columnThreeValue,
                    cyvaTraCCMProduction?.columnFourValue,
                    cyvaTraCCMProduction?.columnFiveValue,
                    cyvaTraCCMProduction?.locationItem?.locationType,

                    cyvaTraCCMProduction?.updatedAt

                )
            } else null
            AppUtils.logDebug("cyvaTraCCMProduction>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>call>>>>>>>>>${call}")
            // The original record is passed to the callback because its id is the key used to
            // delete the production log once the edit succeeds.
            call?.enqueue(EditCallback(onFinishListener, context, cyvaTraCCMProduction))
        }

        /**
         * Handles the edit response. Success needs HTTP 200 and an error field that is null or
         * empty. It calls the listener first and then queues the local update and the log removal,
         * so the listener runs before either write has been done.
         */
        class EditCallback(
            private val onFinishListener: ResultCallback?,
            private val context: Context,
            private val cyvaTraCCM: CyvaTraCCMProduction?
        ) : Callback<GlobalResponse<ArrayList<CyvaTraCCMProduction>>> {
            override fun onResponse(
                call: Call<GlobalResponse<ArrayList<CyvaTraCCMProduction>>>,
                response: Response<GlobalResponse<ArrayList<CyvaTraCCMProduction>>>
            ) {
                AppUtils.logDebug("assetRegisterCCMProduction>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                // A 200 response with no body also passes this test, because body()?.error is then
                // null and isNullOrEmpty returns true.
                if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {
                    onFinishListener?.onSuccess("")
                    // The first element of the server's data list becomes the new local row
                    // through updateLocalAsync. If data is null, updateLocal receives null and
                    // writes nothing.
                    updateLocalAsync(context, response.body()?.data?.get(0))
                    ProductionLogs.deleteLogAsync(context, cyvaTraCCM?.id.toString())
                } else if (response.body()?.errorDescription != null) {
                    onFinishListener?.onFailure(response.body()?.errorDescription)
                } else {
                    onFinishListener?.onFailure(context.getString(R.string.request_not_sent))
                }
            }

            /**
             * Transport errors such as timeouts or no network are reported with the same generic
             * message as a rejected request. The Throwable is not passed on.
             */
            override fun onFailure(
                call: Call<GlobalResponse<ArrayList<CyvaTraCCMProduction>>>,
                t: Throwable
            ) {
                AppUtils.logDebug("assetRegisterCCMProduction>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context.getString(R.string.request_not_sent))
            }

        }


        /**
         * Asks the server to delete the record by id and subProjectId. Unlike create and edit, it
         * does not check Wi-Fi or login first. It does report request_not_sent to the listener
         * when no REST service could be built.
         */
        fun deleteRemote(
            context: Context?,
            cyvaTraCCMProduction: CyvaTraCCMProduction?,
            onFinishListener: ResultCallback?
        ) {
            val restService: RestService? = if (context is Service) {
                with(context) { AppUtils.createRestService(context, application as App, true, false) }
            } else {
                with(context as Activity) {
                    AppUtils.createRestService(context, application as App, true, false)
                }
            }

            val call = if (restService != null) {
                restService.deleteCCMProduction(
                    "json",
                    cyvaTraCCMProduction?.id.toString(),
                    cyvaTraCCMProduction?.subProjectId
                )
            } else null
            AppUtils.logDebug("cyvaTraCCMProduction>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>${call}")
            if (call == null) {
                onFinishListener?.onFailure(context.getString(R.string.request_not_sent))
                return
            }
            // After the null check above, call is smart-cast to non-null, so enqueue is called
            // directly.
            call.enqueue(DeleteCallback(onFinishListener, context, cyvaTraCCMProduction))
        }

        /**
         * Handles the delete response with the same success test as EditCallback. On success it
         * tells the listener and then removes the local row in the background, passing the record
         * object held from deleteRemote.
         */
        class DeleteCallback(
            private val onFinishListener: ResultCallback?,
            private val context: Context,
            private val cyvaTraCCMProduction: CyvaTraCCMProduction?
        ) : Callback<GlobalResponse<Any>> {
            override fun onResponse(
                call: Call<GlobalResponse<Any>>,
                response: Response<GlobalResponse<Any>>
            ) {
                AppUtils.logDebug("assetRegisterCCMProduction>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                // The local row is removed only after the server confirms the delete. On failure
                // the local row is left as it was.
                if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {
                    onFinishListener?.onSuccess("")
                    deleteLocalAsync(context, cyvaTraCCMProduction)


                } else if (response.body()?.errorDescription != null) {
                    onFinishListener?.onFailure(response.body()?.errorDescription)
                } else {
                    onFinishListener?.onFailure(context.getString(R.string.request_not_sent))
                }
            }

            override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
                AppUtils.logDebug("assetRegisterCCMProduction>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context.getString(R.string.request_not_sent))
            }

        }

        /**
         * Handles the create response. On success it passes the server-assigned id to the listener
         * and then stores the server's copy of the record locally.
         */
        class InsertCallback(
            private val onFinishListener: ResultCallback?,
            private val context: Context
        ) : Callback<GlobalResponse<ArrayList<CyvaTraCCMProduction>>> {
            override fun onResponse(
                call: Call<GlobalResponse<ArrayList<CyvaTraCCMProduction>>>,
                response: Response<GlobalResponse<ArrayList<CyvaTraCCMProduction>>>
            ) {
                AppUtils.logDebug("assetRegisterCCMProduction>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                UtilsFun.logDebug("protctionEr","insertLocalCyvaTraCCMProduction: response.code() ${response.code()}")

                // Success needs HTTP 200 and an empty or null error field. For example, a 200
                // response whose error is an empty string counts as success, but the same response
                // with a non-empty error goes to the failure branch.
                if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {
                    UtilsFun.logDebug("protctionEr","insertLocalCyvaTraCCMProduction: response?.body()?.error.isNullOrEmpty() ${response?.body()?.error.isNullOrEmpty()}")
                    // The id returned to the caller is the one in the server's first data element,
                    // not any id the local object had before the upload.
                    onFinishListener?.onSuccess(response?.body()?.data?.get(0)?.id.toString())
                    // A null listener is passed here, so the local insert does not call the caller
                    // a second time.
                    insertLocalAsync(context, response.body()?.data?.get(0), null)
                } else {
                    UtilsFun.logDebug("protctionEr","insertLocalCyvaTraCCMProduction: response.code() ${response?.body()?.errorDescription}")

                    AppUtils.logDebug("response?.body()?.errorDescription>>>>${response?.body()?.errorDescription}")
                    // The server's errorDescription is preferred when present. Otherwise the
                    // generic request_not_sent string is sent so the listener always gets a
                    // message.
                    if (response?.body()?.errorDescription != null) {
                        onFinishListener?.onFailure(response.body()?.errorDescription)
                    } else {
                        onFinishListener?.onFailure(context.getString(R.string.request_not_sent))
                    }

                }
            }

            /**
             * A transport failure only produces the generic message, and nothing is written
             * locally.
             */
            override fun onFailure(
                call: Call<GlobalResponse<ArrayList<CyvaTraCCMProduction>>>,
                t: Throwable
            ) {
                AppUtils.logDebug("assetRegisterCCMProduction>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context.getString(R.string.request_not_sent))
            }

        }


        // each column uses the same string resource as its key and its label
        fun getColumnItems(activity: Activity?): ArrayList<ItemList> {
            // Returns the full list of 20 column entries in display order, each with false as its
            // third argument. A null activity gives an empty list.
            val items = ArrayList<ItemList>()
            if (activity != null) {
                items.add(
                    ItemList(
                        activity.getString(R.string.no_category),
                        activity.getString(R.string.no_category),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.filter_sub_project),
                        activity.getString(R.string.filter_sub_project),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.filter_system),
                        activity.getString(R.string.filter_system),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_location),
                        activity.getString(R.string.column_location),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_line_number),
                        activity.getString(R.string.column_line_number),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_instrument_tag),
                        activity.getString(R.string.column_instrument_tag),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_well),
                        activity.getString(R.string.column_well),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_water_cut),
                        activity.getString(R.string.column_water_cut),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_water_rate),
                        activity.getString(R.string.column_water_rate),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_date),
                        activity.getString(R.string.column_date),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_wellhead_pressure),
                        activity.getString(R.string.column_wellhead_pressure),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_choke_size),
                        activity.getString(R.string.column_choke_size),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_gas_rate),
                        activity.getString(R.string.column_gas_rate),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_oil_rate),
                        activity.getString(R.string.column_oil_rate),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_flow_path),
                        activity.getString(R.string.column_flow_path),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_temperature),
                        activity.getString(R.string.column_temperature),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_gor),
                        activity.getString(R.string.column_gor),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_station_manifold),
                        activity.getString(R.string.column_station_manifold),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_comments),
                        activity.getString(R.string.column_comments),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.column_asset_tag),
                        activity.getString(R.string.column_asset_tag),
                        false
                    )
                )
            }
            return items
        }


        /**
         * Returns four dropdown filters: asset type, location, pump tag and instrument tag. Each
         * uses one string for both of its arguments, and a null activity gives an empty list.
         */
        fun getDropdownFilters(activity: Activity?): ArrayList<DropdownFilter> {
            val dropdownFilters = ArrayList<DropdownFilter>()
            if (activity != null) {
                dropdownFilters.add(DropdownFilter(activity.getString(R.string.filter_asset_type), activity.getString(R.string.filter_asset_type)))
                dropdownFilters.add(DropdownFilter(activity.getString(R.string.column_location), activity.getString(R.string.column_location)))
                dropdownFilters.add(DropdownFilter(activity.getString(R.string.filter_pump_tag), activity.getString(R.string.filter_pump_tag)))
                dropdownFilters.add(DropdownFilter(activity.getString(R.string.column_instrument_tag), activity.getString(R.string.column_instrument_tag)))
            }
            return dropdownFilters
        }

        /**
         * Returns only the system and sub-project entries, in that order, which is the reverse of
         * their order in getColumnItems. A null activity gives an empty list.
         */
        fun getColumnItemsShort(activity: Activity?): ArrayList<ItemList> {
            val items = ArrayList<ItemList>()
            if (activity != null) {
                items.add(
                    ItemList(
                        activity.getString(R.string.filter_system),
                        activity.getString(R.string.filter_system),
                        false
                    )
                )
                items.add(
                    ItemList(
                        activity.getString(R.string.filter_sub_project),
                        activity.getString(R.string.filter_sub_project),
                        false
                    )
                )
            }
            return items
        }
    }
}
