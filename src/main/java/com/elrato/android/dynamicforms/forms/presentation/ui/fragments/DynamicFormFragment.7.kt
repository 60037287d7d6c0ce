package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import com.elrato.android.R

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import app.base.BaseFragment
import app.callbacks.CathodicSurveyStore
import app.ui.binding.DynamicFormsBinding
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.taskmanagement.HistoryItem
import com.elrato.android.dynamicforms.forms.builder.DynamicForm
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.FormResponseData
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.viewmodel.DynamicFormViewModel
import com.elrato.android.dynamicforms.forms.utils.FormUtils
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import common.resource.Resource
import dagger.Lazy
import injection.Injected
import di.ViewModelQualifier
import ui.selection.ProgressDialogFragment2
import java.io.File
import java.util.concurrent.Executors

class DynamicFormFragment : BaseFragment() {

    var progressDialogFragment: ProgressDialogFragment2? = null
    private var start = 0
    private var limit = 10
    private var isAll = false
    private var isRunning = false
    private var _root: DynamicFormsBinding? = null
    private var categorySlug: String?=null
    private var dynamicForm: DynamicForm? = null
    private var dynamicFormPrefilled:DynamicFormPrefilled?=null

    @Injected
    @ViewModelQualifier
    lateinit var viewModel: Lazy<DynamicFormViewModel>
    var isEdit: Boolean? = false
    private var formResponseData: FormResponseData? = null
    var workingFormId: String? = ""
    private var localFormJosnData: String? = ""


