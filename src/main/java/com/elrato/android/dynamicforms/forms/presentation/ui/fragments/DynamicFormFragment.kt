package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import app.base.BaseFragment
import app.ui.binding.DynamicFormsBinding
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.dynamicforms.forms.builder.DynamicForm
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.FormResponseData
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.presentation.viewmodel.DynamicFormViewModel
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.UtilsFun
import ui.selection.ProgressDialogFragment2
import javax.inject.Inject as Injectable
import okhttp3.internal.immutableListOf
import com.elrato.android.core.di.qualifiers.ViewModelInjection as Qualifier
import common.resource.Resource
import common.resource.Status

/**
 * Loads extra data into the form in pages of limit items, appending each page that comes back to
 * dynamicForm and tracking the offset and whether the list is exhausted.
 */
class DynamicFormFragment : BaseFragment() {
    var dynamicFormPrefilled: DynamicFormPrefilled? = null

    private var formResponseData: FormResponseData? = null
    private var dynamicForm: DynamicForm? = null
    private var _root: DynamicFormsBinding? = null
    private var progressDialogFragment: ProgressDialogFragment2? = null
    private var categorySlug: String? = null
    /**
     * Becomes true once a page comes back empty, which marks the list as fully loaded. A null page
     * leaves it unchanged.
     */
    private var isAll = false
    /**
     * Cleared by every handler on SUCCESS and ERROR, but never set by LOADING, so a failed request
     * does not block the next one.
     */
    private var isRunning = false

    /**
     * Offset of the next page. It grows by limit after every page, empty or null ones included, so
     * three pages give 0, 10, 20 and then 30.
     */
    private var start = 0

    @Injectable
    @Qualifier
    lateinit var  viewModel : dagger.Lazy<DynamicFormViewModel>

    private var localFormJosnData:String? =""
    private var formAttahcments: ArrayList<FormDocument>? = ArrayList()
    private var localDBFormDocument: ArrayList<FormDocument>? = ArrayList()
    private var piplinesTCodes : ArrayList<Pipeline_Code> = ArrayList()
    private var fauilreModesTemp : ArrayList<FauilreMode> = ArrayList()
    private var piplinesTypes : ArrayList<PipelineType> = ArrayList()
    /**
     * Page size, and also the step by which start advances.
     */
    private var limit  = 10

    var isEdit : Boolean? = false


    var workingFormId : String? = ""
    var asset:String? =""

    internal val alInspectionTemp = ArrayList<WatchKeepingInspectionResult>()




    /**
     * Shared paging rule for every add...ToForms helper: an empty list sets isAll, a null list
     * keeps it, and start always moves on by limit before the page is handed to dynamicForm.
     */
    private fun addCyvaTraCCFeaturesToForms(assetRegistersCCFeatures: java.util.ArrayList<CyvaTraCCFeatures>?) {
        assetRegistersCCFeatures?.let {
            isAll = it.isEmpty()
        }
        // This runs even when the list is empty or null, so start can move past the real end of
        // the data.
        start+=limit

        dynamicForm?.addCyvaTraCCFeatures(assetRegistersCCFeatures)

    }

    private fun addCyvaTraCCMCathodicToForms(assetRegistersCCMCathodic: java.util.ArrayList<CyvaTraCCMCathodic>?) {
        assetRegistersCCMCathodic?.let {
            isAll = it.isEmpty()
        }
        start+=limit

        dynamicForm?.addCyvaTraCCMCathodic(assetRegistersCCMCathodic)
    }

    private fun addCyvaTraCCMChemicalToForms(assetRegistersCCMChemical: java.util.ArrayList<CyvaTraCCMChemical>?) {
        assetRegistersCCMChemical?.let {
            isAll = it.isEmpty()
        }
        start+=limit

        dynamicForm?.addCyvaTraCCMChemical(assetRegistersCCMChemical)
    }

    private fun addCyvaTraCCMCouponToForms(assetRegistersCCMCoupon: java.util.ArrayList<CyvaTraCCMCoupon>?) {
        assetRegistersCCMCoupon?.let {
            isAll = it.isEmpty()
        }
        start+=limit

        dynamicForm?.addCyvaTraCCMCoupon(assetRegistersCCMCoupon)
    }

