/*
 * Moves cathodic, pipeline, route, equipment and feature records between the local database and
 * the server, with every member held in the companion object. The remote methods build a
 * RestService from either an Activity's or a Service's application. The create and edit methods
 * first end with onFailure when neither WIFI nor a login session is present. Route, equipment and
 * feature requests may first fill asset_category_id from the local category whose slug is wk, and
 * the call is built only after that lookup has finished. Each remote call is enqueued with a
 * callback class that receives the caller's ResultCallback, except createEquipmentRemoteBlocking,
 * which waits on the shared IO coroutine scope and calls the listener itself. The local methods
 * each run one DAO insert, update, status change or delete on a new single-thread executor,
 * stamping Synced on a record whose sync status is null before inserts and record updates.
 */
package app.cyvatra

import android.app.Activity
import android.app.Service
import android.content.Context
import app.database.DatabaseModule
import com.google.gson.Gson
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.core.api.RestService
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.SessionKeys
import com.elrato.android.utils.UtilsFun
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import java.util.concurrent.Executors

/**
 * The class has no instance members, and all behaviour sits in the companion object
 * CyvaTraActions. Callers reach every method through the class name rather than through an
 * instance.
 */
class CyvaTraSyncManager {

    /**
     * The job and scope here are single objects shared by every caller for as long as the class is
     * loaded, so anything launched in scope outlives the screen or service that started it.
     */
    companion object CyvaTraActions {
        /**
         * A SupervisorJob keeps one failed child coroutine from cancelling its siblings or the
         * scope. A failed request in createEquipmentRemoteBlocking therefore leaves scope usable
         * for the next call.
         */
        private val job: CompletableJob = SupervisorJob()
        /**
         * Coroutines started here run on the IO dispatcher. In this class only
         * createEquipmentRemoteBlocking launches work in this scope, through async.
         */
        val scope = CoroutineScope(Dispatchers.IO + job)

        /**
         * Returns at once, and the insert runs on a new single-thread executor, so
         * onFinishListener is called from that worker thread rather than the caller's. Each call
         * makes its own executor, so two calls made back to back are not ordered against each
         * other.
         */
        fun insertRouteAsync(
            context: Context?, wkRoute: WKRoute?,onFinishListener: ResultCallback?
        ) {
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {

                insertLocalRoute(wkRoute, context,onFinishListener)
            }
        }
        /**
         * Hands markCathodicDeleted to a new single-thread executor. The row stays in the table
         * with its status set to Deleted, and nothing is reported back to the caller.
         */
        fun markCathodicDeletedAsync(
            context: Context?, cyvaTraCCMCathodic: CyvaTraCCMCathodic?
        ) {
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {

                markCathodicDeleted(context, cyvaTraCCMCathodic)
            }
        }
        /**
         * Hands markPipelineDeleted to a new single-thread executor. The pipeline row is kept with
         * status Deleted, and the caller gets no result.
         */
        fun markPipelineDeletedAsync(
            context: Context?, cyvaTraPipeline: CyvaTraPipeline?
        ) {
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {

                markPipelineDeleted(context, cyvaTraPipeline)
            }
        }
        /**
         * Hands markFeaturesDeleted to a new single-thread executor. The feature row keeps
         * existing with status Deleted, and there is no callback.
         */
        fun markFeaturesDeletedAsync(
            context: Context?, wkFeatures: WKFeatures?
        ) {
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {

                markFeaturesDeleted(context, wkFeatures)
            }
        }
        /**
         * Sends a new cathodic record to the server. A context that is not a Service is cast to
         * Activity, so any other kind of Context fails that cast, and a null context throws at the
         * !! assertion. The request is enqueued, so this method returns before the server answers.
         * The answer goes to CyvaTraCCMCathodicCallback together with the listener and context.
         */
        fun createCathodicRemote(context: Context?, cyvaTraCCMCathodic: CyvaTraCCMCathodic?, onFinishListener: ResultCallback?) {
            val appUtils = AppUtils
            val restService = if (context !is Service) {
                appUtils.createRestService(
                    context!!, (context as Activity).application as App, true, false
                )
            } else {
                appUtils.createRestService(
                    context, context.getApplication() as App, true, false
                )
            }
            // The request ends with onFailure only when WIFI is not connected and no session is
            // logged in, and either one alone lets it go on. The rest service has already been
            // built above, so that work is done even when this check returns.
            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                onFinishListener?.onFailure(context.getString(R.string.no_internet_connection))
                return
            }
            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")
            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>cyvaTraCCMCathodic?.createdAt>>>>>>>>>${cyvaTraCCMCathodic?.createdAt}")

            // When createRestService returns null, no call is built, the safe-call enqueue below
            // does nothing, and onFinishListener is not called on that path.
            val createCathodicApi = if (restService != null) {
                val gson = Gson()
                // Gson turns the map metadata into one JSON string, and a null mapMetaObject
                // becomes the text null. Coordinates and the elnevia values are flattened to text
                // by the AppUtils join helpers.
                val payloadmapMetaObject = gson.toJson(cyvaTraCCMCathodic?.locationItem?.mapMetaObject)
                val coordinates = AppUtils.joinLatLongs(cyvaTraCCMCathodic?.locationItem?.coordinates)
                val what3Words = AppUtils.joinWhat3Words(cyvaTraCCMCathodic?.locationItem?.elnevia)
                // The arguments are positional, so their order must match the createCCMCathodic
                // declaration in RestService. A null model sends null for every field, and the
                // create call ends with createdAt.
                restService.createCCMCathodic(
                    "json",
                    cyvaTraCCMCathodic?.subProjectId,
                    cyvaTraCCMCathodic?.activityId,
                    cyvaTraCCMCathodic?.systemId,
                    cyvaTraCCMCathodic?.locationDescription,
                    cyvaTraCCMCathodic?.cpStationId,
                    cyvaTraCCMCathodic?.plant,
                    cyvaTraCCMCathodic?.pid,
                    cyvaTraCCMCathodic?.tag,
                    cyvaTraCCMCathodic?.from_location,
                    cyvaTraCCMCathodic?.to_location,
                    cyvaTraCCMCathodic?.nominal_diamter_inch,
                    cyvaTraCCMCathodic?.length_km,
                    cyvaTraCCMCathodic?.downstream_flange_stamp,
                    cyvaTraCCMCathodic?.upstream_flange_stamp,
                    cyvaTraCCMCathodic?.flange_stamp,
                    cyvaTraCCMCathodic?.asset_location,
                    cyvaTraCCMCathodic?.coating,
                    cyvaTraCCMCathodic?.downstream_asset_connected,
                    cyvaTraCCMCathodic?.downstream_surge_arrester,
                    cyvaTraCCMCathodic?.downstream_insulating_gasket,
                    cyvaTraCCMCathodic?.downstream_tie_in_type,
                    cyvaTraCCMCathodic?.downstream_insulating_washers_type,
                    cyvaTraCCMCathodic?.downstream_insulating_washers_per_face,
                    cyvaTraCCMCathodic?.downstream_if_shorted,
                    cyvaTraCCMCathodic?.upstream_asset_connected,
                    cyvaTraCCMCathodic?.upstream_surge_arrester,
                    cyvaTraCCMCathodic?.upstream_insulating_gasket,
                    cyvaTraCCMCathodic?.upstream_tie_in_type,
                    cyvaTraCCMCathodic?.upstream_insulating_washers_type,
                    cyvaTraCCMCathodic?.upstream_insulating_washers_per_face,
                    cyvaTraCCMCathodic?.upstream_if_shorted,
                    cyvaTraCCMCathodic?.other_if_installed,

                    cyvaTraCCMCathodic?.surge_arrester_installed,
                    cyvaTraCCMCathodic?.tie_in_type,
                    cyvaTraCCMCathodic?.insulating_washers_type,
                    cyvaTraCCMCathodic?.insulating_washers_per_face,
                    cyvaTraCCMCathodic?.is_if_shorted,
                    cyvaTraCCMCathodic?.cpTypeId,
                    cyvaTraCCMCathodic?.anodeTypeId,
                    cyvaTraCCMCathodic?.referenceElectrodeId,
                    cyvaTraCCMCathodic?.monitoringMethodId,
                    cyvaTraCCMCathodic?.serviceId,

                    payloadmapMetaObject,
                    coordinates,
                    what3Words,
                    cyvaTraCCMCathodic?.locationItem?.notes,
                    cyvaTraCCMCathodic?.locationItem?.locationType,
                    cyvaTraCCMCathodic?.createdAt)
            } else {
                null
            }

            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>call>>>>>>>>>$createCathodicApi")
            // enqueue runs the request in the background, and its result reaches the listener only
            // through the callback object built here.
            createCathodicApi?.enqueue(
                CyvaTraCCMCathodicCallback(
                    onFinishListener, context
                )
            )
        }
        /**
         * Hands markEquipmentDeleted to a new single-thread executor, which keeps the equipment
         * row and sets its status to Deleted.
         */
        fun markEquipmentDeletedAsync(
            context: Context?, wkEquipments: WkEquipments?
        ) {
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {

                markEquipmentDeleted(context, wkEquipments)
            }
        }
        /**
         * Sends a new pipeline record and hands the answer to CyvaTraPipelineCallback. Route,
         * equipment and feature creation may look up a category, but this method sends
         * asset_category_id exactly as the model holds it. The cyvaTraPipeline parameter is
         * non-null here, unlike in the cathodic create.
         */
        fun createPipelineRemote(context: Context?, cyvaTraPipeline: CyvaTraPipeline, onFinishListener: ResultCallback?) {
            var coordinates: String? = null
            val appUtils = AppUtils
            val restService = if (context !is Service) {
                appUtils.createRestService(
                    context!!, (context as Activity).application as App, true, false
                )
            } else {
                appUtils.createRestService(
                    context, context.getApplication() as App, true, false
                )
            }
            // The connectivity rule is the same as for cathodic creation: the request stops only
            // when both WIFI and a logged-in session are missing.
            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                onFinishListener?.onFailure(context.getString(R.string.no_internet_connection))
                return
            }

