/*
 * Serves document registers from the local database through AlleVoDao and answers both the page
 * request and the count request of AlleVoDataSource. Both methods turn the search text into a LIKE
 * pattern. Each picks the all-category or the per-category DAO queries depending on whether
 * assetCategoryId is empty, and passes a GlobalResponse through ResponseHandler. The page call
 * also collects rows that are multi-tagged to projectAssetId and stores how many it added in
 * extraMultiTagCount, which the count call later adds to its totals. An Exception thrown inside
 * either method ends in handleException.
 */
package data.allevo

import android.content.Context
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.MetaItem
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.database.dao.allevo.AlleVoDao
import com.elrato.android.utils.AppUtils
import response.ResponseHandler
import common.resource.Resource

class AlleVoLocalDataSource(
    private val alleVoDao: AlleVoDao,
    private val responseHandler: ResponseHandler,
    val context: Context
) : AlleVoDataSource {
    /**
     * Holds the number of multi-tag rows appended by the latest getDocumentRegistersPage call.
     * getDocumentRegistersMeta adds it to its counts, so the counts depend on a
     * page call having run first on this instance. A page call with an empty category resets it
     * to 0.
     */
    var extraMultiTagCount = 0
    /**
     * Returns one page of rows whose meta totals are always zero; the counts come from
     * getDocumentRegistersMeta instead.
     */
    override suspend fun getDocumentRegistersPage(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        syncStatus: String,
        categorySlug: String,
        projectAssetId: String
    ): Resource<GlobalResponse<ArrayList<AlleVo>>> {
        try {

            val searchCheck = search == ""
            // The default pattern wraps the text in % wildcards, so abc becomes %abc% and matches
            // anywhere in the value. An empty search gives %%, which matches any value.
            var newSearch = "%$search%"
            try {
                // Text in double quotes is searched as an exact value. For example, abc with
                // surrounding quotes (length 5) loses its first quote and becomes abc plus a quote
                // (length 4), and substring(0, 3) then yields abc with no wildcards. A lone quote
                // character makes substring's end index -1, which throws; the catch logs it, and
                // the wildcard pattern stays in use.
                if (search.startsWith("\"") && search.endsWith("\"")) {

                    newSearch =
                        "" + search.replaceFirst("\"", "").substring(0, search.length - 2)
                }
            } catch (ex: Exception) {
                AppUtils.logException(ex)
            }
            var documentRegisters = ArrayList<AlleVo>()
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>start>>>>>>>>>>>$start")
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>>limit>>>>>>>>>>$limit")
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>>newSearch>>>>>>>>>>$newSearch")
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>>assetCategoryId>>>>>>>>>>$assetCategoryId")
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>>syncStatus>>>>>>>>>>$syncStatus")
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>>searchBy>>>>>>>>>>$searchBy")
            // An empty category selects the all-category query and sets extraMultiTagCount to 0,
            // because no multi-tag rows are added on this path.
            if (assetCategoryId == "") {
                extraMultiTagCount = 0
                documentRegisters =
                    alleVoDao.getDocumentRegisters(
                        start,
                        limit,
                        newSearch,
                        syncStatus,
                        searchBy
                    ) as ArrayList<AlleVo>

            } else {

                documentRegisters =
                    alleVoDao.getDocumentRegistersByAssetCategory(
                        start,
                        limit,
                        newSearch,
                        assetCategoryId,
                        syncStatus,
                        searchBy
                    ) as ArrayList<AlleVo>


                //now get multi tag document registers also here
                val mMultiTagDocumentRegisters: MutableList<AlleVo> = mutableListOf()

                // Fetches multi-tag rows for the same category and slug with the same start and
                // limit. The search string passed is empty, so the user's search text does not
                // filter these rows.
                val tasksList =
                    alleVoDao.getMultiTagDocumentRegistersByAssetCategory(
                        start,
                        limit,
                        "",
                        assetCategoryId,
                        categorySlug,
                        syncStatus,
                        searchBy
                    ) as ArrayList<AlleVo>

                for (alleVo in tasksList) {
                    // Keeps only rows whose multi_tag_asset_ids contains projectAssetId. If a
                    // row's multi_tag_asset_ids is null, the !! throws and the whole call ends in
                    // handleException.
                    if (alleVo.multi_tag_asset_ids?.contains(projectAssetId.toString())!!) {
                        // Membership uses AlleVo equality, so rows already returned by
                        // the category query are not added twice.
                        if (!documentRegisters.contains(alleVo)) {
                            mMultiTagDocumentRegisters.add(alleVo)
                        }
                    }
                }
                // Multi-tag rows are placed after the category rows, so a page can hold up to
                // twice limit rows. For example, with limit 20, 20 category rows plus 5 new
                // multi-tag rows give 25.
                documentRegisters.addAll(mMultiTagDocumentRegisters)

                val meta = MetaItem().apply {
                    this.totalSearch = 0
                    this.totalItems = 0
                    this.totalAll = 0
                }
                extraMultiTagCount = mMultiTagDocumentRegisters.size

            }
            val total = 0
            val totalSearch = 0
            val totalAll = 0

            AppUtils.logDebug("source>>>>>>>>>>>>>>>>>>>total>>>>>>>>>>>>>>>>>>>$total")
            AppUtils.logDebug("source>>>>>>>>>>>>>>>>>>>totalAll>>>>>>>>>>>>>>>>>>>$totalAll")
            AppUtils.logDebug("source>>>>>>>>>>>>>>>>>>>totalSearch>>>>>>>>>>>>>>>>>>>$totalSearch")
            val meta = MetaItem().apply {
                this.totalSearch = totalSearch
                this.totalItems = total
                this.totalAll = totalAll
            }
            val documentRegistersResponse = GlobalResponse(documentRegisters, "", "", null, meta)
            AppUtils.logDebug("documentRegisters>>>>>>>>>getlocal>>>>>>>size>>>>>>${documentRegisters.size}")
            return responseHandler.handleSuccess(documentRegistersResponse)
        } catch (ex: Exception) {

            return responseHandler.handleException(ex, false)
        }
    }

    /**
     * Returns an empty row list with three totals in meta. totalSearch counts matches of the
     * search pattern, totalItems counts all rows for the given syncStatus, and totalAll comes from
     * a count query that takes no syncStatus argument.
     */
    override suspend fun getDocumentRegistersMeta(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        syncStatus: String
    ): Resource<GlobalResponse<ArrayList<AlleVo>>> {
        try {

            // searchCheck is true only when the search is empty, and it decides whether
            // totalSearch is queried or left at 0.
            val searchCheck = search == ""
            var newSearch = "%" + search + "%"

            try {
                if (search.startsWith("\"") && search.endsWith("\"")) {

                    newSearch = "" + search.replaceFirst("\"", "").substring(0, search.length - 2)
                }
            } catch (ex: Exception) {
                AppUtils.logException(ex)
            }

            // Stays empty; in this response, only meta carries data.
            val documentRegisters = ArrayList<AlleVo>()
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>start>>>>>>>>>>>$start")
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>>limit>>>>>>>>>>$limit")
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>>newSearch>>>>>>>>>>$newSearch")
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>>assetCategoryId>>>>>>>>>>$assetCategoryId")
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>>syncStatus>>>>>>>>>>$syncStatus")
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>>searchBy>>>>>>>>>>$searchBy")
            // Uses the same empty-category test as the page call to choose the all-category DAO
            // counts.
            if (assetCategoryId == "") {
                var totalSearch: Int
                var total: Int
                var totalAll: Int
                if (!searchCheck) {
                    totalSearch = alleVoDao.getDocumentRegistersCount(
                        newSearch,
                        syncStatus,
                        searchBy
                    )
                    // Adds whatever the last page call on this instance stored. For example, 40
                    // matches plus 3 stored multi-tag rows give a totalSearch of 43.
                    if (extraMultiTagCount != 0) {
                        totalSearch = totalSearch + extraMultiTagCount
                    }
                } else {
                    totalSearch = 0
                }

                // The pattern %% matches every value, so total counts all rows for this syncStatus
                // and searchBy, plus the stored multi-tag rows.
                total = alleVoDao.getDocumentRegistersCount("%%", syncStatus, searchBy)

                if (extraMultiTagCount != 0) {
                    total = total + extraMultiTagCount
                }
                // This overload takes no syncStatus, and totalAll gets no multi-tag addition.
                totalAll = alleVoDao.getDocumentRegistersCount("%%", searchBy)

                AppUtils.logDebug("source>>>>>>>>>>>>>>>>>>>total>>>>>>>>>>>>>>>>>>>$total")
                AppUtils.logDebug("source>>>>>>>>>>>>>>>>>>>totalAll>>>>>>>>>>>>>>>>>>>$totalAll")
                AppUtils.logDebug("source>>>>>>>>>>>>>>>>>>>totalSearch>>>>>>>>>>>>>>>>>>>$totalSearch")
                val meta = MetaItem().apply {
                    this.totalSearch = totalSearch
                    this.totalItems = total
                    this.totalAll = totalAll
                }
                val alleVoResponse = GlobalResponse(documentRegisters, "", "", null, meta)
                // Count results go through handleCountSuccess, whereas the page call uses
                // handleSuccess.
                return responseHandler.handleCountSuccess(alleVoResponse)
            } else {
                var total: Int
                var totalSearch: Int
                val totalAll: Int

                // Computes the same three totals as the branch above, but with the per-category
                // count queries filtered by assetCategoryId.
                if (!searchCheck) {
                    totalSearch = alleVoDao.getDocumentRegistersCountByAssetCategory(
                        newSearch,
                        assetCategoryId,
                        syncStatus,
                        searchBy
                    )
                    if (extraMultiTagCount != 0) {
                        totalSearch = totalSearch + extraMultiTagCount
                    }
                } else {
                    totalSearch = 0
                }

                total = alleVoDao.getDocumentRegistersCountByAssetCategory(
                    "%%",
                    assetCategoryId,
                    syncStatus,
                    searchBy
                )

                // For example, 50 rows in the category plus 4 stored multi-tag rows give a total
                // of 54, while totalAll below stays at its raw count.
                if (extraMultiTagCount != 0) {
                    total = total + extraMultiTagCount
                }
                totalAll = alleVoDao.getDocumentRegistersCountByAssetCategory(
                    "%%",
                    assetCategoryId,
                    searchBy
                )

                AppUtils.logDebug("source>>>>>>>>>>>>>>>>>>>total>>>>>>>>>>>>>>>>>>>$total")
                AppUtils.logDebug("source>>>>>>>>>>>>>>>>>>>totalAll>>>>>>>>>>>>>>>>>>>$totalAll")
                AppUtils.logDebug("source>>>>>>>>>>>>>>>>>>>totalSearch>>>>>>>>>>>>>>>>>>>$totalSearch")
                val meta = MetaItem().apply {
                    this.totalSearch = totalSearch
                    this.totalItems = total
                    this.totalAll = totalAll
                }

                val alleVoResponse = GlobalResponse(documentRegisters, "", "", null, meta)
                return responseHandler.handleCountSuccess(alleVoResponse)
            }


        } catch (ex: Exception) {

            return responseHandler.handleException(ex, false)
        }
    }

}
