package com.elrato.android.inspectionresults.presentation.ui.fragments

import com.elrato.android.core.di.qualifiers.ViewModelInjection as InjectedViewModel
import app.base.AutoSaveFragment
import javax.inject.Inject as Injected

import android.app.Activity
import android.content.Intent
import app.callbacks.CathodicSurveyStore
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.AssetComponent
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.utils.FormDataGeneralPass
import com.elrato.android.inspectionresults.models.InspectionFeature
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import common.resource.Resource

import dagger.Lazy
import java.util.ArrayList

class InspectionResultsFragment : AutoSaveFragment() {
    var assetComponent: AssetComponent? = null

    var cyvaTraCCFeatures: CyvaTraCCFeatures? = null

    var cyvaTraCCPiping: CyvaTraCCPiping? = null

    var cyvaTraSEFeatures: CyvaTraSEFeatures? = null

    private var categorySlug: String? = null

    var cyvaTraMisc: CyvaTraMisc? = null
    private var inspectionResultModel: InspectionResultModel? = null

    @Injected
    @InjectedViewModel
    lateinit var viewModel: Lazy<InspectionResultsViewModel>

    private var workingForm: WorkingForm? = null
    private var documentsArray =
        ArrayList<InspectionResultDocument>()

    private var inspectionFeatures: ArrayList<InspectionFeature>? =
        ArrayList()
    private var status: String? = ""
    private var severityId: String? = ""
    var anomalyThreatId: String? = ""
    var anomalyClassId: String? = ""
    private var newReadingInspections = ArrayList<InspectionResultModel>()
    private var htmlComponentValue: String? = ""
    private var htmlFeatreValue: String? = ""
    private var tagComponent: String = "Compnent"
    private var featureTag: String = "featureComment"

    /**
     * Auto-saving is stopped when the fragment is destroyed, so no further saves run after this
     * point.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopAutoSaveing()
    }

    /**
     * A null reading leaves its input empty rather than showing the text "null".
     */
    fun prefillReadings() {
        inspectionResultModel?.let {
            root.wallThicknessLayout.minWtInput.setText(if (it.minWt == null) {
                null
            } else {
                it.minWt
            })
            root.wallThicknessLayout.maxWtInput.setText(if (it.maxWt == null) {
                null
            } else {
                it.maxWt
            })
            root.wallThicknessLayout.avgWtInput.setText(if (it.avgWt == null) {
                null
            } else {
                it.avgWt
            })
            root.thicknessReadingsLayout.t1Input.setText(if (it.t1 == null) {
                null
            }else {
                it.t1})
            root.thicknessReadingsLayout.t2Input.setText(if (it.t2 == null) {
                null
            }else {
                it.t2})
            root.thicknessReadingsLayout.t3Input.setText(if (it.t3 == null) {
                null
            }else {
                it.t3})
            root.thicknessReadingsLayout.t4Input.setText(if (it.t4 == null) {
                null
            }else {
                it.t4})
        }
    }

    fun removeDocument(document: InspectionResultDocument) {
        updateDocument(document)
    }

