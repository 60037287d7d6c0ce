/*
 * Contract for suspend reads, so callers must run them in a coroutine. Each read returns a
 * Resource wrapping a GlobalResponse, and callers unwrap both before using the payload. Paged
 * lists take start and limit, and several also take a search string. The declarations fix only
 * types, not how paging, search or filtering is applied.
 */
package app.repository

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.masterdata.SubProject
import common.resource.Resource
import models.AssetRegisterSummary

/**
 * Offline reads for the asset and task screens, answered from the local database.
 */
interface LocalDataSource {
    /**
     * Items come back typed Any?, so callers cast each entry to the type they expect and allow for
     * null entries.
     */
    suspend fun loadAssetRegisters(
        subProjectId: String,
        assetSlug: String,
        start: Int,
        limit: Int,
        search: String,
        groupId: String
    ): Resource<GlobalResponse<ArrayList<Any?>>>

    suspend fun getFormLibraries(start: Int, limit: Int, assetCategoryId: String): Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>

    suspend fun getDocuments(assetId: String, slug: String): Resource<GlobalResponse<ArrayList<Document>>>

    suspend fun getPipings(circuitId: String, start: Int, limit: Int, search: String): Resource<GlobalResponse<ArrayList<CyvaTraCCPiping>>>

    suspend fun getSubProjects2(): Resource<GlobalResponse<ArrayList<SubProject>>>

    /**
     * Both the GlobalResponse and its payload are nullable, so callers check each level before
     * reading the task.
     */
    suspend fun getTask(taskId: String, taskType: String): Resource<GlobalResponse<Any?>?>

    /**
     * Items are typed Any and need a cast. filters carries ItemList entries that are passed
     * alongside the sort and filter keys.
     */
    suspend fun getTasks(
        start: Int,
        limit: Int,
        search: String,
        taskType: String,
        sortBy: String,
        sortOrder: String,
        filters: ArrayList<ItemList>,
        filterBy: String,
        assetCategoryId: String,
        taskTypePriority: String
    ): Resource<GlobalResponse<ArrayList<Any>>>

    suspend fun getMasterData(): Resource<GlobalResponse<AssetRegisterSummary>>

    suspend fun getGroups(subProjectId: String): Resource<GlobalResponse<ArrayList<GroupItem>>>

    suspend fun getScopes(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        projectAssetIds: ArrayList<String>
    ): Resource<GlobalResponse<ArrayList<AlleVo>>>
}
