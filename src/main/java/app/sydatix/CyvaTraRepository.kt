/*
 * Declares the data operations behind task lists, asset registers, documents, sub-projects,
 * circuit piping and form libraries. Every fetch returns a MutableLiveData holding a Resource
 * around a GlobalResponse, so callers observe the returned object instead of receiving a value.
 * Paged methods take start and limit, and cancelRequest is the one method with no result.
 */
package app.sydatix

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraSummary
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.masterdata.SubProject
import common.resource.Resource

interface CyvaTraRepository {

    // ---- Asset Register ----
    fun getTaskList(start: Int, limit: Int, search: String, taskType: String, sortBy: String, sortOrder: String, filters: java.util.ArrayList<ItemList>, filterBy: String, assetCategoryId: String, taskTypePriority: String): MutableLiveData<Resource<GlobalResponse<java.util.ArrayList<Any>>>>
    /**
     * The result data is typed Any, so callers must cast it to whatever the task type needs.
     */
    fun getTaskDetails(taskId: String, taskType: String): MutableLiveData<Resource<GlobalResponse<Any>>>
    fun getSummary() : MutableLiveData<Resource<GlobalResponse<CyvaTraSummary>>>
    fun getGroupItems(subProjectId: String): MutableLiveData<Resource<GlobalResponse<java.util.ArrayList<GroupItem>>>>
    /**
     * Pages the assets of one group within a sub-project, narrowed by search and the asset slug.
     */
    fun getAssetsByGroup(subProjectId: String, assetSlug: String, start: Int, limit: Int, search: String, groupId: String): MutableLiveData<Resource<GlobalResponse<java.util.ArrayList<Any>>>>
    fun getDocumentsByAssetIdAndSlug(assetId: String, slug: String): MutableLiveData<Resource<GlobalResponse<java.util.ArrayList<Document>>>>
    fun getSubProjects(): MutableLiveData<Resource<GlobalResponse<java.util.ArrayList<SubProject>>>>
    fun getDocumentRegisters(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        projectAssetIds: java.util.ArrayList<String>
    ): MutableLiveData<Resource<GlobalResponse<java.util.ArrayList<AlleVo>>>>

    /**
     * Pages the piping of one circuit, filtered by search.
     */
    fun getCircuitPiping(
        circuitId: String, start: Int, limit: Int, search: String
    ): MutableLiveData<Resource<GlobalResponse<java.util.ArrayList<CyvaTraCCPiping>>>>

    /**
     * Has the same parameters and result type as the form library list that RalneRixViewModel
     * exposes.
     */
    fun getRalneRix(
        start: Int,
        limit: Int,
        assetCategoryId: String
    )
            : MutableLiveData<Resource<GlobalResponse<java.util.ArrayList<FormLibraryWithForms>>>>

    /**
     * Takes no identifier, so it cannot name which request to cancel.
     */
    fun cancelRequest()
}
