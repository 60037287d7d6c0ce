package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import android.app.Activity
import android.content.Context
import android.view.View
import app.base.BaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.PipingWithFeatures
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.dynamicforms.forms.builder.DynamicForm
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.utils.FormUtils
import com.elrato.android.inspectionresults.models.Coordinate
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import ui.selection.ProgressDialogFragment2
import org.json.JSONObject

class DynamicFormFragment : BaseFragment() {



    private var categorySlug: String? = null

    private var dynamicForm: DynamicForm? = null

    private var isAll: Boolean = false

    private var progressDialogFragment: ProgressDialogFragment2? = null

    private var start: Int = 0

    private var limit: Int = 10


    // Builds the print view and shows it on the UI thread
    private fun preparePrintPreview() {
        val printView = dynamicForm?.getPrintView()
        UtilsFun.logDebug("prinreview", "showPreview: after clicking   $printView")
        // The print view is built on the calling thread. Only hiding the dialog and showing the
        // preview run on the UI thread.
        mActivity?.runOnUiThread {
            hideProgressDialog()
            showPreview(printView)
        }
    }

    /**
     * Drops each modified root document that equals the document at the same result index and
     * document index in the old list. It compares sync status, name, document and description.
     * Documents marked auto-saved ("1") are always kept. Pairing is by position, not identity. An
     * index missing from the old list throws inside the try, and that document is kept. The list
     * is changed in place and returned, so null in gives null out.
     */
    private fun removeDublicatesFromWKRoot(
        wkMontringResultsModifyed: ArrayList<WatchKeepingInspectionResult>?,
        wkMontringResultsOld: ArrayList<WatchKeepingInspectionResult>?
    ): ArrayList<WatchKeepingInspectionResult>? {
        wkMontringResultsModifyed?.forEachIndexed { i, modifyedInspectionResult ->
            val docModifiedToBeRemoved: ArrayList<InspectionResultDocument> = arrayListOf()

            modifyedInspectionResult.documents?.forEachIndexed { docModiIndex, docModified ->
                try {

                    val oldDoc = wkMontringResultsOld?.get(i)?.documents?.get(docModiIndex)
                    if ((oldDoc?.syncStatus == docModified.syncStatus) &&
                        (oldDoc?.syncStatus == docModified.syncStatus) &&
                        (oldDoc?.name == docModified.name) &&
                        (oldDoc?.document == docModified.document) &&
                        (oldDoc?.description == docModified.description)
                    ) {

                        if (docModified.autoSaved != "1") {
                            UtilsFun.logDebug("removeDub","removeDublicatesFromWKRoot: name to be removed "+oldDoc?.name)

                            docModifiedToBeRemoved.add(docModified)

                        }
                    }
                } catch (e: Exception) {
                }
            }
            // Matches are collected first and removed after the loop, because removing from the
            // list while forEachIndexed walks it would throw ConcurrentModificationException.
            modifyedInspectionResult.documents?.removeAll(docModifiedToBeRemoved)
            UtilsFun.logDebug("removeDub","removeDublicatesFromWKRoot: after removing  "+modifyedInspectionResult.documents?.size)
        }
        return wkMontringResultsModifyed
    }
    /**
     * Drops a local document when an entry in dynamicForm's fromDuomnetFromJson has the same name,
     * unless the local copy has syncStatus "Deleted"; those are kept. If dynamicForm is null,
     * nothing is removed.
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
        // Removal happens after the forEach for the same reason: the list must not change while it
        // is being iterated.
        localDocuments?.removeAll(docGetToBeRemoved)

        return localDocuments
    }

    /**
     * Applies the same position-based comparison as the root version to documents nested under
     * checklists, readings and locations. Each document is paired with the old one at the same
     * five indices.
     */
    private fun removeDuplicatedFromWKChecklist(
        wkMontringResultsModifyed: ArrayList<WatchKeepingInspectionResult>,
        wkMontringResultsOld: ArrayList<WatchKeepingInspectionResult>?
    ): ArrayList<WatchKeepingInspectionResult> {
        val docsModiToBeRemoved: ArrayList<InspectionResultDocument> = arrayListOf()
        wkMontringResultsModifyed.forEachIndexed { i, parent ->
            parent.checklists?.forEachIndexed { checkListParentIndex, checkListData ->
                checkListData.readings?.forEachIndexed { readingIndex, reading ->
                    reading?.location?.forEachIndexed { locationLevelIndex, location ->
                        location.documents?.forEachIndexed { docIndex, document ->
                            try {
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
                        // Removal is done per location once its documents have been walked.
                        // Clearing the shared list afterwards keeps one location's matches from
                        // being removed from the next location.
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
        // Only the three anomaly categories are validated. Blank anomaly text skips the check and
        // the draft is saved. Non-blank text that fails isValidInput shows a message and returns
        // without saving.
        if (categorySlug.equals("anomaly") || categorySlug.equals("anomaly_se") || categorySlug.equals("anomaly_misc")) {
            val anomalyText = dynamicForm?.anomalyView?.anomalyEditText?.text
            if (!anomalyText.toString().trim().isNullOrEmpty()) {
                if (!AppUtils.isValidInput(dynamicForm?.anomalyView?.anomalyEditText?.text.toString().trim())) {
                    mActivity?.let { AppUtils.showMessage(it, getString(2131887192)) }
                    return
                }
            }
        }
        saveProgress(true)
    }

    private fun showProgressDialog() {
        progressDialogFragment =
            AppUtils.createMessageDialog(mActivity, "", false)
        AppUtils.showProgressDialog(
            mActivity,
            progressDialogFragment!!
        )
    }

    /**
     * formId must be non-null; the !! throws otherwise.
     */
    private fun updateAutoSaveForInspectionDocumentForUtSe(formId: String?) {
        FormUtils.updateAutosaveForInspectionResultDocumentByFormIdUTSE(
            requireContext(),
            formId!!
        )

    }

    /**
     * formId must be non-null; the !! throws otherwise.
     */
    private fun updateAutoSaveForInspectionDocumentViSe(formId: String?) {
        FormUtils.updateAutoSaveForInspectionResultDocumentByFormId(requireContext(), formId!!)

    }

    private fun updateAutoSaveForPipelineDocuments(workingForm: WorkingForm?) {
        // JSONObject throws JSONException if jsonFormData is not valid JSON. getJSONObject also
        // throws if "inspection_results" is missing.
        val jsonObject = JSONObject(workingForm?.jsonFormData)

        val inspectionResult = jsonObject.getJSONObject("inspection_results")
        val listType = object : TypeToken<PiplineInpsectionResult?>() {}.type
        val pipeLineResult =
            Gson().fromJson<PiplineInpsectionResult>(inspectionResult.toString(), listType)
        val inspectionResultJson = InspectionResultDocumentUtils.updateAutoSaveForPipelineDocument(pipeLineResult, mActivity)
        // The updated inspection JSON replaces jsonFormData in memory, then the new value is
        // persisted under the form's id.
        workingForm?.jsonFormData = inspectionResultJson?.getInspectionJosnData(workingForm.jsonFormData!!).toString()
        FormUtils.updateWorkingFormInspectionResult(mActivity, workingForm?.id.toString(), workingForm?.jsonFormData)
    }


    /**
     * This does the same conversion as updateAutoSaveForPipelineDocuments but only returns the
     * updated JSON. Nothing is written back to workingForm or storage.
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
        // Returns null when jsonFormData is null.
        return workingForm?.jsonFormData?.let {
            piplineInpsectionResult?.getInspectionJosnData(it).toString()
        }

    }

    private fun updateOrAddDocumentsForRootInspectionResult(
        formId: String,
        oldInspectionJson: String,
        ispectionResultLocaly: PiplineInpsectionResult,
        piplineInpsectionResult: PiplineInpsectionResult
    ) {

        // The root documents are updated first, then the inspection-code attachments, using the
        // same local result, old JSON and form id.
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
        oldDucments: ArrayList<InspectionResultDocument>,
        wkMontringResults: ArrayList<WatchKeepingInspectionResult>?,
        mActivity: Context,
        dataID: String
    ) {
        // wkMontringResults must be non-null here even though the parameter is nullable.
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
        mActivity: Activity,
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
     * Paging: each call advances start by limit, so successive pages start at 10, 20, 30 and so
     * on. An empty page sets isAll to mark the end, and a null list leaves isAll unchanged.
     */
    fun addAssetsToForms(inputType: String, assetRegisters: ArrayList<Any>?) {
        UtilsFun.logInfo("dynamicLog", "add Assets to form: $inputType")

        if (assetRegisters != null)
            isAll = assetRegisters.isEmpty()
        start += limit

        // The casts are unchecked, so element types are not verified here. Any inputType not
        // listed falls through to watch-keeping routes.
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

}
