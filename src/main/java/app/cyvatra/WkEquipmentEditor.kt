/*
 * Fills in a missing asset category for a WK equipment record and then sends the edit to the
 * server. The category lookup runs on CyvaTraSyncManager.scope and is joined, so the request is
 * built only after it ends; the reply is handled asynchronously by WkEquipmentEditCallback.
 */
package app.cyvatra

import android.content.Context
import com.google.gson.Gson
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.core.api.RestService
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import app.database.DatabaseModule
import kotlinx.coroutines.launch

object WkEquipmentEditor {
    suspend fun editWkEquipment(restService: RestService?, equipment: WkEquipments, version: Int?, context: Context, callback: ResultCallback?) {

        // join() makes this suspend function wait for the lookup, and the lookup changes the
        // caller's equipment object in place.
        CyvaTraSyncManager.scope.launch {
                if (equipment.asset_category_id.isNullOrEmpty()) {
                    // first category whose slug is "wk"
                    val assetCategoryEntity = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME).assetCategoryDao().getAssetCategories()
                        .firstOrNull { assetCategory -> assetCategory.slug == "wk" }
                    // If no category has that slug, the id becomes null and is sent as null.
                    equipment.asset_category_id = assetCategoryEntity?.id
                }
        }.join()
        AppUtils.logDebug("assetRegisterCCMCathodic>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>" + restService.toString())
        // With a null restService nothing is sent and the callback is never called; otherwise
        // enqueue returns at once, before any reply.
        restService
            ?.editWKEquipmnet(
                equipment.id?.toInt(),
                equipment.route_id.toInt(),
                equipment.asset_category_id,
                equipment.equipment_tag,
                equipment.description,
                Gson().toJson(equipment.locationItem?.mapMetaObject),
                AppUtils.joinLatLongs(equipment.locationItem?.coordinates),
                AppUtils.joinWhat3Words(equipment.locationItem?.elnevia),
                equipment.locationItem?.notes,
                equipment.locationItem?.locationType,
                equipment.updated_at,
                version,
                equipment.status,
                equipment.additional_inspection_comments
            )
            ?.enqueue(WkEquipmentEditCallback(callback, context))
    }
}
