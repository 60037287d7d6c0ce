package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import app.base.BaseFragment
import android.view.View
import com.elrato.android.common.models.ScopeDetail
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.dynamicforms.forms.builder.DynamicForm
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.FormResponseData
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.utils.FormUtils
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

class DynamicFormFragment: BaseFragment() {
    private var dynamicFormPrefilled: DynamicFormPrefilled? = null
    private var dynamicForm: DynamicForm? = null
    private var formResponseData: FormResponseData?=null
    var formAttahcments: ArrayList<FormDocument>? = ArrayList()
    var localDBFormDocument: ArrayList<FormDocument>? = ArrayList()
    var localFormJosnData: String?=""
    var isEdit: Boolean? = false
    /**
     * One offset serves campaigns, tasks, groups and scopes alike. Every add call advances it by
     * limit, whatever the list type.
     */
    var start: Int = 0
    var limit: Int = 10
    var isAll: Boolean = false
    var categorySlug: String? = null

    var piplinesTCodes = ArrayList<Pipeline_Code>()
    val alInspectionTemp:ArrayList<WatchKeepingInspectionResult> = ArrayList()

    var fauilreModesTemp = ArrayList<FauilreMode>()
    var piplinesTypes = ArrayList<PipelineType>()
    fun addCampaignToForms(associatedTasks: ArrayList<TaskItem>?) {
        if(associatedTasks != null) isAll = associatedTasks.size == 0
        this.start += limit
        // Once an empty page came back, only the first page is still added
        if (!(isAll && start > 10)) dynamicForm?.addAssociatedCampaign(associatedTasks)

    }
    fun addTasksToForms(associatedTasks: ArrayList<TaskItem>?) {
        // A null list leaves isAll as it was. Only a non-null empty list sets it.
        if(associatedTasks != null) isAll = associatedTasks.size == 0
        this.start += limit
        // The first call always passes its list on, since start is then 10. After an empty page,
        // later pages are dropped.
        if (!(isAll && start > 10)) dynamicForm?.addAssociatedTasks(associatedTasks)
    }
    fun addGroupsToForms(groups: ArrayList<GroupItem>?) {
        if(groups != null) isAll = groups.size == 0

        this.start += limit
        // Groups are passed on even after an empty page, unlike tasks and campaigns.
        dynamicForm?.addGroups(groups)
    }

    fun addForms(formResponseData: FormResponseData?) {

        // isEdit must be non-null here. In edit mode without stored JSON, getResponseData is
        // called and no form is built in this call.
        if (isEdit!!) {
            if (formResponseData?.workingForm?.jsonFormData == null) {
                getResponseData()
                return
            }
        }
        // Marked as opened before anything is built, also when the id is null.
        if(mActivity != null)FormUtils.setFormIsOpenedOrClosed(mActivity!!,formResponseData?.workingForm?.id,"1");

        // Approved, rejected and pending forms can no longer be saved, except site watchkeeping forms
        if (formResponseData!=null && formResponseData.workingForm != null && formResponseData.workingForm?.status != null && (formResponseData.workingForm?.status.equals("approved")||(formResponseData.workingForm?.status.equals("rejected")||formResponseData.workingForm?.status.equals("pending")))&&!formResponseData.workingForm?.categorySlug.equals("site_wk")) {
            root.tvSaveProgress?.visibility = View.GONE
        }else{
            root.tvSaveProgress?.visibility = View.VISIBLE
        }
        var isLocal: Boolean? = true
        // In edit mode workingForm.isLocal must be non-null, since it is unwrapped when building.
        // New forms count as local.
        if (isEdit!!) {
            isLocal = formResponseData?.workingForm?.isLocal
        }

        try {
            formResponseData?.workingForm?.assetCategoryId =(activity as DynamicFormActivity).currentAssetCategory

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

        dynamicForm!!.setCodes(piplinesTCodes)
        dynamicForm!!.setTypes(piplinesTypes)
        dynamicForm!!.setFauilreModes(fauilreModesTemp)
        // Submission is allowed exactly when the save button was left visible above, so the
        // visibility step must run first.
        dynamicForm!!.isSubmittedAllowed(root.tvSaveProgress.visibility == View.VISIBLE)

        if (isEdit!!) {
            val editData = dynamicForm?.dynamicFormItem?.categorySlug
            // For lopc_pipeline, inspection documents not shown on the map are split by slug:
            // lopc_pipeline_immediate goes to immediate actions and the rest to incident actions.
            // Map documents and the plain documents list are only logged.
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
                    for (i in formResponseData?.documents) {
                        UtilsFun.logDebug("documlopc", "fragment :  name " + i.name + "  ");

                    }


            } else {
                // Other categories need documents to be non-null. The clone is shallow: a separate
                // list holding the same FormDocument objects, so later adds or removes on
                // documentsArray leave it unchanged.
                dynamicForm?.documentsArray = formResponseData?.documents!!
                formAttahcments = dynamicForm?.documentsArray?.clone() as ArrayList<FormDocument>?
            }
            // inspectionDocuments must be non-null in edit mode for every category.
            dynamicForm?.inspectionDocumentsArray = formResponseData?.inspectionDocuments!!

            formResponseData?.inspectionDocuments?.forEach {
                UtilsFun.logDebug("doctag", "addForms: from db " + it.name + " " + it.document + " " + it.syncStatus)
            }
            // This appends, so repeated addForms calls accumulate documents.
            localDBFormDocument?.addAll(formResponseData?.documents!!)
        }


        dynamicForm?.buildForms()
        root.tvSaveProgress.isEnabled = true
        // Read after buildForms so it reflects the form as built.
        localFormJosnData = getCurrentJsonFormData()
        UtilsFun.logDebug("newchanges","addForms: "+localFormJosnData)

    }

    fun addEquipments() {

        // Copies the equipment and route tags onto the form's watchkeeping results
        dynamicForm?.wkInpsectionResults?.forEachIndexed { index, i ->

            alInspectionTemp.forEachIndexed{i2,j2->
                if(i.equipment_id==j2.equipment_id){
                    // Matched by equipment_id. If several temp results share an id, the tags of
                    // the last one win.
                    i.setEuipmentTagAndRoutTag(j2.euipmentTagAndRoutTag)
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
        // Scopes are passed on even after an empty page.
        dynamicForm?.addScopeOfWorks(scopes)
    }

    fun addInScopeCCMs(cyvaTraCCMs: java.util.ArrayList<Any>?, inputType: String, shouldResetInspection: Boolean, fromEdit: Boolean) {
        dynamicForm?.addInScopeCCMs(cyvaTraCCMs, inputType, shouldResetInspection, fromEdit);
    }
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
        // Adds one line per result with gaps. For example, a result with two unselected mandatory
        // readings adds its tag followed by "(2 missing)".
        if (jhasMissing)prompt+="\n "+pathCode+" ("+missingCount+" missing) "
        }
        if(!returnValue) {AppUtils.showToast(requireActivity(),prompt)}


            return returnValue
    }


}
