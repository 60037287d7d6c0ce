/*
 * Keeps CyvaTraMisc records in step between a local database DAO and a REST server, and builds the
 * label lists a screen uses for ordering and filtering them. The server methods build a
 * RestService from the caller's Service or Activity, enqueue a Retrofit call, and pass the outcome
 * to AddCallback, EditCallback or DeleteCallback. Each callback tells the caller's listener first
 * and then queues the matching local insert, update or delete on the shared single-thread
 * executor. Writes from callbacks and from direct async calls therefore reach the database in
 * submission order. The plain local methods run on whichever thread calls them, while the Async
 * wrappers move the same work onto that executor.
 */
package app.cyvatra

import android.app.Activity
import android.content.Context
import app.welrilin.CyvaTraMiscSync
import app.callbacks.AssetCallback
import app.database.DatabaseModule
import com.google.gson.Gson
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.core.api.RestService
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.SessionKeys
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * All members sit in the companion, so callers use them without an instance. Local writes go
 * through cyvaTraCCDao, and server calls go through RestService and finish in the callback
 * classes below.
 */
class CyvaTraMiscRepository {
    companion object Actions2 {
        /**
         * Removes the row for the given entity. A null entity makes this a no-op, but a non-null
         * entity with a null context throws at context!!.
         */
        fun deleteLocalCyvaTraMisc(
            cyvaTraMisc: CyvaTraMisc?,
            context: Context?
        ) {
            cyvaTraMisc?.let {
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
                    .cyvaTraCCDao()
                    .deleteCyvaTraMisc(it)
            }
        }

        /**
         * Stores an entity locally and reports a row id as a string to onFinishListener. The
         * entity passed in is changed in place first: a null syncStatus becomes "Synced", and the
         * current latitude and longitude are derived from locationItem.
         */
        fun insertLocalCyvaTraMisc(
            cyvaTraMisc: CyvaTraMisc?,
            onFinishListener: ResultCallback?,
            context: Context?
        ) {
            // Only a null status is replaced. An entity that arrives with any status, even an
            // empty string, keeps it.
            if (cyvaTraMisc?.syncStatus == null) {
                cyvaTraMisc?.syncStatus = "Synced"
            }

            cyvaTraMisc?.currentLatitude =
                AppUtils.getCurrentLatitude(cyvaTraMisc?.locationItem)
            cyvaTraMisc?.currentLongitude =
                AppUtils.getCurrentLongitude(cyvaTraMisc?.locationItem)

            // If the insert throws, the catch branch writes the same entity with updateCyvaTraMisc
            // instead. In both branches the caller gets onSuccess, and onFailure is never called
            // here. An exception thrown by that update inside the catch is not caught by this
            // method.
            var id: Long? = null
            try {
                id =
                    cyvaTraMisc?.let {
                        AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
                            .cyvaTraCCDao()
                            ?.insertCyvaTraMisc(it)
                    }

                // The string template turns a null id into the text "null". This happens when the
                // entity is null, or when the DAO call is skipped through the safe call.
                onFinishListener?.onSuccess("$id")

                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraMisc>>>>>>>>>>>id>>>>>>>>>>>>$id")
            } catch (e: Exception) {
                AppUtils.logException(e)

                cyvaTraMisc?.let {
                    AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
                        .cyvaTraCCDao()
                        ?.updateCyvaTraMisc(it)
                }

                // The fallback path has no row id from the insert, so it reports the entity's own
                // id field instead.
                onFinishListener?.onSuccess("${cyvaTraMisc?.id}")
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraMisc>>>>>>>22>>>>>id>>>>>>>>>>>>${cyvaTraMisc?.id}")
            }
        }

        /**
         * Flags the row whose id matches the entity as "Deleted" instead of removing it. With a
         * null entity the id text is "null", so the DAO is asked to update the row with that id.
         */
        fun markLocalCyvaTraMiscDeleted(
            context: Context?,
            cyvaTraMisc: CyvaTraMisc?
        ) {
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)?.cyvaTraCCDao()
                ?.updateCyvaTraMiscStatus(
                    "${cyvaTraMisc?.id}",
                    "Deleted"
                )
        }

