/*
 * Implements CyvaTraDataSource as a thin pass-through: every method forwards its arguments, in the
 * same order, to one CyvaTraRepository method and returns that method's LiveData unchanged. Any
 * fetching and cancellation therefore happen in the repository. Several repository method names
 * differ from the interface names, which matters when tracing a call.
 */
package app.cyvatra.datasource

import androidx.lifecycle.MutableLiveData
import app.sydatix.CyvaTraRepository
import com.elrato.android.common.models.cyvatra.CyvaTraSummary
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.masterdata.SubProject
import common.resource.Resource

/**
 * The repository is supplied through the constructor and held for the object's lifetime; this
 * class keeps no other state.
 */
class CyvaTraDataSourceImpl(private val mTaskManagementRepository: CyvaTraRepository) : CyvaTraDataSource{

    override fun getCircuitPipings(circuitId: String, start: Int, limit: Int, search: String): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCPiping>>>> {
            return mTaskManagementRepository.getCircuitPiping(circuitId, start, limit, search)
    }

    override fun getFormLibraries(start: Int, limit: Int, assetCategoryId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>> {
        // Form libraries come from the repository's getRalneRix, not a method named after
        // getFormLibraries.
        return mTaskManagementRepository.getRalneRix(start, limit, assetCategoryId)
    }

    override fun getAssetGroupItems(subProjectId: String, assetSlug: String, start: Int, limit: Int, search: String, groupId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> {
       // Maps to getAssetsByGroup. The six arguments keep the interface's order, so swapping two
       // String parameters here would still compile but send the wrong values.
       return mTaskManagementRepository.getAssetsByGroup(subProjectId, assetSlug, start, limit, search, groupId)
    }

    override fun cancelRequest() {
        // Forwards cancellation; what it stops is up to the repository, since no request handle is
        // kept here.
        mTaskManagementRepository.cancelRequest()
    }

    override fun getGroupItems(subProjectId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<GroupItem>>>> {
        return mTaskManagementRepository.getGroupItems(subProjectId)
    }

    override fun getTaskList(start: Int, limit: Int, search: String, taskType: String, sortBy: String, sortOrder: String, filters: ArrayList<ItemList>, filterBy: String, assetCategoryId: String, taskTypePriority: String): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> {
        // Ten arguments pass positionally, several of them Strings, so the order must match the
        // repository's parameter list exactly.
        return mTaskManagementRepository.getTaskList(start, limit, search, taskType, sortBy, sortOrder, filters, filterBy, assetCategoryId, taskTypePriority);
    }

    override fun getTaskDetail(taskId: String, taskType: String): MutableLiveData<Resource<GlobalResponse<Any>>> {
        // Detail goes to the plural getTaskDetails, and the summary call below goes to getSummary.
        return mTaskManagementRepository.getTaskDetails(taskId, taskType);
    }

    override fun getTaskSummary(): MutableLiveData<Resource<GlobalResponse<CyvaTraSummary>>> {
        return mTaskManagementRepository.getSummary();
    }

    override fun getDocumentsByAssetIdAndSlug(
        assetId: String,
        slug: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Document>>>> {
        return mTaskManagementRepository.getDocumentsByAssetIdAndSlug(assetId, slug)
    }

    override fun getSubProjects(): MutableLiveData<Resource<GlobalResponse<ArrayList<SubProject>>>> {
       return mTaskManagementRepository.getSubProjects()
    }

    override fun getDocumentRegisters(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        projectAssetIds: ArrayList<String>
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {
        // The projectAssetIds list is passed as the same ArrayList instance, so later changes the
        // caller makes to it are visible to whatever holds it downstream.
        return mTaskManagementRepository.getDocumentRegisters(
            assetCategoryId, start, limit, search, projectAssetIds
        )
    }
}
