/*
 * Drives a screen that shows and edits one inspection result, with the category slug from the host
 * activity's intent choosing which sections, pickers and save rules apply. onCreateView calls
 * setupViews, which reads the serialized extras, builds the sections, wires listeners and, for
 * some slugs, requests lookup data whose response rebuilds code rows, status, severity and anomaly
 * fields. Edits go into inspectionResultModel, inspectionFeatures (mirrored by containerLayout
 * rows), newReadingInspections (mirrored by newReadingsLayout rows) and documentsArray.
 * saveProgress copies the form into the record, returns it in a result intent and finishes;
 * saveInspcetion is the auto-save path.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import app.cyvatra.adapter.DocumentAdapter
import app.cyvatra.adapter.MediaDocumentAdapter
import app.base.AutoSaveFragment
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
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import android.view.MotionEvent
import android.widget.DatePicker
import android.widget.EditText
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.cyvatra.adapter.DocumentSwipeCallback
import app.callbacks.hide
import app.callbacks.show
import com.google.android.material.textfield.TextInputLayout
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.inspectionresults.presentation.ui.activities.InspectionResultsActivity
import common.resource.Resource
import common.resource.Status
import android.text.Html
import com.elrato.android.inspectionresults.models.AssetComponentInspectionModel
import android.os.Bundle
import android.util.Log
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.elrato.android.common.models.masterdata.AnomalyCode
import com.elrato.android.common.models.masterdata.Level
import com.elrato.android.customviews.CustTextView
import android.view.View.GONE
import android.view.View.VISIBLE
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.customviews.CustEditText
import com.elrato.android.customviews.GeoCoordinateView
import com.elrato.android.inspectionresults.models.InspectionQuestion
import android.annotation.SuppressLint
import android.view.LayoutInflater
import app.ui.binding.FragmentInspectionResultsBinding
import android.app.Activity
import android.content.Intent
import app.callbacks.CathodicSurveyStore
import com.elrato.android.dynamicforms.forms.utils.FormDataGeneralPass
import java.util.ArrayList
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.textview.MaterialTextView
import com.elrato.android.common.models.masterdata.AnomalyClass
import android.widget.AutoCompleteTextView
import com.ralridor.utils.GlobalFunctions
import androidx.recyclerview.widget.RecyclerView
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.utils.DropDownHelper
import android.app.DatePickerDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.elrato.android.utils.SessionUtils
import ui.selection.ItemSelectionDialog


/**
 * Extends AutoSaveFragment: saveInspcetion is its save hook and onDestroy calls stopAutoSaveing.
 * Every view is reached through root, so no method here can run before onCreateView has assigned
 * the binding.
 */
class InspectionResultsFragment : AutoSaveFragment() {

    /**
     * Holds the anomaly switch's latest checked state, set by onAnomalySwitchChanged on every
     * change, including changes made in code. While it is true, level choices stop driving the
     * switch and the threat and class pickers skip their ordering check.
     */
    private var isUserSwitchAnomalyManaully = false

    /**
     * Resolved on the first get(); each fetch method calls get() and observes the returned
     * LiveData with the view's lifecycle owner.
     */
    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<InspectionResultsViewModel>

    /**
     * Assigned only on the st_se paths of setupFeature and setupAssetComponent; reading it before
     * then throws, as for any lateinit property.
     */
    lateinit var richEditorInterface: HtmlBridge

    /**
     * Set in onCreateView; the root getter asserts it is non-null.
     */
    private var _root: FragmentInspectionResultsBinding? = null

    private var title: String? = null
    /**
     * Location notes of the main record, restored from the model in setupViews and passed to the
     * location screen and to getLocationItem.
     */
    var notes: String? = null
    /**
     * When present, documents, comments and status are handled on this component's entry in the
     * record's assetComponents.
     */
    private var assetComponent: AssetComponent? = null

    /**
     * A non-null piping record routes documents through the newer media list and, for vi, ties
     * them to the piping id.
     */
    var cyvaTraCCPiping: CyvaTraCCPiping? = null

    //  get cyvaTraSEFeatures object for Se form data
    var cyvaTraSEFeatures: CyvaTraSEFeatures? = null

    /**
     * Its projectAssetId links documents for the misc slugs, and its names fill the misc table.
     */
    private var cyvaTraMisc: CyvaTraMisc? = null

    /**
     * Read from the extras with an empty default and tested almost everywhere. Checks written as
     * categorySlug?.equals(..)!! throw when it is null, which happens when the intent has no
     * extras at all.
     */
    private var categorySlug: String? = null
    /**
     * Labels for the feature table, filled once the dynamic labels request succeeds.
     */
    private var dynamicLabels: DynamicLabels? = null
    /**
     * Passed in through the intent, replaced by the WorkingForm returned from an auto-save, and
     * sent back in the result intent.
     */
    var workingForm: WorkingForm? = null
    /**
     * Lookup lists from the view model: anomaly codes with levels, statuses, severities, threats,
     * classes and CC features. Null until the first response, so a picker opened before then
     * receives a null list.
     */
    private var inspectionResultsResponseData: InspectionResultsResponseData? = null

    /**
     * Feature from the CC register; when set it wins over the SE feature in setupFeature, and its
     * conc value drives the reading checks.
     */
    var cyvaTraCCFeatures: CyvaTraCCFeatures? = null

    /**
     * Record being edited, deserialized from the "inspectionResult" extra. It is changed in place
     * and put into the result intent by saveProgress and saveInspcetion.
     */
    var inspectionResultModel: InspectionResultModel? = null

    //documents list show in inspection
    private var documentsArray = arrayListOf<InspectionResultDocument>()

    //feature index track when add feature via button
    private var inspectionFeatureIndex = 0

    var documentsAdapter: MediaDocumentAdapter? = null
    /**
     * Adapter of the newer media layout, built by setupNewMediaView; addDocument and
     * updateDocument use it for piping, vi, vi_se, ut and ut_se.
     */
    private var newFigAdapter: DocumentAdapter? = null
    private var mediaView: MediaNewView? = null

    /**
     * Backs the code rows: entry i belongs to child i of containerLayout. setupInspectionFeatures
     * makes it the same list object the record holds.
     */
    private var inspectionFeatures: ArrayList<InspectionFeature>? = arrayListOf()
    /**
     * Its questions become switches; its id tags readings and row_misc documents.
     */
    private var rowRequirement: RowRequirement? = null

    /**
     * Selected asset component status id: an empty string after a clear, null when a stored status
     * matched no lookup entry.
     */
    private var status: String? = ""
    private var severityId: String? = ""
    private var anomalyThreatId: String? = ""
    private var anomalyClassId: String? = ""
    /**
     * Chooses which level priorities showLevelDropDown offers; set from stored levels by
     * addNewCode and checkIfViFormPiping.
     */
    private var isNewForm: Boolean = false

    /**
     * One model per extra reading row; position i matches child i of newReadingsLayout, which
     * every add and remove keeps in step.
     */
    var newReadingInspections: ArrayList<InspectionResultModel> = arrayListOf()
    /**
     * Index, as text, of the reading whose location is being edited; "-1" stands for the main
     * record and is set by showLocationTypeDialog. updateCurrentIndexMapObject parses it.
     */
    var currentIndex = "-1"

    var locationType: String? = null
    var what3Words: String? = null
    var latLong: String? = null
    var mapMetaObject: MapMetaObject? = null

    /**
     * Latest HTML of the component and feature editors, updated by change callbacks and read by
     * saveProgress for st_se.
     */
    var htmlComponentValue: String? = ""
    var htmlFeatreValue: String? = ""
    /**
     * Each tag is used three ways: as the web view's tag, as the key in htmlValueshashMap and as
     * the argument of the page's getHtml call.
     */
    private var tagComponent = "Compnent"
    private var featureTag = "featureComment"

    /**
     * HTML per editor tag, seeded when a page finishes loading and refreshed by getHtml callbacks.
     */
    var htmlValueshashMap = HashMap<String, String>()

    var isValueSet: Boolean = false

    /**
     * Receives callbacks from the web page through HtmlBridge; getHtml comes with a tag and is
     * stored under it, while change events arrive without one.
     */
    private var onGetLisnter: HtmlBridge.HtmlCallback = object : HtmlBridge.HtmlCallback {
        override fun getHtml(html: String?, tag: String?) {
            isValueSet = true
            htmlValueshashMap.put(tag.toString(), html.toString())
        }

        // A change event carries no tag, so the HTML goes to the value of the editor the web view
        // currently holds, as given by its tag.
        override fun getHtmlChnages(html: String?) {
            if (_root?.webContainer?.tag != tagComponent) htmlFeatreValue = html
            if (_root?.webContainer?.tag == tagComponent) htmlComponentValue = html
        }
    }

