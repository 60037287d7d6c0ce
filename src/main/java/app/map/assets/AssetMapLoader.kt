/*
 * Builds the data for an asset map view from local DAOs: for a visible bounding box it collects
 * asset-register rows and tasks, then adds the full sub-project and asset-category lists.
 * loadAssets picks one of two query paths depending on whether any sub-projects were selected.
 * Inside each path it turns category filters into groups of DAO queries whose results are appended
 * to one mixed list. The helper methods turn ItemList selections into id lists and membership
 * checks for those queries. The four lists are wrapped in a GlobalResponse and passed through the
 * ResponseHandler, which also receives any exception raised along the way.
 */
package app.map.assets

import com.google.android.gms.maps.model.LatLngBounds
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.MetaItem
import com.elrato.android.common.models.masterdata.SubProject
import com.elrato.android.database.dao.AssetCategoryDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.masterdata.SubProjectDao
import com.elrato.android.database.dao.taskmanagement.TaskDao
import com.elrato.android.utils.AppUtils
import common.resource.Resource
import app.map.model.AssetMapData
import response.ResponseHandler

/**
 * Implements AssetMapSource over five injected collaborators and holds no mutable state of its
 * own, so each loadAssets call starts from fresh empty lists and concurrent calls share only the
 * DAOs and the handler.
 */