    fun getResponseData() {
        UtilsFun.logInfo("dynamicLog","getResponseData: $workingFormId")
        AppUtils.logDebug("getValueByContainerAndTag>>>>>>>>>>>>>>>>>>>>>>>>>workingFormId>>>>>>>>>>>>>>>>>$workingFormId")
        categorySlug?.let {
            viewModel.get().getResponseData(it,workingFormId!!, (activity as DynamicFormActivity).currentAssetCategory!!, dynamicFormPrefilled)
        }
        // Old observers are removed first, so repeated calls do not stack observers and handle
        // each result more than once. The same holds for the list requests below.
        viewModel.get().responseData.removeObservers(viewLifecycleOwner)
        viewModel.get().responseData.observe(viewLifecycleOwner) { formResponse ->
            formResponse?.let {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        root.formsRefresh.isRefreshing=true
                    }
                    Resource.Status.SUCCESS -> {
                        formResponseData=formResponse.data
                        localFormJosnData = formResponseData!!.workingForm?.jsonFormData
                        // A loaded "pending" form is relabelled "saved" in memory, so the form
                        // shown here is not held in the pending state.
                        if(formResponseData!!.workingForm?.status == "pending") formResponseData!!.workingForm?.status =  "saved"
                        UtilsFun.logDebug("DynamicFormFragment", "onFailedRequest: --------------"+localFormJosnData)
                        // The anomaly filter is shown only when there is at least one imported
                        // container alert. A null list counts as zero.
                        UtilsFun.displayAnomalyFilter = (formResponse.data!!.importedContainerAlerts?.size?:0)>0
                        UtilsFun.logInfo("dynamicLog","getResponseData: footprint is ${UtilsFun.displayAnomalyFilter}")


                        if(formResponseData!!.workingForm!=null){
                            isEdit = true
                        }

                        setupViews()
                    }
                    Resource.Status.ERROR ->{
                        hideLoading()
                        it.message?.let { it1 -> showToastError(it1) }
                    }
                    else -> Unit
                }
            }?:kotlin.run {
                hideLoading()
                setupViews()
            }
        }
    }

    fun updateOrAddFormDocuments(documents: List<FormDocument>?,formId: String?){
        val listOfdocument = documents?.map {
                // Keeps only the text after the last "/", so "a/b/c.jpg" gives "c.jpg". With no
                // "/", lastIndexOf returns -1, which becomes 0 and keeps the whole string. A null
                // document becomes "", while a null thumbnail stays null. A null formId throws as
                // soon as the list is non-empty.
                FormDocument(formId = formId!!,it.document?.substring((it.document?.lastIndexOf("/")?.plus(1) ?: 0))?:"",thumbNailFile = it.thumbNailFile?.substring((it.thumbNailFile?.lastIndexOf("/")?.plus(1) ?:0)),it.thumbNailUrl,documentUrl = it.document?.substring((it.document?.lastIndexOf("/")?.plus(1) ?: 0))?:"")
        }
        FormUtils.updateFormList(mActivity, listOfdocument)

    }

    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    val root: DynamicFormsBinding
        get() = _root!!

    fun getScopeDetailsSE(formId:String,categoryId:String,fromEdit:Boolean) {
        viewModel.get().getScopeDetailSE(formId,categoryId)
        viewModel.get().scopeDetailSeResponse.removeObservers(viewLifecycleOwner)
        viewModel.get().scopeDetailSeResponse.observe(viewLifecycleOwner) { documents ->
            documents?.let {
                when (it.status) {
                    Resource.Status.LOADING -> {}
                    Resource.Status.SUCCESS -> {
                       dynamicForm?.prefilledScopeDetailSE(documents.data ,fromEdit)
                    }
                    Resource.Status.ERROR -> {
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
        // starts over, and a non-reset call made while one is running is dropped. Only the ERROR
        // branches below clear isRunning.
        if (isRunning && reset) {
            viewModel.get().cancelRequest()
        } else if (isRunning) {
            return
        }
        isRunning = true
        // A reset restarts paging from the first item with a page size of 10.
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
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.SUCCESS -> {
                        dynamicForm?.prefilledScopeOfCCMWorks(documents.data,categorySlug == "scope_of_ccm_works_clone")
                    }
                    Resource.Status.ERROR -> {
                        isRunning = false
                        showToastError(it.message.toString())
                    }
                    else -> Unit
                }
            }
        }

    }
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
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.SUCCESS -> {
                        dynamicForm?.prefilledScopeOfDocuments(documents.data)
                    }
                    Resource.Status.ERROR -> {
                        isRunning = false
                        showToastError(it.message.toString() )
                    }
                    else -> Unit
                }
            }
        }

    }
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
                    Resource.Status.LOADING -> {

                    }
                    Resource.Status.SUCCESS -> {
                        dynamicForm?.prefilledScopeOfWorks(documents.data)
                    }
                    Resource.Status.ERROR -> {
                        isRunning = false
                        showToastError(it.message.toString() )
                    }
                    else -> Unit
                }
            }
        }

    }

    fun getlastSavedWorkingForm():WorkingForm?{
        return formResponseData?.workingForm
    }

    /**
     * Maps the category slug to an asset class slug. Slugs not listed here leave assetClassSlug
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

    fun hideLoading() { root.formsRefresh.isRefreshing = false }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before setupViews and getResponseData, because both read root.
        // The views are built once empty, then rebuilt when the response arrives.
        _root = DynamicFormsBinding.inflate(inflater, container, false)
        mActivity = activity
        // The survey store is reset to empty lists every time this view is created.
        CathodicSurveyStore.setSavedResults(ArrayList())
        CathodicSurveyStore.setCompletedResults(ArrayList())
        CathodicSurveyStore.setPendingResults(ArrayList())
        getPipelineTypes()
        setupViews()
        getResponseData()

        return root.root
    }

    fun setupViews() {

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

        // The list has a fixed height of 200dp and is pinned to the bottom of its parent. Turning
        // off clipToPadding lets items draw into the padding.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
                convertDpToPixel(200,mActivity),
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

        root.formsRecyclerView.layoutParams = params
        root.formsRecyclerView.clipToPadding = false

        root.btnPreview.setOnClickListener {
            // The preview runs only when getRequiredFields returns false.
            if(!viewModel.get().dynamicFormPrefilled.getRequiredFields(dynamicForm!!))
            printPreview()
        }
        root.btnSave.setOnClickListener {
            // The working form is read from container "-1" under workingFormTag. The nullable cast
            // lets a missing value reach the null check in saveInspectionAndForm.
            saveInspectionAndForm(dynamicForm?.getValueByContainerAndTag("-1",
                workingFormTag
            ) as WorkingForm?)
        }
    }

    fun printPreview() {
        showProgressDialog()

        // For anomaly categories, the inspection result is saved on the calling thread before the
        // field values are copied.
        if ( categorySlug == "anomaly_misc" || categorySlug == "anomaly" ||categorySlug == "anomaly_se")
            dynamicForm?.saveAnomalyInscpectionResult()
        // Each preview gets a new single-thread executor. If copying field values fails, the error
        // is logged and the PDF is still built with whatever values were set.
        Executors.newSingleThreadExecutor().execute {

            try{
                for (dynamicField in dynamicForm?.dynamicFields!!){

                    dynamicField.value = dynamicForm?.getValueByContainerAndTag(dynamicField.containerId,dynamicField.tag,null)
                }
            }
            catch (ex:Exception)
            {
                UtilsFun.logError("DynamicForm error","there is no anomalies ${ex.message} ")
            }

            try{
                    // The asset code is rewritten only when it is already non-empty. Any failure
                    // here leaves the current code in place.
                    if (!dynamicForm?.pdfFile!!.assetCode.isNullOrEmpty())
                        dynamicForm?.pdfFile!!.assetCode = dynamicForm!!.getSendedAssetCode(   dynamicForm?.getValueByContainerAndTag("-1",
                            workingFormTag
                        ) as WorkingForm
                           ,dynamicForm?.pdfFile!!.assetCode!!)

            }catch (ex:Exception){

            }

           ProductionPdfCreator.createPdfFile(context,dynamicForm?.pdfFile,dynamicForm?.dynamicFields,dynamicForm?.documents,dynamicFormPrefilled?.members,object : PdfCreator.Callback {
                        override fun onResponse(status: Int, downloadedFilePath: String?) {
                            // The callback result is handled on mHandler. Only
                            // DOWNLOAD_FILE_SUCCESS opens the file, and any other status shows the
                            // PDF error.
                            mHandler.post {
                                try {
                                    UtilsFun.cp(downloadedFilePath)
                                    CathodicSurveyStore.setDownloadedPdfLocalPath(downloadedFilePath)
                                } catch (ex: Exception) {

                                }
                                if (status == PDFProgress.DOWNLOAD_FILE_SUCCESS) {
                                    UtilsFun.openPDF(downloadedFilePath)
                                } else {
                                    mActivity?.runOnUiThread {
                                        hideProgressDialog()
                                        showToastError( mActivity?.getString(R.string.error_pdf))
                                    }
                                }


                            }
                        }
                    })
        }
    }

    private fun showProgressDialog() {
        newInstance!!.handleOnClickListener(context, newInstance!!.binding!!.rptv2)
        progressDialogFragment = ProgressDialogFragment2(
                object : ProgressDialogFragment2.OnCancelListener {
                    // On cancel, the partly downloaded file is deleted and the pdf state is reset,
                    // so the next preview starts from zero.
                    override fun onCancel() {
                        if (!TextUtils.isEmpty(
                                        newInstance!!.binding.rptv2.pdfObj.downloadedPdfLocalPath
                                )
                        ) File(
                                newInstance!!.binding.rptv2.pdfObj.downloadedPdfLocalPath
                        ).delete()
                        newInstance!!.binding.rptv2.pdfObj.downloadedPdfLocalPath = ""
                        newInstance!!.binding.rptv2.pdfObj.progress = 0
                        newInstance!!.binding.rptv2.pdfObj.status = 0
                        newInstance!!.binding.rptv2.isCancelled = true
                    }
                })
        progressDialogFragment!!.show(
                (context as FragmentActivity?)!!.supportFragmentManager, "CUSTOM_FRAG")
    }

    private fun hideProgressDialog() {
    }



    fun saveInspectionAndForm(workingForm: WorkingForm?) {

        // New forms are always saved as local. Edited forms keep the loaded form's isLocal flag,
        // and count as local when it is absent.
        val value:Boolean = if (!isEdit!!) true
        else formResponseData?.workingForm?.isLocal ?: true

       workingForm?.isLocal   = value

        UtilsFun.logDebug("editFrom","saveInspectionandForm: local and edit  $value ${isEdit}")

        UtilsFun.logDebug("","saveInspectionandForm: ")
        if(workingForm == null ) {return}
        AppUtils.logJson(workingForm.jsonFormData!!)
        UtilsFun.logDebug("jsondynaSent","----------------saveProgress: ---------------------------------" )

        workingForm.assetCategoryId = (activity as DynamicFormActivity).currentAssetCategory
        var  historyItemAutoSave =  ArrayList<HistoryItem>()
        // History is carried over only when editing. The cast throws if the stored list is not an
        // ArrayList.
        if(isEdit!! ) {
            if (formResponseData?.workingForm?.historyList != null)
                historyItemAutoSave = formResponseData?.workingForm?.historyList as ArrayList<HistoryItem>
        }

         workingForm.historyList = historyItemAutoSave

        // Forms whose status is pending or approved are never written locally. Neither are
        // rejected forms, unless the loaded form's category is "site_wk". assetCategoryId, isLocal
        // and historyList have already been set on the object by this point.
        if (workingForm?.status == "pending" || workingForm?.status == "approved" || (workingForm?.status == "rejected" && formResponseData?.workingForm?.categorySlug != "site_wk")){

            return
        }

           if (isFormExistBefore(workingForm)) {
            // Duplicates are dropped by document path, keeping the first entry and the original
            // order. All entries with a null path count as one.
            var documentURLsInServer = dynamicForm?.documents as ArrayList<FormDocument>
            val noDuplicatesWithForloop:MutableSet<String?> = HashSet()
            val newList = ArrayList<FormDocument>()
            for (document in documentURLsInServer) {
                if (noDuplicatesWithForloop.add(document.document)) {
                    newList.add(document)
                }
            }
            documentURLsInServer = newList
            updateOrAddFormDocuments(documentURLsInServer,workingForm.id.toString())
            // "1" marks the form as auto-saved.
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

        // The save event is logged whether or not the form existed before. requireContext throws
        // if the fragment is detached.
        UtilsFun.logEventAsync(requireContext(), workingForm, "Save Inspection Dynamic Form")
    }
}
