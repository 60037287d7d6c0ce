package com.elrato.android.inspectionresults.presentation.ui.fragments

import app.cyvatra.adapter.DocumentAdapter
import app.cyvatra.adapter.MediaDocumentAdapter
import app.base.AutoSaveFragment
import app.ui.binding.FragmentInspectionResultsBinding as InspectionResultBinding
import com.ralridor.utils.safe
import com.elrato.android.R
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.AssetComponent
import com.elrato.android.common.models.masterdata.DynamicLabels
import com.elrato.android.common.models.masterdata.Question
import com.elrato.android.common.models.masterdata.RowRequirement
import com.elrato.android.customviews.DropDownView
import com.elrato.android.customviews.MediaNewView
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionFeature
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.HtmlBridge
import com.elrato.android.utils.UtilsFun
import dagger.Lazy
import di.Injectable
import qualifier.ViewModelQualifier
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

class InspectionResultsFragment : AutoSaveFragment() {

    private var isUserSwitchAnomalyManaully = false

    @Injectable
    @ViewModelQualifier
    lateinit var viewModel: Lazy<InspectionResultsViewModel>

    lateinit var richEditorInterface: HtmlBridge

    private var _root: InspectionResultBinding? = null

    private var title: String? = null
    var notes: String? = null
    private var assetComponent: AssetComponent? = null

    private var cyvaTraCCPiping: CyvaTraCCPiping? = null

    //  get cyvaTraSEFeatures object for Se form data
    private var cyvaTraSEFeatures: CyvaTraSEFeatures? = null

    private var cyvaTraMisc: CyvaTraMisc? = null

    private var categorySlug: String? = null
    private var dynamicLabels: DynamicLabels? = null
    private var workingForm: WorkingForm? = null
    private var inspectionResultsResponseData: InspectionResultsResponseData? = null

    private var cyvaTraCCFeatures: CyvaTraCCFeatures? = null

    private var inspectionResultModel: InspectionResultModel? = null

    //documents list show in inspection
    private var documentsArray = arrayListOf<InspectionResultDocument>()

    //feature index track when add feature via button
    private var inspectionFeatureIndex = 0

    private var documentsAdapter: MediaDocumentAdapter? = null
    private var newFigAdapter: DocumentAdapter? = null
    private var mediaView: MediaNewView? = null

    private var inspectionFeatures: ArrayList<InspectionFeature>? = arrayListOf()
    private var rowRequirement: RowRequirement? = null

    private var status: String? = ""
    private var severityId: String? = ""
    private var anomalyThreatId: String? = ""
    private var anomalyClassId: String? = ""
    private var isNewForm: Boolean = false

    var newReadingInspections: ArrayList<InspectionResultModel> = arrayListOf()
    private var currentIndex = "-1"

    private var locationType: String? = null
    private var elneVia: String? = null
    private var latLong: String? = null
    var mapMetaObject: MapMetaObject? = null

    var htmlComponentValue: String? = ""
    var htmlFeatreValue: String? = ""
    private var tagComponent = "Compnent"
    private var featureTag = "featureComment"

    var htmlValueshashMap = HashMap<String, String>()

    var isValueSet: Boolean = false

    /**
     * getHtml stores each editor's HTML under its tag, such as tagComponent or featureTag.
     * isValueSet records that at least one value has arrived.
     */
    private var onGetLisnter: HtmlBridge.HtmlCallback = object : HtmlBridge.HtmlCallback {
        override fun getHtml(html: String, tag: String) {
            isValueSet = true
            htmlValueshashMap.put(tag, html)
        }

        // A change event carries no tag, so the same HTML is written to both the component and the
        // feature value.
        override fun getHtmlChnages(html: String) {
            htmlFeatreValue = html
            htmlComponentValue = html
        }
    }

