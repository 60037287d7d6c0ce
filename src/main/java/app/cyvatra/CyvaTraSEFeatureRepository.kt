/*
 * Keeps CyvaTraSEFeatures records in step between the app's local database, reached through
 * cyvaTraCCDao, and a remote REST service, and builds the label lists used for filtering them.
 * Local writes go through public Async wrappers that hand the work to private methods running on
 * one shared thread pool, so callers return before the row is written. The remote methods build a
 * REST service from the given context, enqueue one request and report to an optional
 * ResultCallback. On success, add and edit write the server's returned copy locally, and delete
 * removes the local row. Nothing is stored per instance; all state lives in the companion object.
 */
package app.cyvatra

import android.app.Activity
import android.app.Service
import android.content.Context
import app.welrilin.CyvaTraSEFeaturesSync
import app.database.DatabaseModule
import com.google.gson.Gson
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.SessionKeys
import com.elrato.android.utils.UtilsFun
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All members sit in the companion object, so callers use the class name and never create an
 * instance.
 */
class CyvaTraSEFeatureRepository {
    companion object {
        /**
         * Threads are created on demand and reused when idle, so several queued local writes can
         * run at the same time.
         */
        private val executor = Executors.newCachedThreadPool()

        /**
         * All calls share one cached thread pool. Work from separate calls is not ordered
         * against other calls, for example a delete and a later insert of the same row.
         */
        fun deleteLocalAsync(context: Context?, cyvaTraSEFeature: CyvaTraSEFeatures?) {
            val es = executor
            es.execute {
                deleteLocal(cyvaTraSEFeature, context)
            }
        }

        /**
         * A null feature does nothing, and the context is then never checked. A non-null feature
         * with a null context throws on the pool thread, not to the caller of deleteLocalAsync.
         */
        private fun deleteLocal(cyvaTraSEFeature: CyvaTraSEFeatures?, context: Context?) {
            cyvaTraSEFeature?.let { its ->
                val appDatabase = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
                appDatabase.cyvaTraCCDao().deleteCyvaTraSEFeature(its)
            }
        }

        /**
         * The callback, when given, is invoked on a pool thread, not on the thread that called
         * this method.
         */
        fun insertLocalAsync(
                context: Context?,
                cyvaTraSEFeature: CyvaTraSEFeatures?,
                onFinishListener: ResultCallback?
        ) {
            val es = executor
            es.execute {
                insertLocal(cyvaTraSEFeature, context, onFinishListener)

            }
        }

        private fun insertLocal(cyvaTraSEFeature: CyvaTraSEFeatures?, context: Context?, onFinishListener: ResultCallback?)
        {
            // The status is filled only when missing, so a row that already carries a status such
            // as "Deleted" keeps it. With a null feature, this assignment and the next two do
            // nothing.
            if (cyvaTraSEFeature?.syncStatus == null) {
                cyvaTraSEFeature?.syncStatus = "Synced"
            }
            // Current latitude and longitude are recomputed from locationItem on every insert,
            // replacing whatever values the object carried before.
            cyvaTraSEFeature?.currentLatitude=(AppUtils.getCurrentLatitude(cyvaTraSEFeature?.locationItem))
            cyvaTraSEFeature?.currentLongitude=(AppUtils.getCurrentLongitude(cyvaTraSEFeature?.locationItem))
            // Any exception thrown by the insert, including one from the null-context check, sends
            // control to the update path below.
            try {
                val appDatabase = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
                val dao = appDatabase.cyvaTraCCDao()
                // id is whatever the DAO insert returns. If dao were null, id would be null and
                // the callback would receive the text "null".
                val id = dao?.insertCyvaTraSEFeature(cyvaTraSEFeature!!)
                if (onFinishListener != null) {
                    onFinishListener.onSuccess(id.toString())
                }

                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraSEFeature>>>>>>>>>>>>id>>>>>>>>>>>>$id")
            } catch (e: Exception) {
                AppUtils.logException(e)
                // Insert failed: update the stored row instead
                val dao = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                dao?.updateCyvaTraSEFeature(cyvaTraSEFeature!!)

                if (onFinishListener != null) {
                    // The callback receives the object's own id here, and onSuccess is used on
                    // both paths, so a caller cannot tell an insert from a fallback update.
                    onFinishListener.onSuccess(cyvaTraSEFeature?.id.toString())
                }

                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraSEFeature>>>>>>>22>>>>>id>>>>>>>>>>>>${cyvaTraSEFeature?.id}")
            }
        }

        fun markDeletedAsync(context: Context?, cyvaTraSEFeature: CyvaTraSEFeatures?) {
            val es = executor
            es.execute {
                markDeleted(context, cyvaTraSEFeature)
            }
        }

        /**
         * Marks the row rather than removing it: only the status is set to "Deleted", matched by
         * the id turned into text. A null feature gives the id text "null".
         */
        private fun markDeleted(context: Context?, cyvaTraSEFeature: CyvaTraSEFeatures?) {
            val db = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            db?.cyvaTraCCDao()?.updateCyvaTraSEFeaturesStatusById(
                    cyvaTraSEFeature?.id.toString(),
                    "Deleted"
            )
        }

        fun updateLocalAsync(context: Context?, cyvaTraSEFeature: CyvaTraSEFeatures?) {

            val es = executor
            es.execute {
                updateLocal(cyvaTraSEFeature, context)
            }
        }

        /**
         * Applies the same status default and coordinate refresh as insertLocal, then passes a
         * one-element list to the list-taking update. A null feature yields an empty list.
         */
        private fun updateLocal(cyvaTraSEFeature: CyvaTraSEFeatures?, context: Context?) {
            println("cyvaTraSEFeature>>>>>>>>>>udpate>>>>>>>>>>$cyvaTraSEFeature")

            if (cyvaTraSEFeature?.syncStatus == null) {

                cyvaTraSEFeature?.syncStatus = "Synced"
            }
            cyvaTraSEFeature?.currentLatitude=(AppUtils.getCurrentLatitude(cyvaTraSEFeature?.locationItem))
            cyvaTraSEFeature?.currentLongitude=(AppUtils.getCurrentLongitude(cyvaTraSEFeature?.locationItem))
            val list: ArrayList<CyvaTraSEFeatures> = ArrayList()
            if (cyvaTraSEFeature != null) {
                list.add(cyvaTraSEFeature)
            }
            val appDatabase = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            appDatabase.cyvaTraCCDao()?.updateCyvaTraSEFeature(list)

        }

        fun updateStatusAsync(context: Context?, cyvaTraSEFeature: CyvaTraSEFeatures?, status: String) {

            val es = executor
            es.execute {
                updateStatusLocal(cyvaTraSEFeature, status, context)
            }
        }

        /**
         * Unlike insertLocal and updateLocal, the given status always replaces the current one,
         * and the coordinates are not recomputed.
         */
        private fun updateStatusLocal(cyvaTraSEFeature: CyvaTraSEFeatures?, status: String, context: Context?) {
            println("cyvaTraSEFeature>>>>>>>>>>updateStatusassetRegisterSEFeature>>>>>>>>>>$cyvaTraSEFeature")

            cyvaTraSEFeature?.syncStatus = status
            val list: ArrayList<CyvaTraSEFeatures> = ArrayList()
            if (cyvaTraSEFeature != null) {
                list.add(cyvaTraSEFeature)
            }
            val appDatabase = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            appDatabase.cyvaTraCCDao().updateCyvaTraSEFeature(list)
            // The event is posted only after the database update returns, and of all the local
            // writers here only this one posts it.
            AppUtils.postEvent()
        }

        /**
         * A Service supplies its own application. Any other context is cast to Activity, so an
         * application or other non-Activity context throws ClassCastException, and a null one
         * fails the not-null check. Either way the application must be an App. After these checks
         * the compiler treats context as non-null, which lets the callbacks below call
         * context.getString.
         */
        fun addRemote(context: Context?, cyvaTraSEFeature: CyvaTraSEFeatures?, onFinishListener: ResultCallback?) {
            val restService = if (context is Service)
                context.application.let { application -> AppUtils.createRestService(context, application as App, isAuthorized = true, fromSync = false) }
            else
                context!!.let { activity -> (activity as Activity).application.let { application -> AppUtils.createRestService(activity, application as App, isAuthorized = true, fromSync = false) } }
            // The request goes ahead if the device is on Wi-Fi or the session is logged in. For
            // example, mobile data with a logged-in session still proceeds. Otherwise the callback
            // fails at once with the connection_error text.
            if ((ConnectionUtils.isConnectedToWIFI(context) || SessionKeys.isLoggedIn(context))) {
                AppUtils.logDebug("cyvaTraSEFeature>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")
                AppUtils.logDebug("cyvaTraSEFeature>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>cyvaTraSEFeature?.createdAt>>>>>>>>>${cyvaTraSEFeature?.createdAt}")
                val gson = Gson()
                // The location item is flattened into text: map metadata as JSON, and coordinates
                // and elnevia joined by AppUtils. If locationItem is null, Gson serializes the
                // null metadata to the text "null", and notes and locationType are sent as null.
                val mapMeta = gson.toJson(cyvaTraSEFeature?.locationItem?.mapMetaObject)
                val coords = AppUtils.joinLatLongs(cyvaTraSEFeature?.locationItem?.coordinates)
                val what3Words = AppUtils.joinWhat3Words(cyvaTraSEFeature?.locationItem?.elnevia)
                val notes = cyvaTraSEFeature?.locationItem?.notes
                val locationType = cyvaTraSEFeature?.locationItem?.locationType
                // Arguments are positional and must match the order of the service method's
                // parameters. Add sends seId and createdAt, where edit sends the record id and
                // updatedAt.
                val callAdd = restService?.createSEFeatureAsset(
                        "json",
                        cyvaTraSEFeature?.seId,
                        cyvaTraSEFeature?.featureId,
                        cyvaTraSEFeature?.featureTypeId,
                        cyvaTraSEFeature?.projectFeatureClassId,
                        cyvaTraSEFeature?.featureSize,
                        cyvaTraSEFeature?.drawingNumber,
                        cyvaTraSEFeature?.statusIndicator,
                        cyvaTraSEFeature?.designCode,
                        cyvaTraSEFeature?.designCodeYear,
                        cyvaTraSEFeature?.materialType,
                        cyvaTraSEFeature?.materialSpecification,
                        cyvaTraSEFeature?.materialGrade,
                        cyvaTraSEFeature?.designPressure,
                        cyvaTraSEFeature?.designPressureUnit,
                        cyvaTraSEFeature?.designTemperature,
                        cyvaTraSEFeature?.designTemperatureUnit,
                        cyvaTraSEFeature?.allowableStress,
                        cyvaTraSEFeature?.allowableStressUnit,
                        cyvaTraSEFeature?.outerDiameter,
                        cyvaTraSEFeature?.outerDiameterUnit,
                        cyvaTraSEFeature?.insideDiameter,
                        cyvaTraSEFeature?.insideDiameterUnit,
                        cyvaTraSEFeature?.jointFactor,
                        cyvaTraSEFeature?.corrosionAllowance,
                        cyvaTraSEFeature?.corrosionAllowanceUnit,
                        cyvaTraSEFeature?.nwt,
                        cyvaTraSEFeature?.conc,
                        cyvaTraSEFeature?.mAwt,
                        mapMeta,
                        coords,
                        what3Words,
                        notes,
                        cyvaTraSEFeature?.remarks,
                        cyvaTraSEFeature?.commissioningDate,
                       locationType,
                       cyvaTraSEFeature?.createdAt
                )
                AppUtils.logDebug("CyvaTraSEFeature>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>call>>>>>>>>>$callAdd")
                // With Retrofit's default Android setup these callbacks run on the main thread.
                callAdd?.enqueue(object : Callback<GlobalResponse<ArrayList<CyvaTraSEFeatures>>> {
                    override fun onResponse(
                            call: Call<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>,

                            response: Response<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>) {
                        AppUtils.logDebug("AssetRegisterSEFeature>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                        // Success means HTTP 200 together with an error field that is null or
                        // empty. A 200 response whose error is "X" takes the failure branch, and
                        // so does a 201.
                        if (response.code() == 200 && (response.body()?.error == null || response.body()?.error?.isEmpty() == true)) {
                            if (onFinishListener != null) {
                                // Only the first returned item is used. An empty data list throws
                                // IndexOutOfBoundsException, while null data gives the callback
                                // the text "null".
                                onFinishListener.onSuccess(response.body()?.data?.get(0)?.id.toString())
                            }
                            // The caller is told of success before the server's copy reaches the
                            // local database. That write is queued on the pool with no callback,
                            // and insertLocal falls back to an update if a row already exists.
                            insertLocalAsync(context, response.body()?.data?.get(0), null)
                        } else {
                            // The server's errorDescription is preferred, and the generic
                            // connection_error text is the fallback.
                            if (response.body()?.errorDescription != null) {
                                onFinishListener?.onFailure(response.body()?.errorDescription)
                            } else
                                onFinishListener?.onFailure(context.getString(R.string.connection_error))
                        }
                    }

                    override fun onFailure(call: Call<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>, t: Throwable) {
                        AppUtils.logDebug("assetRegisterSEFeature>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                        // Transport failures and failures to parse the response land here. The
                        // Throwable is dropped and only the generic message is reported.
                        onFinishListener?.onFailure(context.getString(R.string.connection_error))
                    }
                })
            } else onFinishListener?.onFailure(context.getString(R.string.connection_error))
        }

        /**
         * Follows the same context handling and connectivity gate as addRemote. Here the request
         * identifies the record by its id.
         */
        fun editRemote(context: Context?, cyvaTraSEFeature: CyvaTraSEFeatures?, onFinishListener: ResultCallback?) {
            val restService = if (context is Service)
                context.application.let { application -> AppUtils.createRestService(context, application as App, isAuthorized = true, fromSync = false) }
            else
                context!!.let { activity -> (activity as Activity).application.let { application -> AppUtils.createRestService(activity, application as App, isAuthorized = true, fromSync = false) } }

            if ((ConnectionUtils.isConnectedToWIFI(context) || SessionKeys.isLoggedIn(context))) {
                AppUtils.logDebug("cyvaTraSEFeature>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")
                AppUtils.logDebug("cyvaTraSEFeature>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>cyvaTraCC?.updatedAt>>>>>>>>>${cyvaTraSEFeature?.updatedAt}")
                val gson = Gson()
                val mapMeta = gson.toJson(cyvaTraSEFeature?.locationItem?.mapMetaObject)
                val coords = AppUtils.joinLatLongs(cyvaTraSEFeature?.locationItem?.coordinates)
                val what3Words = AppUtils.joinWhat3Words(cyvaTraSEFeature?.locationItem?.elnevia)
                val notes = cyvaTraSEFeature?.locationItem?.notes
                val locationType = cyvaTraSEFeature?.locationItem?.locationType
                val callEdit = restService.editSEFeatureAsset(
                        "json",
                        "${cyvaTraSEFeature?.id}",
                        cyvaTraSEFeature?.featureId,
                        cyvaTraSEFeature?.featureTypeId,
                        cyvaTraSEFeature?.projectFeatureClassId,
                        cyvaTraSEFeature?.featureSize,
                        cyvaTraSEFeature?.drawingNumber,
                        cyvaTraSEFeature?.statusIndicator,
                        cyvaTraSEFeature?.designCode,
                        cyvaTraSEFeature?.designCodeYear,
                        cyvaTraSEFeature?.materialType,
                        cyvaTraSEFeature?.materialSpecification,
                        cyvaTraSEFeature?.materialGrade,
                        cyvaTraSEFeature?.designPressure,
                        cyvaTraSEFeature?.designPressureUnit,
                        cyvaTraSEFeature?.designTemperature,
                        cyvaTraSEFeature?.designTemperatureUnit,
                        cyvaTraSEFeature?.allowableStress,
                        cyvaTraSEFeature?.allowableStressUnit,
                        cyvaTraSEFeature?.outerDiameter,
                        cyvaTraSEFeature?.outerDiameterUnit,
                        cyvaTraSEFeature?.insideDiameter,
                        cyvaTraSEFeature?.insideDiameterUnit,
                        cyvaTraSEFeature?.jointFactor,
                        cyvaTraSEFeature?.corrosionAllowance,
                        cyvaTraSEFeature?.corrosionAllowanceUnit,
                        cyvaTraSEFeature?.nwt,
                        cyvaTraSEFeature?.conc,
                        cyvaTraSEFeature?.mAwt,
                        mapMeta,
                        coords,
                        what3Words,
                        notes,
                        cyvaTraSEFeature?.remarks,
                        cyvaTraSEFeature?.commissioningDate,
                        locationType,
                        cyvaTraSEFeature?.updatedAt


                )
                UtilsFun.logDebug("checkEditData", "${cyvaTraSEFeature?.commissioningDate}: Is C Date")
                callEdit?.enqueue(object : Callback<GlobalResponse<ArrayList<CyvaTraSEFeatures>>> {
                    override fun onResponse(
                            call: Call<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>,

                            response: Response<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>) {
                        AppUtils.logDebug("assetRegisterSEFeature>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                        if (response.code() == 200 && (response.body()?.error == null || response.body()?.error?.isEmpty() == true)) {
                            if (onFinishListener != null) {
                                // Edit reports success with an empty string rather than an id.
                                onFinishListener.onSuccess("")
                            }
                            // The server's first returned item replaces the local row through
                            // updateLocalAsync, which fills syncStatus only if it is missing. The
                            // sync log entry below is queued with the local object's id. Neither
                            // step waits for the other.
                            updateLocalAsync(context, response.body()?.data?.get(0))
                            CyvaTraSEFeaturesSync.enqueueDeleteFeaturesLog(context, cyvaTraSEFeature?.id.toString())
                        } else {
                            if (response.body()?.errorDescription != null) {
                                onFinishListener?.onFailure(response.body()?.errorDescription)
                            } else
                                onFinishListener?.onFailure(context.getString(R.string.connection_error))
                        }
                    }

                    override fun onFailure(call: Call<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>, t: Throwable) {
                        AppUtils.logDebug("assetRegisterSEFeature>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                        onFinishListener?.onFailure(context.getString(R.string.connection_error))
                    }
                })
            } else onFinishListener?.onFailure(context.getString(R.string.connection_error))

        }

        /**
         * Unlike addRemote and editRemote, there is no Wi-Fi or login check here, so the request
         * is always enqueued. If the service returns no call, the not-null assertion throws before
         * anything is sent.
         */
        fun deleteRemote(context: Context?, cyvaTraSEFeature: CyvaTraSEFeatures?, onFinishListener: ResultCallback?) {
            val restService = if (context is Service)
                context.application.let { application -> AppUtils.createRestService(context, application as App, isAuthorized = true, fromSync = false) }
            else
                context!!.let { activity -> (activity as Activity).application.let { application -> AppUtils.createRestService(activity, application as App, isAuthorized = true, fromSync = false) } }

            val call = restService?.deleteSEFeatureAsset(
                    "json",
                    cyvaTraSEFeature?.id.toString(),
                    cyvaTraSEFeature?.seId
            )!!
            AppUtils.logDebug("cyvaTraSEFeature>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>$call")
            call?.enqueue(object : Callback<GlobalResponse<Any>> {
                override fun onResponse(call: Call<GlobalResponse<Any>>, response: Response<GlobalResponse<Any>>) {
                    AppUtils.logDebug("assetRegisterSEFeature>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                    if (response.code() == 200 && (response.body()?.error == null || response.body()?.error?.isEmpty() == true)) {
                        if (onFinishListener != null) {
                            onFinishListener.onSuccess("")
                        }
                        // The local row is removed outright, not just marked, and only after the
                        // server confirms the delete. On failure the local row stays untouched.
                        deleteLocalAsync(context, cyvaTraSEFeature)
                    } else {
                        if (response.body()?.errorDescription != null) {
                            onFinishListener?.onFailure(response.body()?.errorDescription)
                        } else
                            onFinishListener?.onFailure(context.getString(R.string.connection_error))
                    }
                }

                override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
                    AppUtils.logDebug("assetRegisterSEFeature>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                    onFinishListener?.onFailure(context.getString(R.string.connection_error))
                }
            })
        }

        /**
         * Returns the Reference and SEIDS entries, in that order. Each uses the same localized
         * text as both its label and its value and starts unselected. A null activity gives an
         * empty list.
         */
        fun buildPrimaryItemList(activity: Activity?): ArrayList<ItemList> {
            val list: ArrayList<ItemList> = ArrayList()
            activity?.let {
                list.add(ItemList(activity.getString(R.string.stringReference),activity.getString(R.string.stringReference), false))
                list.add(ItemList(activity.getString(R.string.stringSEIDS),activity.getString(R.string.stringSEIDS), false))

            }
            return list
        }

        /**
         * Returns three filters in order: AO, description and SEID. Label and value are the same
         * localized text, and a null activity gives an empty list.
         */
        fun buildDropdownFilters(activity: Activity?): ArrayList<DropdownFilter> {
            val list: ArrayList<DropdownFilter> = ArrayList()
            activity?.let {
                list.add(DropdownFilter(activity.getString(R.string.stringAO), activity.getString(R.string.stringAO)))
                list.add(
                    DropdownFilter(
                        activity.getString(R.string.filter_description),
                        activity.getString(R.string.filter_description)
                    )
                )
                list.add(
                    DropdownFilter(
                        activity.getString(R.string.stringSEID),
                        activity.getString(R.string.stringSEID)
                    )
                )
            }
            return list
        }

        /**
         * Returns six unselected entries, led by All and ending with description. As in the other
         * builders, label and value share one localized string, and a null activity gives an empty
         * list.
         */
        fun buildFullItemList(activity: Activity?): ArrayList<ItemList> {
            val list: ArrayList<ItemList> = ArrayList()
            activity?.let {
                list.add(ItemList(activity.getString(R.string.stringAll),activity.getString(R.string.stringAll), false))
                list.add(ItemList(activity.getString(R.string.stringAO),activity.getString(R.string.stringAO), false))
                list.add(ItemList(activity.getString(R.string.stringSEIDS),activity.getString(R.string.stringSEIDS), false))
                list.add(ItemList(activity.getString(R.string.stringSEID), activity.getString(R.string.stringSEID), false))
                list.add(ItemList(activity.getString(R.string.feature_other), activity.getString(R.string.feature_other), false))
                list.add(
                    ItemList(
                        activity.getString(R.string.filter_description),
                        activity.getString(R.string.filter_description),
                        false
                    )
                )

            }

            return list
        }
    }
}
