/*
 * Implements AssetManagementService by forwarding each call to the AssetRepository given at
 * construction, with no added logic, caching or error handling. Each method returns the
 * repository's own LiveData, so observers see whatever the repository posts to it. Several methods
 * map onto repository methods with different names, such as getAssetCategories onto
 * getNewAssetForm, so searching for a service name will not find the repository side.
 */
package app.assetmanagement

import androidx.lifecycle.MutableLiveData
import app.assets.AssetRepository
import app.forms.LanneRioSummary
import app.response.ResponseData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.forms.FormLibraryWithForms
import common.resource.Resource

/**
 * The repository is a public val, so other code can reach it directly and bypass this service.
 */
class AssetManagementServiceImpl(val mAssetManagementRepository: AssetRepository) : AssetManagementService {

    override fun getAssetList(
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
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> {
        // Arguments pass by position, and many are Strings. Reordering either signature would
        // still compile but could, for example, send searchBy where search was expected, so keep
        // this order in step with getAssets.
        return mAssetManagementRepository.getAssets(
            assetCategoryId,
            assetCategoryType,
            start,
            limit,
            search,
            searchBy,
            sortBy,
            sortOrder,
            filters,
            filterBy,
            carryOnSearch,
            carryOnIds,
            filetrSearchBy
        )
    }

    override fun getLanneRio(
        subProjectId: String,
        assetCategoryId: String,
        assetClassSlug: String,
        assetTagName: String
    ): MutableLiveData<Resource<GlobalResponse<LanneRioSummary>>> {
        // When the caller omits subProjectId, the interface default fills it in, and the value
        // goes on unchanged to getLanneRioSummary.
        return mAssetManagementRepository.getLanneRioSummary(
            subProjectId,
            assetCategoryId,
            assetClassSlug,
            assetTagName
        )
    }

    override fun getAssetSearchResults(
        assetCategoryType: String,
        search: String,
        filters: List<ItemList>,
        filterBy: String,
        filetrSearchBy: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<String>>>> {
        // Maps to the repository's searchAssetIds. It yields a list of Strings, not the
        // ArrayList<Any> that getAssetList returns for similar filters.
        return mAssetManagementRepository.searchAssetIds(
            assetCategoryType, search, filters, filterBy, filetrSearchBy
        )
    }

    override fun cancelRequest() {
        // Cancellation is left entirely to the repository. This method only forwards the call and
        // does nothing to any LiveData it has already returned.
        mAssetManagementRepository.cancelRequest()
    }

    override fun getAssetForm(
        isEdit: Boolean,
        assetId: String,
        assetCategoryType: String
    ): MutableLiveData<Resource<GlobalResponse<ResponseData>>> {
        return mAssetManagementRepository.getAssetForm(isEdit, assetId, assetCategoryType)
    }

    override fun getAssetSection(assetId: String, slug: String): MutableLiveData<Resource<GlobalResponse<Any>>> {
        // A section lookup maps to getAssetDetail, passing assetId and slug through in the same
        // order.
        return mAssetManagementRepository.getAssetDetail(assetId, slug)
    }

    override fun getAssetCategories(): MutableLiveData<Resource<GlobalResponse<ResponseData>>> {
        // Takes no arguments and maps to getNewAssetForm, so the category data comes from the
        // repository's new-asset form call.
        return mAssetManagementRepository.getNewAssetForm()
    }

    override fun getFormLibrary(
        start: Int,
        limit: Int,
        assetCategoryId: String,
        assetClassSlug: String
    ): MutableLiveData<Resource<GlobalResponse<java.util.ArrayList<FormLibraryWithForms>>>> {
        return mAssetManagementRepository.getFormLibraries(start, limit, assetCategoryId, assetClassSlug)
    }

    override fun getDocumentsByAssetIdAndSlug(
        assetId: String,
        slug: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Document>>>> {
        return mAssetManagementRepository.getDocumentsByAssetIdAndSlug(assetId, slug)
    }

    override fun getGroups(
        search: String,
        subProjectId: String,
        start: Int,
        limit: Int
    ): MutableLiveData<Resource<GlobalResponse<List<GroupItem>>>> {
        return mAssetManagementRepository.getGroups(search, subProjectId, start, limit)

    }

    override fun getCircuitAssets(
        subProjectId: String,
        systemId: String,
        circuitId: String,
        assetCategoryType: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ResponseData>>> {
        // Forwards to getAssetsByCircuit. subProjectId, systemId and circuitId are consecutive
        // Strings, so their order must match that method's parameters.
        return mAssetManagementRepository.getAssetsByCircuit(
            subProjectId,
            systemId,
            circuitId,
            assetCategoryType,
            start,
            limit,
            search
        )
    }

}
