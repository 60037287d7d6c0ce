/*
 * Sends CCM coupon changes to the server and mirrors accepted changes in the device database. Each
 * remote method builds a Retrofit call from the coupon's fields and enqueues it. It tells the
 * caller's listener the outcome first, and only then, on success, queues the local write through
 * the coupon DAO. Status changes and device-only deletes use the same single-thread executor, so
 * every database write from this companion runs one at a time in the order it was submitted. The
 * option builders at the end only assemble sort, filter and search choices for the coupon list.
 */
package app.cyvatra

import android.app.Activity
import android.app.Service
import android.content.Context
import app.callbacks.AssetCallback
import app.database.DatabaseModule
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.core.api.RestService
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection
import java.util.concurrent.Executors

/**
 * Sends CCM coupon records to the server: create, edit and delete.
 * The *Remote methods send the record and then store the server's reply locally, like the other
 * asset-register helpers of this package.
 */
class CouponSyncRepository {

    /**
     * Named companion: Kotlin callers write CouponSyncRepository.createCouponRemote(...), while
     * Java callers reach the members through CouponSyncRepository.actions rather than Companion.
     */
    companion object actions {

        /**
         * One worker thread for every database write in this class, so writes never overlap and
         * run in submission order. The SE repository creates its own executor, so writes from the
         * two classes are not ordered against each other.
         */
        private val dbExecutor = Executors.newSingleThreadExecutor()

        /**
         * A new REST client is built for every call. A Service context supplies its own
         * application, and any other context is cast to Activity, so only a Service or an Activity
         * fits here.
         */
        private fun restService(context: Context?): RestService? =
            if (context is Service) AppUtils.createRestService(context, context.application as App, true, false)
            else AppUtils.createRestService(context as Activity, context.application as App, true, false)

        /**
         * Stores the server's copy; when the server gave the record another id, the local row is
         * replaced.
         */
        private fun saveServerCopy(context: Context, localId: String, cyvaTraCCMCoupon: CyvaTraCCMCoupon?) {
            // A reply without a record leaves the local row, and its sync status, untouched, and
            // posts no event.
            if (cyvaTraCCMCoupon == null) return
            // Returns before anything is stored; the write happens later on the worker thread.
            dbExecutor.execute {
                val dao = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                // Whatever status the server sent is overwritten, so the stored row always reads
                // Synced.
                cyvaTraCCMCoupon.syncStatus = "Synced"
                // Current coordinates are worked out on the device from locationItem before the
                // row is written.
                cyvaTraCCMCoupon.currentLatitude = AppUtils.getCurrentLatitude(cyvaTraCCMCoupon.locationItem)
                cyvaTraCCMCoupon.currentLongitude = AppUtils.getCurrentLongitude(cyvaTraCCMCoupon.locationItem)
                // Insert first. Any exception from the insert, not just a clash with an existing
                // row, falls back to updating the same record.
                try {
                    dao.insertCyvaTraCCMCoupon(cyvaTraCCMCoupon)
                } catch (e: Exception) {
                    dao.updateCyvaTraCCMCoupon(cyvaTraCCMCoupon)
                }
                // Ids are compared as strings. Example: a device row 17 answered by server id 342
                // stores 342 and then deletes 17. An edit answered under id 17 deletes nothing.
                if (localId != cyvaTraCCMCoupon.id.toString()) {
                    dao.deleteCyvaTraCCMCouponById(localId)
                }
                // Posted only after the save and any delete have finished, so whatever reacts to
                // the event sees the final rows.
                AppUtils.postEvent()
            }
        }

        /**
         * Creates the coupon on the server. onSuccess receives the server's id and an empty second
         * argument, and onFailure receives a message ready to show.
         */
        fun createCouponRemote(
            context: Context?,
            cyvaTraCCMCoupon: CyvaTraCCMCoupon?,
            onFinishListener: AssetCallback?
        ) {
            // Arguments bind to createCCMCoupon by position, so adding or moving one shifts every
            // later value. A null coupon still builds a call with null fields. Gson turns a
            // missing mapMetaObject into the text "null" rather than leaving it out.
            val call: Call<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>? = restService(context)?.createCCMCoupon(
                "json",
                cyvaTraCCMCoupon?.subProjectId,
                cyvaTraCCMCoupon?.systemId,
                cyvaTraCCMCoupon?.plant,
                cyvaTraCCMCoupon?.pid,
                cyvaTraCCMCoupon?.locationDescription,
                cyvaTraCCMCoupon?.lineNumber,
                cyvaTraCCMCoupon?.lineDiameter,
                cyvaTraCCMCoupon?.standoffInches,
                cyvaTraCCMCoupon?.lineMaterial,
                cyvaTraCCMCoupon?.serviceId,
                cyvaTraCCMCoupon?.operatingPressure,
                cyvaTraCCMCoupon?.operatingTemperature,
                cyvaTraCCMCoupon?.deviceTypeId,
                cyvaTraCCMCoupon?.orientationId,
                cyvaTraCCMCoupon?.accessFittingTypeId,
                cyvaTraCCMCoupon?.installedCap,
                cyvaTraCCMCoupon?.installedPlug,
                cyvaTraCCMCoupon?.holderPlugId,
                cyvaTraCCMCoupon?.teeFittingId,
                cyvaTraCCMCoupon?.instrumentation,
                cyvaTraCCMCoupon?.probeExtensionAdapter,
                cyvaTraCCMCoupon?.probeTechnologyDataLoggerId,
                cyvaTraCCMCoupon?.probeTypeModel,
                cyvaTraCCMCoupon?.loggingInterval,
                cyvaTraCCMCoupon?.probeInstallationDate,
                cyvaTraCCMCoupon?.couponHolderTagNo,
                cyvaTraCCMCoupon?.couponMaterialDensityId,
                cyvaTraCCMCoupon?.couponTypeAreaId,
                cyvaTraCCMCoupon?.insulationId,
                cyvaTraCCMCoupon?.surfaceFinishId,
                cyvaTraCCMCoupon?.onlineId,
                cyvaTraCCMCoupon?.tool,
                cyvaTraCCMCoupon?.scaffoldId,
                cyvaTraCCMCoupon?.accessId,
                Gson().toJson(cyvaTraCCMCoupon?.locationItem?.mapMetaObject),
                AppUtils.joinLatLongs(cyvaTraCCMCoupon?.locationItem?.coordinates),
                AppUtils.joinWhat3Words(cyvaTraCCMCoupon?.locationItem?.elnevia),
                cyvaTraCCMCoupon?.locationItem?.notes,
                cyvaTraCCMCoupon?.locationItem?.locationType,
                cyvaTraCCMCoupon?.createdAt,
                cyvaTraCCMCoupon?.flow_rate,
                cyvaTraCCMCoupon?.access_fitting_utilized,
                cyvaTraCCMCoupon?.access_fitting_material,
                cyvaTraCCMCoupon?.carrier_plug_material,
                cyvaTraCCMCoupon?.plug_seal_material,
                cyvaTraCCMCoupon?.wall_thickness_pipeschedule,
                cyvaTraCCMCoupon?.monitoring_location,
                cyvaTraCCMCoupon?.type_of_cover_fitted,
                cyvaTraCCMCoupon?.prc_cover_material,
                cyvaTraCCMCoupon?.prc_seal_material,
                cyvaTraCCMCoupon?.cover_condition_BVPG,
                cyvaTraCCMCoupon?.total_assembly_length,
                cyvaTraCCMCoupon?.latest_reading,
                cyvaTraCCMCoupon?.known_service_history,
                cyvaTraCCMCoupon?.additional_comments,
                cyvaTraCCMCoupon?.tool_id,
                cyvaTraCCMCoupon?.device_part_serial_no,
                cyvaTraCCMCoupon?.activityId,
                cyvaTraCCMCoupon?.activityName
            )
            // The call runs asynchronously. When restService gives no client, call is null and
            // neither listener method is ever invoked.
            call?.enqueue(object : Callback<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>> {
                // Every transport or parsing failure gets the same generic prompt; the Throwable
                // itself is not passed on.
                override fun onFailure(call: Call<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>, t: Throwable) {
                    onFinishListener?.onFailure(context!!.getString(R.string.server_error_prompt))
                }

                // Retrofit calls this for any HTTP reply, including error codes, so the status is
                // checked again here.
                override fun onResponse(
                    call: Call<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>,
                    response: Response<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>
                ) {
                    // Success needs exactly HTTP 200 and an error field that is null or empty. A
                    // 201, or a 200 whose body has error set, takes the else branch.
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body()?.error.isNullOrEmpty()) {
                        // The first element of data is taken as the created coupon; a null body or
                        // null data leaves created null.
                        val created = response.body()?.data?.get(0)
                        // With no created record, the id passed is the string "null". The listener
                        // hears of success before the local copy is stored.
                        onFinishListener?.onSuccess(created?.id.toString(), "")
                        // The coupon's own id is the local id here. When the server assigns a
                        // different id, the device-created row is deleted after the server copy is
                        // inserted.
                        saveServerCopy(context!!, cyvaTraCCMCoupon?.id.toString(), created)
                    } else {
                        // For a non-2xx reply Retrofit leaves body() null, so the generic prompt
                        // is used. For a 200 that carries an error, the server's errorDescription
                        // is shown when present.
                        onFinishListener?.onFailure(
                            response.body()?.errorDescription ?: context!!.getString(R.string.server_error_prompt)
                        )
                    }
                }
            })
        }