    private fun addCyvaTraCCMSamplingToForms(assetRegistersCCMSampling: java.util.ArrayList<CyvaTraCCMSampling>?) {
        assetRegistersCCMSampling?.let {
            isAll = it.isEmpty()
        }
        start+=limit

        dynamicForm?.addCyvaTraCCMSampling(assetRegistersCCMSampling)
    }

    /**
     * inputType is passed through unchanged so dynamicForm can tell the misc register kinds apart.
     */
    private fun addCyvaTraMiscToForms(assetRegistersMisc: java.util.ArrayList<CyvaTraMisc>?, inputType: String) {
        assetRegistersMisc?.let {
            isAll = it.isEmpty()
        }
        start+=limit

        dynamicForm?.addCyvaTraMisc(assetRegistersMisc,inputType)

    }

    private fun addEqipments(listOFWatchKeepingInspectionResult: java.util.ArrayList<WatchKeepingInspectionResult>) {
        UtilsFun.logDebug("==>","listOFWatchKeepingInspectionResult  ?? "+listOFWatchKeepingInspectionResult)

        // Sorting sorts the caller's list in place. With one item or none there is nothing to
        // order.
        if (listOFWatchKeepingInspectionResult.size>1) {
            listOFWatchKeepingInspectionResult.sortBy { it.Equipment }
        }
        dynamicForm?.addWatchKeepingEquipments(listOFWatchKeepingInspectionResult,true)
    }

    private fun addEqipmentsForEdit(arrayList:  java.util.ArrayList<WkEquipments>?) {
        dynamicForm?.addWatchKeepingEquipmentsForEdit(arrayList)
    }

    private fun addEqipmentsForFetaursTagsAndDesc(arrayList:  java.util.ArrayList<WatchKeepingInspectionResult>?) {
        dynamicForm?.addWatchKeepingEquipmentsForFetauresTagsAndDesc(arrayList)
    }

    private fun addMutiTagScopesOfWorksToForms(scopes: ArrayList<AlleVo>?) {
        scopes?.let {
            isAll = it.isEmpty()
        }
        start+=limit

        dynamicForm?.addMultiScopeTagScopeOfWorks(scopes)
    }

    private fun addScopesOfCCMWorksToForms(documents: ArrayList<AlleVo>?) {
        documents?.let {
            isAll = it.isEmpty()
        }
        start+=limit

        dynamicForm?.addScopeOfCCMWorks(documents)
    }

    private fun addScopesOfDocumentsToForms(documents: ArrayList<AlleVo>?) {
        documents?.let {
            isAll = it.isEmpty()
        }
        start+=limit

        dynamicForm?.addScopeOfDocuments(documents)
    }