    private fun addDocumentsArray() {
        try {
            UtilsFun.logDebug("documentArray", "addDocumentsArray: ")
            // For these SE categories the documents come from the matching component, or from the
            // matching SE feature when there is no component. The top-level model documents are
            // not used.
            if (categorySlug == "vi_se" || categorySlug == "ht_se" || categorySlug == "fh_se" || categorySlug == "st_se") {
                //show only if component is empty and update component specific docs if component is there
                if (assetComponent != null) {
                    root.separator.visibility = View.GONE
                    inspectionResultModel?.assetComponents?.apply {
                        firstOrNull { it.assetComponentId == assetComponent?.id }?.apply {
                            documents?.let {
                                // documentsArray is replaced only by a non-empty list. An empty or
                                // missing list leaves the previous contents in place.
                                if (it.isNotEmpty()) {
                                    documentsArray = it
                                    UtilsFun.logDebug(
                                        "documentArray",
                                        "addDocumentsArray: if  " + it.size
                                    )

                                }
                            }
                        }
                    }
                } else {
                    inspectionResultModel?.apply {
                        inspectionFeatures?.apply {
                            firstOrNull { safe(it.featureId) == safe(cyvaTraSEFeatures?.id.toString()) }?.apply {
                                documents?.let {
                                    if (it.isNotEmpty()) {
                                        UtilsFun.logDebug(
                                            "documentArray",
                                            "addDocumentsArray: else " + it.size
                                        )
                                        documentsArray = it

                                    }
                                }
                            }
                        }
                    }

                }
            } else {
                UtilsFun.logDebug(
                    "documentArray",
                    "addDocumentsArray: size  " + inspectionResultModel?.documents?.size
                )
                inspectionResultModel?.documents?.let {
                    if (it.isNotEmpty()) {
                        documentsArray = it
                        UtilsFun.logDebug(
                            "documentArray",
                            "addDocumentsArray: last else  " + it.size
                        )
                    }
                    if (cyvaTraCCPiping != null || categorySlug == "vi_se" || categorySlug == "ut_se" || categorySlug == "ut") {
                    }
                }
            }

        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    private fun toggleFeatureDetails(fragment: InspectionResultsFragment, v: View) {
        // isSelected holds the expanded state. It is flipped after the text and visibility are
        // set, so selected means the details are showing.
        if (fragment.root.inspectionResultFeatureLayout.showMoreButton.isSelected) {
            fragment.root.inspectionResultFeatureLayout.showMoreButton.text = fragment.getString(R.string.show_more)
            fragment.root.inspectionResultFeatureLayout.featureDetailsLayout.visibility = View.GONE
        } else {
            fragment.root.inspectionResultFeatureLayout.showMoreButton.text = fragment.getString(R.string.hide)
            fragment.root.inspectionResultFeatureLayout.featureDetailsLayout.visibility = View.VISIBLE
        }
        fragment.root.inspectionResultFeatureLayout.showMoreButton.isSelected =
            !fragment.root.inspectionResultFeatureLayout.showMoreButton.isSelected
    }


    private fun onAddFeatureClick(
        fragment: InspectionResultsFragment,
        view: DropDownView?,
        v: View
    ) {
        // The clicked view must sit two levels inside a DropDownView whose tag is an Int position,
        // or the casts throw. A null view throws at view!!. The last argument is true for the
        // first feature and false for the second.
        fragment.showFeatureDropDown(
            (v.parent.parent as View).tag as Int,
            fragment.getString(R.string.add_feature),
            v.parent.parent as DropDownView,
            view!!, true
        )
    }

    private fun onAddSecondFeatureClick(
        fragment: InspectionResultsFragment,
        view: DropDownView?,
        v: View
    ) {
        fragment.showFeatureDropDown(
            (v.parent.parent as View).tag as Int,
            fragment.getString(R.string.second_feature),
            v.parent.parent as DropDownView,
            view!!, false
        )
    }

    private fun onAnomalyCodeClick(fragment: InspectionResultsFragment, v: View) {
        fragment.showAnomalyCodeDropDown(
            (v.parent.parent as View).tag as Int,
            fragment.getString(R.string.anomaly_code),
            v.parent.parent as DropDownView,
        )
    }

    private fun onLevelClick(fragment: InspectionResultsFragment, v: View) {
        fragment.showLevelDropDown(
            (v.parent.parent as View).tag as Int,
            fragment.getString(R.string.level),
            v.parent.parent as DropDownView,
        )
    }

    private fun onAddCodeClick(fragment: InspectionResultsFragment, pos: Int, v: View?) {
        fragment.addNewCode(true, pos)
    }

    private fun onRemoveCodeClick(fragment: InspectionResultsFragment, view: View, v: View?) {
        fragment.root.viLayout.removeView(view)
        // Removes the most recently added entry and keeps inspectionFeatureIndex equal to the
        // number of entries added by button. With the index at 0 this calls removeAt(-1), which
        // throws.
        fragment.inspectionFeatures?.removeAt(fragment.inspectionFeatureIndex - 1)
        fragment.inspectionFeatureIndex--
    }

    private fun onRemoveReadingClick(fragment: InspectionResultsFragment, it: String, v: View?) {
        try {
            // The string index is parsed and used for both the view and the list, so readings
            // views and newReadingInspections must stay in the same order. A non-numeric or
            // out-of-range index is only logged.
            fragment.root.newReadingsLayout.removeViewAt(it.toInt())
            fragment.newReadingInspections.removeAt(it.toInt())
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    private fun onEditReadingClick(
        fragment: InspectionResultsFragment,
        index: String,
        it: InspectionResultModel,
        v: View?
    ) {
        // Records which reading the location editor was opened for. The field starts at "-1",
        // which matches no reading position.
        fragment.currentIndex = index
        AppUtils.openAssetLocation(
            fragment.mActivity, arrayListOf(),
            it.location?.notes, it.location?.mapMetaObject, isMap = false, isEdit = true
        )
    }

    private fun onQuestionSwitchChanged(
        fragment: InspectionResultsFragment,
        it: Question,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        fragment.changeSwitchColor(isChecked, buttonView as SwitchCompat)
        // The switch tag must be the question's id as a String. Otherwise the cast throws, or no
        // question matches and nothing is answered.
        val key = buttonView.tag as String
        fragment.inspectionResultModel?.questions?.firstOrNull { it?.questionId == key }
            ?.setAnswer(isChecked)

        //it is for marking component anomaly
        if (it.isAnomaly) {
            // The anomaly follows the switch both ways, so unchecking an anomaly question sets the
            // component anomaly to false.
            fragment.inspectionResultModel?.setAnomaly(isChecked)
        }
    }

    private fun onNewReadingSwitchChanged(
        fragment: InspectionResultsFragment,
        inspectionResultModel: InspectionResultModel,
        it: Question,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        fragment.changeSwitchColor(isChecked, buttonView as SwitchCompat)
        val key = buttonView.tag as String
        // This updates the reading's own model, not the fragment's inspectionResultModel.
        inspectionResultModel.questions?.firstOrNull { it?.questionId == key }
            ?.setAnswer(isChecked)

        //it is for marking component anomaly
        if (it.isAnomaly) {
            inspectionResultModel.setAnomaly(isChecked)
        }
    }

    private fun changeSwitchColor(isChecked: Boolean, view: SwitchCompat) {
        // No tint is applied while mActivity is null.
        mActivity?.let {
            if (isChecked) {
                view.trackDrawable.setTint(ContextCompat.getColor(it, R.color.appColorBlue))
                view.thumbDrawable.setTint(ContextCompat.getColor(it, R.color.appColor))
            } else {
                view.trackDrawable.setTint(ContextCompat.getColor(it, R.color.appColorGrey))
                view.thumbDrawable.setTint(ContextCompat.getColor(it, R.color.colorWhite))
            }
        }
    }


    private fun checkIfViFormPiping() {
        if (newReadingInspections.size > 0) {
            newReadingInspections?.apply {
                // Each feature overwrites isNewForm, so the last feature of the last reading
                // decides it. For example, a level with priority "1" gives true, and "0" or "2"
                // gives false. An unknown code or level also gives true.
                forEach {
                    it.inspectionFeatures?.apply {
                        forEach {
                            // a level without priority leaves the current value unchanged
                            isNewForm = inspectionResultsResponseData?.anomalyCodes?.firstOrNull { ac -> ac.id == it.codeId }?.levels?.firstOrNull { l ->
                                        l.id == it.levelId
                                    }?.let { level ->
                                        if (level.priority != null) {
                                            (level.priority != "0" && level.priority != "2")
                                        } else isNewForm
                                    }
                                    ?: true

                        }
                    }
                }
            }
        } else {
            // With no readings, only a "CDE/CRE" level with priority "1" or a null or empty
            // priority changes the flag, to true. It is never set false here, so an earlier value
            // is kept.
            inspectionResultsResponseData?.apply {
                anomalyCodes?.forEach {
                    if (it.code == "CDE/CRE") {
                        it.levels?.firstOrNull { it?.priority == "1" || it?.priority.isNullOrEmpty() }?.let {
                            isNewForm = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Throws NullPointerException if accessed while _root is null.
     */
    val root: InspectionResultBinding
        get() = _root!!

}