        /**
         * Sends an edit of an existing coupon. On success, ResultCallback receives only an empty
         * string.
         */
        fun editCyvaTra(context: Context?, cyvaTraCCMCoupon: CyvaTraCCMCoupon?, onFinishListener: ResultCallback?) {
            // Same positional order as the create call, except that the coupon id takes the slot
            // of subProjectId and updatedAt stands where createdAt does.
            val call: Call<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>? = restService(context)?.editCCMCoupon(
                "json",
                cyvaTraCCMCoupon?.id.toString(),
                cyvaTraCCMCoupon?.systemId,
                cyvaTraCCMCoupon?.plant,
                cyvaTraCCMCoupon?.pid,
                cyvaTraCCMCoupon?.locationDescription,
                cyvaTraCCMCoupon?.lineNumber,
                cyvaTraCCMCoupon?.lineDiameter,
                cyvaTraCCMCoupon?.standoffInches,
                cyvaTraCCMCoupon?.lineMaterial,
                cyvaTraCCMCoupon?.serviceId,
                cyvaTraCCMCoupon?.operatingPressure,
                cyvaTraCCMCoupon?.operatingTemperature,
                cyvaTraCCMCoupon?.deviceTypeId,
                cyvaTraCCMCoupon?.orientationId,
                cyvaTraCCMCoupon?.accessFittingTypeId,
                cyvaTraCCMCoupon?.installedCap,
                cyvaTraCCMCoupon?.installedPlug,
                cyvaTraCCMCoupon?.holderPlugId,
                cyvaTraCCMCoupon?.teeFittingId,
                cyvaTraCCMCoupon?.instrumentation,
                cyvaTraCCMCoupon?.probeExtensionAdapter,
                cyvaTraCCMCoupon?.probeTechnologyDataLoggerId,
                cyvaTraCCMCoupon?.probeTypeModel,
                cyvaTraCCMCoupon?.loggingInterval,
                cyvaTraCCMCoupon?.probeInstallationDate,
                cyvaTraCCMCoupon?.couponHolderTagNo,
                cyvaTraCCMCoupon?.couponMaterialDensityId,
                cyvaTraCCMCoupon?.couponTypeAreaId,
                cyvaTraCCMCoupon?.insulationId,
                cyvaTraCCMCoupon?.surfaceFinishId,
                cyvaTraCCMCoupon?.onlineId,
                cyvaTraCCMCoupon?.tool,
                cyvaTraCCMCoupon?.scaffoldId,
                cyvaTraCCMCoupon?.accessId,
                Gson().toJson(cyvaTraCCMCoupon?.locationItem?.mapMetaObject),
                AppUtils.joinLatLongs(cyvaTraCCMCoupon?.locationItem?.coordinates),
                AppUtils.joinWhat3Words(cyvaTraCCMCoupon?.locationItem?.elnevia),
                cyvaTraCCMCoupon?.locationItem?.notes,
                cyvaTraCCMCoupon?.locationItem?.locationType,
                cyvaTraCCMCoupon?.updatedAt,
                cyvaTraCCMCoupon?.flow_rate,
                cyvaTraCCMCoupon?.access_fitting_utilized,
                cyvaTraCCMCoupon?.access_fitting_material,
                cyvaTraCCMCoupon?.carrier_plug_material,
                cyvaTraCCMCoupon?.plug_seal_material,
                cyvaTraCCMCoupon?.wall_thickness_pipeschedule,
                cyvaTraCCMCoupon?.monitoring_location,
                cyvaTraCCMCoupon?.type_of_cover_fitted,
                cyvaTraCCMCoupon?.prc_cover_material,
                cyvaTraCCMCoupon?.prc_seal_material,
                cyvaTraCCMCoupon?.cover_condition_BVPG,
                cyvaTraCCMCoupon?.total_assembly_length,
                cyvaTraCCMCoupon?.latest_reading,
                cyvaTraCCMCoupon?.known_service_history,
                cyvaTraCCMCoupon?.additional_comments,
                cyvaTraCCMCoupon?.tool_id,
                cyvaTraCCMCoupon?.device_part_serial_no,
                cyvaTraCCMCoupon?.activityId,
                cyvaTraCCMCoupon?.activityName
            )
            // As with create, a missing client means no callback at all.
            call?.enqueue(object : Callback<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>> {
                override fun onFailure(call: Call<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>, t: Throwable) {
                    // Same generic prompt as create, whatever the cause.
                    onFinishListener?.onFailure(context!!.getString(R.string.server_error_prompt))
                }

                override fun onResponse(
                    call: Call<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>,
                    response: Response<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>
                ) {
                    // Same success rule as create: HTTP 200 and no error text.
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body()?.error.isNullOrEmpty()) {
                        // Reported before the local copy is written.
                        onFinishListener?.onSuccess("")
                        // The edited coupon's id is the local id, so a reply under the same id
                        // only overwrites the row. A reply with no record changes nothing locally.
                        saveServerCopy(context!!, cyvaTraCCMCoupon?.id.toString(), response.body()?.data?.get(0))
                    } else {
                        // Message chosen exactly as in create.
                        onFinishListener?.onFailure(
                            response.body()?.errorDescription ?: context!!.getString(R.string.server_error_prompt)
                        )
                    }
                }
            })
        }

        /**
         * Deletes on the server first; the local row is removed only once the server accepts.
         */
        fun deleteCoupon(context: Context?, cyvaTraCCMCoupon: CyvaTraCCMCoupon?, onFinishListener: ResultCallback?) {
            // Only the id and subProjectId are sent. A null coupon sends the id as the string
            // "null".
            val call: Call<GlobalResponse<Any>>? =
                restService(context)?.deleteCCMCoupon("json", cyvaTraCCMCoupon?.id.toString(), cyvaTraCCMCoupon?.subProjectId)
            call?.enqueue(object : Callback<GlobalResponse<Any>> {
                override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
                    // A failed request leaves the local row in place.
                    onFinishListener?.onFailure(context!!.getString(R.string.server_error_prompt))
                }

                override fun onResponse(call: Call<GlobalResponse<Any>>, response: Response<GlobalResponse<Any>>) {
                    // A refusal from the server, or any non-200 code, keeps the local row.
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body()?.error.isNullOrEmpty()) {
                        // The listener is told first, and the local delete happens later on the
                        // executor.
                        onFinishListener?.onSuccess("")
                        // Unlike deleteLocalAsync, no event is posted after this delete.
                        dbExecutor.execute {
                            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                                .deleteCyvaTraCCMCouponById(cyvaTraCCMCoupon?.id.toString())
                        }
                    } else {
                        // Message chosen as in create.
                        onFinishListener?.onFailure(
                            response.body()?.errorDescription ?: context!!.getString(R.string.server_error_prompt)
                        )
                    }
                }
            })
        }

        /**
         * Sets the record's sync status ("Synced" takes it off the upload queue).
         */
        fun updateStatus(context: Context?, cyvaTraCCMCoupon: CyvaTraCCMCoupon?, status: String) {
            // Ordered against the other writes only by submission time. saveServerCopy is
            // submitted when a reply arrives, not when the request is made, so its Synced status
            // can land after this one.
            dbExecutor.execute {
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                    .updateCyvaTraCCMCouponStatus(cyvaTraCCMCoupon?.id.toString(), status)
                // Posted from the worker thread, after the status write.
                AppUtils.postEvent()
            }
        }

        /**
         * Removes a record that was only created on the device.
         */
        fun deleteLocalAsync(context: Context?, cyvaTraCCMCoupon: CyvaTraCCMCoupon?) {
            // Same delete by id as in deleteCoupon, but no request is sent to the server.
            dbExecutor.execute {
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                    .deleteCyvaTraCCMCouponById(cyvaTraCCMCoupon?.id.toString())
                // This path posts the event once the row is gone.
                AppUtils.postEvent()
            }
        }

        /**
         * The fields the coupon list can be sorted by; each id is the sortBy key the list query
         * reads. A null activity gives an empty list.
         */
        fun getCategories(activity: Activity?): ArrayList<ItemList> {
            // Entries keep the order in which they are added here.
            val list = ArrayList<ItemList>()
            if (activity != null) {
                // First argument is a fixed English key and second a localized label, so the key
                // is the same in every language.
                list.add(ItemList("Service", activity.getString(R.string.service), false))
                list.add(ItemList("Line Diameter", activity.getString(R.string.coupon_line_diameter), false))
                list.add(ItemList("Line Material", activity.getString(R.string.coupon_line_material), false))
                list.add(ItemList("Tool", activity.getString(R.string.coupon_tool), false))
            }
            // Returns a new list on every call, so callers may change it freely.
            return list
        }

        /**
         * The filter kinds of the coupon list; each id opens its value dialog in the asset list.
         */
        fun getFilterOptions(activity: Activity?): ArrayList<ItemList> {
            // The static-equipment repository offers the same two options.
            val list = ArrayList<ItemList>()
            if (activity != null) {
                // Here the localized label is also the id, so the id changes with the device
                // language, unlike the fixed keys of getCategories.
                list.add(ItemList(activity.getString(R.string.filter_system), activity.getString(R.string.filter_system), false))
                list.add(ItemList(activity.getString(R.string.filter_sub_project), activity.getString(R.string.filter_sub_project), false))
            }
            return list
        }

        /**
         * The fields a coupon search can be limited to. Each tag is the searchBy key the list
         * query reads. A null activity gives an empty list.
         */
        fun getDropdownFilters(activity: Activity?): ArrayList<DropdownFilter> {
            // Three search fields for coupons, against two for static equipment.
            val list = ArrayList<DropdownFilter>()
            if (activity != null) {
                // DropdownFilter takes the label first and the fixed key second, the reverse of
                // ItemList's order above.
                list.add(DropdownFilter(activity.getString(R.string.filter_asset_tag), "Asset Tag"))
                list.add(DropdownFilter(activity.getString(R.string.coupon_holder_tag_no), "Coupon Tag"))
                list.add(DropdownFilter(activity.getString(R.string.Line_Number), "Line Number"))
            }
            return list
        }
    }
}
