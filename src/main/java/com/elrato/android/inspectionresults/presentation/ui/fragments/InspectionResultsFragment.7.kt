package com.elrato.android.inspectionresults.presentation.ui.fragments

import app.cyvatra.adapter.DocumentAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.base.AutoSaveFragment
import app.ui.binding.FragmentInspectionResultsBinding
import com.elrato.android.R
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.masterdata.AssetComponent
import com.elrato.android.common.models.masterdata.RowRequirement
import com.elrato.android.customviews.DropDownView
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionFeature
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

class InspectionResultsFragment : AutoSaveFragment() {
    var _root: FragmentInspectionResultsBinding? = null
    internal var cyvaTraMisc: CyvaTraMisc? = null
    internal var newFigAdapter: DocumentAdapter? = null
    internal var inspectionResultsResponseData: InspectionResultsResponseData? = null
    var isUserSwitchAnomalyManaully: Boolean = false
    var isValueSet: Boolean = false
    internal var assetComponent: AssetComponent? = null
    internal var cyvaTraSEFeatures: CyvaTraSEFeatures? = null
    internal var cyvaTraCCFeatures: CyvaTraCCFeatures? = null
    internal var cyvaTraCCPiping: CyvaTraCCPiping? = null
    internal var rowRequirement: RowRequirement? = null
    internal var inspectionFeatures: ArrayList<InspectionFeature>? = ArrayList<InspectionFeature>()
    internal var inspectionFeatureIndex = 0
    internal var categorySlug: String? = null
    var isNewForm: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _root = FragmentInspectionResultsBinding.inflate(inflater, container, false)
        mActivity = activity
        setupViews()
        return root.root
    }

    /*
     * Checks the anomaly switch when any entered reading is below the conc value of the asset
     */
    fun handleAnomalyForConc() {
        try {
            // If categorySlug is null, the !! here throws and the catch below only logs it, so the
            // switch keeps its current state.
            if (categorySlug?.equals("ut")!! || categorySlug.equals("ut_se") || categorySlug.equals("ut_misc")
                || categorySlug.equals("rt") || categorySlug.equals("rt_se") || categorySlug.equals("rt_misc")
            ) {
                val C2RT =
                    if (root.layoutUtReadings.etFirstReading.text.toString().trim() != "") root.layoutUtReadings.etFirstReading.text.toString().trim()
                        .toDouble() else null
                val C3RT =
                    if (root.layoutUtReadings.etSecondReading.text.toString().trim() != "") root.layoutUtReadings.etSecondReading.text.toString().trim()
                        .toDouble() else null
                val C5RT =
                    if (root.layoutUtReadings.etThirdReading.text.toString().trim() != "") root.layoutUtReadings.etThirdReading.text.toString().trim()
                        .toDouble() else null

                // The switch is set from the readings whether they are above or below conc, so an
                // earlier manual check can be cleared here.
                cyvaTraCCFeatures?.conc?.let { concValue ->
                    val conc = concValue.toDouble()
                    root.layoutAnomaly.switchAnomaly.isChecked =
                        (C2RT != null && C2RT < conc) || (C3RT != null && C3RT < conc) || (C5RT != null && C5RT < conc)
                }

                // This runs after the CC check, so when both features carry a conc the SE result
                // wins. For example, with a reading of 4.0, a CC conc of 5 and an SE conc of 3,
                // the switch ends unchecked.
                cyvaTraSEFeatures?.conc?.let { concValue ->
                    val conc = concValue.toDouble()
                    root.layoutAnomaly.switchAnomaly.isChecked =
                        (C2RT != null && C2RT < conc) || (C3RT != null && C3RT < conc) || (C5RT != null && C5RT < conc)
                }
            } else if (categorySlug.equals("utg") || categorySlug.equals("utg_misc")) {
                val C2RT =
                    if (root.layoutUtgReadings.etFirstReading.text.toString().trim() != "") root.layoutUtgReadings.etFirstReading.text.toString().trim()
                        .toDouble() else null
                val C3RT =
                    if (root.layoutUtgReadings.etSecondReading.text.toString().trim() != "") root.layoutUtgReadings.etSecondReading.text.toString().trim()
                        .toDouble() else null
                val C4RT =
                    if (root.layoutUtgReadings.etThirdReading.text.toString().trim() != "") root.layoutUtgReadings.etThirdReading.text.toString().trim()
                        .toDouble() else null
                val C5RT =
                    if (root.layoutUtgReadings.etFourthReading.text.toString().trim() != "") root.layoutUtgReadings.etFourthReading.text.toString().trim()
                        .toDouble() else null

                // UTG readings are compared only against the CC feature conc, so an SE conc is
                // ignored for these slugs.
                cyvaTraCCFeatures?.conc?.let { concValue ->
                    val conc = concValue.toDouble()
                    root.layoutAnomaly.switchAnomaly.isChecked =
                        (C2RT != null && C2RT < conc) || (C3RT != null && C3RT < conc) || (C4RT != null && C4RT < conc) || (C5RT != null && C5RT < conc)
                }
            }

        } catch (e: Exception) {
            AppUtils.logException(e)
        }

    }

    /**
     * Shows the anomaly shadow layout only for the listed slugs and hides it for every other slug,
     * including null.
     */
    fun handleAnomalyShadow() {
        if (categorySlug.equals("blank_misc") || categorySlug.equals("mpi") || categorySlug.equals("dpt") || categorySlug.equals(
                "blank_cc"
            ) || categorySlug.equals("vi_se") || categorySlug.equals("mpi_se") || categorySlug.equals(
                "dpt_se"
            ) || categorySlug.equals("ht_se") || categorySlug.equals("fh_se") || categorySlug.equals(
                "st_se"
            ) || categorySlug.equals("mpi_misc") || categorySlug.equals("dpt_misc") || categorySlug.equals(
                "vi_misc"
            )
        ) {
            root.layoutAnomaly.layoutAnomalyShadow.visibility = View.VISIBLE
        } else {
            root.layoutAnomaly.layoutAnomalyShadow.visibility = View.GONE
        }
    }

    fun handleDocumentIdAndSlug(document: InspectionResultDocument) {
        // This is the same object as document, so slug and id written through it land on document.
        val newInspectionResultRequest: InspectionResultDocument? = document
        if (categorySlug == "ut" || categorySlug.equals("utg") || categorySlug.equals("rt") || categorySlug.equals(
                "mpi"
            ) || categorySlug.equals("dpt")
        ) {
            if (categorySlug == "ut") {
                // The name is the active document count plus one, then the feature id. With 2
                // active documents and feature id F7, it becomes "3 - F7". newFigAdapter and its
                // documents must be non-null, or the cast throws, and this method has no catch.
                document.name =
                    (UtilsFun.countActiveDocuments(newFigAdapter?.documents as ArrayList<InspectionResultDocument>) + 1).toString() + " - " + cyvaTraCCFeatures?.featureId
            }
            newInspectionResultRequest!!.slug = "cyvaTra-cc-features"
            // When cyvaTraCCFeatures is null, toString() stores the text "null" rather than
            // a null id.
            newInspectionResultRequest.id = cyvaTraCCFeatures?.id.toString()
        } else if (categorySlug.equals("ut_se") || categorySlug.equals("rt_se") || categorySlug.equals(
                "mpi_se"
            ) || categorySlug.equals("dpt_se")
        ) {
            if (categorySlug == "ut_se") {
                document.name =
                    (UtilsFun.countActiveDocuments(newFigAdapter?.documents as ArrayList<InspectionResultDocument>) + 1).toString() + " - " + cyvaTraSEFeatures?.featureId
            }
            newInspectionResultRequest!!.slug = "cyvaTra-se-features"
            newInspectionResultRequest.id = cyvaTraSEFeatures?.id.toString()

        } else if (categorySlug.equals("vi")) {
            // A piping record takes priority. Without one, the document is tied to the feature at
            // inspectionFeatureIndex.
            if (cyvaTraCCPiping != null) {
                document.name =
                    (UtilsFun.countActiveDocuments(newFigAdapter?.documents as ArrayList<InspectionResultDocument>) + 1).toString() + " - " + cyvaTraCCPiping?.lineNumber
                newInspectionResultRequest!!.slug = "cyvaTra-cc-piping"
                newInspectionResultRequest.id = cyvaTraCCPiping?.id.toString()
            } else {

                newInspectionResultRequest!!.slug = "vi-features"
                // If the index is past the end of the list, id keeps whatever value it already
                // had.
                if (inspectionFeatures != null && inspectionFeatures?.size!! > inspectionFeatureIndex)
                    newInspectionResultRequest.id = inspectionFeatures?.get(inspectionFeatureIndex)?.id
            }
        } else if (categorySlug.equals("vi_se") || categorySlug.equals("ht_se") || categorySlug.equals(
                "fh_se"
            ) || categorySlug.equals("st_se")
        ) {
            // An asset component takes priority over the SE feature for these slugs.
            if (assetComponent != null) {
                if (categorySlug.equals("vi_se")) {
                    document.name =
                        (UtilsFun.countActiveDocuments(newFigAdapter?.documents as ArrayList<InspectionResultDocument>) + 1).toString() + " - " + assetComponent?.name
                }
                newInspectionResultRequest!!.slug = "asset-component"
                newInspectionResultRequest.id = assetComponent?.id
            } else {
                if (categorySlug.equals("vi_se")) {
                    document.name =
                        (UtilsFun.countActiveDocuments(newFigAdapter?.documents as ArrayList<InspectionResultDocument>) + 1).toString() + " - " + cyvaTraSEFeatures?.featureId
                }
                newInspectionResultRequest!!.slug = "cyvaTra-se-features"
                newInspectionResultRequest.id = cyvaTraSEFeatures?.id.toString()
            }
        } else if (categorySlug.equals("row_misc")) {
            newInspectionResultRequest!!.slug = categorySlug
            newInspectionResultRequest.id = rowRequirement?.id
        } else if (categorySlug.equals("blank_cc")) {
            newInspectionResultRequest!!.slug = categorySlug
            newInspectionResultRequest.id = cyvaTraCCPiping?.id.toString()
        } else if (categorySlug.equals("blank_se")) {
            newInspectionResultRequest!!.slug = categorySlug
            // blank_se documents are never tied to a record.
            newInspectionResultRequest.id = null
        } else if (categorySlug.equals("blank_misc")) {
            newInspectionResultRequest!!.slug = categorySlug
            newInspectionResultRequest.id = cyvaTraMisc?.projectAssetId
        } else if (categorySlug.equals("ut_misc") || categorySlug.equals("utg_misc") || categorySlug.equals(
                "mpi_misc"
            ) || categorySlug.equals("dpt_misc") || categorySlug.equals("rt_misc")
            || categorySlug.equals("civil_misc") || categorySlug.equals("steel_misc") || categorySlug.equals(
                "vi_misc"
            )
        ) {
            UtilsFun.printLog("editdinspdocument", "handleDocumentIdAndSlug: ${categorySlug} ${cyvaTraMisc?.projectAssetId}")
            newInspectionResultRequest!!.slug = categorySlug
            newInspectionResultRequest.id = cyvaTraMisc?.projectAssetId
        } else if (categorySlug.equals("anomaly") || categorySlug.equals("anomaly_misc") || categorySlug.equals("anomaly_se")) {
            newInspectionResultRequest!!.slug = categorySlug

            // The anomaly id comes straight from the user's text field, trimmed, and may be empty.
            newInspectionResultRequest.id = root.layoutAnomalyDetails.etAnomalyId.text.toString().trim()
        }


    }

    /*
    * Function to hide the description and levels dropdown
    * Setting the anomaly level empty
    * */
    @SuppressLint("SetTextI18n")
    fun hideDescriptionAndLevel(pos: Int) {
        // pos must index both the child views of llInspectionFeatures and inspectionFeatures in
        // the same order. An out-of-range pos yields null views, and the list lookup then throws
        // into the catch.
        try {
            val anomalyDescriptionHolder =
                root.llInspectionFeatures.getChildAt(pos)?.findViewById<LinearLayout>(R.id.description_holder)
            val anomalyDescription =
                root.llInspectionFeatures.getChildAt(pos)?.findViewById<TextView>(R.id.inspectionFeatureDescription)
            val anomalyLevelDropDown =
                root.llInspectionFeatures.getChildAt(pos)?.findViewById<DropDownView>(R.id.de_anomaly_level)
            anomalyDescriptionHolder?.visibility = View.GONE
            anomalyLevelDropDown?.visibility = View.GONE
            if (anomalyDescription != null) {
                // The description shown comes from the anomaly code matching the feature's codeId.
                // With no match it is null, which leaves the text view empty.
                val description: String? = inspectionResultsResponseData?.anomalyCodes?.firstOrNull {
                    it.id == inspectionFeatures?.get(pos)?.codeId
                }?.description

                anomalyDescription.text = description
            }
            /*------Setting the value to empty-----------*/
            inspectionFeatures?.get(pos)?.apply {
                // The level is cleared in both the model and the dropdown so the saved data
                // matches the screen.
                levelId = ""
            }
            anomalyLevelDropDown?.text = ""

        } catch (e: Exception) {
            AppUtils.logException(e)
        }

    }
}
