/*
 * Sends static-equipment changes to the server and mirrors accepted ones in the device database,
 * through the same DAO the coupon helper uses. Each remote method enqueues a Retrofit call, tells
 * the listener first and then queues the local write on a single-thread executor owned by this
 * companion. The create path takes a fromSync flag that decides which id counts as the device
 * copy, and it returns the server's projectAssetId to the caller. When a synced record comes back
 * under a new id, the old and new ids go together to one DAO call. Status changes, device-only
 * deletes and the sort, filter and search option lists complete the set.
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
import com.elrato.android.common.models.cyvatra.CyvaTraSE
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
 * Sends static-equipment (SE) records to the server: create, edit and delete.
 * The *Remote methods send the record and then store the server's reply locally, like the other
 * asset-register helpers of this package.
 */
class CyvaTraRepository {

    /**
     * Unnamed companion, so Java callers go through CyvaTraRepository.Companion.
     */
    companion object {

        /**
         * Kept apart from the coupon repository's executor, so SE writes are serialized only among
         * themselves.
         */
        private val dbExecutor = Executors.newSingleThreadExecutor()

        /**
         * A Service context supplies its own application, and every other context is cast to
         * Activity, so only a Service or an Activity fits here.
         */
        private fun restService(context: Context?): RestService? =
            if (context is Service) AppUtils.createRestService(context, context.application as App, true, false)
            else AppUtils.createRestService(context as Activity, context.application as App, true, false)

        /**
         * Stores the server's copy; when the server gave the record another id, the local row is
         * replaced and its features move to the new id.
         */
        private fun saveServerCopy(context: Context, localId: String, cyvaTraSE: CyvaTraSE?) {
            // No record in the reply means no local write and no event.
            if (cyvaTraSE == null) return
            // Returns at once; the row is written later on the worker thread.
            dbExecutor.execute {
                val dao = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                // The server's status is replaced, so the stored row always reads Synced.
                cyvaTraSE.syncStatus = "Synced"
                // Coordinates are derived on the device from locationItem before storing.
                cyvaTraSE.currentLatitude = AppUtils.getCurrentLatitude(cyvaTraSE.locationItem)
                cyvaTraSE.currentLongitude = AppUtils.getCurrentLongitude(cyvaTraSE.locationItem)
                // Insert first. Any exception, not only a clash with an existing row, falls back
                // to an update of the same record.
                try {
                    dao.insertCyvaTraSE(cyvaTraSE)
                } catch (e: Exception) {
                    dao.updateCyvaTraSE(cyvaTraSE)
                }
                // Example: fromSync with device id 12 answered by server id 88 calls the DAO with
                // "12" then "88". A reply under the same id skips this.
                if (localId != cyvaTraSE.id.toString()) {
                    dao.updateCyvaTraSEFeatureSEIdThenDelete(localId, cyvaTraSE.id.toString())
                }
                // Posted only after every write above has finished.
                AppUtils.postEvent()
            }
        }

        /**
         * fromSync marks a record that already has a device row from an offline save. It only
         * changes which id saveServerCopy treats as the local one.
         */
        fun createSERemote(
            context: Context?,
            cyvaTraSE: CyvaTraSE?,
            fromSync: Boolean,
            onFinishListener: AssetCallback?
        ) {
            // Arguments are positional against createSEEquipment, so moving one shifts everything
            // after it. mapMetaObject always goes through Gson and becomes the text "null" when
            // missing. components is serialized only when present and is otherwise sent as a real
            // null.
            val call: Call<GlobalResponse<ArrayList<CyvaTraSE>>>? = restService(context)?.createSEEquipment(
                "json",
                cyvaTraSE?.subProjectId,
                cyvaTraSE?.assetCategoryId,
                cyvaTraSE?.systemId,
                cyvaTraSE?.assetTagName,
                cyvaTraSE?.description,
                cyvaTraSE?.equipmentClassId,
                cyvaTraSE?.equipmentTypeId,
                cyvaTraSE?.orientation,
                cyvaTraSE?.normalCapacity,
                cyvaTraSE?.normalCapacityUnit,
                cyvaTraSE?.sourService,
                cyvaTraSE?.cathodicProtection,
                cyvaTraSE?.designCode,
                cyvaTraSE?.commissioningDate,
                cyvaTraSE?.operatingStatus,
                cyvaTraSE?.impactTest,
                cyvaTraSE?.criticalEquipment,
                cyvaTraSE?.criticality,
                cyvaTraSE?.regulatory,
                cyvaTraSE?.pwht,
                cyvaTraSE?.functionalLocation,
                Gson().toJson(cyvaTraSE?.locationItem?.mapMetaObject),
                AppUtils.joinLatLongs(cyvaTraSE?.locationItem?.coordinates),
                AppUtils.joinWhat3Words(cyvaTraSE?.locationItem?.elnevia),
                cyvaTraSE?.locationItem?.notes,
                cyvaTraSE?.createdAt,
                cyvaTraSE?.opPressure,
                cyvaTraSE?.unitOpPressure,
                cyvaTraSE?.opTemp,
                cyvaTraSE?.unitOpTemp,
                cyvaTraSE?.designPressure,
                cyvaTraSE?.unitDesignPressure,
                cyvaTraSE?.designTemperature,
                cyvaTraSE?.unitDesignTemperature,
                cyvaTraSE?.insulation,
                cyvaTraSE?.coating,
                cyvaTraSE?.underGround,
                cyvaTraSE?.lining,
                cyvaTraSE?.corrosionAllowance,
                cyvaTraSE?.corrosionAllowanceUnit,
                cyvaTraSE?.nominalWallThickness,
                cyvaTraSE?.nominalWallThicknessUnit,
                cyvaTraSE?.pvFormula,
                cyvaTraSE?.dishRadius,
                cyvaTraSE?.knuckleRadius,
                cyvaTraSE?.apexAngle,
                cyvaTraSE?.outsideRadius,
                cyvaTraSE?.insideRadius,
                cyvaTraSE?.headDiameter,
                cyvaTraSE?.apiMethod,
                cyvaTraSE?.plateThickness,
                cyvaTraSE?.minYieldStrength,
                cyvaTraSE?.minTensileStrength,
                cyvaTraSE?.courseHeight,
                cyvaTraSE?.courseNo,
                cyvaTraSE?.fillHeight,
                cyvaTraSE?.specificGravity,
                cyvaTraSE?.floorPlateHasDetection,
                cyvaTraSE?.floorPlateHasLining,
                cyvaTraSE?.maxOpFillHeight,
                cyvaTraSE?.distanceFromBottom,
                cyvaTraSE?.tankDiameter,
                cyvaTraSE?.tankHeight,
                cyvaTraSE?.material,
                cyvaTraSE?.serviceId,
                cyvaTraSE?.components?.let { Gson().toJson(it) },
                cyvaTraSE?.locationItem?.locationType,
                cyvaTraSE?.vesselLengthValue,
                cyvaTraSE?.vesselLengthUnit,
                cyvaTraSE?.vesselLengthType,
                cyvaTraSE?.innerDiameterValue,
                cyvaTraSE?.innerDiameterUnit,
                cyvaTraSE?.outerDiameterValue,
                cyvaTraSE?.outerDiameterUnit,
                cyvaTraSE?.radiography,
                cyvaTraSE?.vesselHeadType,
                cyvaTraSE?.remarks,
                cyvaTraSE?.noOfPvSvs,
                cyvaTraSE?.pvSvDetails,
                cyvaTraSE?.noOfBoh,
                cyvaTraSE?.bohDetails,
                cyvaTraSE?.constructionDate,
                cyvaTraSE?.majorRepairReconstructionDate,
                cyvaTraSE?.noOfMajorRepairReconstruction,
                cyvaTraSE?.anchorPresent,
                cyvaTraSE?.noOfAnchors,
                cyvaTraSE?.windGirderPresent,
                cyvaTraSE?.noOfWindGirders,
                cyvaTraSE?.curbAngle,
                cyvaTraSE?.roofType,
                cyvaTraSE?.floorType,
                cyvaTraSE?.manufacturer
            )
            // No client means call is null and neither listener method runs.
            call?.enqueue(object : Callback<GlobalResponse<ArrayList<CyvaTraSE>>> {
                // Every transport or parsing failure yields the same generic prompt; the Throwable
                // is dropped.
                override fun onFailure(call: Call<GlobalResponse<ArrayList<CyvaTraSE>>>, t: Throwable) {
                    onFinishListener?.onFailure(context!!.getString(R.string.server_error_prompt))
                }

                // Reached for error codes too, which is why the status is checked again.
                override fun onResponse(
                    call: Call<GlobalResponse<ArrayList<CyvaTraSE>>>,
                    response: Response<GlobalResponse<ArrayList<CyvaTraSE>>>
                ) {
                    // Success needs exactly HTTP 200 and a null or empty error. For example, a 201
                    // or a 200 with error text counts as failure.
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body()?.error.isNullOrEmpty()) {
                        // The first element of data is the created record; a null body or null
                        // data makes it null.
                        val created = response.body()?.data?.get(0)
                        // Both values come from the server's record, so a missing record gives the
                        // id "null" and a null projectAssetId. The listener runs before anything
                        // is stored.
                        onFinishListener?.onSuccess(created?.id.toString(), created?.projectAssetId)
                        // Only a record that was first stored locally (sync) has a local row to replace.
                        saveServerCopy(context!!, (if (fromSync) cyvaTraSE else created)?.id.toString(), created)
                    } else {
                        // A non-2xx reply has no body() in Retrofit, so the generic prompt is
                        // shown. A 200 with an error shows errorDescription when the server sent
                        // one.
                        onFinishListener?.onFailure(
                            response.body()?.errorDescription ?: context!!.getString(R.string.server_error_prompt)
                        )
                    }
                }
            })
        }