        /**
         * Applies the same status defaulting and coordinate derivation as insertLocalCyvaTraMisc,
         * then saves through the list overload of updateCyvaTraMisc. A null entity yields an empty
         * list, so the DAO receives nothing to update. Unlike setLocalSyncStatus, this method
         * posts no event afterwards.
         */
        fun updateLocalCyvaTraMisc(
            cyvaTraMisc: CyvaTraMisc?,
            context: Context?
        ) {
            println("cyvaTraMisc>>>>>>>>>>udpate>>>>>>>>>>$cyvaTraMisc")
            if (cyvaTraMisc?.syncStatus == null) {
                cyvaTraMisc?.syncStatus = "Synced"
            }

            cyvaTraMisc?.currentLatitude =
                AppUtils.getCurrentLatitude(cyvaTraMisc?.locationItem)
            cyvaTraMisc?.currentLongitude =
                AppUtils.getCurrentLongitude(cyvaTraMisc?.locationItem)

            val cyvaTraMiscLists = mutableListOf<CyvaTraMisc>()
            cyvaTraMisc?.let { cyvaTraMiscLists.add(it) }


            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                ?.updateCyvaTraMisc(cyvaTraMiscLists)
        }

        /**
         * Overwrites syncStatus with the given status and saves the entity. There is no "Synced"
         * defaulting, so the passed value always wins. AppUtils.postEvent runs only after the
         * update call returns, so anything reacting to the event can read the new status.
         */
        fun setLocalSyncStatus(
            cyvaTraMisc: CyvaTraMisc?,
            status: String,
            context: Context?
        ) {
            println("cyvaTraMisc>>>>>>>>>>updateStatusCyvaTraMisc>>>>>>>>>>${cyvaTraMisc}")
            cyvaTraMisc?.syncStatus = status

            // The list has zero or one element. A null entity still reaches the DAO as an empty
            // list, and the event is still posted.
            val cyvaTraMiscLists = mutableListOf<CyvaTraMisc>()
            cyvaTraMisc?.let { cyvaTraMiscLists.add(it) }


            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                ?.updateCyvaTraMisc(cyvaTraMiscLists)
            AppUtils.postEvent()
        }

        /**
         * One worker thread is shared by every Async wrapper below, including the calls made from
         * the callbacks. Work submitted from several places is therefore serialized rather than
         * run in parallel.
         */
        private val localExecutor: Executor = Executors.newSingleThreadExecutor()

        /**
         * All async calls share one single-thread executor. Calls therefore run one at a time,
         * in the order they were made.
         */
        fun updateLocalAsync(context: Context?, cyvaTraMisc: CyvaTraMisc?) {
            val executor: Executor = localExecutor
            executor.execute { updateLocalCyvaTraMisc(cyvaTraMisc, context) }
        }

        /**
         * The DAO write and the onFinishListener call both run on the executor thread, not on the
         * caller's thread.
         */
        fun insertLocalAsync(
            context: Context?,
            cyvaTraMisc: CyvaTraMisc?,
            onFinishListener: ResultCallback?,
        ) {
            val executor: Executor = localExecutor
            executor.execute {
                insertLocalCyvaTraMisc(cyvaTraMisc, onFinishListener, context)
            }
        }

        /**
         * Runs behind any earlier queued work. A delete-mark queued after an update is therefore
         * applied after that update.
         */
        fun markLocalDeletedAsync(context: Context?, cyvaTraMisc: CyvaTraMisc?) {
            val executor: Executor = localExecutor
            executor.execute { markLocalCyvaTraMiscDeleted(context, cyvaTraMisc) }
        }

        /**
         * The status write and the event posted by setLocalSyncStatus both happen on the executor
         * thread.
         */
        fun setLocalSyncStatusAsync(
            context: Context?,
            cyvaTraMisc: CyvaTraMisc?,
            status: String
        ) {
            val executor: Executor = localExecutor
            executor.execute { setLocalSyncStatus(cyvaTraMisc, status, context) }
        }

        /**
         * Used by DeleteCallback after the server confirms a delete. It removes the row outright
         * rather than marking it "Deleted".
         */
        fun deleteLocalAsync(context: Context?, cyvaTraMisc: CyvaTraMisc?) {
            val executor: Executor = localExecutor
            executor.execute { deleteLocalCyvaTraMisc(cyvaTraMisc, context) }
        }

