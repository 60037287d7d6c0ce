/*
 * Serves the asset-register calls from local storage and returns each answer as a Resource built
 * by responseHandler. Most calls turn an asset category type string into one DAO query through a
 * when block: findRecord reads one record, getCyvaTraPage reads a page, countRows counts, and
 * saveAssetRegisters writes. An unknown type gives null, an empty list or 0, and still counts as
 * success. Results from localDataSource are unwrapped by throwing IllegalStateException when their
 * data is null, so the caller's catch turns a missing result into a handled failure. The list
 * screen makes two calls, since searchCyvaTraList only returns totals and getCyvaTraPage only
 * returns rows.
 */
package app.cyvatra.data

import android.content.Context
import app.forms.LanneRioSummary
import app.repository.LocalDataSource
import app.response.ResponseData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.MetaItem
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.database.dao.WKEquipmentsDao
import com.elrato.android.database.dao.WatchKeepingDao
import com.elrato.android.database.dao.WatchKeepingFeaturesDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.cyvatra.CyvaTraPipelineDao
import com.elrato.android.database.dao.forms.RalneRixDao
import com.elrato.android.database.dao.forms.WorkingFormDao
import common.resource.Resource
import response.ResponseHandler

/**
 * Answers the asset-register screens from the local database. Each asset category type reads its
 * own table: the cyvaTra tables through cyvaTraDao, watch-keeping routes, equipments and features
 * through their DAOs, and pipelines through cyvaTraPipelineDao. Documents, groups and master data
 * come from localDataSource, the task screens' local source. Every failure comes back as
 * responseHandler.handleException(e, false), like the other local sources.
 */