        /**
         * Sends an edit of an existing record. On success, ResultCallback receives only an empty
         * string.
         */
        fun editSERemote(context: Context?, cyvaTraSE: CyvaTraSE?, onFinishListener: ResultCallback?) {
            // Follows create's order, except that the id takes subProjectId's slot and
            // assetCategoryId is not sent, so the later values start one slot earlier. updatedAt
            // stands where createdAt does. A literal null follows locationType, in a slot that
            // create does not have.
            val call: Call<GlobalResponse<ArrayList<CyvaTraSE>>>? = restService(context)?.editSEEquipment(
                "json",
                cyvaTraSE?.id.toString(),
                cyvaTraSE?.systemId,
                cyvaTraSE?.assetTagName,
                cyvaTraSE?.description,
                cyvaTraSE?.equipmentClassId,
                cyvaTraSE?.equipmentTypeId,
                cyvaTraSE?.orientation,
                cyvaTraSE?.normalCapacity,
                cyvaTraSE?.normalCapacityUnit,
                cyvaTraSE?.sourService,
                cyvaTraSE?.cathodicProtection,
                cyvaTraSE?.designCode,
                cyvaTraSE?.commissioningDate,
                cyvaTraSE?.operatingStatus,
                cyvaTraSE?.impactTest,
                cyvaTraSE?.criticalEquipment,
                cyvaTraSE?.criticality,
                cyvaTraSE?.regulatory,
                cyvaTraSE?.pwht,
                cyvaTraSE?.functionalLocation,
                Gson().toJson(cyvaTraSE?.locationItem?.mapMetaObject),
                AppUtils.joinLatLongs(cyvaTraSE?.locationItem?.coordinates),
                AppUtils.joinWhat3Words(cyvaTraSE?.locationItem?.elnevia),
                cyvaTraSE?.locationItem?.notes,
                cyvaTraSE?.updatedAt,
                cyvaTraSE?.opPressure,
                cyvaTraSE?.unitOpPressure,
                cyvaTraSE?.opTemp,
                cyvaTraSE?.unitOpTemp,
                cyvaTraSE?.designPressure,
                cyvaTraSE?.unitDesignPressure,
                cyvaTraSE?.designTemperature,
                cyvaTraSE?.unitDesignTemperature,
                cyvaTraSE?.insulation,
                cyvaTraSE?.coating,
                cyvaTraSE?.underGround,
                cyvaTraSE?.lining,
                cyvaTraSE?.corrosionAllowance,
                cyvaTraSE?.corrosionAllowanceUnit,
                cyvaTraSE?.nominalWallThickness,
                cyvaTraSE?.nominalWallThicknessUnit,
                cyvaTraSE?.pvFormula,
                cyvaTraSE?.dishRadius,
                cyvaTraSE?.knuckleRadius,
                cyvaTraSE?.apexAngle,
                cyvaTraSE?.outsideRadius,
                cyvaTraSE?.insideRadius,
                cyvaTraSE?.headDiameter,
                cyvaTraSE?.apiMethod,
                cyvaTraSE?.plateThickness,
                cyvaTraSE?.minYieldStrength,
                cyvaTraSE?.minTensileStrength,
                cyvaTraSE?.courseHeight,
                cyvaTraSE?.courseNo,
                cyvaTraSE?.fillHeight,
                cyvaTraSE?.specificGravity,
                cyvaTraSE?.floorPlateHasDetection,
                cyvaTraSE?.floorPlateHasLining,
                cyvaTraSE?.maxOpFillHeight,
                cyvaTraSE?.distanceFromBottom,
                cyvaTraSE?.tankDiameter,
                cyvaTraSE?.tankHeight,
                cyvaTraSE?.material,
                cyvaTraSE?.serviceId,
                cyvaTraSE?.components?.let { Gson().toJson(it) },
                cyvaTraSE?.locationItem?.locationType,
                null,
                cyvaTraSE?.vesselLengthValue,
                cyvaTraSE?.vesselLengthUnit,
                cyvaTraSE?.vesselLengthType,
                cyvaTraSE?.innerDiameterValue,
                cyvaTraSE?.innerDiameterUnit,
                cyvaTraSE?.outerDiameterValue,
                cyvaTraSE?.outerDiameterUnit,
                cyvaTraSE?.radiography,
                cyvaTraSE?.vesselHeadType,
                cyvaTraSE?.remarks,
                cyvaTraSE?.noOfPvSvs,
                cyvaTraSE?.pvSvDetails,
                cyvaTraSE?.noOfBoh,
                cyvaTraSE?.bohDetails,
                cyvaTraSE?.constructionDate,
                cyvaTraSE?.majorRepairReconstructionDate,
                cyvaTraSE?.noOfMajorRepairReconstruction,
                cyvaTraSE?.anchorPresent,
                cyvaTraSE?.noOfAnchors,
                cyvaTraSE?.windGirderPresent,
                cyvaTraSE?.noOfWindGirders,
                cyvaTraSE?.curbAngle,
                cyvaTraSE?.roofType,
                cyvaTraSE?.floorType,
                cyvaTraSE?.manufacturer
            )
            // As with create, a missing client means no callback.
            call?.enqueue(object : Callback<GlobalResponse<ArrayList<CyvaTraSE>>> {
                override fun onFailure(call: Call<GlobalResponse<ArrayList<CyvaTraSE>>>, t: Throwable) {
                    // Same generic prompt for every failure.
                    onFinishListener?.onFailure(context!!.getString(R.string.server_error_prompt))
                }

                override fun onResponse(
                    call: Call<GlobalResponse<ArrayList<CyvaTraSE>>>,
                    response: Response<GlobalResponse<ArrayList<CyvaTraSE>>>
                ) {
                    // Same success rule as create.
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body()?.error.isNullOrEmpty()) {
                        // Reported before the local copy is written.
                        onFinishListener?.onSuccess("")
                        // The edited record's id is the local id, so a reply under the same id
                        // only overwrites the row. A reply without a record changes nothing
                        // locally.
                        saveServerCopy(context!!, cyvaTraSE?.id.toString(), response.body()?.data?.get(0))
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
         * The server deletes first, and the device row goes only after the server accepts.
         */
        fun deleteSE(context: Context?, cyvaTraSE: CyvaTraSE?, onFinishListener: ResultCallback?) {
            // Only the id and subProjectId are sent. A null record sends the id as "null".
            val call: Call<GlobalResponse<Any>>? =
                restService(context)?.deleteSEEquipment("json", cyvaTraSE?.id.toString(), cyvaTraSE?.subProjectId)
            call?.enqueue(object : Callback<GlobalResponse<Any>> {
                override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
                    // The device row stays when the request fails.
                    onFinishListener?.onFailure(context!!.getString(R.string.server_error_prompt))
                }

                override fun onResponse(call: Call<GlobalResponse<Any>>, response: Response<GlobalResponse<Any>>) {
                    // Any refusal or non-200 code keeps the device row.
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body()?.error.isNullOrEmpty()) {
                        // The listener is told before the local delete runs.
                        onFinishListener?.onSuccess("")
                        // This delete posts no event, unlike deleteLocalAsync.
                        dbExecutor.execute {
                            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                                .deleteCyvaTraSEById(cyvaTraSE?.id.toString())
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
        fun updateStatus(context: Context?, cyvaTraSE: CyvaTraSE?, status: String) {
            // Ordered with the other writes only by submission time. A saveServerCopy queued
            // later, when a reply arrives, can still overwrite this status with Synced.
            dbExecutor.execute {
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                    .updateCyvaTraSEStatus(cyvaTraSE?.id.toString(), status)
                // Posted after the status write, from the worker thread.
                AppUtils.postEvent()
            }
        }

        /**
         * Removes a record that was only created on the device.
         */
        fun deleteLocalAsync(context: Context?, cyvaTraSE: CyvaTraSE?) {
            // Same delete by id as deleteSE, without any request to the server.
            dbExecutor.execute {
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                    .deleteCyvaTraSEById(cyvaTraSE?.id.toString())
                // The event follows the delete.
                AppUtils.postEvent()
            }
        }

        /**
         * The fields the static-equipment list can be sorted by; each id is the sortBy key the list
         * query reads. A null activity gives an empty list.
         */
        fun getCategories(activity: Activity?): ArrayList<ItemList> {
            // Entries keep this insertion order.
            val list = ArrayList<ItemList>()
            if (activity != null) {
                // Fixed English keys paired with localized labels, so the key does not change with
                // the device language.
                list.add(ItemList("Asset Tag", activity.getString(R.string.filter_asset_tag), false))
                list.add(ItemList("Description", activity.getString(R.string.description), false))
                list.add(ItemList("Sub Project", activity.getString(R.string.filter_sub_project), false))
                list.add(ItemList("System", activity.getString(R.string.filter_system), false))
            }
            // A new list on each call, safe for the caller to modify.
            return list
        }

        /**
         * The filter kinds of the static-equipment list; each id opens its value dialog in the asset list.
         */
        fun getFilterOptions(activity: Activity?): ArrayList<ItemList> {
            // The same two options as the coupon list.
            val list = ArrayList<ItemList>()
            if (activity != null) {
                // The localized label doubles as the id, so the id differs between device
                // languages.
                list.add(ItemList(activity.getString(R.string.filter_system), activity.getString(R.string.filter_system), false))
                list.add(ItemList(activity.getString(R.string.filter_sub_project), activity.getString(R.string.filter_sub_project), false))
            }
            return list
        }

        /**
         * The fields a static-equipment search can be limited to. Each tag is the searchBy key the list
         * query reads. A null activity gives an empty list.
         */
        fun getDropdownFilters(activity: Activity?): ArrayList<DropdownFilter> {
            // Two search fields here, against three for coupons.
            val list = ArrayList<DropdownFilter>()
            if (activity != null) {
                // DropdownFilter takes the label first and the fixed key second, the opposite
                // order to ItemList.
                list.add(DropdownFilter(activity.getString(R.string.filter_asset_tag), "Asset Tag"))
                list.add(DropdownFilter(activity.getString(R.string.description), "Description"))
            }
            return list
        }
    }
}
