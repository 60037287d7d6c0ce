/*
 * Keeps CyvaTraCCFeatures records in step between the on-device database and a remote REST
 * service, and builds the label lists a screen shows for these records. Remote add, edit and
 * delete requests are enqueued with Retrofit. Their callback classes change the local row only
 * after the server answers with HTTP 200 and an empty error, so local data follows, rather than
 * leads, the server's acceptance. Local writes run either on the caller's thread or through the
 * Async wrappers, each of which starts its own one-thread executor. Callers learn the outcome
 * through a ResultCallback, which gets a success string or a failure message.
 */
package app.cyvatra

import android.app.Activity
import android.app.Service
import android.content.Context
import app.welrilin.CyvaTraCCFeaturesSync
import app.database.DatabaseModule
import com.google.gson.Gson
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.SessionKeys
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state of its own; every member lives in the companion object and is reached through the
 * class name without an instance.
 */
class CyvaTraCCSync {
    companion object {
        /**
         * Runs insertLocalFeature off the calling thread. A fresh single-thread executor is made
         * for each call and shut down at once; shutdown refuses new tasks but still lets the one
         * submitted task finish, after which the thread ends. Because each call has its own
         * executor, two async calls have no order between them, so an insert and a later update
         * may reach the database in either order.
         */
        fun insertLocalFeatureAsync(
            context: Context?,
            cyvaTraCCFeature: CyvaTraCCFeatures?,
            onFinishListener: ResultCallback?
        ) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertLocalFeature(
                    cyvaTraCCFeature,
                    context,
                    onFinishListener
                )
            }
            executor.shutdown()
        }

        /**
         * Background form of deleteLocalFeature, using a per-call executor like
         * insertLocalFeatureAsync; it takes no listener, so the caller is not told when the row is
         * gone.
         */
        fun deleteLocalFeatureAsync(
            context: Context?,
            cyvaTraCCFeature: CyvaTraCCFeatures?
        ) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute { deleteLocalFeature(cyvaTraCCFeature, context) }
            executor.shutdown()
        }

        /**
         * Background form of updateLocalFeature with the same per-call executor and no completion
         * signal.
         */
        fun updateLocalFeatureAsync(
            context: Context?,
            cyvaTraCCFeature: CyvaTraCCFeatures?
        ) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute { updateLocalFeature(cyvaTraCCFeature, context) }
            executor.shutdown()
        }

        /**
         * Background form of updateLocalFeatureStatus; status is non-null here, which meets the
         * status!! demand that updateLocalFeatureStatus makes.
         */
        fun updateLocalFeatureStatusAsync(
            context: Context?,
            cyvaTraCCFeature: CyvaTraCCFeatures?,
            status: String
        ) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                updateLocalFeatureStatus(
                    cyvaTraCCFeature,
                    status,
                    context
                )
            }
            executor.shutdown()
        }

        /**
         * Writes the feature to the local database and uses an update when the insert throws.
         * context must be non-null. The listener receives the new row id as text; if the database
         * or DAO comes back null, no write happens and the listener gets the text "null".
         */
        fun insertLocalFeature(
            cyvaTraCCFeature: CyvaTraCCFeatures?,
            context: Context?,
            onFinishListener: ResultCallback?
        ) {
            // A record that arrives with no sync status is stored as "Synced", while a status
            // already set by the caller is kept. The passed object itself is changed, so the
            // caller sees the new values too.
            if (cyvaTraCCFeature?.syncStatus == null) {
                cyvaTraCCFeature?.syncStatus = "Synced"
            }
            // Current latitude and longitude are derived from locationItem on every insert,
            // overwriting whatever those fields held before.
            cyvaTraCCFeature?.currentLatitude =
                AppUtils.getCurrentLatitude(cyvaTraCCFeature?.locationItem)
            cyvaTraCCFeature?.currentLongitude =
                AppUtils.getCurrentLongitude(cyvaTraCCFeature?.locationItem)
            try {
                val cyvaTraCCDao =
                    AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)?.cyvaTraCCDao()
                val id = cyvaTraCCDao?.insertCyvaTraCCFeature(cyvaTraCCFeature!!)
                onFinishListener?.onSuccess(id.toString())
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraCCFeature>>>>>>>>>>>>id>>>>>>>>>>>>$id")
            } catch (e: Exception) {
                // The insert failed, so the existing row is updated instead
                AppUtils.logException(e)
                // The DAO is fetched again because the one from the try block is out of scope
                // here; the listener then gets the feature's own id, since the update's result is
                // not used.
                val cyvaTraCCDao =
                    AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)?.cyvaTraCCDao()
                cyvaTraCCDao?.updateCyvaTraCCFeature(cyvaTraCCFeature!!)
                onFinishListener?.onSuccess(cyvaTraCCFeature?.id.toString())
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalAssetRegisterCCFeature>>>>>>>22>>>>>id>>>>>>>>>>>>" + cyvaTraCCFeature?.id)
            }
        }

        /**
         * Removes the feature's row from the local database. A null feature returns at once
         * without opening the database, while a null context throws.
         */
        fun deleteLocalFeature(
            cyvaTraCCFeature: CyvaTraCCFeatures?,
            context: Context?
        ) {
            if (cyvaTraCCFeature == null) {
                return
            }
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)?.cyvaTraCCDao()
                ?.deleteCyvaTraCCFeature(cyvaTraCCFeature)
        }

        /**
         * Retrofit callback for the add request made by uploadFeature. On success it reports the
         * id the server gave the first returned record, then stores that server copy locally in
         * the background with a null listener, so the caller's listener is called once per
         * response.
         */
        class SyncAddCallback(
            private val onFinishListener: ResultCallback?,
            private val context: Context?
        ) : Callback<GlobalResponse<ArrayList<CyvaTraCCFeatures>>> {

            override fun onResponse(
                call: Call<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>,
                response: Response<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>
            ) {
                AppUtils.logDebug("assetRegisterCCFeature>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                // Success needs both HTTP 200 and an error field that is null or empty. For
                // example, code 200 with error "" succeeds, while code 200 with a non-empty error,
                // or any other code, fails even if data came back.
                if (response.code() == 200 && (response.body()?.error == null || response.body()
                        ?.error?.isEmpty() == true)
                ) {
                    onFinishListener?.onSuccess(response.body()?.data?.get(0)?.id.toString())
                    insertLocalFeatureAsync(context, response.body()?.data?.get(0), null)
                } else {
                    // A server-supplied errorDescription is passed on as is; otherwise the generic
                    // error_500 string is used, which is null when context is null.
                    if (response.body()?.errorDescription != null) {
                        onFinishListener?.onFailure(response.body()?.errorDescription)
                    } else {
                        onFinishListener?.onFailure(context?.getString(R.string.error_500))
                    }
                }
            }

            /**
             * Transport failures such as no network or a timeout arrive here; the Throwable is not
             * passed on, so the listener only sees the generic error_500 text.
             */
            override fun onFailure(
                call: Call<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>,
                t: Throwable
            ) {
                AppUtils.logDebug("assetRegisterCCFeature>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context?.getString(R.string.error_500))
            }
        }

        /**
         * Retrofit callback for editFeatureRemote. It keeps the feature that was sent so that,
         * after success, that feature's id can drive the follow-up log step even though the stored
         * row is replaced by the server's copy.
         */
        class SyncEditCallback(
            private val onFinishListener: ResultCallback?,
            private val context: Context?,
            private val cyvaTraCCFeature: CyvaTraCCFeatures?
        ) : Callback<GlobalResponse<ArrayList<CyvaTraCCFeatures>>> {

            override fun onResponse(
                call: Call<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>,
                response: Response<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>
            ) {
                AppUtils.logDebug("AssetRegisterCCFeatures>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                if (response.code() == 200 && (response.body()?.error == null || response.body()
                        ?.error?.isEmpty() == true)
                ) {
                    // The listener gets an empty string rather than an id, because the record
                    // already has one. The local update then stores the first record of the
                    // response instead of the object that was sent, so any field values the server
                    // changed are what end up in the database.
                    onFinishListener?.onSuccess("")
                    updateLocalFeatureAsync(context, response.body()?.data?.get(0))
                    // Queues the delete-log step in CyvaTraCCFeaturesSync for the id of the sent
                    // feature. context must be non-null on this path. Since the local update above
                    // runs in the background, this step may run before that write finishes.
                    CyvaTraCCFeaturesSync.Companion.enqueueDeleteCCFeaturesLog(
                        context!!,
                        cyvaTraCCFeature?.id.toString()
                    )
                } else {
                    if (response.body()?.errorDescription != null) {
                        onFinishListener?.onFailure(response.body()?.errorDescription)
                    } else {
                        onFinishListener?.onFailure(context?.getString(R.string.error_500))
                    }
                }
            }

            override fun onFailure(
                call: Call<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>,
                t: Throwable
            ) {
                AppUtils.logDebug("AssetRegisterCCFeatures>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context?.getString(R.string.error_500))
            }
        }

        /**
         * Retrofit callback for deleteFeatureRemote. The body is typed Any because only its error
         * fields are read; on success the feature that was sent is removed from the local database
         * in the background.
         */
        class SyncDeleteCallback(
            private val onFinishListener: ResultCallback?,
            private val context: Context?,
            private val cyvaTraCCFeature: CyvaTraCCFeatures?
        ) : Callback<GlobalResponse<Any>> {

            override fun onResponse(
                call: Call<GlobalResponse<Any>>,
                response: Response<GlobalResponse<Any>>
            ) {
                AppUtils.logDebug("assetRegisterCCFeature>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                // The same success rule as the add callback applies, so the local row is removed
                // only once the server has accepted the delete; on any failure the local row stays
                // as it was.
                if (response.code() == 200 && (response.body()?.error == null || response.body()
                        ?.error?.isEmpty() == true)
                ) {
                    onFinishListener?.onSuccess("")
                    deleteLocalFeatureAsync(context, cyvaTraCCFeature)
                } else {
                    if (response.body()?.errorDescription != null) {
                        onFinishListener?.onFailure(response.body()?.errorDescription)
                    } else {
                        onFinishListener?.onFailure(context?.getString(R.string.error_500))
                    }
                }
            }

            /**
             * As with the other callbacks, a transport failure leaves local data untouched and
             * reports only the generic message.
             */
            override fun onFailure(
                call: Call<GlobalResponse<Any>>,
                t: Throwable
            ) {
                AppUtils.logDebug("assetRegisterCCFeature>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context?.getString(R.string.error_500))
            }
        }

        /**
         * Sends a new feature to the server and hands the reply to SyncAddCallback. context must
         * be a Service or an Activity, since the App instance is read through one of those two
         * casts; any other Context type throws ClassCastException, and a null context throws at
         * context!!.
         */
        fun uploadFeature(
            context: Context?,
            cyvaTraCCFeature: CyvaTraCCFeatures?,
            onFinishListener: ResultCallback?
        ) {
            // Both branches build the same service with the same flags and differ only in how the
            // App instance is reached.
            val restService = if (context is Service) {
                AppUtils.createRestService(
                    context,
                    (context.application as App),
                    true,
                    false
                )
            } else {
                AppUtils.createRestService(
                    context!!,
                    (context as Activity).application as App,
                    true,
                    false
                )
            }
            // Without Wi-Fi or the fallback connection the upload is refused
            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                // With no Wi-Fi but a logged-in session the condition is false and the upload goes
                // ahead; it stops only when neither holds. This check runs after the REST service
                // has been built.
                onFinishListener?.onFailure(context?.getString(R.string.error_500))
                return
            }
            AppUtils.logDebug("cyvaTraCCFeature>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")
            AppUtils.logDebug("assetRegisterCCFeature>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>assetRegisterCCFeature?.createdAt>>>>>>>>>" + cyvaTraCCFeature?.createdAt)
            // Arguments are passed by position, so their order must match the declaration of
            // createCCFeatureAsset exactly; adding or moving a field means changing both together.
            // The first argument is the fixed format value "json", the location metadata object is
            // turned into a JSON string with Gson, and coordinates and elnevia are each flattened
            // into one value by AppUtils helpers. createdAt goes last for an add.
            val call: Call<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>? =
                restService?.createCCFeatureAsset(
                    "json",
                    cyvaTraCCFeature?.pipingId,
                    cyvaTraCCFeature?.featureId,
                    cyvaTraCCFeature?.featureTypeId,
                    cyvaTraCCFeature?.projectFeatureClassId,
                    cyvaTraCCFeature?.featureSize,
                    cyvaTraCCFeature?.drawingNumber,
                    cyvaTraCCFeature?.statusIndicator,
                    cyvaTraCCFeature?.designCode,
                    cyvaTraCCFeature?.designCodeYear,
                    cyvaTraCCFeature?.materialType,
                    cyvaTraCCFeature?.materialSpecification,
                    cyvaTraCCFeature?.materialGrade,
                    cyvaTraCCFeature?.designPressure,
                    cyvaTraCCFeature?.designPressureUnit,
                    cyvaTraCCFeature?.designTemperature,
                    cyvaTraCCFeature?.designTemperatureUnit,
                    cyvaTraCCFeature?.allowableStress,
                    cyvaTraCCFeature?.allowableStressUnit,
                    cyvaTraCCFeature?.outerDiameter,
                    cyvaTraCCFeature?.outerDiameterUnit,
                    cyvaTraCCFeature?.insideDiameter,
                    cyvaTraCCFeature?.insideDiameterUnit,
                    cyvaTraCCFeature?.jointFactor,
                    cyvaTraCCFeature?.corrosionAllowance,
                    cyvaTraCCFeature?.corrosionAllowanceUnit,
                    cyvaTraCCFeature?.insulationStatus,
                    cyvaTraCCFeature?.schedule,
                    cyvaTraCCFeature?.nwt,
                    cyvaTraCCFeature?.nwtUnit,
                    cyvaTraCCFeature?.pipingFormula,
                    cyvaTraCCFeature?.mechanicalAllowance,
                    cyvaTraCCFeature?.designFactor,
                    cyvaTraCCFeature?.temperatureFactor,
                    cyvaTraCCFeature?.conc,
                    cyvaTraCCFeature?.concUnit,
                    cyvaTraCCFeature?.mAwt,
                    cyvaTraCCFeature?.mAwtunit,
                    cyvaTraCCFeature?.access,
                    Gson().toJson(cyvaTraCCFeature?.locationItem?.mapMetaObject),
                    AppUtils.joinLatLongs(cyvaTraCCFeature?.locationItem?.coordinates),
                    AppUtils.joinWhat3Words(cyvaTraCCFeature?.locationItem?.elnevia),
                    cyvaTraCCFeature?.locationItem?.notes,
                    cyvaTraCCFeature?.remarks,
                    cyvaTraCCFeature?.commissioningDate,
                    cyvaTraCCFeature?.locationItem?.locationType,
                    cyvaTraCCFeature?.createdAt
                )
            AppUtils.logDebug("cyvaTraCCFeature>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>call>>>>>>>>>$call")
            // If restService was null, call is null and nothing is enqueued, so the listener is
            // never called on that path.
            call?.enqueue(SyncAddCallback(onFinishListener, context))
        }

        /**
         * Sends changes to an existing feature and hands the reply to SyncEditCallback, with the
         * same context and connectivity rules as uploadFeature.
         */
        fun editFeatureRemote(
            context: Context?,
            cyvaTraCCFeature: CyvaTraCCFeatures?,
            onFinishListener: ResultCallback?
        ) {
            val restService = if (context is Service) {
                AppUtils.createRestService(
                    context,
                    (context.application as App),
                    true,
                    false
                )
            } else {
                AppUtils.createRestService(
                    context!!,
                    (context as Activity).application as App,
                    true,
                    false
                )
            }
            // Without Wi-Fi or the fallback connection the edit is refused
            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                onFinishListener?.onFailure(context?.getString(R.string.error_500))
                return
            }
            AppUtils.logDebug("cyvaTraCCFeature>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")
            AppUtils.logDebug("assetRegisterCCFeature>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>assetRegisterCC?.updatedAt>>>>>>>>>" + cyvaTraCCFeature?.updatedAt)
            // Unlike the add call, the second argument is the record's id as text, which is "null"
            // when the id is null, rather than pipingId, and updatedAt replaces createdAt at the
            // end. The other fields keep the add call's order.
            val call: Call<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>? =
                restService?.editCCFeatureAsset(
                    "json",
                    cyvaTraCCFeature?.id.toString(),
                    cyvaTraCCFeature?.featureId,
                    cyvaTraCCFeature?.featureTypeId,
                    cyvaTraCCFeature?.projectFeatureClassId,
                    cyvaTraCCFeature?.featureSize,
                    cyvaTraCCFeature?.drawingNumber,
                    cyvaTraCCFeature?.statusIndicator,
                    cyvaTraCCFeature?.designCode,
                    cyvaTraCCFeature?.designCodeYear,
                    cyvaTraCCFeature?.materialType,
                    cyvaTraCCFeature?.materialSpecification,
                    cyvaTraCCFeature?.materialGrade,
                    cyvaTraCCFeature?.designPressure,
                    cyvaTraCCFeature?.designPressureUnit,
                    cyvaTraCCFeature?.designTemperature,
                    cyvaTraCCFeature?.designTemperatureUnit,
                    cyvaTraCCFeature?.allowableStress,
                    cyvaTraCCFeature?.allowableStressUnit,
                    cyvaTraCCFeature?.outerDiameter,
                    cyvaTraCCFeature?.outerDiameterUnit,
                    cyvaTraCCFeature?.insideDiameter,
                    cyvaTraCCFeature?.insideDiameterUnit,
                    cyvaTraCCFeature?.jointFactor,
                    cyvaTraCCFeature?.corrosionAllowance,
                    cyvaTraCCFeature?.corrosionAllowanceUnit,
                    cyvaTraCCFeature?.insulationStatus,
                    cyvaTraCCFeature?.schedule,
                    cyvaTraCCFeature?.nwt,
                    cyvaTraCCFeature?.nwtUnit,
                    cyvaTraCCFeature?.pipingFormula,
                    cyvaTraCCFeature?.mechanicalAllowance,
                    cyvaTraCCFeature?.designFactor,
                    cyvaTraCCFeature?.temperatureFactor,
                    cyvaTraCCFeature?.conc,
                    cyvaTraCCFeature?.concUnit,
                    cyvaTraCCFeature?.mAwt,
                    cyvaTraCCFeature?.mAwtunit,
                    cyvaTraCCFeature?.access,
                    Gson().toJson(cyvaTraCCFeature?.locationItem?.mapMetaObject),
                    AppUtils.joinLatLongs(cyvaTraCCFeature?.locationItem?.coordinates),
                    AppUtils.joinWhat3Words(cyvaTraCCFeature?.locationItem?.elnevia),
                    cyvaTraCCFeature?.locationItem?.notes,
                    cyvaTraCCFeature?.remarks,
                    cyvaTraCCFeature?.commissioningDate,
                    cyvaTraCCFeature?.locationItem?.locationType,
                    cyvaTraCCFeature?.updatedAt
                )
            AppUtils.logDebug("CyvaTraCCFeatures>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>call>>>>>>>>>$call")
            call?.enqueue(SyncEditCallback(onFinishListener, context, cyvaTraCCFeature))
        }

        /**
         * Asks the server to delete a feature by id and pipingId, then hands the reply to
         * SyncDeleteCallback. Unlike add and edit there is no connectivity check, so without a
         * network the request fails through the callback's onFailure instead of returning early.
         */
        fun deleteFeatureRemote(
            context: Context?,
            cyvaTraCCFeature: CyvaTraCCFeatures?,
            onFinishListener: ResultCallback?
        ) {
            val restService = if (context is Service) {
                AppUtils.createRestService(
                    context,
                    (context.application as App),
                    true,
                    false
                )
            } else {
                AppUtils.createRestService(
                    context!!,
                    (context as Activity).application as App,
                    true,
                    false
                )
            }
            // The !! makes a null REST service throw NullPointerException here, instead of
            // skipping the call as the add and edit paths do.
            val call: Call<GlobalResponse<Any>> =
                restService?.deleteCCFeatureAsset(
                    "json",
                    cyvaTraCCFeature?.id.toString(),
                    cyvaTraCCFeature?.pipingId
                )!!
            AppUtils.logDebug("cyvaTraCCFeature>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>$call")
            call.enqueue(SyncDeleteCallback(onFinishListener, context, cyvaTraCCFeature))
        }

        /**
         * Sets the sync status on the given object, writes it back as a one-item list, and only
         * then posts an app-wide event through AppUtils.postEvent. status, context, the database
         * and its DAO must all be non-null, or this throws. A null feature still reaches the DAO,
         * as an empty list, and the event is still posted.
         */
        fun updateLocalFeatureStatus(
            cyvaTraCCFeature: CyvaTraCCFeatures?,
            status: String?,
            context: Context?
        ) {
            System.out.println("cyvaTraCCFeature>>>>>>>>>>updateStatusassetRegisterCCFeature>>>>>>>>>>$cyvaTraCCFeature")
            cyvaTraCCFeature?.syncStatus = status!!
            val items = ArrayList<CyvaTraCCFeatures>()
            if (cyvaTraCCFeature != null) {
                items.add(cyvaTraCCFeature)
            }
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)!!
                .cyvaTraCCDao()!!.updateCyvaTraCCFeature(items)
            AppUtils.postEvent()
        }

        /**
         * Writes an existing feature back to the local database with the same defaults as
         * insertLocalFeature, so both paths store a sync status and current coordinates. Unlike
         * updateLocalFeatureStatus it posts no event, and a null feature leads to an update with
         * an empty list.
         */
        fun updateLocalFeature(
            cyvaTraCCFeature: CyvaTraCCFeatures?,
            context: Context?
        ) {
            System.out.println("cyvaTraCCFeature>>>>>>>>>>udpate>>>>>>>>>>$cyvaTraCCFeature")
            if (cyvaTraCCFeature?.syncStatus == null) {
                cyvaTraCCFeature?.syncStatus = "Synced"
            }
            cyvaTraCCFeature?.currentLatitude =
                AppUtils.getCurrentLatitude(cyvaTraCCFeature?.locationItem)
            cyvaTraCCFeature?.currentLongitude =
                AppUtils.getCurrentLongitude(cyvaTraCCFeature?.locationItem)
            val items = ArrayList<CyvaTraCCFeatures>()
            if (cyvaTraCCFeature != null) {
                items.add(cyvaTraCCFeature)
            }
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)!!
                .cyvaTraCCDao()?.updateCyvaTraCCFeature(items)
        }

        /**
         * Background form of markDeletedLocalFeature, with a fresh executor for each call.
         */
        fun markDeletedLocalFeatureAsync(
            context: Context?,
            cyvaTraCCFeature: CyvaTraCCFeatures?
        ) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute { markDeletedLocalFeature(context, cyvaTraCCFeature) }
            executor.shutdown()
        }

        /**
         * Marks the row as "Deleted" by its id instead of removing it, so the record stays in the
         * local database, unlike with deleteLocalFeature. The id is sent as text, which is "null"
         * for a null feature or id.
         */
        fun markDeletedLocalFeature(
            context: Context?,
            cyvaTraCCFeature: CyvaTraCCFeatures?
        ) {
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)?.cyvaTraCCDao()
                ?.updateCyvaTraCCFeaturesStatusById(
                    cyvaTraCCFeature?.id.toString(),
                    "Deleted"
                )
        }

        /**
         * Builds the two default entries, search then filter selected. Each uses the same
         * localized string for both text arguments and false as the third argument. A null
         * activity gives an empty list rather than throwing.
         */
        fun getDefaultItemLists(activity: Activity?): ArrayList<ItemList> {
            val defaultItemLists = ArrayList<ItemList>()
            if (activity != null) {
                defaultItemLists.add(
                    ItemList(
                        activity.getString(R.string.search),
                        activity.getString(R.string.search),
                        false
                    )
                )
                defaultItemLists.add(
                    ItemList(
                        activity.getString(R.string.filter_selected),
                        activity.getString(R.string.filter_selected),
                        false
                    )
                )
            }
            return defaultItemLists
        }

        /**
         * Builds four dropdown filters in a fixed order: manufacture, service condition 1, design
         * code and code year. Each passes the same localized string in both arguments, and a null
         * activity gives an empty list.
         */
        fun getDropdownFilters(activity: Activity?): ArrayList<DropdownFilter> {
            val filters = ArrayList<DropdownFilter>()
            if (activity != null) {
                filters.add(
                    DropdownFilter(
                        activity.getString(R.string.manufacture),
                        activity.getString(R.string.manufacture)
                    )
                )
                filters.add(
                    DropdownFilter(
                        activity.getString(R.string.service_condition_1),
                        activity.getString(R.string.service_condition_1)
                    )
                )
                filters.add(
                    DropdownFilter(
                        activity.getString(R.string.design_code),
                        activity.getString(R.string.design_code)
                    )
                )
                filters.add(
                    DropdownFilter(
                        activity.getString(R.string.code_year),
                        activity.getString(R.string.code_year)
                    )
                )
            }
            return filters
        }

        /**
         * Builds eight entries in the order class, manufacture, filter selected, category,
         * material, design code, feature other and code year. Each uses the same localized string
         * twice and false as the third argument, and a null activity yields an empty list.
         */
        fun getFullItemLists(activity: Activity?): ArrayList<ItemList> {
            val fullItemLists = ArrayList<ItemList>()
            if (activity != null) {
                fullItemLists.add(
                    ItemList(
                        activity.getString(R.string.class_lbl),
                        activity.getString(R.string.class_lbl),
                        false
                    )
                )
                fullItemLists.add(
                    ItemList(
                        activity.getString(R.string.manufacture),
                        activity.getString(R.string.manufacture),
                        false
                    )
                )
                fullItemLists.add(
                    ItemList(
                        activity.getString(R.string.filter_selected),
                        activity.getString(R.string.filter_selected),
                        false
                    )
                )
                fullItemLists.add(
                    ItemList(
                        activity.getString(R.string.category),
                        activity.getString(R.string.category),
                        false
                    )
                )
                fullItemLists.add(
                    ItemList(
                        activity.getString(R.string.material),
                        activity.getString(R.string.material),
                        false
                    )
                )
                fullItemLists.add(
                    ItemList(
                        activity.getString(R.string.design_code),
                        activity.getString(R.string.design_code),
                        false
                    )
                )
                fullItemLists.add(
                    ItemList(
                        activity.getString(R.string.feature_other),
                        activity.getString(R.string.feature_other),
                        false
                    )
                )
                fullItemLists.add(
                    ItemList(
                        activity.getString(R.string.code_year),
                        activity.getString(R.string.code_year),
                        false
                    )
                )
            }
            return fullItemLists
        }
    }
}
