/*
 * Defines the data calls behind the CyvaTra screens, covering pipings, forms, grouped assets,
 * tasks, documents, sub-projects and registers. Each fetch returns a MutableLiveData holding a
 * Resource around a GlobalResponse, so callers observe the result instead of receiving it
 * directly. cancelRequest is the one call with no result, and it lets a caller drop outstanding
 * work through the same object it fetched from.
 */
package app.cyvatra.datasource

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.masterdata.SubProject
import common.resource.Resource
import com.elrato.android.common.models.cyvatra.CyvaTraSummary

interface CyvaTraDataSource{
    fun getCircuitPipings(circuitId: String, start: Int, limit: Int, search: String): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCPiping>>>>
    fun getFormLibraries(start: Int, limit: Int, assetCategoryId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>>
    /**
     * Items come back typed as Any, so callers must cast each element to the concrete type they
     * expect.
     */
    fun getAssetGroupItems(subProjectId: String, assetSlug: String, start: Int, limit: Int, search: String, groupId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>
    fun cancelRequest()
    fun getGroupItems(subProjectId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<GroupItem>>>>
    /**
     * Sorting and filtering travel as plain strings plus an ItemList list, so any check of their
     * values happens outside this interface. The results are again typed as Any and need casting
     * by the caller.
     */
    fun getTaskList(start: Int, limit: Int, search: String, taskType: String, sortBy: String, sortOrder: String, filters: ArrayList<ItemList>, filterBy: String, assetCategoryId: String, taskTypePriority: String): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>
    fun getTaskDetail(taskId: String, taskType: String): MutableLiveData<Resource<GlobalResponse<Any>>>
    fun getTaskSummary(): MutableLiveData<Resource<GlobalResponse<CyvaTraSummary>>>
    fun getDocumentsByAssetIdAndSlug(
        assetId: String,
        slug: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Document>>>>

    fun getSubProjects(): MutableLiveData<Resource<GlobalResponse<ArrayList<SubProject>>>>
    fun getDocumentRegisters(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        projectAssetIds: ArrayList<String>
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>
}