    /**
     * Chooses which stored documents the screen starts with. For the four SE slugs it takes the
     * matching asset component's list when assetComponent is set, otherwise the list of the
     * feature whose featureId equals the SE feature id as text; every other slug takes the
     * record's own documents. An empty or missing list leaves documentsArray as it was, and any
     * exception is only logged. setupViews calls this right after reading the slug, before any
     * adapter exists.
     */
    private fun addDocumentsArray() {
        try {
            UtilsFun.logDebug("documentArray", "addDocumentsArray: ")
            if (categorySlug == "vi_se" || categorySlug == "ht_se" || categorySlug == "fh_se" || categorySlug == "st_se") {
                //show only if component is empty and update component specific docs if component is there
                if (assetComponent != null) {
                    // The separator is hidden only in the component case.
                    root.separator.visibility = View.GONE
                    inspectionResultModel?.assetComponents?.apply {
                        firstOrNull { it.assetComponentId == assetComponent?.id }?.apply {
                            documents?.let {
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
                            // Both ids pass through safe before comparing; a null SE feature id
                            // becomes the text "null" here.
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

    /**
     * expandText's selected flag records whether the details are open: selected means open, so a
     * tap closes them, shows the show-more text and flips the flag; unselected does the reverse.
     */
    private fun toggleFeatureDetails(fragment: InspectionResultsFragment, v: View) {
        if (fragment.root.inspectionResultFeatureLayout.expandText.isSelected) {
            fragment.root.inspectionResultFeatureLayout.expandText.text = fragment.getString(R.string.show_more)
            fragment.root.inspectionResultFeatureLayout.root.visibility = View.GONE
        } else {
            fragment.root.inspectionResultFeatureLayout.expandText.text = fragment.getString(R.string.hide)
            fragment.root.inspectionResultFeatureLayout.root.visibility = View.VISIBLE
        }
        fragment.root.inspectionResultFeatureLayout.expandText.isSelected =
            !fragment.root.inspectionResultFeatureLayout.expandText.isSelected
    }


    /**
     * The row index comes from the tag of the clicked view's grandparent, which must be a
     * DropDownView. The paired to-field is passed so a choice that covers every feature can fill
     * both; view!! throws if the row has none.
     */
    private fun onAddFeatureClick(
        fragment: InspectionResultsFragment,
        view: DropDownView?,
        v: View
    ) {
        fragment.showFeatureDropDown(
            (v.parent.parent as View).tag as Int,
            fragment.getString(R.string.add_feature),
            v.parent.parent as DropDownView,
            view!!, true
        )
    }

    /**
     * Same lookup as onAddFeatureClick for the to-field, with isFrom false so the picker writes
     * featureToId.
     */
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

    /**
     * Opens the anomaly code picker for the row whose index is in the grandparent's tag.
     */
    private fun onAnomalyCodeClick(fragment: InspectionResultsFragment, v: View) {
        fragment.showAnomalyCodeDropDown(
            (v.parent.parent as View).tag as Int,
            fragment.getString(R.string.anomaly_code),
            v.parent.parent as DropDownView,
        )
    }

    /**
     * Opens the level picker for the row whose index is in the grandparent's tag; the list offered
     * depends on isNewForm.
     */
    private fun onLevelClick(fragment: InspectionResultsFragment, v: View) {
        fragment.showLevelDropDown(
            (v.parent.parent as View).tag as Int,
            fragment.getString(R.string.level),
            v.parent.parent as DropDownView,
        )
    }

    /**
     * Adds a button row that copies its from and to features from row pos.
     */
    private fun onAddCodeClick(fragment: InspectionResultsFragment, pos: Int, v: View?) {
        fragment.addNewCode(true, pos)
    }

    /**
     * Drops the given view from viLayout, then removes the feature at inspectionFeatureIndex - 1
     * and lowers the counter; with the counter at 0, removeAt(-1) throws.
     */
    private fun onRemoveCodeClick(fragment: InspectionResultsFragment, view: View, v: View?) {
        fragment.root.viLayout.removeView(view)
        fragment.inspectionFeatures?.removeAt(fragment.inspectionFeatureIndex - 1)
        fragment.inspectionFeatureIndex--
    }

    /**
     * The index string must parse to a position in both newReadingsLayout and
     * newReadingInspections; the view and the model are removed at the same position to keep them
     * aligned. A bad index is caught and logged.
     */
    private fun onRemoveReadingClick(fragment: InspectionResultsFragment, it: String, v: View?) {
        try {
            fragment.root.newReadingsLayout.removeViewAt(it.toInt())
            fragment.newReadingInspections.removeAt(it.toInt())
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Remembers which reading is being edited so the location result can be written back to it by
     * updateCurrentIndexMapObject, then opens the location screen in document mode with that
     * reading's notes and map data.
     */
    private fun onEditReadingClick(
        fragment: InspectionResultsFragment,
        index: String,
        it: InspectionResultModel,
        v: View?
    ) {
        fragment.currentIndex = index
        AppUtils.goToLocationDetailsScreen(
            fragment.mActivity, arrayListOf(),
            it.location?.notes, it.location?.mapMetaObject, false, true, "document", null
        )
    }

    /**
     * The switch's tag holds the question id; the first answer with that id on the main record
     * takes the new state, and none is created if no answer matches. A question flagged isAnomaly
     * also copies the state to the record's isAnomaly.
     */
    private fun onQuestionSwitchChanged(
        fragment: InspectionResultsFragment,
        it: Question,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        fragment.changeSwitchColor(isChecked, buttonView as SwitchCompat)
        val key = buttonView.tag as String
        fragment.inspectionResultModel?.questions?.firstOrNull { it?.questionId == key }
            ?.answer = isChecked

        //it is for marking component anomaly
        if (it.isAnomaly) {
            fragment.inspectionResultModel?.isAnomaly = isChecked
        }
    }

    /**
     * Same as onQuestionSwitchChanged, but writes into the given reading's answers and anomaly
     * flag.
     */
    private fun onNewReadingSwitchChanged(
        fragment: InspectionResultsFragment,
        inspectionResultModel: InspectionResultModel,
        it: Question,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        fragment.changeSwitchColor(isChecked, buttonView as SwitchCompat)
        val key = buttonView.tag as String
        inspectionResultModel.questions?.firstOrNull { it?.questionId == key }
            ?.answer = isChecked

        //it is for marking component anomaly
        if (it.isAnomaly) {
            inspectionResultModel.isAnomaly = isChecked
        }
    }

    /**
     * Tints track and thumb: blue track with app-colour thumb when on, grey track with white thumb
     * when off. Does nothing once mActivity is null.
     */
    private fun changeSwitchColor(isChecked: Boolean, view: SwitchCompat) {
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


    /**
     * Sets isNewForm from stored data. With readings, every feature of every reading is looked up
     * and the last one processed decides the result. Without readings, only the "CDE/CRE" code is
     * scanned, and the flag can only become true there.
     */
    private fun checkIfViFormPiping() {
        if (newReadingInspections.size > 0) {
            newReadingInspections?.apply {
                forEach {
                    it.inspectionFeatures?.apply {
                        // Per feature: a level with priority "0" or "2" gives false, any other
                        // non-null priority gives true, and a code or level id with no match gives
                        // true. Example: levels with priority "1" then "0" end with false.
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
            inspectionResultsResponseData?.apply {
                anomalyCodes?.forEach {
                    if (it.code == "CDE/CRE") {
                        // A level with priority "1" or none sets the flag; otherwise the flag
                        // keeps its earlier value.
                        it.levels?.firstOrNull { it?.priority == "1" || it?.priority.isNullOrEmpty() }?.let {
                            isNewForm = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Throws if read before onCreateView sets _root.
     */
    val root: FragmentInspectionResultsBinding
        get() = _root!!

    /**
     * LOADING shows the refresh spinner and both success states hide it and keep the labels. Only
     * SUCCESS writes the label texts, each as "label,unit"; a missing label or unit appears as the
     * text "null".
     */
    private fun onDynamicLabelsResult(resource: Resource<*>?) {
        if (resource != null) {
            when (resource.state) {
                Status.LOADING -> {
                    showLoading()
                }

                Status.ERROR -> {
                    hideLoading()
                    // mActivity!! throws if the fragment has been detached when the error arrives.
                    AppUtils.showToast(mActivity!!, "Er")
                }

                Status.SUCCESS_WITH_LOADING -> {
                    hideLoading()
                    val response = resource.value as GlobalResponse<*>?

                    dynamicLabels = response?.data as DynamicLabels?
                }

                Status.SUCCESS -> {
                    hideLoading()
                    val response = resource.value as GlobalResponse<*>?

                    dynamicLabels = response?.data as DynamicLabels?

                    root.inspectionResultFeatureLayout.mawtText.text = "${dynamicLabels?.mawt},${dynamicLabels?.unit}"
                    root.inspectionResultFeatureLayout.nwtText.text = "${dynamicLabels?.nwt},${dynamicLabels?.unit}"
                    root.inspectionResultFeatureLayout.concText.text = "${dynamicLabels?.conc},${dynamicLabels?.unit}"
                }

                else -> {}
            }
        }
    }

    /**
     * Both success states store the lookup data and run the same chain: code rows, asset component
     * status, civil and steel severity, anomaly fields, then checkIfViFormPiping. That last step
     * runs after addNewCode has set isNewForm from each row's level, so its result wins. An ERROR
     * only stops the spinner.
     */
    private fun onResponseData(resource: Resource<*>?) {
        if (resource != null) {
            when (resource.state) {
                Status.LOADING -> {
                    showLoading()
                }

                Status.ERROR -> {
                    hideLoading()
                }

                // Running this chain again, as happens on each response, does not duplicate code
                // rows because setupInspectionFeatures clears containerLayout first.
                Status.SUCCESS_WITH_LOADING -> {
                    hideLoading()
                    val response = resource.value as GlobalResponse<*>?

                    inspectionResultsResponseData = response?.data as InspectionResultsResponseData?
                    setupInspectionFeatures()
                    addAssetComponentData()

                    AppUtils.logDebug("categorySlug?.equals(GlobalVars.FORM_CIVIL_MISC)!!>>>>>>>${categorySlug?.equals("civil_misc")!!}")

                    // Civil and steel severities need the lookup data, so they are set up only
                    // here.
                    if (categorySlug?.equals("civil_misc")!! || categorySlug.equals("steel_misc")) {
                        setupCivilAndSteel()
                    }

                    // The anomaly fields resolve threat and class ids against the lookup lists, so
                    // they too wait for this response.
                    if (categorySlug?.equals("anomaly_misc")!!
                            || categorySlug.equals("anomaly_se")
                            || categorySlug.equals("anomaly")) {
                        setupAnomaly()
                    }

                    checkIfViFormPiping()
                }

                Status.SUCCESS -> {
                    hideLoading()
                    val response = resource.value as GlobalResponse<*>?

                    inspectionResultsResponseData = response?.data as InspectionResultsResponseData?
                    setupInspectionFeatures()
                    addAssetComponentData()

                    if (categorySlug?.equals("civil_misc")!! || categorySlug.equals("steel_misc")) {
                        setupCivilAndSteel()
                    }

                    if (categorySlug?.equals("anomaly_misc")!!
                            || categorySlug.equals("anomaly_se")
                            || categorySlug.equals("anomaly")) {
                        setupAnomaly()
                    }

                    checkIfViFormPiping()
                }

                else -> {}
            }
        }
    }

    /**
     * Any state other than LOADING, errors included, restores the button text; the form is
     * replaced only when the response carries a WorkingForm.
     */
    private fun onSaveProgressStatus(resource: Resource<*>) {
        when (resource.state) {
            Status.LOADING -> {
                root.saveProgressText?.text = "Saving Progress..."
            }

            else -> {
                val response = resource.value as GlobalResponse<*>?

                (response?.data as WorkingForm?)?.let { workingForm = it }

                root.saveProgressText?.text = "Save Progress"
            }
        }
    }

    /**
     * Same handling as onSaveProgressStatus; the ut_se auto-save observes through this one.
     */
    private fun onSaveProgressStatusCopy(resource: Resource<*>) {
        when (resource.state) {
            Status.LOADING -> {
                root.saveProgressText?.text = "Saving Progress..."
            }

            else -> {
                val response = resource.value as GlobalResponse<*>?

                (response?.data as WorkingForm?)?.let { workingForm = it }

                root.saveProgressText?.text = "Save Progress"
            }
        }
    }

    /**
     * The refresh layout's spinner serves as the loading indicator for every request on this
     * screen.
     */
    private fun showLoading() {
        root.inspectionResultRefresh.isRefreshing = true
    }

    private fun hideLoading() {
        root.inspectionResultRefresh.isRefreshing = false
    }

    private fun onAnomalyThreatClick(view: View) {
        showAnomalyThreatDropDown()
    }

    private fun onAnomalyClassClick(view: View) {
        showAnomalyClassDropDown()
    }

    /**
     * Writes the picked date into the inspection date field as dd-MM-yyyy through showDateDialog.
     */
    private fun onInspectionDateClick(view: View) {
        showDateDialog(root.resultsAnomalyLayout.inspectionDate)
    }

    private fun onRaiseOnClick(view: View) {
        showDateDialog(root.resultsAnomalyLayout.raiseOn)
    }

    private fun onAssetComponentStatusClick(view: View) {
        showAssetComponentStatusDropDown()
    }

    private fun onCivilSeverityClick(view: View) {
        AppUtils.logDebug("showCivilSeverityDropDown>>>>>>>>>>>>>>>>>>>>")
        showCivilSeverityDropDown()
    }

    /**
     * Adopts the record's feature list itself, so later row edits change the record directly, and
     * guarantees at least one entry. The counter is reset and every row rebuilt; since addNewCode
     * increments before reading, call n fills row n from entry n-1. Example: two stored features
     * give two rows and a counter of 2. When the record has no list, nothing is rebuilt.
     */
    private fun setupInspectionFeatures() {

        if (inspectionResultModel?.inspectionFeatures != null) {

            inspectionFeatures = inspectionResultModel?.inspectionFeatures as ArrayList<InspectionFeature>

            // An empty list still gets one blank row to fill in.
            if (inspectionFeatures?.size == 0) {
                inspectionFeatures?.add(InspectionFeature())
            }

            inspectionFeatureIndex = 0
            root.containerLayout.removeAllViews()
            inspectionFeatures?.forEach {
                addNewCode(isFromButton = false, position = null)
            }
        }
    }

    /**
     * Sorts the documents by createdDate into a new list, shows them in a horizontal list backed
     * by newFigAdapter with swipe support, and shows the count of active documents. The show
     * button toggles the list and reports the new visibility back to mediaView.
     */
    private fun setupNewMediaView() {

        documentsArray = ArrayList(documentsArray.sortedBy { it.createdDate })

        newFigAdapter = DocumentAdapter(
                mActivity!!, documentsArray as ArrayList<Any>, false)
        newFigAdapter?.setListener(object : DocumentAdapter.MediaListener {
            override fun openMediaClicked(position: Int) {}
            override fun onItemMoved(fromPosition: Int, toPosition: Int) {}
        })

        root.inspectionItemsList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        root.inspectionItemsList?.adapter = documentsAdapter

        // Swipe gestures on the list go to DocumentSwipeCallback, which works on newFigAdapter.
        val callback: ItemTouchHelper.Callback = DocumentSwipeCallback(newFigAdapter!!)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(root.inspectionItemsList)

        // The count shown covers active documents only, as counted by
        // UtilsFun.countActiveDocuments.
        root.mediaView.setUpdateDocumentsListCount(UtilsFun.countActiveDocuments(documentsArray))

        root.inspectionItemsList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        root.inspectionItemsList?.adapter = newFigAdapter

        root.mediaView.setOnShowButtonClickListener {
            if (root.inspectionItemsList.visibility == View.VISIBLE) {
                root.inspectionItemsList.hide()

                root.mediaView.setDocumentListVisibility(root.inspectionItemsList.visibility == View.VISIBLE)
            } else {
                root.inspectionItemsList.show()

                root.mediaView.setDocumentListVisibility(root.inspectionItemsList.visibility == View.VISIBLE)
            }
        }
    }

    /**
     * The new reading is tied to the row requirement and gets the last position as its index; with
     * two readings already present its index is "2".
     */
    private fun onAddReadingClick(view: View) {
        newReadingInspections.add(InspectionResultModel(rowRequirementId = rowRequirement?.id))

        addNewReading(newReadingInspections[newReadingInspections.size - 1], (newReadingInspections.size - 1).toString())
    }

    /**
     * Adds a blank code row with no source row to copy from.
     */
    private fun onAddCodeClick(view: View) {
        addNewCode(true, null)
    }

    // Keeps the parent from taking over the touch until the finger is lifted
    private fun onScrollableTouch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves the event to the text field itself, so it can still scroll.
        return false
    }

    private fun onLocationTypeClick(view: View) {
        showLocationTypeDialog()
    }

    private fun onLocationTypeIconClick(view: View) {
        showLocationTypeDialog()
    }

    /**
     * Opens the add-document screen under the "documentUploadInspection" key.
     */
    private fun onDocumentUploadClick(view: View) {
        AppUtils.openAddDocument(mActivity, true, null, "documentUploadInspection", false, false)
    }

    /**
     * Runs for every change of scAnomaly, including isChecked set in code, so the manual flag
     * always equals the switch state afterwards. An empty feature list is created if the record
     * has none.
     */
    private fun onAnomalySwitchChanged(button: CompoundButton, isChecked: Boolean) {
        isUserSwitchAnomalyManaully = isChecked

        if (inspectionResultModel?.inspectionFeatures == null) {
            inspectionResultModel?.inspectionFeatures = ArrayList()
        }

        changeSwitchColor(isUserSwitchAnomalyManaully, root.anomalyLayout.scAnomaly)
    }

    /**
     * The back dialog is shown only when the host is InspectionResultsActivity; otherwise the
     * click does nothing.
     */
    private fun onBackClick(view: View) {
        if (mActivity is InspectionResultsActivity) {
            (mActivity as InspectionResultsActivity).showBackDialog()
        }
    }

    private fun onSaveProgressClick(view: View) {
        saveProgress()
    }

    /** The action button submits the inspection, as the save-progress text does. */
    private fun onActionClick(fragment: InspectionResultsFragment, view: View) {
        fragment.saveProgress()
    }

    /**
     * Writes the date as year-month-day with two-digit month and day. The picker's month counts
     * from 0, hence the + 1: month 2 and day 5 give "<year>-03-05".
     */
    private fun onDateSet(dropDownView: DropDownView, picker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        val monthText: String = if (monthOfYear + 1 < 10) {
            "0${monthOfYear + 1}"
        } else {
            (monthOfYear + 1).toString()
        }

        val dayText: String = if (dayOfMonth < 10) {
            "0$dayOfMonth"
        } else {
            dayOfMonth.toString()
        }

        dropDownView.text = "$year-$monthText-$dayText"
    }

    /**
     * Marks the field invalid: invalid background, error state on, red text. Skipped when
     * detached.
     */
    private fun showError(editText: EditText, textInputLayout: TextInputLayout) {
        mActivity?.let {
            UtilsFun.logInfo("ViewDelay", "showError")
            textInputLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_form_invalid_field)
            textInputLayout.isErrorEnabled = true
            editText.setTextColor(ContextCompat.getColor(it, R.color.error_red))
        }
    }

    /**
     * Reverses showError: valid background, primary text colour, error state and error icon
     * cleared.
     */
    private fun hideError(editText: EditText, textInputLayout: TextInputLayout) {
        mActivity?.let {
            textInputLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_form_valid_field)
            editText.setTextColor(it.resources.getColor(R.color.colorTextPrimary))
            textInputLayout.isErrorEnabled = false
            textInputLayout.errorIconDrawable = null
        }
    }

    /**
     * The average is the mean of max and min as a Double: 8 and 6 give "7.0". A blank or
     * non-numeric field throws NumberFormatException, which clears the average and is logged.
     * Writing the average fires its own watcher, which reruns the conc and error checks.
     */
    private fun handleCurrentAverage() {
        try {
            val currentMax: Double = root.minMaxLayout.currentMax.text.toString().trim().toDouble()
            val currentMin: Double = root.minMaxLayout.currentMin.text.toString().trim().toDouble()
            root.minMaxLayout.currentAverage.setText(((currentMax + currentMin) / 2).toString())
        } catch (e: Exception) {
            root.minMaxLayout.currentAverage.setText("")
            AppUtils.logException(e)
        }
    }


    /**
     * Restores the current asset component's stored comment, status and anomaly switch. The
     * comment is shown through Html.fromHtml and also kept as htmlComponentValue for the editor.
     * Status ids are matched against the lookup list after stripping ".0", so a stored "3.0" finds
     * the status with id "3", and the matched id goes into status. For st_se the status field is
     * coloured by id; status!! there throws when a stored status matched no lookup entry.
     */
    fun addAssetComponentData() {

        // The stored status is kept raw here and stripped only inside the comparisons.
        val backStatus = this.inspectionResultModel?.assetComponents?.filter { it.assetComponentId.equals(this.assetComponent?.id) }?.firstOrNull()?.status
        this.inspectionResultModel?.assetComponents?.filter { it.assetComponentId.equals(this.assetComponent?.id) }?.firstOrNull()?.let { component ->
            root.inspectionComments.setText(Html.fromHtml(component.comment ?: ""))
            this.htmlComponentValue = component.comment
        }

        // Status ids are compared without a trailing ".0"
        if (this.inspectionResultModel?.assetComponents?.filter { it.assetComponentId.equals(this.assetComponent?.id) }?.firstOrNull()?.status != null) {
            root.assetCompStatus.text =
                    this.inspectionResultsResponseData?.assetComponentsStatus?.filter { item ->
                        item.id.replace(".0", "", true).equals(
                                backStatus?.replace(".0", "", true))
                    }?.firstOrNull()?.name
            this.status = this.inspectionResultsResponseData?.assetComponentsStatus?.filter { item ->
                item.id.replace(".0", "", true).equals(backStatus?.replace(".0", "", true))
            }?.firstOrNull()?.id
        }
        if (this.inspectionResultModel?.assetComponents?.filter { it.assetComponentId.equals(this.assetComponent?.id) }?.firstOrNull()?.status != null)
            // The other switch, anomalySwitch, follows the matched status's isAnomaly, or off when
            // none matches.
            root.anomalyLayout.anomalySwitch.isChecked =
                    this.inspectionResultsResponseData?.assetComponentsStatus?.filter { item ->
                        item.id
                                .replace(".0", "", true)
                                .equals(backStatus?.replace(".0", ""))
                    }?.firstOrNull()?.isAnomaly ?: false

        // Backgrounds: "1" green, "2" white, "3" red, "4" blue; any other id keeps the current
        // background.
        if (this.categorySlug.equals("st_se")) {
            when {
                this.status!!.replace(".0", "").equals("1") -> {
                    root.assetCompStatus.background = activity?.resources?.getDrawable(R.drawable.status_green_text_view)
                }
                this.status!!.replace(".0", "").equals("2") -> {
                    root.assetCompStatus.background = activity?.resources?.getDrawable(R.drawable.white_text_view)
                }
                this.status!!.replace(".0", "").equals("3") -> {
                    root.assetCompStatus.background = activity?.resources?.getDrawable(R.drawable.status_red_text_view)
                }
                this.status!!.replace(".0", "").equals("4") -> {
                    root.assetCompStatus.background = activity?.resources?.getDrawable(R.drawable.status_blue_text_view)
                }
            }
        }
    }

    /**
     * Writes the current asset component's status, comment, documents and anomaly flag into the
     * record. An existing entry for the same component id is replaced by a new object, so fields
     * not passed here are not kept. The anomaly flag comes from anomalySwitch. When the record has
     * no list yet, a new one is made, and only in that branch is ".0" stripped from the status:
     * "2.0" is stored as "2".
     */
    fun addAssetComponentToInspectionResult(
            status: String?,
            comment: String?
    ) {

        AppUtils.logDebug("inspection>>>>>>>$status")
        AppUtils.logDebug("inspection>>>>>>>$comment")

        var position = -1
        inspectionResultModel?.assetComponents?.let {
            // Keeps the last matching index, so with duplicate ids the later entry is replaced;
            // position stays -1 when none matches, which selects the append branch.
            for (index in  0 until it.size){
                if (this.assetComponent?.id==it.get(index).assetComponentId){
                    position = index
                }
            }
            if (position==-1){
                it.add(
                    AssetComponentInspectionModel(
                        assetComponentId = this.assetComponent?.id,
                        status = status,
                        comment = comment,
                        documents = documentsArray,
                        isAnomaly = root.anomalyLayout.anomalySwitch.isChecked,
                    )
                )
            }else{
                it.set(position,
                    AssetComponentInspectionModel(
                        assetComponentId = this.assetComponent?.id,
                        status = status,
                        comment = comment,
                        documents = documentsArray,
                        isAnomaly = root.anomalyLayout.anomalySwitch.isChecked,
                    )
                )
            }
        }

        // Runs only when the list was null, since the block above does nothing in that case.
        if (
                this.inspectionResultModel
                        ?.assetComponents == null
        ) {
            this.inspectionResultModel?.assetComponents = ArrayList()
            this.inspectionResultModel?.assetComponents?.add(
                    AssetComponentInspectionModel(
                            assetComponentId = this.assetComponent?.id,
                            status = status?.replace(".0", ""),
                            comment = comment,
                            documents = documentsArray,
                            isAnomaly = root.anomalyLayout.anomalySwitch.isChecked,
                    )
            )

        }
    }

    /**
     * Sets the document's slug, id and numbered name before it reaches an adapter. The adapter is
     * chosen by the same condition setupVI uses for the media layout: the old adapter for most
     * slugs, newFigAdapter for piping, vi, vi_se, ut and ut_se, which also reveals the list and
     * refreshes the count.
     */
    fun addDocument(document: InspectionResultDocument) {
        handleDocumentIdAndSlug(document)

        if (cyvaTraCCPiping == null && categorySlug != "vi_se" &&
            categorySlug != "ut_se" && categorySlug != "ut"
            && categorySlug != "vi"
        ){
            documentsAdapter?.addDocument(document)
        }else {
            newFigAdapter?.addDocument(document)
            root.inspectionItemsList.show()
            root.mediaView.setUpdateDocumentsListCount(UtilsFun.countActiveDocuments(documentsArray))

        }
    }

    /**
     * Shows the add-feature button and restores the stored comment and anomaly state of the
     * feature whose featureId equals the SE feature id as text, then hides the loader. The button
     * builds a feature selection screen with the current feature HTML under "Feature Value" and
     * assigns this fragment to it.
     */
    fun addFeatureData() {
        root.addFeatureLayout.addFeature.visibility = View.VISIBLE
        root.addFeatureLayout.addFeature.isSelected = false
        root.addFeatureLayout.addFeature.setOnClickListener {
            changeSwitchColor(root.anomalyLayout.scAnomaly.isChecked, root.anomalyLayout.scAnomaly)
            val bundle1 = Bundle()
            bundle1.putString("Feature", "Feature Data")
            bundle1.putString("Feature Value", htmlFeatreValue)
            val fragFeatureSelectionScreen = FragmentFeatureSelectionScreen.newInstance()
            fragFeatureSelectionScreen.arguments = bundle1
            fragFeatureSelectionScreen.setAssignedFragment(this@InspectionResultsFragment)
            Log.e("TAG", "addFeatureDatax1: ${cyvaTraSEFeatures?.featureId}")
        }

        // Restore the saved comment of the selected feature
        if (inspectionResultModel != null && inspectionResultModel?.inspectionFeatures != null) {
            if (cyvaTraSEFeatures != null && cyvaTraSEFeatures?.id != null) {
                val feature  =  inspectionResultModel?.inspectionFeatures?.find { it.featureId.equals(cyvaTraSEFeatures?.id.toString())}
                    ?.let {
                        inspectionResultModel?.inspectionFeatures?.find {
                            it.featureId.equals(cyvaTraSEFeatures?.id.toString())
                        }?.comment
                    }
                // Only a non-null stored comment replaces htmlFeatreValue and the shown text.
                if (feature != null){
                    inspectionResultModel?.inspectionFeatures?.find { it.featureId.equals(cyvaTraSEFeatures?.id.toString()) }?.comment?.let {
                        htmlFeatreValue = it
                        root.featureText.text = it
                    }
                }
            }
        }


        // Anomaly switch

        if (inspectionResultModel != null && inspectionResultModel?.inspectionFeatures != null) {
            if (cyvaTraSEFeatures != null && cyvaTraSEFeatures?.id != null) {
                val isAnomali  =  inspectionResultModel?.inspectionFeatures?.find { it.featureId.equals(cyvaTraSEFeatures?.id.toString())}
                    ?.let {
                        inspectionResultModel?.inspectionFeatures?.find {
                            it.featureId.equals(cyvaTraSEFeatures?.id.toString())
                        }?.isAnomalyBool
                    }
                // Setting scAnomaly here also runs onAnomalySwitchChanged, so the manual flag
                // takes the stored value too.
                if (isAnomali != null){
                    inspectionResultModel?.inspectionFeatures?.find { it.featureId.equals(cyvaTraSEFeatures?.id.toString()) }?.isAnomalyBool?.let {
                        root.anomalyLayout.scAnomaly.isChecked = it
                        val d: SwitchCompat = root.anomalyLayout.scAnomaly
                        changeSwitchColor(it, d)
                    }
                }
            }
        }

        // The loader is hidden however much was restored.
        root.loader.visibility = View.GONE
    }

    /**
     * Upserts the entry for the current SE feature, keyed by its id as text ("null" when there is
     * no SE feature). A matching entry is replaced by a new object carrying only the comment,
     * documents and switch state, so answers, anomalies and location become null. When the record
     * has no list, a new list gets one entry whose isAcceptable is null rather than the switch
     * state.
     */
    fun addFeatureToInspectionResult(comment: String?){
       val features = inspectionResultModel?.inspectionFeatures
       if (features != null){
           var position = -1
           // With duplicate feature ids the last matching position is the one replaced.
           features.forEachIndexed{n, feature ->
               if (cyvaTraSEFeatures?.id.toString() == feature.featureId) {
                   position = n
               }
           }

           if (position == -1){
               val newFeature = InspectionFeature(
                   commonData = null,
                   inspectionAnswers = null,
                   inspectionDefinitionId = null,
                   inspectionResultId = null,
                   inspectionFeatureAnomalies = null,
                   inspectionLocation = null,
                   featureId = cyvaTraSEFeatures?.id.toString(),
                   isAcceptable = root.anomalyLayout.scAnomaly.isChecked,
                   comment = comment,
                   documents = documentsArray,
                   isAnomalyBool = root.anomalyLayout.scAnomaly.isChecked
               )
               features.add(newFeature)
           }else{
               val newFeature = InspectionFeature(
                   commonData = null,
                   inspectionAnswers = null,
                   inspectionDefinitionId = null,
                   inspectionResultId = null,
                   inspectionFeatureAnomalies = null,
                   inspectionLocation = null,
                   featureId = cyvaTraSEFeatures?.id.toString(),
                   isAcceptable = root.anomalyLayout.scAnomaly.isChecked,
                   comment = comment,
                   documents = documentsArray,
                   isAnomalyBool = root.anomalyLayout.scAnomaly.isChecked
               )
               features.set(position, newFeature)
           }
       }
        if (inspectionResultModel?.inspectionFeatures == null){
            inspectionResultModel?.inspectionFeatures = arrayListOf()
            inspectionResultModel?.inspectionFeatures?.let {
                val feature = InspectionFeature(
                    commonData = null,
                    inspectionAnswers = null,
                    inspectionDefinitionId = null,
                    inspectionResultId = null,
                    inspectionFeatureAnomalies = null,
                    inspectionLocation = null,
                    featureId = cyvaTraSEFeatures?.id.toString(),
                    isAcceptable = null,
                    comment = comment,
                    documents = documentsArray,
                    isAnomalyBool = root.anomalyLayout.scAnomaly.isChecked
                )
                it.add(feature)
            }
        }
    }

    /**
     * Builds one code row and appends it to containerLayout. Its dropdowns are tagged with the
     * current counter, which is this row's position when it is made, and the counter is then
     * raised. A button row appends a blank feature; a rebuilt row reads entry counter - 1 and
     * fills code, description, level, from, to and notes from it. A given position copies from and
     * to features from that row.
     */
    fun addNewCode(isFromButton: Boolean, position: Int?) {
        val listview = mActivity?.layoutInflater?.inflate(R.layout.inspection_result_code_layout, root.containerLayout, false)
        var codeDescription = listview?.findViewById<LinearLayout>(R.id.descriptionLayout)
        var description = listview?.findViewById<TextView>(R.id.description)
        var fromDropdown = listview?.findViewById<DropDownView>(R.id.fromId)
        var toDropdown = listview?.findViewById<DropDownView>(R.id.toId)
        var codeDD = listview?.findViewById<DropDownView>(R.id.codeId)
        var levelDD = listview?.findViewById<DropDownView>(R.id.levelId)
        var plus = listview?.findViewById<CustTextView>(R.id.add_code)
        var remove = listview?.findViewById<CustTextView>(R.id.remove_code)
        var notesEdittext = listview?.findViewById<EditText>(R.id.notes_text)
        // The third row built gets tag 2; the pickers read this tag to know which entry to edit.
        fromDropdown?.tag = inspectionFeatureIndex
        toDropdown?.tag = inspectionFeatureIndex
        codeDD?.tag = inspectionFeatureIndex
        levelDD?.tag = inspectionFeatureIndex
        // The first row has no remove action, so at least one row stays.
        if (inspectionFeatureIndex == 0)
            remove?.visibility = View.GONE
        else
            remove?.visibility = View.VISIBLE
        fromDropdown?.setOnClickListener { onAddFeatureClick(this, toDropdown, it) }
        toDropdown?.setOnClickListener { onAddSecondFeatureClick(this, fromDropdown, it) }
        codeDD?.setOnClickListener { onAnomalyCodeClick(this, it) }
        levelDD?.setOnClickListener { onLevelClick(this, it) }
        // Captured so the plus button copies from this row's entry.
        val index = inspectionFeatureIndex
        plus?.setOnClickListener { onAddCodeClick(this, index, it) }

        // Removes the row and the entry at the row's current position, then lowers the counter so
        // it keeps matching the number of rows.
        remove?.setOnClickListener {
            val rowPosition = root.containerLayout.indexOfChild(listview)
            root.containerLayout.removeView(listview)
            // The entry at this row's position in the container is the one taken.
            val clRemove: InspectionFeature?
            clRemove = inspectionFeatures?.getOrNull(rowPosition)
            inspectionFeatures?.remove(clRemove)
            if (listview?.parent != null)
                (listview?.parent as ViewGroup).removeView(listview)
            inspectionFeatureIndex--
        }
        // Raised before the reads below, so counter - 1 points at this row's entry.
        inspectionFeatureIndex++
        if (isFromButton)
            // A new button row starts from an empty feature.
            inspectionFeatures?.add(InspectionFeature())
        else {
            var levelList: ArrayList<Level>? = ArrayList()
            // The stored code's levels give the list the stored level is looked up in; a code id
            // with no match leaves the list null and the texts empty.
            if (inspectionFeatures?.get(inspectionFeatureIndex - 1)?.codeId != null) {
                levelList =
                    inspectionResultsResponseData?.anomalyCodes?.firstOrNull { x -> x.id == inspectionFeatures?.get(inspectionFeatureIndex - 1)?.codeId }?.levels as ArrayList<Level>?
                codeDD?.text =
                    inspectionResultsResponseData?.anomalyCodes?.firstOrNull { x -> x.id == inspectionFeatures?.get(inspectionFeatureIndex - 1)?.codeId }?.code
                // Description and level field appear only for a non-empty code id.
                if ((inspectionFeatures?.get(inspectionFeatureIndex - 1)?.codeId?.length ?: 0) > 0) {
                    codeDescription?.visibility = View.VISIBLE
                    levelDD?.visibility = View.VISIBLE
                    description?.text =
                        inspectionResultsResponseData?.anomalyCodes?.firstOrNull { x -> x.id == inspectionFeatures?.get(inspectionFeatureIndex - 1)?.codeId }?.description
                }
            }
            // A stored id of "0" shows "All"; any other id shows the featureId of the CC feature
            // whose id matches, or nothing.
            if (inspectionFeatures?.get(inspectionFeatureIndex - 1)?.featureFromId != null) {
                if (inspectionFeatures?.get(inspectionFeatureIndex - 1)?.featureFromId == "0")
                    fromDropdown?.text = "All"
                else
                    fromDropdown?.text =
                        inspectionResultsResponseData?.cyvaTraCCFeatures?.firstOrNull { x -> x.id.toString() == inspectionFeatures?.get(inspectionFeatureIndex - 1)?.featureFromId }?.featureId
            }
            if (inspectionFeatures?.get(inspectionFeatureIndex - 1)?.featureToId != null) {
                if (inspectionFeatures?.get(inspectionFeatureIndex - 1)?.featureToId == "0")
                    toDropdown?.text = "All"
                else
                    toDropdown?.text =
                        inspectionResultsResponseData?.cyvaTraCCFeatures?.firstOrNull { x -> x.id.toString() == inspectionFeatures?.get(inspectionFeatureIndex - 1)?.featureToId }?.featureId
            }
            if (inspectionFeatures?.get(inspectionFeatureIndex - 1)?.levelId != null) {
                levelDD?.text =
                    levelList?.firstOrNull { x -> x.id == inspectionFeatures?.get(inspectionFeatureIndex - 1)?.levelId }?.description
                val level = levelList?.firstOrNull { x -> x.id == inspectionFeatures?.get(inspectionFeatureIndex - 1)?.levelId }
                // Level priority sets isNewForm: "1" gives true and clears the manual flag, "0" or
                // "2" give false, no priority gives true, and any other value leaves it. The last
                // row rebuilt decides.
                if (level != null) {
                    if (level.priority != null) {
                        if (level.priority == "1") {
                            isUserSwitchAnomalyManaully = false
                            this.isNewForm = true
                        } else if (level.priority == "0" || level.priority == "2") {
                            this.isNewForm = false
                        }
                    } else {
                        this.isNewForm = true
                    }
                }
            }
            // Notes are restored before the watcher below is attached, so restoring them does not
            // write back.
            if (inspectionFeatures?.get(inspectionFeatureIndex - 1)?.additionalNotes != null) {
                if (notesEdittext != null)
                    notesEdittext?.setText(inspectionFeatures?.get(inspectionFeatureIndex - 1)?.additionalNotes)
            }
        }
        if (notesEdittext != null) {
            notesEdittext.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The row's position is looked up on each edit. A position outside the list
                    // drops the edit instead of throwing.
                    val rowPosition = root.containerLayout.indexOfChild(listview)
                    if (rowPosition < 0 || rowPosition >= inspectionFeatures?.size ?: 0)
                        return
                    inspectionFeatures?.get(rowPosition)?.additionalNotes = s.toString().trim()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
        // The new row takes over the from/to features of the row it was added from
        if (position != null) {
            // position indexes inspectionFeatures directly and must lie within it.
            inspectionFeatures?.get(inspectionFeatureIndex - 1)?.featureFromId =
                inspectionFeatures?.get(position)?.featureFromId
            inspectionFeatures?.get(inspectionFeatureIndex - 1)?.featureToId =
                inspectionFeatures?.get(position)?.featureToId
            if (inspectionFeatures?.get(position)?.featureFromId == "0") {
                fromDropdown?.text = "All"
            } else
                fromDropdown?.text =
                    inspectionResultsResponseData?.cyvaTraCCFeatures?.firstOrNull { x -> x.id.toString() == inspectionFeatures?.get(position)?.featureFromId }?.featureId
            if (inspectionFeatures?.get(position)?.featureToId == "0")
                toDropdown?.text = "All"
            else
                toDropdown?.text =
                    inspectionResultsResponseData?.cyvaTraCCFeatures?.firstOrNull { x -> x.id.toString() == inspectionFeatures?.get(position)?.featureToId }?.featureId
        }
        // The row is attached only after every value and listener is in place.
        root.containerLayout.addView(listview)
    }

  /**
   * Returns value without its first and last characters: "[abc]" gives "abc". null gives "", and a
   * string shorter than two characters throws inside substring, which is caught and also gives "".
   */
  private fun findTextFromPattern(value: String?): String {
    var result = ""
    try {

      if (value != null) {
        result = value.substring(1, value.length - 1)
      }
    } catch (e: Exception) {
      result = ""

    }
    return result
  }

  /**
   * The row's position is looked up when the user confirms, so earlier removals cannot make it
   * stale. The model and the view are removed at that same position.
   */
  private fun confirmRemoveReading(readingView: View) {
    DialogHelper.getInstance(mActivity)
      .showAlertDialog("Are you sure you want to remove this reading",
        getString(R.string.confirm_yes),
        getString(R.string.confirm_no),
        object : DialogHelper.IOnDialogConfirmClick {
          override fun onDialogConfirmClick(id: Int) {
            val position = root.newReadingsLayout.indexOfChild(readingView)
            newReadingInspections.removeAt(position)
            root.newReadingsLayout.removeViewAt(position)
          }
        })
  }

  /**
   * Inflates one reading row: remove button, notes, questions and a coordinate view whose click
   * edits this reading's location. index is the row's position when built. Removing a row rebinds
   * every remaining remove button to confirmRemoveReading, which finds positions when confirmed.
   */
  fun addNewReading(inspectionResultModel: InspectionResultModel, index: String) {
    // Inflated without a parent, so layout params written on the row's root in XML are not
    // applied; addView gives it default ones.
    val mView = layoutInflater.inflate(R.layout.layout_add_reading_item, null)
    var geoCoordinateView = mView?.findViewById<GeoCoordinateView>(R.id.glAddNewReading)
    var etAddNewReadigs = mView?.findViewById<CustEditText>(R.id.etAddNewReading)
    var textAddNewReading = mView?.findViewById<TextInputLayout>(R.id.etAddNewReadingBox)
    var llQuestionnair = mView?.findViewById<LinearLayout>(R.id.llQustionnaire)

    var btnRemoveReading = mView?.findViewById<CustTextView>(R.id.btnRemoveReading)
    // The dialog opens on each tap; nothing is removed until the user confirms.
    btnRemoveReading?.setOnClickListener { view ->
      DialogHelper.getInstance(mActivity)
        .showAlertDialog("Are you sure you want to remove this reading",
          getString(R.string.confirm_yes),
          getString(R.string.confirm_no),
          object : DialogHelper.IOnDialogConfirmClick {
            override fun onDialogConfirmClick(id: Int) {
              // This first removal uses the captured index; both lists shrink at the same
              // position.
              newReadingInspections.removeAt(index.toInt())
              root.newReadingsLayout.removeViewAt(index.toInt())
              // Rows after the removed one have moved down by one position. Each remaining row's
              // button is bound again to a confirmation that looks up the row's position when
              // confirmed, because the index captured when the row was added is now out of date.
              for (i in 0 until newReadingInspections.size) {
                // Rows are re-read from newReadingsLayout, whose children match the readings list
                // by position.
                var mView = root.newReadingsLayout.getChildAt(i)
                val btn = mView.findViewById(R.id.btnRemoveReading) as CustTextView
                btn.setOnClickListener { view ->
                  confirmRemoveReading(mView)

                }
              }
            }
          })
    }

    // The notes box of a reading uses the generic notes hint.
    textAddNewReading?.hint = getString(R.string.notes)

    inspectionResultModel.additionalNotes?.let {
      etAddNewReadigs?.setText(it)
    }

    // Questions are built before the watchers are attached and seed the reading's answers when it
    // has none.
    addRowQuestionsForNewReading(llQuestionnair, inspectionResultModel)

    // currentIndex is set here and again in onEditReadingClick before the location screen opens.
    geoCoordinateView?.setOnClickListener { view ->
      currentIndex = index
      onEditReadingClick(this, index, inspectionResultModel, view)

    }
    etAddNewReadigs?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
      }

      override fun afterTextChanged(s: Editable?) {
        // Stored untrimmed after each edit, unlike the main record's notes.
        inspectionResultModel.additionalNotes = s.toString()
      }

    })
    root.newReadingsLayout.addView(mView)

  }

  /**
   * Gives a reading one answer per requirement question, all false, when it has none, then one
   * switch row per question. The question flagged isAnomaly shows its description as the main
   * title and a fixed anomaly text under it. Each switch writes its answer back by question id; an
   * answer missing from the list is not added.
   */
  fun addRowQuestionsForNewReading(linear: LinearLayout?, inspection: InspectionResultModel) {

    if (inspection.questions.isNullOrEmpty()) {
      val questions = arrayListOf<InspectionQuestion>()
      rowRequirement?.questions?.forEach {
        questions.add(
          InspectionQuestion(
            answer = false,
            questionId = it.id
          )
        )
      }
      inspection.questions = questions
    }

    val inflater = mActivity?.layoutInflater
    rowRequirement?.questions?.forEach {
      val view = inflater?.inflate(
        R.layout.layout_inspection_switch_question_item,
        linear, false
      )
      val switch = view?.findViewById<SwitchCompat>(R.id.swAnomalyInspection)
      val txtvMainTitle = view?.findViewById<TextView>(R.id.txtvMainTitleInspection)
      val txtvTitle = view?.findViewById<TextView>(R.id.txtvTitleInspection)
      txtvTitle?.text = it.description

      if (it.isAnomaly) {
        txtvMainTitle?.visibility = VISIBLE
        txtvTitle?.text = getString(R.string.anomaly_detected_string)
        txtvMainTitle?.text = it.description
      } else {
        txtvMainTitle?.visibility = GONE
      }

      val questions = inspection.questions?.find { item ->
        item.questionId.equals(it.id)
      }?.answer
      switch?.tag = it.id
      switch?.setOnCheckedChangeListener { buttonView, isChecked ->
        inspection.questions?.find { item ->
          item.questionId.equals(it.id)
        }?.answer = isChecked
      }

      // The listener is already attached, so this also writes the same answer back; a null answer
      // leaves the switch at its layout default.
      questions?.let { switch?.isChecked = it }

      linear?.addView(view)
    }

  }


  /**
   * Same as addRowQuestionsForNewReading, but for the main record and into rowRequirementsLayout,
   * with the separator hidden first. These switches write answers only and do not touch the
   * record's isAnomaly.
   */
  fun addRowQuestions() {
    root.separator.visibility = GONE
    if (inspectionResultModel?.questions.isNullOrEmpty()) {
      val questions = arrayListOf<InspectionQuestion>()
      rowRequirement?.questions?.forEach {
        questions.add(
          InspectionQuestion(
            answer = false,
            questionId = it.id
          )
        )
      }
      inspectionResultModel?.questions = questions
    }
    val inflater = mActivity?.layoutInflater
    rowRequirement?.questions?.forEach {
      val view = inflater?.inflate(
        R.layout.layout_inspection_switch_question_item,
        root.rowRequirementsLayout, false
      )
      val switch = view?.findViewById<SwitchCompat>(R.id.swAnomalyInspection)
      val txtvMainTitle = view?.findViewById<TextView>(R.id.txtvMainTitleInspection)
      val txtvTitle = view?.findViewById<TextView>(R.id.txtvTitleInspection)
      txtvTitle?.text = it.description

      if (it.isAnomaly) {
        txtvMainTitle?.visibility = VISIBLE
        txtvTitle?.text = getString(R.string.anomaly_detected_string)
        txtvMainTitle?.text = it.description
      } else {
        txtvMainTitle?.visibility = GONE
      }

      val questions = inspectionResultModel?.questions?.find { item ->
        item.questionId.equals(it.id)
      }?.answer
      switch?.tag = it.id
      switch?.setOnCheckedChangeListener { buttonView, isChecked ->
        inspectionResultModel?.questions?.find { item ->
          item.questionId.equals(it.id)
        }?.answer = isChecked
      }

      questions?.let { switch?.isChecked = it }
      root.rowRequirementsLayout.addView(view)
    }

  }

  /**
   * Clears the stored level of entry pos and the level field of child pos in viLayout, if that
   * child has one; pos outside inspectionFeatures throws.
   */
  fun clearLevel(pos: Int) {
    val child = root.viLayout.getChildAt(pos)
    val levelAction = child?.findViewById<DropDownView>(R.id.level)
    inspectionFeatures?.get(pos)?.levelId = ""
    levelAction?.text = ""
  }

  /**
   * Requests lookup data for the piping id as text ("null" without a piping record). Observers
   * from earlier calls are removed first, so repeated calls from setupVI, setupAssetComponent, the
   * container click and setupViews do not stack handlers; each response reruns onResponseData.
   */
  fun getResponseData() {
    viewModel.get().getResponseData(cyvaTraCCPiping?.id.toString())
    viewModel.get().responseData.removeObservers(viewLifecycleOwner)
    viewModel.get().responseData.observe(viewLifecycleOwner) { result ->
      onResponseData(result)
    }
  }

  /**
   * Returns the old adapter's list cast to documents, or a new empty list when that adapter was
   * never built. newFigAdapter's documents are not included.
   */
  fun getDocuments(): ArrayList<InspectionResultDocument> {
    return if (documentsAdapter != null) {
      documentsAdapter!!.documents as ArrayList<InspectionResultDocument>
    } else {
      arrayListOf()
    }
  }

  /**
   * Same observer pattern as getResponseData, for the feature table labels.
   */
  fun getDynamicLabelsData() {
    viewModel.get().getDynamicLabels()

    viewModel.get().dynamicLabels.removeObservers(viewLifecycleOwner)
    viewModel.get().dynamicLabels.observe(viewLifecycleOwner) { result ->
      onDynamicLabelsResult(result)
    }
  }

  /**
   * Null until a location type is known; otherwise the stored lat/long and what3words texts are
   * parsed back into a LocationItem with no documents.
   */
  fun getLocationItem(): LocationItem? {
    return when (locationType) {
      null -> null
      else -> LocationItem(
        AppUtils.Navigator.parseLatLongItems(latLong),
        AppUtils.Navigator.parseWhat3Words(what3Words),
        notes,
        mapMetaObject,
        documents = null,
        locationType = locationType!!
      )
    }
  }

    /**
     * mActivity is set before setupViews because setupViews reads every extra through it.
     */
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
        // For ut and rt slugs the average, max and min are tested; for utg slugs T1 to T4, against
        // the CC feature only. Blank fields never count. With both registers set, the SE result
        // overwrites the CC one. Example: conc "5", max "6", min "4" turns the switch on. Text
        // that is not a number throws, is logged, and leaves the switch as it was. Setting the
        // switch also runs onAnomalySwitchChanged, which sets the manual flag to the same value.
        try {
            if (categorySlug?.equals("ut")!! || categorySlug.equals("ut_se") || categorySlug.equals("ut_misc")
                || categorySlug.equals("rt") || categorySlug.equals("rt_se") || categorySlug.equals("rt_misc")
            ) {
                val C2RT =
                    if (root.minMaxLayout.currentAverage.text.toString().trim() != "") root.minMaxLayout.currentAverage.text.toString().trim()
                        .toDouble() else null
                val C3RT =
                    if (root.minMaxLayout.currentMax.text.toString().trim() != "") root.minMaxLayout.currentMax.text.toString().trim()
                        .toDouble() else null
                val C5RT =
                    if (root.minMaxLayout.currentMin.text.toString().trim() != "") root.minMaxLayout.currentMin.text.toString().trim()
                        .toDouble() else null

                cyvaTraCCFeatures?.conc?.let { concValue ->
                    val conc = concValue.toDouble()
                    root.anomalyLayout.scAnomaly.isChecked =
                        (C2RT != null && C2RT < conc) || (C3RT != null && C3RT < conc) || (C5RT != null && C5RT < conc)
                }

                cyvaTraSEFeatures?.conc?.let { concValue ->
                    val conc = concValue.toDouble()
                    root.anomalyLayout.scAnomaly.isChecked =
                        (C2RT != null && C2RT < conc) || (C3RT != null && C3RT < conc) || (C5RT != null && C5RT < conc)
                }
            } else if (categorySlug.equals("utg") || categorySlug.equals("utg_misc")) {
                val C2RT =
                    if (root.t1t2t3t4Layout.currentT1.text.toString().trim() != "") root.t1t2t3t4Layout.currentT1.text.toString().trim()
                        .toDouble() else null
                val C3RT =
                    if (root.t1t2t3t4Layout.currentT2.text.toString().trim() != "") root.t1t2t3t4Layout.currentT2.text.toString().trim()
                        .toDouble() else null
                val C4RT =
                    if (root.t1t2t3t4Layout.currentT3.text.toString().trim() != "") root.t1t2t3t4Layout.currentT3.text.toString().trim()
                        .toDouble() else null
                val C5RT =
                    if (root.t1t2t3t4Layout.currentT4.text.toString().trim() != "") root.t1t2t3t4Layout.currentT4.text.toString().trim()
                        .toDouble() else null

                cyvaTraCCFeatures?.conc?.let { concValue ->
                    val conc = concValue.toDouble()
                    root.anomalyLayout.scAnomaly.isChecked =
                        (C2RT != null && C2RT < conc) || (C3RT != null && C3RT < conc) || (C4RT != null && C4RT < conc) || (C5RT != null && C5RT < conc)
                }
            }

        } catch (e: Exception) {
            AppUtils.logException(e)
        }

    }

    /**
     * Shows the anomaly shadow view for the listed slugs and hides it for all others.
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
            root.anomalyLayout.anomalyShadow.visibility = View.VISIBLE
        } else {
            root.anomalyLayout.anomalyShadow.visibility = View.GONE
        }
    }

    /**
     * Links a new document to its owner by setting slug and id, chosen by categorySlug. For ut,
     * ut_se, vi with piping and vi_se, the name also becomes the next number among active
     * documents in newFigAdapter plus an owner label: two active documents and featureId "F7" give
     * "3 - F7". A slug with no branch leaves slug and id as they were.
     */
    fun handleDocumentIdAndSlug(document: InspectionResultDocument) {
        val newInspectionResultRequest: InspectionResultDocument? = document
        // ut, utg, rt, mpi and dpt link the document to the CC feature.
        if (categorySlug == "ut" || categorySlug.equals("utg") || categorySlug.equals("rt") || categorySlug.equals(
                "mpi"
            ) || categorySlug.equals("dpt")
        ) {
            // The numbering casts newFigAdapter's documents, so newFigAdapter must already exist;
            // a null value cannot be cast and throws.
            if (categorySlug == "ut") {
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
            // A piping record takes priority. Without one, the document is tied to the feature of
            // the last code row.
            if (cyvaTraCCPiping != null) {
                document.name =
                    (UtilsFun.countActiveDocuments(newFigAdapter?.documents as ArrayList<InspectionResultDocument>) + 1).toString() + " - " + cyvaTraCCPiping?.lineNumber
                newInspectionResultRequest!!.slug = "cyvaTra-cc-piping"
                newInspectionResultRequest.id = cyvaTraCCPiping?.id.toString()
            } else {

                newInspectionResultRequest!!.slug = "vi-features"
                // With no code row, or a counter past the end of the list, id keeps whatever
                // value it already had.
                if (inspectionFeatures != null && inspectionFeatureIndex > 0 && inspectionFeatures?.size!! >= inspectionFeatureIndex)
                    newInspectionResultRequest.id = inspectionFeatures?.get(inspectionFeatureIndex - 1)?.id
            }
        } else if (categorySlug.equals("vi_se") || categorySlug.equals("ht_se") || categorySlug.equals(
                "fh_se"
            ) || categorySlug.equals("st_se")
        ) {
            // A component takes priority over the SE feature.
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
            // row_misc documents carry the slug itself and point at the row requirement.
            newInspectionResultRequest!!.slug = categorySlug
            newInspectionResultRequest.id = rowRequirement?.id
        } else if (categorySlug.equals("blank_cc")) {
            newInspectionResultRequest!!.slug = categorySlug
            newInspectionResultRequest.id = cyvaTraCCPiping?.id.toString()
        } else if (categorySlug.equals("blank_se")) {
            // blank_se documents have no owner id.
            newInspectionResultRequest!!.slug = categorySlug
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
            // Anomaly documents use the anomaly id typed into the form, trimmed.
            newInspectionResultRequest!!.slug = categorySlug

            newInspectionResultRequest.id = root.resultsAnomalyLayout.anomalyId.text.toString().trim()
        }


    }

    /*
    * Function to hide the description and levels dropdown
    * Setting the anomaly level empty
    * */
    @SuppressLint("SetTextI18n")
    fun hideDescriptionAndLevel(pos: Int) {
        // Hides the description holder and level field of child pos in viLayout, still sets the
        // description text, and clears the stored level id. Errors, such as pos outside
        // inspectionFeatures, are logged after whatever ran before them.
        try {
            val anomalyDescriptionHolder =
                root.viLayout.getChildAt(pos)?.findViewById<LinearLayout>(R.id.description_holder)
            val anomalyDescription =
                root.viLayout.getChildAt(pos)?.findViewById<TextView>(R.id.inspectionFeatureDescription)
            val anomalyLevelDropDown =
                root.viLayout.getChildAt(pos)?.findViewById<DropDownView>(R.id.de_anomaly_level)
            anomalyDescriptionHolder?.visibility = View.GONE
            anomalyLevelDropDown?.visibility = View.GONE
            if (anomalyDescription != null) {
                val description: String? = inspectionResultsResponseData?.anomalyCodes?.firstOrNull {
                    it.id == inspectionFeatures?.get(pos)?.codeId
                }?.description

                anomalyDescription.text = description
            }
            /*------Setting the value to empty-----------*/
            inspectionFeatures?.get(pos)?.apply {
                levelId = ""
            }
            anomalyLevelDropDown?.text = ""

        } catch (e: Exception) {
            AppUtils.logException(e)
        }

    }

    /**
     * Auto-saving stops only after the base class has run its onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopAutoSaveing()
    }

    /**
     * Puts stored readings into the min, max, average and T fields; null clears a field.
     * setupViews attaches the watchers first, so each setText reruns the checks: setting min
     * clears the average while max is still blank, setting max computes it, and the stored
     * average, or a blank, then overwrites it.
     */
    fun prefillReadings() {
        inspectionResultModel?.let {
            root.minMaxLayout.currentMin.setText(if (it.minWt == null) {
                null
            } else {
                it.minWt
            })
            root.minMaxLayout.currentMax.setText(if (it.maxWt == null) {
                null
            } else {
                it.maxWt
            })
            root.minMaxLayout.currentAverage.setText(if (it.avgWt == null) {
                null
            } else {
                it.avgWt
            })
            root.t1t2t3t4Layout.currentT1.setText(if (it.t1 == null) {
                null
            }else {
                it.t1})
            root.t1t2t3t4Layout.currentT2.setText(if (it.t2 == null) {
                null
            }else {
                it.t2})
            root.t1t2t3t4Layout.currentT3.setText(if (it.t3 == null) {
                null
            }else {
                it.t3})
            root.t1t2t3t4Layout.currentT4.setText(if (it.t4 == null) {
                null
            }else {
                it.t4})
        }
    }

    /**
     * Removal goes through updateDocument, so the adapters and counts refresh the same way as for
     * an edit.
     */
    fun removeDocument(document: InspectionResultDocument) {
        updateDocument(document)
    }

    /**
     * Auto-save hook. It runs unless the sync service is running while
     * FormDataGeneralPass.isFormEdit is set. Only vi_se and ut_se are handled; both set the result
     * intent without finishing the activity. Exceptions are logged with their message.
     */
    override suspend fun saveInspcetion() {
        try {
            val intent = Intent()
            if (!AppUtils.isSyncServiceRunning(mActivity) || AppUtils.isSyncServiceRunning(mActivity) && !FormDataGeneralPass.isFormEdit) {
                if (categorySlug.equals("vi_se")) {
                    assetComponent?.let {
                        // Both branches make the same call, so the component is written when
                        // status is set or the trimmed comment is non-empty.
                        if (status.isNullOrEmpty() && !root.inspectionComments.text.toString().trim()
                                .isNullOrEmpty()
                        ) {
                            addAssetComponentToInspectionResult(
                                status,
                                root.inspectionComments.text.toString().trim()
                            )
                        } else if (!status.isNullOrEmpty()) {
                            addAssetComponentToInspectionResult(
                                status,
                                root.inspectionComments.text.toString().trim()
                            )
                        }
                    }

                    cyvaTraSEFeatures?.let {
                        addFeatureToInspectionResult(root.inspectionComments.text.toString().trim())
                    }

                    if (!categorySlug.equals("vi_se"))
                        viewModel.get()?.autoSave(workingForm, inspectionResultModel)
                    // Observers from earlier saves are removed before observing again, so each
                    // response is handled once.
                    viewModel.get().autoSaveLiveData.removeObservers(viewLifecycleOwner)

                    viewModel.get().autoSaveLiveData.observe(viewLifecycleOwner) { result ->
                        onSaveProgressStatus(result)
                    }

                    intent.putExtra("inspectionResult", inspectionResultModel)
                    intent.putExtra("newReadingInspections", newReadingInspections)
                    intent.putExtra("BUNDLE_WORKINGFROM", workingForm)

                    mActivity?.setResult(Activity.RESULT_OK, intent)
                } else if (categorySlug.equals("ut_se")) {
                    // ut_se copies readings, switch, notes, location and documents into the record
                    // before sending it.
                    inspectionResultModel?.minWt = root.minMaxLayout.currentMin.text.toString().trim()
                    inspectionResultModel?.maxWt = root.minMaxLayout.currentMax.text.toString().trim()
                    inspectionResultModel?.avgWt = root.minMaxLayout.currentAverage.text.toString().trim()
                    inspectionResultModel?.isAnomaly = root.anomalyLayout.scAnomaly.isChecked
                    inspectionResultModel?.additionalNotes = root.inspectionComments.text.toString().trim()
                    inspectionResultModel?.location = getLocationItem()
                    inspectionResultModel?.documents = documentsArray

                    viewModel.get()?.autoSave(workingForm, inspectionResultModel)
                    viewModel.get().autoSaveLiveData.removeObservers(viewLifecycleOwner)

                    viewModel.get().autoSaveLiveData.observe(viewLifecycleOwner) { result ->
                        onSaveProgressStatusCopy(result)
                    }
                    intent.putExtra("inspectionResult", inspectionResultModel)
                    intent.putExtra("newReadingInspections", newReadingInspections)
                    intent.putExtra("BUNDLE_WORKINGFROM", workingForm)

                    mActivity?.setResult(Activity.RESULT_OK, intent)
                }
            }
        } catch (e: Exception) {
            UtilsFun.logDebug("AutoSave", "Error:   ${e.message}")
        }
    }
    /**
     * Copies the form into the record by slug, puts the record and readings in a result intent and
     * finishes the activity. The shared CathodicSurveyStore document list is reset first.
     */
    fun saveProgress() {
        CathodicSurveyStore.documents = ArrayList()
        val intent = Intent()

        // ut and rt slugs save min, max and average as trimmed text.
        if ((categorySlug.equals("ut") || categorySlug.equals("rt") || categorySlug.equals("ut_misc")
                    || categorySlug.equals("rt_misc") || categorySlug.equals("ut_se") || categorySlug.equals(
                "rt_se"
            ))
        ) {
            inspectionResultModel?.minWt = root.minMaxLayout.currentMin.text.toString().trim()
            inspectionResultModel?.maxWt = root.minMaxLayout.currentMax.text.toString().trim()
            inspectionResultModel?.avgWt = root.minMaxLayout.currentAverage.text.toString().trim()
        }

        // utg slugs save T1 to T4 as trimmed text.
        if (categorySlug.equals("utg") || categorySlug.equals("utg_misc")) {
            inspectionResultModel?.t1 = root.t1t2t3t4Layout.currentT1.text.toString().trim()
            inspectionResultModel?.t2 = root.t1t2t3t4Layout.currentT2.text.toString().trim()
            inspectionResultModel?.t3 = root.t1t2t3t4Layout.currentT3.text.toString().trim()
            inspectionResultModel?.t4 = root.t1t2t3t4Layout.currentT4.text.toString().trim()
        }

        // SE and anomaly slugs skip this block; the anomaly slugs set notes and location further
        // down, while notes here are stored as "" when blank.
        if (!(categorySlug.equals("ht_se") || categorySlug.equals("vi_se") ||
                    categorySlug.equals("fh_se") || categorySlug.equals("st_se") || categorySlug.equals(
                "anomaly"
            ) || categorySlug.equals("anomaly_misc") || categorySlug.equals("anomaly_se"))
        ) {
            // row_misc keeps whatever anomaly flag its question switches set.
            if (!categorySlug.equals("row_misc")) {
                inspectionResultModel?.isAnomaly = root.anomalyLayout.scAnomaly.isChecked
            }
            inspectionResultModel?.additionalNotes = root.inspectionComments.text.toString().trim()
            inspectionResultModel?.location = getLocationItem()
        }


        // With an SE feature on an SE slug only that feature's entry is upserted; otherwise the
        // code rows' list becomes the record's list.
        if (cyvaTraSEFeatures != null && (categorySlug.equals("vi_se") || categorySlug.equals(
                "ht_se"
            ) || categorySlug.equals("fh_se") || categorySlug.equals("st_se"))
        ) {
            if (categorySlug.equals("st_se")) {
                // loadUrl does not wait for the page, so the value saved is the one already held
                // in htmlFeatreValue, which the editor's change callback keeps current.
                root.webContainer?.loadUrl("javascript:getHtml('$featureTag')")
                addFeatureToInspectionResult(htmlFeatreValue)

            } else {
                addFeatureToInspectionResult(root.inspectionComments.text.toString().trim())
            }
        } else
            inspectionResultModel?.inspectionFeatures = inspectionFeatures

        // ht_se, fh_se and st_se do not write documentsArray to the record itself; it reaches the
        // record only through the feature or component entry upserted here.
        if (!(categorySlug.equals("ht_se") || categorySlug.equals("fh_se") || categorySlug.equals("st_se")))
            inspectionResultModel?.documents = documentsArray

        assetComponent?.let {
            if (categorySlug.equals("st_se")) {
                // As with the feature editor, htmlComponentValue is the value held before the page
                // answers this request.
                root.webContainer?.loadUrl("javascript:getHtml('$tagComponent')")
                addAssetComponentToInspectionResult(status, htmlComponentValue)

            } else {
                addAssetComponentToInspectionResult(status, root.inspectionComments.text.toString().trim())
            }
        }

        if (categorySlug.equals("civil_misc") || categorySlug.equals("steel_misc")) {
            // A null severity is saved as an empty string.
            inspectionResultModel?.severityId = severityId ?: ""
        }

        // Anomaly slugs copy every anomaly field as trimmed text; blank notes become null here.
        if (categorySlug?.equals("anomaly_misc")!! || categorySlug.equals("anomaly_se") || categorySlug.equals("anomaly")) {
            inspectionResultModel?.anomalyClassId = anomalyClassId ?: ""
            inspectionResultModel?.anomalyThreatId = anomalyThreatId ?: ""
            inspectionResultModel?.failureDetails = root.resultsAnomalyLayout.failureDetails.text.toString().trim()
            inspectionResultModel?.recommendations = root.resultsAnomalyLayout.recommendations.text.toString().trim()
            inspectionResultModel?.anomalyWidth = root.resultsAnomalyLayout.anomalyWidth.text.toString().trim()
            inspectionResultModel?.anomalyLength = root.resultsAnomalyLayout.anomalyLength.text.toString().trim()
            inspectionResultModel?.defectOrientation = root.resultsAnomalyLayout.defectOrientation.text.toString().trim()
            inspectionResultModel?.testPoint = root.resultsAnomalyLayout.testPoint.text.toString().trim()
            inspectionResultModel?.defectDescription = root.resultsAnomalyLayout.defectAnomalyDescription.text.toString().trim()
            inspectionResultModel?.inspectionDate = root.resultsAnomalyLayout.inspectionDate.text.toString().trim()
            inspectionResultModel?.raisedOn = root.resultsAnomalyLayout.raiseOn.text.toString().trim()
            inspectionResultModel?.anomalyId = root.resultsAnomalyLayout.anomalyId.text.toString().trim()
            inspectionResultModel?.additionalNotes =
                root.inspectionComments.text.toString().trim().let { if (it == "") null else it }
            inspectionResultModel?.location = getLocationItem()
        }

        intent.putExtra("inspectionResult", inspectionResultModel)
        intent.putExtra("newReadingInspections", newReadingInspections)
        // Only ut_se returns the working form.
        if (categorySlug.equals("ut_se"))
            intent.putExtra("BUNDLE_WORKINGFROM", workingForm)

        mActivity?.setResult(Activity.RESULT_OK, intent)

        // The activity finishes right after the result is set.
        mActivity?.finish()
    }

    /**
     * Fills the anomaly form from the record and hides the feature table. Stored threat and class
     * ids are kept only if the lookup lists contain them; otherwise they become null and the
     * fields stay empty. The threat and class listeners set here replace the ones set in
     * setupViews.
     */
    fun setupAnomaly() {

        root.resultsAnomalyLayout.linAnomaly.visibility = View.VISIBLE
        root.resultsAnomalyLayout.anomalyId.setText(inspectionResultModel?.anomalyId)
        root.resultsAnomalyLayout.raiseOn.setText(inspectionResultModel?.raisedOn)
        root.resultsAnomalyLayout.inspectionDate.setText(inspectionResultModel?.inspectionDate)
        root.resultsAnomalyLayout.defectAnomalyDescription.setText(inspectionResultModel?.defectDescription)
        root.resultsAnomalyLayout.testPoint.setText(inspectionResultModel?.testPoint)
        root.resultsAnomalyLayout.defectOrientation.setText(inspectionResultModel?.defectOrientation)
        root.resultsAnomalyLayout.anomalyLength.setText(inspectionResultModel?.anomalyLength)
        root.resultsAnomalyLayout.anomalyWidth.setText(inspectionResultModel?.anomalyWidth)
        root.resultsAnomalyLayout.failureDetails.setText(inspectionResultModel?.failureDetails)
        root.resultsAnomalyLayout.recommendations.setText(inspectionResultModel?.recommendations)

        root.inspectionResultFeatureLayout.root.visibility = View.GONE

        anomalyThreatId =  (inspectionResultsResponseData?.anomalyThreats?.firstOrNull{ it.id == inspectionResultModel?.anomalyThreatId })?.id
        root.resultsAnomalyLayout.anomalyThreat.setText( (inspectionResultsResponseData?.anomalyThreats?.firstOrNull{ it.id==inspectionResultModel?.anomalyThreatId })?.code)
        anomalyClassId =  (inspectionResultsResponseData?.anomalyClass?.firstOrNull{ it.id == inspectionResultModel?.anomalyClassId })?.id
        root.resultsAnomalyLayout.anomalyClass.setText((inspectionResultsResponseData?.anomalyClass?.firstOrNull{it.id == inspectionResultModel?.anomalyClassId})?.code)
        // Threat opens when the manual flag is set or a class is chosen; otherwise a toast asks
        // for the class first.
        root.resultsAnomalyLayout.anomalyThreat.setOnClickListener {
            if (isUserSwitchAnomalyManaully){
                showAnomalyThreatDropDown()
            }else{
                if (!anomalyClassId.isNullOrEmpty() ){
                    showAnomalyThreatDropDown()
                }else{
                    AppUtils.showToast(mActivity!!, "User must select anomaly class first!")
                }

            }

        }

        // With the manual flag every class is offered; otherwise a chosen threat limits the list
        // to classes whose anomalyThreats contain it, and without a threat the click does nothing.
        root.resultsAnomalyLayout.anomalyClass.setOnClickListener {
            if (isUserSwitchAnomalyManaully){
                showAnomalyClassDropDown()
            }else{
                if (!anomalyThreatId.isNullOrEmpty() ){
                    // anomalyThreats!! throws for a class without a threat list; an empty result
                    // opens nothing.
                    val results : ArrayList<AnomalyClass> = inspectionResultsResponseData?.anomalyClass?.filter { it.anomalyThreats!!.contains(anomalyThreatId)} as? ArrayList<AnomalyClass> ?: return@setOnClickListener
                    if (results.isEmpty()) return@setOnClickListener else showAnomalyClassDropDown(results)
                }

            }
        }

        root.resultsAnomalyLayout.inspectionDate.setOnClickListener {
            onInspectionDateClick(it)
        }

        root.resultsAnomalyLayout.raiseOn.setOnClickListener {
            onRaiseOnClick(it)
        }
    }

    /**
     * Shows the asset component section and requests lookup data, again on each tap of the
     * container. The comment box and legacy field are hidden. st_se gets a rich text editor seeded
     * with the component comment; other slugs show the feature table. vi_se also loads the stored
     * status and comment text.
     */
    fun setupAssetComponent() {
        if (assetComponent != null) {
            root.assetComponentContainer.visibility = View.VISIBLE
            getResponseData()
            root.assetComponentContainer.setOnClickListener {
                getResponseData()
            }

            root.inspectionCommentsLayout.visibility = View.GONE
            root.legacyComponentHolder.legacyComponentField.visibility = View.GONE

            if (categorySlug.equals("st_se",false)){
                root.inspectionResultFeatureLayout.root.visibility = View.GONE
                root.webContainer.visibility = View.VISIBLE

                // Script must run, and the bridge is exposed under the name the injected script
                // calls.
                root.webContainer?.settings?.javaScriptEnabled = true
                richEditorInterface =
                    HtmlBridge(onGetLisnter, "componentComment")
                root.webContainer?.addJavascriptInterface(
                    richEditorInterface,
                    "RichEditorJavaScriptInterface"
                )
                // The tag tells getHtmlChnages which value a change belongs to.
                root.webContainer?.tag = tagComponent

                root.webContainer?.loadUrl("file:///android_asset/richEditor.html")

                root.webContainer?.webChromeClient = WebChromeClient()
                root.webContainer?.webViewClient = object : WebViewClient() {

                    override fun onPageFinished(view: WebView?, url: String?) {

                        // Line feeds are removed because a raw newline cannot sit inside the
                        // single-quoted script string; carriage returns are escaped below instead.
                        htmlComponentValue = htmlComponentValue?.replace("\n", "")

                        // Seeds the map with the starting value before any getHtml answer arrives.
                        htmlValueshashMap.put(tagComponent, htmlComponentValue ?: "")
                        // Escaped so the value stays inside the single-quoted JavaScript string
                        val escapedComponentValue = htmlComponentValue
                            ?.replace("\\", "\\\\")
                            ?.replace("'", "\\'")
                            ?.replace("\r", "\\r")
                        // Once the page is ready this starts the editor on the #summernote
                        // element, sets its starting content and, on each input, sends the content
                        // back through the bridge's valueChanges.
                        view!!.evaluateJavascript(
                            "javascript:$(document).ready(function() {\n" +
                                    " tinymce.init({\n" +
                                    "  selector: '#summernote',\n" +
                                    " plugins: 'preview  casechange  autolink autosave  tableofcontents  advtemplate advtable save directionality advcode visualblocks visualchars fullscreen image link media mediaembed codesample table charmap pagebreak nonbreaking anchor tableofcontents insertdatetime advlist lists checklist wordcount tinymcespellchecker a11ychecker help formatpainter pageembed charmap mentions quickbars linkchecker emoticons  footnotes mergetags autocorrect typography advtemplate inlinecss importcss ',\n" +
                                    "  toolbar: 'formatselect | bold italic strikethrough forecolor backcolor | link | alignleft aligncenter alignright alignjustify  | numlist bullist outdent indent  | removeformat| table | lists  ',\n" +
                                    "\n" +
                                    "  mobile: {\n" +
                                    "  menubar: false,\n" +
                                    " plugins: 'preview  casechange  autolink autosave  tableofcontents  advtemplate advtable save directionality advcode visualblocks visualchars fullscreen image link media mediaembed codesample table charmap pagebreak nonbreaking anchor tableofcontents insertdatetime advlist lists checklist wordcount tinymcespellchecker a11ychecker help formatpainter pageembed charmap mentions quickbars linkchecker emoticons  footnotes mergetags autocorrect typography advtemplate inlinecss importcss ',\n" +
                                    "  },init_instance_callback : function(editor) {\n" +
                                    "    editor.setContent('${escapedComponentValue}');\n" +
                                    "\n" +
                                    "  }\n" +
                                    ",  setup: (editor) => {editor.on(\"input\", (e) => {\n" +
                                    "var val=tinymce.activeEditor.getContent();\n" +
                                    "      RichEditorJavaScriptInterface.valueChanges(val);\n" +
                                    "  });},\n" +
                                    "    });\n" +
                                    "\n" +
                                    "\n" +
                                    "\n" +
                                    "});",
                            null
                        )
                        super.onPageFinished(view, url)

                    }

                    // Default handling; no URL is intercepted.
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }

            }else{
                root.inspectionResultFeatureLayout.root.visibility = View.VISIBLE
                root.webContainer.visibility = View.GONE

            }

            // vi_se loads the stored status and shows the stored comment as plain text.
            if (categorySlug.equals("vi_se",false)){
                status = inspectionResultModel?.assetComponents?.firstOrNull { it.assetComponentId == assetComponent!!.id }?.status
                root.componentComment.text = inspectionResultModel?.assetComponents?.firstOrNull { it.assetComponentId == assetComponent!!.id }?.comment
            }

        } else{
            root.assetComponentContainer.visibility = View.GONE
        }
    }


    /**
     * Shows the severity field; civil_misc resolves the stored severityId among civil severities,
     * anything else among steel ones. No match leaves severityId null and the description hidden.
     */
    fun setupCivilAndSteel() {
        root.steelCivilLayout.steelCivilLayout.visibility = (View.VISIBLE)
        root.steelCivilLayout.severity.setOnClickListener {
            onCivilSeverityClick(it)
        }
        if (categorySlug?.equals("civil_misc")!!) {
            var severitie = inspectionResultsResponseData?.civilSeverities?.find { it.id == inspectionResultModel?.severityId }
            severityId = severitie?.id
            root.steelCivilLayout.severity.setText(severitie?.label)
            root.steelCivilLayout.steelCivilDescription.setText(severitie?.description)

            if (severitie != null) {
                root.steelCivilLayout.steelCivilDescription.visibility = VISIBLE
                root.steelCivilLayout.labelDescription.visibility = VISIBLE
            }
        } else {
            var severitie = inspectionResultsResponseData?.steelSeverities?.find { it.id == inspectionResultModel?.severityId }
            severityId = severitie?.id
            root.steelCivilLayout.severity.setText(severitie?.label)
            root.steelCivilLayout.steelCivilDescription.setText(severitie?.description)

            if (severitie != null) {
                root.steelCivilLayout.steelCivilDescription.visibility = VISIBLE
                root.steelCivilLayout.labelDescription.visibility = VISIBLE
            }
        }

    }


    /**
     * Fills the feature table from the CC or SE feature and requests the dynamic labels; the table
     * is hidden when there is neither. For the four SE slugs without a CC feature it also fills
     * the steel fields, sets up the st_se editor and restores the stored feature state through
     * addFeatureData.
     */
    fun setupFeature() {
        if (cyvaTraCCFeatures == null && cyvaTraSEFeatures == null) {
            root.inspectionResultFeatureLayout.featureTable.visibility = GONE
            return
        }
        // The labels request runs only when there is a feature to label.
        getDynamicLabelsData()
        root.inspectionResultFeatureLayout.expandTable.visibility = GONE
        // The `?:` branch runs only when cyvaTraCCFeatures is null. The CC block ends with
        // setText, which returns Unit, never null. If both registers are set, CC values win.
        cyvaTraCCFeatures?.run {

            root.inspectionResultFeatureLayout.featureTypeText.setText(featureType)
            root.inspectionResultFeatureLayout.featureIdText.setText(featureId)
            root.inspectionResultFeatureLayout.featureSizeText.setText(featureSize)
            root.inspectionResultFeatureLayout.nwtText.setText(GlobalFunctions.formatDecimals(nwt))
            root.inspectionResultFeatureLayout.concText.setText(conc)
            root.inspectionResultFeatureLayout.mawtText.setText(GlobalFunctions.formatDecimals(mAwt))
        } ?: cyvaTraSEFeatures?.run {

                // For ut_se with both Navigator flags on, the values come from the inspection
                // record instead of the SE feature.
                if(categorySlug=="ut_se") {
                    if (AppUtils.Navigator.isEnabled2() && AppUtils.Navigator.isEnabled) {
                        root.inspectionResultFeatureLayout.featureTypeText.setText(inspectionResultModel?.featureTypeName)
                        root.inspectionResultFeatureLayout.featureIdText.setText(inspectionResultModel?.featureName)
                        root.inspectionResultFeatureLayout.featureSizeText.setText(inspectionResultModel?.featureSize)
                        root.inspectionResultFeatureLayout.nwtText.setText(GlobalFunctions.formatDecimals(inspectionResultModel?.featureNwt))
                        root.inspectionResultFeatureLayout.concText.setText(inspectionResultModel?.conc)
                        root.inspectionResultFeatureLayout.mawtText.setText(GlobalFunctions.formatDecimals(inspectionResultModel?.mAwt))
                    }else{
                        root.inspectionResultFeatureLayout.featureTypeText.setText(featureType)
                        root.inspectionResultFeatureLayout.featureIdText.setText(featureId)
                        root.inspectionResultFeatureLayout.featureSizeText.setText(featureSize)
                        root.inspectionResultFeatureLayout.nwtText.setText(GlobalFunctions.formatDecimals(nwt))
                        root.inspectionResultFeatureLayout.concText.setText(conc)
                        root.inspectionResultFeatureLayout.mawtText.setText(GlobalFunctions.formatDecimals(mAwt))
                    }
                }else{
                    root.inspectionResultFeatureLayout.featureTypeText.setText(featureType)
                    root.inspectionResultFeatureLayout.featureIdText.setText(featureId)
                    root.inspectionResultFeatureLayout.featureSizeText.setText(featureSize)
                    root.inspectionResultFeatureLayout.nwtText.setText(GlobalFunctions.formatDecimals(nwt))
                    root.inspectionResultFeatureLayout.concText.setText(conc)
                    root.inspectionResultFeatureLayout.mawtText.setText(GlobalFunctions.formatDecimals(mAwt))
                }

            }
        // Steel details only apply when the feature comes from the steel register
        if (cyvaTraCCFeatures == null && (categorySlug == "vi_se" ||
            categorySlug == "ht_se" ||
            categorySlug == "fh_se" ||
            categorySlug == "st_se")
        ) {
            UtilsFun.logDebug("seissues", "setupFeature: $categorySlug ")

            root.resourceId.visibility = GONE
            root.inspectionResultFeatureLayout.designCodeText.setText(cyvaTraSEFeatures?.designCode)
            root.inspectionResultFeatureLayout.designYearText.setText(cyvaTraSEFeatures?.designCodeYear)
            root.inspectionResultFeatureLayout.materialConstructionText.setText(cyvaTraSEFeatures?.materialType)
            root.inspectionResultFeatureLayout.materialSpecificationText.setText(cyvaTraSEFeatures?.materialSpecification)
            root.inspectionResultFeatureLayout.materialGradeText.setText(cyvaTraSEFeatures?.materialGrade)
            root.inspectionResultFeatureLayout.outerDiameterText.setText(cyvaTraSEFeatures?.outerDiameter)
            root.inspectionResultFeatureLayout.insideDiameterText.setText(cyvaTraSEFeatures?.insideDiameter)
            root.inspectionResultFeatureLayout.tvCA.setText(cyvaTraSEFeatures?.corrosionAllowance)
            // st_se replaces the feature table with a rich text editor for the feature comment.
            if(categorySlug=="st_se" ){
                root.webContainer.visibility= VISIBLE
                root.inspectionResultFeatureLayout.root.visibility=GONE
                root.webContainer?.settings?.javaScriptEnabled = true
                // Tagged featureTag so change events and getHtml answers go to the feature value.
                richEditorInterface = HtmlBridge(onGetLisnter,featureTag)
                root.webContainer?.addJavascriptInterface(richEditorInterface, "RichEditorJavaScriptInterface")
                root.webContainer?.tag=featureTag
                root.webContainer?.loadUrl("file:///android_asset/richEditor.html")
                root.webContainer?.webChromeClient = WebChromeClient()
                root.webContainer?.webViewClient = object : WebViewClient() {
                    // Starts TinyMCE in the loaded page with the stored feature comment
                    override fun onPageFinished(view: WebView?, url: String?) {
                        // As for the component editor, line feeds are dropped before the value is
                        // embedded.
                        htmlFeatreValue = htmlFeatreValue?.replace("\n", "")
                        htmlValueshashMap[featureTag]=htmlFeatreValue ?: ""
                        // The value goes into a single-quoted script string, so quotes, backslashes and carriage returns are escaped
                        val escapedValue = htmlFeatreValue?.replace("\\", "\\\\")?.replace("'", "\\'")?.replace("\r", "\\r")
                        val javas = "javascript:$(document).ready(function() {\n" +
                                " tinymce.init({\n" +
                                "  selector: '#summernote',\n" +
                                " plugins: 'preview  casechange  autolink autosave  tableofcontents  advtemplate advtable save directionality advcode visualblocks visualchars fullscreen image link media mediaembed codesample table charmap pagebreak nonbreaking anchor tableofcontents insertdatetime advlist lists checklist wordcount tinymcespellchecker a11ychecker help formatpainter pageembed charmap mentions quickbars linkchecker emoticons  footnotes mergetags autocorrect typography advtemplate inlinecss importcss ',\n" +
                                "  toolbar: 'formatselect | bold italic strikethrough forecolor backcolor | link | alignleft aligncenter alignright alignjustify  | numlist bullist outdent indent  | removeformat| table | lists  ',\n\n" +
                                "  mobile: {\n" +
                                "  menubar: false,\n" +
                                " plugins: 'preview  casechange  autolink autosave  tableofcontents  advtemplate advtable save directionality advcode visualblocks visualchars fullscreen image link media mediaembed codesample table charmap pagebreak nonbreaking anchor tableofcontents insertdatetime advlist lists checklist wordcount tinymcespellchecker a11ychecker help formatpainter pageembed charmap mentions quickbars linkchecker emoticons  footnotes mergetags autocorrect typography advtemplate inlinecss importcss ',\n" +
                                "  },init_instance_callback : function(editor) {\n" +
                                "    editor.setContent('${escapedValue}');\n" +
                                "\n" +
                                "  }\n" +
                                ",  setup: (editor) => {editor.on(\"input\", (e) => {\n" +
                                "var val=tinymce.activeEditor.getContent();\n" +
                                "      RichEditorJavaScriptInterface.valueChanges(val);\n" +
                                "  });},\n" +
                                "    });\n" +
                                "\n" +
                                "\n" +
                                "\n" +
                                "});"
                        // Runs the same editor start-up as the component editor, with the feature
                        // comment as content.
                        view!!.evaluateJavascript(javas, null)
                        super.onPageFinished(view, url)

                    }

                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }else{
                root.webContainer.visibility= GONE
                root.inspectionResultFeatureLayout.root.visibility= VISIBLE

            }
            addFeatureData()
        }
    }

    /**
     * Shows sub project, group and description for a misc asset except for civil_misc and
     * steel_misc; those hide the scope items, and every case without details hides the misc table.
     */
    fun setupMisc() {
        if (cyvaTraMisc != null && categorySlug != "civil_misc" && categorySlug != "steel_misc") {
            root.inspectionResultMiscLayout.tvSubProject.setText(cyvaTraMisc?.subProjectName)
            root.inspectionResultMiscLayout.tvGroup.setText(cyvaTraMisc?.groupName)
            root.inspectionResultMiscLayout.tvDescription.setText(cyvaTraMisc?.description)
        } else {
            if (categorySlug == "civil_misc" || categorySlug == "steel_misc") {

                root.scopeItems.visibility = GONE
            }
            root.inspectionResultMiscLayout.tlMisc.visibility = GONE
        }

    }

    /**
     * Rows get indexes "0" to n-1, matching their list positions.
     */
    fun setupNewReadings(inspections: ArrayList<InspectionResultModel>) {
        inspections.forEachIndexed { index, inspection ->
            addNewReading(inspection, "$index")
        }
    }

    /**
     * Shows previous readings and attaches watchers to the current reading fields. CC previous
     * values always show; SE previous min, max and average only when the host is in draft. For ut
     * and rt, min and max recompute the average and all three rerun the conc and error checks on
     * each change; utg fields rerun the checks only.
     */
    fun setupPreviousReading() {
        if (cyvaTraCCFeatures != null && cyvaTraCCFeatures?.previousReading != null) {
            root.minMaxLayout.previousAverage.setText(cyvaTraCCFeatures?.previousReading?.avgWt)
            root.minMaxLayout.previousMinimum.setText(cyvaTraCCFeatures?.previousReading?.minWt)
            root.minMaxLayout.previousMaximum.setText(cyvaTraCCFeatures?.previousReading?.maxWt)
            root.t1t2t3t4Layout.previousT1.setText(cyvaTraCCFeatures?.previousReading?.t1)
            root.t1t2t3t4Layout.previousT2.setText(cyvaTraCCFeatures?.previousReading?.t2)
            root.t1t2t3t4Layout.previousT3.setText(cyvaTraCCFeatures?.previousReading?.t3)
            root.t1t2t3t4Layout.previousT4.setText(cyvaTraCCFeatures?.previousReading?.t4)
        }
        // mActivity must be an InspectionResultsActivity; the cast throws for any other host.
        val draft = (mActivity as InspectionResultsActivity).isDraft
        val previuesReading = cyvaTraCCFeatures?.previousReading?.avgWt
        val minimum = cyvaTraCCFeatures?.previousReading?.minWt
        val maximum = cyvaTraCCFeatures?.previousReading?.maxWt
        UtilsFun.logDebug(
                "previuesReadingNoew",
                "setupPreviousReading:  ${draft} ${previuesReading}  $minimum ${maximum}"
        )

        // A null category slug is not expected here and fails fast
        if (categorySlug?.equals("ut")!! || (categorySlug.equals("ut_se")) || (categorySlug.equals("ut_misc")) || categorySlug.equals("rt") || categorySlug.equals("rt_se") || (categorySlug.equals("rt_misc"))) {
            if (cyvaTraSEFeatures != null) {

                if ((mActivity as InspectionResultsActivity).isDraft) {
                    val previuesReading = cyvaTraSEFeatures?.previousReading?.avgWt
                    val minimum = cyvaTraSEFeatures?.previousReading?.minWt
                    val maximum = cyvaTraSEFeatures?.previousReading?.maxWt

                    UtilsFun.logDebug("preivuesReading", "setupPreviousReading: ${previuesReading} ${minimum} ${maximum} ")

                    root.minMaxLayout.previousAverage.setText(cyvaTraSEFeatures?.previousReading?.avgWt)
                    root.minMaxLayout.previousMinimum.setText(cyvaTraSEFeatures?.previousReading?.minWt)
                    root.minMaxLayout.previousMaximum.setText(cyvaTraSEFeatures?.previousReading?.maxWt)

                }

            }

            // Min and max update the average before the checks, so the checks see the new average.
            root.minMaxLayout.currentMin.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    handleCurrentAverage()
                    handleAnomalyForConc()
                    showHideError(root.minMaxLayout.currentMin, root.minMaxLayout.currentMinLayout)
                }
            })
            root.minMaxLayout.currentMax.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    handleCurrentAverage()
                    handleAnomalyForConc()
                    showHideError(root.minMaxLayout.currentMax, root.minMaxLayout.currentMaxLayout)
                }
            })
            root.minMaxLayout.currentAverage.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    handleAnomalyForConc()
                    showHideError(root.minMaxLayout.currentAverage, root.minMaxLayout.currentAverageLayout)
                }
            })

        } else if (categorySlug.equals("utg") || categorySlug.equals("utg_misc")) {
            // The T1 to T4 container is made visible here as well as in setupViews.
            root.t1t2t3t4Layout.readingsContainer.visibility = View.VISIBLE

            root.t1t2t3t4Layout.currentT1.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    handleAnomalyForConc()
                    showHideError(root.t1t2t3t4Layout.currentT1, root.t1t2t3t4Layout.currentT1Layout)
                }
            })
            root.t1t2t3t4Layout.currentT2.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    handleAnomalyForConc()
                    showHideError(root.t1t2t3t4Layout.currentT2, root.t1t2t3t4Layout.currentT2Layout)
                }
            })
            root.t1t2t3t4Layout.currentT3.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    handleAnomalyForConc()
                    showHideError(root.t1t2t3t4Layout.currentT3, root.t1t2t3t4Layout.currentT3Layout)
                }
            })
            root.t1t2t3t4Layout.currentT4.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    handleAnomalyForConc()
                    showHideError(root.t1t2t3t4Layout.currentT4, root.t1t2t3t4Layout.currentT4Layout)
                }
            })

        }
    }

    /**
     * Builds question switches for the row requirement; when it allows new readings, rebuilds the
     * stored reading rows and shows the add button. Without a requirement its layout is hidden.
     */
    fun setupRowRequirements() {
        if (rowRequirement != null) {
            addRowQuestions()
            root.i.c.visibility = View.GONE
            if (this.rowRequirement?.addNewReading != null && this.rowRequirement?.addNewReading!!) {
                root.inspectionCommentsLayout?.hint = getString(R.string.new_reading)
                setupNewReadings(newReadingInspections)
                root.addNewReadingText.visibility = View.VISIBLE
                // This add path clears the requirement's previous reading, appends a blank
                // feature, copies the readings list and gives the new reading the fragment's
                // inspectionFeatures list object, so all readings added here share that one list.
                root.addNewReadingText.setOnClickListener {
                    this.rowRequirement?.previousReading = null
                    inspectionFeatures?.add(InspectionFeature())
                    // A fresh copy, so the list that came with the intent is not changed by later
                    // adds.
                    newReadingInspections = ArrayList(newReadingInspections)
                    var inspectionResultModel = InspectionResultModel()
                    inspectionResultModel.inspectionFeatures = inspectionFeatures
                    newReadingInspections.add(inspectionResultModel)
                    addNewReading(inspectionResultModel, (newReadingInspections.size - 1).toString())
                }
            }
        } else {
            root.rowRequirementsLayout.visibility = View.GONE
        }

    }

    /**
     * For vi: shows the code rows, seeds one blank row when the record has none, lets the button
     * add more and requests lookup data. Then, for piping, vi, vi_se, ut and ut_se, switches to
     * the newer media layout and builds it; the same condition routes documents in addDocument and
     * updateDocument.
     */
    fun setupVI() {
        if (categorySlug.equals("vi")) {
            root.viLayout.visibility = View.VISIBLE
            root.addSubRowText.visibility = View.VISIBLE
            root.V.visibility = View.GONE
            root.U.visibility = View.VISIBLE
            // A record without features still starts with one blank row.
            if ((inspectionResultModel?.inspectionFeatures == null) || inspectionResultModel?.inspectionFeatures!!.isEmpty()) {
                addNewCode(true, null)
            }
            root.addSubRowText.setOnClickListener {
                addNewCode(true, null)
            }
            getResponseData()
        } else {
            root.viLayout.visibility = View.GONE
            root.addSubRowText.visibility = View.GONE
        }
        if (cyvaTraCCPiping != null || (categorySlug.equals("vi_se")) || (categorySlug.equals("ut_se")) || (categorySlug.equals("ut") || categorySlug.equals("vi"))) {
            root.addMediaOldLayout.hide()
            root.addMediaNewLayout.show()
            setupNewMediaView()
        } else {
            root.addMediaOldLayout.show()
            root.addMediaNewLayout.hide()
        }
    }

    /**
     * Reads every extra, then builds the sections in a fixed order: documents, feature table,
     * misc, row requirements, vi rows and media, asset component, then per-slug sections.
     * Listeners are attached before stored values are set, so restoring values also runs them. The
     * old document adapter is built late from documentsArray, after setupVI may have replaced it
     * with a sorted copy.
     */
    fun setupViews() {
        // Each extra is cast to its type; a value of another type throws ClassCastException.
        inspectionResultModel =
            mActivity?.intent?.extras?.getSerializable("inspectionResult") as InspectionResultModel?
        cyvaTraCCFeatures =
            mActivity?.intent?.extras?.getSerializable("cyvaTraCCFeature") as CyvaTraCCFeatures?
        cyvaTraCCPiping = mActivity?.intent?.extras?.getSerializable(
            "cyvaTraCCPiping"
        ) as CyvaTraCCPiping?
        cyvaTraSEFeatures =
            mActivity?.intent?.extras?.getSerializable("cyvaTraSEFeature") as CyvaTraSEFeatures?
        cyvaTraMisc =
            mActivity?.intent?.extras?.getSerializable("cyvaTraMisc") as CyvaTraMisc?
        rowRequirement =
            mActivity?.intent?.extras?.getSerializable("rowRequirement") as RowRequirement?
        assetComponent =
            mActivity?.intent?.extras?.getSerializable("assetComponent") as AssetComponent?
        workingForm =
            mActivity?.intent?.extras?.getSerializable("BUNDLE_WORKINGFROM") as WorkingForm?
        mActivity?.intent?.extras?.getSerializable("newReadingInspections")?.let {
            // Replaces the empty default list with the intent's readings.
            newReadingInspections = it as ArrayList<InspectionResultModel>
        }
        UtilsFun.logDebug("previuesReadingNoew","setupViews: ${cyvaTraSEFeatures?.previousReading?.avgWt} ${cyvaTraSEFeatures?.previousReading?.maxWt} ${cyvaTraSEFeatures?.previousReading?.minWt}")
        root.inspectionComments.setOnTouchListener { v, event ->
            onScrollableTouch(v, event)
        }
        // The slug is read after the extras above; an intent without this key gives "".
        categorySlug = mActivity?.intent?.extras?.getString("categorySlug", "")
        // Runs before setupVI so the sorted copy and both adapters start from the chosen
        // documents.
        addDocumentsArray()
        AppUtils.logDebug("categorySlug>>>>>>>>>>>>>>>>>$categorySlug")
        title = mActivity?.intent?.extras?.getString("title", "")
        root.titleText.text = title
        // blank_se shows a fixed title instead of the one passed in.
        if (categorySlug == "blank_se") {
            root.titleText.text = getString(R.string.blank_se_title)
        }
        root.disabledField.isEnabled = false
        // setupFeature runs before setupAssetComponent; for st_se with both, the component editor
        // set up second is the one left loaded in the shared web view.
        setupFeature()
        setupMisc()
        setupRowRequirements()
        setupVI()
        setupAssetComponent()
        // These slugs need the lookup lists for severity and anomaly fields, so they request them
        // here.
        if (categorySlug?.equals("civil_misc")!! || categorySlug == "steel_misc" || categorySlug == "anomaly"
            || categorySlug == "anomaly_misc" || categorySlug == "anomaly_se"
        ) {
            getResponseData()
        }
        // Anomaly slugs hide the default and non-anomaly sections; the action button keeps its
        // space but is invisible.
        if (categorySlug == "anomaly" || categorySlug == "anomaly_misc" || categorySlug == "anomaly_se") {
            root.anomalyLayout.anomaly.visibility = View.GONE
            root.defaultSection.visibility = View.GONE
            root.nonAnomalySection.visibility = View.GONE
            root.btnAction.visibility = View.INVISIBLE
        }
        // For ut and rt, setupPreviousReading attaches the watchers before prefillReadings, so
        // prefilling recomputes the derived values.
        if (categorySlug?.equals("ut")!! || categorySlug == "ut_se" || categorySlug == "ut_misc"
            || categorySlug == "rt" || categorySlug == "rt_se" || categorySlug == "rt_misc"
        ) {
            root.minMaxLayout.minMaxLayout.visibility = View.VISIBLE
            root.defaultSection.visibility = View.GONE
            setupPreviousReading()
            prefillReadings()
            // Misc variants keep the anomaly toggle as the layout sets it.
            if (categorySlug != "rt_misc" && categorySlug != "ut_misc") {
                root.anomalyLayout.anomaly.visibility = View.VISIBLE
            }
        } else if (categorySlug == "utg" || categorySlug == "utg_misc") {
            root.t1t2t3t4Layout.readingsContainer.visibility = View.VISIBLE
            root.defaultSection.visibility = View.GONE
            setupPreviousReading()
            prefillReadings()
            // utg hides the anomaly toggle; utg_misc leaves it as laid out.
            if (categorySlug != "utg_misc") {
                root.anomalyLayout.anomaly.visibility = View.GONE
            }
        }

        root.geoCoordinates.setOnClickListener {
            onLocationTypeClick(it)
        }
        // setupAnomaly replaces this listener once lookup data arrives.
        root.resultsAnomalyLayout.anomalyClass.setOnClickListener {
            onAnomalyClassClick(it)
        }


        // Built from the current documentsArray, the same list given to newFigAdapter when
        // setupNewMediaView ran.
        documentsAdapter = MediaDocumentAdapter(mActivity!!, documentsArray as ArrayList<Any>, false)
        root.documentsList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        root.documentsList.adapter = documentsAdapter
        root.addMediaLayout.setOnClickListener {
            onDocumentUploadClick(it)
        }
        root.anomalyLayout.scAnomaly.setOnCheckedChangeListener { buttonView, isChecked ->
            onAnomalySwitchChanged(buttonView, isChecked)
        }

        // Both the action button and the save text end in saveProgress.
        root.btnAction.setOnClickListener {
            onActionClick(this, it)
        }

        root.saveProgressText.setOnClickListener {
            onSaveProgressClick(it)
        }

        // The switch listener is already attached, so setting isChecked here also runs
        // onAnomalySwitchChanged whenever the value changes.
        inspectionResultModel?.isAnomaly?.let {
            root.anomalyLayout.scAnomaly.isChecked = it
            changeSwitchColor(it, root.anomalyLayout.scAnomaly)
        }

        inspectionResultModel?.additionalNotes?.let { root.inspectionComments.setText(it) }
        // Location fields are restored into the fragment so getLocationItem can rebuild the same
        // location on save.
        notes = inspectionResultModel?.location?.notes
        mapMetaObject = inspectionResultModel?.location?.mapMetaObject
        inspectionResultModel?.location?.locationType?.let { locationType = it }
        what3Words = AppUtils.joinWhat3Words(inspectionResultModel?.location?.elnevia)
        latLong = AppUtils.joinLatLongs(inspectionResultModel?.location?.coordinates)
        // With coordinates, the label shows either the multiple-points text or the single
        // formatted point; locationType!! requires a type to be stored with them.
        if (inspectionResultModel?.location != null && inspectionResultModel?.location?.coordinates != null) {
            updateGeoCoordinates(
                inspectionResultModel?.location?.coordinates!!.size,
                inspectionResultModel?.location?.locationType!!
            )
        }
        handleAnomalyShadow()
    }

    /**
     * Single-choice picker over the given anomaly classes, all of them by default. It keeps only
     * the id and label of the first chosen item.
     */
    fun showAnomalyClassDropDown(anomalyClasses: List<AnomalyClass>? = inspectionResultsResponseData?.anomalyClass) {
        // A cleared class is stored as "" rather than null, and saveProgress saves it as is.
        DropDownHelper.showAnomalyClassDropDown(mActivity,
            getString(R.string.select_anomaly_class),
            anomalyClasses,
            anomalyClassId, object : FilterListener {
                override fun onSearchTextChanged(search: String) {
                }

                override fun onCancelClick() {
                }

                override fun onDoneClick(items: java.util.ArrayList<ItemList>) {
                    if (items.size > 0) {
                        anomalyClassId = items?.get(0)?.itemId
                        root.resultsAnomalyLayout.anomalyClass.text = items?.get(0)?.itemName
                    }
                }

                override fun onBottomReached() {
                }

                override fun onClear() {
                    anomalyClassId = ""
                    root.resultsAnomalyLayout.anomalyClass.text = ""
                }
            })
    }

    /**
     * Opens the code picker for entry pos. On done the code id is stored, the field shows the item
     * name up to its first space ("ABC desc" gives "ABC", a name without a space gives ""), the
     * level area is shown and the level then cleared, so each new code starts without a level.
     * Clear empties the code and hides description and level.
     */
    fun showAnomalyCodeDropDown(pos: Int, title: String, dropDownView: DropDownView) {
        DropDownHelper.showAnomalyCodeDropDown(mActivity,
            title,
            inspectionResultsResponseData?.anomalyCodes,
            inspectionFeatures?.get(pos)?.codeId, object : FilterListener {
                override fun onSearchTextChanged(search: String) {
                }

                override fun onCancelClick() {
                }

                override fun onDoneClick(items: java.util.ArrayList<ItemList>) {
                    if (items.size > 0) {
                        inspectionFeatures?.get(pos)?.codeId = items?.get(0)?.itemId
                        dropDownView.setText(items?.get(0)?.itemName?.substringBefore(" ", ""))
                        showDescriptionAndLevel(pos)
                        clearLevel(pos)
                    }
                }

                override fun onBottomReached() {
                }

                override fun onClear() {
                    inspectionFeatures?.get(pos)?.codeId = ""
                    dropDownView.setText("")
                    hideDescriptionAndLevel(pos)
                }
            })
    }

    private lateinit var arguments: InspectionResultsFragmentArgs
    private lateinit var adapter: InspectionFeatureAdapter
    private var observationId: Long = 0
    private var contractId: Int = 0

    /**
     * Picks one threat; choosing a threat does not reset the class, and clear leaves the id as "".
     */
    fun showAnomalyThreatDropDown() {
        DropDownHelper.showAnomalyThreatDropDown(
            mActivity,
            getString(R.string.anomaly_threat),
            inspectionResultsResponseData?.anomalyThreats,
            anomalyThreatId,
            object : FilterListener {
                override fun onClear() {
                    anomalyThreatId = ""
                    root.resultsAnomalyLayout.anomalyThreat.text = ""
                }

                override fun onDoneClick(items: ArrayList<ItemList>) {
                    if (items.size > 0) {
                        anomalyThreatId = items[0].itemId
                        root.resultsAnomalyLayout.anomalyThreat.text = items[0].itemName
                    }
                }
                override fun onCancelClick() {
                }
                override fun onSearchTextChanged(search: String) {
                }
                override fun onBottomReached() {
                }
            }
            )
    }

    /**
     * Picks one component status. Done stores the id and name and sets scAnomaly from the item's
     * isAnomaly; for st_se the field is coloured by the status id with ".0" removed. Clear empties
     * the status and turns the switch off. Each switch change also runs onAnomalySwitchChanged.
     */
    fun showAssetComponentStatusDropDown() {
        DropDownHelper.showAssetComponentsStatusDropDown(
        mActivity,
        getString(R.string.assetComponentStatus),
        inspectionResultsResponseData?.assetComponentsStatus,
        status,
        object : FilterListener {
            override fun onClear() {
                if (categorySlug == "st_se") {
                    root.assetCompStatus.background = activity?.resources?.getDrawable(R.color.white_rounded_box)
                }
                status = ""
                root.assetCompStatus.text = ""
                root.anomalyLayout.scAnomaly.isChecked = false
            }

            override fun onDoneClick(items: ArrayList<ItemList>) {
                root.assetCompStatus.background = activity?.resources?.getDrawable(R.color.white_rounded_box)
                if (items.size > 0) {
                    status = items[0].itemId
                    root.assetCompStatus.text = items[0].itemName
                    root.anomalyLayout.scAnomaly.isChecked = items[0].isAnomaly == true
                    if (categorySlug == "st_se") {
                        // Status ids may arrive as "1.0", so the decimal part is dropped before comparing
                        val statusValue = status!!.replace(".0", "")
                        if (statusValue == "1") {
                            root.assetCompStatus.background = activity?.resources?.getDrawable(R.color.status_missing_background)
                        } else if (statusValue == "2") {
                            root.assetCompStatus.background = activity?.resources?.getDrawable(R.color.status_critical_background)
                        } else if (statusValue == "3") {
                            root.assetCompStatus.background = activity?.resources?.getDrawable(R.color.status_reject_background)
                        } else if (statusValue == "4") {
                            root.assetCompStatus.background = activity?.resources?.getDrawable(R.color.status_ok_background)
                        }
                    }
                }
            }
            override fun onCancelClick() {
            }
            override fun onSearchTextChanged(search: String) {
            }
            override fun onBottomReached() {
            }
        }
        )
    }

    /**
     * Picks a civil or steel severity by slug; the item's extra text becomes the description,
     * shown with its label. Other slugs open nothing, and a null slug throws at the !!.
     */
    fun showCivilSeverityDropDown() {
        if (categorySlug?.equals("civil_misc")!!) {
            AppUtils.logDebug("showCivilSeverityDropDown>>>>>>>>>>>>>civil>>>>>>>" + inspectionResultsResponseData?.civilSeverities)
            DropDownHelper.showCivilSeverityDropDown(
                    mActivity,
                    getString(R.string.severity),
                    inspectionResultsResponseData?.civilSeverities,
                    severityId,
                    object : FilterListener {
                        override fun onClear() {
                            severityId = ""
                            root.steelCivilLayout.severity.text = ""
                            root.steelCivilLayout.steelCivilDescription.text = ""
                            root.steelCivilLayout.steelCivilDescription.visibility = View.GONE
                            root.steelCivilLayout.labelDescription.visibility = View.GONE
                        }

                        override fun onDoneClick(items: ArrayList<ItemList>) {
                            if (items.size > 0) {
                                severityId = items[0].itemId
                                root.steelCivilLayout.severity.text = items[0].itemName
                                root.steelCivilLayout.steelCivilDescription.text = items[0].extra
                                root.steelCivilLayout.steelCivilDescription.visibility = View.VISIBLE
                                root.steelCivilLayout.labelDescription.visibility = View.VISIBLE
                            }
                        }

                        override fun onCancelClick() {
                        }

                        override fun onSearchTextChanged(search: String) {
                        }

                        override fun onBottomReached() {
                        }
                    }
                    )
        } else if (categorySlug?.equals("steel_misc")!!) {
            AppUtils.logDebug("showCivilSeverityDropDown>>>>>>>>>>>>steel>>>>>>>>" + inspectionResultsResponseData?.steelSeverities)
            DropDownHelper.showSteelSeverityDropDown(
                    mActivity,
                    getString(R.string.severity),
                    inspectionResultsResponseData?.steelSeverities,
                    severityId,
                    object : FilterListener {
                        override fun onClear() {
                            severityId = ""
                            root.steelCivilLayout.severity.text = ""
                            root.steelCivilLayout.steelCivilDescription.text = ""
                            root.steelCivilLayout.steelCivilDescription.visibility = View.GONE
                            root.steelCivilLayout.labelDescription.visibility = View.GONE
                        }

                        override fun onDoneClick(items: ArrayList<ItemList>) {
                            if (items.size > 0) {
                                severityId = items[0].itemId
                                root.steelCivilLayout.severity.text = items[0].itemName
                                root.steelCivilLayout.steelCivilDescription.text = items[0].extra
                                root.steelCivilLayout.steelCivilDescription.visibility = View.VISIBLE
                                root.steelCivilLayout.labelDescription.visibility = View.VISIBLE
                            }
                        }

                        override fun onCancelClick() {
                        }

                        override fun onSearchTextChanged(search: String) {
                        }

                        override fun onBottomReached() {
                        }
                    }
                    )
        }
    }

    /**
     * Opens a date picker on today. The chosen date is built as day-month-year with a two-digit
     * month, parsed and printed again as dd-MM-yyyy to pad the day: day 5 with month index 2
     * becomes "05-03-<year>". A parse failure leaves the field empty. This format differs from
     * onDateSet's year-first one.
     */
    fun showDateDialog(dropDownView: DropDownView) {

        val c = Calendar.getInstance()
        val mYear = c.get(Calendar.YEAR)
        val mMonth = c.get(Calendar.MONTH)
        val mDay = c.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            { view, year, monthOfYear, dayOfMonth ->
                val actualMonth = monthOfYear + 1

                val actualMonthString: String
                actualMonthString = if (actualMonth < 10) {
                    "0$actualMonth"
                } else
                    actualMonth.toString()
                val _date = "$dayOfMonth-$actualMonthString-$year"

                val dateFormatInput = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                val dateFormatOutput = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

                val date: Date?
                var strDate = ""
                try {
                    date = dateFormatInput.parse(_date)
                    strDate = dateFormatOutput.format(date!!)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                dropDownView.setText(strDate)

            },
            mYear, mMonth, mDay
        )
        datePickerDialog.show()

    }

    /**
     * Shows the level area of child pos in viLayout and enables the level field only when the
     * chosen code has levels; otherwise it is disabled and dimmed. The description follows the
     * chosen code. Errors are logged.
     */
    fun showDescriptionAndLevel(pos: Int) {
        try {
            val levelLayout =
                root.viLayout.getChildAt(pos)?.findViewById<LinearLayout>(R.id.levelLayout)
            val descriptionTxt =
                root.viLayout.getChildAt(pos)?.findViewById<TextView>(R.id.levelDescriptionTxt)
            val levelTxt =
                root.viLayout.getChildAt(pos)?.findViewById<DropDownView>(R.id.levelTxt)
            levelLayout?.visibility = View.VISIBLE
            levelTxt?.visibility = View.VISIBLE
            val levels = inspectionResultsResponseData?.anomalyCodes?.firstOrNull { it.id == inspectionFeatures?.get(pos)?.codeId }?.levels
            if (levels != null && levels.isNotEmpty()) {
                GlobalFunctions.enableView(levelTxt?.findViewById(R.id.carrotRight))
                GlobalFunctions.enableView(levelTxt)
            } else {
                GlobalFunctions.disableAndDimmView(levelTxt?.findViewById(R.id.carrotRight))
                GlobalFunctions.disableAndDimmView(levelTxt)
            }
            descriptionTxt?.text =
                inspectionResultsResponseData?.anomalyCodes?.firstOrNull { it.id == inspectionFeatures?.get(
                    pos
                )?.codeId }?.description
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    data class Color(var isSelected: Boolean = false, val description: String)

    /**
     * Opens the from or to feature picker for entry pos, preselecting the current id, or "" when
     * the list is empty; inspectionFeatures!! throws when it is null. "all" sets from to the first
     * CC feature's id and to to the last one's and shows "all" on both fields; "0" sets both ids
     * to "0" and copies the name to the other field; any other id sets only the picked side. Clear
     * empties only the picked side.
     */
    fun showFeatureDropDown(
        pos: Int,
        title: String,
        dropDownView: DropDownView,
        nextDropDown: DropDownView,
        isFrom: Boolean
    ) {
        DropDownHelper.showAssetFeatureDropDown(
            mActivity,
            title,
            inspectionResultsResponseData?.cyvaTraCCFeatures,
            if (isFrom) if (inspectionFeatures!!.size > 0) inspectionFeatures?.get(pos)?.featureFromId
            else "" else if (inspectionFeatures!!.size > 0) inspectionFeatures?.get(pos)?.featureToId else "",
            object :
                FilterListener {
                override fun onDoneClick(items: ArrayList<ItemList>) {
                    if (items.size > 0) {
                        if (items[0].itemId == "all"
                            && inspectionResultsResponseData?.cyvaTraCCFeatures != null
                            && inspectionResultsResponseData?.cyvaTraCCFeatures?.size!! > 0
                        ) {
                            // Example: CC features with ids 11, 12 and 13 give from "11" and to
                            // "13".
                            inspectionFeatures?.get(pos)?.featureFromId =
                                inspectionResultsResponseData?.cyvaTraCCFeatures?.get(0)?.id.toString()
                            inspectionFeatures?.get(pos)?.featureToId =
                                inspectionResultsResponseData?.cyvaTraCCFeatures?.get(
                                    inspectionResultsResponseData?.cyvaTraCCFeatures?.size!! - 1
                                )?.id.toString()
                            dropDownView.setText("all")
                            nextDropDown.setText("all")
                            return
                        }

                        if (isFrom) {
                            inspectionFeatures?.get(pos)?.featureFromId = items[0].itemId
                            if (items[0].itemId == "0") inspectionFeatures?.get(pos)?.featureToId =
                                items[0].itemId

                        } else {
                            inspectionFeatures?.get(pos)?.featureToId = items[0].itemId
                            if (items[0].itemId == "0") inspectionFeatures?.get(pos)?.featureFromId =
                                items[0].itemId
                        }
                        dropDownView.setText(items[0].itemName)
                        if (items[0].itemId == "0")
                            nextDropDown.setText(items[0].itemName)
                    }


                }

                override fun onCancelClick() {
                }

                override fun onClear() {
                    if (isFrom) {
                        inspectionFeatures?.get(pos)?.featureFromId = ""
                    } else {
                        inspectionFeatures?.get(pos)?.featureToId = ""
                    }
                    dropDownView.setText("")
                }

                override fun onSearchTextChanged(search: String) {

                }

                override fun onBottomReached() {


                }

            })
    }


    /**
     * Marks the field invalid when its number is below conc. ut and rt slugs check the CC feature
     * then the SE feature, and the SE result overwrites the first; utg slugs check the CC feature
     * only. A blank field or missing conc shows no error. Text that is not a number throws, is
     * logged, and leaves the field's error state as it was. Example: conc "5" and field "4.5" show
     * the error.
     */
    fun showHideError(editText: EditText, inputLayout: TextInputLayout) {
        try {
            var topcont: Double? = null
            var errorShow = false
            if (categorySlug?.equals("ut")!! || categorySlug.equals(
                    "ut_se",
                    false
                ) || categorySlug.equals("ut_misc", false)
                || categorySlug.equals("rt", false) || categorySlug.equals(
                    "rt_se",
                    false
                ) || categorySlug.equals("rt_misc", false)
            ) {
                if (editText.text.toString().trim() != "")
                    topcont = editText.text.toString().trim().toDouble()

                //show error if lower than top conc
                if (cyvaTraCCFeatures != null) {
                    val conc = cyvaTraCCFeatures?.conc
                    if (conc != null) {
                        val topConc = conc.toDouble()
                        errorShow = topcont != null && topcont < topConc
                    }
                }
                //the SE features' top conc decides when present
                if (cyvaTraSEFeatures != null) {
                    val conc = cyvaTraSEFeatures?.conc
                    if (conc != null) {
                        val topConc = conc.toDouble()
                        errorShow = topcont != null && topcont < topConc
                    }

                }

            } else if (categorySlug.equals("utg", false) || categorySlug.equals(
                    "utg_misc",
                    false
                )
            ) {
                if (editText.text.toString().trim() != "")
                    topcont = editText.text.toString().trim().toDouble()

                //show error if lower than top conc
                if (cyvaTraCCFeatures != null) {
                    val conc = cyvaTraCCFeatures?.conc
                    if (conc != null) {
                        val topConc = conc.toDouble()
                        errorShow = topcont != null && topcont < topConc
                    }
                }

            }
            if (errorShow)
                showError(editText, inputLayout)
            else
                hideError(editText, inputLayout)

        } catch (exception: Exception) {
            AppUtils.logException(exception)
        }

    }

    /**
     * Offers the levels of entry pos's code, filtered by priority: with isNewForm "1", "2" and
     * none, otherwise "0" and "2". In session mode "1" only levels without priority remain. The
     * code must have a level list; a null list cannot be cast to ArrayList and throws. Example:
     * priorities "0", "1", "2" and none with isNewForm give "1", "2" and none.
     */
    fun showLevelDropDown(pos: Int, title: String, dropDownView: DropDownView) {
        val levels =
            inspectionResultsResponseData?.anomalyCodes?.filter { it.id == inspectionFeatures?.get(
                pos
            )?.codeId }?.firstOrNull()?.levels

        var list: ArrayList<Level>
        when {
            isNewForm -> {
                // only 1, 2 and no priority list
                list = levels?.filter { it.priority == "1" || it.priority == "2" || it.priority.isNullOrEmpty() } as ArrayList<Level>
            }
            else -> {
                // 0 and 2 list
                list = levels?.filter { it.priority == "0" || it.priority == "2" } as ArrayList<Level>

            }
        }

        //show only levels without priority
        if (SessionUtils.getMode() == "1") {
            list.clear()
            list = levels?.filter { it.priority.isNullOrEmpty() } as ArrayList<Level>
        }

        DropDownHelper.showLevelDropDown(
            mActivity,
            title,
            list,
            inspectionFeatures?.get(pos)?.levelId,
            object :
                FilterListener {
                override fun onDoneClick(items: ArrayList<ItemList>) {
                    if (items.size > 0) {
                        inspectionFeatures?.get(pos)?.levelId = items[0].itemId

                        dropDownView.setText(items[0].itemName)

                        //set the anomaly switch from the chosen level unless the user switched it manually
                        if (!isUserSwitchAnomalyManaully) {
                            val level =
                                levels?.firstOrNull { it.id == items[0].itemId }

                            if (level != null) {
                                if (level.priority == null) {
                                    root.anomalyLayout.scAnomaly.isChecked = false
                                    changeSwitchColor(false, root.anomalyLayout.scAnomaly)
                                    isUserSwitchAnomalyManaully = false
                                } else if (level.priority == "1") {
                                    root.anomalyLayout.scAnomaly.isChecked = true
                                    changeSwitchColor(true, root.anomalyLayout.scAnomaly)
                                    isUserSwitchAnomalyManaully = false
                                }
                            }
                        }

                    }


                }

                override fun onCancelClick() {
                }

                override fun onClear() {
                    inspectionFeatures?.get(pos)?.levelId = ""
                    dropDownView.setText("")
                    //turn the anomaly switch off unless the user switched it manually
                    if (!isUserSwitchAnomalyManaully) {
                        root.anomalyLayout.scAnomaly.isChecked = false
                        changeSwitchColor(false, root.anomalyLayout.scAnomaly)
                        isUserSwitchAnomalyManaully = false
                    }
                }

                override fun onSearchTextChanged(search: String) {

                }

                override fun onBottomReached() {


                }

            })
    }

    /**
     * Offers map or document, preselected from locationType: "geo_coordinates" marks map, "camera"
     * or "document" mark document. Done opens the location screen in the chosen mode; clear
     * reopens it in the current mode instead of clearing anything. currentIndex is reset so the
     * result goes to the main record.
     */
    fun showLocationTypeDialog() {
        currentIndex = "-1"
        activity?.let { context ->
            val items = arrayListOf<ItemList>()
                .apply {
                    add(
                        ItemList(
                            "map",
                            context.getString(R.string.map),
                            isSelected = locationType == "geo_coordinates"
                        )
                    )
                    add(
                        ItemList(
                            "document",
                            context.getString(R.string.document),
                            isSelected = locationType == "camera" || locationType == "document"
                        )
                    )
                }
            // The dialog runs in single-selection mode and is hosted by the child fragment
            // manager.
            ItemSelectionDialog.newInstance(
                items,
                arrayListOf(),
                "singleSelectionType",
                context.getString(R.string.select_location_type)
            )
                .apply {
                    setListener(object : FilterListener {
                        override fun onBottomReached() {

                        }

                        override fun onCancelClick() {

                        }

                        override fun onClear() {
                            if (locationType == "geo_coordinates") {
                                AppUtils.goToLocationDetailsScreen(
                                    this@InspectionResultsFragment.activity,
                                    ArrayList(),
                                    notes ?: "",
                                    mapMetaObject,
                                    false,
                                    true,
                                    "map",
                                    documentsArray
                                )
                            } else if (locationType == "camera" || locationType == "document") {
                                AppUtils.goToLocationDetailsScreen(
                                    this@InspectionResultsFragment.activity,
                                    ArrayList(),
                                    notes ?: "",
                                    mapMetaObject,
                                    false,
                                    true,
                                    "document",
                                    documentsArray
                                )
                            }
                        }

                        override fun onDoneClick(items: ArrayList<ItemList>) {
                            if (items.size > 0) {
                                AppUtils.goToLocationDetailsScreen(
                                    this@InspectionResultsFragment.activity,
                                    ArrayList(),
                                    notes ?: "",
                                    mapMetaObject,
                                    false,
                                    true,
                                    items[0].itemId,
                                    documentsArray
                                )
                            }
                        }

                        override fun onSearchTextChanged(search: String) {
                        }

                    })
                }
                .show(childFragmentManager, "")
        }
    }

    fun updateCurrentIndexMapObject(locationType: String,
    note: String,
    mapMetaObject: MapMetaObject?,
    latLong: String,
    what3Words: String,
    latLongSize: Int,
    ){
        // currentIndex must parse to a valid position in newReadingInspections. The whole location
        // is replaced, so earlier documents on this row are emptied.
        newReadingInspections.get(currentIndex.toInt()).location = LocationItem(
            coordinates = AppUtils.parseLatLongItems(latLong),
            elnevia = AppUtils.parseWhat3Words(what3Words),
            notes = note,
            mapMetaObject = mapMetaObject,
            documents = arrayListOf(),
            locationType = locationType
        )
        // The row's coordinate label is then refreshed through the same index.
        updateGeoCoordinatesForCurrentIndex(latLong, locationType, latLongSize)
    }
    /**
     * Updates a document in the adapter chosen by the same condition as addDocument. On the newer
     * list the active count is refreshed, and when CathodicSurveyStore.busy is set for an SE
     * feature or component document, or for ut or vi, visible names are renumbered and busy is
     * cleared.
     */
    fun updateDocument(document: InspectionResultDocument) {
        UtilsFun.logDebug("checkMedia", "main")
        if (cyvaTraCCPiping == null && categorySlug != "vi_se" && categorySlug != "ut_se" && categorySlug != "ut" && categorySlug != "vi") {
            documentsAdapter?.updateCurrentDocument(document)
        } else {
            newFigAdapter?.updateDocument(document)
            root.mediaView.setUpdateDocumentsListCount(
                UtilsFun.countActiveDocuments(
                    newFigAdapter?.documents as ArrayList<InspectionResultDocument>
                )
            )

            if (CathodicSurveyStore.busy == true) {
                // Only documents that are neither deleted nor shown on the map take part. Each
                // gets the next number in place of its leading digits: "1 - A" and "3 - B" become
                // "1 - A" and "2 - B". A name without that pattern keeps its text but still uses
                // up a number.
                if (document.slug == "cyvaTra-se-features" || document.slug == "asset-component" || categorySlug == "ut" || categorySlug == "vi") {
                    // Renumber the leading index of every visible document name
                    var i = 1
                    for ((index, docItem) in (newFigAdapter?.documents as ArrayList<InspectionResultDocument>).withIndex()) {
                        if (!(docItem.syncStatus == "Deleted" || docItem.syncStatus == "DeletedLocally")
                            && !docItem.showOnMap
                        ) {
                            docItem.name =
                                docItem.name?.replace("^\\d+(\\s*-\\s*.+)$".toRegex(), "${i}$1")
                            i++
                        }
                    }
                }
                CathodicSurveyStore.busy = false
            }
        }

    }

    /**
     * Replaces the old adapter's list and redraws it; newFigAdapter is left alone.
     */
    fun updateDocuments(
        documents: ArrayList<InspectionResultDocument>,
    ) {
        documentsAdapter?.documents = arrayListOf()
        documentsAdapter?.documents = documents as ArrayList<Any>
        documentsAdapter?.notifyDataSetChanged()
    }
    /**
     * Sets the main location label: non-map types show a fixed text and blank the first coordinate
     * view; map types show the multiple-points text for more than one point, otherwise the
     * formatted latLong field, which must already hold the new value.
     */
    fun updateGeoCoordinates(
        latLongSize: Int,
        locationType: String
    ){
        if (locationType != "geo_coordinates") {
            root.geoCoordinates.text = "image/document selected"
            root.root.findViewById<GeoCoordinateView>(R.id.geoCoordinateViewFirst).text =
                ""
        } else {
            if (latLongSize > 1)   {
                root.geoCoordinates.text =
                    getString(R.string.mulitple_geocoordinate)
                root.root.findViewById<GeoCoordinateView>(R.id.geoCoordinateViewFirst).text =
                    getString(R.string.mulitple_geocoordinate)
            } else {
                root.geoCoordinates.text = AppUtils.formatLatLongString(latLong)
                root.root.findViewById<GeoCoordinateView>(R.id.geoCoordinateViewFirst).text =
                    AppUtils.formatLatLongString(latLong)
            }
        }
    }

    /**
     * Sets the coordinate label of the reading at currentIndex: blank for non-map types, the
     * multiple-points text for more than one point, otherwise the formatted point from the latLong
     * argument.
     */
    fun updateGeoCoordinatesForCurrentIndex(latLong: String, locationType: String, latLongSize: Int) {
        // This uses the same index as newReadingInspections, so the children of root.newReadingsLayout are
        // expected to be in the same order as that list.
        val view = root.newReadingsLayout.getChildAt(currentIndex.toInt())
        if (locationType != "geo_coordinates") {
            view.findViewById<GeoCoordinateView>(R.id.geoCoordinateView).text =
                ""
        } else {
            if (latLongSize > 1)   {
                view.findViewById<GeoCoordinateView>(R.id.geoCoordinateView).text =
                    getString(R.string.mulitple_geocoordinate)
            } else {

                view.findViewById<GeoCoordinateView>(R.id.geoCoordinateView).text =
                    AppUtils.formatLatLongString(latLong)
            }
        }
    }

}
