package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cyvatra.adapter.MediaDocumentAdapter
import app.base.AutoSaveFragment
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.AssetComponent
import com.elrato.android.common.models.masterdata.RowRequirement
import com.elrato.android.customviews.DropDownView
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionFeature
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropDownHelper
import com.elrato.android.utils.UtilsFun

class InspectionResultsFragment : AutoSaveFragment() {

    private var cyvaTraCCFeatures: CyvaTraCCFeatures? = null
    private var cyvaTraCCPiping: CyvaTraCCPiping? = null
    private var cyvaTraSEFeatures: CyvaTraSEFeatures? = null
    private var cyvaTraMisc: CyvaTraMisc? = null
    private var rowRequirement: RowRequirement? = null
    private var assetComponent: AssetComponent? = null
    private var workingForm: WorkingForm? = null
    private var inspectionResultModel: InspectionResultModel? = null
    private var title: String? = null
    private var categorySlug: String? = null
    private var inspectionResultsResponseData: InspectionResultsResponseData? = null
    private var documentsArray: ArrayList<InspectionResultDocument> = ArrayList()
    private var documentsAdapter: MediaDocumentAdapter? = null
    private var inspectionFeatures: ArrayList<InspectionFeature>? = ArrayList()
    private var notes: String? = null
    private var mapMetaObject: MapMetaObject? = null
    private var locationType: String? = null
    private var elneVia: String? = null
    private var latLong: String? = null
    private var anomalyClassId: String? = ""
    private var newReadingInspections: ArrayList<InspectionResultModel> = ArrayList()

    /**
     * Reads this screen's state from the activity's intent extras, shows the sections that match
     * categorySlug, wires the listeners and then restores the saved result. The extras must be
     * read first because the setup calls below use them.
     */
    fun setupViews() {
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
            // This cast does not check element types, so a list holding other types only fails
            // later, when an element is read.
            newReadingInspections = it as ArrayList<InspectionResultModel>
        }
        UtilsFun.logDebug("previuesReadingNoew","setupViews: ${cyvaTraSEFeatures?.previousReading?.avgWt} ${cyvaTraSEFeatures?.previousReading?.maxWt} ${cyvaTraSEFeatures?.previousReading?.minWt}")
        root.etAdditionalNotes.setOnTouchListener { v, event ->
            handleNotesTouch(v, event)
        }
        categorySlug = mActivity?.intent?.extras?.getString("categorySlug", "")
        addDocumentsArray()
        AppUtils.logDebug("categorySlug>>>>>>>>>>>>>>>>>$categorySlug")
        title = mActivity?.intent?.extras?.getString("title", "")
        root.tvTitle.text = title
        if (categorySlug == "blank_se") {
            root.tvTitle.text = getString(2131886437)
        }
        root.disabledField.isEnabled = false
        setupFeature()
        setupMisc()
        setupRowRequirements()
        setupVI()
        setupAssetComponent()
        // categorySlug must be non-null here: the !! throws when the activity has no extras. A
        // missing key alone gives "".
        if (categorySlug?.equals("civil_misc")!! || categorySlug == "steel_misc" || categorySlug == "anomaly"
            || categorySlug == "anomaly_misc" || categorySlug == "anomaly_se"
        ) {
            // Only these slugs load inspectionResultsResponseData, so the anomaly class and code
            // dropdowns get null lists for every other slug.
            getResponseData()
        }
        if (categorySlug == "anomaly" || categorySlug == "anomaly_misc" || categorySlug == "anomaly_se") {
            root.anomalyLayout.anomalyContainer.visibility = View.GONE
            root.defaultSection.visibility = View.GONE
            root.nonAnomalySection.visibility = View.GONE
            // INVISIBLE rather than GONE, so the button still takes up its space in the layout.
            root.btnAction.visibility = View.INVISIBLE
        }
        if (categorySlug?.equals("ut")!! || categorySlug == "ut_se" || categorySlug == "ut_misc"
            || categorySlug == "rt" || categorySlug == "rt_se" || categorySlug == "rt_misc"
        ) {
            root.utReadingsLayout.readingsContainer.visibility = View.VISIBLE
            root.defaultSection.visibility = View.GONE
            setupPreviousReading()
            prefillReadings()
            // The misc variants show readings without the anomaly section.
            if (categorySlug != "rt_misc" && categorySlug != "ut_misc") {
                root.anomalyLayout.anomalyContainer.visibility = View.VISIBLE
            }
        } else if (categorySlug == "utg" || categorySlug == "utg_misc") {
            root.utgReadingsLayout.readingsContainer.visibility = View.VISIBLE
            root.defaultSection.visibility = View.GONE
            setupPreviousReading()
            prefillReadings()
            // Only plain utg hides the anomaly section. For utg_misc its visibility is left
            // unchanged.
            if (categorySlug != "utg_misc") {
                root.anomalyLayout.anomalyContainer.visibility = View.GONE
            }
        }

