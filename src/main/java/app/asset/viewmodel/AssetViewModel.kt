/*
 * Exposes asset data to the UI by forwarding each fetch call to one of two injected services and
 * storing the returned LiveData in a matching public field. Most fetches go through the asset
 * management service, while equipment-for-edit and asset register lists go through the dynamic
 * form use case. Each fetch replaces its field with a new LiveData object rather than posting into
 * the existing one. A screen must therefore call the fetch first and then observe the field,
 * because observers attached earlier stay on the old instance.
 */
package app.asset.viewmodel

import androidx.lifecycle.MutableLiveData
import app.assetmanagement.AssetManagementService
import app.base.BaseViewModel
import app.forms.LanneRioSummary
import app.response.ResponseData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.dynamicforms.forms.domain.DynamicFormUseCase
import common.resource.Resource
import javax.inject.Inject

/**
 * Both services arrive through constructor injection, and the view model keeps no state besides
 * the LiveData fields below.
 */
class AssetViewModel @Inject constructor(    private val mAssetManagementUseCase: AssetManagementService,
                                                 private val mDynamicFormUseCase: DynamicFormUseCase
) : BaseViewModel() {

    /**
     * Each field starts as an empty placeholder that this class never posts to; only the matching
     * fetch method swaps in a LiveData the service will feed.
     */
    var assetCategoryData = MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>()
    var searchFilterData = MutableLiveData<Resource<GlobalResponse<ArrayList<String>>>>()
    var responseData = MutableLiveData<Resource<GlobalResponse<ResponseData>>>()
    var singleResponseData = MutableLiveData<Resource<GlobalResponse<ResponseData>>>()
    var assetSearchData = MutableLiveData<Resource<GlobalResponse<ResponseData>>>()
    var formLibraryData = MutableLiveData<Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>>()
    var assetDetailsData = MutableLiveData<Resource<GlobalResponse<Any>>>()
    var assetTagData = MutableLiveData<Resource<GlobalResponse<LanneRioSummary>>>()
    var  documentsData   = MutableLiveData<Resource<GlobalResponse<ArrayList<Document>>>>()
    var  assetRegisters = MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>()
    var groupsData: MutableLiveData<Resource<GlobalResponse<List<GroupItem>>>> =  MutableLiveData()
    var equpmentsForEditLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<WkEquipments>>>> = MutableLiveData()



    fun fetchAssetDetails(assetId:String,slug:String){
        assetDetailsData = mAssetManagementUseCase.getAssetSection(assetId,slug)
    }

    /**
     * Arguments go to getAssetList in exactly the same order, so a change to either signature must
     * keep these thirteen parameters aligned.
     */
    fun fetchAssetCategoryData(assetCategoryId:String, assetCategoryType:String, start:Int, limit:Int, search:String, searchBy:String, sortBy:String, sortOrder:String, filters:List<ItemList>, filterBy:String, carryOnSearch:Boolean, carryOnIds:ArrayList<String>, filterSearchBy:String){
        assetCategoryData = mAssetManagementUseCase.getAssetList(assetCategoryId, assetCategoryType, start, limit, search, searchBy, sortBy, sortOrder, filters, filterBy, carryOnSearch, carryOnIds, filterSearchBy)
    }

    fun fetchSearchFilterData(assetCategoryType: String, search:String, filters:List<ItemList>, filterBy: String, filetrSearchBy:String){
        searchFilterData = mAssetManagementUseCase.getAssetSearchResults(assetCategoryType, search, filters, filterBy, filetrSearchBy)
    }

    /**
     * Cancel previous request from current view models
     */
    fun cancelRequest(){
        // Only the asset management service is told to cancel; calls made through the dynamic form
        // use case are not reached here.
        mAssetManagementUseCase.cancelRequest()
    }

    fun  fetchAssetSearch(subProjectId:String,systemId:String,circuitId:String,assetCategoryType:String,start:Int,limit:Int,search:String){
        assetSearchData = mAssetManagementUseCase.getCircuitAssets(subProjectId,systemId,circuitId,assetCategoryType,start,limit,search)
    }

    

    fun fetchDocuments(assetId: String,slug: String){
        documentsData = mAssetManagementUseCase.getDocumentsByAssetIdAndSlug(assetId, slug)
    }


    /**
     * Goes through the dynamic form use case, so cancelRequest does not stop this request.
     */
    fun fetchEquipmentsForEdit(routeId: String, supProjectId: String) {
        equpmentsForEditLiveData = mDynamicFormUseCase.getEquipmentsByRouteAndSupProjectIDSForEdit(routeId,supProjectId)
    }

    fun fetchSingleData(){
        singleResponseData = mAssetManagementUseCase.getAssetCategories()
    }

    fun fetchFormLibrary(start: Int, limit: Int, assetCategoryId: String,assetClassSlug: String){
        formLibraryData = mAssetManagementUseCase.getFormLibrary(start,limit,assetCategoryId, assetClassSlug)
    }


    fun  fetchGroups(search:String, subProjectId:String,start:Int,limit:Int){
        groupsData = mAssetManagementUseCase.getGroups(search,subProjectId,start,limit)
    }

    fun fetchResponseData(isEdit: Boolean, assetId: String, assetCategoryType: String){
        responseData = mAssetManagementUseCase.getAssetForm(isEdit, assetId, assetCategoryType)
    }

    /**
     * supProjectId falls back to an empty string when omitted, but an explicit null reaches the !!
     * below and throws NullPointerException before any service call.
     */
    fun fetchAssetTag(supProjectId:String? = "", assetCategoryId:String, assetClassSlug:String, assetTagName:String){
        assetTagData = mAssetManagementUseCase.getLanneRio(supProjectId!!, assetCategoryId, assetClassSlug, assetTagName)
    }

    /**
     * Named get rather than fetch, but it works like the others: it replaces assetRegisters with
     * the LiveData from the dynamic form use case.
     */
    fun  getAssetRegisters(subProjectId:String,inputType:String,start:Int,limit:Int,search:String){
        assetRegisters = mDynamicFormUseCase.getAssetRegisters(subProjectId,inputType,start,limit,search)
    }

}
