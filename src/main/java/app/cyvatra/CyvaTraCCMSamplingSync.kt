/*
 * Builds the option lists that screens show for sorting and filtering, and keeps
 * CyvaTraCCMSampling records in step between the app database from AppUtils.getAppDatabase and a
 * REST service. Local writes each run on a new single-thread executor, so they never block the
 * caller but have no order relative to one another. The remote add, edit and delete methods build
 * a Retrofit Call from the record's fields and enqueue it with a callback class. On success, each
 * callback first reports to the ResultCallback and then copies the outcome into the database: add
 * saves the returned record, edit updates it and clears a log entry through CyvaTraCCSync, and
 * delete removes the local row.
 */
package app.cyvatra

import android.app.Activity
import android.app.Service
import android.content.Context
import app.welrilin.CyvaTraCCSync
import app.database.DatabaseModule
import com.google.gson.Gson
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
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
 * Every member sits in the companion object, so callers use them as
 * CyvaTraCCMSamplingSync.method(...) without making an instance.
 */
class CyvaTraCCMSamplingSync {
    companion object {

        /**
         * Returns four sort options in a fixed order: ascending, descending, last viewed, last
         * edited. Each DropdownFilter gets the same localized string as both of its values. A null
         * activity skips the apply block and yields an empty list.
         */
        fun getDropdownFilters(activity: Activity?): ArrayList<DropdownFilter> {
            val list = ArrayList<DropdownFilter>()
            activity?.apply {
                list.add(
                    DropdownFilter(
                        getString(R.string.sorting_asc),
                        getString(R.string.sorting_asc)
                    )
                )
                list.add(
                    DropdownFilter(
                        getString(R.string.sorting_desc),
                        getString(R.string.sorting_desc)
                    )
                )
                list.add(

                    DropdownFilter(
                        getString(R.string.Last_Viewed),
                        getString(R.string.Last_Viewed)
                    )
                )
                list.add(

                    DropdownFilter(
                        getString(R.string.Last_Edited),
                        getString(R.string.Last_Edited)
                    )
                )
            }
            return list
        }
        /**
         * Returns the two sync-state entries, synced and then not synced, each created with false.
         * A null activity gives an empty list, because every getString call needs the activity as
         * receiver.
         */
        fun getDefaultItemList(activity: Activity?): ArrayList<ItemList> {
            val list = ArrayList<ItemList>()

            activity?.apply {
                val status1 = ItemList(
                    getString(R.string.filter_synced),
                    getString(R.string.filter_synced),
                    false
                )
                list.add(status1)
                val status2 = ItemList(
                    getString(R.string.filter_not_synced),
                    getString(R.string.filter_not_synced),
                    false
                )
                list.add(status2)
            }

            return list
        }

        /**
         * Returns seventeen filter entries, all created with false and each using one localized
         * string for both of its text values. The list order follows the order of the add calls,
         * not the numbers in the variable names. A null activity returns an empty list.
         */
        fun getFilterItemList(activity: Activity?): ArrayList<ItemList> {
            val list = ArrayList<ItemList>()

            activity?.apply {

                val status1 = ItemList(
                    getString(R.string.Service),
                    getString(R.string.Service),
                    false
                )
                list.add(status1)
                val status2 = ItemList(
                    getString(R.string.filter_not_synced),
                    getString(R.string.filter_not_synced),
                    false
                )
                list.add(status2)
                val status3 = ItemList(
                    getString(R.string.filter_synced),
                    getString(R.string.filter_synced),
                    false                )
                list.add(status3)


                val status4 = ItemList(
                    getString(R.string.sorting_asc),
                    getString(R.string.sorting_asc),
                    false
                )
                list.add(status4)
                val status5 = ItemList(
                    getString(R.string.sorting_desc),
                    getString(R.string.sorting_desc),
                    false
                )
                list.add(status5)
                val status6 = ItemList(
                    getString(R.string.column_line_number),
                    getString(R.string.column_line_number),
                    false
                )
                list.add(status6)
                val status7 = ItemList(
                    getString(R.string.filter_asset_tag),
                    getString(R.string.filter_asset_tag),
                    false
                )
                list.add(status7)
                val status8 = ItemList(
                    getString(R.string.filter_sample_type),
                    getString(R.string.filter_sample_type),
                    false
                )
                list.add(status8)


                val status9 = ItemList(
                    getString(R.string.System_Name),
                    getString(R.string.System_Name),
                    false
                )
                list.add(status9)
                val status10 = ItemList(
                    getString(R.string.PID),
                    getString(R.string.PID),
                    false
                )
                list.add(status10)
                val status11 = ItemList(
                    getString(R.string.Line_Number),
                    getString(R.string.Line_Number),
                    false
                )
                list.add(status11)
                val status12 = ItemList(
                    getString(R.string.waterChemistry),
                    getString(R.string.waterChemistry),
                    false
                )
                list.add(status12)
                val status13 = ItemList(
                    getString(R.string.Last_Edited),
                    getString(R.string.Last_Edited),
                    false
                )
                list.add(status13)
                val status14 = ItemList(
                    getString(R.string.samping_procedure),
                    getString(R.string.samping_procedure),
                    false
                )
                list.add(status14)
                val status16 = ItemList(
                    getString(R.string.sample_type),
                    getString(R.string.sample_type),
                    false
                )
                // status16 is added before status15, so sample type comes before Notes in the
                // returned list.
                list.add(status16)
                val status15 = ItemList(
                    getString(R.string.Notes),
                    getString(R.string.Notes),
                    false
                )
                list.add(status15)
                val status17 = ItemList(
                    getString(R.string.What_three_words),
                    getString(R.string.What_three_words),
                    false
                )
                list.add(status17)




            }
            return list
        }

        /**
         * Runs saveLocal on a new thread and returns at once. The listener is called on that
         * worker thread, not on the caller's thread. Two quick calls use two separate executors,
         * so the order of their writes is not fixed.
         */
        fun saveLocalAsync(
            context: Context?,
            cyvaTraCCMSampling: CyvaTraCCMSampling?,
            onFinishListener: ResultCallback?
        ) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                saveLocal(
                    cyvaTraCCMSampling,
                    context,
                    onFinishListener
                )
            }
            // shutdown only stops the executor from taking new tasks. The task already queued
            // still runs, and the thread ends after it finishes.
            executor.shutdown()
        }

        /**
         * Removes the row on a background thread. No callback is given, so the caller cannot tell
         * when the delete has finished.
         */
        fun deleteLocalAsync(context: Context?, cyvaTraCCMSampling: CyvaTraCCMSampling?) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                deleteLocal(cyvaTraCCMSampling, context)
            }
            executor.shutdown()
        }

        /**
         * Marks the row as deleted on a background thread instead of removing it, so the row stays
         * in the table with its status changed.
         */
        fun markDeletedLocalAsync(
            context: Context?,
            cyvaTraCCMSampling: CyvaTraCCMSampling?
        ) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                markDeletedLocal(context, cyvaTraCCMSampling)
            }
            executor.shutdown()
        }

        /**
         * Writes the text "Deleted" as the status for the row whose id matches the record's id as
         * a string. A null record passes the text "null" as the id.
         */
        private fun markDeletedLocal(
            context: Context?,
            cyvaTraCCMSampling: CyvaTraCCMSampling?
        ) {
            // context!! throws on the worker thread if the context is null, so the caller never
            // sees the exception.
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)?.apply {
                cyvaTraCCDao()?.updateCyvaTraCCMSamplingStatus(
                    cyvaTraCCMSampling?.id.toString(),
                    "Deleted"
                )
            }

        }

        /**
         * Starts updateLocal on its own thread. The same ordering caveat as saveLocalAsync applies
         * to updates sent close together.
         */
        fun updateLocalAsync(
            context: Context?,
            cyvaTraCCMSampling: CyvaTraCCMSampling?
        ) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                updateLocal(cyvaTraCCMSampling, context)
            }
            executor.shutdown()
        }

        /**
         * Starts updateSyncStatusLocal on a background thread. The status is passed through
         * unchanged, so a caller can set any text, such as "Synced".
         */
        fun updateSyncStatusAsync(
            context: Context?,
            cyvaTraCCMSampling: CyvaTraCCMSampling?,
            status: String
        ) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                updateSyncStatusLocal(cyvaTraCCMSampling, status, context)
            }
            executor.shutdown()
        }

        /**
         * When syncStatus is null it becomes "Synced", so records that arrive from the server with
         * no status are stored as already synced. The coordinates are then taken from
         * locationItem. Both the insert path and the fallback path call onSuccess, so this method
         * never calls onFailure.
         */
        private fun saveLocal(
            cyvaTraCCMSampling: CyvaTraCCMSampling?,
            context: Context?,
            onFinishListener: ResultCallback?
        ) {
            if (cyvaTraCCMSampling?.syncStatus == null)
                cyvaTraCCMSampling?.syncStatus = "Synced"
            cyvaTraCCMSampling?.currentLatitude = AppUtils.getCurrentLatitude(cyvaTraCCMSampling?.locationItem)
            cyvaTraCCMSampling?.currentLongitude = AppUtils.getCurrentLongitude(cyvaTraCCMSampling?.locationItem)
            try {
                // The listener receives whatever the DAO insert returns, as text. If
                // cyvaTraCCDao() returns null, the safe call yields null and the listener receives
                // "null".
                val id = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()?.insertCyvaTraCCMSampling(cyvaTraCCMSampling!!)
                onFinishListener?.onSuccess(id.toString())
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraCCMSampling>>>>>>>>>>>id>>>>>>>>>>>>${id}")


            } catch (e: Exception) {
                AppUtils.logException(e)
                // When the insert throws, the same record is written through the single-record
                // update instead, and the listener gets the record's own id. An exception thrown
                // here escapes to the worker thread, and the listener is never called.
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                    ?.updateCyvaTraCCMSampling(cyvaTraCCMSampling!!)
                onFinishListener?.onSuccess(cyvaTraCCMSampling?.id.toString())

                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraCCMSampling>>>>>>>22>>>>>id>>>>>>>>>>>>${cyvaTraCCMSampling?.id}")

            }
        }

        /**
         * Uses the same rule as saveLocal: a null status becomes "Synced" and the coordinates are
         * recomputed before the write. The record is then wrapped in a list for the list-based DAO
         * update.
         */
        private fun updateLocal(
            cyvaTraCCMSampling: CyvaTraCCMSampling?,
            context: Context?
        ) {
            println("cyvaTraCCMSampling>>>>>>>>>>udpate>>>>>>>>>>$cyvaTraCCMSampling")
            if (cyvaTraCCMSampling?.syncStatus == null)
                cyvaTraCCMSampling?.syncStatus = "Synced"

            cyvaTraCCMSampling?.currentLatitude = AppUtils.getCurrentLatitude(cyvaTraCCMSampling?.locationItem)
            cyvaTraCCMSampling?.currentLongitude = AppUtils.getCurrentLongitude(cyvaTraCCMSampling?.locationItem)

            // A null record leaves the list empty, so the DAO update is called with an empty list.
            val cyvaTraCCMSamplingList = ArrayList<CyvaTraCCMSampling>().apply {
                cyvaTraCCMSampling?.let { add(it) }
            }
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                ?.updateCyvaTraCCMSampling(cyvaTraCCMSamplingList)
        }

        /**
         * Sets the status, writes the record through the list update, and then calls
         * AppUtils.postEvent.
         */
        private fun updateSyncStatusLocal(
            cyvaTraCCMSampling: CyvaTraCCMSampling?,
            status: String?,
            context: Context?
        ) {
            println("cyvaTraCCMSampling>>>>>>>>>>updateStatusCyvaTraCCMSampling>>>>>>>>>>$cyvaTraCCMSampling")
            // The status is written exactly as given; a null status throws, unlike saveLocal,
            // which turns null into "Synced".
            cyvaTraCCMSampling?.syncStatus = status!!
            val cyvaTraCCMSamplingList = ArrayList<CyvaTraCCMSampling>().apply {
                cyvaTraCCMSampling?.let { add(it) }
            }
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                ?.updateCyvaTraCCMSampling(cyvaTraCCMSamplingList)
            // postEvent runs only after the update call returns, so whatever it triggers happens
            // after the new status has been written.
            AppUtils.postEvent()

        }

        /**
         * A null record makes this method do nothing. Otherwise the record is passed straight to
         * the DAO delete.
         */
        private fun deleteLocal(
            cyvaTraCCMSampling: CyvaTraCCMSampling?,
            context: Context?
        ) {
            if (cyvaTraCCMSampling != null) {
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                    .deleteCyvaTraCCMSampling(cyvaTraCCMSampling)
            }
        }

        /**
         * Sends a new record to the server. The REST client is chosen by the kind of context: a
         * Service uses its own application, and any other context is cast to Activity. A context
         * that is neither a Service nor an Activity throws ClassCastException, and a null context
         * throws NullPointerException.
         */
        fun addRemote(
            context: Context?,
            cyvaTraCCMSampling: CyvaTraCCMSampling?,
            onFinishListener: ResultCallback?
        ) {

            val restService: RestService? = when (context) {
                is Service ->
                    AppUtils.createRestService(
                        context = context,
                        app = context.application as App,
                        isAuthorized = true,
                        false
                    )
                else ->
                    AppUtils.createRestService(
                        context = context!!,
                        app = (context as Activity).application as App,
                        isAuthorized = true,
                        false
                    )
            }
            if (cyvaTraCCMSampling?.locationItem?.notes == "") {
            }
            // The call is refused only when the device is both off WIFI and not logged in. Either
            // condition alone lets it go ahead, and a refusal reports the server_error string.
            if (!ConnectionUtils.isConnectedToWIFI(context) &&
                !SessionKeys.isLoggedIn(context)
            ) {
                onFinishListener?.onFailure(context?.getString(R.string.server_error))
                return
            }

            AppUtils.logDebug("assetRegisterCCMSampling>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>" + restService)

            AppUtils.logDebug("assetRegisterCCMSampling>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>assetRegisterCCMSampling?.createdAt>>>>>>>>>" + cyvaTraCCMSampling?.createdAt)

            // If restService is null, call stays null and the enqueue below is skipped, so the
            // listener receives neither success nor failure.
            var call: Call<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>? =
                null
            restService?.apply {
                // The arguments are positional and must match createCCMSampling's parameter order.
                // The map metadata is sent as a Gson JSON string, the coordinates and the
                // three-word location are flattened by the AppUtils helpers, and createdAt is sent
                // as the timestamp.
                call = this.createCCMSampling(
                    "json",

                    cyvaTraCCMSampling?.subProjectId,
                    cyvaTraCCMSampling?.systemId,
                    cyvaTraCCMSampling?.plant,
                    cyvaTraCCMSampling?.pid,
                    cyvaTraCCMSampling?.locationDescription,
                    cyvaTraCCMSampling?.lineNumber,
                    cyvaTraCCMSampling?.waterChemistry,
                    cyvaTraCCMSampling?.orientationId,
                    cyvaTraCCMSampling?.serviceId,
                    cyvaTraCCMSampling?.samplingProcedure,
                    cyvaTraCCMSampling?.analysisProcedure,
                    cyvaTraCCMSampling?.samplingPoint,
                    cyvaTraCCMSampling?.sampleType,
                    cyvaTraCCMSampling?.activityPersonId,
                    Gson().toJson(cyvaTraCCMSampling?.locationItem?.mapMetaObject),
                    AppUtils.joinLatLongs(cyvaTraCCMSampling?.locationItem?.coordinates),
                    AppUtils.joinWhat3Words(cyvaTraCCMSampling?.locationItem?.elnevia),
                    cyvaTraCCMSampling?.locationItem?.notes,
                    cyvaTraCCMSampling?.locationItem?.locationType,
                    cyvaTraCCMSampling?.createdAt
                )
            }

            AppUtils.logDebug("assetRegisterCCMSampling>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>call>>>>>>>>>" + call)

            // enqueue returns at once. The result arrives later in CyvaTraCCMSamplingAddCallback,
            // which also saves the server's copy in the database.
            call?.enqueue(CyvaTraCCMSamplingAddCallback(onFinishListener, context))
        }

        /**
         * Works like addRemote, but sends the record's id where addRemote sends subProjectId and
         * sends updatedAt instead of createdAt. The original record goes to the callback so its id
         * can be used after success.
         */
        fun editRemote(
            context: Context?,
            cyvaTraCCMSampling: CyvaTraCCMSampling?,
            onFinishListener: ResultCallback?
        ) {
            val restService: RestService? = when (context) {
                is Service ->
                    AppUtils.createRestService(
                        context = context,
                        app = context.application as App,
                        isAuthorized = true,
                        false
                    )
                else ->
                    AppUtils.createRestService(
                        context = context!!,
                        app = (context as Activity).application as App,
                        isAuthorized = true,
                        false
                    )
            }

            if (!ConnectionUtils.isConnectedToWIFI(context) &&
                !SessionKeys.isLoggedIn(context)
            ) {
                onFinishListener?.onFailure(context?.getString(R.string.server_error))
                return
            }

            AppUtils.logDebug("AssetRegisterCCMSampling>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>restService>>>>>>>>>" + restService)

            AppUtils.logDebug("AssetRegisterCCMSampling>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>assetRegisterCCMSampling?.updatedAt>>>>>>>>>" + cyvaTraCCMSampling?.createdAt)

            var call: Call<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>? = null
            restService?.apply {
                // The id goes as text, so a null record sends "null". The other arguments keep the
                // same order and encoding as in addRemote.
                call = this.editCCMSampling(
                    "json",
                    cyvaTraCCMSampling?.id.toString(),
                    cyvaTraCCMSampling?.systemId,
                    cyvaTraCCMSampling?.plant,
                    cyvaTraCCMSampling?.pid,
                    cyvaTraCCMSampling?.locationDescription,
                    cyvaTraCCMSampling?.lineNumber,
                    cyvaTraCCMSampling?.waterChemistry,
                    cyvaTraCCMSampling?.orientationId,
                    cyvaTraCCMSampling?.serviceId,
                    cyvaTraCCMSampling?.samplingProcedure,
                    cyvaTraCCMSampling?.analysisProcedure,
                    cyvaTraCCMSampling?.samplingPoint,
                    cyvaTraCCMSampling?.sampleType,
                    cyvaTraCCMSampling?.activityPersonId,
                    Gson().toJson(cyvaTraCCMSampling?.locationItem?.mapMetaObject),
                    AppUtils.joinLatLongs(cyvaTraCCMSampling?.locationItem?.coordinates),
                    AppUtils.joinWhat3Words(cyvaTraCCMSampling?.locationItem?.elnevia),
                    cyvaTraCCMSampling?.locationItem?.notes,
                    cyvaTraCCMSampling?.locationItem?.locationType,
                    cyvaTraCCMSampling?.updatedAt
                )
            }

            AppUtils.logDebug("AssetRegisterCCMSampling>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>call>>>>>>>>>" + call)

            call?.enqueue(
                CyvaTraCCMSamplingEditCallback(
                    onFinishListener,
                    context,
                    cyvaTraCCMSampling
                )
            )
        }

        /**
         * Asks the server to delete the record by its id as text and by its subProjectId. Unlike
         * add and edit, this method skips the WIFI and login check, so it always tries the request
         * when a REST client exists.
         */
        fun deleteRemote(
            context: Context?,
            cyvaTraCCMSampling: CyvaTraCCMSampling?,
            onFinishListener: ResultCallback?
        ) {
            val restService: RestService? = when (context) {
                is Service ->
                    AppUtils.createRestService(
                        context = context,
                        app = context.application as App,
                        isAuthorized = true,
                        false
                    )
                else ->
                    AppUtils.createRestService(
                        context = context!!,
                        app = (context as Activity).application as App,
                        isAuthorized = true,
                        false
                    )
            }
            var call: Call<GlobalResponse<Any>>? = null
            restService?.apply {
                call = this.deleteCCMSAMPLING("json", cyvaTraCCMSampling?.id.toString(), cyvaTraCCMSampling?.subProjectId)
            }

            AppUtils.logDebug("assetRegisterCCMSampling>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>" + call)

            // The callback keeps the record that was sent, because the delete response body is
            // untyped and is not used to find the local row.
            call?.enqueue(
                CyvaTraCCMSamplingDeleteCallback(
                    onFinishListener,
                    context,
                    cyvaTraCCMSampling
                )
            )
        }

        /**
         * Turns the add response into a ResultCallback result. Transport errors become
         * server_error. A response counts as a failure when the HTTP code is not 200 or when error
         * is non-empty. For example, code 200 with error "x" fails, and code 201 with no error
         * also fails.
         */
        private class CyvaTraCCMSamplingAddCallback(
            private val onFinishListener: ResultCallback?,
            private val context: Context?
        ) : Callback<GlobalResponse<ArrayList<CyvaTraCCMSampling>>> {
            override fun onFailure(call: Call<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>, t: Throwable) {
                AppUtils.logDebug("assetRegisterCCMSampling>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context?.getString(R.string.server_error))
            }

            override fun onResponse(
                call: Call<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>,
                response: Response<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>
            ) {

                AppUtils.logDebug("assetRegisterCCMSampling>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                // isNullOrEmpty().not() is true only for a non-empty error string, so a null or
                // empty error on a 200 response counts as success.
                if (response.code() != 200 || response.body()?.error.isNullOrEmpty().not()) {
                    if (response.body()?.errorDescription != null) {
                        onFinishListener?.onFailure(response.body()?.errorDescription)
                    } else {
                        onFinishListener?.onFailure(context?.getString(R.string.server_error))
                    }
                } else {
                    // The caller is told of success, with the id of the server's first returned
                    // record, before that record is saved locally. Code that reads the database
                    // right after onSuccess may not find the row yet.
                    onFinishListener?.onSuccess(response.body()?.data?.get(0)?.id.toString())
                    val cyvaTraCCMSampling=response.body()?.data?.get(0)
                    // A null listener is passed, so the outcome of the local save is not reported.
                    // Because saveLocal falls back to an update, a record that already exists
                    // locally is overwritten rather than duplicated.
                    saveLocalAsync(context,cyvaTraCCMSampling,null)

                }
            }
        }

        /**
         * Uses the same success test as the add callback. It also keeps the record that was sent,
         * whose id is used to clear the matching log entry after a successful edit.
         */
        private class CyvaTraCCMSamplingEditCallback(
            private val onFinishListener: ResultCallback?,
            private val context: Context?,
            private val cyvaTraCCMSampling: CyvaTraCCMSampling?
        ) : Callback<GlobalResponse<ArrayList<CyvaTraCCMSampling>>> {
            override fun onFailure(call: Call<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>, t: Throwable) {
                AppUtils.logDebug("AssetRegisterCCMSampling>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context?.getString(R.string.server_error))
            }

            override fun onResponse(
                call: Call<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>,
                response: Response<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>
            ) {

                AppUtils.logDebug("AssetRegisterCCMSampling>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                UtilsFun.logInfo("reponseing", "onResponse: "+response.body()?.data.toString())
                UtilsFun.logInfo("reponseing", "onResponse: "+response.body())
                if (response.code() != 200 || response.body()?.error.isNullOrEmpty().not()) {

                    if (response.body()?.errorDescription != null) {
                        onFinishListener?.onFailure(response.body()?.errorDescription)
                    } else {
                        onFinishListener?.onFailure(context?.getString(R.string.server_error))
                    }

                } else {

                    // Success is reported with an empty string before any local work starts. The
                    // local update uses the server's returned copy, while the log delete uses the
                    // id of the record that was sent.
                    onFinishListener?.onSuccess("")
                    updateLocalAsync(context,response.body()?.data?.get(0))
                    // context!! throws here if the callback was built with a null context, and
                    // this happens after onSuccess has already been called.
                    CyvaTraCCSync.deleteLogAsync(context!!,cyvaTraCCMSampling?.id.toString())
                }
            }
        }

        /**
         * Uses the same success test as the other callbacks. On success it deletes the local row
         * for the stored record, not for anything in the response.
         */
        private class CyvaTraCCMSamplingDeleteCallback(
            private val onFinishListener: ResultCallback?,
            private val context: Context?,
            private val cyvaTraCCMSampling: CyvaTraCCMSampling?
        ) : Callback<GlobalResponse<Any>> {

            override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
                AppUtils.logDebug("assetRegisterCCMSampling>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context?.getString(R.string.server_error))
            }

            override fun onResponse(
                call: Call<GlobalResponse<Any>>,
                response: Response<GlobalResponse<Any>>
            ) {
                AppUtils.logDebug("assetRegisterCCMSampling>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                if (response.code() != 200 || response.body()?.error.isNullOrEmpty().not()) {
                    if (response.body()?.errorDescription != null) {
                        onFinishListener?.onFailure(response.body()?.errorDescription)
                    } else {
                        onFinishListener?.onFailure(context?.getString(R.string.server_error))
                    }
                } else {
                    // The caller hears of success first, and the local row is removed afterwards
                    // on a background thread, so the record may still be in the database for a
                    // moment after onSuccess.
                    onFinishListener?.onSuccess("")
                    deleteLocalAsync(context,cyvaTraCCMSampling)

                }
            }
        }
    }
}
