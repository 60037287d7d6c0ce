/*
 * Hosts a dynamic inspection form. It reads the launch intent, asks DynamicFormViewModel for the
 * form definition and any saved working form, builds a DynamicForm into the layout, and saves it
 * through FormUtils either as an edit of a server form or as a new or local form. Lookup lists
 * (asset registers, scopes, groups, equipment, and in-scope pipings, features and CCMs) are
 * requested through the view model, observed on viewLifecycleOwner and handed to dynamicForm as
 * they arrive. Most list requests share start, limit, isAll and isRunning, so one paged list loads
 * at a time and a reset rewinds the shared offset. onCreateView loads the pipeline lookups, runs
 * setupViews and calls getResponseData, whose success runs setupViews again and then addForms.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import com.ralridor.utils.GlobalFunctions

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
import com.ralridor.dialogs.ProgressDialogFragment
import javax.inject.Inject
import okhttp3.internal.immutableListOf
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import common.resource.Resource
import common.resource.Status
import com.elrato.android.common.models.ScopeDetail
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.utils.AppUtils
import android.app.Activity
import android.content.Context
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.PipingWithFeatures
import com.elrato.android.dynamicforms.forms.utils.FormUtils
import com.elrato.android.dynamicforms.forms.utils.PDFProgress
import com.elrato.android.dynamicforms.forms.utils.PdfCreator
import com.elrato.android.dynamicforms.forms.utils.ProductionPdfCreator
import com.elrato.android.inspectionresults.models.Coordinate
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import org.json.JSONObject
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.elrato.android.R
import com.elrato.android.dynamicforms.forms.models.CCMList
import com.elrato.android.dynamicforms.forms.models.PipingList
import com.elrato.android.dynamicforms.forms.models.PipingOrFeaturesData
import com.elrato.android.dynamicforms.forms.utils.FormDataGeneralPass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import app.callbacks.CathodicSurveyStore
import com.elrato.android.common.models.taskmanagement.HistoryItem
import dagger.Lazy
import java.io.File
import java.util.concurrent.Executors
import app.callbacks.PipelineDataListener
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.dynamicforms.forms.utils.FormLogUtils
import com.elrato.android.inspectionresults.models.WatchkepingInspectionResultList
import com.elrato.android.utils.ResultCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.elrato.android.common.models.CheckListOption
import com.elrato.android.dynamicforms.forms.utils.FormDocumentUtils
import com.elrato.android.utils.SessionKeys.SessionStore


/**
 * State lives in plain fields that every method shares. dynamicForm is replaced twice while
 * loading: setupViews creates one instance and addForms builds another. A reference taken before
 * addForms therefore points to the instance that setupViews made.
 */
class DynamicFormFragment : BaseFragment() {
    /**
     * Read from the "dynamicDefault" serializable extra in setupViews. It is passed to the
     * response request and to the Builder, and its members go into the generated PDF. It is null
     * when the intent has no such extra.
     */
    var dynamicFormPrefilled: DynamicFormPrefilled? = null

    /**
     * Holds the loaded response: getResponseData stores it and addForms stores the same object
     * again. Saving in edit mode reads isLocal, id, status and historyList from its workingForm,
     * so it must be loaded before such a save.
     */
    var formResponseData: FormResponseData? = null
    /**
     * Created in setupViews with the fragment as owner, then replaced in addForms by the Builder
     * instance that holds the definition and the saved values. Most methods use safe calls on it
     * and do nothing before it exists; the methods that use !! throw instead.
     */
    var dynamicForm: DynamicForm? = null
    /**
     * Set in onCreateView. The root getter force-unwraps it, so no view access may happen before
     * inflation.
     */
    private var _root: DynamicFormsBinding? = null
    /**
     * Looked up on every access, so it resolves against the NavHostFragment that hosts this
     * fragment at the time of the call.
     */
    private val navController: NavController get() = NavHostFragment.findNavController(this)
    /**
     * Created by showProgressDialog and read with !! by hideProgressDialog, so every hide must
     * follow a show.
     */
    private var progressDialogFragment: ProgressDialogFragment? = null
    /**
     * Taken from the "categorySlug" extra in setupViews. Most save and validation branches compare
     * it with fixed slugs such as "site_wk", "vi_pipeline" or "anomaly".
     */
    var categorySlug: String? = null
    /**
     * Becomes true once a paged list has returned its last or an empty page. The add*ToForms
     * helpers and the observers set it, and it is cleared whenever a request starts with reset.
     */
    private var isAll = false
    /**
     * Guards the paged list requests. While it is true, a non-reset request is dropped and a reset
     * request cancels the pending one. Observers clear it when their response arrives.
     */
    private var isRunning = false

    /**
     * Offset of the next page for whichever paged list is loading. Helpers and observers move it
     * by limit or by a literal 10.
     */
    private var start = 0

    /**
     * Resolved through dagger Lazy, so the view model is created on the first get() and that same
     * instance is returned on every later call.
     */
    @Inject
    @ViewModelInjection
    lateinit var  viewModel : dagger.Lazy<DynamicFormViewModel>

    /**
     * Snapshot of the form's JSON. It holds the stored JSON after a load, the built form's JSON
     * after addForms, and the saved JSON after saveInspectionAndForm updates an existing form.
     */
    var localFormJosnData:String? =""
    /**
     * In edit mode, for categories other than lopc_pipeline, holds a shallow clone of the document
     * list that addForms set on the form.
     */
    var formAttahcments: ArrayList<FormDocument>? = ArrayList()
    /**
     * Receives the loaded response's documents each time addForms runs in edit mode. It is never
     * cleared here, so a second addForms appends them again.
     */
    var localDBFormDocument: ArrayList<FormDocument>? = ArrayList()
    /**
     * Pipeline codes, types and failure modes. The getPipelineTypes observers fill them, and
     * addForms passes them to dynamicForm. They stay empty until the matching response carries
     * data.
     */
    private var piplinesTCodes : ArrayList<Pipeline_Code> = ArrayList()
    private var fauilreModesTemp : ArrayList<FauilreMode> = ArrayList()
    private var piplinesTypes : ArrayList<PipelineType> = ArrayList()
    /**
     * Page size sent with list requests. A reset sets it to 10, except for the cathodic asset
     * request, which uses 300.
     */
    private var limit  = 10

    /**
     * Lets addForms request the response again, once only, when an edit response arrives without
     * stored JSON.
     */
    private var isResponseRefetched = false

    /**
     * Handler on the main looper. The PDF callback posts to it so the work after PDF creation runs
     * on the main thread, whatever thread the callback comes from.
     */
    private val mHandler = android.os.Handler(android.os.Looper.getMainLooper())

    /**
     * Nullable but read with !! in many places. setupViews sets it from the "isEdit" extra while
     * no working form is loaded, and getResponseData sets it to true when the response holds a
     * working form.
     */
    var isEdit : Boolean? = false


    /**
     * The "workingFormId" extra. getResponseData force-unwraps it, so a null value caused by
     * missing extras throws there.
     */
    var workingFormId : String? = ""
    var asset:String? =""

    /**
     * Equipment results from the last route request, replaced rather than appended. addEquipments
     * and both alInspectionTemp-based mandatory checks read it.
     */
    internal val alInspectionTemp = ArrayList<WatchKeepingInspectionResult>()
    /**
     * Tag that, paired with container "-1", returns the form's WorkingForm from
     * getValueByContainerAndTag.
     */
    private val workingFormTag = DynamicForm.WORKING_FORM_TAG


    /**
     * Every add*ToForms helper updates paging the same way. A null list leaves isAll as it was, an
     * empty list sets it to true and a non-empty one to false. start always advances by limit,
     * even for an empty or null page. Example: start 0, limit 10 and three items give isAll false,
     * start 10, and the items are added.
     */
    private fun addCyvaTraCCFeaturesToForms(assetRegistersCCFeatures: java.util.ArrayList<CyvaTraCCFeatures>?) {
        assetRegistersCCFeatures?.let {
            isAll = it.isEmpty()
        }
        start+=limit

        dynamicForm?.addCyvaTraCCFeatures(assetRegistersCCFeatures)

    }

    /**
     * Applies the same paging update as the other add*ToForms helpers, then hands the cathodic
     * list, possibly null, to the form.
     */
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
     * Applies the same paging update, and inputType is forwarded unchanged to addCyvaTraMisc.
     */
    private fun addCyvaTraMiscToForms(assetRegistersMisc: java.util.ArrayList<CyvaTraMisc>?, inputType: String) {
        assetRegistersMisc?.let {
            isAll = it.isEmpty()
        }
        start+=limit

        dynamicForm?.addCyvaTraMisc(assetRegistersMisc,inputType)

    }

    /**
     * Sorts the list in place by equipment-and-route tag, then hands it to the form with the true
     * flag. The caller's list object is therefore reordered too. Sorting is stable, so entries
     * with equal tags keep their order. Example: tags "B/1", "A/2" become "A/2", "B/1".
     */
    private fun addEqipments(listOFWatchKeepingInspectionResult: java.util.ArrayList<WatchKeepingInspectionResult>) {
        UtilsFun.logDebug("==>","listOFWatchKeepingInspectionResult  ?? "+listOFWatchKeepingInspectionResult)

        if (listOFWatchKeepingInspectionResult.size>1) {
            listOFWatchKeepingInspectionResult.sortBy { it.euipmentTagAndRoutTag }
        }
        dynamicForm?.addWatchKeepingEquipments(listOFWatchKeepingInspectionResult,true)
    }

    /**
     * Thin pass-through: the list goes to dynamicForm unchanged and no paging state is touched.
     */
    private fun addEqipmentsForEdit(arrayList:  java.util.ArrayList<WkEquipments>?) {
        dynamicForm?.addWatchKeepingEquipmentsForEdit(arrayList)
    }

    private fun addEqipmentsForFetaursTagsAndDesc(arrayList:  java.util.ArrayList<WatchKeepingInspectionResult>?) {
        dynamicForm?.addWatchKeepingEquipmentsForFetauresTagsAndDesc(arrayList)
    }

