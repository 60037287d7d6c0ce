/*
 * Exposes task-management data to the UI as LiveData holders, one per kind of result. Each load
 * method passes its arguments unchanged to the injected CyvaTraDataSource and stores the LiveData
 * that call returns in the matching field. Because the field is replaced rather than updated, a
 * caller must call a load method first and observe the field afterwards. An observer attached
 * before the call stays on the old holder. cancelRequest goes straight to the same data source.
 */
package app.pelrolia

import androidx.lifecycle.MutableLiveData
import app.cyvatra.datasource.CyvaTraDataSource
import com.elrato.android.common.models.cyvatra.CyvaTraSummary
import app.base.BaseViewModel
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.masterdata.SubProject
import common.resource.Resource
import javax.inject.Inject

class CyvaTraViewModel @Inject constructor(private val mTaskManagementUseCase: CyvaTraDataSource) :
    BaseViewModel() {

    /**
     * Each field starts as an empty MutableLiveData with no value. Reading it before its load
     * method runs gives that initial holder, never a response.
     */
    var taskList = MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>()
    var responseData = MutableLiveData<Resource<GlobalResponse<CyvaTraSummary>>>()
    var assetItems = MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>()
    var circuitAssets =
        MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCPiping>>>>()
    var documentRegisters =
        MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>()
    var taskDetails = MutableLiveData<Resource<GlobalResponse<Any>>>()
    var subProjects = MutableLiveData<Resource<GlobalResponse<ArrayList<SubProject>>>>()
    var formLibraries = MutableLiveData<Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>>()
    var documents = MutableLiveData<Resource<GlobalResponse<ArrayList<Document>>>>()
    var groupItems = MutableLiveData<Resource<GlobalResponse<ArrayList<GroupItem>>>>()

    fun loadAssetItems(
        subProjectId: String,
        assetSlug: String,
        start: Int,
        limit: Int,
        search: String,
        groupId: String
    ) {
        // The view model itself checks none of these arguments, including the start and limit
        // paging values.
        assetItems = mTaskManagementUseCase.getAssetGroupItems(subProjectId, assetSlug, start, limit, search, groupId)
    }

    fun loadDocumentsByAsset(
        assetId: String,
        slug: String
    ) {
        // Each call swaps in a new holder, so observers of an earlier documents instance never see
        // later results.
        documents = mTaskManagementUseCase.getDocumentsByAssetIdAndSlug(assetId, slug)
    }

    fun loadFormLibraries(
        start: Int,
        limit: Int,
        assetCategoryId: String
    ) {
        formLibraries = mTaskManagementUseCase.getFormLibraries(start, limit, assetCategoryId)
    }

    fun cancelRequest() {
        // Leaves the LiveData fields untouched, so any holder already returned stays in place.
        mTaskManagementUseCase.cancelRequest()
    }

    fun loadGroupItems(subProjectId: String) {
        groupItems = mTaskManagementUseCase.getGroupItems(subProjectId)
    }

    fun loadCircuitAssets(
        circuitId: String,
        start: Int,
        limit: Int,
        search: String
    ) {
        circuitAssets = mTaskManagementUseCase.getCircuitPipings(circuitId, start, limit, search)
    }

    fun loadResponseData() {
        responseData = mTaskManagementUseCase.getTaskSummary()
    }

    fun loadDocumentRegisters(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        projectAssetIds: ArrayList<String>
    ) {
        documentRegisters =
            mTaskManagementUseCase.getDocumentRegisters(assetCategoryId, start, limit, search, projectAssetIds)
    }

    fun loadSubProjects() {
        subProjects = mTaskManagementUseCase.getSubProjects()
    }

    fun loadTaskDetails(
        taskId: String,
        taskType: String
    ) {
        taskDetails = mTaskManagementUseCase.getTaskDetail(taskId, taskType)
    }

    fun loadTaskList(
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
    ) {
        // Ten arguments go through in declared order, and most are Strings. Swapping two of them
        // still compiles, so this order must match getTaskList's parameter order.
        taskList = mTaskManagementUseCase.getTaskList(
            start,
            limit,
            search,
            taskType,
            sortBy,
            sortOrder,
            filters,
            filterBy,
            assetCategoryId,
            taskTypePriority
        )
    }
}