        root.btnLocation.setOnClickListener {
            onLocationClick(this, it)
        }
        root.anomalyClassLayout.anomalyClassPicker.setOnClickListener {
            onAnomalyClassClick(this, it)
        }


        // The cast passes documentsArray itself, not a copy. mActivity!! throws if the fragment
        // has no activity.
        documentsAdapter = MediaDocumentAdapter(mActivity!!, documentsArray as ArrayList<Any>, false)
        root.rvDocuments.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        root.rvDocuments.adapter = documentsAdapter
        root.btnAddDocument?.setOnClickListener {
            onAddDocumentClick(this, it)
        }
        root.anomalyLayout.scAnomaly.setOnCheckedChangeListener { buttonView, isChecked ->
            handleAnomalySwitch(this, buttonView, isChecked)
        }

        root.btnAction.setOnClickListener {
            onActionClick(this, it)
        }

        root.btnSubmit.setOnClickListener {
            onSubmitClick(this, it)
        }

        // The switch listener is already attached, so setting isChecked here also runs
        // handleAnomalySwitch whenever the value changes.
        inspectionResultModel?.isAnomaly?.let {
            root.anomalyLayout.scAnomaly.isChecked = it
            changeSwitchColor(it, root.anomalyLayout.scAnomaly)
        }

        inspectionResultModel?.additionalNotes?.let { root.etAdditionalNotes.setText(it) }
        notes = inspectionResultModel?.location?.notes
        mapMetaObject = inspectionResultModel?.location?.mapMetaObject
        // locationType is only replaced by a non-null value.
        inspectionResultModel?.location?.locationType?.let { locationType = it }
        elneVia = AppUtils.joinElneVia(inspectionResultModel?.location?.elnevia)
        latLong = AppUtils.joinLatLongs(inspectionResultModel?.location?.coordinates)
        // Only location and coordinates are checked, so locationType must also be set whenever
        // coordinates exist, or the !! below throws.
        if (inspectionResultModel?.location != null && inspectionResultModel?.location?.coordinates != null) {
            updateGeoCoordinates(
                inspectionResultModel?.location?.coordinates!!.size,
                inspectionResultModel?.location?.locationType!!
            )
        }
        handleAnomalyShadow()
    }

    /**
     * Single-choice picker for the anomaly class. It keeps only the id and label of the first
     * chosen item.
     */
    fun showAnomalyClassDropDown() {
        DropDownHelper.showAnomalyClassDropDown(mActivity,
            getString(2131886401),
            inspectionResultsResponseData?.anomalyClass,
            anomalyClassId, object : FilterListener {
                override fun onSearchTextChanged(search: String) {
                }

                override fun onCancelClick() {
                }

                override fun onDoneClick(items: java.util.ArrayList<ItemList>) {
                    if (items.size > 0) {
                        setAnomalyClassId(items?.get(0)?.itemId)
                        root.anomalyClassLayout.ddAnomalyClass.text = items?.get(0)?.itemName
                    }
                }

                override fun onBottomReached() {
                }

                // Clearing stores "", the same value anomalyClassId starts with.
                override fun onClear() {
                    setAnomalyClassId("")
                    root.anomalyClassLayout.ddAnomalyClass.text = ""
                }
            })
    }

    /**
     * pos must index an existing entry in inspectionFeatures, or the get calls throw.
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
                        getInspectionFeatures()?.get(pos)?.codeId = items?.get(0)?.itemId
                        // This shows only the text before the first space. For example, "A12
                        // Corrosion" shows "A12", and a name with no space shows "".
                        dropDownView.setText(items?.get(0)?.itemName?.substringBefore(" ", ""))
                        showDescriptionAndLevel(pos)
                        // The level is reset after every code change, because a level chosen for
                        // the previous code no longer applies.
                        clearLevel(pos)
                    }
                }

                override fun onBottomReached() {
                }

                override fun onClear() {
                    // Clearing stores "" as the code id and hides the description and level. The
                    // level is not reset here.
                    getInspectionFeatures()?.get(pos)?.codeId = ""
                    dropDownView.setText("")
                    hideDescriptionAndLevel(pos)
                }
            })
    }

}