    /**
     * The three scope helpers share the paging update of the CCM helpers. They differ only in
     * which form method receives the list.
     */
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
        // Walks the coordinates, their readings and each reading's documents. Every document is
        // compared with the old document at the same three indices, so documents are paired by
        // position, not by name.
        inspectionPileineResultModifyed?.let {
            it.coordinates?.forEachIndexed { index, coordinate ->
                coordinate?.let { it1 ->
                    it1.readings?.forEachIndexed { indexReading, reading ->
                        val documentTempList : java.util.ArrayList<InspectionResultDocument> = ArrayList()
                        reading?.let { docs->
                          docs.documents?.forEachIndexed { indexdocument, document ->
                              try {
                                  // When the old result has fewer coordinates, readings or
                                  // documents, get throws and the empty catch keeps the document.
                                  // A null old document compares as null on every field, so it
                                  // matches only a document whose four fields are all null.
                                  val documentOnDatabase = inspectionPileineResultOld?.coordinates?.get(index)?.readings?.get(
                                          indexReading
                                  )?.documents?.get(indexdocument)
                                  UtilsFun.logDebug("newLog","chechAndRemoveSameAttahcmnts:  remove doumcnet "+document?.name+" "+document.autoSaved+" old one is "+documentOnDatabase?.autoSaved)
                                  // A document is removed only when syncStatus, name, path and
                                  // description all equal the old document and autoSaved is not
                                  // "1". Example: old and new documents with the same status, the
                                  // same name "a.jpg", the same path and the same description are
                                  // removed when autoSaved is "0". The same document with
                                  // autoSaved "1" stays in the list.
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
                        // Removal waits until the document loop has finished. Removing from the
                        // list while forEachIndexed walks it would throw
                        // ConcurrentModificationException.
                        reading.documents?.let {
                            it.removeAll(documentTempList)
                        }
                        //IN auto save at therevery end set the flag 0 again
                        reading.documents?.forEach {
                            it.autoSaved = "0"
                        }
                    }
                }
            }}
        // Second pass for the documents attached to the result itself, using the same positional
        // comparison and the same auto-save exception.
        val documentTempList : java.util.ArrayList<InspectionResultDocument> = ArrayList()
        inspectionPileineResultModifyed?.documents?.forEachIndexed { index, document ->
            try {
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

        // removeAll compares with equals, so it removes every element that equals one of the
        // collected documents.
        inspectionPileineResultModifyed?.documents?.removeAll(documentTempList as Collection<InspectionResultDocument>)


        // The modified result must be non-null. A null argument passes through both loops
        // unchanged and then throws here.
        return inspectionPileineResultModifyed!!
    }


    /**
     * Each handle* method maps a Resource to the UI the same way. LOADING shows the progress
     * indicator. ERROR hides it and clears isRunning. SUCCESS hides it, clears isRunning, casts
     * value to GlobalResponse and passes data to the matching add helper. A null resource does
     * nothing.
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
                    // The cast does not check element types. Data with another element type fails
                    // only when the rows are read as CyvaTraMisc.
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
     * Uses the same mapping. Its data goes to addAssetsToForms, which picks the form method from
     * s.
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
                    // The shared UtilsFun asset list is first emptied, then set to this response's
                    // rows. The !! makes a SUCCESS without data throw before the rows reach the
                    // form.
                    UtilsFun.setAssets(immutableListOf<CyvaTraCCMCathodic>())
                    val response = it.value as GlobalResponse<*>?
                    UtilsFun.setAssets((response?.data  as java.util.ArrayList<CyvaTraCCMCathodic>?)!!)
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
     * The campaign and task handlers pass through addCampaignToForms and addTasksToForms, which
     * skip empty pages after the first.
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

    /**
     * Unlike the handlers above, it acts on this fragment directly and takes a non-null resource.
     * The log lines read the data in every state.
     */
    private fun handleEquipmentsByRoutAndSupProjectsId(resource: Resource<*>) {
        when (resource.state) {
            Status.LOADING -> {
                UtilsFun.logDebug("nortinrg","getAssetRegisters: LOADING ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                showLoading()
            }

            Status.ERROR -> {
                UtilsFun.logDebug("nortinrg","getAssetRegisters: ERROR ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                hideLoading()
                isRunning = false
            }

            Status.SUCCESS -> {
                UtilsFun.logDebug("nortinrg","getAssetRegisters: success ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                hideLoading()
                isRunning = false
                // addEqipments sorts this same list in place, and the copy below is taken
                // afterwards, so alInspectionTemp keeps the sorted order. The non-null cast makes
                // a SUCCESS without data throw.
                addEqipments((resource.value as GlobalResponse<*>?)?.data as ArrayList<WatchKeepingInspectionResult>)

                // Cleared first, so the list holds only this response's equipment.
                alInspectionTemp.clear()
                alInspectionTemp.addAll((resource.value as GlobalResponse<*>?)?.data as ArrayList<WatchKeepingInspectionResult>)

            }

            else -> {
            }
        }
    }

    /**
     * Edit variant: the rows are WkEquipments and go to addWatchKeepingEquipmentsForEdit.
     * alInspectionTemp is not touched.
     */
    private fun handleEquipmentsByRoutAndSupProjectsIdForEdit(resource: Resource<*>) {
        when (resource.state) {
            Status.LOADING -> {
                UtilsFun.logDebug("nortinrg","getAssetRegisters: LOADING ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                showLoading()
            }

            Status.ERROR -> {
                UtilsFun.logDebug("nortinrg","getAssetRegisters: ERROR ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                hideLoading()
                isRunning = false
            }

            Status.SUCCESS -> {
                UtilsFun.logDebug("nortinrg","getAssetRegisters: success ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                hideLoading()
                isRunning = false
                addEqipmentsForEdit((resource.value as GlobalResponse<*>?)?.data as ArrayList<WkEquipments>)
            }

            else -> {
            }
        }
    }

    /**
     * Feature tags and descriptions variant: the rows reach the form unsorted, and
     * alInspectionTemp is not updated.
     */
    private fun handleEquipmentsByRoutAndSupProjectsIdForFetuesTagsAndDesc(resource: Resource<*>) {
        when (resource.state) {
            Status.LOADING -> {
                UtilsFun.logDebug("nortinrg","features: LOADING ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                showLoading()
            }

            Status.ERROR -> {
                UtilsFun.logDebug("nortinrg","features: ERROR ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                hideLoading()
                isRunning = false
            }

            Status.SUCCESS -> {
                UtilsFun.logDebug("nortinrg","features: success ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                hideLoading()
                isRunning = false
                addEqipmentsForFetaursTagsAndDesc((resource.value as GlobalResponse<*>?)?.data as ArrayList<WatchKeepingInspectionResult>)

            }

            else -> {
            }
        }
    }

    /**
     * Uses the same mapping; addGroupsToForms advances start and always adds the page, even an
     * empty one.
     */
    private fun handleGroups(resource: Resource<*>?) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
                isRunning = false
               }
            Status.SUCCESS -> {
                hideLoading()
                isRunning = false
                addGroupsToForms((resource.value as GlobalResponse<*>?)?.data as ArrayList<GroupItem>?)
            }
            else -> {
            }
        }
    }

    /**
     * The in-scope handlers only toggle the indicator. They leave isRunning alone, and the
     * in-scope requests below never set it either.
     */
    private fun handleInScopeCCMs(
        inputType: String,
        shouldResetInspection: Boolean,
        fromEdit: Boolean,
        resource: Resource<*>?
    ) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
            }
            Status.SUCCESS -> {
                hideLoading()

                addInScopeCCMs(
                    (resource.value as GlobalResponse<*>?)?.data as ArrayList<Any>?,
                    inputType,
                    shouldResetInspection, fromEdit
                )
             }
            else -> {
            }
        }
    }

    /**
     * Passes the SE features, with the caller's reset and edit flags, to the form through
     * addInScopeFeatureSE.
     */
    private fun handleInScopeFeaturesSE(
        shouldResetInspection: Boolean,
        fromEdit: Boolean,
        resource: Resource<*>?
    ) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
            }
            Status.SUCCESS -> {
                hideLoading()

                addInScopeFeatureSE(
                    (resource.value as GlobalResponse<*>?)?.data as ArrayList<CyvaTraSEFeatures>?,
                    shouldResetInspection, fromEdit
                )
             }
            else -> {
            }
        }
    }

    /**
     * Behaves exactly like handleInScopeFeaturesSE and ends in the same addInScopeFeatureSE call.
     */
    private fun handleInScopeFeaturesSEForMultiTag(
        shouldResetInspection: Boolean,
        fromEdit: Boolean,
        resource: Resource<*>?
    ) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
            }
            Status.SUCCESS -> {
                hideLoading()
                addInScopeFeatureSE(
                    (resource.value as GlobalResponse<*>?)?.data as ArrayList<CyvaTraSEFeatures>?,
                    shouldResetInspection, fromEdit
                )
              }
            else -> {
            }
        }
    }

    private fun handleInScopePipings(
        shouldResetInspection: Boolean,
        fromEdit: Boolean,
        resource: Resource<*>?
    ) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
             }
            Status.SUCCESS -> {
                hideLoading()
                addInScopePipings((resource.value as GlobalResponse<*>?)?.data as ArrayList<PipingWithFeatures>?,
                    shouldResetInspection, fromEdit
                )
             }
            else -> {
            }
        }
    }

    /**
     * Both piping handlers end in addInScopePipings with the same flags.
     */
    private fun handleInScopePipingsFromMultiTag(
        shouldResetInspection: Boolean,
        fromEdit: Boolean,
        resource: Resource<*>?
    ) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
            }
            Status.SUCCESS -> {
                hideLoading()
                addInScopePipings((resource.value as GlobalResponse<*>?)?.data as ArrayList<PipingWithFeatures>?,
                    shouldResetInspection, fromEdit
                )
              }
            else -> {
            }
        }
    }

    /**
     * Uses the same mapping as the scope handlers, for multi-tag scopes.
     */
    private fun handleMutiTagScopeOfWorks(resource: Resource<*>?) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
                isRunning = false
            }
            Status.SUCCESS -> {
                hideLoading()
                isRunning = false

                addMutiTagScopesOfWorksToForms((resource.value as GlobalResponse<*>?)?.data as ArrayList<AlleVo>?)
            }
            else -> {
            }
        }
    }

    /**
     * Issues three lookups (pipeline types, codes and failure modes) and registers one observer
     * for each. Old observers are removed first, so calling this again never leaves two observers
     * on one LiveData. LiveData also delivers its current value to a new observer, so a response
     * set before observe is still received.
     */
    private fun getPipelineTypes() {
        viewModel.get().getTypesForPipLine()
        viewModel.get().pipelineTypesLiveData.removeObservers(viewLifecycleOwner)
        viewModel.get().pipelineTypesLiveData.observe(viewLifecycleOwner) { resourcee ->
            UtilsFun.logDebug(
                "handlepipcode",
                "getPipelineTypes: size of  " + ((resourcee.value as GlobalResponse<*>?)?.data as List<*>?)?.size
            )
            // Emissions without data, such as LOADING or ERROR, leave the previous types in place.
            if ((resourcee.value as GlobalResponse<*>?)?.data != null) {
                // Each emission replaces the previous contents, so piplinesTypes does not grow if
                // the LiveData emits again or this method runs again.
                piplinesTypes.clear()
                piplinesTypes.addAll((resourcee.value as GlobalResponse<*>).data as ArrayList<PipelineType>)
                UtilsFun.logDebug(
                    "handlepipcode",
                    "getPipelineTypes: size of insiude if  " + piplinesTypes.size
                )

            }

        }
        viewModel.get().getCodes()
        viewModel.get().pipelineCodesLiveData.removeObservers(viewLifecycleOwner)
        viewModel.get().pipelineCodesLiveData.observe(viewLifecycleOwner) { resourcee ->
            if ((resourcee.value as GlobalResponse<*>?)?.data != null) {
                // Replaced like piplinesTypes on each emission.
                piplinesTCodes.clear()
                piplinesTCodes.addAll((resourcee.value as GlobalResponse<*>?)?.data as ArrayList<Pipeline_Code>)

            }

        }

        viewModel.get().getFauilreModes()
        viewModel.get().fauilreModesLiveData.removeObservers(viewLifecycleOwner)
        viewModel.get().fauilreModesLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                if ((resource.value as GlobalResponse<*>?)?.data != null) {
                    // data is known to be non-null here, so the !! only guards size. An empty list
                    // keeps the previous failure modes instead of clearing them.
                    if (((resource.value as GlobalResponse<*>?)?.data as List<*>?)?.size!! > 0) {

                        // The copy replaces the previous contents of fauilreModesTemp.
                        fauilreModesTemp.clear()
                        fauilreModesTemp.addAll(((resource.value as GlobalResponse<*>?)?.data as List<FauilreMode>?)?.toMutableList()!!)

                    }
                }
            }
        }

    }

    /**
     * Uses the same mapping for piping or feature rows; addAssetsToForms chooses the form method
     * from inputType.
     */
    private fun handlePipingOrFeatures(inputType: String, resource: Resource<*>?) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
                isRunning = false
            }
            Status.SUCCESS -> {
                hideLoading()
                isRunning = false

                addAssetsToForms(inputType, (resource.value as GlobalResponse<*>?)?.data as ArrayList<Any>?)
                UtilsFun.logDebug("sefeatures","getPipingOrFeatures: ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?}")
            }
            else -> {
            }
        }
    }

    /**
     * On ERROR it only hides the indicator, and no form is built.
     */
    private fun handleResponseData(resource: Resource<*>?) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()

            }
            Status.SUCCESS -> {
                hideLoading()
                addForms((resource.value as GlobalResponse<*>?)?.data as FormResponseData?)
            }
            else -> {
            }
        }
    }

    /**
     * Always passes shouldResetInspection false; addScopeDetailsSE hands only the scope detail to
     * the form.
     */
    private fun handleScopeDetailsSE(fromEdit: Boolean, resource: Resource<*>?) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
            }
            Status.SUCCESS -> {
                hideLoading()
                addScopeDetailsSE(
                    (resource.value as GlobalResponse<*>?)?.data as ScopeDetail?,
                    shouldResetInspection = false,
                    fromEdit = fromEdit
                )
              }
            else -> {
            }
        }
    }

    /**
     * Scope handlers use the same mapping, then pass the list through the matching scope helper.
     */
    private fun handleScopeOfCCMWorks(resource: Resource<*>?) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
                isRunning = false
            }
            Status.SUCCESS -> {
                hideLoading()
                isRunning = false

                addScopesOfCCMWorksToForms((resource.value as GlobalResponse<*>?)?.data as ArrayList<AlleVo>?)
            }
            else -> {
            }
        }
    }

    private fun handleScopeOfDocuments(resource: Resource<*>?) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
                isRunning = false
             }
            Status.SUCCESS -> {
                hideLoading()
                isRunning = false
                addScopesOfDocumentsToForms((resource.value as GlobalResponse<*>?)?.data as ArrayList<AlleVo>?)
             }

            else -> {
            }
        }
    }

    private fun handleScopeOfWorks(resource: Resource<*>?) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
                isRunning = false
             }
            Status.SUCCESS -> {
                hideLoading()
                isRunning = false
                addScopesOfWorksToForms((resource.value as GlobalResponse<*>?)?.data as ArrayList<AlleVo>?)
             }

            else -> {
            }
        }
    }

    /**
     * Needs a prior showProgressDialog, because the !! throws when no dialog was created.
     */
    private fun hideProgressDialog() {
        AppUtils.dismissProgressDialog(progressDialogFragment!!)
    }

    // true for the categories that belong to CCM forms
    private fun isCCMForm(): Boolean {
        // categorySlug is nullable, and String?.equals returns false for a null slug, so a missing
        // slug does not count as a CCM form.
        return categorySlug.equals("site_coupon_probe")
                || categorySlug.equals("site_chemical")
                || categorySlug.equals("cp_survey")
                || categorySlug.equals("cp_baseline_survey")
                || categorySlug.equals("blank_cathodic")
                || categorySlug.equals("blank_coupon")
                || categorySlug.equals("blank_chemical")
                || categorySlug.equals("site_sampling")
                || categorySlug.equals("blank_sampling")
    }

    // a form that was saved before has a non-zero id
    private fun isFormExistBefore(workingForm: WorkingForm?): Boolean {
        UtilsFun.logDebug(
            "workingForm",
            "isFormExistBefore:  ${workingForm?.syncStatus} id is workingFormId $workingFormId  ${workingForm?.id}  and josn data ${workingForm?.jsonFormData}"
        )
        // A null working form would throw here. saveInspectionAndForm returns on null before it
        // reaches this check.
        return workingForm!!.id != 0
    }


    // Builds the print view and shows it on the UI thread
    private fun preparePrintPreview() {
        // getPrintView runs on the calling thread. Only dismissing the dialog and showing the
        // preview move to the UI thread, and the dismissal needs the dialog from
        // showProgressDialog.
        val printView = dynamicForm?.getPrintView()
        UtilsFun.logDebug("prinreview", "showPreview: after clicking   $printView")
        mActivity?.runOnUiThread {
            hideProgressDialog()
            showPreview(printView)
        }
    }

    /**
     * For each watchkeeping result, drops documents equal to the old result's document at the same
     * index (same four fields) unless autoSaved is "1". Results and documents are paired by
     * position. The list passed in is changed in place and returned.
     */
    private fun removeDublicatesFromWKRoot(
        wkMontringResultsModifyed: ArrayList<WatchKeepingInspectionResult>?,
        wkMontringResultsOld: ArrayList<WatchKeepingInspectionResult>?
    ): ArrayList<WatchKeepingInspectionResult>? {
        wkMontringResultsModifyed?.forEachIndexed { i, modifyedInspectionResult ->
            val docModifiedToBeRemoved: ArrayList<InspectionResultDocument> = arrayListOf()

            modifyedInspectionResult.documents?.forEachIndexed { docModiIndex, docModified ->
                try {

                    // Out-of-range indices in the old list throw, the catch swallows the
                    // exception, and the document is kept. A null old list makes every compared
                    // field null, so documents with non-null fields are kept.
                    val oldDoc = wkMontringResultsOld?.get(i)?.documents?.get(docModiIndex)
                    if ((oldDoc?.syncStatus == docModified.syncStatus) &&
                        (oldDoc?.syncStatus == docModified.syncStatus) &&
                        (oldDoc?.name == docModified.name) &&
                        (oldDoc?.document == docModified.document) &&
                        (oldDoc?.description == docModified.description)
                    ) {

                        if (docModified.autoSaved != "1") {
                            UtilsFun.logDebug("removeDub","removeDublicatesFromWKRoot: name to be removed "+oldDoc?.name)

                            // Only collected here and removed after the loop, so the list is not
                            // changed while it is being iterated.
                            docModifiedToBeRemoved.add(docModified)

                        }
                    }
                } catch (e: Exception) {
                }
            }
            modifyedInspectionResult.documents?.removeAll(docModifiedToBeRemoved)
            UtilsFun.logDebug("removeDub","removeDublicatesFromWKRoot: after removing  "+modifyedInspectionResult.documents?.size)
        }
        return wkMontringResultsModifyed
    }
    /**
     * Drops local documents whose name matches a document parsed from the form JSON, unless the
     * local one is marked "Deleted"; those stay so the deletion is still stored. Example: local
     * a.pdf and b.pdf (Deleted) against JSON a.pdf and b.pdf leave only b.pdf. Each JSON document
     * needs a name, because the !! throws on a null one. A null JSON list removes nothing.
     */
    private fun removeDuplicatedDocument(localDocuments: ArrayList<FormDocument>?): ArrayList<FormDocument>? {
        val docGetToBeRemoved: java.util.ArrayList<FormDocument> = ArrayList()

        localDocuments?.forEach { docLocal ->
            val result = dynamicForm?.fromDuomnetFromJson?.filter {

                (it.name?.equals(docLocal.name)!! && docLocal.syncStatus != "Deleted")
            }
            if (!result.isNullOrEmpty()) {
                docGetToBeRemoved.add(docLocal)
            }
        }
        localDocuments?.removeAll(docGetToBeRemoved)

        return localDocuments
    }

    /**
     * Walks the result, checklist, reading, location and document levels. Each document is paired
     * with the old one at the same five indices, and unchanged documents that are not auto-saved
     * are removed.
     */
    private fun removeDuplicatedFromWKChecklist(
        wkMontringResultsModifyed: ArrayList<WatchKeepingInspectionResult>,
        wkMontringResultsOld: ArrayList<WatchKeepingInspectionResult>?
    ): ArrayList<WatchKeepingInspectionResult> {
        // Shared buffer, cleared after each location, so documents collected in one location are
        // never removed from another.
        val docsModiToBeRemoved: ArrayList<InspectionResultDocument> = arrayListOf()
        wkMontringResultsModifyed.forEachIndexed { i, parent ->
            parent.checklists?.forEachIndexed { checkListParentIndex, checkListData ->
                checkListData.readings?.forEachIndexed { readingIndex, reading ->
                    reading?.location?.forEachIndexed { locationLevelIndex, location ->
                        location.documents?.forEachIndexed { docIndex, document ->
                            try {
                                // Missing indices throw inside try and the document stays. With a
                                // null old list or old document, a document is removed only if its
                                // four compared fields are all null.
                                val oldDoc =
                                    wkMontringResultsOld?.get(i)?.checklists?.get(checkListParentIndex)?.readings?.get(
                                        readingIndex
                                    )?.location?.get(locationLevelIndex)?.documents?.get(docIndex)

                                UtilsFun.logDebug(
                                    "heloo",
                                    "chechAndRemoveSameAttahcmnts:  inspectionResultDocument.autoSaved " + document.name + "  " + document.autoSaved + "  old inpsection " + oldDoc?.autoSaved
                                )


                                if ((oldDoc?.syncStatus == document.syncStatus) &&
                                    (oldDoc?.syncStatus == document.syncStatus) &&
                                    (oldDoc?.name == document.name) &&
                                    (oldDoc?.document == document.document) &&
                                    (oldDoc?.description == document.description)
                                ) {
                                    if (document.autoSaved != "1") {
                                        docsModiToBeRemoved.add(document)
                                        UtilsFun.logDebug(
                                            "heloo",
                                            "chechAndRemoveSameAttahcmnts:  remove doumcnet " + document.name
                                        )

                                    }


                                }
                            } catch (e: Exception) {
                            }


                        }
                        // Removal runs after the document loop, so the list is not modified while
                        // it is iterated.
                        location.documents?.removeAll(docsModiToBeRemoved)
                        docsModiToBeRemoved.clear()
                    }

                }
            }
        }
        return wkMontringResultsModifyed
    }

    // Anomaly forms must have a valid anomaly text before a draft is saved
    private fun onSaveDraftClicked(view: View) {
        // Blank anomaly text passes. Only non-blank text that AppUtils.isValidInput rejects stops
        // the draft, with a toast.
        if (categorySlug.equals("anomaly") || categorySlug.equals("anomaly_se") || categorySlug.equals("anomaly_misc")) {
            val anomalyText = dynamicForm?.anomalyView?.anomalyEditText?.text
            if (!anomalyText.toString().trim().isNullOrEmpty()) {
                if (!AppUtils.isValidInput(dynamicForm?.anomalyView?.anomalyEditText?.text.toString().trim())) {
                    mActivity?.let { GlobalFunctions.showToast(it, getString(R.string.invalid_anomaly_text)) }
                    return
                }
            }
        }
        // Drafts skip the required-field and site_wk mandatory checks inside saveProgress.
        saveProgress(true)
    }

    private fun onSaveClick() {
        // A full save: saveProgress(false) runs every required-field and category check.
        saveProgress(false)
    }

    private fun showToastError(message: String?) {
        // Shows a LENGTH_LONG toast, and does nothing once the fragment has no activity.
        mActivity?.let { android.widget.Toast.makeText(it, message, android.widget.Toast.LENGTH_LONG).show() }
    }

    /**
     * Multiplies by the display density and truncates; without a context, density 1 is used.
     * Example: 200 dp at density 2.75 gives 550 px, and at density 1.5 gives 300 px.
     */
    private fun convertDpToPixel(dp: Int, context: Context?): Int =
        (dp * (context?.resources?.displayMetrics?.density ?: 1f)).toInt()

    private fun showProgressDialog() {
        // Each call creates a new dialog and overwrites the field, so hideProgressDialog dismisses
        // only the latest one.
        progressDialogFragment =
            AppUtils.createMessageDialog(mActivity, "", false)
        AppUtils.showProgressDialog(
            mActivity,
            progressDialogFragment!!
        )
    }

    /**
     * formId must be non-null, because the !! throws otherwise. FormUtils updates the auto-save
     * state of that form's UT SE inspection documents.
     */
    fun updateAutoSaveForInspectionDocumentForUtSe(formId: String?) {
        FormUtils.updateAutosaveForInspectionResultDocumentByFormIdUTSE(
            requireContext(),
            formId!!
        )

    }

    fun updateAutoSaveForInspectionDocumentViSe(formId: String?) {
        FormUtils.updateAutoSaveForInspectionResultDocumentByFormId(requireContext(), formId!!)

    }

    /**
     * Parses the stored JSON and reads its "inspection_results" object into a
     * PiplineInpsectionResult with Gson. InspectionResultDocumentUtils then updates the documents'
     * auto-save flags. The result is merged back into the JSON and written to the local working
     * form by id. The JSON must contain "inspection_results", or getJSONObject throws
     * JSONException.
     */
    private fun updateAutoSaveForPipelineDocuments(workingForm: WorkingForm?) {
        val jsonObject = JSONObject(workingForm?.jsonFormData)

        val inspectionResult = jsonObject.getJSONObject("inspection_results")
        // The anonymous TypeToken subclass keeps the generic target type for Gson's reflective
        // parse.
        val listType = object : TypeToken<PiplineInpsectionResult?>() {}.type
        val pipeLineResult =
            Gson().fromJson<PiplineInpsectionResult>(inspectionResult.toString(), listType)
        val inspectionResultJson = InspectionResultDocumentUtils.updateAutoSaveForPipelineDocument(pipeLineResult, mActivity)
        // getInspectionJosnData merges the updated result into the full form JSON. The working
        // form must be non-null by this point.
        workingForm?.jsonFormData = inspectionResultJson?.getInspectionJosnData(workingForm.jsonFormData!!).toString()
        FormUtils.updateWorkingFormInspectionResult(mActivity, workingForm?.id.toString(), workingForm!!.jsonFormData)
    }


    /**
     * Runs the same parse and auto-save update as updateAutoSaveForPipelineDocuments, but returns
     * the merged JSON without writing it, so saveProgress can send it with the edit.
     */
    private fun updateAutoSaveForPipelineDocumentsBeforeSend(workingForm: WorkingForm?): String? {
        val jsonObject = JSONObject(workingForm?.jsonFormData)

        val inspectionResult = jsonObject.getJSONObject("inspection_results")

        val listType = object : TypeToken<PiplineInpsectionResult?>() {}.type
        val pipeLineResult =
            Gson().fromJson<PiplineInpsectionResult>(inspectionResult.toString(), listType)

        val piplineInpsectionResult =
            InspectionResultDocumentUtils.updateAutoSaveForPipelineDocument(
                pipeLineResult,
                mActivity
            )
        return workingForm?.jsonFormData?.let {
            piplineInpsectionResult?.getInspectionJosnData(it).toString()
        }

    }

    private fun updateOrAddDocumentsForRootInspectionResult(
        formId: String,
        oldInspectionJson: String,
        ispectionResultLocaly: PiplineInpsectionResult?,
        piplineInpsectionResult: PiplineInpsectionResult?
    ) {

        // Root documents are updated first, then the attachments of inspection codes, both against
        // the same old JSON and form id.
        InspectionResultDocumentUtils.updateInspectionResultRootDocument(
            ispectionResultLocaly,
            mActivity,
            piplineInpsectionResult,
            oldInspectionJson,
            formId
        )
        InspectionResultDocumentUtils.updateInspectionCodesAttahcmentrs(
            ispectionResultLocaly,
            mActivity,
            piplineInpsectionResult,
            oldInspectionJson,
            formId
        )

    }

    private fun updateOrAddInspectionDocumentsForPipLine(
        localCoordinates: PiplineInpsectionResult,
        coordinates: ArrayList<Coordinate>,
        dataID: String
    ) {
        InspectionResultDocumentUtils.updateOrAddDocumentsForPiplineWithSubRows(
            localCoordinates,
            mActivity,
            coordinates,
            dataID
        )


    }

    private fun updateOrAddInspectionResultDocumentWK(
        oldDucments: ArrayList<InspectionResultDocument>?,
        wkMontringResults: ArrayList<WatchKeepingInspectionResult>?,
        mActivity: Context?,
        dataID: String
    ) {
        // wkMontringResults must be non-null, because the !! throws otherwise.
        InspectionResultDocumentUtils.updateInspectionResultRootDocumentForWK(
            oldDucments,
            wkMontringResults!!,
            mActivity,
            dataID
        )


    }

    private fun updateOrAddInspectionResultDoucmentWKCheckList(
        oldInspectionResult: ArrayList<WatchKeepingInspectionResult>?,
        wkMontringResults: ArrayList<WatchKeepingInspectionResult>,
        mActivity: Activity?,
        dataID: String
    ) {
        UtilsFun.logDebug("_sync_status","api array size "+oldInspectionResult?.size.toString())
        UtilsFun.logDebug("_sync_status","local array size "+wkMontringResults.size)

        InspectionResultDocumentUtils.updateInspectionResultRootDocumentForWKCheckList(
            oldInspectionResult,
            wkMontringResults,
            activity,
            dataID
        )

    }

    /**
     * Chooses the form method from inputType. The "AndText"/"AndTEXT" variants share their base
     * type's method. Any other inputType, unknown ones included, is treated as watchkeeping
     * routes. The casts do not check element types, and a null list fails the cast in every
     * branch. Example: "featureSE" with five rows sets isAll false, moves start by limit and calls
     * addFeaturesSE.
     */
    fun addAssetsToForms(inputType: String, assetRegisters: ArrayList<Any>?) {
        UtilsFun.logInfo("dynamicLog", "add Assets to form: $inputType")

        if (assetRegisters != null)
            isAll = assetRegisters.isEmpty()
        start += limit

        when (inputType) {
            "cyvaTraSE", "cyvaTraSEAndText" -> dynamicForm?.addEquipments(
                assetRegisters as List<CyvaTraSE>
            )

            "cyvaTraCC", "cyvaTraCCAndText" -> dynamicForm?.addCircuits(
                assetRegisters as List<CyvaTraCC>
            )

            "pipingCC", "pipingCCAndTEXT" -> dynamicForm?.addPipings(
                assetRegisters as List<PipingWithFeatures>
            )

            "featureSE", "featureSEAndTEXT" -> dynamicForm?.addFeaturesSE(
                assetRegisters as List<CyvaTraSEFeatures>
            )
            "cyvaTraPipeline" ->{
                dynamicForm?.addPiplinesRegisters(assetRegisters as List<CyvaTraPipeline>)
            }
            else ->{
                dynamicForm?.addWatchKeepingRoutes(assetRegisters as ArrayList<WKRoute>)
            }

        }
    }
    fun addCampaignToForms(associatedTasks: ArrayList<TaskItem>?) {
        // Example with limit 10: the first call moves start from 0 to 10 and always adds its page.
        // A later empty page sets isAll with start at 20 or more, so it is skipped. A later
        // non-empty page is still added.
        if(associatedTasks != null) isAll = associatedTasks.size == 0
        this.start += limit
        // Once an empty page came back, only the first page is still added
        if (!(isAll && start > 10)) dynamicForm?.addAssociatedCampaign(associatedTasks)

    }
    fun addTasksToForms(associatedTasks: ArrayList<TaskItem>?) {
        if(associatedTasks != null) isAll = associatedTasks.size == 0
        this.start += limit
        if (!(isAll && start > 10)) dynamicForm?.addAssociatedTasks(associatedTasks)
    }
    /**
     * Groups are always handed to the form, even when the page is empty.
     */
    fun addGroupsToForms(groups: ArrayList<GroupItem>?) {
        if(groups != null) isAll = groups.size == 0

        this.start += limit
        dynamicForm?.addGroups(groups)
    }

    fun addForms(formResponseData: FormResponseData?) {

        // isEdit must be non-null here. In edit mode without stored JSON, getResponseData is
        // called once and no form is built in this call; a later response without JSON is built.
        if (isEdit!!) {
            if (formResponseData?.workingForm?.jsonFormData == null && !isResponseRefetched) {
                isResponseRefetched = true
                getResponseData()
                return
            }
        }
        // Marks the working form as opened ("1") in local storage whenever an activity is
        // attached. For a new form the id passed may be null.
        if(mActivity != null)FormUtils.setFormIsOpenedOrClosed(mActivity!!,formResponseData?.workingForm?.id,"1");

        // Approved, rejected and pending forms can no longer be saved, except site watchkeeping forms
        if (formResponseData!=null && formResponseData.workingForm != null && formResponseData.workingForm?.status != null && (formResponseData.workingForm?.status.equals("approved")||(formResponseData.workingForm?.status.equals("rejected")||formResponseData.workingForm?.status.equals("pending")))&&!formResponseData.workingForm?.categorySlug.equals("site_wk")) {
            // Hiding tvSaveProgress also disables submit below, because isSubmittedAllowed follows
            // this visibility.
            root.tvSaveProgress?.visibility = View.GONE
        }else{
            root.tvSaveProgress?.visibility = View.VISIBLE
        }
        // New forms are always local. In edit mode the flag comes from the loaded form, and the
        // Builder's !! throws if it is null.
        var isLocal: Boolean? = true
        if (isEdit!!) {
            isLocal = formResponseData?.workingForm?.isLocal
        }

        // If anything in this block throws, such as a host that is not DynamicFormActivity or a
        // failing Builder, dynamicForm keeps the instance from setupViews. The calls after the
        // catch then act on that instance.
        try {
            formResponseData?.workingForm?.assetCategoryId =(activity as DynamicFormActivity).currentAssetCategory

            // The response is stored before the Builder runs, so it is kept even if building
            // fails.
            this.formResponseData = formResponseData
            this.dynamicForm = DynamicForm.Builder()
                    .activity(mActivity)
                    .dynamicFormItem(formResponseData?.dynamicFormItem)
                    .masterData(formResponseData?.masterData)
                    .parentLayout(root.parentLayout)
                    .scrollView(root.scrollView)
                    .assetCategoryId((activity as DynamicFormActivity).currentAssetCategory)
                    .isEdit(isEdit)
                    .workingForm(formResponseData?.workingForm)
                    .editData(formResponseData?.editData)
                    .dynamicFormPrefilled(dynamicFormPrefilled)
                    .inspectionTechniqueId(formResponseData?.inspectionTechniqueId)
                    .taskScopes(formResponseData?.taskScopes)
                    .isLocal(isLocal!!)
                    .build()


        } catch (e: Exception) {
            UtilsFun.logDebug("autosaveingnow", "addForms: afcatch " + e.cause + " " + e.message + " " + e.printStackTrace());
            root.tvSaveProgress.isEnabled = true
        }

        // The lookup lists are set before buildForms runs. They hold whatever the getPipelineTypes
        // observers have filled by this point.
        dynamicForm!!.setCodes(piplinesTCodes)
        dynamicForm!!.setTypes(piplinesTypes)
        dynamicForm!!.setFauilreModes(fauilreModesTemp)
        dynamicForm!!.isSubmittedAllowed(root.tvSaveProgress.visibility == View.VISIBLE)

        if (isEdit!!) {
            val editData = dynamicForm?.dynamicFormItem?.categorySlug
            // lopc_pipeline splits its inspection documents. Those with slug
            // "lopc_pipeline_immediate" that are not shown on the map go to the immediate-action
            // list. Any other document not shown on the map goes to the incident-action list. Map
            // documents are only logged. The general document list is cleared first.
            if (editData.equals("lopc_pipeline")) {
                dynamicForm?.documentsArray?.clear()
                if (formResponseData != null && formResponseData.inspectionDocuments != null)
                    for (i in formResponseData.inspectionDocuments) {
                        UtilsFun.logDebug("documlopc", "fragment :  lopc_pipeline is edit " + i.name + " && " + i.showOnMap + " ")

                        if (i.slug.equals("lopc_pipeline_immediate") && !i.showOnMap) {
                            dynamicForm?.documentsArrayImmediateAction?.add(i)

                        }else  if(!i.showOnMap){

                            dynamicForm?.documentsArrayIncedntAction?.add(i)
                        }else{
                            UtilsFun.logDebug("documlopc", "fragment :  lopc_pipeline it is on map else " + i.showOnMap + " " + i.name);
                        }
                    }
                if (formResponseData != null && formResponseData.documents != null)
                    for (i in formResponseData.documents!!) {
                        UtilsFun.logDebug("documlopc", "fragment :  name " + i.name + "  ");

                    }


            } else {
                // Other categories take the response's form documents. The !! means an edit
                // response without a documents list throws here.
                dynamicForm?.documentsArray = formResponseData?.documents!!
                formAttahcments = dynamicForm?.documentsArray?.clone() as ArrayList<FormDocument>?
            }
            // In edit mode, every category requires the response to carry inspectionDocuments.
            dynamicForm?.inspectionDocumentsArray = formResponseData?.inspectionDocuments!!

            formResponseData?.inspectionDocuments?.forEach {
                UtilsFun.logDebug("doctag", "addForms: from db " + it.name + " " + it.document + " " + it.syncStatus)
            }
            formResponseData?.documents?.let { localDBFormDocument?.addAll(it) }
        }


        // Builds the views only after every list is set, re-enables saving, then keeps the built
        // form's JSON in localFormJosnData.
        dynamicForm?.buildForms()
        root.tvSaveProgress.isEnabled = true
        localFormJosnData = getCurrentJsonFormData()
        UtilsFun.logDebug("newchanges","addForms: "+localFormJosnData)

    }

    fun addEquipments() {

        // Copies the equipment and route tags onto the form's watchkeeping results
        dynamicForm?.wkInpsectionResults?.forEachIndexed { index, i ->

            alInspectionTemp.forEachIndexed{i2,j2->
                if(i.equipment_id==j2.equipment_id){
                    // Matches on equipment_id across all of alInspectionTemp. With duplicate ids
                    // the last match's tag wins, and results with no match keep their own tag.
                    i.euipmentTagAndRoutTag = j2.euipmentTagAndRoutTag
                }
            }
        }

    }

    fun addInScopeFeatureSE(assetRegistersSEFeatures: java.util.ArrayList<com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures>?, shouldResetInspection: Boolean, fromEdit: Boolean) {
        dynamicForm?.addInScopeFeatureSE(assetRegistersSEFeatures, shouldResetInspection, fromEdit);
        UtilsFun.logInfo("dynamicLogInscope"," Out of form :  " + Throwable().getStackTrace().get(0).lineNumber);

    }

    fun addScopeDetailsSE(scopeDetail: ScopeDetail?, shouldResetInspection: Boolean, fromEdit: Boolean) {
        dynamicForm?.addScopeDetails(scopeDetail);

    }

    fun addInScopePipings(assetRegistersPipings: java.util.ArrayList<com.elrato.android.common.models.cyvatra.PipingWithFeatures>?, shouldResetInspection: Boolean, fromEdit: Boolean) {
        dynamicForm?.addInScopePipings(assetRegistersPipings, shouldResetInspection, fromEdit);
    }

    fun addScopesOfWorksToForms(scopes: java.util.ArrayList<com.elrato.android.common.models.allevo.AlleVo>?) {
        if (scopes != null) isAll = scopes.size == 0
        this.start += limit
        dynamicForm?.addScopeOfWorks(scopes)
    }

    fun addInScopeCCMs(cyvaTraCCMs: java.util.ArrayList<Any>?, inputType: String, shouldResetInspection: Boolean, fromEdit: Boolean) {
        dynamicForm?.addInScopeCCMs(cyvaTraCCMs, inputType, shouldResetInspection, fromEdit);
    }
    /**
     * For each equipment in alInspectionTemp, counts mandatory readings without a selected option
     * and appends one line per equipment with gaps. Example: two gaps under "E-1/R-2" add "\n
     * E-1/R-2 (2 missing) " to the prompt. Every reading and its is_mandatory must be non-null,
     * because the !! throws otherwise.
     */
    fun checkAllMandatoryFieldsForPiplines():Boolean {

        var returnValue = true
        var prompt = "Please fill all mandatory checklist items below:"
        alInspectionTemp.forEachIndexed { index, itm ->
            var jhasMissing = false
            var missingCount =0
            val pathCode=itm.euipmentTagAndRoutTag

            itm.checklists?.forEachIndexed { j, itmCl ->
            itmCl.readings?.forEachIndexed { k, itmRd ->
                if(itmRd?.is_mandatory!! && !itmRd.isRadioSelected){
                    returnValue=false
                    jhasMissing=true
                    missingCount++
                }
                    }
                }
        if (jhasMissing)prompt+="\n "+pathCode+" ("+missingCount+" missing) "
        }
        // The toast appears only when something is missing, and the result is false in exactly
        // that case.
        if(!returnValue) {AppUtils.showToast(requireActivity(),prompt)}


            return returnValue
    }
    /**
     * Runs the same check as checkAllMandatoryFieldsForPiplines over the same alInspectionTemp
     * list. A null checklist or readings list counts as empty here, but a null reading still
     * throws.
     */
    fun checkAllMandatoryFieldsForWk(): Boolean {
        var checked = true
        var msg = "Please fill all mandatory checklist items below:"
        for ((indexIns, item) in alInspectionTemp.withIndex()) {
            var isContains = false
            var missFields = 0
                val rTag = item.euipmentTagAndRoutTag

                for (itemCheckList in item.checklists ?: arrayListOf()) {// for top level checks
                    for (itemCTask in itemCheckList.readings ?: arrayListOf()) {
                        if (itemCTask?.is_mandatory!!) {
                            if (!itemCTask!!.isRadioSelected)  {
                                checked = false
                                missFields++
                                isContains = true
                            }
                        }
                    }
                }
                if (isContains)
                    msg = "$msg\n $rTag ($missFields missing) "
        }


        if(!checked){

            AppUtils.showToast(requireActivity(),msg)
        }

        return checked
    }
    /**
     * Fails when getMissingFieldNamePipline reports a name, or when any coordinate lacks location
     * coordinates. In either case it shows an alert and returns false. The form's coordinates list
     * must be non-null. Example: complete readings but one coordinate without a location give an
     * alert text that starts with an empty name before " missing.".
     */
    fun checkDataForPipline():Boolean{
        val missingFieldName = getMissingFieldNamePipline()
        var msg=missingFieldName+" missing. The form will save as a local draft only in the app."
        val arrayList= dynamicForm?.inspectionPileineResult?.coordinates


        var ret=true
            arrayList!!.forEach{
                val coOrdinatesPipline =it.location
                // A null location and null coordinates both count as missing here; an empty
                // coordinates list does not.
                if(coOrdinatesPipline?.coordinates == null){
                    ret = false

                }

            }


        if(missingFieldName.isNullOrEmpty() && ret){

        }else{

            AppUtils.showAlertDialog(requireActivity(),msg)
            return false


        }

        return true
    }
    /**
     * Counts the same way as checkAllMandatoryFieldsForWk, but over the form's own
     * wkInpsectionResults, read by index. The results, each checklists list, each readings list,
     * and every reading's is_mandatory and isRadioSelected must be non-null, because the !! throws
     * otherwise.
     */
    fun checkSelectedMandatoryFieldsForWk():Boolean{
        var ret = true
        var msg = "Please fill all mandatory checklist items below:"
        for (indexIns in dynamicForm?.wkInpsectionResults?.indices!!) {

            var isContains = false
            var missFields = 0
                val rTag = dynamicForm?.wkInpsectionResults!!.get(indexIns).euipmentTagAndRoutTag

                for (indexIif in dynamicForm?.wkInpsectionResults!!.get(indexIns).checklists?.indices!!) {// for top level checks


                    for (indexC in dynamicForm?.wkInpsectionResults!!.get(indexIns).checklists!!.get(indexIif).readings?.indices!!) {


                        if (dynamicForm?.wkInpsectionResults!!.get(indexIns).checklists!!.get(indexIif).readings!!.get(
                                indexC)?.is_mandatory!!) {

                            if (!dynamicForm?.wkInpsectionResults!!.get(indexIns).checklists!!.get(indexIif).readings!!.get(
                                    indexC)?.isRadioSelected!!) {
                                ret = false
                                missFields++
                                isContains = true
                            }
                        }
                    }
                }
                if (isContains)
                    msg = "$msg\n $rTag ($missFields missing) "
        }
        if(!ret){
            AppUtils.showToast(requireActivity(),msg)
        }
        return ret
    }

    /**
     * @param reset when true, the request starts again from the first page
     */


    fun getCyvaTraMisc(groupId: String, reset: Boolean, search: String, inputType: String?) {
        if (isRunning) {
            if (reset) viewModel.get().cancelRequest()
            else return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        viewModel.get().getAssetRegistersMisc(groupId, start, limit, search)
        viewModel.get().assetRegistersMisc.removeObservers(viewLifecycleOwner)
        viewModel.get().assetRegistersMisc.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // Elvis binds tighter than <, so this reads (size ?: 0) < 10, and a missing
                    // list counts as 0 rows. Example: 7 rows set isAll, and 10 rows move start
                    // from 0 to 10. The threshold is the literal 10, not limit.
                    if (it.data?.data?.size?:0 <10){
                        isAll = true
                    } else {
                        isAll = false
                        start += limit
                    }
                }
                else -> {}
            }
            // Cleared on every emission, LOADING and ERROR included.
            isRunning = false

        })

    }
    /**
     * Same guard and paging, compared against limit. Example: limit 10 with 10 rows moves start to
     * 10, and 4 rows set isAll.
     */
    fun getAssetRegisters(subProjectId:String,inputType: String,reset: Boolean, search: String,) {
        if (isRunning) {
            if (reset) viewModel.get().cancelRequest()
            else return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        UtilsFun.logDebug("vassetrgist","getAssetRegisters: subprojcet id  ${subProjectId} ")
        viewModel.get().getAssetRegisters(subProjectId, inputType, start, limit, search)
        viewModel.get().assetRegisters.removeObservers(viewLifecycleOwner)
        viewModel.get().assetRegisters.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // fewer results than requested means the last page was loaded
                    if (it.data?.data?.size?:0 < limit){
                        isAll = true
                    }else {
                        isAll = false
                        start += limit
                    }
                }
                else -> {}
            }

            isRunning = false

        })

    }


    fun getAssetRegistersCCFeatures( pipingId:String,reset: Boolean, search: String, inputType: String?){
        if (isRunning) {
            if (reset) viewModel.get().cancelRequest()
            else return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        viewModel.get().getAssetRegistersCCFeatures(pipingId, start, limit, search)
        viewModel.get().assetRegistersCCFeatures.removeObservers(viewLifecycleOwner)
        viewModel.get().assetRegistersCCFeatures.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data?.data?.size?:0 < limit){
                        isAll = true
                    }else {
                        isAll = false
                        start += limit
                    }
                }
                else -> {}
            }

            isRunning = false

        })

    }

    /**
     * After a reset, cathodic rows page by 300. Without reset the current limit stays, and it may
     * be another list's size. Example: 300 rows move start from 0 to 300, and 120 rows set isAll.
     */
    fun getAssetRegistersCCMCathodic( subProjectId:String,reset: Boolean, search: String, inputType: String?){
        if (isRunning) {
            if (reset) viewModel.get().cancelRequest()
            else return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 300
        }
        viewModel.get().getAssetRegistersCCMCathodic(subProjectId, start, limit, search)
        viewModel.get().assetRegistersCCMCathodic.removeObservers(viewLifecycleOwner)
        viewModel.get().assetRegistersCCMCathodic.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data?.data?.size?:0 < limit){
                        isAll = true
                    }else {
                        isAll = false
                        start += limit
                    }
                }
                else -> {}
            }

            isRunning = false

        })

    }

    fun getAssetRegistersCCMChemical( subProjectId:String,reset: Boolean, search: String, inputType: String?){
        if (isRunning) {
            if (reset) viewModel.get().cancelRequest()
            else return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        viewModel.get().getAssetRegistersCCMChemical(subProjectId, start, limit, search)
        viewModel.get().assetRegistersCCMChemical.removeObservers(viewLifecycleOwner)
        viewModel.get().assetRegistersCCMChemical.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data?.data?.size?:0 < limit){
                        isAll = true
                    }else {
                        isAll = false
                        start += limit
                    }
                }
                else -> {}
            }

            isRunning = false

        })

    }
    fun getAssetRegistersCCMCoupon( subProjectId:String,reset: Boolean, search: String, inputType: String?){
        if (isRunning) {
            if (reset) viewModel.get().cancelRequest()
            else return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        viewModel.get().getAssetRegistersCCMCoupon(subProjectId, start, limit, search)
        viewModel.get().assetRegistersCCMCoupon.removeObservers(viewLifecycleOwner)
        viewModel.get().assetRegistersCCMCoupon.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data?.data?.size?:0 < limit){
                        isAll = true
                    }else {
                        isAll = false
                        start += limit
                    }
                }
                else -> {}
            }

            isRunning = false

        })

    }
    fun getAssetRegistersCCMSampling( subProjectId:String,reset: Boolean, search: String, inputType: String?){
        if (isRunning) {
            if (reset) viewModel.get().cancelRequest()
            else return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        viewModel.get().getAssetRegistersCCMSampling(subProjectId, start, limit, search)
        viewModel.get().assetRegistersCCMSampling.removeObservers(viewLifecycleOwner)
        viewModel.get().assetRegistersCCMSampling.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data?.data?.size?:0 < limit){
                        isAll = true
                    }else {
                        isAll = false
                        start += limit
                    }
                }
                else -> {}
            }

            isRunning = false

        })

    }

    /**
     * Requests campaigns for the activity's current asset category, which must be non-null. It
     * does not check isRunning first, and the observer registered here ignores every emission.
     */
    fun getAssociatedCampaign(subProjectId: String, reset: Boolean, search: String, assetClassName: String,assetProjectId:String) {
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        viewModel.get().getAssociatedCampaign(subProjectId,(activity as DynamicFormActivity).currentAssetCategory!!, start, limit, search, assetClassName,assetProjectId)

        viewModel.get().campaignResponse
            .removeObservers(viewLifecycleOwner)
        viewModel.get().campaignResponse.observe(viewLifecycleOwner, Observer {

        })
    }
    /**
     * Guarded like the other lists. The observer registered here ignores every emission, so this
     * method does not update paging itself.
     */
    fun getAssociatedTasks(subProjectId: String, reset: Boolean, search: String, assetClassSlug: String) {
        if (isRunning) {
            if (reset) viewModel.get().cancelRequest()
            else return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }

        viewModel.get().getAssociatedTasks(subProjectId,(activity as DynamicFormActivity).currentAssetCategory!!, start, limit, search,
            assetClassSlug)
        viewModel.get().tasksResponse.removeObservers(viewLifecycleOwner)
        viewModel.get().tasksResponse.observe(viewLifecycleOwner, Observer {
        })
    }


    /**
     * isLocal is the loaded form's flag in edit mode and true otherwise; a null flag in edit mode
     * throws. Returns null while no form exists.
     */
    fun getCurrentWorkingForm(isDraft: Boolean): WorkingForm? {
        val isLocal = if (isEdit!!) {
            formResponseData?.workingForm?.isLocal
        } else {
            true
        }
        return if (dynamicForm != null) {
            dynamicForm?.getWorkingFormModel(isLocal!!, isEdit!!, isDraft) ?: null
        } else null
    }

    /**
     * vi_se and ut_se build with the shared draft flag and require the loaded isLocal to be
     * non-null. Other categories treat a null isLocal or isEdit as false and always build as a
     * draft. Example: a site_wk edit with isLocal null builds with (false, true, true).
     */
    fun getCurrentJsonFormData(): String? {
        return if (formResponseData?.workingForm?.categorySlug
                .equals("vi_se", ignoreCase = false)
            || formResponseData?.workingForm?.categorySlug
                .equals("ut_se", ignoreCase = false)
        ) {
            dynamicForm?.getWorkingFormModel(
                formResponseData?.workingForm?.isLocal!!, isEdit!!,
                FormDataGeneralPass.isFormDraft
            )?.jsonFormData ?: null
        } else {
            dynamicForm?.getWorkingFormModel(
                formResponseData?.workingForm?.isLocal == true, isEdit == true, true
            )?.jsonFormData ?: null
        }
    }

    /**
     * Returns the JSON as loaded, unlike getCurrentJsonFormData, which rebuilds it from the
     * current inputs.
     */
    fun getDBJsonFormData(): String? {
        return formResponseData?.workingForm?.jsonFormData ?: null
    }

    /**
     * Always starts a fresh route request at start 0 with limit 10, without the isRunning guard.
     * In the observer, a page at start 0 sets start to 10 and initializes the equipment list, even
     * when it is empty. Later non-empty pages add 10 and re-initialize the list, and a later empty
     * page sets isAll. Example: emissions of 10, 4 and 0 rows give start 10, then 20, then isAll.
     */
    fun getEquipmentsByRoutAndSupProjectsId(routeId: String, supProjectId: String) {
        UtilsFun.logDebug(
            "issueworng",
            "getEquipmentsByRoutAndSupProjectsId: start $routeId and supProject $supProjectId "
        )
        UtilsFun.logDebug("nortinrg", "getEquipmentsByRoutAndSupProjectsId: isRunning")
        isRunning = true
        isAll = false
        start = 0
        limit = 10
        viewModel.get().getEqupmentsByID(routeId, supProjectId, start, limit)

        viewModel.get().equpmentsLiveData.removeObservers(viewLifecycleOwner)

        viewModel.get().equpmentsLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    isRunning = false
                    it.data?.data?.let { equipmentList ->
                        if (equipmentList.isNotEmpty()) {

                            limit = 10
                            if (start != 0) {
                                UtilsFun.logDebug(
                                    "nortinrg",
                                    "getEquipmentsByRoutAndSupProjectsId: is not all"
                                )
                                start += 10
                                if (dynamicForm != null && dynamicForm is DynamicForm) {
                                    // The form update is launched on the main dispatcher, so it
                                    // runs after the observer returns rather than inside it.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        dynamicForm!!.reInitializeEquipmentList(
                                            equipmentList
                                        )
                                    }
                                }
                                return@Observer
                            } else {
                                start = 10
                                UtilsFun.logDebug(
                                    "nortinrg",
                                    "getEquipmentsByRoutAndSupProjectsId: is all"
                                )
                                if (dynamicForm != null && dynamicForm is DynamicForm) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        dynamicForm!!.initializeEquipment(
                                            equipmentList
                                        )
                                    }
                                }
                            }

                        } else if (equipmentList.isEmpty()) {
                            if (start != 0) {
                                isAll = true
                                UtilsFun.logDebug(
                                    "nortinrg",
                                    "getEquipmentsByRoutAndSupProjectsId: is all"
                                )
                            } else {
                                start = 10
                                UtilsFun.logDebug(
                                    "nortinrg",
                                    "getEquipmentsByRoutAndSupProjectsId: is not all"
                                )
                                start = 10
                                if (dynamicForm != null && dynamicForm is DynamicForm) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        dynamicForm!!.initializeEquipment(
                                            equipmentList
                                        )
                                    }
                                }
                            }

                        }
                    }

                }
                Status.LOADING -> {

                }
                Status.ERROR -> {
                    UtilsFun.logDebug(
                        "nortinrg",
                        "getEquipmentsByRoutAndSupProjectsId: is not error"
                    )
                    isRunning = false
                    // An error ends paging, and the form shows the message.
                    isAll = true
                    if (it != null && it.message != null && it.status == Status.ERROR) {
                        if (dynamicForm != null && dynamicForm is DynamicForm) {
                            dynamicForm?.getError("" + it.message, "ERROR")
                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Uses the same paging as getEquipmentsByRoutAndSupProjectsId, on the edit LiveData. Every
     * page, including an empty first page, goes synchronously to getEquipments with true.
     */
    fun getEquipmentsByRoutAndSupProjectsIdForEdit(routeId: String, supProjectId: String) {
        UtilsFun.logDebug("nortinrg", "getEquipmentsByRoutAndSupProjectsId: start  ")
        UtilsFun.logDebug("nortinrg", "getEquipmentsByRoutAndSupProjectsId: isRunning")
        isRunning = true
        isAll = false
        start = 0
        limit = 10
        viewModel.get().getEqupmentsByIDForEdit(routeId, supProjectId, start, limit)

        viewModel.get().equpmentsForEditLiveData.removeObservers(viewLifecycleOwner)

        viewModel.get().equpmentsForEditLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    isRunning = false
                    it.data?.data?.let { equipmentList ->
                        if (equipmentList.isNotEmpty()) {

                            limit = 10
                            if (start != 0) {
                                start = start + 10
                                UtilsFun.logDebug(
                                    "nortinrg",
                                    "getEquipmentsByRoutAndSupProjectsId: is not all"
                                )
                                dynamicForm?.getEquipments(equipmentList, true)
                                return@Observer
                            } else {
                                start = 10
                                UtilsFun.logDebug(
                                    "nortinrg",
                                    "getEquipmentsByRoutAndSupProjectsId: is all"
                                )
                                dynamicForm?.getEquipments(equipmentList, true)
                            }

                        } else if (equipmentList.isEmpty()) {
                            if (start != 0) {
                                isAll = true
                                UtilsFun.logDebug(
                                    "nortinrg",
                                    "getEquipmentsByRoutAndSupProjectsId: is all"
                                )
                            } else {
                                start = 10
                                UtilsFun.logDebug(
                                    "nortinrg",
                                    "getEquipmentsByRoutAndSupProjectsId: is not all"
                                )
                                start = 10
                                dynamicForm?.getEquipments(equipmentList, true)
                            }

                        }
                    }

                }
                Status.LOADING -> {

                }
                Status.ERROR -> {
                    UtilsFun.logDebug(
                        "nortinrg",
                        "getEquipmentsByRoutAndSupProjectsId: is not error"
                    )
                    isRunning = false
                    isAll = true
                    if (it != null && it.message != null && it.status == Status.ERROR) {
                        if (dynamicForm != null && dynamicForm is DynamicForm) {
                            dynamicForm?.getError("" + it.message, "ERROR")
                        }
                    }
                }
                else -> {}
            }
        })

    }

    /**
     * Shares equpmentsLiveData with getEquipmentsByRoutAndSupProjectsId and removes its observers.
     * Whichever of the two ran last is the only one that receives equipment responses. Pages go to
     * getFetuesAndTagsDescription.
     */
    fun getEquipmentsByRoutAndSupProjectsIdForFetuesTagsAndDesc(
        routeId: String,
        supProjectId: String
    ) {
        UtilsFun.logDebug("nortinrg", "getEquipmentsByRoutAndSupProjectsId: start  ")
        UtilsFun.logDebug("nortinrg", "getEquipmentsByRoutAndSupProjectsId: isRunning")
        isRunning = true
        isAll = false
        start = 0
        limit = 10
        viewModel.get().getEqupmentsByID(routeId, supProjectId, start, limit)

        viewModel.get().equpmentsLiveData.removeObservers(viewLifecycleOwner)

        viewModel.get().equpmentsLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    isRunning = false
                    it.data?.data?.let { equipmentList ->
                        if (equipmentList.isNotEmpty()) {

                            limit = 10
                            if (start != 0) {

                                start = start + 10


                                dynamicForm?.getFetuesAndTagsDescription(equipmentList)
                                return@Observer
                            } else {
                                start = 10


                                dynamicForm?.getFetuesAndTagsDescription(equipmentList)
                            }

                        } else if (equipmentList.isEmpty()) {
                            if (start != 0) {
                                isAll = true

                            } else {
                                start = 10

                                start = 10
                                dynamicForm?.getFetuesAndTagsDescription(equipmentList)
                            }

                        }
                    }

                }
                Status.LOADING -> {

                }
                Status.ERROR -> {

                    isRunning = false
                    isAll = true
                    if (it != null && it.message != null && it.status == Status.ERROR) {
                        if (dynamicForm != null && dynamicForm is DynamicForm) {
                            dynamicForm?.getError("" + it.message, "ERROR")
                        }
                    }
                }
                else -> {}
            }
        })

    }

    /**
     * Guarded and reset like the other lists. Each page reaches the form with the reset flag true
     * only at start 0. A first non-empty page sets start to limit, later pages add limit, and an
     * empty first page is still passed on. An empty later page sets isAll.
     */
    fun getGroups(subProjectId: String, reset: Boolean, search: String) {
        if (isRunning && reset) {
            viewModel.get().cancelRequest()
        } else if (isRunning) {
            return
        }

        isRunning = true

        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }

        viewModel.get().getGroups(subProjectId, start, limit, search)

        viewModel.get().groups.removeObservers(viewLifecycleOwner)

        viewModel.get().groups.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    isRunning = false
                    it.data?.data?.let { dt ->

                        if (dt.isNotEmpty()) {
                            limit = 10
                            if (start != 0) {
                                if (dynamicForm != null && dynamicForm is DynamicForm) {
                                    dynamicForm!!.getGroups(
                                        dt,
                                        start == 0,
                                        shouldResetInspectionGroupOnly = false,
                                        shouldResetTechniqueSCOPOnly = true
                                    )
                                }
                                start += limit
                                return@Observer
                            } else {
                                // The connection check only writes a log line and does not change
                                // what is sent to the form.
                                if (UtilsFun.isConnected()) {
                                    val message = resources.getString(R.string.connected)
                                    UtilsFun.logDebug("CheckInternet", message)

                                } else {
                                    val message = resources.getString(R.string.not_connected)
                                    UtilsFun.logDebug("CheckInternet", message)

                                }

                                if (dynamicForm != null && dynamicForm is DynamicForm) {
                                    dynamicForm!!.getGroups(
                                        dt,
                                        start == 0,
                                        shouldResetInspectionGroupOnly = false,
                                        shouldResetTechniqueSCOPOnly = true
                                    )
                                }
                                start = limit
                            }

                        } else if (dt.isEmpty()) {
                            if (start != 0) {
                                isAll = true

                            } else {
                                if (UtilsFun.isConnected()) {
                                    val message = resources.getString(R.string.connected)
                                    UtilsFun.logDebug("CheckInternet", message)

                                } else {
                                    val message = resources.getString(R.string.not_connected)
                                    UtilsFun.logDebug("CheckInternet", message)

                                }

                                if (dynamicForm != null && dynamicForm is DynamicForm) {
                                    dynamicForm!!.getGroups(
                                        dt,
                                        start == 0,
                                        shouldResetInspectionGroupOnly = false,
                                        shouldResetTechniqueSCOPOnly = true
                                    )

                                }
                            }

                        }
                    }

                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    isRunning = false
                    isAll = true
                }
                else -> {}
            }
        })
    }

    /**
     * Not guarded by isRunning. On success with a non-empty list, the form receives the rows as
     * CCM items for inputType. When fromEdit is set, the fragment also navigates to the features
     * screen with the rows as an array. An empty list does nothing. Any exception, a failed cast
     * included, is printed and swallowed.
     */
    fun getInScopeCCMs(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String,
        inputType: String,
        shouldResetInspection: Boolean = true,
        fromEdit: Boolean = false
    ) {
        viewModel.get().getInScopeCCMs(
            inspectionTechniqueId,
            formId,
            categoryId,
            inputType
        )
        viewModel.get().inScopeCCMsResponse.removeObservers(viewLifecycleOwner)
        viewModel.get().inScopeCCMsResponse.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    when (it.data?.data) {
                        is List<*> -> {
                            try {
                                it.data?.data?.let { data ->
                                    if (data != null && data.isNotEmpty()) {
                                        if (dynamicForm != null && dynamicForm is DynamicForm) {

                                            dynamicForm!!.initializeCCMSList(
                                                data as List<CCMList>?,
                                                inputType
                                            )
                                            val dynamicFormData = data


                                            if (fromEdit) {
                                                val action =
                                                    DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                                        ArrayList(dynamicFormData).toTypedArray()
                                                    )
                                                UtilsFun.navigateSafe(navController, action)
                                            }

                                        }

                                    }
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                }
                Status.LOADING -> {
                }
                // On error, only a caller that asked not to reset the inspection is sent to the
                // features screen, with no rows.
                Status.ERROR -> {
                    if (!shouldResetInspection) {
                        val action =
                            DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                null
                            )
                        UtilsFun.navigateSafe(navController, action)
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Follows the same flow as getInScopeCCMs for SE features, but without the try, so an
     * exception here propagates out of the observer.
     */
    fun getInScopeFeaturesSE(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String,
        shouldResetInspection: Boolean = true,
        fromEdit: Boolean = false
    ) {
        viewModel.get().getInScopeFeatureSE(
            inspectionTechniqueId,
            formId,
            categoryId
        )
        viewModel.get().inScopeFeatureSeResponse.removeObservers(viewLifecycleOwner)
        viewModel.get().inScopeFeatureSeResponse.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    when (it.data?.data) {
                        is List<*> -> {
                            it.data?.data?.let { data ->
                                if (data != null && data.isNotEmpty()) {
                                    if (dynamicForm != null && dynamicForm is DynamicForm) {

                                        dynamicForm!!.initializeSEList(data as List<CCMList>?)
                                        val dynamicFormData = data


                                        if (fromEdit) {
                                            val action =
                                                DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                                    ArrayList(dynamicFormData).toTypedArray()
                                                )
                                            UtilsFun.navigateSafe(navController, action)
                                        }

                                    }

                                }
                            }
                        }
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    if (!shouldResetInspection) {
                        val action =
                            DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                null
                            )
                        UtilsFun.navigateSafe(navController, action)
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Shares inScopeFeatureSeResponse with getInScopeFeaturesSE and removes its observers, so only
     * the later caller's observer sees responses.
     */
    fun getInScopeFeaturesSEForMultiTag(
        inspectionTechniqueId: String,
        formId: String,
        assetCategoryId: String,
        shouldResetInspection: Boolean = true,
        fromEdit: Boolean = false
    ) {
        viewModel.get().getInScopeFeaturesSEForMultiTag(
            inspectionTechniqueId,
            formId,
            assetCategoryId
        )
        viewModel.get().inScopeFeatureSeResponse.removeObservers(viewLifecycleOwner)
        viewModel.get().inScopeFeatureSeResponse.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    when (it.data?.data) {
                        is List<*> -> {
                            it.data?.data?.let { data ->
                                if (data.isNotEmpty()) {
                                    if (dynamicForm != null && dynamicForm is DynamicForm) {

                                        dynamicForm!!.initializeSEListForMultiTag(data as List<CCMList>?)
                                        val dynamicFormData = data

                                        if (fromEdit) {
                                            val action =
                                                DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                                    ArrayList(dynamicFormData).toTypedArray()
                                                )
                                            UtilsFun.navigateSafe(navController, action)
                                        }

                                    }

                                }
                            }
                        }
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    if (!shouldResetInspection) {
                        val action =
                            DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                null
                            )
                        UtilsFun.navigateSafe(navController, action)
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Follows the same flow for pipings; rows go to initializePipingList.
     */
    fun getInScopePipings(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String,
        shouldResetInspection: Boolean = true,
        fromEdit: Boolean = false
    ) {
        viewModel.get().getInScopePipings(
            inspectionTechniqueId,
            formId,
            categoryId
        )

        viewModel.get().inScopePipingResponse.removeObservers(viewLifecycleOwner)
        viewModel.get().inScopePipingResponse.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    when (it.data?.data) {
                        is List<*> -> {
                            it.data?.data?.let { data ->
                                if (data.isNotEmpty()) {
                                    if (dynamicForm != null && dynamicForm is DynamicForm) {
                                        dynamicForm!!.initializePipingList(data as List<PipingList>?)
                                        val dynamicFormData = data

                                        if (fromEdit) {
                                            val action =
                                                DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                                    ArrayList(dynamicFormData).toTypedArray()
                                                )
                                            UtilsFun.navigateSafe(navController, action)
                                        }

                                    }

                                }

                            }
                        }
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    if (!shouldResetInspection) {
                        val action =
                            DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                null
                            )
                        UtilsFun.navigateSafe(navController, action)
                    }
                }
                else -> {}
            }

        })
    }

    /**
     * Multi-tag pipings use their own LiveData but the same piping list initializer and
     * navigation.
     */
    fun getInScopePipingsFromMultiTag(
        inspectionTechniqueId: String,
        formId: String,
        projectAssetId: String,
        shouldResetInspection: Boolean = true,
        fromEdit: Boolean = false
    ) {
        viewModel.get().getInScopePipingForMultiTag(
            inspectionTechniqueId,
            formId,
            projectAssetId
        )

        viewModel.get().inScopePipingFromMultiTagResponse.removeObservers(viewLifecycleOwner)
        viewModel.get().inScopePipingFromMultiTagResponse.observe(viewLifecycleOwner,
            Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        when (it.data?.data) {
                            is List<*> -> {
                                it.data?.data?.let { data ->
                                    if (data.isNotEmpty()) {
                                        if (dynamicForm != null && dynamicForm is DynamicForm) {

                                            dynamicForm!!.initializePipingList(data as List<PipingList>?)
                                            val dynamicFormData = data

                                            if (fromEdit) {
                                                val action =
                                                    DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                                        ArrayList(dynamicFormData).toTypedArray()
                                                    )
                                                UtilsFun.navigateSafe(navController, action)
                                            }

                                        }

                                    }

                                }
                            }
                        }
                    }
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                        if (!shouldResetInspection) {
                            val action =
                                DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                    null
                                )
                            UtilsFun.navigateSafe(navController, action)
                        }
                    }
                    else -> {}
                }

            })
    }

    // Lists the reading fields missing per coordinate; returns "" when every coordinate
    // without geo-coordinates has only fully empty readings, matching the coordinate count.
    fun getMissingFieldNamePipline(): String {
        var missingFiledName = ""
        var counter = 0

        val geoCordintes = dynamicForm?.getInspectionPileineResult()?.coordinates
        if (dynamicForm != null && geoCordintes != null) {
            for (geoCord in geoCordintes) {
                if (geoCord?.location == null || geoCord?.location?.coordinates == null
                    || (geoCord?.location != null
                            && geoCord!!.location?.coordinates != null
                            && geoCord!!.location?.coordinates?.size == 0)
                ) {

                    // This is an assignment, not an append, so a coordinate without
                    // geo-coordinates discards the text collected from earlier coordinates.
                    missingFiledName = "Geo-Coordinates"

                    geoCord?.readings?.let {
                        // After "Geo-Coordinates", missing parts are appended as ",Type", ", Code"
                        // and ", Grade". Example: a reading with empty type and grade gives
                        // "Geo-Coordinates,Type, Grade".
                        for (reading in it) {

                            if (reading.type_id.isNullOrEmpty()) {
                                missingFiledName = "$missingFiledName,Type"
                            }

                            if (reading.code_id.isNullOrEmpty()) {
                                missingFiledName = "$missingFiledName, Code"
                            }

                            if (reading.grade_id.isNullOrEmpty()) {
                                missingFiledName = "$missingFiledName, Grade"
                            }

                            if (reading.grade_id
                                    .isNullOrEmpty() && reading.code_id
                                    .isNullOrEmpty() && reading.type_id
                                    .isNullOrEmpty()
                            ) {
                                // A reading with all three ids empty counts once toward the total
                                // that is compared at the end.
                                counter++
                            }
                        }
                    }
                } else {
                    // With geo-coordinates present, missing parts are appended as "Type,", "Code,"
                    // and "Grade", once per reading. Example: two readings that miss only the code
                    // give "Code,Code,".
                    geoCord?.readings?.let {
                        for (reading in it) {

                            if (reading.type_id.isNullOrEmpty()) {
                                missingFiledName = "${missingFiledName}Type,"
                            }

                            if (reading.code_id.isNullOrEmpty()) {
                                missingFiledName = "${missingFiledName}Code,"
                            }

                            if (reading.grade_id.isNullOrEmpty()) {
                                missingFiledName = "${missingFiledName}Grade"
                            }
                        }
                    }
                }
            }
        }

        if (dynamicForm != null && dynamicForm?.getInspectionPileineResult() != null && dynamicForm?.getInspectionPileineResult()
                ?.coordinates != null && counter == dynamicForm?.getInspectionPileineResult()
                ?.coordinates?.size
        ) {
            return ""
        } else
            return missingFiledName
    }

    /**
     * Guarded and reset like the other lists. Success branches on the type of it.data. A
     * PipingOrFeaturesData is paged, a non-empty plain list or a string is forwarded as is, and an
     * empty list is ignored.
     */
    fun getPipingOrFeatures(
        assetId: String,
        inputType: String,
        reset: Boolean,
        search: String
    ) {
        UtilsFun.logDebug(
            "sefeatures",
            "getPipingOrFeatures: inputType  $inputType  $assetId"
        )
        if (isRunning && reset) {
            viewModel.get().cancelRequest()
        } else if (isRunning) {
            return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        viewModel.get().getPipingOrFeatures(assetId, inputType, start, limit, search)

        viewModel.get().pipingOrFeatures.removeObservers(viewLifecycleOwner)
        viewModel.get().pipingOrFeatures.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    isRunning = false
                    when (it.data) {
                        is PipingOrFeaturesData -> {

                            val validLengthData: PipingOrFeaturesData =
                                it.data as PipingOrFeaturesData
                            if (validLengthData != null) {
                                // A total of 0 tells the form there is nothing, passes no rows and
                                // leaves start unchanged.
                                if (validLengthData.getTotalCount() == 0) {

                                    if (dynamicForm != null && dynamicForm is DynamicForm) {
                                        dynamicForm?.getFeaturesOrPipings(0, inputType, null)
                                    }

                                    return@Observer
                                }
                                limit = 10
                                // When start is not 0 it grows by 10. At start 0, an empty page is
                                // forwarded with start unchanged, and a non-empty page sets start
                                // to 10. Example: a first page of 10 rows gives start 10, and the
                                // next page gives 20.
                                if (start != 0) {
                                    UtilsFun.logDebug(
                                        "sefeatures",
                                        "getPipingOrFeatures: is not all  " + it.data!!.getData()!!
                                            .size.toString() + "   " + inputType
                                    )
                                    start += 10
                                    if (dynamicForm != null && dynamicForm is DynamicForm) {
                                        dynamicForm?.getFeaturesOrPipings(
                                            it.data!!.getTotalCount(),
                                            inputType,
                                            it.data!!.getData()
                                        )
                                    }
                                    return@Observer
                                } else if (it.data!!.getData()!!.isEmpty()) {
                                    UtilsFun.logDebug(
                                        "sefeatures",
                                        "getPipingOrFeatures: is not all  or is all" + it.data!!.getData()!!
                                            .size.toString() + "  " + inputType
                                    )
                                    if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.getFeaturesOrPipings(
                                        it.data!!.getTotalCount(),
                                        inputType, it.data!!.getData()
                                    )

                                    return@Observer
                                } else {
                                    start = 10
                                    UtilsFun.logDebug(
                                        "sefeatures",
                                        "getPipingOrFeatures: is all  " + it.data!!.getData()!!
                                            .size.toString() + "  " + inputType
                                    )
                                    if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.getFeaturesOrPipings(
                                        it.data!!.getTotalCount(),
                                        inputType, it.data!!.getData()
                                    )
                                }
                            }

                        }
                        is List<*> -> {
                            if (it.data?.size == 0) {
                                return@Observer
                            }
                            if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.getFeaturesOrPipings(
                                inputType = inputType,
                                data = it.data as List<Any>?
                            )


                        }
                        is String -> {
                            if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.getFeaturesOrPipings(
                                inputType = inputType,
                                data = it.data as String?
                            )

                        }
                        is ArrayList<*> -> {
                            if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.getFeaturesOrPipings(
                                inputType = inputType,
                                data = it.data as ArrayList<Any>?
                            )

                        }
                    }

                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    isRunning = false
                    // An error ends paging. When a message is present, the form falls back to
                    // locally stored rows for inputType.
                    isAll = true
                    if (it.message != null) {
                        if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.fetchLocalFeaturesOrPipings(
                            inputType
                        )
                    }

                }
                else -> {}
            }
        })


    }

    /**
     * Not guarded by isRunning, and LOADING sets it again. Pages go to getMultiTagScopeOfWorks. A
     * first non-empty page sets start to 10, later non-empty pages add 10, and an empty later page
     * sets isAll. An empty first page passes the whole response data on and also sets isAll.
     */
    fun getMutiTagScopeOfWorks(
        categoryId: String,
        reset: Boolean,
        search: String,
        categorySlug: String
    ) {
        AppUtils.logDebug("getScopeOfWorks>>>>>>>>>>>>>>>>>>>>categorySlug>>>>>>>>>>>>>>>>>>>>" + categorySlug)
        AppUtils.logDebug("getScopeOfWorks>>>>>>>>>>>>>>>>>>>>categorySlug>>>>>>>>>>>>>>>>>>>>" + categoryId)

        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        viewModel.get().getMultiTagScopeOfWorks(
            (activity as DynamicFormActivity).currentAssetCategory.toString()
            , categorySlug,
            start,
            limit,
            search
        )
        viewModel.get().multiTagscopes.removeObservers(viewLifecycleOwner)

        viewModel.get().multiTagscopes.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    isRunning = false
                    it.data?.data?.let { vdata ->
                        if (vdata.isNotEmpty()) {
                            isAll = false
                            limit = 10
                            if (start != 0) {
                                start += 10
                                if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.getMultiTagScopeOfWorks(
                                    vdata
                                )

                                return@Observer
                            } else {
                                start = 10
                                if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.getMultiTagScopeOfWorks(
                                    vdata
                                )

                            }

                        } else if (vdata.isEmpty()) {
                            if (start != 0) {

                                isAll = true

                            } else {
                                start = 10

                                if (it.data != null) {
                                    if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.getMultiTagScopeOfWorks(
                                        it.data
                                    )


                                    isAll = true
                                    start = 10


                                }
                            }
                        }
                    }

                }
                Status.LOADING -> {
                    isRunning = true
                }
                Status.ERROR -> {
                    isRunning = false
                    isAll = true
                }
                else -> {}
            }
        }
        )

    }


    /**
     * Requests the form only when categorySlug is set, but always registers the observer again.
     * LiveData also delivers its current value to that new observer.
     */
    fun getResponseData() {
        UtilsFun.logInfo("dynamicLog","getResponseData: $workingFormId")
        AppUtils.logDebug("getValueByContainerAndTag>>>>>>>>>>>>>>>>>>>>>>>>>workingFormId>>>>>>>>>>>>>>>>>$workingFormId")
        categorySlug?.let {
            viewModel.get().getResponseData(it,workingFormId!!, (activity as DynamicFormActivity).currentAssetCategory!!, dynamicFormPrefilled)
        }
        viewModel.get().responseData.removeObservers(viewLifecycleOwner)
        viewModel.get().responseData.observe(viewLifecycleOwner) { formResponse ->
            formResponse?.let {
                when (it.status) {
                    Status.LOADING -> {
                        root.formsRefresh.isRefreshing=true
                    }
                    Status.SUCCESS -> {
                        hideLoading()
                        formResponseData=formResponse.data?.data
                        localFormJosnData = formResponseData!!.workingForm?.jsonFormData
                        // A pending form is shown as saved. Only the in-memory copy changes.
                        if(formResponseData!!.workingForm?.status == "pending") formResponseData!!.workingForm?.status =  "saved"
                        UtilsFun.logDebug("DynamicFormFragment", "onFailedRequest: --------------"+localFormJosnData)
                        // The anomaly filter flag is global state on UtilsFun. It is true whenever
                        // imported container alerts are present.
                        UtilsFun.displayAnomalyFilter = (formResponse.data!!.importedContainerAlerts?.size?:0)>0
                        UtilsFun.logInfo("dynamicLog","getResponseData: footprint is ${UtilsFun.displayAnomalyFilter}")


                        // Any loaded working form switches the fragment to edit mode before
                        // setupViews runs, and setupViews keeps that mode.
                        if(formResponseData!!.workingForm!=null){
                            isEdit = true
                        }

                        // setupViews runs again and creates a fresh DynamicForm and click
                        // listeners. addForms then replaces that DynamicForm with the built one.
                        setupViews()
                        // Lays the loaded definition out in parentLayout with its saved values.
                        addForms(formResponseData)
                    }
                    Status.ERROR ->{
                        hideLoading()
                        it.message?.let { it1 -> showToastError(it1) }
                    }
                    else -> Unit
                }
            }?:kotlin.run {
                // A null emission still sets up the views, but builds no form.
                hideLoading()
                setupViews()
            }
        }
    }

    /**
     * Stores the documents through FormDocumentUtils under formId. The log lines print the id and
     * the list.
     */
    fun updateOrAddFormDocuments(documents: List<FormDocument>?, formId: String?) {
        AppUtils.Navigator.logDebug("documents>>>>>>>>>>>>>>>>editoffline>>>>>>>>>formId>>>>>>>>>>>>>>>>>>>>>>>>>>>" + formId)
        AppUtils.Navigator.logDebug("documents>>>>>>>>>>>>>>>>editoffline>>>>>>>>>documents>>>>>>>>>>>>>>>>>>>>>>>>>>>" + documents)
        FormDocumentUtils.updateOrAddDocuments(mActivity, documents, formId)
    }

    /**
     * Throws if it is read before onCreateView sets the binding.
     */
    val root: DynamicFormsBinding
        get() = _root!!

    /**
     * Not guarded by isRunning. Success hands the SE scope detail to the form with fromEdit, and
     * errors show the message as a toast.
     */
    fun getScopeDetailsSE(formId:String,categoryId:String,fromEdit:Boolean) {
        viewModel.get().getScopeDetailSE(formId,categoryId)
        viewModel.get().scopeDetailSeResponse.removeObservers(viewLifecycleOwner)
        viewModel.get().scopeDetailSeResponse.observe(viewLifecycleOwner) { documents ->
            documents?.let {
                when (it.status) {
                    Status.LOADING -> {}
                    Status.SUCCESS -> {
                       dynamicForm?.prefilledScopeDetailSE(documents.data ,fromEdit)
                    }
                    Status.ERROR -> {
                        isRunning = false
                        showToastError(it.message.toString() )
                    }
                    else -> Unit
                }
            }
        }
    }
    fun getScopeOfCCMWorks(subProjectId:String,reset: Boolean,search: String,categorySlug:String,assetCategorySlug:String,assetClassSlug:String){
        // Only one list request runs at a time. A reset call cancels the request in flight and
        // starts over, and a non-reset call made while one is running is dropped.
        if (isRunning && reset) {
            viewModel.get().cancelRequest()
        } else if (isRunning) {
            return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }

        viewModel.get().getScopeOfCCMWork(subProjectId,
            categorySlug = categorySlug,
            assetCategorySlug = assetCategorySlug,
            assetClassSlug = assetClassSlug, limit = limit, start = start, search = search)

        viewModel.get().scopeOfCCMWorkResponse.removeObservers(viewLifecycleOwner)

        viewModel.get().scopeOfCCMWorkResponse.observe(viewLifecycleOwner) { documents ->
            documents?.let {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        isRunning = false
                        // The boolean is true only for the "scope_of_ccm_works_clone" category.
                        dynamicForm?.prefilledScopeOfCCMWorks(documents.data,categorySlug == "scope_of_ccm_works_clone")
                    }
                    Status.ERROR -> {
                        isRunning = false
                        showToastError(it.message.toString())
                    }
                    else -> Unit
                }
            }
        }

    }
    /**
     * Guarded like getScopeOfCCMWorks. Success prefills the documents scope and leaves start and
     * isAll unchanged.
     */
    fun getScopeOfDocuments(subProjectId:String,reset: Boolean,search: String,categorySlug:String,assetCategorySlug:String,groupId:String){
        if (isRunning && reset) {
            viewModel.get().cancelRequest()
        } else if (isRunning) {
            return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }

        viewModel.get().getScopeOfDocuments(subProjectId,
            categorySlug = categorySlug,
            assetCategorySlug = assetCategorySlug, limit = limit, start = start, search = search,groupId= groupId)

        viewModel.get().documents.removeObservers(viewLifecycleOwner)

        viewModel.get().documents.observe(viewLifecycleOwner) { documents ->
            documents?.let {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        isRunning = false
                        dynamicForm?.prefilledScopeOfDocuments(documents.data)
                    }
                    Status.ERROR -> {
                        isRunning = false
                        showToastError(it.message.toString() )
                    }
                    else -> Unit
                }
            }
        }

    }
    /**
     * Guarded and reset the same way. Success prefills the scope of works, and errors show the
     * message as a toast.
     */
    fun getScopeOfWorks(projectAssetId:String,reset: Boolean,search: String,categorySlug:String) {
        AppUtils.logDebug("getScopeOfWorks>>>>>>>>>>>>>>>>>>>>categorySlug>>>>>>>>>>>>>>>>>>>>$categorySlug")
        AppUtils.logDebug("getScopeOfWorks>>>>>>>>>>>>>>>>>>>>categorySlug>>>>>>>>>>>>>>>>>>>>$projectAssetId")
        if (isRunning && reset) {
            viewModel.get().cancelRequest()
        } else if (isRunning) {
            return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }

        viewModel.get().getScopeOfWorks(projectAssetId = projectAssetId, categorySlug = categorySlug, limit = limit, start = start, search = search)

        viewModel.get().scopes.removeObservers(viewLifecycleOwner)

        viewModel.get().scopes.observe(viewLifecycleOwner) { documents ->
            documents?.let {
                when (it.status) {
                    Status.LOADING -> {

                    }
                    Status.SUCCESS -> {
                        isRunning = false
                        dynamicForm?.prefilledScopeOfWorks(documents.data)
                    }
                    Status.ERROR -> {
                        isRunning = false
                        showToastError(it.message.toString() )
                    }
                    else -> Unit
                }
            }
        }

    }

    /**
     * Returns the working form as loaded, not one rebuilt from the current inputs.
     */
    fun getlastSavedWorkingForm():WorkingForm?{
        return formResponseData?.workingForm
    }

    /**
     * Sets the asset class from the category. Example: "blank_chemical" becomes "chemical" and
     * "cp_survey" becomes "cathodic". Any other slug, null included, leaves the form's asset class
     * unchanged.
     */
    fun handleWorkingFormAssetClass(workingForm: WorkingForm){
        when (categorySlug) {
            "site_chemical","blank_chemical" -> {
                workingForm.assetClassSlug = "chemical"
            }
            "cp_survey","cp_baseline_survey","blank_cathodic" -> {
                workingForm.assetClassSlug = "cathodic"
            }
            "site_coupon","site_coupon_probe","blank_coupon" -> {
                workingForm.assetClassSlug = "coupon"
            }
            "site_sampling","blank_sampling" -> {
                workingForm.assetClassSlug = "sampling"
            }
        }
    }

    /**
     * Clears both indicators, whereas showLoading sets only lyProgress.
     */
    fun hideLoading() { root.formsRefresh.isRefreshing = false; root.lyProgress.isRefreshing = false }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding and mActivity must exist before setupViews reads the intent and the views.
        // getResponseData then relies on the slug and id that setupViews loaded.
        _root = DynamicFormsBinding.inflate(inflater, container, false)
        mActivity = activity
        // The shared cathodic survey lists are replaced with empty ones each time the view is
        // created.
        CathodicSurveyStore.savedResults = ArrayList()
        CathodicSurveyStore.completedResults = ArrayList()
        CathodicSurveyStore.pendingResults = ArrayList()
        getPipelineTypes()
        setupViews()
        getResponseData()

        return root.root
    }

    fun setupViews() {
        UtilsFun.logInfo("dynamicLog","setUpViews")
        // Disables the swipe on lyProgress and the save button.
        root.lyProgress.isEnabled = false
        root.buttonSave.isEnabled=false
        // categorySlug is read from the intent again on every call, so each call returns it to the
        // launch value.
        categorySlug = mActivity?.intent?.extras?.getString("categorySlug", "")
        // A loaded working form keeps the edit mode getResponseData set; otherwise the intent decides.
        if (formResponseData?.workingForm == null) isEdit = mActivity?.intent?.extras?.getBoolean("isEdit", false)
        // Without a loaded working form, expects the launching intent to carry extras; without them
        // isEdit is null at this point.
        FormDataGeneralPass.isFormEdit = isEdit!!
        UtilsFun.logDebug("newLog", "setupViews: $isEdit")
        // workingFormId and the prefilled data are also read again on every call.
        workingFormId = mActivity?.intent?.extras?.getString("workingFormId", "")
        dynamicFormPrefilled = mActivity?.intent?.extras?.getSerializable("dynamicDefault") as DynamicFormPrefilled?

        try {
            // Analytics failures, including a missing activity for the !!, are caught and only
            // logged.
            val bundle = Bundle()
            bundle.putString("userId", SessionStore.getUserId(mActivity))
            bundle.putString("userName", SessionStore.getUserName(mActivity))
            bundle.putString("categorySlug", categorySlug)
            FirebaseAnalytics.getInstance(mActivity!!)
                .logEvent("working_form", bundle)
            FirebaseAnalytics.getInstance(mActivity!!)
                .setUserProperty("userCompany", SessionStore.getCompany(mActivity!!))
            FirebaseAnalytics.getInstance(mActivity!!)
                .setUserProperty("userId", SessionStore.getUserId(mActivity))
            FirebaseAnalytics.getInstance(mActivity!!)
                .setUserProperty(
                    "UserLocation",
                    UtilsFun.getLatitude().toString() + "," + UtilsFun.getLongitude()
                )
        } catch (e:java.lang.Exception){
            UtilsFun.logDebug("Ex",e.message.toString())

        }

        // The save button checks the watchkeeping mandatory readings first and shows a dialog when
        // any are missing.
        root.buttonSave.setOnClickListener {
            if(verifyMandatoryFields()){
                onSaveClick()
            }else{
                AppUtils.show(mActivity, "Unable to Save", getString(R.string.mandotary_fields_missing))
            }
        }
        root.layoutDraft.setOnClickListener { onSaveDraftClicked(it) }

        // addForms later replaces this instance with the built one. After a load, this instance
        // receives the loaded response. The last-updated user is the creator when creator and
        // modifier match, and the modifier otherwise.
        dynamicForm = DynamicForm(
            this,
            isEdit = isEdit,
            dynamicFormResponseData = this.formResponseData ,
            mlastUpdatedUser = if(formResponseData?.workingForm?.createdBy == formResponseData?.workingForm?.modifiedBy){
                formResponseData?.workingForm?.createdBy
            } else{
                formResponseData?.workingForm?.modifiedBy
            }

        )
        dynamicForm?.notifyDataSetChanged()

        // The recycler view is 200 dp high and pinned to the bottom of its RelativeLayout parent.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
                convertDpToPixel(200,mActivity),
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

        root.formsRecyclerView.layoutParams = params
        root.formsRecyclerView.clipToPadding = false

        root.btnPreview.setOnClickListener {
            // The preview runs only when every mandatory field is filled.
            if(dynamicForm!!.isAllRequiredFieldsFilled())
            printPreview()
        }
        // Saves the WorkingForm currently held in container "-1" through saveInspectionAndForm.
        root.btnSave.setOnClickListener {
            saveInspectionAndForm(dynamicForm?.getValueByContainerAndTag("-1",
                workingFormTag
            ) as WorkingForm?)
        }
    }

    /**
     * Shows the progress dialog and saves the anomaly result for anomaly categories, then creates
     * the PDF on a single background thread. The PDF callback is posted to the main thread. There
     * the dialog closes, and either the file opens or an error toast appears.
     */
    fun printPreview() {
        showProgressDialog()

        if ( categorySlug == "anomaly_misc" || categorySlug == "anomaly" ||categorySlug == "anomaly_se")
            dynamicForm?.saveAnomalyInscpectionResult()
        val previewExecutor = Executors.newSingleThreadExecutor()
        previewExecutor.execute {

            try{
                // Copies each field's current value into the field before rendering. If
                // dynamicFields is null or reading fails, the fields keep their earlier values and
                // only an error is logged.
                for (dynamicField in dynamicForm?.dynamicFields!!){

                    dynamicField.value = dynamicForm?.getValueByContainerAndTag(dynamicField.containerId,dynamicField.tag,null)
                }
            }
            catch (ex:Exception)
            {
                UtilsFun.logError("DynamicForm error","there is no anomalies ${ex.message} ")
            }

            try{
                    // A non-empty asset code is replaced by getSendedAssetCode for the current
                    // WorkingForm. Any failure keeps the original code.
                    if (!dynamicForm?.pdfFile!!.assetCode.isNullOrEmpty())
                        dynamicForm?.pdfFile!!.assetCode = dynamicForm!!.getSendedAssetCode(   dynamicForm?.getValueByContainerAndTag("-1",
                            workingFormTag
                        ) as WorkingForm
                           ,dynamicForm?.pdfFile!!.assetCode!!)

            }catch (ex:Exception){

            }

           ProductionPdfCreator.createPdfFile(context,dynamicForm?.pdfFile,dynamicForm?.dynamicFields,dynamicForm?.documents,dynamicFormPrefilled?.members,object : PdfCreator.Callback {
                        override fun onResponse(status: Int, downloadedFilePath: String?) {
                            mHandler.post {
                                try {
                                    // Copying the path and storing it in CathodicSurveyStore
                                    // happen for both outcomes, and failures there are ignored.
                                    UtilsFun.cp(downloadedFilePath)
                                    CathodicSurveyStore.downloadedPdfLocalPath = downloadedFilePath
                                } catch (ex: Exception) {

                                }
                                if (status == PDFProgress.DOWNLOAD_FILE_SUCCESS) {
                                    hideProgressDialog()
                                    UtilsFun.openPDF(downloadedFilePath)
                                } else {
                                    // This code already runs on the main thread through mHandler,
                                    // so runOnUiThread runs the block at once.
                                    mActivity?.runOnUiThread {
                                        hideProgressDialog()
                                        showToastError( mActivity?.getString(R.string.error_pdf))
                                    }
                                }


                            }
                        }
                    })
        }
        // shutdown lets the queued task finish and only stops the executor from accepting new
        // ones.
        previewExecutor.shutdown()
    }


    /**
     * Stores the form read from container "-1" without the full save flow. It decides isLocal and
     * copies the edit history. For a form that already has an id, it also updates the documents
     * and the local record; forms without an id are only logged.
     */
    fun saveInspectionAndForm(workingForm: WorkingForm?) {

        // New forms are local. In edit mode the stored flag is used, and a missing flag counts as
        // local.
        val value:Boolean = if (!isEdit!!) true
        else formResponseData?.workingForm?.isLocal ?: true

       workingForm?.isLocal   = value

        UtilsFun.logDebug("editFrom","saveInspectionandForm: local and edit  $value ${isEdit}")

        UtilsFun.logDebug("","saveInspectionandForm: ")
        if(workingForm == null ) {return}
        AppUtils.logJsonString(workingForm.jsonFormData!!)
        UtilsFun.logDebug("jsondynaSent","----------------saveProgress: ---------------------------------" )

        workingForm.assetCategoryId = (activity as DynamicFormActivity).currentAssetCategory
        var  historyItemAutoSave =  ArrayList<HistoryItem>()
        if(isEdit!! ) {
            if (formResponseData?.workingForm?.historyList != null)
                historyItemAutoSave = formResponseData?.workingForm?.historyList as ArrayList<HistoryItem>
        }

         workingForm.historyList = historyItemAutoSave

        // Pending and approved forms are never written here. Rejected forms are written only for
        // site_wk.
        if (workingForm?.status == "pending" || workingForm?.status == "approved" || (workingForm?.status == "rejected" && formResponseData?.workingForm?.categorySlug != "site_wk")){

            return
        }

           if (isFormExistBefore(workingForm)) {
            var documentURLsInServer = dynamicForm?.documents as ArrayList<FormDocument>
            val noDuplicatesWithForloop:MutableSet<String?> = HashSet()
            val newList = ArrayList<FormDocument>()
            for (document in documentURLsInServer) {
                // Keeps the first document for each path, since Set.add returns false for a
                // repeat. Example: paths a, b, a leave a, b.
                if (noDuplicatesWithForloop.add(document.document)) {
                    newList.add(document)
                }
            }
            documentURLsInServer = newList
            updateOrAddFormDocuments(documentURLsInServer,workingForm.id.toString())
            // The record is marked as auto-saved, and localFormJosnData follows the stored JSON.
            workingForm.autoSaved = "1"
            workingFormId = workingForm.id.toString()
            FormUtils.updateLocalForm(mActivity, workingForm, workingForm.jsonFormData,  historyItemAutoSave )
            UtilsFun.logDebug("AutoSave","saveInspectionandForm :Form  Exist and updated :  ${workingForm.syncStatus} id is workingFormId $workingFormId  ${workingForm.id} "+
                    " and josn data ${workingForm.jsonFormData}  "+ "and isSoftCopy is ${workingForm.autoSaved}")
            localFormJosnData = workingForm.jsonFormData
    }
           else
            {
                UtilsFun.logDebug("AutoSave","saveInspectionandForm :Form Not Exist")
            }

        UtilsFun.logEventAsync(requireContext(), workingForm, "Save Inspection Dynamic Form")
    }

    /**
     * Validates the form, builds the WorkingForm and filters the documents to send. It then edits
     * the server form (an edit of a non-local form) or creates one (new forms and local edits).
     * Both paths store the form locally when the request fails and the device is not both on Wi-Fi
     * and online, and both end on the offload screen.
     */
    fun saveProgress(isDraft: Boolean) {
        // The shared document list in CathodicSurveyStore starts empty for each save.
        CathodicSurveyStore.documents = arrayListOf()
        var isLocal: Boolean? = true
        UtilsFun.setCurrentUserId(UtilsFun.getCurrentUserId() + "Save Progress isDraft:$isDraft ->   ")
        val workingForm = getCurrentWorkingForm(isDraft)
        UtilsFun.logDebug("dataIs", "isDraft: $isDraft   ${workingForm?.jsonFormData}")

        // Checks run in this order: the anomaly result; then, for full saves, required fields and
        // the site_wk readings; then the pipeline data, even for drafts. The first failure returns
        // without saving.
        if (categorySlug == "anomaly_misc" || categorySlug == "anomaly" || categorySlug=="anomaly_se") {
            UtilsFun.logDebug("saveprogess", "saveProgress: dynamic fragment form if  ")
            if (!dynamicForm!!.saveAnomalyInscpectionResult()) {
                return
            }
        }
        //all required fields must be filled unless the form is saved as draft
        if (!isDraft) {
            if (!dynamicForm!!.isAllRequiredFieldsFilled())
                return
        }

        if (!isDraft && categorySlug == "site_wk") {
            if (!verifyMandatoryFields())
                return
        }

        if (categorySlug == "vi_pipeline") {
            if (!checkDataForPipline())
                return
        }

        if (isEdit!!) {
            isLocal = formResponseData?.workingForm?.isLocal
        }
        // isLocal must be non-null here, so a loaded edit form without the flag throws.
        val workingFormModel = dynamicForm?.getWorkingFormModel(isLocal!!, isEdit!!, isDraft)
        workingFormModel?.assetCategoryId = (activity as DynamicFormActivity).currentAssetCategory


        // The edit history is carried over, so the saved form keeps its earlier entries.
        var useHistoryList: ArrayList<HistoryItem> = ArrayList()
        if (isEdit!!) {
            if (formResponseData?.workingForm?.historyList != null) {
                useHistoryList = formResponseData?.workingForm?.historyList as ArrayList<HistoryItem>
            }
        }
        workingFormModel?.historyList = useHistoryList

        var documents: ArrayList<FormDocument>? = dynamicForm?.documents
        var inspectionDocuments: ArrayList<InspectionResultDocument>? = dynamicForm?.getInspectionDocumentsToSave()


        // No document is currently flagged as a duplicate
        val duplicateDocuments = arrayListOf<FormDocument>()
        documents?.forEachIndexed { _, _ -> }
        // Filter out duplicate documents from the original list
        documents?.removeAll(duplicateDocuments)

        // An inspection document is dropped only when all of these hold. It is already in
        // inspectionDocumentsArray (same object, or same name, path and description). Its
        // syncStatus is none of Edited, Deleted or DeletedLocally. Its slug is not
        // "inspection-finding". Example: a known photo with syncStatus Edited is sent again, but
        // the same photo unchanged is not.
        val filesined = ArrayList<InspectionResultDocument>()

        inspectionDocuments?.forEach continu@{ inspection ->
            if (dynamicForm?.inspectionDocumentsArray?.contains(inspection) == true ||
                dynamicForm?.inspectionDocumentsArray?.filter { doc ->
                    doc.name == inspection.name &&
                            doc.document == inspection.document &&
                            doc.description == inspection.description
                }?.isNotEmpty() == true) {
                // Skip already known documents that are unchanged, except on anomaly_misc forms
                if (dynamicForm?.dynamicFormItem?.categorySlug != "anomaly_misc"
                    && (dynamicForm?.dynamicFormItem?.categorySlug != "lopc_pipeline"
                                || inspection.syncStatus != "Edited" && inspection.syncStatus != "Deleted" && inspection.syncStatus != "DeletedLocally")
                    && inspection.syncStatus != "Edited" && inspection.syncStatus != "Deleted" && inspection.syncStatus != "DeletedLocally" && inspection.slug!="inspection-finding"
                ) {
                    return@continu
                }
            }
            filesined.add(inspection)
        }
        inspectionDocuments = filesined

           // myList collects every document path for the offload screen. A null path stops
           // collection at that point, the exception is only logged, and later paths are missing
           // from the list.
           val myList = ArrayList<String>()
        
           try {
               documents?.forEach { myList.add(it!!.document!!) }
           } catch (e: Exception) { AppUtils.logException(e) }
           try {
               inspectionDocuments.forEach { myList.add(it.document!!) }
           } catch (e: Exception) { AppUtils.logException(e) }
        
           try {
               myList.forEach { doc ->
                   val file = File(doc)
                   if (file.exists()) {
                       val sizeKb = (file.length() / 1024).toString()
                       sizeKb.toInt()
                   }
               }
           } catch (e: Exception) { AppUtils.logException(e) }
        // The model must exist here; a null model or null JSON throws before the dialog opens.
        AppUtils.saveJsonData(workingFormModel!!.jsonFormData!!)
        showProgressDialog()
        UtilsFun.logDebug("saveprogress", "saveProgress:workingForm>>>>>>>>>>>>jsonData>>>>>>>>" + workingFormModel?.jsonFormData)
        if (isEdit!!) {
            // In edit mode the model keeps the loaded form's id, so the edit or local update
            // targets the same record.
            formResponseData?.workingForm?.id?.let { workingFormModel?.id = it }
        }

        // Only edits of non-local forms go to editForm; a local edit falls through to createForm
        // below.
        if (isEdit!! && !isLocal!!) {
            // CCM categories store their inspection documents before the request; other categories
            // store them in the callbacks.
            if(isCCMForm()) {
                updateOrAddInspectionDocuments(inspectionDocuments, formResponseData?.workingForm?.id.toString())
            }
            if (categorySlug == "site_wk") {
                // mark all watch keeping inspection documents as not auto saved
                val listOfResults =
                    dynamicForm?.wkInpsectionResults!!
                // The results are cloned, and the clone, with its flags changed, is merged into
                // the JSON sent with the edit.
                val list = WatchkepingInspectionResultList(
                    listOfResults,
                ).getCloneCopy()
                val watchKeepinInspectionList = list.watchKeepingInspectionResultList

                val changedInspectionList =
                    InspectionResultDocumentUtils.changeAllInspectionDocumentAutoSavedToFalse(
                        watchKeepinInspectionList
                    )
                val watchkepingInspectionResultList =
                    WatchkepingInspectionResultList(changedInspectionList)
                val jsonObj =
                    watchkepingInspectionResultList.getInspectionJosnData(workingFormModel.jsonFormData)
                workingFormModel.jsonFormData = jsonObj.toString()
            }

            if (categorySlug == "pipeline" && workingFormModel != null) {

                // For pipeline forms, the JSON sent carries the updated auto-save flags. A null
                // result throws.
                val jsonData = updateAutoSaveForPipelineDocumentsBeforeSend(workingFormModel)

                workingFormModel.jsonFormData = jsonData!!
            }

            UtilsFun.setCurrentUserId(UtilsFun.getCurrentUserId() + "Edit Form ->   ")
            FormUtils.editForm(mActivity,workingFormModel,
                object :PipelineDataListener{
                    // Receives the server's pipeline result, and only vi_pipeline acts on it. It
                    // stores the form documents and strips unchanged attachments from the current
                    // result against the old one. It then stores the root and code documents,
                    // refreshes the auto-save flags and opens the offload screen.
                    override fun onPiplineComgingData(piplineInpsectionResult:PiplineInpsectionResult?, id: String) {
                        if(categorySlug=="vi_pipeline"){

                            updateOrAddFormDocuments(documents, id)

                            val piplineInspecttionIdServer = piplineInpsectionResult?.id!!
                            val currentCreatedPath =dynamicForm?.inspectionPileineResult
                            val oldPiplineInspectionResult=dynamicForm?.inspectionPileineResultOld
                            val pieplieInpsecutionResult =  checkAndRemoveSameAttachmnts(currentCreatedPath,oldPiplineInspectionResult)

                            updateOrAddDocumentsForRootInspectionResult(id, piplineInspecttionIdServer,pieplieInpsecutionResult,piplineInpsectionResult)


                            //update auto Saved value
                            updateAutoSaveForPipelineDocuments(workingFormModel)


                            AppUtils.openOffloadDataScreen(mActivity, id, isDraft,myList)
                        }

                    }

                },
                object :ResultCallback{
                override fun onFailure(message: String?) {
                    // The dialog always closes first. The branch below then either shows the
                    // message or stores the form locally, with currentlyOpened and autoSaved set
                    // to "0".
                    hideProgressDialog()
                    //if dialog shows error,  that means we are online and data has not saved into local db
                    if(ConnectionUtils.isConnectedToWIFI(activity) && UtilsFun.isOnline()){
                        mActivity?.let { AppUtils.showToast(it, message) }
                    } else {
                        if(dynamicForm?.shouldClearPreviousDocuments != null && dynamicForm?.shouldClearPreviousDocuments!!) {
                            InspectionResultDocumentUtils.deleteLocalDocumentsByFormId(
                                activity,
                                workingFormModel?.id.toString()
                            )
                        }
                        UtilsFun.logDebug("editFrom","onFailure: will call updalte local form  ")
                        if(categorySlug=="vi_pipeline"){
                            if(workingFormModel!=null){
                                // For vi_pipeline, the current pipeline result is merged into the
                                // JSON before the local update.
                                val  piplineJson=dynamicForm?.inspectionPileineResult?.getInspectionJosnData(workingFormModel?.jsonFormData!!)
                                workingFormModel.jsonFormData=piplineJson.toString()
                            }

                        }
                        workingFormModel.currentlyOpened = "0"
                        workingFormModel.autoSaved = "0"
                        FormUtils.updateLocalForm(
                            mActivity, workingFormModel, workingFormModel?.jsonFormData, workingFormModel?.historyList
                        )
                        if(workingFormModel?.categorySlug == "ut_se"){
                            FormUtils.updateIsNewformForUtSt(mActivity, workingFormModel)
                        }


                        if (workingFormModel?.categorySlug == "site_wk") {
                            // site_wk drops documents already present in the form JSON before
                            // storing them. Other categories store all documents. Except for
                            // site_coupon_probe, they also store the inspection documents and
                            // refresh their SE auto-save flags.
                            var documentsFormDocuments=removeDuplicatedDocument(documents)
                            updateOrAddFormDocuments(documentsFormDocuments, workingFormModel?.id.toString())

                        } else {

                            updateOrAddFormDocuments(documents, workingFormModel?.id.toString())

                            if (workingFormModel?.categorySlug != "site_coupon_probe") {
                                updateOrAddInspectionDocuments(inspectionDocuments, formResponseData?.workingForm?.id.toString())
                                if (categorySlug == "vi_se") {
                                    updateAutoSaveForInspectionDocumentViSe(workingFormModel?.id.toString())
                                }
                                if (categorySlug == "ut_se") {
                                    updateAutoSaveForInspectionDocumentForUtSe(workingFormModel?.id.toString())
                                }
                            }

                        }
                        // The log entry and the offload screen use the loaded form's id. In edit
                        // mode, the model's id was set to that same id above.
                        FormLogUtils.insertFormLog(mActivity, formResponseData?.workingForm)
                        AppUtils.openOffloadDataScreen(mActivity, formResponseData?.workingForm?.id.toString(), isDraft,myList)
                    }
                }

                override fun onSuccess(id: String?, watchKeepingInspectionResult: List<WatchKeepingInspectionResult?>?) {
                    UtilsFun.logDebug("addInpsecDocu", "onSuccess: category slug $categorySlug ")
                    // On success the model is marked as not auto-saved. When the form's
                    // shouldClearPreviousDocuments is set, local documents for this form id are
                    // deleted before the new ones are stored.
                    workingFormModel.autoSaved="0"
                    if (dynamicForm?.shouldClearPreviousDocuments != null && dynamicForm?.shouldClearPreviousDocuments!!) {
                        //Delete un closed docs
                        UtilsFun.logDebug("newcode","onSuccess: will callto delete local documents by from id")

                        InspectionResultDocumentUtils.deleteLocalDocumentsByFormId(
                            activity,
                            workingFormModel?.id.toString()
                        )
                    }
                    // vi_pipeline returns before the dialog is hidden; onPiplineComgingData
                    // handles its documents and navigation.
                    if(categorySlug == "vi_pipeline"){
                        return
                    }

                    hideProgressDialog()

                    if (categorySlug == "site_wk") {

                        // site_wk stores the form documents and both levels of watchkeeping
                        // inspection documents under the returned id. The local results are
                        // compared with the server's.
                        updateOrAddFormDocuments(documents, id)
                        updateOrAddInspectionResultDocumentWK(
                            dynamicForm?.inspectionDocumentsArray,
                            dynamicForm?.wkInpsectionResults !!,
                            mActivity,
                            id!!
                        )
                        // updatoe check list inspection resutl document for water kepeing on inspection documetn form
                        updateOrAddInspectionResultDoucmentWKCheckList(
                            watchKeepingInspectionResult as ArrayList<WatchKeepingInspectionResult>?,
                            dynamicForm?.wkInpsectionResults !!,
                            mActivity,
                            id
                        )

                    } else {
                        // Other categories store under the loaded form's id. Inspection documents
                        // are stored here only for non-CCM forms, because CCM forms stored them
                        // before the request.
                        updateOrAddFormDocuments(documents, formResponseData?.workingForm?.id.toString())
                        if(!isCCMForm()) {
                            updateOrAddInspectionDocuments(inspectionDocuments, formResponseData?.workingForm?.id.toString())
                            if (categorySlug == "vi_se") {
                                updateAutoSaveForInspectionDocumentViSe(formResponseData?.workingForm?.id.toString())
                            }
                            if (categorySlug == "ut_se") {
                                updateAutoSaveForInspectionDocumentForUtSe(workingFormModel?.id.toString())
                            }
                        }

                    }

                    val idForOfflinble=formResponseData?.workingForm?.id.toString()
                    AppUtils.openOffloadDataScreen(mActivity, idForOfflinble, isDraft,myList)


                }

            })
        } else {

            UtilsFun.setCurrentUserId(UtilsFun.getCurrentUserId() + "Create Form ->   ")
            UtilsFun.logDebug("createFormno","saveProgress:  else create form ")
            // Handles new forms and local edits: createForm receives the filtered inspection
            // documents together with the model.
            FormUtils.createForm( inspectionDocuments, mActivity,workingFormModel,
                object :ResultCallback{
                    override fun onFailure(message: String?) {
                        hideProgressDialog()
                        // When offline, a failure inserts the form locally after its asset class
                        // is set. InsertLocalFormCallback receives the documents, draft flag and
                        // paths.
                        if(ConnectionUtils.isConnectedToWIFI(activity) && UtilsFun.isOnline()){
                            mActivity?.let { AppUtils.showToast(it, message) }
                        } else {
                            workingFormModel.autoSaved = "0"
                            workingFormModel.currentlyOpened = "0"
                            if (dynamicForm?.shouldClearPreviousDocuments != null && dynamicForm?.shouldClearPreviousDocuments!!) {
                                //Delete un closed docs
                                InspectionResultDocumentUtils.deleteLocalDocumentsByFormId(
                                    activity,
                                    workingFormModel?.id.toString()
                                )
                            }
                            handleWorkingFormAssetClass(workingFormModel!!)
                            FormUtils.insertLocalForm(
                                mActivity, workingFormModel, workingFormModel?.jsonFormData,
                                workingFormModel?.historyList,
                                InsertLocalFormCallback(workingFormModel,this@DynamicFormFragment,documents,
                                    inspectionDocuments,isDraft,myList)
                            )
                        }
                    }

                    override fun onSuccess(id: String?, watchKeepingInspectionResult: List<WatchKeepingInspectionResult?>?) {
                        hideProgressDialog()
                        if (dynamicForm?.shouldClearPreviousDocuments != null && dynamicForm?.shouldClearPreviousDocuments!!) {
                            //Delete un closed docs

                            InspectionResultDocumentUtils.deleteLocalDocumentsByFormId(
                                activity,
                                workingFormModel?.id.toString()
                            )
                        }
                        UtilsFun.logDebug("insertdocuemnt","onSuccess: documents in dynamic form  "+documents.toString()+" ")
                        UtilsFun.logDebug("insertdocuemnt","onSuccess: id in dynamic form  "+id+" ")
                        if(categorySlug == "vi_pipeline"){
                            return
                        }
                        if (categorySlug == "site_wk") {
                            updateOrAddFormDocuments(documents, id)
                            updateOrAddInspectionResultDocumentWK(
                                dynamicForm?.inspectionDocumentsArray,
                                dynamicForm?.wkInpsectionResults !!,
                                mActivity,
                                id!!
                            )
                            // updatoe check list inspection resutl document for water kepeing on inspection documetn form
                            updateOrAddInspectionResultDoucmentWKCheckList(
                                watchKeepingInspectionResult as ArrayList<WatchKeepingInspectionResult>?,
                                dynamicForm?.wkInpsectionResults !!,
                                mActivity,
                                id
                            )
                            // When the server id differs from the local one, the local copy is
                            // deleted and its inspection documents move to the server id. Example:
                            // local id 12 and server id "345" delete local form 12 and move its
                            // documents from "12" to "345".
                            if(workingFormModel.id.toString() != id){
                                FormUtils.deleteLocalForm(mActivity, workingFormModel)
                                updateInspectionDocumentsFormId(mActivity, workingFormModel.id.toString(), id)
                            }
                        } else {

                            updateOrAddFormDocuments(documents, id)
                            if(!isCCMForm()) {
                                updateOrAddInspectionDocuments(
                                    inspectionDocuments,
                                    id
                                )
                            }
                            // vi_se and ut_se move their documents the same way, then refresh
                            // their auto-save flags under the new id.
                            if (categorySlug == "vi_se") {
                                if(workingFormModel.id.toString() != id){
                                    FormUtils.deleteLocalForm(mActivity, workingFormModel)
                                    updateInspectionDocumentsFormId(mActivity, workingFormModel.id.toString(), id)
                                }
                                updateAutoSaveForInspectionDocumentViSe(id)
                            }
                            if (categorySlug == "ut_se") {
                                if(workingFormModel.id.toString() != id){
                                    FormUtils.deleteLocalForm(mActivity, workingFormModel)
                                    updateInspectionDocumentsFormId(mActivity, workingFormModel.id.toString(), id)
                                }
                                updateAutoSaveForInspectionDocumentForUtSe(id)
                            }


                        }
                        // id must be non-null here, because the !! throws otherwise.
                        AppUtils.openOffloadDataScreen(mActivity, id!!, isDraft,myList)
                    }

                },
                object : PipelineDataListener {
                    override fun onPiplineComgingData(piplineInpsectionResult: PiplineInpsectionResult?, id: String) {
                        if(categorySlug== "vi_pipeline"){
                            UtilsFun.logDebug("dataIS","onPiplineComgingData: ${dynamicForm?.jsonFormData} 2" )
                            // The server result and the current result's document list must both
                            // be non-null, because the !! throws otherwise.
                            val piplineInspectionId=piplineInpsectionResult?.id!!
                            UtilsFun.logDebug("localinsert","onPiplineComgingData: id of inspection ${piplineInspectionId}"  )
                            UtilsFun.logDebug("localinsert","onPiplineComgingData: id odata ${id}"  )
                            val piplineDocuments= dynamicForm?.inspectionPileineResult?.documents!!
                            UtilsFun.logDebug("localinsert","onPiplineComgingData: inspectoin result documents ${piplineDocuments}"  )

                            updateOrAddFormDocuments(documents,id)

                            val piplineInspecttionIdServer = piplineInpsectionResult?.id!!
                            val currentCreatedPath =dynamicForm?.inspectionPileineResult

                            // The current result goes in as it is, without the
                            // unchanged-attachment removal used on the edit path.
                            updateOrAddDocumentsForRootInspectionResult(id, piplineInspecttionIdServer,currentCreatedPath,piplineInpsectionResult)


                            //update auto Saved value
                            updateAutoSaveForPipelineDocuments(workingFormModel)
                            // A model with a non-zero id has its local record deleted, and its
                            // documents move to the server id.
                            if (workingFormModel?.id != 0) {
                                FormUtils.deleteLocalForm(mActivity, workingFormModel)
                                updateInspectionDocumentsFormId(mActivity, workingFormModel.id.toString(), id)
                            }

                            UtilsFun.logDebug("insertdocuemnt","onSuccess: id in dynamic form  "+id+" ")
                            AppUtils.openOffloadDataScreen(mActivity, id, isDraft,myList)

                        }
                    }

                })
        }

        // The event is logged for both paths once the request has been started.
        UtilsFun.logEventAsync(requireContext(), workingFormModel, "Save Progress")
    }

    /**
     * Starts a sync when the network allows it, then sets RESULT_OK and closes the activity.
     */
    fun setResultAndFinish() {
        mActivity?.let { AppUtils.Navigator.startSyncIfNetworkAvailable(it) }
        mActivity?.setResult(Activity.RESULT_OK)
        mActivity?.finish()
    }

    /**
     * Sets only lyProgress; hideLoading also stops formsRefresh.
     */
    fun showLoading() {
        root.lyProgress.isRefreshing = true
    }

    fun showPreview(printViewHtml: String?) {
        UtilsFun.logDebug("prinreview", "showPreview:  $printViewHtml")
        // Needs an attached activity, because the !! throws after detach.
        AppUtils.Navigator.openPrintPreview(mActivity!!, printViewHtml)
    }

    fun updateInspectionDocumentsFormId(context: Context?, oldFormId: String?, newFormId: String?) {
        InspectionResultDocumentUtils.updateInspectionDocumentsFormId(context, oldFormId, newFormId)
    }

    /**
     * Marks a reading as answered when any of its three options has the id stored in
     * wk_equipment_checklist_option_id. Options without an id or a value are ignored. The flag is
     * only ever set, never cleared. Example: options 5, 6 and 7 with "6" stored set
     * isRadioSelected.
     */
    fun updateIsReading() {
        dynamicForm?.wkInpsectionResults?.forEach { result ->
            result.checklists?.forEach { checkList ->
                checkList.readings?.forEach { reading ->
                    val items = ArrayList<CheckListOption>()
                    reading?.wk_equipment_checklist_option_id1?.run { items.add(this) }
                    reading?.wk_equipment_checklist_option_id2?.run { items.add(this) }
                    reading?.wk_equipment_checklist_option_id3?.run { items.add(this) }
                    items.forEach{
                        if(it.id!=null && it.value!=null && !reading?.wk_equipment_checklist_option_id.isNullOrEmpty()) {
                            if(it.id==reading?.wk_equipment_checklist_option_id){
                                reading?.isRadioSelected=true


                            }

                        }
                    }
                }
            }
        }
    }

    fun updateOrAddInspectionDocuments(
        documents: List<InspectionResultDocument>?,
        formId: String?
    ) {
        InspectionResultDocumentUtils.updateOrAddDocuments(mActivity, documents, formId)
    }

    fun verifyMandatoryFields():Boolean{
            // any Reading saved?
        dynamicForm?.wkInpsectionResults
        // With no results in the form, the check uses alInspectionTemp. Otherwise it syncs the
        // selections, copies the tags and then checks the form's own results.
        if(dynamicForm?.wkInpsectionResults?.size==0){
            //no reading saved
            return this.checkAllMandatoryFieldsForWk()
        }
        updateIsReading()
        addEquipments()
        return checkSelectedMandatoryFieldsForWk()
    }

}