class CyvaTraApiImpl(
    private val watchKeepingDao: WatchKeepingDao,
    private val featuresDao: WatchKeepingFeaturesDao,
    private val wKEquipmentsDao: WKEquipmentsDao,
    private val cyvaTraPipelineDao: CyvaTraPipelineDao,
    private val cyvaTraDao: CyvaTraCCDao,
    private val ralneRixDao: RalneRixDao,
    private val workingFormDao: WorkingFormDao,
    private val responseHandler: ResponseHandler,
    private val context: Context,
    private val localDataSource: LocalDataSource
) : CyvaTraApi {

    /**
     * With isEdit the record of assetCategoryType with id assetId comes back in its own field,
     * with its documents; without it only the master data for a new record is answered.
     */
    override suspend fun getCyvaTra(
        isEdit: Boolean,
        assetId: String,
        assetCategoryType: String
    ): Resource<GlobalResponse<ResponseData>>? {
        // Any exception from loadConfig, findRecord or loadDocuments ends up in the catch below
        // and is not thrown to the caller. This includes the IllegalStateException raised when a
        // local source has no data.
        return try {
            // Master data is loaded for both new and edited records, so when localDataSource has
            // no master data the whole call fails, even for an edit.
            val config = loadConfig()
            // An unknown type or a missing row leaves record null. Every typed slot below is then
            // null, and only master data and documents are filled.
            val record: Any? = if (isEdit) findRecord(assetCategoryType, assetId) else null
            // A new record makes no document lookup, so a failing document source cannot break the
            // create path.
            val documents = if (isEdit) loadDocuments(assetId, assetCategoryType) else ArrayList()
            // The one record is tried against every record class with as?, so only the slot that
            // matches its runtime class receives it. For example, a WKRoute record fills only the
            // WKRoute slot and the other 13 typed slots stay null. The circuit, piping and
            // equipment list slots are always null here.
            val data = ResponseData(
                config.masterData, config.ccmLocations, config.ccmActivity, config.ccmAddColumn,
                null, null, null,
                record as? CyvaTraCC, record as? CyvaTraCCPiping, record as? CyvaTraCCFeatures,
                record as? CyvaTraSE, record as? CyvaTraSEFeatures, record as? CyvaTraMisc,
                record as? CyvaTraCCMSampling, record as? CyvaTraCCMChemical,
                record as? CyvaTraCCMProduction, record as? CyvaTraCCMCoupon,
                record as? CyvaTraCCMCathodic, null,
                documents, record as? CyvaTraPipeline, null,
                record as? WKRoute, record as? WkEquipments, record as? WKFeatures
            )
            // The data travels with two empty strings, a null and a new MetaItem. The other calls
            // that return a MetaItem build their response the same way.
            responseHandler.handleSuccess(GlobalResponse(data, "", "", null, MetaItem()))
        } catch (e: Exception) {
            // Every failure in this class passes false as the second argument.
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Circuits of a sub project (and system, when given), the pipings of circuitId and the static
     * equipments of the sub project, each paged by start and limit and matched by tag.
     */
    override suspend fun searchAssetRegisters(
        subProjectId: String,
        systemId: String,
        circuitId: String,
        assetSlug: String,
        start: Int,
        limit: Int,
        search: String
    ): Resource<GlobalResponse<ResponseData>>? {
        // The search text is wrapped in % on both sides so that a LIKE match can find it anywhere
        // in the value. An empty search becomes "%%", which matches any non-null value.
        return try {
            val like = "%$search%"
            // An empty systemId means no system filter, and the query covering the whole sub
            // project is used instead.
            val circuits = if (systemId.isEmpty())
                cyvaTraDao.getAllAssetRegistersCCBySubProject(subProjectId, start, limit, like)
            else
                cyvaTraDao.getAllAssetRegistersCCBySubProjectAndSystem(subProjectId, systemId, start, limit, like)
            // Pipings are only read when a circuit is chosen. Without one, an empty list is sent
            // rather than null.
            val pipings = if (circuitId.isEmpty()) ArrayList()
            else cyvaTraDao.getAllAssetRegistersCCPipingsByCircuitId(circuitId, start, limit, like)
            // Equipments follow the same systemId rule as circuits. The same start and limit go to
            // each of the three queries separately, so one answer can hold rows from all three
            // lists.
            val equipments = if (systemId.isEmpty())
                cyvaTraDao.getAllAssetRegistersSEBySubProject(subProjectId, start, limit, like)
            else
                cyvaTraDao.getAllAssetRegistersSEBySubProjectAndSystem(subProjectId, systemId, start, limit, like)
            // Only the circuit, piping and equipment slots, the fifth to seventh arguments, are
            // filled.
            val data = ResponseData(
                null, null, null, null, circuits, pipings, equipments,
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null
            )
            responseHandler.handleSuccess(GlobalResponse(data, "", "", null, MetaItem()))
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Returns the documents of one asset through loadDocuments. The meta here is null, not the
     * empty MetaItem that getCyvaTra sends.
     */
    override suspend fun getAssetDocuments(
        assetId: String,
        slug: String
    ): Resource<GlobalResponse<ArrayList<Document>>>? {
        return try {
            // loadDocuments throws when the local source returns no data, and the catch turns that
            // into a failure Resource.
            responseHandler.handleSuccess(GlobalResponse(loadDocuments(assetId, slug), "", "", null, null))
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * The stored record of type slug with id assetId, or null data when there is none.
     */
    override suspend fun getCyvaTraOptions(
        assetId: String,
        slug: String
    ): Resource<GlobalResponse<Any>>? {
        return try {
            // An unknown slug or an id with no row gives null data, which is still handled as
            // success.
            val record: Any? = findRecord(slug, assetId)
            // The cast only widens the static type of GlobalResponse<Any?> to GlobalResponse<Any>
            // and performs no check at runtime.
            @Suppress("UNCHECKED_CAST")
            responseHandler.handleSuccess(GlobalResponse(record, "", "", null, null) as GlobalResponse<Any>)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Stores the records of assetCategoryType, replacing those with the same id.
     */
    override suspend fun saveAssetRegisters(assetRegisters: List<Any>?, assetCategoryType: String) {
        // A null list returns at once and stores nothing. This method has no try/catch, so a DAO
        // exception reaches the caller.
        val list = assetRegisters ?: return
        // Each branch keeps only the items of its own class through filterIsInstance, so items of
        // other classes are dropped without notice. For example, [CyvaTraCC, WKRoute] saved as
        // "cyvaTra-cc" inserts only the CyvaTraCC. An unknown type stores nothing.
        when (assetCategoryType) {
            "cyvaTra-cc" -> cyvaTraDao.insertCyvaTraCCList(list.filterIsInstance<CyvaTraCC>())
            "cyvaTra-cc-piping" -> cyvaTraDao.insertCyvaTraCCPipingList(list.filterIsInstance<CyvaTraCCPiping>())
            "cyvaTra-cc-features" -> cyvaTraDao.insertCyvaTraCCFeaturesList(list.filterIsInstance<CyvaTraCCFeatures>())
            "cyvaTra-se" -> cyvaTraDao.insertCyvaTraSEList(list.filterIsInstance<CyvaTraSE>())
            "cyvaTra-se-features" -> cyvaTraDao.insertCyvaTraSEFeatureList(list.filterIsInstance<CyvaTraSEFeatures>())
            "cyvaTra-misc" -> cyvaTraDao.insertCyvaTraMiscList(list.filterIsInstance<CyvaTraMisc>())
            "cyvaTra-ccm-cathodic" -> cyvaTraDao.insertCyvaTraCCMCathodicList(list.filterIsInstance<CyvaTraCCMCathodic>())
            "cyvaTra-ccm-chemical" -> cyvaTraDao.insertCyvaTraCCMChemicalList(list.filterIsInstance<CyvaTraCCMChemical>())
            "cyvaTra-ccm-coupon" -> cyvaTraDao.insertCyvaTraCCMCouponList(list.filterIsInstance<CyvaTraCCMCoupon>())
            "cyvaTra-ccm-production" -> cyvaTraDao.insertCyvaTraCCMProductionList(list.filterIsInstance<CyvaTraCCMProduction>())
            "cyvaTra-ccm-sampling" -> cyvaTraDao.insertCyvaTraCCMSamplingList(list.filterIsInstance<CyvaTraCCMSampling>())
            "wk" -> watchKeepingDao.insertCyvaTraCCList(list.filterIsInstance<WKRoute>())
            "cyvaTra-wk-equipment" -> wKEquipmentsDao.insertCyvaTraCCList(list.filterIsInstance<WkEquipments>())
            "cyvaTra-wk-feature" -> featuresDao.insertCyvaTraWKFeaturesList(list.filterIsInstance<WKFeatures>())
            "pipeline" -> cyvaTraPipelineDao.insertCyvaTraCCList(list.filterIsInstance<CyvaTraPipeline>())
        }
    }

    /**
     * Searches and pages the groups in memory after loading every group of the sub project, so
     * start and limit are not applied in the query.
     */
    override suspend fun searchGroupItems(
        search: String,
        subProjectId: String,
        start: Int,
        limit: Int
    ): Resource<GlobalResponse<List<GroupItem>>>? {
        return try {
            val result = localDataSource.getGroups(subProjectId)
            // When the group result has no data, its message becomes the exception text and the
            // catch returns a failure.
            val all = result.value?.data ?: throw IllegalStateException(result.message)
            // The groups of the sub project whose name holds search, one page of them.
            val groups = all.filter { it.name.orEmpty().contains(search, ignoreCase = true) }
                .drop(start).take(limit)
            // For example, with 25 matching groups, start 20 and limit 10 give the last 5 groups.
            // Start 30 gives an empty list, which is still a success. A null group name matches
            // only an empty search.
            responseHandler.handleSuccess(GlobalResponse(groups, "", "", null, MetaItem()))
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * The totals of the list: totalSearch counts the rows that match search and filters,
     * totalItems and total all rows of the type. The page itself comes from getCyvaTraPage.
     */
    override suspend fun searchCyvaTraList(
        assetCategoryType: String,
        start: Int,
        limit: Int,
        search: String,
        sortBy: String,
        sortOrder: String,
        filters: List<ItemList>,
        filterBy: String,
        carryOnSearch: Boolean,
        carryOnIds: ArrayList<String>,
        filetrSearchBy: String
    ): Resource<GlobalResponse<ArrayList<Any>>>? {
        return try {
            val like = "%$search%"
            // Filter values with a null itemId are skipped, so an empty or all-null filter list
            // gives no ids.
            val ids = filterIds(filters)
            // This count uses the caller's search, filters and carry-on settings, the same values
            // that getCyvaTraPage receives for the visible rows.
            val matching = countRows(assetCategoryType, like, ids, filterBy, carryOnSearch, carryOnIds, filetrSearchBy)
            // The second count passes "%%", no ids, an empty filterBy, carry-on off and "all" as
            // searchBy.
            val all = countRows(assetCategoryType, "%%", ArrayList(), "", false, ArrayList(), "all")
            val meta = MetaItem()
            // For example, 40 stored rows of which 7 match give totalSearch 7, totalItems 40 and
            // total "40".
            meta.totalSearch = matching
            meta.totalItems = all
            meta.total = all.toString()
            // The data list is always empty, and the answer is carried only by meta.
            val response = GlobalResponse(ArrayList<Any>(), "", "", null, meta)
            // handleCountSuccess is used here instead of the handleSuccess that every other call
            // uses.
            responseHandler.handleCountSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * The ids of the records of assetCategoryType that match search and filters; the next type
     * down the carry-on chain (circuit, piping, feature) is then limited to them.
     */
    override suspend fun getSearchSuggestions(
        assetCategoryType: String,
        search: String,
        filters: List<ItemList>,
        filterBy: String,
        filetrSearchBy: String,
    ): Resource<GlobalResponse<ArrayList<String>>>? {
        return try {
            val like = "%$search%"
            val ids = filterIds(filters)
            // Only six types have a carry-on id query. Any other type, including
            // "cyvaTra-cc-features", "cyvaTra-se-features" and "pipeline", returns an empty list
            // as success. Equipment and feature ids are used as they are, while the other types
            // call toString on theirs.
            val found: List<String> = when (assetCategoryType) {
                "cyvaTra-cc" -> cyvaTraDao.getCCCarryOnSearchIds(like, ids, filterBy, filetrSearchBy).map { it.id.toString() }
                "cyvaTra-cc-piping" -> cyvaTraDao.getPipingCarryOnSearchIds(like, ids, filterBy, filetrSearchBy).map { it.id.toString() }
                "cyvaTra-se" -> cyvaTraDao.getSeCarryOnSearchIds(like, ids, filterBy, filetrSearchBy).map { it.id.toString() }
                "wk" -> watchKeepingDao.getSeCarryOnSearchIds(like, ids, filterBy, filetrSearchBy).map { it.id.toString() }
                "cyvaTra-wk-equipment" -> wKEquipmentsDao.getSeCarryOnSearchIds(like, ids, filterBy, filetrSearchBy).map { it.id }
                "cyvaTra-wk-feature" -> featuresDao.getSeCarryOnSearchIds(like, ids, filterBy, filetrSearchBy).map { it.id }
                else -> emptyList()
            }
            // The ids are copied into an ArrayList because the response type is
            // GlobalResponse<ArrayList<String>>.
            responseHandler.handleSuccess(GlobalResponse(ArrayList(found), "", "", null, MetaItem()))
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * The master data and the CCM locations, activities and columns that the forms offer.
     */
    override suspend fun getCyvaTraConfig(): Resource<GlobalResponse<ResponseData>> {
        return try {
            // loadConfig throws when there is no master data, and the catch below answers with a
            // failure.
            responseHandler.handleSuccess(GlobalResponse(loadConfig(), "", "", null, MetaItem()))
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * With an asset class slug only that class's libraries are listed.
     */
    override suspend fun getFormLibraries(
        start: Int,
        limit: Int,
        assetCategoryId: String,
        assetClassSlug: String
    ): Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>? {
        return try {
            // An empty assetClassSlug lists every library of the asset category, paged by start
            // and limit in the query.
            val libraries = if (assetClassSlug.isEmpty())
                ralneRixDao.getFormLibrariesWithForms(start, limit, assetCategoryId)
            else
                ralneRixDao.getFormLibrariesWithFormsByAssetClassSlug(start, limit, assetCategoryId, assetClassSlug)
            // The DAO result is copied into the ArrayList that the response type requires. The
            // meta is null.
            responseHandler.handleSuccess(GlobalResponse(ArrayList(libraries), "", "", null, null))
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * The working forms of one asset tag: drafts (rejected ones included) and submitted forms,
     * within the sub project when one is given. The asset details list the submitted forms from
     * the summary's recent forms.
     */
    override suspend fun getAssetTagDetails(
        subProjectId: String,
        assetCategoryId: String,
        assetClassSlug: String,
        assetTagName: String
    ): Resource<GlobalResponse<LanneRioSummary>> {
        return try {
            val drafts = ArrayList<WorkingForm>()
            val submitted = ArrayList<WorkingForm>()
            // An empty subProjectId selects queries by category, type and tag only. Otherwise the
            // WK queries also filter by subProjectId.
            if (subProjectId.isEmpty()) {
                // drafts holds the "draft" rows first and the "rejected" rows after them, each in
                // the order the DAO returns.
                drafts.addAll(workingFormDao.getLanneRioByTypeAndAssetTagName(assetCategoryId, "draft", assetTagName))
                drafts.addAll(workingFormDao.getLanneRioByTypeAndAssetTagName(assetCategoryId, "rejected", assetTagName))
                submitted.addAll(workingFormDao.getSubmittedLanneRioByTypeAndAssetTagName(assetCategoryId, assetTagName))
            } else {
                drafts.addAll(workingFormDao.getLanneRioByTypeForWK(assetCategoryId, "draft", assetTagName, subProjectId))
                drafts.addAll(workingFormDao.getLanneRioByTypeForWK(assetCategoryId, "rejected", assetTagName, subProjectId))
                submitted.addAll(workingFormDao.getSubmittedLanneRioByTypeAndAssetTagNameWK(assetCategoryId, assetTagName, subProjectId))
            }
            // submitted is passed twice, so the second and fourth slots share one list object and
            // a change through either slot shows in both. The third slot is a new empty list.
            val summary = LanneRioSummary(drafts, submitted, ArrayList(), submitted)
            responseHandler.handleSuccess(GlobalResponse(summary, "", "", null, null))
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * One page of assetCategoryType, sorted by sortBy in sortOrder and limited by search and
     * filters; with carryOnSearch only children of carryOnIds are listed.
     */
    override suspend fun getCyvaTraPage(
        assetCategoryType: String,
        start: Int,
        limit: Int,
        search: String,
        sortBy: String,
        sortOrder: String,
        filters: List<ItemList>,
        filterBy: String,
        carryOnSearch: Boolean,
        carryOnIds: java.util.ArrayList<String>,
        searchBy: String
    ): Resource<GlobalResponse<java.util.ArrayList<Any>>> {
        return try {
            val like = "%$search%"
            val ids = filterIds(filters)
            // Only "cyvaTra-cc-piping", "cyvaTra-cc-features" and "cyvaTra-se-features" look at
            // carryOnSearch and carryOnIds. Every other type uses one query whatever they hold,
            // and an unknown type gives an empty page.
            val rows: List<Any?>? = when (assetCategoryType) {
                "cyvaTra-cc" -> cyvaTraDao.getAssetRegistersCC(start, limit, like, sortBy, sortOrder, ids, filterBy, searchBy)
                "cyvaTra-cc-piping" -> if (carryOnSearch)
                    // The carry-on query takes the same search, sort and filter arguments plus
                    // carryOnIds.
                    cyvaTraDao.getAssetRegistersCCPipingWithCarryOnSearch(start, limit, like, sortBy, sortOrder, ids, filterBy, carryOnIds, searchBy)
                else cyvaTraDao.getAssetRegistersCCPiping(start, limit, like, sortBy, sortOrder, ids, filterBy, searchBy)
                "cyvaTra-cc-features" -> if (carryOnSearch)
                    cyvaTraDao.getAssetRegistersCCFeaturesWithCarryOnSearch(start, limit, like, sortBy, sortOrder, ids, filterBy, carryOnIds, searchBy)
                else cyvaTraDao.getAssetRegistersCCFeatures(start, limit, like, sortBy, sortOrder, ids, filterBy, searchBy)
                "cyvaTra-se" -> cyvaTraDao.getAssetRegistersSE(start, limit, like, sortBy, sortOrder, ids, filterBy, searchBy)
                "cyvaTra-se-features" -> if (carryOnSearch)
                    cyvaTraDao.getAssetRegistersSEFeaturesWithCarryOnSearch(start, limit, like, sortBy, sortOrder, ids, filterBy, carryOnIds, searchBy)
                else cyvaTraDao.getAssetRegistersSEFeatures(start, limit, like, sortBy, sortOrder, ids, filterBy, searchBy)
                "cyvaTra-misc" -> cyvaTraDao.getAssetRegistersMisc(start, limit, like, sortBy, sortOrder, ids, filterBy, searchBy)
                "cyvaTra-ccm-cathodic" -> cyvaTraDao.getAssetRegistersCCMCathodic(start, limit, like, sortBy, sortOrder, ids, filterBy, searchBy)
                "cyvaTra-ccm-chemical" -> cyvaTraDao.getAssetRegistersCCMChemical(start, limit, like, sortBy, sortOrder, ids, filterBy, searchBy)
                "cyvaTra-ccm-coupon" -> cyvaTraDao.getAssetRegistersCCMCoupon(start, limit, like, sortBy, sortOrder, ids, filterBy, searchBy)
                "cyvaTra-ccm-production" -> cyvaTraDao.getAssetRegistersCCMProduction(start, limit, like, sortBy, sortOrder, ids, filterBy, searchBy)
                "cyvaTra-ccm-sampling" -> cyvaTraDao.getAssetRegistersCCMSampling(start, limit, like, sortBy, sortOrder, ids, filterBy, searchBy)
                "wk" -> watchKeepingDao.getAllroutesForList(start, limit, like, sortBy, sortOrder, ids, filterBy, searchBy)
                "cyvaTra-wk-equipment" -> wKEquipmentsDao.getAllEquipments(start, limit, like, sortBy, sortOrder, ids, filterBy, searchBy)
                "cyvaTra-wk-feature" -> featuresDao.getAllFeatures(start, limit, like, sortBy, sortOrder, ids, filterBy, searchBy)
                "pipeline" -> cyvaTraPipelineDao.getCyvaTraPiplLines(start, limit, like, sortBy, sortOrder, ids, filterBy, searchBy)
                else -> emptyList()
            }
            // The DAO may return null or rows that are null, and both become a list of non-null
            // rows. For example, [a, null, b] becomes [a, b], and null becomes [].
            val page = java.util.ArrayList<Any>(rows.orEmpty().filterNotNull())
            // Unlike searchCyvaTraList, the page is sent with an empty MetaItem, so totals come
            // only from that other call.
            responseHandler.handleSuccess(GlobalResponse(page, "", "", null, MetaItem()))
        } catch (e: Exception) {
            // A failing query, such as a sortBy the DAO rejects, comes back through the same
            // handleException path.
            responseHandler.handleException(e, false)
        }
    }

    /** The item ids of the chosen filter values, as the list queries take them. */
    private fun filterIds(filters: List<ItemList>): ArrayList<String> =
        filters.mapNotNullTo(ArrayList()) { it.itemId }

    /**
     * The types and carry-on branches here follow getCyvaTraPage, so a count matches the rows that
     * its paging would reach, and an unknown type counts 0. For wk, equipments, features and
     * pipelines the count is the size of a list fetched without paging, so every matching row is
     * loaded to count it.
     */
    private fun countRows(
        type: String,
        like: String,
        ids: ArrayList<String>,
        filterBy: String,
        carryOnSearch: Boolean,
        carryOnIds: ArrayList<String>,
        searchBy: String
    ): Int = when (type) {
        "cyvaTra-cc" -> cyvaTraDao.getAssetRegistersCCCount(like, ids, filterBy, searchBy)
        "cyvaTra-cc-piping" -> if (carryOnSearch)
            // The carry-on count passes carryOnIds just as the carry-on page query does.
            cyvaTraDao.getAssetRegistersCCPipingWithCarryOnSearchCount(like, ids, filterBy, carryOnIds, searchBy)
        else cyvaTraDao.getAssetRegistersCCPipingCount(like, ids, filterBy, searchBy)
        "cyvaTra-cc-features" -> if (carryOnSearch)
            // The same carry-on rule as for pipings applies to CC features.
            cyvaTraDao.getAssetRegistersCCFeaturesWithCarryOnSearchCount(like, ids, filterBy, carryOnIds, searchBy)
        else cyvaTraDao.getAssetRegistersCCFeaturesCount(like, ids, filterBy, searchBy)
        "cyvaTra-se" -> cyvaTraDao.getAssetRegistersSECount(like, ids, filterBy, searchBy)
        "cyvaTra-se-features" -> if (carryOnSearch)
            // The same carry-on rule applies to SE features.
            cyvaTraDao.getAssetRegistersSEFeaturesWithCarryOnSearchCount(like, ids, filterBy, carryOnIds, searchBy)
        else cyvaTraDao.getAssetRegistersSEFeaturesCount(like, ids, filterBy, searchBy)
        "cyvaTra-misc" -> cyvaTraDao.getAssetRegistersMiscCount(like, ids, filterBy, searchBy)
        "cyvaTra-ccm-cathodic" -> cyvaTraDao.getAssetRegistersCCMCathodicCount(like, ids, filterBy, searchBy)
        "cyvaTra-ccm-chemical" -> cyvaTraDao.getAssetRegistersCCMChemicalCount(like, ids, filterBy, searchBy)
        "cyvaTra-ccm-coupon" -> cyvaTraDao.getAssetRegistersCCMCouponCount(like, ids, filterBy, searchBy)
        "cyvaTra-ccm-production" -> cyvaTraDao.getAssetRegistersCCMProductionCount(like, ids, filterBy, searchBy)
        "cyvaTra-ccm-sampling" -> cyvaTraDao.getAssetRegistersCCMSamplingCount(like, ids, filterBy, searchBy)
        // The watch-keeping and pipeline tables have no count query; their unpaged lists are counted.
        "wk" -> watchKeepingDao.getAllroutes(like, "", "ASC", ids, filterBy, searchBy).size
        "cyvaTra-wk-equipment" -> wKEquipmentsDao.getAllEquipments(0, Int.MAX_VALUE, like, "", "ASC", ids, filterBy, searchBy).size
        "cyvaTra-wk-feature" -> featuresDao.getAllFeatures(0, Int.MAX_VALUE, like, "", "ASC", ids, filterBy, searchBy).size
        "pipeline" -> cyvaTraPipelineDao.getCyvaTraPiplLines(0, Int.MAX_VALUE, like, "", "ASC", ids, filterBy, searchBy).size
        else -> 0
    }

    /** The stored record of one asset category type, or null for an unknown type. */
    private fun findRecord(type: String, id: String): Any? = when (type) {
        "cyvaTra-cc" -> cyvaTraDao.getCyvaTraCC(id)
        "cyvaTra-cc-piping" -> cyvaTraDao.getCyvaTraCCPiping(id)
        "cyvaTra-cc-features" -> cyvaTraDao.getCyvaTraCCFeature(id)
        "cyvaTra-se" -> cyvaTraDao.getCyvaTraSE(id)
        "cyvaTra-se-features" -> cyvaTraDao.getCyvaTraSEFeature(id)
        "cyvaTra-misc" -> cyvaTraDao.getCyvaTraMisc(id)
        "cyvaTra-ccm-cathodic" -> cyvaTraDao.getAssetRegistersCCMCathodic(id)
        "cyvaTra-ccm-chemical" -> cyvaTraDao.getAssetRegistersCCMChemical(id)
        "cyvaTra-ccm-coupon" -> cyvaTraDao.getAssetRegistersCCMCoupon(id)
        "cyvaTra-ccm-production" -> cyvaTraDao.getAssetRegistersCCMProduction(id)
        "cyvaTra-ccm-sampling" -> cyvaTraDao.getCyvaTraCCMSampling(id)
        "wk" -> watchKeepingDao.getAllrouteByID(id)
        "cyvaTra-wk-equipment" -> wKEquipmentsDao.getEquipmentById(id)
        "cyvaTra-wk-feature" -> featuresDao.getFeaturesByEqupomentID(id)
        "pipeline" -> cyvaTraPipelineDao.getCyvaTraPiplLineDetails(id)
        else -> null
    }

    /**
     * Reads the documents through the shared local source, keyed by asset id and type slug.
     */
    private suspend fun loadDocuments(assetId: String, slug: String): ArrayList<Document> {
        val result = localDataSource.getDocuments(assetId, slug)
        // A null value or null data throws with result.message as the text, and the calling
        // method's catch handles it.
        return result.value?.data ?: throw IllegalStateException(result.message)
    }

    /**
     * Master data as the task screens read it, with the CCM locations and activities.
     */
    private suspend fun loadConfig(): ResponseData {
        // Master data comes from the local source that the task screens use, not from a DAO in
        // this class.
        val result = localDataSource.getMasterData()
        // With no master data the exception ends getCyvaTra and getCyvaTraConfig as failures.
        val summary = result.value?.data ?: throw IllegalStateException(result.message)
        // Only the first three slots are filled. The fourth and every later slot are null, so the
        // record, list and document slots stay empty in the config.
        return ResponseData(
            summary.masterData, summary.ccmLocations, summary.ccmActivities, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null
        )
    }
}