            UtilsFun.logDebug("gotodetail","createCyvaTraPipeline: $cyvaTraPipeline")
            UtilsFun.logDebug("gotodetail","createCyvaTraPipeline: ${cyvaTraPipeline.locationItem}")

            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")

            // This stays null when no rest service exists, and the safe-call enqueue at the end
            // then does nothing, so the listener hears nothing.
            var createCathodicApi: Call<GlobalResponse<ArrayList<CyvaTraPipeline>>>? = null
            if (restService != null) {
                val gson = Gson()
                val payloadmapMetaObject = gson.toJson(cyvaTraPipeline.locationItem?.mapMetaObject)
                coordinates = AppUtils.joinLatLongs(cyvaTraPipeline.locationItem?.coordinates)
                val what3Words = AppUtils.joinWhat3Words(cyvaTraPipeline.locationItem?.elnevia)
                // The arguments are positional and must follow the createPipeline declaration.
                // updated_at travels in the middle of the field list, and the location values come
                // last.
                createCathodicApi =
                    restService.createPipeline(
                        "json",
                        cyvaTraPipeline.subProjectId,
                        cyvaTraPipeline.asset_category_id,
                        cyvaTraPipeline.pipeline_tag,
                        cyvaTraPipeline.description,
                        cyvaTraPipeline.field,
                        cyvaTraPipeline.limit_to,
                        cyvaTraPipeline.limit_from,
                        cyvaTraPipeline.offtakes_branches,
                        cyvaTraPipeline.updated_at,
                        cyvaTraPipeline.length,
                        cyvaTraPipeline.length_unit,
                        cyvaTraPipeline.length_comment,
                        cyvaTraPipeline.service,
                        cyvaTraPipeline.service_comment,
                        cyvaTraPipeline.wall_thickness,
                        cyvaTraPipeline.wall_thickness_unit,
                        cyvaTraPipeline.wall_thickness_comment,
                        cyvaTraPipeline.nominal_diameter,
                        cyvaTraPipeline.nominal_diameter_unit,
                        cyvaTraPipeline.nominal_diameter_comment,
                        cyvaTraPipeline.maop,
                        cyvaTraPipeline.maop_unit,
                        cyvaTraPipeline.maop_comment,
                        cyvaTraPipeline.bs_dc,
                        cyvaTraPipeline.bs_dc_unit,
                        cyvaTraPipeline.bs_dc_comment,
                        cyvaTraPipeline.cross_p,
                        cyvaTraPipeline.weight_coating,
                        cyvaTraPipeline.weight_coating_unit,
                        cyvaTraPipeline.weight_coating_comment,
                        cyvaTraPipeline.cps_details,
                        cyvaTraPipeline.corrosion_allowance,
                        cyvaTraPipeline.corrosion_allowance_unit,
                        cyvaTraPipeline.corrosion_allowance_comment,
                        cyvaTraPipeline.max_op_temp,
                        cyvaTraPipeline.max_op_temp_unit,
                        cyvaTraPipeline.max_op_temp_comment,
                        cyvaTraPipeline.max_op_pressure,
                        null, // the model holds no pressure unit
                        cyvaTraPipeline.max_op_pressure_comment,
                        cyvaTraPipeline.high_conseq_area,
                        cyvaTraPipeline.coating_type,
                        cyvaTraPipeline.line_pig,
                        cyvaTraPipeline.protec_zone,
                        cyvaTraPipeline.protec_zone_comment,

                        payloadmapMetaObject,
                        coordinates,
                        what3Words,
                        cyvaTraPipeline.locationItem?.notes,
                        cyvaTraPipeline.locationItem?.locationType
                    )
            }
            createCathodicApi?.enqueue(
                CyvaTraPipelineCallback(
                    onFinishListener, context
                )
            )
        }
        /**
         * Sends a new equipment record after making sure it has a category id. On the Service path
         * the id is always replaced by the local category whose slug is wk, while on the Activity
         * path only an empty id is filled. The answer goes to WkEquipmentCreateCallback. Unlike
         * the other callbacks here, it takes context first and also receives the model.
         */
        fun createEquipmentRemote(context: Context?, wkEquipments: WkEquipments, onFinishListener: ResultCallback?) {
            val appUtils = AppUtils
            var restService: RestService? = null
            var equipmentRestService: RestService? = null
            UtilsFun.logDebug("wkroutwe", "createCyvaTraWKEquipment:$wkEquipments ")

            if (context !is Service) {
                restService = appUtils.createRestService(
                    context!!, (context as Activity).application as App, true, false
                )
                // On the Activity path the category lookup is handed to another thread, and this
                // method waits for it before the request built below reads
                // asset_category_id. The !! throws when
                // asset_category_id is null; only an empty string starts the lookup.
                if (wkEquipments.asset_category_id?.isEmpty()!!){
                    val myExecutor = Executors.newSingleThreadExecutor()
                    myExecutor.submit {
                        run {
                            assignEquipmentCategoryId(wkEquipments,context)
                        }
                    }.get()
                }
            } else {
                // This read runs on the calling thread. get(0) throws IndexOutOfBoundsException
                // when no category has slug wk, and a null database, DAO or category list leaves
                // asset_category_id null.
                val db = appUtils.getAppDatabase(
                    context,
                    DatabaseModule.DATABASE_NAME
                )

                wkEquipments.asset_category_id = db?.assetCategoryDao()?.getAssetCategories()
                    ?.filter { it.slug == "wk" }?.get(0)?.id

                restService = appUtils.createRestService(
                    context, context.getApplication() as App, true, false
                )
            }

            // This check comes after the category lookup, so the lookup has already run, and
            // possibly changed the model, even when the request then stops here.
            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                onFinishListener?.onFailure(context.getString(R.string.no_internet_connection))
                return
            }
            // equipment_type_id is sent as an Int. For example, 12 becomes 12, and a null or empty
            // value sends null. Text that is not a number throws NumberFormatException here,
            // outside any try.
            val equipint = if (!wkEquipments.equipment_type_id.isNullOrEmpty()) {
                wkEquipments.equipment_type_id?.toInt()
            } else {
                null
            }
            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")

            var createEquipmentApi: Call<GlobalResponse<ArrayList<WkEquipments>>>? = null
            if (restService != null) {
                equipmentRestService = restService
                val payloadmapMetaObject = Gson().toJson(wkEquipments.locationItem?.mapMetaObject)
                val coordinates = AppUtils.joinLatLongs(wkEquipments.locationItem?.coordinates)
                val what3Words = AppUtils.joinWhat3Words(wkEquipments.locationItem?.elnevia)
                // route_id and asset_category_id are turned into Int values before the call is
                // built, and a value that does not convert throws before anything is enqueued. A
                // null asset_category_id is sent as null.
                createEquipmentApi =
                    equipmentRestService.createWKEquipmnet(
                        wkEquipments.route_id.toInt(),
                        wkEquipments.asset_category_id?.toInt(),
                        wkEquipments.equipment_tag, wkEquipments.description,
                        payloadmapMetaObject,
                        coordinates,
                        what3Words,
                        wkEquipments.locationItem?.notes,
                        wkEquipments.locationItem?.locationType, wkEquipments.updated_at, equipint,
                        wkEquipments.status, wkEquipments.additional_inspection_comments
                    )
            }

            createEquipmentApi?.enqueue(
                WkEquipmentCreateCallback(
                    context,
                    onFinishListener,
                    wkEquipments
                )
            )
        }
        /**
         * Hands markRouteDeleted to a new single-thread executor, which keeps the route row with
         * status Deleted.
         */
        fun markRouteDeletedAsync(
            context: Context?, wkRoute: WKRoute?
        ) {
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {

                markRouteDeleted(context, wkRoute)
            }
        }
        /**
         * Sends a new feature record and hands the answer to WkFeaturesCreateCallback along with
         * the model. The connectivity check runs first, so a request that stops there skips the
         * category lookup entirely. The call carries the equipment link, category, tag,
         * description, range values, unit and updated_at, and no location fields.
         */
        fun createFeaturesRemote(context: Context?, wkFeatures: WKFeatures, onFinishListener: ResultCallback?) {
            var restService: RestService? = null
            UtilsFun.logDebug("wkroutwe", "createCyvaTraWKFeature:$wkFeatures ")

            val appUtils = AppUtils

            var featureRestService: RestService? = null
            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                onFinishListener?.onFailure(context?.getString(R.string.no_internet_connection))
                return
            }

            if (context !is Service) {
                restService = appUtils.createRestService(
                    context!!, (context as Activity).application as App, true, false
                )
                // This follows the same rule as equipment. The !! throws on a null
                // asset_category_id, an empty one starts a lookup on another thread, and the
                // request below waits for it.
                if (wkFeatures.asset_category_id?.isEmpty()!!) {
                    val myExecutor = Executors.newSingleThreadExecutor()
                    myExecutor.submit {
                        run {
                            assignFeaturesCategoryId(wkFeatures,context)
                        }
                    }.get()
                }
            } else {
                restService = appUtils.createRestService(
                    context, context.getApplication() as App, true, false
                )
                // On the Service path the category is read on the calling thread and always
                // replaces whatever the feature held. get(0) throws when no category has slug wk.
                val db = appUtils.getAppDatabase(
                    context,
                    DatabaseModule.DATABASE_NAME
                )

                wkFeatures.asset_category_id = db?.assetCategoryDao()?.getAssetCategories()
                    ?.filter { it.slug == "wk" }?.get(0)?.id

            }
            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")

            var createFeatureApi: Call<GlobalResponse<ArrayList<WKFeatures>>>? = null
            UtilsFun.logDebug("wkDesc","createCyvaTraWKFeature: wkFeatures.description ${wkFeatures.description}")
            if (restService != null) {
                featureRestService = restService
                // equipment_id and asset_category_id are turned into Int values, and the two range
                // values into Double, before the call exists. A value that cannot be converted
                // throws here and nothing is enqueued.
                createFeatureApi =
                    featureRestService.createWKFeature(
                        wkFeatures.equipment_id?.toInt(),
                        wkFeatures.asset_category_id?.toInt(),
                        wkFeatures.feature_tag,
                        wkFeatures.description,
                        wkFeatures.min_op_range?.toDouble(),
                        wkFeatures.max_op_range?.toDouble(),
                        wkFeatures.unit_op_range,
                        wkFeatures.updated_at
                    )
            }
            // The answer is handled asynchronously by WkFeaturesCreateCallback, and this method
            // returns right after enqueueing.
            UtilsFun.logDebug("featuerinsertion","createCyvaTraWKFeature: $")
            createFeatureApi?.enqueue(
                WkFeaturesCreateCallback(
                    onFinishListener, context, wkFeatures
                )
            )
        }

        /**
         * Hands updateCathodicRecord to a new single-thread executor. The model is stamped and its
         * coordinates filled there, not on the caller's thread.
         */
        fun updateCathodicRecordAsync(
            context: Context?,
            cyvaTraCCMCathodic: CyvaTraCCMCathodic?
        ) {
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {

                updateCathodicRecord(cyvaTraCCMCathodic, context)
            }
        }

        /**
         * Sends a new route and hands the answer to AddRouteCallback, which receives the listener,
         * the route and the context. The connectivity check runs first. The category id is then
         * filled as in equipment creation, and the call is built from subProjectId and category as
         * Int values, the name and frequency as a Double.
         */
        fun createRouteRemote(context: Context?, wkRoute: WKRoute, onFinishListener: ResultCallback?) {
            val appUtils = AppUtils
            var restService: RestService? = null
            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                onFinishListener?.onFailure(context?.getString(R.string.no_internet_connection))
                return
            }
            if (context !is Service) {
                restService = appUtils.createRestService(
                    context!!, (context as Activity).application as App, true, false
                )
                // The !! throws when asset_category_id is null. An empty value starts a lookup
                // that the request below waits for.
                if (wkRoute.asset_category_id?.isEmpty()!!){
                    val myExecutor = Executors.newSingleThreadExecutor()
                    myExecutor.submit {
                        run {
                            assignRouteCategoryId(wkRoute,context)
                        }
                    }.get()
                }
            } else {
                restService = appUtils.createRestService(
                    context, context.getApplication() as App, true, false
                )
                // The Service path reads the categories directly on the calling thread and
                // overwrites asset_category_id even when it is already set. get(0) throws when no
                // category has slug wk.
                val db = appUtils.getAppDatabase(
                    context,
                    DatabaseModule.DATABASE_NAME
                )

                wkRoute.asset_category_id = db?.assetCategoryDao()?.getAssetCategories()
                    ?.filter { it.slug == "wk" }?.get(0)?.id

            }
            UtilsFun.logDebug("wkroutwe", "createCyvaTraWKRoute:  wkRoute.asset_category_id ${wkRoute.asset_category_id}")

            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")


            var createRouteApi: Call<GlobalResponse<ArrayList<WKRoute>>>? = null
            if (restService != null) {

                createRouteApi =
                    restService.createWKRoue(
                        wkRoute.subProjectId?.toInt(),
                        wkRoute.asset_category_id?.toInt(),
                        wkRoute.name,
                        wkRoute.frequency?.toDouble(),
                        "",
                    )
            }

            createRouteApi?.enqueue(AddRouteCallback(onFinishListener, wkRoute, context))
        }
        /**
         * Hands updatePiplRecord to a new single-thread executor, which stamps Synced on a null
         * status and copies coordinates before writing.
         */
        fun updatePipelineRecordAsync(
            context: Context?,
            cyvaTraPipeline: CyvaTraPipeline?
        ) {
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {

                updatePiplRecord(cyvaTraPipeline, context)
            }
        }
        /**
         * Asks the server to delete a cathodic record by its id, sent as text, and its
         * subProjectId. No connectivity check runs before the request, and a null model sends the
         * text null as the id.
         */
        fun deleteCathodicRemote(
            context: Context?,
            cyvaTraCCMCathodic: CyvaTraCCMCathodic?,
            onFinishListener: ResultCallback?
        ) {
            val appUtils = AppUtils
            var restService: RestService? = null

            if (context !is Service) {
                restService = appUtils.createRestService(
                    context!!, (context as Activity).application as App, true, false
                )
            } else {
                restService = appUtils.createRestService(
                    context, context.getApplication() as App, true, false
                )
            }
            // The trailing !! throws NullPointerException when createRestService returns null, so
            // there is no silent no-op path here as there is in the create methods.
            val cathodicCall = restService?.deleteCCMCathodic(
                "json",
                "${cyvaTraCCMCathodic?.id}",
                cyvaTraCCMCathodic?.subProjectId
            )!!
            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>$cathodicCall")
            cathodicCall.enqueue(
                DeleteCathodicCallback(
                    onFinishListener,
                    context,
                    cyvaTraCCMCathodic
                )
            )
        }

        /**
         * Hands updateEquipmentRecord to a new single-thread executor, which also copies the
         * equipment tag onto its linked feature.
         */
        fun updateEquipmentRecordAsync(
            context: Context?,
            wkEquipments: WkEquipments?
        ) {
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {

                updateEquipmentRecord(wkEquipments, context)
            }
        }

        /**
         * Asks the server to delete a pipeline by its id, sent as text, and its subProjectId, and
         * passes the answer to DeletePipelineCallback with the model. No connectivity check runs
         * before the request.
         */
        fun deletePipelineRemote(
            context: Context?,
            cyvaTraPipeline: CyvaTraPipeline?,
            onFinishListener: ResultCallback?
        ) {
            val appUtils = AppUtils
            var restService: RestService? = null

            if (context !is Service) {
                restService = appUtils.createRestService(
                    context!!, (context as Activity).application as App, true, false
                )
            } else {
                restService = appUtils.createRestService(
                    context, context.getApplication() as App, true, false
                )
            }
            // As with the cathodic delete, the !! turns a null rest service into a
            // NullPointerException before anything is enqueued.
            val cathodicCall = restService?.deletePipeline(
                "json",
                "${cyvaTraPipeline?.id}",
                cyvaTraPipeline?.subProjectId
            )!!
            UtilsFun.logDebug("gotodetail","deleteCyvaTraPipeline: id ${cyvaTraPipeline?.id}")
            UtilsFun.logDebug("gotodetail","deleteCyvaTraPipeline: supiud ${cyvaTraPipeline?.subProjectId}")
            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>$cathodicCall")
            cathodicCall.enqueue(
                DeletePipelineCallback(
                    onFinishListener,
                    context,
                    cyvaTraPipeline
                )
            )
        }
        /**
         * Asks the server to delete a feature by its id, equipment_id and sub_project_id, each
         * turned into an Int, and passes the answer to DeleteFeaturesCallback. On the Activity
         * path a null model or a null asset_category_id makes the !! throw before the request is
         * built.
         */
        fun deleteFeaturesRemote(
            context: Context?,
            wkFeatures: WKFeatures?,
            onFinishListener: ResultCallback?
        ) {
            val appUtils = AppUtils
            var restService: RestService? = null

            if (context !is Service) {
                restService = appUtils.createRestService(
                    context!!, (context as Activity).application as App, true, false
                )
                if (wkFeatures?.asset_category_id?.isEmpty()!!){
                    val myExecutor = Executors.newSingleThreadExecutor()
                    myExecutor.execute {
                        run {
                            assignFeatureCategoryId(wkFeatures,context)
                        }
                    }
                }
            } else {
                restService = appUtils.createRestService(
                    context, context.getApplication() as App, true, false
                )
                // On the Service path a non-null feature always has its category replaced by the
                // wk entry. A null feature skips the read and goes on to the request with null
                // arguments.
                if (wkFeatures != null) {
                    val db = appUtils.getAppDatabase(
                        context,
                        DatabaseModule.DATABASE_NAME
                    )

                    wkFeatures.asset_category_id = db?.assetCategoryDao()?.getAssetCategories()
                        ?.filter { it.slug == "wk" }?.get(0)?.id
                }
            }
            val cathodicCall = restService?.deleteAPI_DELETE_WKFEATURE(
                wkFeatures?.id?.toInt(),
                wkFeatures?.equipment_id?.toInt(),
                wkFeatures?.sub_project_id?.toInt()
            )!!
            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>$cathodicCall")
            cathodicCall.enqueue(
                DeleteFeaturesCallback(
                    onFinishListener,
                    context,
                    wkFeatures
                )
            )
        }
        /**
         * Hands updateFeaturesRecord to a new single-thread executor.
         */
        fun updateFeaturesRecordAsync(
            context: Context?,
            wkFeatures: WKFeatures?
        ) {
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {

                updateFeaturesRecord(wkFeatures, context)
            }
        }
        /**
         * Asks the server to delete equipment by its id and route_id, both turned into Int values.
         * No category lookup or connectivity check runs before the request, and the answer goes to
         * DeleteEquipmentCallback with the model.
         */
        fun deleteEquipmentRemote(
            context: Context?,
            wkEquipments: WkEquipments,
            onFinishListener: ResultCallback?
        ) {
            val appUtils = AppUtils
            var restService: RestService? = null

            if (context !is Service) {
                restService = appUtils.createRestService(
                    context!!, (context as Activity).application as App, true, false
                )
            } else {
                restService = appUtils.createRestService(
                    context, context.getApplication() as App, true, false
                )
            }
            val id = wkEquipments.id?.toInt()
            val route_id = wkEquipments.route_id?.toInt()
            UtilsFun.logDebug("gotodetail","deleteCyvaTraWKREquipment: id and route id $id,$route_id")
            // The !! throws NullPointerException when createRestService returns null, before the
            // call is enqueued.
            val cathodicCall = restService?.deleteWKRoEquipment(
                wkEquipments.id?.toInt(),
                wkEquipments.route_id?.toInt()
            )!!
            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>$cathodicCall")
            cathodicCall.enqueue(
                DeleteEquipmentCallback(
                    onFinishListener,
                    context,
                    wkEquipments
                )
            )
        }

        /**
         * The two log lines run on the caller's thread before the update is handed to a new
         * single-thread executor.
         */
        fun updateRouteRecordAsync(
            context: Context?,
            wkRoute: WKRoute?
        ){
            val myExecutor = Executors.newSingleThreadExecutor()
            UtilsFun.logDebug("wkroutwe", "updateLocalCyvaTraWKRoute: $wkRoute")
            UtilsFun.logDebug("wkroutwe", "updateLocalCyvaTraWKRoute:id  ${wkRoute?.id}")
            myExecutor.execute {
                updateRouteRecord(wkRoute, context)
            }
        }

        /**
         * Asks the server to delete a route by its id and subProjectId, both turned into Int
         * values, and passes the answer to DeleteRouteCallback. A null route sends null for both
         * arguments.
         */
        fun deleteRouteRemote(
            context: Context?,
            wkRoute: WKRoute?,
            onFinishListener: ResultCallback?
        ) {
            val appUtils = AppUtils
            var restService: RestService? = null

            if (context !is Service) {
                restService = appUtils.createRestService(
                    context!!, (context as Activity).application as App, true, false
                )
            } else {
                restService = appUtils.createRestService(
                    context, context.getApplication() as App, true, false
                )
            }
            // The !! throws NullPointerException when createRestService returns null.
            val cathodicCall = restService?.deleteWKRoute(
                wkRoute?.id?.toInt(),
                wkRoute?.subProjectId?.toInt()
            )!!
            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>$cathodicCall")
            cathodicCall.enqueue(
                DeleteRouteCallback(
                    onFinishListener,
                    context,
                    wkRoute
                )
            )
        }

        /**
         * Removes the local row on a new single-thread executor. markCathodicDeletedAsync, by
         * contrast, keeps the row and sets its status to Deleted.
         */
        fun deleteCathodicRecordAsync(
            context: Context?,
            cyvaTraCCMCathodic: CyvaTraCCMCathodic?
        ){
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {
                deleteCathodicRecord(cyvaTraCCMCathodic, context)
            }
        }

        /**
         * Writes status into syncStatus, replacing any value it held, and posts an app event after
         * the update. See updateCathodicStatusRecord.
         */
        fun updateCathodicStatusAsync(context: Context?, cyvaTraCCMCathodic: CyvaTraCCMCathodic?, status: String) {
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {
                updateCathodicStatusRecord(cyvaTraCCMCathodic, status, context)
            }
        }

        /**
         * Removes the local feature row on a new single-thread executor. A null model leaves the
         * database untouched.
         */
        fun deleteFeaturesRecordAsync(
            context: Context?,
            wkFeatures: WKFeatures?
        ){
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {
                deleteFeaturesRecord(wkFeatures, context)
            }
        }


        /**
         * Removes the local equipment row stored under oldEquipmentId, on a new single-thread
         * executor.
         */
        fun replaceEquipmentId(context: Context?, oldEquipmentId: String?,syncedEuipmentID : String?){
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {
                deleteEquipmentById(context,oldEquipmentId)
            }
        }

        /**
         * Removes the local pipeline row on a new single-thread executor. A null model does
         * nothing.
         */
        fun deletePipelineRecordAsync(
            context: Context?,
            cyvaTraPipeline: CyvaTraPipeline?
        ){
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {
                deletePipelineRecord(cyvaTraPipeline, context)
            }
        }

        /**
         * Removes the local feature row stored under oldFeatureId, on a new single-thread
         * executor.
         */
        fun replaceFeatureId(context: Context?, oldFeatureId: String?,syncedEuipmentID : String?){
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {
                deleteFeaturesById(context,oldFeatureId)
            }
        }
        /**
         * Removes the local equipment row on a new single-thread executor. A null model does
         * nothing.
         */
        fun deleteEquipmentRecordAsync(
            context: Context?,
            wkEquipments: WkEquipments?
        ){
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {
                deleteEquipmentRecord(wkEquipments, context)
            }
        }
        /**
         * Removes the local route stored under oldRouteId on a new single-thread executor. The
         * Long is turned into text for the DAO, so 7 becomes 7.
         */
        fun replaceRouteId(context: Context?, oldRouteId: Long, wkRouteID: Long?){
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {
                deleteRouteById(context,oldRouteId)
            }
        }

        /**
         * Removes the local feature row on a new single-thread executor through
         * deleteFeaturesRecordLocal.
         */
        fun deleteFeaturesLocalAsync(
            context: Context?,
            wkFeatures: WKFeatures?
        ){
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {
                deleteFeaturesRecordLocal(wkFeatures, context)
            }
        }

        /**
         * Removes the local route row on a new single-thread executor. A null model leaves the
         * table untouched.
         */
        fun deleteRouteRecordAsync(
            context: Context?,
            wkRoute: WKRoute?
        ){
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {
                deleteRouteRecord(wkRoute, context)
            }
        }

        /**
         * Sends changes to an existing cathodic record and passes the answer to
         * EditCathodicCallback. The record id, as text, sits where the create call puts
         * subProjectId. The remaining fields follow the create order and end with updatedAt rather
         * than createdAt.
         */
        fun editCathodicRemote(
            context: Context?, cyvaTraCCMCathodic: CyvaTraCCMCathodic?,
            onFinishListener: ResultCallback?
        ) {
            val appUtils = AppUtils
            val restService: RestService? =
                if (context !is Service) {
                    appUtils.createRestService(
                        context!!,
                        (context as Activity).application as App, true, false
                    )
                } else {
                    appUtils.createRestService(
                        context,
                        context.getApplication() as App, true, false
                    )
                }
            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                onFinishListener?.onFailure(context.getString(R.string.no_internet_connection))
                return
            }

            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")
            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>cyvaTraCCMCathodic?.updatedAt>>>>>>>>>${cyvaTraCCMCathodic?.createdAt}")

            // When no rest service exists the call stays null, nothing is enqueued, and the
            // listener is not called.
            val editCathodicApi = if (restService != null) {
                val gson = Gson()
                val payloadmapMetaObject = gson.toJson(cyvaTraCCMCathodic?.locationItem?.mapMetaObject)
                val coordinates = AppUtils.joinLatLongs(cyvaTraCCMCathodic?.locationItem?.coordinates)
                val what3Words = AppUtils.joinWhat3Words(cyvaTraCCMCathodic?.locationItem?.elnevia)
                restService.editCCMCathodic(
                    "json",
                    "${cyvaTraCCMCathodic?.id}",
                    cyvaTraCCMCathodic?.activityId,
                    cyvaTraCCMCathodic?.systemId,
                    cyvaTraCCMCathodic?.locationDescription,
                    cyvaTraCCMCathodic?.cpStationId,
                    cyvaTraCCMCathodic?.plant,
                    cyvaTraCCMCathodic?.pid,
                    cyvaTraCCMCathodic?.tag,
                    cyvaTraCCMCathodic?.from_location,
                    cyvaTraCCMCathodic?.to_location,
                    cyvaTraCCMCathodic?.nominal_diamter_inch,
                    cyvaTraCCMCathodic?.length_km,
                    cyvaTraCCMCathodic?.downstream_flange_stamp,
                    cyvaTraCCMCathodic?.upstream_flange_stamp,
                    cyvaTraCCMCathodic?.flange_stamp,
                    cyvaTraCCMCathodic?.asset_location,
                    cyvaTraCCMCathodic?.coating,
                    cyvaTraCCMCathodic?.downstream_asset_connected,
                    cyvaTraCCMCathodic?.downstream_surge_arrester,
                    cyvaTraCCMCathodic?.downstream_insulating_gasket,
                    cyvaTraCCMCathodic?.downstream_tie_in_type,
                    cyvaTraCCMCathodic?.downstream_insulating_washers_type,
                    cyvaTraCCMCathodic?.downstream_insulating_washers_per_face,
                    cyvaTraCCMCathodic?.downstream_if_shorted,
                    cyvaTraCCMCathodic?.upstream_asset_connected,
                    cyvaTraCCMCathodic?.upstream_surge_arrester,
                    cyvaTraCCMCathodic?.upstream_insulating_gasket,
                    cyvaTraCCMCathodic?.upstream_tie_in_type,
                    cyvaTraCCMCathodic?.upstream_insulating_washers_type,
                    cyvaTraCCMCathodic?.upstream_insulating_washers_per_face,
                    cyvaTraCCMCathodic?.upstream_if_shorted,
                    cyvaTraCCMCathodic?.other_if_installed,
                    cyvaTraCCMCathodic?.surge_arrester_installed,
                    cyvaTraCCMCathodic?.tie_in_type,
                    cyvaTraCCMCathodic?.insulating_washers_type,
                    cyvaTraCCMCathodic?.insulating_washers_per_face,
                    cyvaTraCCMCathodic?.is_if_shorted,
                    cyvaTraCCMCathodic?.cpTypeId,
                    cyvaTraCCMCathodic?.anodeTypeId,
                    cyvaTraCCMCathodic?.referenceElectrodeId,
                    cyvaTraCCMCathodic?.monitoringMethodId,
                    cyvaTraCCMCathodic?.serviceId,

                    payloadmapMetaObject,
                    coordinates,
                    what3Words,
                    cyvaTraCCMCathodic?.locationItem?.notes,
                    cyvaTraCCMCathodic?.locationItem?.locationType,cyvaTraCCMCathodic?.updatedAt
                )
            } else {
                null
            }
            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>call>>>>>>>>>$editCathodicApi")
            editCathodicApi?.enqueue(
                EditCathodicCallback(
                    onFinishListener,
                    context
                )
            )
        }
        /**
         * Sends changes to an existing pipeline. It builds the rest service and applies the
         * connectivity check as createPipelineRemote does, and sends the same fields with the
         * pipeline id inserted after the leading json argument.
         */
        fun editPipelineRemote(context: Context?, cyvaTraPipeline: CyvaTraPipeline, onFinishListener: ResultCallback?) {
            var coordinates: String? = null
            val appUtils = AppUtils
            val restService = if (context !is Service) {
                appUtils.createRestService(
                    context!!, (context as Activity).application as App, true, false
                )
            } else {
                appUtils.createRestService(
                    context, context.getApplication() as App, true, false
                )
            }
            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                onFinishListener?.onFailure(context.getString(R.string.no_internet_connection))
                return
            }

            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")

            // When no rest service exists the call stays null, nothing is enqueued, and the
            // listener is not called.
            val createCathodicApi = if (restService != null) {
                val gson = Gson()
                val payloadmapMetaObject = gson.toJson(cyvaTraPipeline.locationItem?.mapMetaObject)
                coordinates = AppUtils.joinLatLongs(cyvaTraPipeline.locationItem?.coordinates)
                val what3Words = AppUtils.joinWhat3Words(cyvaTraPipeline.locationItem?.elnevia)
                // The pipeline id is sent as text alongside subProjectId. The listener is served
                // by EditPipelineCallback rather than the create callback.
                restService.editPipeline(
                    "json",
                    "${cyvaTraPipeline.id}",
                    cyvaTraPipeline.subProjectId,
                    cyvaTraPipeline.asset_category_id,
                    cyvaTraPipeline.pipeline_tag,
                    cyvaTraPipeline.description,
                    cyvaTraPipeline.field,
                    cyvaTraPipeline.limit_to,
                    cyvaTraPipeline.limit_from,
                    cyvaTraPipeline.offtakes_branches,
                    cyvaTraPipeline.updated_at,
                    cyvaTraPipeline.length,
                    cyvaTraPipeline.length_unit,
                    cyvaTraPipeline.length_comment,
                    cyvaTraPipeline.service,
                    cyvaTraPipeline.service_comment,
                    cyvaTraPipeline.wall_thickness,
                    cyvaTraPipeline.wall_thickness_unit,
                    cyvaTraPipeline.wall_thickness_comment,
                    cyvaTraPipeline.nominal_diameter,
                    cyvaTraPipeline.nominal_diameter_unit,
                    cyvaTraPipeline.nominal_diameter_comment,
                    cyvaTraPipeline.maop,
                    cyvaTraPipeline.maop_unit,
                    cyvaTraPipeline.maop_comment,
                    cyvaTraPipeline.bs_dc,
                    cyvaTraPipeline.bs_dc_unit,
                    cyvaTraPipeline.bs_dc_comment,
                    cyvaTraPipeline.cross_p,
                    cyvaTraPipeline.weight_coating,
                    cyvaTraPipeline.weight_coating_unit,
                    cyvaTraPipeline.weight_coating_comment,
                    cyvaTraPipeline.cps_details,
                    cyvaTraPipeline.corrosion_allowance,
                    cyvaTraPipeline.corrosion_allowance_unit,
                    cyvaTraPipeline.corrosion_allowance_comment,
                    cyvaTraPipeline.max_op_temp,
                    cyvaTraPipeline.max_op_temp_unit,
                    cyvaTraPipeline.max_op_temp_comment,
                    cyvaTraPipeline.max_op_pressure,
                    null, // the model holds no pressure unit
                    cyvaTraPipeline.max_op_pressure_comment,
                    cyvaTraPipeline.high_conseq_area,
                    cyvaTraPipeline.coating_type,
                    cyvaTraPipeline.line_pig,
                    cyvaTraPipeline.protec_zone,
                    cyvaTraPipeline.protec_zone_comment,

                    payloadmapMetaObject,
                    coordinates,
                    what3Words,
                    cyvaTraPipeline.locationItem?.notes,
                    cyvaTraPipeline.locationItem?.locationType
                )
            } else {
                null
            }
            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>call>>>>>>>>>$createCathodicApi")
            createCathodicApi?.enqueue(
                EditPipelineCallback(
                    onFinishListener, context
                )
            )
        }

        /**
         * Sends changes to an existing route through editWKRoue and passes the answer to
         * WkRouteCallback, which gets only the listener and context. Unlike createRouteRemote, the
         * category lookup here comes before the connectivity check, so it runs even when the
         * request then stops.
         */
        fun editRouteRemote(context: Context?, wkRoute: WKRoute, onFinishListener: ResultCallback?) {
            val appUtils = AppUtils
            var restService: RestService? = null
            if (context !is Service) {
                restService = appUtils.createRestService(
                    context!!, (context as Activity).application as App, true, false
                )
                // The !! throws when asset_category_id is null. An empty value starts a lookup on
                // another thread that the request waits for.
                if (wkRoute.asset_category_id?.isEmpty()!!){
                    val myExecutor = Executors.newSingleThreadExecutor()
                    myExecutor.submit {
                        run {
                            assignRouteCategoryIdLocal(wkRoute,context)
                        }
                    }.get()
                }
            } else {
                // On the Service path the database read comes before createRestService and always
                // replaces asset_category_id. get(0) throws when no category has slug wk.
                val db = appUtils.getAppDatabase(
                    context,
                    DatabaseModule.DATABASE_NAME
                )

                wkRoute.asset_category_id = db?.assetCategoryDao()?.getAssetCategories()
                    ?.filter { it.slug == "wk" }?.get(0)?.id

                restService = appUtils.createRestService(
                    context, context.getApplication() as App, true, false
                )
            }

            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                onFinishListener?.onFailure(context.getString(R.string.no_internet_connection))
                return
            }
            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")
            val createRouteapi = if (restService != null) {

                // The arguments are subProjectId, category and id as Int values, then name and
                // frequency as a Double. wkRoute.id has no safe call before toInt.
                restService.editWKRoue(
                    wkRoute.subProjectId?.toInt(),wkRoute.asset_category_id?.toInt(),wkRoute.id.toInt(), wkRoute.name, wkRoute.frequency?.toDouble())
            } else {
                null
            }
            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>call>>>>>>>>>$createRouteapi")
            createRouteapi?.enqueue(WkRouteCallback(onFinishListener, context))
        }

        /**
         * Sends a new equipment record and reports the outcome before returning, unlike
         * createEquipmentRemote. It does no category lookup, so asset_category_id goes as the
         * model holds it. runBlocking holds the caller's thread while the request runs on the IO
         * scope and execute waits for the server's answer.
         */
        fun createEquipmentRemoteBlocking(context: Context?, wkEquipments: WkEquipments, onFinishListener: ResultCallback?){
            val appUtils = AppUtils
            var restService: RestService? = null
            UtilsFun.logDebug("wkroutwe", "createCyvaTraWKEquipment:${wkEquipments.asset_category_id} ")
            if (context !is Service) {
                restService = appUtils.createRestService(
                    context!!, (context as Activity).application as App, true, false
                )
            } else {
                restService = appUtils.createRestService(
                    context, context.getApplication() as App, true, false
                )
            }
            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                onFinishListener?.onFailure(context.getString(R.string.no_internet_connection))
                return
            }
            // Uses the same conversion as createEquipmentRemote: 12 becomes 12, and null or empty
            // becomes null. Here a non-numeric value throws before the try and reaches the caller
            // instead of onFailure.
            var equipint: Int? = 0
            if (!wkEquipments.equipment_type_id.isNullOrEmpty()) {
                equipint = wkEquipments.equipment_type_id?.toInt()
            } else {
                equipint = null
            }
            runBlocking {
                // Any exception from the request is caught below and reported through onFailure
                // with its localized message. This includes a failed number conversion inside the
                // async block, which await rethrows.
                try {
                    // The request runs on the IO scope while this call waits for its response.
                    val response = scope.async {
                        restService?.createWKEquipmnet(
                            wkEquipments.route_id.toInt(),
                            wkEquipments.asset_category_id?.toInt(),
                            wkEquipments.equipment_tag, wkEquipments.description,
                            Gson().toJson(wkEquipments.locationItem?.mapMetaObject),
                            AppUtils.joinLatLongs(wkEquipments.locationItem?.coordinates),
                            AppUtils.joinWhat3Words(wkEquipments.locationItem?.elnevia),
                            wkEquipments.locationItem?.notes,
                            wkEquipments.locationItem?.locationType, wkEquipments.updated_at, equipint,
                            wkEquipments.status, wkEquipments.additional_inspection_comments
                        )?.execute()
                    }.await()
                    // Success reports the model's own id, not anything from the response body. A
                    // response outside the 2xx range reports its HTTP status message, and a
                    // missing response, which happens when there is no rest service, reports null.
                    if (response != null && response.isSuccessful) {
                        onFinishListener?.onSuccess("${wkEquipments.id}")
                    } else {
                        onFinishListener?.onFailure(response?.message())
                    }
                } catch (e: Exception) {
                    onFinishListener?.onFailure(e.localizedMessage)
                }
            }
        }

        /**
         * Sends changes to an existing feature and passes the answer to WkFeaturesCallback with
         * only the listener and context. The call sends the feature id first, then equipment_id,
         * category and the same fields as createFeaturesRemote. Like the create, it checks
         * connectivity before any lookup.
         */
        fun editFeaturesRemote(context: Context?, wkFeatures: WKFeatures, onFinishListener: ResultCallback?) {
            var featureRestService: RestService? = null
            val appUtils = AppUtils
            UtilsFun.logDebug("wkroutwe", "createCyvaTraWKEquipment: eddddit $wkFeatures ")
            var restService: RestService? = null
            if (!ConnectionUtils.isConnectedToWIFI(context) && !SessionKeys.isLoggedIn(context)) {
                onFinishListener?.onFailure(context?.getString(R.string.no_internet_connection))
                return
            }

            if (context !is Service) {
                restService = appUtils.createRestService(
                    context!!, (context as Activity).application as App, true, false
                )
                // On the Activity path the category lookup always starts, whether
                // asset_category_id is empty or not. The request below waits for it.
                val myExecutor = Executors.newSingleThreadExecutor()
                myExecutor.submit {
                    run {
                        assignFeatureCategoryIdLocal(wkFeatures,context)
                    }
                }.get()
            } else {
                restService = appUtils.createRestService(
                    context, context.getApplication() as App, true, false
                )
                val db = appUtils.getAppDatabase(
                    context,
                    DatabaseModule.DATABASE_NAME
                )

                // On the Service path the category read runs on the calling thread and replaces
                // any existing value. get(0) throws when no category has slug wk.
                wkFeatures.asset_category_id = db?.assetCategoryDao()?.getAssetCategories()
                    ?.filter { it.slug == "wk" }?.get(0)?.id

            }
            appUtils.logDebug("cyvaTraCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")

            var createFeatureApi: Call<GlobalResponse<ArrayList<WKFeatures>>>? = null
            if (restService != null) {
                featureRestService = restService
                // Ids are turned into Int values and range values into Double values while the
                // call is built. A value that does not convert throws before anything is enqueued.
                createFeatureApi =
                    featureRestService.editWKEFeature(
                        wkFeatures.id?.toInt(),wkFeatures.equipment_id?.toInt(),wkFeatures.asset_category_id?.toInt(),
                        wkFeatures.feature_tag,
                        wkFeatures.description,
                        wkFeatures.min_op_range?.toDouble(),
                        wkFeatures.max_op_range?.toDouble(),
                        wkFeatures.unit_op_range,
                        wkFeatures.updated_at
                    )
            }
            createFeatureApi?.enqueue(
                WkFeaturesCallback(
                    onFinishListener, context
                )
            )
        }


        /**
         * Builds four entries in a fixed order: cathode current, ci, location and structure. Each
         * ItemList receives the same localized label twice and false as its third argument. A null
         * activity returns an empty list.
         */
        fun buildItemList(activity: Activity?): ArrayList<ItemList> {
            val list = ArrayList<ItemList>()
            if (activity != null) {
                var per_page = activity.getString(R.string.cathode_current)
                list.add(ItemList(per_page, per_page, false))
                per_page = activity.getString(R.string.ci)
                list.add(ItemList(per_page, per_page, false))
                per_page = activity.getString(R.string.location)
                list.add(ItemList(per_page, per_page, false))
                per_page = activity.getString(R.string.structure)
                list.add(ItemList(per_page, per_page, false))
            }
            return list
        }


        /**
         * Builds two entries, changed then recorded, each a DropdownFilter with the same localized
         * label in both places. A null activity returns an empty list.
         */
        fun buildDropdownFilters(activity: Activity?): ArrayList<DropdownFilter> {
            val list = ArrayList<DropdownFilter>()
            if (activity != null) {
                var per_page = activity.getString(R.string.changed)
                list.add(DropdownFilter(per_page, per_page))
                per_page = activity.getString(R.string.recorded)
                list.add(DropdownFilter(per_page, per_page))
            }
            return list
        }
        /**
         * Builds eleven entries in a fixed order, from surge arrester installed to insulating
         * washers per face. Each entry uses the same localized label twice and false as its third
         * argument. A null activity returns an empty list.
         */
        fun buildFilterItemList(activity: Activity?): ArrayList<ItemList> {
            val list = ArrayList<ItemList>()
            if (activity != null) {
                var per_page = activity.getString(R.string.surge_arrester_installed)
                list.add(ItemList(per_page, per_page, false))
                per_page = activity.getString(R.string.changed)
                list.add(ItemList(per_page, per_page, false))
                per_page = activity.getString(R.string.ci)
                list.add(ItemList(per_page, per_page, false))
                per_page = activity.getString(R.string.cathode_current)
                list.add(ItemList(per_page, per_page, false))
                per_page = activity.getString(R.string.recorded)
                list.add(ItemList(per_page, per_page, false))
                per_page = activity.getString(R.string.location)
                list.add(ItemList(per_page, per_page, false))
                per_page = activity.getString(R.string.tie_type)
                list.add(ItemList(per_page, per_page, false))
                per_page = activity.getString(R.string.if_shorted)
                list.add(ItemList(per_page, per_page, false))
                per_page = activity.getString(R.string.structure)
                list.add(ItemList(per_page, per_page, false))
                per_page = activity.getString(R.string.insulating_washers_type)
                list.add(ItemList(per_page, per_page, false))
                per_page = activity.getString(R.string.insulating_washers_per_face)
                list.add(ItemList(per_page, per_page, false))
            }

            return list
        }

        /**
         * Runs insertCathodicRecord on a new single-thread executor. The listener is called from
         * that thread, with the new row id, or with the record's own id when the insert threw and
         * an update was done instead.
         */
        fun insertCathodicRecordAsync(
            context: Context?,
            cyvaTraCCMCathodic: CyvaTraCCMCathodic?,
            onFinishListener: ResultCallback?
        ) {
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {

                insertCathodicRecord(cyvaTraCCMCathodic, context,onFinishListener)
            }
        }
        /**
         * Runs insertPipelineRecord on a new single-thread executor. The listener gets the row id,
         * or the record id after the update fallback, from the worker thread.
         */
        fun insertPipelineRecordAsync(
            context: Context?,
            cyvaTraPipeline: CyvaTraPipeline?,
            onFinishListener: ResultCallback?
        ) {
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {

                insertPipelineRecord(cyvaTraPipeline, context,onFinishListener)
            }
        }
        /**
         * Runs insertEquipmentRecord on a new single-thread executor, and the listener is called
         * from that thread.
         */
        fun insertEquipmentRecordAsync(
            context: Context?, wkEquipments: WkEquipments?, onFinishListener: ResultCallback?
        ) {
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {

                insertEquipmentRecord(wkEquipments, context, onFinishListener)
            }
        }

        /**
         * Runs insertFeaturesRecord on a new single-thread executor. On success the model's id has
         * already been replaced by the new row value when the listener runs.
         */
        fun insertFeaturesRecordAsync(
            context: Context?, wkFeatures: WKFeatures?, onFinishListener: ResultCallback?
        ) {
            val myExecutor = Executors.newSingleThreadExecutor()
            myExecutor.execute {

                insertFeaturesRecord(wkFeatures, context, onFinishListener)
            }
        }

        /**
         * Writes the route to the local table through insertCyvaTraCC on watchKeepingDao and
         * reports the returned value as text, so 15 becomes 15, or null when the DAO is null. A
         * null route or context makes a !! throw inside the try, and the listener then receives
         * onFailure.
         */
        private fun insertLocalRoute(wkRoute: WKRoute?, context: Context?,onFinishListener: ResultCallback? ){
            var id: Long? = null
            // A route with no sync status is stored as Synced, and any status it already has is
            // kept.
            if (wkRoute?.syncStatus == null && wkRoute != null) wkRoute.syncStatus = "Synced"
            try {
                UtilsFun.logDebug("wkroutwe","insertLocalCyvaTraWKRoute: $wkRoute")
                id = AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).watchKeepingDao()?.insertCyvaTraCC(wkRoute!!)
                UtilsFun.logDebug("wkroutwe","insertLocalCyvaTraWKRoute:id $id")

                onFinishListener?.onSuccess("$id")
                UtilsFun.logDebug("wkroutwe","insertLocalCyvaTraWKRoute: $wkRoute")
                UtilsFun.logDebug("wkroutwe","insertLocalCyvaTraWKRoute:id ${wkRoute?.id}")
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraCCMCathidic>>>>>>>>>>>id>>>>>>>>>>>>$id")

            } catch (e: Exception) {
                // On failure log lines are written and onFinishListener receives onFailure.
                onFinishListener?.onFailure(e.message)
                UtilsFun.logDebug("wkroutwe","insertLocalCyvaTraWKRoute:Exception message  ${e.message}")
                UtilsFun.logDebug("wkroutwe","insertLocalCyvaTraWKRoute:Exception  cause${e.cause}")
            }
        }
        /**
         * Keeps the row and sets its status to Deleted, keyed by the id as text, so a null model
         * keys by the text null. A null context throws at the !! on the executor thread.
         */
        private fun markCathodicDeleted(context: Context?, cyvaTraCCMCathodic: CyvaTraCCMCathodic?) {
            AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            )?.cyvaTraCCDao()
                ?.updateCyvaTraCCMCathodicStatus("${cyvaTraCCMCathodic?.id}", "Deleted")
        }

        /**
         * Keeps the pipeline row and sets its status to Deleted, keyed by the id as text. A null
         * context throws at the !!.
         */
        private fun markPipelineDeleted(context: Context?, cyvaTraPipeline: CyvaTraPipeline?) {
            AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            )?.cyvaTraPipelineDao()
                ?.updateCyvaTraCCPipelineAssetStatus("${cyvaTraPipeline?.id}", "Deleted")
        }

        /**
         * Keeps the feature row and sets its status to Deleted, keyed by the id as text. A null
         * context throws at the !!.
         */
        private fun markFeaturesDeleted(context: Context?, wkFeatures: WKFeatures?) {
            AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            )?.watchKeepingFeaturesDao()
                ?.updateStatsuForWKFeatrure("${wkFeatures?.id}", "Deleted")
        }

        /**
         * Keeps the equipment row and sets its status to Deleted, keyed by the id as text. A null
         * context throws at the !!.
         */
        private fun markEquipmentDeleted(context: Context?, wkEquipments: WkEquipments?) {
            AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            )?.wKEquipmentsDao()
                ?.updateStatsuForWKEquipment("${wkEquipments?.id}", "Deleted")
        }
        /**
         * Keeps the route row and sets its status to Deleted, keyed by the id as text. A null
         * context throws at the !!.
         */
        private fun markRouteDeleted(context: Context?, wkRoute: WKRoute?) {
            AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            )?.watchKeepingDao()
                ?.updateStatsuForWKRoute("${wkRoute?.id}", "Deleted")
        }
        /**
         * Sets asset_category_id to the id of the first local category whose slug is wk. get(0)
         * throws IndexOutOfBoundsException when no category matches. When the database, DAO or
         * list is null, the field becomes null.
         */
        private fun assignFeaturesCategoryId(wkFeatures: WKFeatures,context: Context){
            wkFeatures.asset_category_id = AppUtils.getAppDatabase(
                context,
                DatabaseModule.DATABASE_NAME
            )?.assetCategoryDao()?.getAssetCategories()
                ?.filter { it.slug == "wk" }?.get(0)?.id
        }
        /**
         * Does the same wk category lookup for a feature, and is used by deleteFeaturesRemote.
         * get(0) throws when nothing matches.
         */
        private fun assignFeatureCategoryId(wkFeatures: WKFeatures,context: Context){
            wkFeatures.asset_category_id = AppUtils.getAppDatabase(
                context,
                DatabaseModule.DATABASE_NAME
            )?.assetCategoryDao()?.getAssetCategories()
                ?.filter { it.slug == "wk" }?.get(0)?.id
        }
        /**
         * Does the same wk category lookup for equipment, and is used by createEquipmentRemote on
         * the Activity path. get(0) throws when nothing matches.
         */
        private fun assignEquipmentCategoryId(wkEquipments: WkEquipments,context: Context){
            wkEquipments.asset_category_id = AppUtils.getAppDatabase(
                context,
                DatabaseModule.DATABASE_NAME
            )?.assetCategoryDao()?.getAssetCategories()
                ?.filter { it.slug == "wk" }?.get(0)?.id
        }
        /**
         * Does the same wk category lookup for a route, and is used by createRouteRemote on the
         * Activity path.
         */
        private fun assignRouteCategoryId(wkRoute: WKRoute,context: Context){
            wkRoute.asset_category_id = AppUtils.getAppDatabase(
                context,
                DatabaseModule.DATABASE_NAME
            )?.assetCategoryDao()?.getAssetCategories()
                ?.filter { it.slug == "wk" }?.get(0)?.id
        }
        /**
         * Does the same wk category lookup for a route, and is used by editRouteRemote on the
         * Activity path.
         */
        private fun assignRouteCategoryIdLocal(wkRoute: WKRoute,context: Context){
            wkRoute.asset_category_id = AppUtils.getAppDatabase(
                context,
                DatabaseModule.DATABASE_NAME
            )?.assetCategoryDao()?.getAssetCategories()
                ?.filter { it.slug == "wk" }?.get(0)?.id
        }
        /**
         * Does the same wk category lookup for a feature, and is used by editFeaturesRemote, which
         * calls it whether or not the field is empty.
         */
        private fun assignFeatureCategoryIdLocal(wkFeatures: WKFeatures,context: Context){
            wkFeatures.asset_category_id = AppUtils.getAppDatabase(
                context,
                DatabaseModule.DATABASE_NAME
            )?.assetCategoryDao()?.getAssetCategories()
                ?.filter { it.slug == "wk" }?.get(0)?.id
        }

        /**
         * Refreshes the local row from the model. It first stamps Synced on a null status and
         * stores the current latitude and longitude that AppUtils derives from locationItem.
         */
        private fun updateCathodicRecord(
            cyvaTraCCMCathodic: CyvaTraCCMCathodic?,
            context: Context?
        ) {
            println("cyvaTraCCMCathodic>>>>>>>>>>udpate>>>>>>>>>>$cyvaTraCCMCathodic")

            if (cyvaTraCCMCathodic?.syncStatus == null && cyvaTraCCMCathodic != null) cyvaTraCCMCathodic.syncStatus =
                "Synced"
            cyvaTraCCMCathodic?.currentLatitude =
                AppUtils.getCurrentLatitude(cyvaTraCCMCathodic?.locationItem)
            cyvaTraCCMCathodic?.currentLongitude =
                AppUtils.getCurrentLongitude(cyvaTraCCMCathodic?.locationItem)

            // The DAO takes a list. A null model leaves it empty, so the DAO receives an empty
            // list, but a null context still throws at the !! first.
            val list: MutableList<CyvaTraCCMCathodic> = java.util.ArrayList()
            if (cyvaTraCCMCathodic != null) list.add(cyvaTraCCMCathodic)
            AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            ).cyvaTraCCDao()
                ?.updateCyvaTraCCMCathodic(list)
        }
        /**
         * Refreshes the pipeline row after stamping Synced on a null status and copying the
         * current latitude and longitude from locationItem. A null model gives the DAO an empty
         * list.
         */
        private fun updatePiplRecord(
            cyvaTraPipeline: CyvaTraPipeline?,
            context: Context?
        ) {
            println("cyvaTraCCMCathodic>>>>>>>>>>udpate>>>>>>>>>>$cyvaTraPipeline")

            if (cyvaTraPipeline?.syncStatus == null && cyvaTraPipeline != null) cyvaTraPipeline.syncStatus =
                "Synced"
            cyvaTraPipeline?.currentLatitude =
                AppUtils.getCurrentLatitude(cyvaTraPipeline?.locationItem)
            cyvaTraPipeline?.currentLongitude =
                AppUtils.getCurrentLongitude(cyvaTraPipeline?.locationItem)

            val list: MutableList<CyvaTraPipeline> = java.util.ArrayList()
            if (cyvaTraPipeline != null) list.add(cyvaTraPipeline)
            AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            ).cyvaTraPipelineDao()
                ?.updateCyvaTraPiplLine(list)
        }

        /**
         * Stamps Synced on a null status and updates the equipment row. Unlike the cathodic and
         * pipeline updates, it sets no coordinates.
         */
        private fun updateEquipmentRecord(
            wkEquipments: WkEquipments?,
            context: Context?
        ) {

            if (wkEquipments?.syncStatus == null && wkEquipments != null) wkEquipments.syncStatus =
                "Synced"
            UtilsFun.logDebug("wkroutwe","updateLocalCyvaTraWKEquipment: wkEquipments.asset_category_id ${wkEquipments?.asset_category_id}")

            // A null model leaves the list empty, so list[0] below throws
            // IndexOutOfBoundsException.
            val list: MutableList<WkEquipments> = java.util.ArrayList()
            if (wkEquipments != null) list.add(wkEquipments)
            val updatedrow = AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            ).wKEquipmentsDao()
                ?.updateCyvaTraPiplLine(list[0])
            UtilsFun.logDebug("wkroutwe","updateLocalCyvaTraWKRoute updatedrow  $updatedrow")

            // Keep the tag of the feature attached to this equipment in step with the equipment.
            val featuresByEquipment = AppUtils.getAppDatabase(
                context,
                DatabaseModule.DATABASE_NAME
            ).watchKeepingFeaturesDao()
                ?.getFeaturesByEquipment(wkEquipments?.id!!)
            // Only the single feature returned for this equipment id is changed, and only when one
            // exists. No feature row is created otherwise.
            if (featuresByEquipment != null) {
                featuresByEquipment.equipment_tag = wkEquipments?.equipment_tag
                AppUtils.getAppDatabase(
                    context,
                    DatabaseModule.DATABASE_NAME
                ).watchKeepingFeaturesDao()
                    ?.updateCyvaTraWKFeature(featuresByEquipment)
            }
        }

        /**
         * Stamps Synced on a null status and updates the feature row. A null model leaves the list
         * empty, so list[0] throws IndexOutOfBoundsException.
         */
        private fun updateFeaturesRecord(
            wkFeatures: WKFeatures?,
            context: Context?
        ) {

            if (wkFeatures?.syncStatus == null && wkFeatures != null) wkFeatures.syncStatus =
                "Synced"

            val list: MutableList<WKFeatures> = java.util.ArrayList()
            if (wkFeatures != null) list.add(wkFeatures)
            val updatedrow = AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            ).watchKeepingFeaturesDao()
                ?.updateCyvaTraWKFeature(list[0])
            UtilsFun.logDebug("wkroutwe","updateLocalCyvaTraWKRoute updatedrow  $updatedrow")
        }
        /**
         * Stamps Synced on a null status and updates the route through the updateCyvaTraPiplLine
         * method on watchKeepingDao. A null model makes list[0] throw.
         */
        private fun updateRouteRecord(
            wkRoute: WKRoute?,
            context: Context?
        ) {

            if (wkRoute?.syncStatus == null && wkRoute != null) wkRoute.syncStatus =
                "Synced"

            val list: MutableList<WKRoute> = java.util.ArrayList()
            if (wkRoute != null) list.add(wkRoute)
            val updatedrow = AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            ).watchKeepingDao()
                ?.updateCyvaTraPiplLine(list[0])
            UtilsFun.logDebug("wkroutwe","updateLocalCyvaTraWKRoute updatedrow  $updatedrow")

        }

        /**
         * Removes the cathodic row. A null model leaves the list empty, so neither the database
         * nor the context assertion is reached.
         */
        private fun deleteCathodicRecord(
            cyvaTraCCMCathodic: CyvaTraCCMCathodic?,
            context: Context?
        ) {

            val list: MutableList<CyvaTraCCMCathodic> = java.util.ArrayList()
            if (cyvaTraCCMCathodic != null) list.add(cyvaTraCCMCathodic)
            if (list.isNotEmpty()){
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).cyvaTraCCDao()
                    .deleteCyvaTraCCMCathodic(list[0])
            }
        }

        /**
         * Unlike the other updates, this replaces syncStatus with the given status even when one
         * is already set. postEvent runs only after the DAO call has returned.
         */
        private fun updateCathodicStatusRecord(cyvaTraCCMCathodic: CyvaTraCCMCathodic?, status:String, context: Context?) {
            println("cyvaTraCCMCathodic>>>>>>>>>>updateStatusCyvaTraCCMCathodic>>>>>>>>>>$cyvaTraCCMCathodic")
            cyvaTraCCMCathodic?.syncStatus = status
            val list: MutableList<CyvaTraCCMCathodic> = java.util.ArrayList()
            if (cyvaTraCCMCathodic != null) list.add(cyvaTraCCMCathodic)
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()?.updateCyvaTraCCMCathodic(list)
            AppUtils.postEvent()
        }

        /**
         * Deletes by the id as text, so a null equipmentId becomes the text null. A null context
         * throws at the !!.
         */
        private fun deleteEquipmentById(context: Context?, equipmentId: String?) {
            AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>updateCiruitIdForPiping>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            ).wKEquipmentsDao()?.deleteWKEquipmentByID("$equipmentId")
        }

        /**
         * Removes the row through the deleteCyvaTraCCMCathodic method on cyvaTraPipelineDao. A
         * null model skips the database entirely.
         */
        private fun deletePipelineRecord(
            cyvaTraPipeline: CyvaTraPipeline?,
            context: Context?
        ) {

            val list: MutableList<CyvaTraPipeline> = java.util.ArrayList()
            if (cyvaTraPipeline != null) list.add(cyvaTraPipeline)
            if (list.isNotEmpty()){
                UtilsFun.logDebug("gotodetail","deleteLocalCyvaTraPipeline:id  ${list[0].id}")
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).cyvaTraPipelineDao()
                    .deleteCyvaTraCCMCathodic(list[0])
            }
        }

        /**
         * Deletes the feature whose id matches featureId as text. A null context throws at the !!.
         */
        private fun deleteFeaturesById(context: Context?, featureId: String?) {
            AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>updateCiruitIdForPiping>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            ).watchKeepingFeaturesDao()?.deleteWKFeatureByID("$featureId")
        }
        /**
         * Removes the feature row through deleteWKFeature. A null model skips the database.
         */
        private fun deleteFeaturesRecord(
            wkFeatures: WKFeatures?,
            context: Context?
        ) {

            val list: MutableList<WKFeatures> = java.util.ArrayList()
            if (wkFeatures != null) list.add(wkFeatures)
            if (list.isNotEmpty()){
                UtilsFun.logDebug("gotodetail","deleteLocalCyvaTraPipeline:id  ${list[0].id}")
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).watchKeepingFeaturesDao()
                    .deleteWKFeature(list[0])
            }
        }
        /**
         * Removes the feature row through deleteWKFeature, the same DAO call as
         * deleteFeaturesRecord. A null model skips the database.
         */
        private fun deleteFeaturesRecordLocal(
            wkFeatures: WKFeatures?,
            context: Context?
        ) {

            val list: MutableList<WKFeatures> = java.util.ArrayList()
            if (wkFeatures != null) list.add(wkFeatures)
            if (list.isNotEmpty()){
                UtilsFun.logDebug("gotodetail","deleteLocalCyvaTraPipeline:id  ${list[0].id}")
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).watchKeepingFeaturesDao()
                    .deleteWKFeature(list[0])
            }
        }
        /**
         * Deletes the route whose id matches routeId as text through deletewkRouteBYRouteID.
         */
        private fun deleteRouteById(context: Context?, routeId: Long) {
            AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>updateCiruitIdForPiping>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            AppUtils.getAppDatabase(
                context!!,
                DatabaseModule.DATABASE_NAME
            ).watchKeepingDao()?.deletewkRouteBYRouteID("$routeId")
        }
        /**
         * Removes the route row through deleteWKRoute. A null model skips the database and the
         * context assertion.
         */
        private fun deleteRouteRecord(
            wkRoute: WKRoute?,
            context: Context?
        ) {

            val list: MutableList<WKRoute> = java.util.ArrayList()
            if (wkRoute != null) list.add(wkRoute)
            if (list.isNotEmpty()){
                UtilsFun.logDebug("gotodetail","deleteLocalCyvaTraPipeline:id  ${list[0].id}")
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).watchKeepingDao().deleteWKRoute(list[0])
            }
        }
        /**
         * Removes the equipment row through deleteWKEquipment. A null model skips the database and
         * the context assertion.
         */
        private fun deleteEquipmentRecord(
            wkEquipments: WkEquipments?,
            context: Context?
        ) {

            val list: MutableList<WkEquipments> = java.util.ArrayList()
            if (wkEquipments != null) list.add(wkEquipments)
            if (list.isNotEmpty()){
                UtilsFun.logDebug("gotodetail","deleteLocalCyvaTraPipeline:id  ${list[0].id}")
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).wKEquipmentsDao()
                    .deleteWKEquipment(list[0])
            }
        }

        /**
         * Inserts the record locally and reports the returned value as text. Before writing, it
         * stamps Synced on a null status and stores the current latitude and longitude derived
         * from locationItem.
         */
        private fun insertCathodicRecord(cyvaTraCCMCathodic: CyvaTraCCMCathodic?, context: Context?,onFinishListener: ResultCallback?) {
            var id: Long? = null
            if (cyvaTraCCMCathodic?.syncStatus == null && cyvaTraCCMCathodic != null) cyvaTraCCMCathodic.syncStatus =
                "Synced"
            cyvaTraCCMCathodic?.currentLatitude =
                AppUtils.getCurrentLatitude(cyvaTraCCMCathodic?.locationItem)
            cyvaTraCCMCathodic?.currentLongitude =
                AppUtils.getCurrentLongitude(cyvaTraCCMCathodic?.locationItem)
            try {

                id = AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).cyvaTraCCDao()
                    ?.insertCyvaTraCCMCathodic(cyvaTraCCMCathodic!!)
                // This is the value returned by the insert. It is the text "null" when
                // cyvaTraCCDao() returns null.
                onFinishListener?.onSuccess("$id")
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraCCMCathidic>>>>>>>>>>>id>>>>>>>>>>>>$id")
            } catch (e: Exception) {
                // When the insert throws, the exception is logged, the same record is written with
                // an update instead, and the listener still gets onSuccess, this time with the
                // record's own id. The fallback has no try of its own, so an error there leaves
                // the listener uncalled.
                AppUtils.logException(e)
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).cyvaTraCCDao()
                    ?.updateCyvaTraCCMCathodic(cyvaTraCCMCathodic!!)

                onFinishListener?.onSuccess("${cyvaTraCCMCathodic?.id}")
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraCCMCathodic>>>>>>>22>>>>>id>>>>>>>>>>>>${cyvaTraCCMCathodic?.id}")
            }
        }

        /**
         * Inserts a pipeline locally after stamping Synced on a null status and storing
         * coordinates derived from locationItem, then reports the returned value as text.
         */
        private fun insertPipelineRecord(cyvaTraPipeline: CyvaTraPipeline?, context: Context?,onFinishListener: ResultCallback?) {
            var id: Long? = null
            if (cyvaTraPipeline?.syncStatus == null && cyvaTraPipeline != null) cyvaTraPipeline.syncStatus =
                "Synced"
            cyvaTraPipeline?.currentLatitude =
                AppUtils.getCurrentLatitude(cyvaTraPipeline?.locationItem)
            cyvaTraPipeline?.currentLongitude =
                AppUtils.getCurrentLongitude(cyvaTraPipeline?.locationItem)
            try {

                id = AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).cyvaTraPipelineDao()
                    ?.insertCyvaTraCC(cyvaTraPipeline!!)
                onFinishListener?.onSuccess("$id")
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraCCMCathidic>>>>>>>>>>>id>>>>>>>>>>>>$id")
            } catch (e: Exception) {
                // A failed insert is logged and replaced by an update of the same record through
                // updateCyvaTraPiplLine. The listener then gets onSuccess with the pipeline's own
                // id.
                AppUtils.logException(e)
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).cyvaTraPipelineDao()
                    ?.updateCyvaTraPiplLine(cyvaTraPipeline!!)

                onFinishListener?.onSuccess("${cyvaTraPipeline?.id}")
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraCCMCathodic>>>>>>>22>>>>>id>>>>>>>>>>>>${cyvaTraPipeline?.id}")
            }
        }

        /**
         * Inserts equipment locally after stamping Synced on a null status, and reports the
         * returned value as text. No coordinates are set here, unlike the cathodic and pipeline
         * inserts.
         */
        private fun insertEquipmentRecord(
            wkEquipments: WkEquipments?,
            context: Context?,
            onFinishListener: ResultCallback?
        ) {

            if (wkEquipments?.syncStatus == null && wkEquipments != null) wkEquipments.syncStatus =
                "Synced"
            var id: Long? = null
            try {
                id = AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).wKEquipmentsDao()
                    ?.insertCyvaTraCC( wkEquipments!! )
                // When the model has no id, the returned value and the model's id are both passed
                // as text to updateidsForWKEquipment. A null id becomes the text null.
                if (wkEquipments?.id.isNullOrEmpty()){
                    AppUtils.getAppDatabase(
                        context,
                        DatabaseModule.DATABASE_NAME
                    ).wKEquipmentsDao()
                        ?.updateidsForWKEquipment("$id", "${wkEquipments?.id}")
                    val  s = wkEquipments?.status
                    val t = wkEquipments?.equipment_type_id
                    val m = wkEquipments?.equipment_type_name
                    UtilsFun.logDebug("testingeq","insertLocalCyvaTraWKREquipment:$s $t $m")
                }
                onFinishListener?.onSuccess("$id")
                UtilsFun.logDebug("featuerinsertion","insertLocalCyvaTraWKRFeature: insertion id $id")
                UtilsFun.logDebug("wkroutwe","insertLocalCyvaTraWKREquipment:  id  $id")

                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraCCMCathidic>>>>>>>>>>>id>>>>>>>>>>>>$id")
            } catch (e: Exception) {
                // A failed insert is logged and falls back to an update of the same record. The
                // listener still gets onSuccess, with the equipment's own id.
                UtilsFun.logDebug("wkroutwe","insertLocalCyvaTraWKREquipment:  cathc error cause and message ${e.cause} ${e.message}")
                AppUtils.logException(e)
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).wKEquipmentsDao()
                    ?.updateCyvaTraPiplLine(wkEquipments!!)

                onFinishListener?.onSuccess("${wkEquipments?.id}")

            }
        }

        /**
         * Inserts a feature after stamping Synced on a null status, then copies the returned value
         * into its id as text and updates the row so the stored id matches. For example, an insert
         * returning 42 leaves the model's id as 42.
         */
        private fun insertFeaturesRecord(
            wkFeatures: WKFeatures?,
            context: Context?,
            onFinishListener: ResultCallback?
        ) {

            if (wkFeatures?.syncStatus == null && wkFeatures != null) wkFeatures.syncStatus =
                "Synced"
            var id: Long? = null
            try {
                id = AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).watchKeepingFeaturesDao()
                    ?.insertCyvaTraWKFeature( wkFeatures!! )
                // This assignment changes the caller's model as well, so after success the object
                // passed in carries the new row value as its id.
                wkFeatures?.id = "$id"
                AppUtils.getAppDatabase(
                    context,
                    DatabaseModule.DATABASE_NAME
                ).watchKeepingFeaturesDao()
                    ?.updateCyvaTraWKFeature(wkFeatures!!)
                onFinishListener?.onSuccess("$id")
                UtilsFun.logDebug("featuerinsertion","insertLocalCyvaTraWKRFeature: insertion id $id")


                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalCyvaTraCCMCathidic>>>>>>>>>>>id>>>>>>>>>>>>$id")
            } catch (e: Exception) {
                // A failed insert is logged and falls back to an update of the same feature. The
                // listener still gets onSuccess with whatever id the model held.
                UtilsFun.logDebug("featuerinsertion","insertLocalCyvaTraWKRFeature: catch  insertion id ${e.cause} ${e.message}")
                AppUtils.logException(e)
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).watchKeepingFeaturesDao()
                    ?.updateCyvaTraWKFeature(wkFeatures!!)

                onFinishListener?.onSuccess("${wkFeatures?.id}")

            }
        }
    }
}
