/*
 * Defines the asset-management operations the UI layer calls: paged asset lists and searches,
 * forms and form libraries, asset sections and documents, groups and circuit assets. Every query
 * hands back a MutableLiveData whose value is a Resource wrapping a GlobalResponse, so callers
 * observe the returned holder rather than receiving data directly. cancelRequest is the only
 * member that returns nothing.
 */
package app.assetmanagement

import androidx.lifecycle.MutableLiveData
import app.forms.LanneRioSummary
import app.response.ResponseData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.forms.FormLibraryWithForms
import common.resource.Resource

interface AssetManagementService {

    /**
     * start and limit page the results, and the filter parameters (filters, filterBy,
     * filetrSearchBy) sit beside the free-text search and sort fields. Most of these are plain
     * Strings, so arguments given by position must follow this exact order.
     */
    fun getAssetList(
        assetCategoryId: String,
        assetCategoryType: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        sortBy: String,
        sortOrder: String,
        filters: List<ItemList>,
        filterBy: String,
        carryOnSearch: Boolean,
        carryOnIds: ArrayList<String>,
        filetrSearchBy: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>

    /**
     * subProjectId has its default in this declaration, so callers may omit it. Kotlin applies the
     * same default to every override, and an override cannot declare its own.
     */
    fun getLanneRio(
        subProjectId: String = "",
        assetCategoryId: String,
        assetClassSlug: String,
        assetTagName: String
    ): MutableLiveData<Resource<GlobalResponse<LanneRioSummary>>>

    fun getAssetSearchResults(
        assetCategoryType: String,
        search: String,
        filters: List<ItemList>,
        filterBy: String,
        filetrSearchBy: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<String>>>>

    fun cancelRequest()

    fun getAssetForm(
        isEdit: Boolean,
        assetId: String,
        assetCategoryType: String
    ): MutableLiveData<Resource<GlobalResponse<ResponseData>>>

    fun getAssetSection(assetId: String, slug: String): MutableLiveData<Resource<GlobalResponse<Any>>>

    fun getAssetCategories(): MutableLiveData<Resource<GlobalResponse<ResponseData>>>

    fun getFormLibrary(
        start: Int,
        limit: Int,
        assetCategoryId: String,
        assetClassSlug: String
    ): MutableLiveData<Resource<GlobalResponse<java.util.ArrayList<FormLibraryWithForms>>>>

    fun getDocumentsByAssetIdAndSlug(
        assetId: String,
        slug: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Document>>>>

    fun getGroups(
        search: String,
        subProjectId: String,
        start: Int,
        limit: Int
    ): MutableLiveData<Resource<GlobalResponse<List<GroupItem>>>>

    fun getCircuitAssets(
        subProjectId: String,
        systemId: String,
        circuitId: String,
        assetCategoryType: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ResponseData>>>

}
