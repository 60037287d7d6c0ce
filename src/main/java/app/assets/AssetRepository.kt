/*
 * Declares the asset data operations a caller can request: asset lists, a summary, id searches,
 * forms, details, form libraries, documents, groups and assets by circuit. Every method except
 * cancelRequest returns a MutableLiveData holding a Resource around a GlobalResponse, so results
 * reach the caller by observing it rather than as a plain return value. Methods that take start
 * and limit page through results.
 */
package app.assets

import androidx.lifecycle.MutableLiveData
import app.forms.LanneRioSummary
import app.response.ResponseData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.forms.FormLibraryWithForms
import common.resource.Resource

interface AssetRepository {

    /**
     * Takes paging, a free-text search with its field, a sort field and order, and filter items
     * with their own search field.
     */
    fun getAssets(assetCategoryId: String, assetCategoryType: String, start: Int, limit: Int, search: String, searchBy: String, sortBy: String, sortOrder: String,
                  filters: List<ItemList>, filterBy: String, carryOnSearch: Boolean, carryOnIds: ArrayList<String>, filetrSearchBy: String): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>

    fun getLanneRioSummary(subProjectId: String, assetCategoryId: String, assetClassSlug: String, assetTagName: String): MutableLiveData<Resource<GlobalResponse<LanneRioSummary>>>

    /**
     * Returns only id strings for the given search and filters, not full asset records.
     */
    fun searchAssetIds(assetCategoryType: String, search: String, filters: List<ItemList>, filterBy: String, filetrSearchBy: String): MutableLiveData<Resource<GlobalResponse<ArrayList<String>>>>

    fun cancelRequest()

    fun getAssetForm(isEdit: Boolean, assetId: String, assetCategoryType: String): MutableLiveData<Resource<GlobalResponse<ResponseData>>>

    fun getAssetDetail(assetId: String, slug: String): MutableLiveData<Resource<GlobalResponse<Any>>>

    /**
     * Takes no arguments, unlike getAssetForm, which is keyed by asset id and category type.
     */
    fun getNewAssetForm(): MutableLiveData<Resource<GlobalResponse<ResponseData>>>

    fun getFormLibraries(start: Int, limit: Int, assetCategoryId: String, assetClassSlug: String): MutableLiveData<Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>>

    fun getDocumentsByAssetIdAndSlug(assetId: String, slug: String): MutableLiveData<Resource<GlobalResponse<ArrayList<Document>>>>

    fun getGroups(search: String, subProjectId: String, start: Int, limit: Int): MutableLiveData<Resource<GlobalResponse<List<GroupItem>>>>

    fun getAssetsByCircuit(subProjectId: String, systemId: String, circuitId: String, assetCategoryType: String, start: Int, limit: Int, search: String): MutableLiveData<Resource<GlobalResponse<ResponseData>>>
}