    override suspend fun saveInspcetion() {
        try {
            val intent = Intent()
            // Saves when the sync service is idle, or when it is running but the form is not being
            // edited; the only case skipped is sync running while editing.
            if (!AppUtils.isSyncServiceRunning(mActivity) || AppUtils.isSyncServiceRunning(mActivity) && !FormDataGeneralPass.isFormEdit()) {
                if (categorySlug.equals("vi_se")) {
                    assetComponent?.let {
                        // A component entry is added unless both status and notes are empty. For
                        // example, status "" with notes "" adds nothing, and status "" with notes
                        // "ok" adds one.
                        if (status.isNullOrEmpty() && !root.additionalNotesInput.text.toString().trim()
                                .isNullOrEmpty()
                        ) {
                            addAssetComponentToInspectionResult(
                                status,
                                root.additionalNotesInput.text.toString().trim()
                            )
                        } else if (!status.isNullOrEmpty()) {
                            addAssetComponentToInspectionResult(
                                status,
                                root.additionalNotesInput.text.toString().trim()
                            )
                        }
                    }

                    cyvaTraSEFeatures?.let {
                        addFeatureToInspectionResult(root.additionalNotesInput.text.toString().trim())
                    }

                    if (!categorySlug.equals("vi_se"))
                        viewModel.get()?.autoSave(workingForm, inspectionResultModel)
                    // Clearing earlier observers first keeps repeated autosaves from stacking
                    // several callbacks on the same LiveData.
                    viewModel.get().autoSaveLiveData.removeObservers(viewLifecycleOwner)

                    viewModel.get().autoSaveLiveData.observe(viewLifecycleOwner) { result ->
                        when (result) {
                            is Resource.Success -> {
                                // This only replaces the field when the result arrives; the extras
                                // below are written from the model as it stands right after the
                                // call.
                                inspectionResultModel = result.data
                            }
                            is Resource.Error -> {

                            }
                            is Resource.Loading -> {

                            }
                        }
                    }

                    intent.putExtra("inspectionResult", inspectionResultModel)
                    intent.putExtra("newReadingInspections", newReadingInspections)
                    intent.putExtra("BUNDLE_WORKINGFROM", workingForm)

                    mActivity?.setResult(Activity.RESULT_OK, intent)
                } else if (categorySlug.equals("ut_se")) {
                    inspectionResultModel?.minWt = root.wallThicknessLayout.minWtInput.text.toString().trim()
                    inspectionResultModel?.maxWt = root.wallThicknessLayout.maxWtInput.text.toString().trim()
                    inspectionResultModel?.avgWt = root.wallThicknessLayout.avgWtInput.text.toString().trim()
                    inspectionResultModel?.anomaly = root.anomalyLayout.anomalyCheckBox.isChecked
                    inspectionResultModel?.additionalNotes = root.additionalNotesInput.text.toString().trim()
                    inspectionResultModel?.location = locationItem
                    inspectionResultModel?.documents = documentsArray

                    viewModel.get()?.autoSave(workingForm, inspectionResultModel)
                    viewModel.get().autoSaveLiveData.removeObservers(viewLifecycleOwner)

                    viewModel.get().autoSaveLiveData.observe(viewLifecycleOwner) { result ->
                        when (result) {
                            is Resource.Success -> {
                                inspectionResultModel = result.data
                            }
                            is Resource.Error -> {

                            }
                            is Resource.Loading -> {

                            }
                        }
                    }
                    intent.putExtra("inspectionResult", inspectionResultModel)
                    intent.putExtra("newReadingInspections", newReadingInspections)
                    intent.putExtra("BUNDLE_WORKINGFROM", workingForm)

                    mActivity?.setResult(Activity.RESULT_OK, intent)
                }
            }
        } catch (e: Exception) {
            // Every exception is caught and logged, so a failed save never reaches the caller and
            // the activity result is left as it was.
            UtilsFun.logDebug("AutoSave", "Error:   ${e.message}")
        }
    }
    fun saveProgress() {
        // The shared document store is emptied before the result is built, so it never outlives
        // this screen's save.
        CathodicSurveyStore.setDocuments(ArrayList())
        val intent = Intent()

        // Wall thickness values are read only for the ut, rt and their misc and se variants. A
        // blank input is stored as "", not null.
        if ((categorySlug.equals("ut") || categorySlug.equals("rt") || categorySlug.equals("ut_misc")
                    || categorySlug.equals("rt_misc") || categorySlug.equals("ut_se") || categorySlug.equals(
                "rt_se"
            ))
        ) {
            inspectionResultModel?.minWt = root.wallThicknessLayout.minWtInput.text.toString().trim()
            inspectionResultModel?.maxWt = root.wallThicknessLayout.maxWtInput.text.toString().trim()
            inspectionResultModel?.avgWt = root.wallThicknessLayout.avgWtInput.text.toString().trim()
        }

        // The four gauge readings are read only for utg and utg_misc.
        if (categorySlug.equals("utg") || categorySlug.equals("utg_misc")) {
            inspectionResultModel?.t1 = root.thicknessReadingsLayout.t1Input.text.toString().trim()
            inspectionResultModel?.t2 = root.thicknessReadingsLayout.t2Input.text.toString().trim()
            inspectionResultModel?.t3 = root.thicknessReadingsLayout.t3Input.text.toString().trim()
            inspectionResultModel?.t4 = root.thicknessReadingsLayout.t4Input.text.toString().trim()
        }

        // Anomaly and se-feature categories skip this block. The anomaly categories set notes and
        // location further down.
        if (!(categorySlug.equals("ht_se") || categorySlug.equals("vi_se") ||
                    categorySlug.equals("fh_se") || categorySlug.equals("st_se") || categorySlug.equals(
                "anomaly"
            ) || categorySlug.equals("anomaly_misc") || categorySlug.equals("anomaly_se"))
        ) {
            // row_misc keeps whatever anomaly flag the model already holds.
            if (!categorySlug.equals("row_misc")) {
                inspectionResultModel?.anomaly = root.anomalyLayout.anomalyCheckBox.isChecked
            }
            inspectionResultModel?.additionalNotes = root.additionalNotesInput.text.toString().trim()
            inspectionResultModel?.location = locationItem
        }


        if (cyvaTraSEFeatures != null && (categorySlug.equals("vi_se") || categorySlug.equals(
                "ht_se"
            ) || categorySlug.equals("fh_se") || categorySlug.equals("st_se"))
        ) {
            if (categorySlug.equals("st_se")) {
                // loadUrl returns before the page script runs, so the value passed below is the
                // one stored before this call.
                root.commentWebView?.loadUrl("javascript:getHtml('$featureTag')")
                addFeatureToInspectionResult(htmlFeatreValue)

            } else {
                addFeatureToInspectionResult(root.additionalNotesInput.text.toString().trim())
            }
        } else
            inspectionResultModel?.inspectionFeatures = inspectionFeatures

        // For ht_se, fh_se and st_se the model keeps its existing documents.
        if (!(categorySlug.equals("ht_se") || categorySlug.equals("fh_se") || categorySlug.equals("st_se")))
            inspectionResultModel?.documents = documentsArray

        assetComponent?.let {
            if (categorySlug.equals("st_se")) {
                // As with the feature comment, the component text passed below is the value stored
                // before this script call.
                root.commentWebView?.loadUrl("javascript:getHtml('$tagComponent')")
                addAssetComponentToInspectionResult(status, htmlComponentValue)

            } else {
                addAssetComponentToInspectionResult(status, root.additionalNotesInput.text.toString().trim())
            }
        }

        if (categorySlug.equals("civil_misc") || categorySlug.equals("steel_misc")) {
            // A null severity is stored as "" so the field always holds a string.
            inspectionResultModel?.severityId = severityId ?: ""
        }

        // The !! throws a NullPointerException if categorySlug is null when this point is reached.
        // The earlier equals calls just return false for null.
        if (categorySlug?.equals("anomaly_misc")!! || categorySlug.equals("anomaly_se") || categorySlug.equals("anomaly")) {
            inspectionResultModel?.anomalyClassId = anomalyClassId ?: ""
            inspectionResultModel?.anomalyThreatId = anomalyThreatId ?: ""
            inspectionResultModel?.failureDetails = root.anomalyDetailsLayout.failureDetailsInput.text.toString().trim()
            inspectionResultModel?.recommendations = root.anomalyDetailsLayout.recommendationsInput.text.toString().trim()
            inspectionResultModel?.anomalyWidth = root.anomalyDetailsLayout.anomalyWidthInput.text.toString().trim()
            inspectionResultModel?.anomalyLength = root.anomalyDetailsLayout.anomalyLengthInput.text.toString().trim()
            inspectionResultModel?.defectOrientation = root.anomalyDetailsLayout.defectOrientationInput.text.toString().trim()
            inspectionResultModel?.testPoint = root.anomalyDetailsLayout.testPointInput.text.toString().trim()
            inspectionResultModel?.defectDescription = root.anomalyDetailsLayout.defectDescriptionInput.text.toString().trim()
            inspectionResultModel?.inspectionDate = root.anomalyDetailsLayout.inspectionDateText.text.toString().trim()
            inspectionResultModel?.raisedOn = root.anomalyDetailsLayout.raisedOnText.text.toString().trim()
            inspectionResultModel?.anomalyId = root.anomalyDetailsLayout.anomalyIdInput.text.toString().trim()
            // Only the anomaly categories turn blank notes into null; the other branches store "".
            inspectionResultModel?.additionalNotes =
                root.additionalNotesInput.text.toString().trim().let { if (it == "") null else it }
            inspectionResultModel?.location = locationItem
        }

        intent.putExtra("inspectionResult", inspectionResultModel)
        intent.putExtra("newReadingInspections", newReadingInspections)
        // The working form is returned only for ut_se. Other callers receive just the model and
        // the new readings.
        if (categorySlug.equals("ut_se"))
            intent.putExtra("BUNDLE_WORKINGFROM", workingForm)

        // The result has to be set before finish() so the calling activity receives these extras.
        mActivity?.setResult(Activity.RESULT_OK, intent)

        mActivity?.finish()
    }
}
