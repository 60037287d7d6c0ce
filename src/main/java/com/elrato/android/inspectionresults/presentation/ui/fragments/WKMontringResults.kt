/*
 * Edits one equipment entry from the shared inspection-result list held in WKPassedData, picked by
 * the position in the activity intent. fetchIntent must run before setupViews because it fills the
 * lateinit fields. All edits go to watchKeepingInspectionResultModified: the status and
 * failure-mode dropdowns, comment field, anomaly switch, documents strip, and one reading row per
 * feature, whose WKReadingAdapter calls back into the WKReadingFeatures methods here.
 * listOfFeatures, listOfCodesAdapter and the feature rows in checklistLayout share one index.
 * saveInspcetion writes the copy back and triggers the view model's autoSave, while saveProgress
 * writes it back and finishes the activity.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import app.cyvatra.adapter.DocumentAdapter
import app.cyvatra.adapter.DocumentSwipeCallback
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AutoSaveFragment
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.DateUtils
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.cyvatra.location.LatLongItem
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.EquipmnetStatus
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.customviews.CustTextView
import com.elrato.android.customviews.DropDownView
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.utils.FormDataGeneralPass
import com.elrato.android.R
import com.elrato.android.inspectionresults.models.CheckListData
import com.elrato.android.inspectionresults.models.FeatrureReading
import com.elrato.android.inspectionresults.models.FeatureWK
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.models.WatchkepingInspectionResultList
import com.elrato.android.inspectionresults.presentation.ui.activities.InspectionResultsActivity
import com.elrato.android.inspectionresults.presentation.ui.adapters.WKReadingAdapter
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel
import com.elrato.android.inspectionresults.utils.IWKCheckListCallBack
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.inspectionresults.utils.WKPassedData
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropDownHelper
import com.elrato.android.utils.UtilsFun
import dagger.Lazy
import app.ui.binding.FragmentChromeinspectionform2Binding
import app.callbacks.CathodicSurveyStore
import app.callbacks.hide
import app.callbacks.show
import javax.inject.Inject
import app.network.FilterListener
import location.LocationStore
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import common.resource.Status
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Acts as the callback target for each feature row's WKReadingAdapter and for the checklist screen
 * through IWKCheckListCallBack.
 */
class WKMontringResults : AutoSaveFragment(), WKReadingAdapter.WKReadingFeatures, IWKCheckListCallBack {

    /******************** Start Variables & constants *******************/
    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<InspectionResultsViewModel>

    /**
     * Comes from WKPassedData in fetchIntent, is replaced by the checklist callback and by each
     * successful autosave, and is written back to WKPassedData whenever it changes.
     */
    lateinit var workingForm: WorkingForm
    var title: String? = null
    /**
     * 0.0 means no fix has arrived yet: handleLocationUpdates only asks for updates while the
     * latitude is 0.0, and addReadingText falls back to LocationStore when either value is still
     * 0.0.
     */
    private var currentLatitude = 0.0
    private var currentLongitude = 0.0
    /**
     * Every failure mode loaded from the view model; the isSelected flag on each entry is the
     * selection, and both save paths turn it into failureModes ids.
     */
    private val fauilreModesTemp: MutableList<FauilreMode?> = mutableListOf()
    private val equipmnetStatusListTemp: MutableList<EquipmnetStatus?> = mutableListOf()
    /**
     * The same list held by WKPassedData; only the entry at postionOfEquipment is replaced when
     * saving.
     */
    lateinit var listwatchKeepingInspectionResult: ArrayList<WatchKeepingInspectionResult>
    private var postionOfEquipment: Int = 0
    private var categorySlug: String? = ""
    /**
     * Kept in step with the comment field by its TextWatcher and copied into additional_notes on
     * save.
     */
    private var inpsectionComment: String? = ""
    /**
     * Once set, isExplainedLocationUsage treats the explanation as already given and does not show
     * it again.
     */
    var alertDialog: AlertDialogFragment? = null
    lateinit var watchKeepingInspectionResult: WatchKeepingInspectionResult
    /**
     * Working copy that every edit goes to; watchKeepingInspectionResult keeps the values as
     * opened and supplies the title and the checklist screen's tag.
     */
    lateinit var watchKeepingInspectionResultModified: WatchKeepingInspectionResult
    /**
     * One adapter per feature row, in the same order as listOfFeatures, so a parent position from
     * an adapter callback indexes both lists.
     */
    private var listOfCodesAdapter: ArrayList<WKReadingAdapter> = ArrayList()
    /**
     * One FeatureWK per shown row, rebuilt in showFeaturesRows; addReadingText copies this list
     * over the working copy's features.
     */
    var listOfFeatures: ArrayList<FeatureWK>? = ArrayList()
    private lateinit var _root: FragmentChromeinspectionform2Binding
    val root: FragmentChromeinspectionform2Binding get() = _root
    /******************** End Variables & constants *******************/
    private var deinedPErmissionDialog: AlertDialogFragment? = null
    /**
     * Status id chosen in the dropdown; it is written to the copy's status only when saving.
     */
    private var statsID: Int? = null
    private var AnaomlyisChangedManually: Boolean = false