    // Removes documents that are unchanged against the old result at the same position, unless auto-saved
    private fun checkAndRemoveSameAttachmnts(inspectionPileineResultModifyed: PiplineInpsectionResult?,
                                             inspectionPileineResultOld : PiplineInpsectionResult?):
            PiplineInpsectionResult {
        inspectionPileineResultModifyed?.let {
            it.coordinates?.forEachIndexed { index, coordinate ->
                coordinate?.let { it1 ->
                    it1.readings?.forEachIndexed { indexReading, reading ->
                        val documentTempList : java.util.ArrayList<InspectionResultDocument> = ArrayList()
                        reading?.let { docs->
                          docs.documents?.forEachIndexed { indexdocument, document ->
                              try {
                                  // Documents are matched by position only. A new document beyond
                                  // the old list's size makes get throw, the catch swallows it,
                                  // and the document is kept.
                                  val documentOnDatabase = inspectionPileineResultOld?.coordinates?.get(index)?.readings?.get(
                                          indexReading
                                  )?.documents?.get(indexdocument)
                                  UtilsFun.logDebug("newLog","chechAndRemoveSameAttahcmnts:  remove doumcnet "+document?.name+" "+document.autoSaved+" old one is "+documentOnDatabase?.autoSaved)
                                  // If there is no old document, every compared field is null on
                                  // the old side. A new document whose own fields are all null
                                  // would then count as unchanged and be removed.
                                  if((documentOnDatabase?.syncStatus == document?.syncStatus
                                          && documentOnDatabase?.name==document?.name
                                      && documentOnDatabase?.document == document?.document
                                              && documentOnDatabase?.description == document?.description)
                                      && document.autoSaved?.equals("1") != true){
                                      documentTempList.add(document)
                                      UtilsFun.logDebug("newLog","chechAndRemoveSameAttahcmnts:  remove doumcnet "+document?.name)

                                  } }catch(e:Exception){

                              }
                          }
                        }
                        reading.documents?.let {
                            // removeAll compares by equals, so any other document in the list
                            // equal to a collected one is dropped as well.
                            it.removeAll(documentTempList)
                        }
                        //IN auto save at therevery end set the flag 0 again
                        reading.documents?.forEach {
                            // Reset only after the comparison above, so the "1" flag still
                            // protects this round's documents. Root level documents are not reset
                            // here.
                            it.autoSaved = "0"
                        }
                    }
                }
            }}
        // Same rule for documents at the result's top level, matched by index against the old
        // result's top level list.
        val documentTempList : java.util.ArrayList<InspectionResultDocument> = ArrayList()
        inspectionPileineResultModifyed?.documents?.forEachIndexed { index, document ->
            try {
                // A null old list, or an index past its end, leaves the document in place: the
                // lookup yields null or throws into the empty catch.
                val documentOnDatabase =inspectionPileineResultOld?.documents?.get(index)
                if((documentOnDatabase?.syncStatus == document?.syncStatus
                        && documentOnDatabase?.syncStatus == document?.syncStatus&& documentOnDatabase?.name==document?.name
                        && documentOnDatabase?.document == document?.document
                        && documentOnDatabase?.description == document?.description)
                    && document.autoSaved?.equals("1") != true ){
                    documentTempList.add(document)
                    UtilsFun.logDebug("heloo","chechAndRemoveSameAttahcmnts:  remove doumcnet from the root "+document?.name)
                } }catch(e:Exception){
            }
        }

        inspectionPileineResultModifyed?.documents?.removeAll(documentTempList as Collection<InspectionResultDocument>)


        // A null modified result throws here. The old result may be null, and then only documents
        // whose compared fields are all null are removed.
        return inspectionPileineResultModifyed!!
    }



