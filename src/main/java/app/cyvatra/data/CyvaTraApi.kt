/*
 * Declares the asset-register operations as suspend functions, each result wrapped in a Resource
 * around a GlobalResponse whose payload type differs per call: ResponseData, document lists, group
 * items, plain strings, form libraries or a summary. Nothing here holds state or fixes an order of
 * calls. Implementations decide how each call reaches the server and when a nullable result is
 * null. Kotlin maps java.util.ArrayList and ArrayList to the same class, so getCyvaTraPage and
 * searchCyvaTraList return the same runtime type despite the different spelling.
 */
package app.cyvatra.data

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.forms.FormLibraryWithForms
import app.response.ResponseData
import app.forms.LanneRioSummary
import common.resource.Resource

/**
 * Asset-register calls. Most return a nullable Resource. getCyvaTraConfig,
 * getAssetTagDetails and getCyvaTraPage never return null, and saveAssetRegisters returns
 * nothing, so callers handle these differently.
 */
interface CyvaTraApi {
    /**
     * Takes assetCategoryType with assetId and an isEdit flag. Its payload is ResponseData, the
     * same type searchAssetRegisters and getCyvaTraConfig return, so callers can read all three
     * the same way.
     */
    suspend fun getCyvaTra(
        isEdit: Boolean,
        assetId: String,
        assetCategoryType: String
    ): Resource<GlobalResponse<ResponseData>>?

    suspend fun searchAssetRegisters(
        subProjectId: String,
        systemId: String,
        circuitId: String,
        assetSlug: String,
        start: Int,
        limit: Int,
        search: String
    ): Resource<GlobalResponse<ResponseData>>?

    suspend fun getAssetDocuments(
        assetId: String,
        slug: String
    ): Resource<GlobalResponse<ArrayList<Document>>>?

    suspend fun getCyvaTraOptions(
        assetId: String,
        slug: String
    ): Resource<GlobalResponse<Any>>?

    suspend fun saveAssetRegisters(
        assetRegisters: List<Any>?,
        assetCategoryType: String
    )

    /**
     * Unlike the other searches this takes no asset category type. Its payload is a typed
     * List<GroupItem> rather than ArrayList<Any>, so callers need no cast on the items.
     */
    suspend fun searchGroupItems(
        search: String,
        subProjectId: String,
        start: Int,
        limit: Int
    ): Resource<GlobalResponse<List<GroupItem>>>?

    suspend fun searchCyvaTraList(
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
    ): Resource<GlobalResponse<ArrayList<Any>>>?

    suspend fun getSearchSuggestions(
        assetCategoryType: String,
        search: String,
        filters: List<ItemList>,
        filterBy: String,
        filetrSearchBy: String,
    ): Resource<GlobalResponse<ArrayList<String>>>?

    suspend fun getCyvaTraConfig(): Resource<GlobalResponse<ResponseData>>

    /**
     * Looks up libraries by assetCategoryId and assetClassSlug, the same pair getAssetTagDetails
     * takes along with subProjectId and a tag name. The paging pair start and limit comes first
     * here, while the search calls put it after their filter arguments.
     */
    suspend fun getFormLibraries(
        start: Int,
        limit: Int,
        assetCategoryId: String,
        assetClassSlug: String
    ): Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>?

    suspend fun getAssetTagDetails(
        subProjectId: String,
        assetCategoryId: String,
        assetClassSlug: String,
        assetTagName: String
    ): Resource<GlobalResponse<LanneRioSummary>>

    /**
     * Takes the same parameters as searchCyvaTraList, except that the last one is searchBy,
     * and the result is not nullable.
     */
    suspend fun getCyvaTraPage(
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
    ): Resource<GlobalResponse<java.util.ArrayList<Any>>>
}