    var readings: ArrayList<FeatrureReading>? = ArrayList()
    var selectedFauilreModes: ArrayList<FauilreMode> = ArrayList()
    /**
     * Becomes true once failure modes have loaded and the stored ones are marked; saveInspcetion
     * only rebuilds failureModes and notes after that, so an autosave before loading keeps the
     * stored ids.
     */
    private var flauireLitcouldBeCleard: Boolean = false
    private lateinit var documentsAdapter: DocumentAdapter
    var documentsArray: ArrayList<InspectionResultDocument> = ArrayList()
    /**
     * Index given to the next WKReadingAdapter; reset to 0 before the rows are built so it matches
     * each row's position in listOfFeatures.
     */
    private var postionOfFeature: Int = 0
    private var isSaving = false
    /**
     * JSON length of the working form as seen in onResume, compared again in onStop.
     */
    var byteSize:String = "0"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): View? {
        _root = FragmentChromeinspectionform2Binding.inflate(inflater, container, false)
        // mActivity must be set before fetchIntent, which reads the intent extras through it;
        // setupViews then needs the fields fetchIntent fills.
        mActivity = activity
        fetchIntent()
        setupViews()
        setUpClickListeners()
        return root.root
    }

    private fun setupViews() {
        UtilsFun.logDebug("checklist", "setupViews: it is empty ")
        // A stored false anomaly is reset and then derived again from the checklist and readings,
        // so the switch turns on only if one of them finds an anomaly.
        if (watchKeepingInspectionResultModified.is_anomaly != null) {
            if (!watchKeepingInspectionResultModified.is_anomaly!!) {
                setAnomaolyVisibility()
            }
        }
        // Turns the anomaly on and shows the warning icon when any checklist reading matches its
        // non-compliant option.
        checkIfCheckListItemIsAnomly()

        UtilsFun.logDebug(
            "mucordine", "setupViews: ${watchKeepingInspectionResultModified.features} "
        )
        statsID = watchKeepingInspectionResultModified.status
        // With no checklists the checklist entry point is hidden, though its label is still
        // computed below.
        if (watchKeepingInspectionResultModified.checklists == null || watchKeepingInspectionResultModified.checklists!!.isEmpty()) {
            root.tvCheckList.visibility = View.GONE
        }
        setTextForCheckList()
        UtilsFun.logDebug(
            "checklist",
            "setupViews:  checklist ${watchKeepingInspectionResultModified.checklists}"
        )
        // title only decides whether a heading is shown; the text always comes from the equipment
        // tag.
        if (!title.isNullOrEmpty()) {
            root.title.text = watchKeepingInspectionResult.euipmentTagAndRoutTag
        }

        root.etInspectionCommentsWK.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    inpsectionComment = s.toString()
                }
            }

        })
        // Set after the watcher is attached, so the stored notes also reach inpsectionComment
        // through afterTextChanged.
        root.etInspectionCommentsWK.setText(watchKeepingInspectionResultModified.additional_notes)
        initializeEquipmentStatusDropDown()
        inilizeFauilreModes()
        inlizeRootMediaAdapter()
        insilzeandSETAnamoleyyCheck()
        // Rows are built only when the features response arrives; the reading check below runs
        // meanwhile on the features already in the copy.
        postionOfFeature = 0

        getFeaturesTagsAndDesc()
        checkIfFeaturesReadingIsAnomly()

    }

    /**
     * Clears the icon and the flag, then lets the checklist and reading checks switch the anomaly
     * back on if either still finds one.
     */
    private fun setAnomaolyVisibility() {
        root.icon.visibility = View.GONE
        watchKeepingInspectionResultModified.is_anomaly = false
        insilzeandSETAnamoleyyCheck()
        checkIfCheckListItemIsAnomly()
        checkIfFeaturesReadingIsAnomly()
    }

    private fun getFeaturesTagsAndDesc() {
        val filterEuipmntTag = watchKeepingInspectionResultModified.euipmentTagAndRoutTag.substringBefore(":")
        // Old observers are removed before observing, so repeated calls do not stack observers
        // that would add the rows twice.
        viewModel.get().getFeaturesTagAndDecs(watchKeepingInspectionResultModified.equipment_id!!)
        viewModel.get().featuresModesLiveData.removeObservers(viewLifecycleOwner)
        viewModel.get().featuresModesLiveData.observe(viewLifecycleOwner) {
            if (it != null && it.value != null && ((it.value as GlobalResponse<*>).data as List<*>).size > 0) {
                val fetauresAndTags = (it.value as GlobalResponse<MutableList<WKFeatures?>>).data
                val selectedTags = mutableListOf<WKFeatures?>()

                selectedTags.addAll(fetauresAndTags)


                // Stored features take the tag and description of the response entry at the same
                // index, so the stored order has to match the response order.
                watchKeepingInspectionResultModified.features?.forEachIndexed { index, featureWK ->
                    featureWK.featureTag = selectedTags[index]?.feature_tag
                    featureWK.description = selectedTags[index]?.description
                    showFeaturesRows(featureWK)
                }

                // Features that already exist on the equipment are not added a second time
                watchKeepingInspectionResultModified.features?.forEachIndexed { _, featureWK ->
                    val removalList = mutableListOf<WKFeatures?>()
                    selectedTags.forEach { wkFeatures: WKFeatures? ->
                        if (wkFeatures?.feature_tag.equals(featureWK.featureTag)) {
                            removalList.add(wkFeatures)
                        }
                    }
                    // Only the first matching tag is removed per stored feature; for example, a
                    // response of tags A, B, C and stored features A and B leaves only C to get a
                    // new, empty row.
                    selectedTags.remove(removalList[0])
                }

                // Each response feature without a stored one gets a row with an empty reading list
                // and the response's ranges and status.
                selectedTags.forEach { wkFeatures: WKFeatures? ->
                    val feeature = FeatureWK(
                        wkFeatures?.id,
                        wkFeatures?.min_op_range,
                        wkFeatures?.max_op_range,
                        wkFeatures?.unit_op_range,
                        ArrayList(),
                        wkFeatures?.status,
                        wkFeatures?.feature_tag,
                        wkFeatures?.description
                    )
                    showFeaturesRows(feeature)
                }

                UtilsFun.logDebug("istiEquial", "autoSave: showFeatures rows")
            }
        }
        CheckAutoSaveSettings()
    }

    /**
     * Inflates one feature row under checklistLayout with its tag, description and operating
     * range, and registers its adapter and FeatureWK at the index postionOfFeature currently
     * holds.
     */
    private fun showFeaturesRows(featureWK: FeatureWK) {
        val layoutInflater = mActivity?.layoutInflater
        val view: View = layoutInflater?.inflate(R.layout.test_view, root.root, false)!!

        val listView: RecyclerView = view.findViewById(R.id.codesWk)
        val codeCode: CustTextView = view.findViewById(R.id.codeCode)
        val codeDesc: CustTextView = view.findViewById(R.id.codeDesc)
        val codeMin: CustTextView = view.findViewById(R.id.codeMin)
        val codeMax: CustTextView = view.findViewById(R.id.codeMax)

        codeCode.text = featureWK.featureTag
        codeDesc.text = featureWK.description

        codeMax.text = featureWK.max_op_range
        codeMin.text = featureWK.min_op_range


        val readings = ArrayList<FeatrureReading>()

        // A feature without readings gets one blank reading so the row always shows an input line.
        if (featureWK.readings != null && featureWK.readings!!.size > 0) readings.addAll(
            featureWK.readings!!.toMutableList()
        )
        else
            readings.add(FeatrureReading("", "", "", "", LatLongItem("0.0","0.0")))

        // The adapter gets its own copy of the readings list, while the listOfFeatures entry below
        // holds the list itself; addReadingClicked hands a fresh copy to the adapter after each
        // change. Max, min and unit ranges must be non-null here.
        val insideAdapter = WKReadingAdapter(
            readings.toMutableList(),
            postionOfFeature,
            requireActivity(),
            this,
            featureWK.max_op_range!!,
            featureWK.min_op_range!!,
            featureWK.unit_op_range!!
        )
        if (listOfFeatures != null) {
            listOfFeatures?.add(
                FeatureWK(
                    featureWK.feature_id,
                    featureWK.min_op_range,
                    featureWK.max_op_range,
                    featureWK.unit_op_range,
                    readings,
                    featureWK.status,
                    featureWK.featureTag,
                    featureWK.description
                )
            )
        }
        listView.adapter = insideAdapter
        listOfCodesAdapter.add(insideAdapter)
        root.checklistLayout.addView(view)
        // onNewCodeAddedScrollToIt finds a row by this index among checklistLayout's children, so
        // rows must be added in index order.
        postionOfFeature += 1
    }

    @SuppressLint("NewApi")
    private fun setUpClickListeners() {
        root.tvCheckList.setOnClickListener {
            UtilsFun.logDebug(
                "checklist",
                "setupViews:setOnClickListener going to checklist  ${workingForm.id}"
            )
            (mActivity as? InspectionResultsActivity)?.let { mActivity ->
                UtilsFun.logDebug(
                    "chcklist",
                    "setupViews:checklist  ${watchKeepingInspectionResultModified.checklists}"
                )
                // The checklist screen reads the current list from WKPassedData and reports back
                // through onClickSaveCheckList on this fragment.
                WKPassedData.watchKeepingArrayList = listwatchKeepingInspectionResult
                (mActivity).goToCheckListFragment(
                    this, watchKeepingInspectionResultModified.checklists,
                    watchKeepingInspectionResult.euipmentTagAndRoutTag!!, ArrayList(), null,
                    postionOfEquipment
                )
            }

            // Autosave is stopped while the checklist screen is open.
            stopAutoSaveing()
        }

        root.nodeTitle.setOnClickListener {
            (mActivity as InspectionResultsActivity).shouldShowBackDialog()
        }

        root.saveProgress.setOnClickListener {
            saveProgress()
        }
    }

    private fun fetchIntent() {
        // WKPassedData must already hold the working form and the list, and the intent must carry
        // the position as an Int; otherwise the non-null assertions or the cast throw.
        workingForm = WKPassedData.workingForm!!

        categorySlug = mActivity?.intent?.extras?.getString("categorySlug", "")
        title = mActivity?.intent?.extras?.getString("title", "")
        listwatchKeepingInspectionResult = WKPassedData.watchKeepingArrayList!!

        postionOfEquipment =
            mActivity?.intent?.extras?.get("BUNDLE_INSPECTION_WKEquipment_POSTION") as Int
        watchKeepingInspectionResult = listwatchKeepingInspectionResult[postionOfEquipment]

        // Edits go to this copy; the list entry is replaced by it only when saving.
        watchKeepingInspectionResultModified = watchKeepingInspectionResult.copy()
        watchKeepingInspectionResultModified.inspected =
            watchKeepingInspectionResult.inspected
    }

    /**
     * Opens the multi-select failure-mode picker with the current isSelected entries preselected,
     * and on Done rebuilds the selection, the field text and the description panel from the chosen
     * items.
     */
    private fun showFauilreModes(
        activity: Activity,
        pos: Int,
        title: String,
        dropDownView: DropDownView
    ) {
        val tempSelectedFailureModes = arrayListOf<FauilreMode>()
        fauilreModesTemp.forEach {
            if (it!!.isSelected) {
                tempSelectedFailureModes.add(it)
            }
        }
        DropDownHelper.showFailureModeDropDown(
            activity,
            title,
            fauilreModesTemp,
            tempSelectedFailureModes,
            object : FilterListener {
                override fun onCancelClick() {
                }

                override fun onDoneClick(items: java.util.ArrayList<ItemList>) {
                    UtilsFun.logDebug("multiselc", "onDoneClick: ${items.size}")
                    // An empty Done leaves the previous selection, text and description as they
                    // were.
                    if (items.size > 0) {
                        fauilreModesTemp.forEach {
                            (it)?.isSelected = false
                        }
                        dropDownView.setText("")
                        // Names are joined in the order of the chosen items, with " , " between
                        // them: choosing A then B shows "A , B".
                        items.forEachIndexed { innerIndex, item ->
                            val removalCHar = if (innerIndex == items.size - 1) "" else " , "
                            fauilreModesTemp.forEach {
                                if (item?.itemId == it?.id) {
                                    dropDownView.setText("${dropDownView.text}${it?.name}$removalCHar")
                                }
                            }
                            UtilsFun.logDebug("multiselc", "onDoneClick: dexc  ")
                        }
                        UtilsFun.logDebug("multiselc", "onDoneClick:desc ")
                        var dexc: String? = ""
                        items.forEachIndexed { index, item ->
                            fauilreModesTemp.forEach {
                                val itemID = item?.itemId
                                if (it != null) {
                                    // The isSelected check adds each mode to the description only
                                    // once, even if an id appears twice among the items.
                                    if (it.id == itemID && !it.isSelected) {
                                        UtilsFun.logDebug("multiselc", "onDoneClick: ${items.size}")

                                        UtilsFun.logDebug(
                                            "multiselc",
                                            "onDoneClick: name will be true ${it.name}"
                                        )
                                        it.isSelected = true
                                        dexc = "$dexc${it.name} : ${it.description}\n"
                                    }
                                }
                            }
                        }
                        // Drops the last newline, so two chosen modes give two "name :
                        // description" lines with no trailing break.
                        if (dexc?.isNotEmpty() == true) dexc = dexc?.substring(0, dexc!!.length - 1)
                        showFauilreDesctipn(true, dexc.orEmpty())
                    }
                }

                override fun onBottomReached() {

                }

                override fun onSearchTextChanged(search: String) {
                }

                // Clear removes every selection and empties both the field and the description.
                override fun onClear() {
                    fauilreModesTemp.forEach {
                        (it)?.isSelected = false
                    }
                    UtilsFun.logDebug("multiselc", "onDoneClick: cancel click")
                    dropDownView.setText("")
                    showFauilreDesctipn(true, "")

                }

            })
    }

    /**
     * Marks the stored failureModes ids as selected in the loaded list, writes their names into
     * the field and their "name : description" lines into the description panel, then allows saves
     * to rebuild failureModes.
     */
    private fun getAlreadySelectedFauilreIDS() {
        val failureModesSize = watchKeepingInspectionResultModified.failureModes?.size
        val failureModes = watchKeepingInspectionResultModified.failureModes
        var dexc = ""
        // The size is asserted non-null before the list's null check, so a null failureModes list
        // throws here.
        if (failureModesSize!! > 0 && failureModes != null) {
            failureModes.forEach { id ->
                fauilreModesTemp.forEachIndexed { index, mode ->
                    if (mode?.id == id) {
                        mode?.isSelected = true
                        // A separator is added after each name unless that mode is the last entry
                        // of the whole loaded list; the two characters trimmed below are meant to
                        // remove it.
                        root.type.setText("${root.type.text}${mode?.name}${if (fauilreModesTemp.size - 1 == index) "" else " , "}")
                        dexc = "$dexc${mode?.name} : ${mode?.description}\n"
                    }

                }
            }
        }
        flauireLitcouldBeCleard = true

        if (root.type.text != null && root.type.text!!.length > 2) {
            root.type.setText(root.type.text.substring(0, root.type.text!!.length - 2))
        }
        try {
            // Any failure while trimming or showing the description is swallowed.
            showFauilreDesctipn(true, if (dexc != "") dexc.substring(0, dexc.length - 1) else dexc)
        } catch (e: Exception) {
        }

    }

    private fun showFauilreDesctipn(isVisibile: Boolean, desc: String) {

        if (isVisibile) {
            root.idDescription.visibility = View.VISIBLE
            UtilsFun.logDebug("faDes", "showFauilreDesctipn: visibil and text $desc ")
            root.idDescription.text = desc
        } else {
            UtilsFun.logDebug("faDes", "showFauilreDesctipn: gone and text $desc ")
            root.idDescription.visibility = View.GONE
        }

    }


    private fun inilizeFauilreModes() {


        // The field's grandparent view is passed as the DropDownView, so the layout must nest the
        // field exactly two levels inside one.
        root.type.setOnClickListener {
            showFauilreModes(
                requireActivity(),
                0,
                resources.getString(R.string.failure_mode),
                it.parent.parent as DropDownView
            )
        }

        viewModel.get().getFauilreModes()
        viewModel.get().fauilreModesLiveData.removeObservers(viewLifecycleOwner)
        viewModel.get().fauilreModesLiveData.observe(viewLifecycleOwner) {
            if (it != null && it.value != null && ((it.value as GlobalResponse<*>).data as List<*>).size > 0) {

                // Each emission appends to the loaded list and then marks the stored selection
                // again.
                fauilreModesTemp.addAll((it.value as GlobalResponse<MutableList<FauilreMode?>>?)?.data?.toMutableList()!!)
                getAlreadySelectedFauilreIDS()
            }
        }
    }

    private fun showEquipmnetListStatus(activity: Activity, pos: Int, title: String) {
        // Single-select picker preselected with the current statsID; only the first chosen item is
        // used.
        DropDownHelper.showEquipmentStatusDropDown(
            activity,
            title,
            equipmnetStatusListTemp,
            statsID?.toString(),
            object : FilterListener {
                override fun onBottomReached() {
                }

                override fun onCancelClick() {

                }

                override fun onDoneClick(items: ArrayList<ItemList>) {
                    // Only statsID changes here; the copy's status takes it when saving.
                    statsID = items[0]?.itemId?.toInt()
                    root.status.setText(items[0]?.itemName)
                    UtilsFun.logDebug("multiselc", "onDoneClick: ${items.size}")
                }

                override fun onSearchTextChanged(search: String) {

                }

                override fun onClear() {
                    UtilsFun.logDebug("multiselc", "onDoneClick: cancel click")
                    root.status.setText("")
                }

            })
    }

    private fun initializeEquipmentStatusDropDown() {

        root.status.setOnClickListener {
            showEquipmnetListStatus(requireActivity(), 0, "Equipment Status")
        }

        viewModel.get().getEquipmentStatusList()
        viewModel.get().equipmnetStatusListLiveData.removeObservers(viewLifecycleOwner)
        viewModel.get().equipmnetStatusListLiveData.observe(viewLifecycleOwner) {
            if (it != null && it.value != null && ((it.value as GlobalResponse<*>).data as List<*>).size > 0) {


                equipmnetStatusListTemp.addAll((it.value as GlobalResponse<MutableList<EquipmnetStatus?>>?)?.data?.toMutableList()!!)

                // Shows the name of the loaded status whose id matches the stored status.
                root.status.setText(equipmnetStatusListTemp.filter {
                    it?.id == watchKeepingInspectionResultModified.status
                }[0]?.value)
            }
        }
    }

    /**
     * Called by a row adapter when a reading is typed. The first time a reading gets text it is
     * stamped with UTC time and date, a display date and coordinates; later edits keep that stamp
     * and only change the text.
     */
    override fun addReadingText(postionOfParent: Int, readingPostion: Int, readingText: String) {
        val time =
            listOfFeatures?.getOrNull(postionOfParent)?.readings?.getOrNull(readingPostion)?.time
        val date =
            listOfFeatures?.getOrNull(postionOfParent)?.readings?.getOrNull(readingPostion)?.date


        if (time.isNullOrEmpty() || date.isNullOrEmpty()) {
            val localTime = getTimeDate()
            // Local HH:mm is converted from the device zone to UTC; at UTC+3, 01:30 becomes 22:30.
            val time = DateUtils.convertDateToTimeZone(
                localTime,
                "HH:mm",
                "HH:mm",
                Locale.US,
                TimeZone.getDefault(),
                TimeZone.getTimeZone("utc")
            )

            // The UTC date comes from local date plus time, so near midnight it can differ from
            // the device's date, such as the previous day for 01:30 at UTC+3.
            val utcDate = DateUtils.convertDateToTimeZone(
                getCurrentDate() + ", " + getTimeDate(),
                "yyyy-MM-dd, HH:mm",
                "yyyy-MM-dd",
                Locale.US,
                TimeZone.getDefault(),
                TimeZone.getTimeZone("utc")
            )


            listOfFeatures?.getOrNull(postionOfParent)?.readings?.getOrNull(readingPostion)?.time =
                time
            listOfFeatures?.getOrNull(postionOfParent)?.readings?.getOrNull(readingPostion)?.date =
                utcDate

            UtilsFun.logDebug("checkDates", "${getCurrentDate()} Is current Date :  $utcDate is UTC date")
            listOfFeatures?.getOrNull(postionOfParent)?.readings?.getOrNull(readingPostion)
                ?.dateToDisplay =
                getCurrentDateToDisplay(listOfFeatures?.getOrNull(postionOfParent)?.readings?.getOrNull(
                    readingPostion
                )?.date!!)

            // This only requests updates when there is no fix yet; the coordinates below use
            // whatever fix arrived earlier.
            getCurrentLocation()
            listOfCodesAdapter.get(postionOfParent).notifyItemChanged(readingPostion)
            // Without a fix from this fragment's listener, the last position in LocationStore is
            // used instead.
            if (currentLatitude != 0.0 && currentLongitude != 0.0) {
                listOfFeatures?.getOrNull(postionOfParent)?.readings?.getOrNull(readingPostion)?.coordinates =
                    LatLongItem(currentLatitude.toString(), currentLongitude.toString())
            } else {
                listOfFeatures?.getOrNull(postionOfParent)?.readings?.getOrNull(readingPostion)?.coordinates =
                    LatLongItem(LocationStore.latitude.toString(),LocationStore.longitude.toString())
            }
        }


        listOfFeatures?.get(postionOfParent)?.readings?.get(readingPostion)?.reading = readingText
        // The copy's features are replaced by listOfFeatures, so the copy carries the rows'
        // readings from here on.
        watchKeepingInspectionResultModified.features?.clear()
        watchKeepingInspectionResultModified.features?.addAll(listOfFeatures!!)
        checkIfFeaturesReadingIsAnomly()
    }

    /**
     * Goes through every feature's readings in order and sets the anomaly flag and switch from
     * them. An out-of-range reading sets the flag true and ends the whole check; an in-range
     * reading sets it false.
     */
    private fun checkIfFeaturesReadingIsAnomly() {
        watchKeepingInspectionResultModified.features?.forEach { featureWK ->
            try {
                featureWK.readings?.forEach {
                    var reading: Double? = null
                    // Blank readings, such as the blank line each new row starts with, are
                    // skipped.
                    if (it.reading.toString().isEmpty()) return@forEach
                    val pattern = Regex("^-?[0-9]{1,12}(?:.[0-9]{1,4})?$")
                    // A leading minus is stripped and the value negated: "-5" becomes -5.0, and
                    // with min 10 and max 20 it marks an anomaly, as would 25, while 15 clears it.
                    if (it.reading.toString().startsWith("-") && it.reading.toString().length > 1) {
                        reading = it.reading.toString().replace("-", "").toDouble() * -1
                    } else if (it.reading.toString()
                            .startsWith("-") && featureWK.toString().length != 1
                    ) {
                        reading = it.reading.toString().toDouble()
                    } else if (!featureWK.toString().startsWith("-")) {
                        reading = it.reading.toString().toDouble()
                    }

                    // A reading that does not parse throws, and the catch skips the rest of that
                    // feature's readings.
                    if (reading != null) {
                        if (reading < featureWK.min_op_range!!.toDouble() || reading.toString()
                                .toDouble() > featureWK.max_op_range!!.toDouble()
                        ) {
                            watchKeepingInspectionResultModified.is_anomaly = true
                            root.anomaly.scAnomaly.isChecked = watchKeepingInspectionResultModified.is_anomaly!!
                            changeSwitchColor(watchKeepingInspectionResultModified.is_anomaly!!,
                                root.anomaly.scAnomaly)

                            AnaomlyisChangedManually = true
                            return
                        } else {
                            watchKeepingInspectionResultModified.is_anomaly = false
                            root.anomaly.scAnomaly.setChecked(watchKeepingInspectionResultModified.is_anomaly!!)
                            changeSwitchColor(watchKeepingInspectionResultModified.is_anomaly!!,
                                root.anomaly.scAnomaly)
                        }
                    }
                }
            } catch (e: Exception) {
                UtilsFun.logDebug("crash", "${e.message} ")
            }
        }

    }

    /**
     * Adds a blank reading to the feature and gives its adapter a fresh copy of the list so the
     * new line appears.
     */
    override fun addReadingClicked(postionOfParent: Int, readingPostion: Int) {
        listOfFeatures?.get(postionOfParent)?.readings?.add(
            FeatrureReading("", "", "", "", LatLongItem("0.0","0.0"))
        )
        listOfCodesAdapter[postionOfParent].updateInsertingItems(listOfFeatures?.get(
            postionOfParent)?.readings?.toMutableList())


    }


    override fun onResume() {
        super.onResume()
        UtilsFun.logDebug("checkLogged", "working form  fetch is: ${workingForm.jsonFormData.length}")
        // The current form JSON length is the baseline that onStop compares against.
        byteSize = workingForm.jsonFormData.length.toString()
    }

    override fun removeReadingClciked(postionOfParent: Int, readingPostion: Int) {
        // Only listOfFeatures is changed here; until addReadingText first copies listOfFeatures
        // into the working copy, the copy's features hold other FeatureWK objects and do not see
        // this removal.
        listOfFeatures?.get(postionOfParent)?.readings?.removeAt(readingPostion)
    }

    // Counts the documents that are not marked as deleted
    private fun ArrayList<InspectionResultDocument>.getArraySize(): Int =
        filter { it.syncStatus != "Deleted" && it.syncStatus != "DeletedLocally" }.size

    /**
     * Sets up the horizontal documents strip from the copy's documents, sorted by creation date,
     * with swipe handling, the show/hide toggle and a count that skips deleted documents.
     */
    private fun inlizeRootMediaAdapter() {

        // The copy must have a non-null documents list; the adapter works on this separate array,
        // not on that list.
        documentsArray.addAll(watchKeepingInspectionResultModified.documents!!.toMutableList())
        for (document in documentsArray) {
            InspectionResultDocumentUtils
        }

        documentsArray = ArrayList(documentsArray.sortedBy { it.createdDate })
        documentsAdapter =
            DocumentAdapter(mActivity!!, documentsArray as ArrayList<Any>, false).also { documentsAdapter ->
                documentsAdapter.setListener(NoOpMediaListener())
            }

        val swipeHandler = DocumentSwipeCallback(documentsAdapter)
        ItemTouchHelper(swipeHandler).attachToRecyclerView(root.rvDocumentsWK)

        root.rvDocumentsWK.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        root.rvDocumentsWK.adapter = documentsAdapter
        root.mediaView.setDocumentListVisibility(root.rvDocumentsWK.visibility == View.VISIBLE)
        root.mediaView.setUpdateDocumentsListCount(
            watchKeepingInspectionResultModified.documents?.getArraySize()!!)

        // The toggle flips the list's visibility and reports the new state to the media view each
        // time.
        root.mediaView.setOnShowButtonClickListener {
            if (root.rvDocumentsWK.visibility == View.VISIBLE) {
                root.rvDocumentsWK.hide()
                root.mediaView.setDocumentListVisibility(root.rvDocumentsWK.visibility == View.VISIBLE)
            } else {
                root.rvDocumentsWK.show()
                root.mediaView.setDocumentListVisibility(root.rvDocumentsWK.visibility == View.VISIBLE)
            }

        }
    }

    /**
     * Treats a null anomaly as false, syncs the switch to the flag and sets the listener, which
     * replaces any listener set before.
     */
    private fun insilzeandSETAnamoleyyCheck() {
        if (watchKeepingInspectionResultModified.is_anomaly == null) {
            watchKeepingInspectionResultModified.is_anomaly = false
        }

        root.anomaly.scAnomaly.isChecked = watchKeepingInspectionResultModified.is_anomaly!!

        changeSwitchColor(watchKeepingInspectionResultModified.is_anomaly!!,
            root.anomaly.scAnomaly)
        // Through changeSwitchColor, a manual toggle also writes the new value to the copy's
        // is_anomaly.
        root.anomaly.scAnomaly.setOnCheckedChangeListener { _, isChecked ->
            changeSwitchColor(isChecked, root.anomaly.scAnomaly)
            AnaomlyisChangedManually = true
        }
    }

    /**
     * Tints the switch red when checked and neutral otherwise, and writes the value into
     * is_anomaly; with no activity neither happens.
     */
    private fun changeSwitchColor(isChecked: Boolean, switchCompat: SwitchCompat) {
        mActivity?.let {
            watchKeepingInspectionResultModified.is_anomaly = isChecked
            if (isChecked) {
                switchCompat.trackDrawable.setTint(
                    ContextCompat.getColor(it, R.color.colorRed)
                )
                switchCompat.thumbDrawable.setTint(
                    ContextCompat.getColor(it, R.color.colorRedDark)
                )
            } else {
                switchCompat.trackDrawable.setTint(
                    ContextCompat.getColor(it, R.color.anomalyOnChecked)
                )
                switchCompat.thumbDrawable.setTint(
                    ContextCompat.getColor(it, R.color.white)
                )
            }
        }
    }

    /**
     * Names and tags a new document, adds it to both the adapter and the copy's documents, then
     * shows the list and updates the count.
     */
    fun addDocument(document: InspectionResultDocument) {
        UtilsFun.logDebug("imagettahc", "addDocument: ")
        handleDocumentIdAndSlug(document)
        documentsAdapter.addDocument(document)
        documentsAdapter.notifyDataSetChanged()
        watchKeepingInspectionResultModified.documents?.add(document)
        root.rvDocumentsWK.show()
        root.mediaView.setDocumentListVisibility(root.rvDocumentsWK.visibility == View.VISIBLE)

        root.mediaView.setUpdateDocumentsListCount(
            watchKeepingInspectionResultModified.documents?.getArraySize()!!)
    }

    /**
     * Numbers the document after the adapter's non-deleted ones and uses the equipment tag before
     * any ":"; with two live documents and tag "P1:R2" the name is "3 - P1".
     */
    fun handleDocumentIdAndSlug(document: InspectionResultDocument) {
        document.name = "${(documentsAdapter.documents as ArrayList<InspectionResultDocument>).getArraySize() + 1} - " +
                watchKeepingInspectionResultModified.euipmentTagAndRoutTag.substringBefore(":").trim()
        document.slug = "site_wk"
        document.id = watchKeepingInspectionResultModified.equipment_id
    }

    fun updateDocuments(documents: ArrayList<InspectionResultDocument>) {
        UtilsFun.logDebug("imagettahc", "updateDocuments: ")
        // Only the adapter's list is replaced; the copy's documents stay as they are.
        documentsAdapter.documents = ArrayList()
        documentsAdapter.documents = documents as ArrayList<Any>
        documentsAdapter.notifyDataSetChanged()
    }

    fun addCurrentIndex(figuresAdapter: DocumentAdapter) {

    }

    /**
     * Refreshes the adapter entry and the count, then renumbers the names.
     */
    fun updateDocument(document: InspectionResultDocument) {
        documentsAdapter.updateDocument(document)
        root.mediaView.setDocumentListVisibility(root.rvDocumentsWK.visibility == View.VISIBLE)
        root.mediaView.setUpdateDocumentsListCount(
            watchKeepingInspectionResultModified.documents?.getArraySize()!!)
        // Renumbers the visible documents so their names start at 1 again
        var id = 1
        for (document in documentsAdapter.documents as ArrayList<InspectionResultDocument>) {
            // Deleted documents and those with showOnMap are skipped and use no number; a name
            // such as "5 - P1" becomes "2 - P1", and names without a leading number and dash stay
            // as they are.
            if (document.syncStatus != "Deleted" && document.syncStatus != "DeletedLocally" && !document.showOnMap) {
                document.name =
                    document.name?.replace(Regex("^\\d+(\\s*-\\s*.+)$"), "${id}$1")
                id++
            }
        }
    }

    /**
     * Removes from the copy first so the count in updateDocument no longer includes the document.
     */
    fun removeDocument(document: InspectionResultDocument) {
        watchKeepingInspectionResultModified.documents?.remove(document)
        updateDocument(document)
    }

    override suspend fun saveInspcetion() {
        // Runs only when the sync service is not running, or when it is running and the form is
        // not being edited.
        if ((!AppUtils.isSyncServiceRunning(mActivity) || AppUtils.isSyncServiceRunning(mActivity) && !FormDataGeneralPass.isFormEdit)) {



            UtilsFun.currentUserId += "Save Inspection Progress ->   "
            if (flauireLitcouldBeCleard) {
                watchKeepingInspectionResultModified.additional_notes = inpsectionComment
                watchKeepingInspectionResultModified.failureModes?.clear()
                fauilreModesTemp.forEach {
                    it?.let {
                        // The contains check keeps each failure-mode id in the list once.
                        if (it.isSelected && !watchKeepingInspectionResultModified.failureModes?.contains(
                                it.id
                            )!!
                        ) {
                            watchKeepingInspectionResultModified.failureModes?.add(it.id)
                        }
                    }
                }
            }



            UtilsFun.logDebug("faluireModeSize", "saveInspcetion after  :${fauilreModesTemp.size} ")
            watchKeepingInspectionResultModified.status =
                statsID
            // The list and WKPassedData both get the copy, so the saved list and the one reopened
            // later agree.
            listwatchKeepingInspectionResult[postionOfEquipment] =
                watchKeepingInspectionResultModified
            WKPassedData.watchKeepingArrayList?.set(
                postionOfEquipment,
                watchKeepingInspectionResultModified
            )
            UtilsFun.logDebug("autoSavecalling", "saveInspcetion: ${isSaving}")


            isSaving = true
            // The whole list is saved, not just this entry.
            viewModel.get().autoSave(
                workingForm, WatchkepingInspectionResultList(listwatchKeepingInspectionResult)
            )
            // Earlier observers are removed so each save has a single observer updating the button
            // text and form.
            viewModel.get().autoSaveLiveData.removeObservers(viewLifecycleOwner)
            viewModel.get().autoSaveLiveData.observe(viewLifecycleOwner) {
                // While loading, the button shows the saving text; any other state restores it and
                // clears isSaving.
                when (it.state) {
                    Status.LOADING -> {
                        root.saveProgress.text = "Saving Progress..."
                    }
                    else -> {
                        // An error state carries no WorkingForm, and the form is then kept.
                        it.value?.data?.let { form -> workingForm = form }
                        WKPassedData.workingForm = workingForm
                        isSaving = false
                        UtilsFun.logDebug("autoSavecalling", "autoSave: work form updated")
                        root.saveProgress.text = "Save Progress"
                    }
                }
            }
            UtilsFun.logEventAsync(
                requireContext(), workingForm, "Save Inspection WK Monitoring Result"
            )
        }

    }

    /**
     * An anomaly exists when a checklist reading's chosen option id equals its non-null
     * non-compliant option. The first such checklist shows the icon, sets the flag and syncs the
     * switch. A checklist with null readings throws on the size assertion and is skipped by the
     * catch.
     */
    private fun checkIfCheckListItemIsAnomly(): Boolean {
        watchKeepingInspectionResultModified.checklists?.forEach { checklist ->
            try {
                val notValidIds = checklist.readings?.filter {
                    it?.wk_equipment_checklist_option_id.equals(it?.wk_non_compliant_option) && it?.wk_non_compliant_option != null
                }?.size

                if (notValidIds!! > 0) {
                    root.icon.visibility = View.VISIBLE
                    watchKeepingInspectionResultModified.is_anomaly = true
                    insilzeandSETAnamoleyyCheck()
                    return true
                }
            } catch (e: Exception) {
                UtilsFun.logDebug("crash", "${e.message} ")
            }
        }
        return false
    }

    /**
     * Called by the checklist screen on save with its checklists and the form it saved, both of
     * which replace the fragment's own; newCheckList must be non-null.
     */
    override fun onClickSaveCheckList(
        newCheckList: ArrayList<CheckListData>?, updatedWorkingForm: WorkingForm
    ) {
            UtilsFun.logDebug("checklist", "onClickSaveCheckList: new is $newCheckList")
            watchKeepingInspectionResultModified.checklists = newCheckList!!
            workingForm = updatedWorkingForm


            setTextForCheckList()
            UtilsFun.logDebug(
                "checklist",
                "onClickSaveCheckList:after removing  ${watchKeepingInspectionResultModified.checklists}"
            )
            // The anomaly is worked out again from scratch with the new checklist answers.
            setAnomaolyVisibility()
            CheckAutoSaveSettings()

    }

    /**
     * Counts every checklist reading and those whose option id is neither "" nor "0": two
     * checklists with 3 and 2 readings and 4 answered give "Checklist (4 items out of 5
     * populated)".
     */
    private fun setTextForCheckList() {
        var notNullOrEmpty = 0
        var notNullOrEmptyReadingIds = 0
        watchKeepingInspectionResultModified.checklists?.let {
            for (items in it) {
                notNullOrEmptyReadingIds += items.readings?.size!!
                items.readings?.let {
                    for (reading in it) {
                        val id = reading?.wk_equipment_checklist_option_id
                        if (!id.equals("") && !id.equals("0")) {
                            notNullOrEmpty += 1
                            UtilsFun.logDebug(
                                "checklit", "setupViews: text for checklist popi $id"
                            )
                        }
                    }
                }
            }
        }
        root.tvCheckList.text =
        "Checklist (${notNullOrEmpty} items out of ${notNullOrEmptyReadingIds} populated)"
        format(root.tvCheckList)
    }



    /**
     * Bolds the first nine characters, the word "Checklist" in the label that setTextForCheckList
     * writes; text shorter than nine characters would make setSpan throw.
     */
    fun format(view: CustTextView) {
        val str: CharSequence? = view.text
        if (!TextUtils.isEmpty(str)) {
            val str1 = SpannableStringBuilder(str)
            str1.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                9,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            view.setText(SpannableString(str1))
        }
    }

    /**
     * Uses the device's default zone and locale; addReadingText combines this with getTimeDate
     * before converting to UTC.
     */
    fun getCurrentDate(): String {
        return SimpleDateFormat("yyyy-MM-dd").format(Date())
    }

    /**
     * Turns a yyyy-MM-dd date into dd-MMM-yyyy, with the month abbreviated in the default locale;
     * unparseable input throws.
     */
    fun getCurrentDateToDisplay(currentDate: String): String {
        return SimpleDateFormat("dd-MMM-yyyy").format(
            SimpleDateFormat("yyyy-MM-dd").parse(
                currentDate
            )
        )
    }

    fun getTimeDate(): String {
        return SimpleDateFormat("HH:mm").format(Date())
    }


    private fun getCurrentLocation() {
        handleLocationUpdates()

    }

    /**
     * The permission check runs on each start, so a fix can be requested before any reading is
     * typed.
     */
    override fun onStart() {
        super.onStart()
        checkPermissionAndLocationServices()
    }

    private fun checkPermissionAndLocationServices() {
        // Asks for permission only when isExplainedLocationUsage returns true; otherwise its
        // explanation dialog's Yes button asks.
        if (!isExplainedLocationUsage()) return
        askForLocationPermission()
    }


    /**
     * On grant, location updates start; on denial a confirm dialog is shown once, tracked by its
     * field, and permission is requested again.
     */
    private fun askForLocationPermission() {
        try {
            TedPermission.create().setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    handleLocationUpdates()
                    UtilsFun.logDebug("newpermission", " onPermissionGranted")
                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
                    UtilsFun.logDebug("newpermission", " onPermissionDenied")
                    if (deinedPErmissionDialog == null) {
                        deinedPErmissionDialog =
                            AppUtils.showConfirmDialog(mActivity, getString(R.string.location_permission))
                    }
                    askForLocationPermission()
                }

            }).setDeniedMessage(context?.getString(R.string.location_permission_not_avail))
                .setPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ).check()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * True when either location permission is granted or the explanation dialog was already
     * created; otherwise it shows that dialog and returns false.
     */
    private fun isExplainedLocationUsage() =
        ContextCompat.checkSelfPermission(
            mActivity!!, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            mActivity!!, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || alertDialog != null || run {
            showLocationExplanationDialog()
            false
        }

    private fun showLocationExplanationDialog() {
        try {
            alertDialog = AlertDialogFragment()
            alertDialog!!.setMessage(activity?.getString(R.string.to_adjust_your_location))
            alertDialog!!.setCancelable(true)
            alertDialog!!.setPositiveButton(
                activity?.getString(R.string.yes)
            ) { _, _ -> askForLocationPermission() }
            alertDialog!!.setNegativeButton(activity?.getString(R.string.no), null)
            alertDialog!!.show(activity?.fragmentManager, null)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Receives fixes requested in handleLocationUpdates; once latitude is non-zero, no further
     * requests are made.
     */
    fun listenLocationUpdates(location: Location) {
        currentLatitude = location.latitude
        currentLongitude = location.longitude
    }

    private fun handleLocationUpdates() {
        // Requests are made only without a fix and while the fragment is attached.
        if (currentLatitude == 0.0 && isAdded) mActivity?.let {
            UtilsFun.requestLocationUpdates(it, ::listenLocationUpdates)
        }
    }

    override fun onStop() {
        super.onStop()
        UtilsFun.logDebug("checkLogged", "working form is stop: ${workingForm.jsonFormData.length}")
        // Flags uploading when the form JSON length changed since onResume, such as after an
        // autosave in between.
        UtilsFun.uploading = workingForm.jsonFormData.length.toString() != byteSize
    }

    /**
     * Writes the notes, selected failure modes and status into the copy, stores it in the list and
     * WKPassedData, and finishes the activity with RESULT_OK. Unlike saveInspcetion, it rebuilds
     * failureModes without waiting for flauireLitcouldBeCleard.
     */
    fun saveProgress(){
        CathodicSurveyStore.documents = arrayListOf()
        watchKeepingInspectionResultModified.additional_notes = inpsectionComment
        watchKeepingInspectionResultModified.failureModes?.clear()
        fauilreModesTemp.forEach { fauilreMode ->
            fauilreMode?.let {
                if (it.isSelected)
                    watchKeepingInspectionResultModified.failureModes?.add(it.id)

            }
        }
        // Autosave is stopped before the entry is written back and the activity closes.
        stopAutoSaveing()

        watchKeepingInspectionResultModified.status =
            statsID
        listwatchKeepingInspectionResult[postionOfEquipment] =
            watchKeepingInspectionResultModified
        // The result intent carries no extras; the data goes through WKPassedData.
        val returnIntent = Intent()
        WKPassedData.watchKeepingArrayList = listwatchKeepingInspectionResult
        WKPassedData.workingForm = workingForm
        mActivity?.setResult(Activity.RESULT_OK, returnIntent)
        mActivity?.finish()


    }

    override fun onNewCodeAddedScrollToIt(postionOfParent: Int, codePostion: Int) {
        val view = root.checklistLayout.getChildAt(postionOfParent)
        // Depends on the row layout: the reading list must be the eighth child of the row's second
        // child.
        val list =
            (((view as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(7) as RecyclerView)

        // The scroll waits for the next layout pass so the new item exists, and the listener
        // removes itself so it runs only once.
        list.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    list.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    list.scrollToPosition(codePostion)
                }
            }
        )
    }
}