        /**
         * Sends a new asset to the server and delivers the resulting ids through AssetCallback.
         * The context must be an android.app.Service or an Activity: any other type fails the
         * cast, and null fails at context!!. Nothing is written locally here; AddCallback stores
         * the server's copy after success.
         */
        fun addCyvaTraMisc(
            context: Context?,
            cyvaTraMisc: CyvaTraMisc?,
            onFinishListener: AssetCallback?
        ) {
            val restService: RestService?
            if (context is android.app.Service) {
                val app = context.getApplication() as App
                restService = AppUtils.createRestService(
                    context, app, isAuthorized = true, fromSync = false
                )

            } else {
                val app = (context!! as Activity).getApplication() as App
                restService = AppUtils.createRestService(
                    context, app, isAuthorized = true, fromSync = false
                )

            }
            // no internet connection
            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                // This early return happens only when the device is both off Wi-Fi and not logged
                // in. Either condition alone lets the request proceed.
                onFinishListener?.onFailure(context.getString(R.string.msg_no_net))
                return
            }
            AppUtils.logDebug("cyvaTraMisc>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>${restService}")
            AppUtils.logDebug("cyvaTraMisc>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>cyvaTraMisc?.createdAt>>>>>>>>>${cyvaTraMisc?.createdAt}")
            // Location data is flattened for the request. The map metadata becomes a JSON string
            // through Gson, while the coordinates and elnevia go through AppUtils join helpers. If
            // restService is null the call is null, nothing is sent, and the listener is never
            // called.
            val call = restService?.createMiscAsset(
                "json",
                cyvaTraMisc?.subProjectId,
                cyvaTraMisc?.assetCategoryId,
                cyvaTraMisc?.assetTagName,
                cyvaTraMisc?.description,
                // the group name is only sent when there is no group id
                if (cyvaTraMisc?.groupId.isNullOrEmpty()) cyvaTraMisc?.groupName else null,
                cyvaTraMisc?.groupId,
                Gson().toJson(cyvaTraMisc?.locationItem?.mapMetaObject),
                AppUtils.joinLatLongs(cyvaTraMisc?.locationItem?.coordinates),
                AppUtils.joinWhat3Words(cyvaTraMisc?.locationItem?.elnevia),
                cyvaTraMisc?.locationItem?.notes,
                cyvaTraMisc?.locationItem?.locationType,
                cyvaTraMisc?.createdAt

            )