    /**
     * s is forwarded as the misc input type. Only SUCCESS and ERROR clear isRunning.
     */
    private fun handleCyvaTraMisc(fragment: DynamicFormFragment, s: String, resource: Resource<*>?) {
        resource?.let {
            when (it.state) {
                Status.LOADING -> {
                    fragment.showLoading()
                }

                Status.SUCCESS -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                    // Unchecked cast: the element type is not verified here, so a wrong payload
                    // fails later, where an element is used.
                    val response = it.value as GlobalResponse<*>?

                    fragment.addCyvaTraMiscToForms(response?.data as java.util.ArrayList<CyvaTraMisc>?,s)


                }

                Status.ERROR -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                }
                else -> {}
            }
        }

    }

    /**
     * Generic handler. s selects the register kind inside addAssetsToForms, and data arrives as an
     * untyped list.
     */
    private fun handleAssetRegisters(fragment: DynamicFormFragment, s: String, resource: Resource<*>?) {
        resource?.let {
            when (it.state) {
                Status.LOADING -> {
                    fragment.showLoading()
                }

                Status.SUCCESS -> {
                    val response = it.value as GlobalResponse<*>?
                    UtilsFun.logDebug("vassetrgist","getAssetRegisters: success ${(response?.data as java.util.ArrayList<*>?).toString()} ")
                    fragment.hideLoading()
                    fragment.isRunning = false
                    // Same value as response above, read again from the resource.
                    val response2 = resource.value as GlobalResponse<*>?
                    fragment.addAssetsToForms(s, response2?.data  as java.util.ArrayList<Any>?)


                }

                Status.ERROR -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                }
                else -> {}
            }
        }

    }

    private fun handleAssetRegistersCCFeatures(fragment: DynamicFormFragment, resource: Resource<*>?) {
        resource?.let {
            when (it.state) {
                Status.LOADING -> {
                    fragment.showLoading()
                }

                Status.SUCCESS -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                    val response = it.value as GlobalResponse<*>?

                    fragment.addCyvaTraCCFeaturesToForms(response?.data as java.util.ArrayList<CyvaTraCCFeatures>?)


                }

                Status.ERROR -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                }
                else -> {}
            }
        }

    }

    private fun handleAssetRegistersCCMCathodic(fragment: DynamicFormFragment, resource: Resource<*>?) {
        resource?.let {
            when (it.state) {
                Status.LOADING -> {
                    fragment.showLoading()
                }

                Status.SUCCESS -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                    // The shared assets are cleared before the new page is set, and data must be
                    // non-null because !! throws on null.
                    UtilsFun.setAssets(immutableListOf<CyvaTraCCMCathodic>())
                    val response = it.value as GlobalResponse<*>?
                    UtilsFun.setAssets((response?.data  as java.util.ArrayList<CyvaTraCCMCathodic>?)!!)
                    // The same data list is then passed to the form, which applies the paging rule
                    // to it.
                    val response2 = resource.value as GlobalResponse<*>?
                    fragment.addCyvaTraCCMCathodicToForms(response2?.data as java.util.ArrayList<CyvaTraCCMCathodic>?)


                }

                Status.ERROR -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                }
                else -> {}
            }
        }

    }

    private fun handleAssetRegistersCCMChemical(fragment: DynamicFormFragment, resource: Resource<*>?) {
        resource?.let {
            when (it.state) {
                Status.LOADING -> {
                    fragment.showLoading()
                }

                Status.SUCCESS -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                    val response = it.value as GlobalResponse<*>?

                    fragment.addCyvaTraCCMChemicalToForms(response?.data as java.util.ArrayList<CyvaTraCCMChemical>?)


                }

                Status.ERROR -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                }
                else -> {}
            }
        }

    }

    private fun handleAssetRegistersCCMCoupon(fragment: DynamicFormFragment, resource: Resource<*>?) {
        resource?.let {
            when (it.state) {
                Status.LOADING -> {
                    fragment.showLoading()
                }

                Status.SUCCESS -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                    val response = it.value as GlobalResponse<*>?

                    fragment.addCyvaTraCCMCouponToForms(response?.data as java.util.ArrayList<CyvaTraCCMCoupon>?)


                }

                Status.ERROR -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                }
                else -> {}
            }
        }

    }

    private fun handleAssetRegistersCCMSampling(fragment: DynamicFormFragment, resource: Resource<*>?) {
        resource?.let {
            when (it.state) {
                Status.LOADING -> {
                    fragment.showLoading()
                }

                Status.SUCCESS -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                    val response = it.value as GlobalResponse<*>?

                    fragment.addCyvaTraCCMSamplingToForms(response?.data as java.util.ArrayList<CyvaTraCCMSampling>?)


                }

                Status.ERROR -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                }
                else -> {}
            }
        }

    }

    /**
     * Campaigns and tasks come back as TaskItem lists and follow the same LOADING, SUCCESS and
     * ERROR handling as the asset registers.
     */
    private fun handleAssociatedCampaign(fragment: DynamicFormFragment, resource: Resource<*>?) {
        resource?.let {
            when (it.state) {
                Status.LOADING -> {
                    fragment.showLoading()
                }

                Status.SUCCESS -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                    val response = it.value as GlobalResponse<*>?

                    fragment.addCampaignToForms(response?.data as java.util.ArrayList<TaskItem>?)


                }

                Status.ERROR -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                }
                else -> {}
            }
        }

    }

    private fun handleAssociatedTasks(fragment: DynamicFormFragment, resource: Resource<*>?) {
        resource?.let {
            when (it.state) {
                Status.LOADING -> {
                    fragment.showLoading()
                }

                Status.SUCCESS -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                    val response = it.value as GlobalResponse<*>?

                    fragment.addTasksToForms(response?.data as java.util.ArrayList<TaskItem>?)


                }

                Status.ERROR -> {
                    fragment.hideLoading()
                    fragment.isRunning = false
                }
                else -> {}
            }
        }

    }

}
