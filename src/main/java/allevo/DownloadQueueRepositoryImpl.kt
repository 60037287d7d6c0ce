/*
 * Reads the download queue from the local AlleVoDao and wraps the results in a GlobalResponse for
 * the ResponseHandler. fetchDownloadQueue returns one page of items with all meta totals zeroed.
 * fetchDownloadQueueCount returns an empty list and puts the queue size in the meta. So a caller
 * needs both calls to show a page together with its totals. Both catch any exception and pass it
 * to handleException with false, so a failure comes back as a Resource and is not thrown.
 */
package allevo

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.MetaItem
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.database.dao.allevo.AlleVoDao
import com.elrato.android.utils.AppUtils
import common.resource.Resource
import response.ResponseHandler

class DownloadQueueRepositoryImpl(
    private val alleVoDao: AlleVoDao,
    private val responseHandler: ResponseHandler
) : DownloadQueueRepository {


    override suspend fun fetchDownloadQueue(
        start: Int,
        limit: Int,
        search: String,
        searchBy : String
    ): Resource<GlobalResponse<ArrayList<AlleVo>>> {

        return try {
            // Wraps the term in % wildcards, so "abc" becomes "%abc%"; an empty search gives "%%",
            // which matches every entry.
            val searchString = "%$search%"
            var alleVoList: ArrayList<AlleVo> = arrayListOf()
            // An exception from the DAO query or from this cast lands in the catch block below.
            alleVoList =
                alleVoDao.getDownloadQueue(
                    start,
                    limit,
                    searchString,
                    searchBy
                ) as ArrayList<AlleVo>
            val alleVoResponse = GlobalResponse<ArrayList<AlleVo>>(
                alleVoList,
                "",
                "",
                null,
                MetaItem().apply {
                    // The totals stay at zero here because fetchDownloadQueueCount supplies them.
                    totalSearch = 0
                    totalItems = 0
                    totalAll = 0
                }
            )
            AppUtils.logDebug("downloadQueue>>>>>>>>>getlocal>>>>>>>size>>>>>>" + alleVoList.size)

            responseHandler.handleSuccess(alleVoResponse)
        } catch (e: Exception) {
            responseHandler.handleException(e,false)
        }
    }

    override suspend fun fetchDownloadQueueCount(start: Int, limit: Int, search: String, searchBy : String): Resource<GlobalResponse<ArrayList<AlleVo>>>  {
        return try {
            var alleVoList: ArrayList<AlleVo> = arrayListOf()
            // "%%" matches every entry, so the count covers the whole queue
            val totalCount =
                alleVoDao.getDownloadQueueTotalCount (
                    "%%",
                    searchBy
                )
            val alleVoResponse = GlobalResponse<ArrayList<AlleVo>>(
                alleVoList,
                "",
                "",
                null,
                MetaItem().apply {
                    totalSearch = 0
                    // totalItems and totalAll both hold the same total count, while totalSearch
                    // stays zero.
                    totalItems = totalCount
                    totalAll = totalCount
                }
            )
            // Goes through handleCountSuccess rather than handleSuccess, unlike the page fetch.
            responseHandler.handleCountSuccess(alleVoResponse)
        } catch (e: Exception) {
            responseHandler.handleException(e,false)
        }

    }


}