            AppUtils.logDebug("cyvaTraMisc>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>call>>>>>>>>>${call}")
            // context is non-null at this point, because the Service check or the !! cast has
            // already run. This lets it be passed to the callback's non-null parameter.
            call?.enqueue(AddCallback(onFinishListener, context))
        }

        /**
         * Uses the same setup and early return as addCyvaTraMisc. The request also carries the
         * entity id as text and sends updatedAt instead of createdAt. EditCallback keeps the sent
         * entity so its log entry can be cleared after success.
         */
        fun editCyvaTraMisc(
            context: Context?,
            cyvaTraMisc: CyvaTraMisc?,
            onFinishListener: ResultCallback?,
        ) {
            val restService: RestService?
            if (context is android.app.Service) {
                val app = context.getApplication() as App
                restService = AppUtils.createRestService(
                    context, app, isAuthorized = true, fromSync = false
                )
            } else {
                val app = (context!! as Activity).getApplication() as App
                restService = AppUtils.createRestService(
                    context, app, isAuthorized = true, fromSync = false
                )
            }

            // no internet connection
            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                onFinishListener?.onFailure(context.getString(R.string.msg_no_net))
                return
            }
            AppUtils.logDebug("cyvaTraMisc>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>restService>>>>>>>>>${restService}")
            AppUtils.logDebug("cyvaTraMisc>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>cyvaTraMisc?.updatedAt>>>>>>>>>${cyvaTraMisc?.createdAt}")
            // The id goes out as a string template, so a null entity sends the text "null" as the
            // id.
            val call = restService?.editMiscAsset(
                "json",
                "${cyvaTraMisc?.id}",
                cyvaTraMisc?.subProjectId,
                cyvaTraMisc?.assetCategoryId,
                cyvaTraMisc?.assetTagName,
                cyvaTraMisc?.description,
                // the group name is only sent when there is no group id
                if (cyvaTraMisc?.groupId.isNullOrEmpty()) cyvaTraMisc?.groupName else null,
                cyvaTraMisc?.groupId,
                Gson().toJson(cyvaTraMisc?.locationItem?.mapMetaObject),
                AppUtils.joinLatLongs(cyvaTraMisc?.locationItem?.coordinates),
                AppUtils.joinWhat3Words(cyvaTraMisc?.locationItem?.elnevia),
                cyvaTraMisc?.locationItem?.notes,
                cyvaTraMisc?.locationItem?.locationType,
                cyvaTraMisc?.updatedAt

            )

            AppUtils.logDebug("cyvaTraMisc>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>call>>>>>>>>>${call}")
            // If restService was null, call is null and neither the request nor the listener
            // fires.
            call?.enqueue(EditCallback(onFinishListener, context, cyvaTraMisc))

        }

        /**
         * Unlike add and edit, there is no connectivity check before the call is built. The only
         * early exit is a null call, which is reported with the msg_no_net text.
         */
        fun deleteCyvaTraMisc(
            context: Context?,
            cyvaTraMisc: CyvaTraMisc?,
            onFinishListener: ResultCallback?,
        ) {
            val restService: RestService?
            if (context is android.app.Service) {
                val app =
                    context.getApplication() as App
                restService = AppUtils.createRestService(
                    context, app, isAuthorized = true,
                    fromSync = false
                )
            } else {
                val app =
                    (context!! as Activity).getApplication() as App
                restService = AppUtils.createRestService(
                    context, app, isAuthorized = true,
                    fromSync = false
                )
            }
            // Only the id and subProjectId identify the asset to delete. No other fields of the
            // entity are sent.
            val call = restService?.deleteMiscAsset(
                "json",
                "${cyvaTraMisc?.id}",
                cyvaTraMisc?.subProjectId,
            )

            AppUtils.logDebug("cyvaTraMisc>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>${call}")
            if (call == null) {
                onFinishListener?.onFailure(context.getString(R.string.msg_no_net))
                return
            }
            // DeleteCallback receives the sent entity because the response body is typed Any and
            // returns no record to remove locally.
            call.enqueue(DeleteCallback(onFinishListener, context, cyvaTraMisc))
        }

        /**
         * Returns six entries in a fixed order, each built from one localized string used as both
         * of its first two arguments, with false as the third. A null activity gives an empty
         * list.
         */
        fun buildItemLists(activity: Activity?): ArrayList<ItemList> {
            val itemLists: ArrayList<ItemList> = ArrayList<ItemList>()
            if (activity != null) {
                itemLists.add(
                    ItemList(
                        activity.getString(R.string.text_group_id),
                        activity.getString(R.string.text_group_id),
                        false
                    )
                )
                itemLists.add(
                    ItemList(
                        activity.getString(R.string.label_description),
                        activity.getString(R.string.label_description),
                        false
                    )
                )
                itemLists.add(
                    ItemList(
                        activity.getString(R.string.label_asset_category),
                        activity.getString(R.string.label_asset_category),
                        false
                    )
                )
                itemLists.add(
                    ItemList(
                        activity.getString(R.string.text_asset_no),
                        activity.getString(R.string.text_asset_no),
                        false
                    )
                )
                itemLists.add(
                    ItemList(
                        activity.getString(R.string.text_section),
                        activity.getString(R.string.text_section),
                        false
                    )
                )
                itemLists.add(
                    ItemList(
                        activity.getString(R.string.text_asset_order),
                        activity.getString(R.string.text_asset_order),
                        false
                    )
                )
            }
            return itemLists
        }

        /**
         * A single-entry variant that holds only the asset category label. It returns an empty
         * list when activity is null.
         */
        fun buildItemListSingle(activity: Activity?): ArrayList<ItemList> {
            val itemLists: ArrayList<ItemList> = ArrayList<ItemList>()
            if (activity != null) {
                itemLists.add(
                    ItemList(
                        activity.getString(R.string.label_asset_category),
                        activity.getString(R.string.label_asset_category),
                        false
                    )
                )
            }
            return itemLists
        }

        /**
         * Returns three filters: description, group id and section. The group id entry uses
         * label_group_id, while buildItemLists uses text_group_id. A null activity gives an empty
         * list.
         */
        fun buildDropdownFilters(activity: Activity?): ArrayList<DropdownFilter> {
            val dropdownFilters: ArrayList<DropdownFilter> = ArrayList<DropdownFilter>()
            if (activity != null) {
                dropdownFilters.add(
                    DropdownFilter(
                        activity.getString(R.string.label_description),
                        activity.getString(R.string.label_description)
                    )
                )
                dropdownFilters.add(
                    DropdownFilter(
                        activity.getString(R.string.label_group_id),
                        activity.getString(R.string.label_group_id)
                    )
                )
                dropdownFilters.add(
                    DropdownFilter(
                        activity.getString(R.string.text_section),
                        activity.getString(R.string.text_section)
                    )
                )
            }
            return dropdownFilters
        }


        /**
         * Success requires both HTTP 200 and an error field that is null or empty. For example, a
         * 201, or a 200 with a non-empty error, takes the failure branch.
         */
        class AddCallback(
            private val onFinishListener: AssetCallback?, private val context: Context
        ) : Callback<GlobalResponse<ArrayList<CyvaTraMisc>>> {
            /**
             * A transport failure, meaning no HTTP response at all, always shows the msg_no_net
             * text. The Throwable is not passed on to the listener.
             */
            override fun onFailure(
                call: Call<GlobalResponse<ArrayList<CyvaTraMisc>>>,
                t: Throwable
            ) {
                AppUtils.logDebug("assetRegisterMisc>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context.getString(R.string.msg_no_net))
            }

            override fun onResponse(
                call: Call<GlobalResponse<ArrayList<CyvaTraMisc>>>,
                response: Response<GlobalResponse<ArrayList<CyvaTraMisc>>>
            ) {
                AppUtils.logDebug("assetRegisterMisc>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                // data.get(0) assumes the list has at least one element, and an empty list throws
                // from get. When data is null, the ids arrive as the text "null", and the local
                // insert receives a null entity, which writes nothing.
                if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {
                    onFinishListener?.onSuccess(
                        "${response.body()?.data?.get(0)?.id}",
                        "${response.body()?.data?.get(0)?.projectAssetId}"
                    )
                    // The listener is told of success before the local copy is written, and the
                    // insert runs on another thread, so the listener cannot rely on the row
                    // existing yet. The server copy goes through insertLocalCyvaTraMisc,
                    // which stores it as "Synced" unless the response carried a status.
                    insertLocalAsync(context, response.body()?.data?.get(0), null)

                } else {
                    // A server rejection without errorDescription shows the same msg_no_net text
                    // as a network failure.
                    if (response.body()?.errorDescription != null) {
                        onFinishListener?.onFailure(response.body()?.errorDescription)
                    } else {
                        onFinishListener?.onFailure(context.getString(R.string.msg_no_net))
                    }

                }
            }
        }

        /**
         * On success, the server's copy replaces the local row through updateLocalAsync, which
         * sets syncStatus to "Synced" when the response left it null. The log entry is cleared
         * using the id of the entity that was sent, not the one returned.
         */
        class EditCallback(
            private val onFinishListener: ResultCallback?,
            private val context: Context,
            private val cyvaTraMisc: CyvaTraMisc?
        ) : Callback<GlobalResponse<ArrayList<CyvaTraMisc>>> {
            override fun onFailure(
                call: Call<GlobalResponse<ArrayList<CyvaTraMisc>>>,
                t: Throwable
            ) {
                AppUtils.logDebug("assetRegisterMisc>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context.getString(R.string.msg_no_net))
            }

            override fun onResponse(
                call: Call<GlobalResponse<ArrayList<CyvaTraMisc>>>,
                response: Response<GlobalResponse<ArrayList<CyvaTraMisc>>>
            ) {
                AppUtils.logDebug("assetRegisterMisc>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {
                    // The listener receives an empty string, so no id comes back from an edit.
                    onFinishListener?.onSuccess("")
                    // Like AddCallback, this assumes data has at least one element. A null data
                    // list makes the update a no-op through an empty list.
                    updateLocalAsync(context, response.body()?.data?.get(0))
                    //delete cyvaTraMisc from log database
                    CyvaTraMiscSync.deleteLogAsync(context, "${cyvaTraMisc?.id}")
                } else {
                    if (response.body()?.errorDescription != null) {
                        onFinishListener?.onFailure(response.body()?.errorDescription)
                    } else {
                        onFinishListener?.onFailure(context.getString(R.string.msg_no_net))
                    }

                }
            }
        }

        /**
         * Uses the same success rule and failure messages as the other callbacks. The local row is
         * removed only after a confirmed success, so a failed delete leaves the local copy in
         * place.
         */
        class DeleteCallback(
            private val onFinishListener: ResultCallback?,
            private val context: Context,
            private val cyvaTraMisc: CyvaTraMisc?,
        ) : Callback<GlobalResponse<Any>> {
            override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
                AppUtils.logDebug("assetRegisterMisc>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context.getString(R.string.msg_no_net))
            }

            override fun onResponse(
                call: Call<GlobalResponse<Any>>,
                response: Response<GlobalResponse<Any>>
            ) {
                AppUtils.logDebug("assetRegisterMisc>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {
                    onFinishListener?.onSuccess("")
                    // The listener is told of success before the local delete runs on the
                    // executor, so the row may still exist when the listener reacts.
                    deleteLocalAsync(context, cyvaTraMisc)

                } else {
                    if (response.body()?.errorDescription != null) {
                        onFinishListener?.onFailure(response.body()?.errorDescription)
                    } else {
                        onFinishListener?.onFailure(context.getString(R.string.msg_no_net))
                    }

                }
            }
        }
    }


}
