package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import app.base.BaseFragment
import app.callbacks.CathodicSurveyStore
import app.callbacks.PipelineDataListener
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.common.models.taskmanagement.HistoryItem
import com.elrato.android.dynamicforms.forms.builder.DynamicForm
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.FormResponseData
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.utils.FormLogUtils
import com.elrato.android.dynamicforms.forms.utils.FormUtils
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.models.WatchkepingInspectionResultList
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import java.io.File

class DynamicFormFragment : BaseFragment() {
    var dynamicForm: DynamicForm? = null

    var formResponseData: FormResponseData? = null
    var categorySlug: String? = null

    private var isEdit: Boolean? = false

    /**
     * Validation steps run in order and any failure returns before anything is written. Drafts
     * skip the required-field and site_wk checks, but the anomaly and vi_pipeline checks run for
     * drafts too.
     */
    fun saveProgress(isDraft: Boolean) {
        // Clears the shared cathodic survey document list before each save attempt.
        CathodicSurveyStore.setDocuments(arrayListOf())
        // New forms always count as local. When editing, this is replaced by the stored form's
        // flag, and a null there makes the isLocal!! below throw.
        var isLocal: Boolean? = true
        UtilsFun.setCurrentUserId(UtilsFun.getCurrentUserId() + "Save Progress isDraft:$isDraft ->   ")
        val workingForm = getCurrentWorkingForm(isDraft)
        UtilsFun.logDebug("dataIs", "isDraft: $isDraft   ${workingForm?.jsonFormData}")

        // For anomaly categories, saveAnomalyInscpectionResult returning false stops the save,
        // even for a draft.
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

        // isEdit starts as false and is never null here, so the !! calls on it cannot throw.
        if (isEdit!!) {
            isLocal = formResponseData?.workingForm?.isLocal
        }
        val workingFormModel = dynamicForm?.getWorkingFormModel(isLocal!!, isEdit!!, isDraft)
        // Throws ClassCastException unless the fragment is hosted by DynamicFormActivity.
        workingFormModel?.assetCategoryId = (activity as DynamicFormActivity).currentAssetCategory


        // Only edits carry the existing history forward; a new form starts with an empty list. The
        // cast reuses the same list instance and does not copy it.
        var useHistoryList: ArrayList<HistoryItem?> = ArrayList()
        if (isEdit!!) {
            if (formResponseData?.workingForm?.historyList != null) {
                useHistoryList = formResponseData?.workingForm?.historyList as ArrayList<HistoryItem?>
            }
        }
        workingFormModel?.historyList = useHistoryList

        var documents: ArrayList<FormDocument?>? = dynamicForm?.documents
        var inspectionDocuments: ArrayList<InspectionResultDocument>? = dynamicForm?.inspectionDocuments


        // No document is currently flagged as a duplicate
        val duplicateDocuments = arrayListOf<FormDocument>()
        documents?.forEachIndexed { _, _ -> }
        // Filter out duplicate documents from the original list
        documents?.removeAll(duplicateDocuments)

        val filesined = ArrayList<InspectionResultDocument>()

        // An inspection document is sent when it is not already in inspectionDocumentsArray,
        // either by equality or by matching name, document and description. A known document is
        // still sent when the form is anomaly_misc, its syncStatus is Edited, Deleted or
        // DeletedLocally, or its slug is inspection-finding. For example, a known document with
        // syncStatus "Synced" on a vi_se form is dropped, while the same document marked "Edited"
        // is kept.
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

           // myList collects the file paths passed to the offload screen. Each source list has its
           // own try, so a null path stops collecting from that list only.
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
        // Throws here if there is no working form model or it has no JSON, before the progress
        // dialog is shown.
        AppUtils.saveJsonData(workingFormModel!!.jsonFormData!!)
        showProgressDialog()
        UtilsFun.logDebug("saveprogress", "saveProgress:workingForm>>>>>>>>>>>>jsonData>>>>>>>>" + workingFormModel?.jsonFormData)
        // Keeping the stored id means the edit updates the same record instead of creating a new
        // one.
        if (isEdit!!) {
            formResponseData?.workingForm?.id?.let { workingFormModel?.id = it }
        }

        // The server edit path is used only for forms that already exist on the server. New forms
        // and local-only edits go through createForm below.
        if (isEdit!! && !isLocal!!) {
            // CCM forms send their inspection documents before the edit call, and onSuccess skips
            // them for CCM.
            if(isCCMForm()) {
                updateOrAddInspectionDocuments(inspectionDocuments, formResponseData?.workingForm?.id.toString())
            }
            // Works on the cloneCopy list, not the list held by dynamicForm. The JSON is rebuilt
            // so every watch keeping inspection document is sent with autoSaved false.
            if (categorySlug == "site_wk") {
                // mark all watch keeping inspection documents as not auto saved
                val listOfResults =
                    dynamicForm?.wkInpsectionResults!!
                val list = WatchkepingInspectionResultList(
                    listOfResults,
                ).cloneCopy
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

                val jsonData = updateAutoSaveForPipelineDocumentsBeforeSend(workingFormModel)

                workingFormModel.jsonFormData = jsonData!!
            }

            UtilsFun.setCurrentUserId(UtilsFun.getCurrentUserId() + "Edit Form ->   ")
            // For vi_pipeline, the PipelineDataListener handles documents and navigation, and the
            // ResultCallback's onSuccess returns early.
            FormUtils.editForm(mActivity,workingFormModel,
                object :PipelineDataListener{
                    override fun onPiplineComgingData(piplineInpsectionResult:PiplineInpsectionResult?, id: String) {
                        if(categorySlug=="vi_pipeline"){

                            updateOrAddFormDocuments(documents, id)

                            val piplineInspecttionIdServer = piplineInpsectionResult?.id!!
                            val currentCreatedPath =dynamicForm?.inspectionPileineResult
                            val oldPiplineInspectionResult=dynamicForm?.inspectionPileineResultOld
                            // On edit, attachments already present in the old pipeline result are
                            // removed first. The create path passes the current result unchanged.
                            val pieplieInpsecutionResult =  checkAndRemoveSameAttachmnts(currentCreatedPath,oldPiplineInspectionResult)

                            updateOrAddDocumentsForRootInspectionResult(id, piplineInspecttionIdServer,pieplieInpsecutionResult,piplineInpsectionResult)



                            //update auto Saved value
                            updateAutoSaveForPipelineDocuments(workingFormModel)


                            AppUtils.openOffloadDataScreen(mActivity, id, isDraft,myList)
                        }

                    }

                },
                object :ResultCallback{
                // Wi-Fi together with an online check is read as a server-side error: a toast is
                // shown and nothing is stored locally. Any other state, including mobile data
                // without Wi-Fi, falls back to updating the local form.
                override fun onFailure(message: String?) {
                    hideProgressDialog()
                    //if dialog shows error,  that means we are online and data has not saved into local db
                    if(ConnectionUtils.isConnectedToWIFI(activity) && UtilsFun.isOnline()){
                        mActivity?.let { AppUtils.showToast(it, message) }
                    } else {
                        // A null shouldClearPreviousDocuments is treated as false.
                        if(dynamicForm?.shouldClearPreviousDocuments != null && dynamicForm?.shouldClearPreviousDocuments!!) {
                            InspectionResultDocumentUtils.deleteLocalDocumentsByFormId(
                                activity,
                                workingFormModel?.id.toString()
                            )
                        }
                        UtilsFun.logDebug("editFrom","onFailure: will call updalte local form  ")
                        if(categorySlug=="vi_pipeline"){
                            if(workingFormModel!=null){
                                // The pipeline inspection result is merged into the JSON so the
                                // local copy holds it.
                                val  piplineJson=dynamicForm?.inspectionPileineResult?.getInspectionJosnData(workingFormModel?.jsonFormData!!)
                                workingFormModel.jsonFormData=piplineJson.toString()
                            }

                        }
                        // Reset before the local update so the stored form is neither marked open
                        // nor auto-saved.
                        workingFormModel.currentlyOpened = "0"
                        workingFormModel.autoSaved = "0"
                        FormUtils.updateLocalForm(
                            mActivity, workingFormModel, workingFormModel?.jsonFormData, workingFormModel?.historyList
                        )
                        if(workingFormModel?.categorySlug == "ut_se"){
                            FormUtils.updateIsNewformForUtSt(mActivity, workingFormModel)
                        }


                        if (workingFormModel?.categorySlug == "site_wk") {
                            // Only site_wk removes duplicated documents before storing them
                            // locally.
                            var documentsFormDocuments=removeDuplicatedDocument(documents)
                            updateOrAddFormDocuments(documentsFormDocuments, workingFormModel?.id.toString())

                        } else {

                            updateOrAddFormDocuments(documents, workingFormModel?.id.toString())

                            // site_coupon_probe forms store no inspection documents locally.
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
                        FormLogUtils.insertFormLog(mActivity, formResponseData?.workingForm)
                        AppUtils.openOffloadDataScreen(mActivity, formResponseData?.workingForm?.id.toString(), isDraft,myList)
                    }
                }

                override fun onSuccess(id: String?, watchKeepingInspectionResult: List<WatchKeepingInspectionResult?>?) {
                    UtilsFun.logDebug("addInpsecDocu", "onSuccess: category slug $categorySlug ")
                    // A successful server save clears the auto-saved flag in memory.
                    workingFormModel.autoSaved="0"
                    if (dynamicForm?.shouldClearPreviousDocuments != null && dynamicForm?.shouldClearPreviousDocuments!!) {
                        //Delete un closed docs
                        UtilsFun.logDebug("newcode","onSuccess: will callto delete local documents by from id")

                        InspectionResultDocumentUtils.deleteLocalDocumentsByFormId(
                            activity,
                            workingFormModel?.id.toString()
                        )
                    }
                    // vi_pipeline returns here; its documents and the offload screen are handled
                    // in onPiplineComgingData.
                    if(categorySlug == "vi_pipeline"){
                        return
                    }

                    hideProgressDialog()

                    if (categorySlug == "site_wk") {

                        // site_wk documents are stored under the id returned by the server. id!!
                        // throws if that id is null.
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
            // Receives only the inspection documents that passed the filter above.
            FormUtils.createForm( inspectionDocuments, mActivity,workingFormModel,
                object :ResultCallback{
                    override fun onFailure(message: String?) {
                        hideProgressDialog()
                        // Same rule as the edit path: online over Wi-Fi shows the error, otherwise
                        // the form is saved locally.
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
                            // Must run before insertLocalForm so the stored form has its asset
                            // class set.
                            handleWorkingFormAssetClass(workingFormModel!!)
                            // Storing documents and opening the offload screen are left to
                            // InsertLocalFormCallback, which runs after the local insert.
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
                            // When the server id differs from the local id, the local copy is
                            // deleted and its inspection documents are moved to the server id.
                            // Documents were already stored under the server id above.
                            if(workingFormModel.id.toString() != id){
                                FormUtils.deleteLocalForm(mActivity, workingFormModel)
                                updateInspectionDocumentsFormId(mActivity, workingFormModel.id.toString(), id)
                            }
                        } else {

                            updateOrAddFormDocuments(documents, id)
                            if(!isCCMForm()) {
                                // CCM forms skip inspection documents here.
                                updateOrAddInspectionDocuments(
                                    inspectionDocuments,
                                    id
                                )
                            }
                            // vi_se and ut_se move local data to the server id before updating the
                            // auto-save flags under that id.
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
                        // Throws if the server returned no id.
                        AppUtils.openOffloadDataScreen(mActivity, id!!, isDraft,myList)
                    }

                },
                object : PipelineDataListener {
                    override fun onPiplineComgingData(piplineInpsectionResult: PiplineInpsectionResult?, id: String) {
                        if(categorySlug== "vi_pipeline"){
                            UtilsFun.logDebug("dataIS","onPiplineComgingData: ${dynamicForm?.jsonFormData} 2" )
                            val piplineInspectionId=piplineInpsectionResult?.id!!
                            UtilsFun.logDebug("localinsert","onPiplineComgingData: id of inspection ${piplineInspectionId}"  )
                            UtilsFun.logDebug("localinsert","onPiplineComgingData: id odata ${id}"  )
                            val piplineDocuments= dynamicForm?.inspectionPileineResult?.documents!!
                            UtilsFun.logDebug("localinsert","onPiplineComgingData: inspectoin result documents ${piplineDocuments}"  )

                            updateOrAddFormDocuments(documents,id)

                            val piplineInspecttionIdServer = piplineInpsectionResult?.id!!
                            val currentCreatedPath =dynamicForm?.inspectionPileineResult

                            updateOrAddDocumentsForRootInspectionResult(id, piplineInspecttionIdServer,currentCreatedPath,piplineInpsectionResult)


                            //update auto Saved value
                            updateAutoSaveForPipelineDocuments(workingFormModel)
                            // A non-zero id means a local record exists; it is replaced by the
                            // server record under the new id.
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

        UtilsFun.logEventAsync(requireContext(), workingFormModel, "Save Progress")
    }
}