class AssetMapLoader(
    private val taskDao: TaskDao,
    private val cyvaTraCCDao: CyvaTraCCDao,
    private val subProjectDao: SubProjectDao,
    private val assetCategoryDao: AssetCategoryDao,
    private val responseHandler: ResponseHandler
):AssetMapSource {

    /**
     * Returns the handler's success result when every query completes, or the handler's exception
     * result if any one throws; in that case rows already fetched are dropped, since the lists are
     * local to this call. Empty filters select every asset group, and empty subProjects switches
     * to the queries that take no sub-project ids.
     */
    override suspend fun loadAssets(
        filters: ArrayList<ItemList>,
        subProjects : ArrayList<ItemList>,
        latLngBounds: LatLngBounds): Resource<GlobalResponse<AssetMapData>>? {
        // try is used as an expression here, so the returned value is the last expression of
        // either the try block or the catch block.
        return  try {
             // Typed as Any because rows from the different register queries are appended into
             // this one list; it keeps each query's rows in call order: piping group, static
             // equipment, misc, then ccm.
             var cyvaTraList : MutableList<Any> = ArrayList<Any>()
            // Also Any-typed, holding the non-null task rows from the single task query made per
            // call.
            var taskList : MutableList<Any> = ArrayList<Any>()
             var subProjectList : MutableList<SubProject> = ArrayList<SubProject>()
             // Filled only after the bounds-based queries succeed, from full reads of the category
             // table.
             var assetCategoriesList : MutableList<AssetCategory> = ArrayList<AssetCategory>()
             // No sub-project selected: query assets of all sub-projects within the bounds
             if (subProjects.isEmpty()) {
                 AppUtils.logDebug("Filterrr>>>>>>>>SubProject:All")
                 // Each group check puts filters.isEmpty() first, so an empty selection loads
                 // every group; otherwise a group loads when any filter's itemId equals its key
                 // exactly. For example, filters [misc, piping] loads the piping and misc groups
                 // but not static equipment or ccm. A repeated key still loads its group only
                 // once.
                 if(filters.isEmpty() || hasItemOfType("piping",filters)) {
                     AppUtils.logDebug("Filterrr>>>>>>>>Add Piping")
                     // Every query here takes the bounds in the same order: southwest latitude,
                     // northeast latitude, southwest longitude, northeast longitude.
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersCC(
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude
                         )
                     )
                     // Logs only the count from the first CC query, before the pipings and
                     // features rows are appended.
                     AppUtils.logDebug("assetRegisterCCs>>>>>>size>>>>" + cyvaTraList.size)
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersCCPipings(
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude
                         )
                     )
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersCCFeatures(
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude
                         )
                     )
                 }
                 // This group runs two queries, the registers and then their features.
                 if(filters.isEmpty() || hasItemOfType("staticEquipment",filters)) {
                     AppUtils.logDebug("Filterrr>>>>>>>>Add SE")
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersSE(
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude
                         )
                     )
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersSEFeatures(
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude
                         )
                     )
                 }
                 // The misc group has a single query in both branches.
                 if(filters.isEmpty() || hasItemOfType("misc",filters)) {
                     AppUtils.logDebug("Filterrr>>>>>>>>Add MISC")
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersMisc(
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude
                         )
                     )
                 }
                 // Because || short-circuits, filters[0] is read only when the list is non-empty,
                 // so this index cannot fail. Example: filters [All] skips the piping, static
                 // equipment and misc groups but loads all five ccm queries; filters [misc, All]
                 // does not load them, since All is not first and no ccm key is present.
                 if(filters.isEmpty() || filters[0].itemId == "All" || hasItemOfType(
                         "ccm",filters)) {
                     AppUtils.logDebug("Filterrr>>>>>>>>Add CHEMICALL")
                     // The five ccm queries always run together and append in this order:
                     // chemical, coupon, sampling, cathodic, production.
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersCCMChemical(
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude
                         )
                     )
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersCCMCoupon(
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude
                         )
                     )
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersCCMSampling(
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude
                         )
                     )
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersCCMCathodic(
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude
                         )
                     )
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersCCMProduction(
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude
                         )
                     )
                 }

                 // Tasks are queried on every call, whatever the group filters select. The full
                 // list of filter ids goes to the DAO, keys such as piping or All included, and
                 // the last argument is "" when there are no filters and AssetCategory otherwise;
                 // filterNotNull drops null rows before they are added.
                 taskList.addAll(
                     taskDao.getAllTasks(latLngBounds.southwest.latitude,
                         latLngBounds.northeast.latitude,
                         latLngBounds.southwest.longitude,
                         latLngBounds.northeast.longitude,
                         getItemIds(filters),
                         if(filters.isEmpty()) "" else "AssetCategory" ).filterNotNull()
                 )

             } else {
                 // Same four filter groups, checks and append order as the all-sub-project branch,
                 // but each query also takes the selected sub-project ids and the constant
                 // SubProjectId.
                 if(filters.isEmpty() || hasItemOfType("piping",filters)) {
                     AppUtils.logDebug("Filterrr>>>>>>>>Add Piping")
                     // getSubProjectIds builds a new list on each call, with ids in selection
                     // order and duplicates kept.
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersCCBySubProjectForMaps(
                             getSubProjectIds(subProjects),
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude,
                             "SubProjectId"
                         )
                     )
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersCCPipingsBySubProject(
                             getSubProjectIds(subProjects),
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude,
                             "SubProjectId"
                         )
                     )
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersCCFeaturesBySubProject(
                             getSubProjectIds(subProjects),
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude,
                             "SubProjectId"
                         )
                     )
                 }
                 if(filters.isEmpty() || hasItemOfType("staticEquipment",filters)) {
                     AppUtils.logDebug("Filterrr>>>>>>>>Add SE")
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersSEBySubProjectForMaps(
                             getSubProjectIds(subProjects),
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude,
                             "SubProjectId"
                         )
                     )
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersSEFeaturesBySubProject(
                             getSubProjectIds(subProjects),
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude,
                             "SubProjectId"
                         )
                     )
                 }
                 if(filters.isEmpty() || hasItemOfType("misc",filters)) {
                     AppUtils.logDebug("Filterrr>>>>>>>>Add Misc")
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersMiscBySubProjectForMaps(
                             getSubProjectIds(subProjects),
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude,
                             "SubProjectId"
                         )
                     )
                 }
                 // As in the branch above, this group also accepts "All", but only as the first
                 // filter. A "ccm" filter anywhere in the list adds these rows.
                 if(filters.isEmpty() || filters[0].itemId == "All" || hasItemOfType("ccm",filters)) {
                     AppUtils.logDebug("Filterrr>>>>>>>>Add Chemical")
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersCCMChemicalBySubProject(
                             getSubProjectIds(subProjects),
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude,
                             "SubProjectId"
                         )
                     )
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersCCMCouponBySubProject(
                             getSubProjectIds(subProjects),
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude,
                             "SubProjectId"
                         )
                     )
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersCCMSamplingBySubProject(
                             getSubProjectIds(subProjects),
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude,
                             "SubProjectId"
                         )
                     )
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersCCMCathodicBySubProject(
                             getSubProjectIds(subProjects),
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude,
                             "SubProjectId"
                         )
                     )
                     cyvaTraList.addAll(
                         cyvaTraCCDao.getAllAssetRegistersCCMProductionBySubProject(
                             getSubProjectIds(subProjects),
                             latLngBounds.southwest.latitude,
                             latLngBounds.northeast.latitude,
                             latLngBounds.southwest.longitude,
                             latLngBounds.northeast.longitude,
                             "SubProjectId"
                         )
                     )
                 }
                 // Same task rules as in the other branch, with the sub-project ids and
                 // SubProjectId passed ahead of the filter ids.
                 taskList.addAll(
                     taskDao.getAllTasksBySubProject(
                         getSubProjectIds(subProjects),
                         latLngBounds.southwest.latitude,
                         latLngBounds.northeast.latitude,
                         latLngBounds.southwest.longitude,
                         latLngBounds.northeast.longitude,
                         "SubProjectId",
                         getItemIds(filters),
                         if(filters.isEmpty()) "" else "AssetCategory"
                     ).filterNotNull()
                 )
             }

            // These two lists are loaded in full on both paths, independent of bounds, filters or
            // selected sub-projects.
            subProjectList.addAll(subProjectDao.getSubProjects())
            assetCategoriesList.addAll(assetCategoryDao.getAssetCategories())

             // AssetMapData receives tasks first, then register rows, sub-projects and categories;
             // the remaining GlobalResponse arguments are fixed: two empty strings, null and a
             // default MetaItem.
             val response = GlobalResponse(
                 AssetMapData(
                     taskList,
                     cyvaTraList,
                     subProjectList,
                     assetCategoriesList
                 ),
                 "",
                 "",
                 null,
                 MetaItem()
             )
            // Its result is what loadAssets returns on success; the nullable return type admits
            // whatever the handler gives back.
            responseHandler.handleSuccess(
                response
            )
        } catch (e: Exception) {
            // Catches any Exception thrown anywhere in the try block, DAO calls or response
            // building alike; the false flag is passed to the handler unchanged.
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Case-sensitive exact match on itemId that returns at the first hit; an empty list yields
     * false, which is why callers check isEmpty separately to treat no filters as all groups.
     */
    fun hasItemOfType(assetCategoryType: String, assetCategories: ArrayList<ItemList>): Boolean {
        for (item in assetCategories) {
            if (item.itemId == assetCategoryType) {
                return true
            }
        }
        return false
    }

    /**
     * Copies each itemId in list order into a new list, keeping duplicates; an empty input gives
     * an empty list, which loadAssets passes to the task query unchanged.
     */
    fun getItemIds(assetCategories: ArrayList<ItemList>): ArrayList<String> {
        val itemIds = ArrayList<String>()
        for (item in assetCategories) {
            itemIds.add(item.itemId)
        }
        return itemIds
    }

    /**
     * Same mapping as getItemIds, applied to sub-project selections; every by-sub-project query in
     * loadAssets calls it afresh.
     */
    fun getSubProjectIds(subProjects: ArrayList<ItemList>):ArrayList<String>{
        val itemIds = ArrayList<String>()
        for (item in subProjects) {
            itemIds.add(item.itemId)
        }
        return itemIds

    }
}
