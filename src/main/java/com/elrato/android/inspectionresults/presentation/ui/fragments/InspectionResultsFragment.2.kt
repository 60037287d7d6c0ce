package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.cyvatra.adapter.DocumentAdapter
import app.cyvatra.adapter.DocumentSwipeCallback
import app.cyvatra.adapter.MediaDocumentAdapter
import app.base.AutoSaveFragment
import extensions.hide
import extensions.show2
import com.google.android.material.textfield.TextInputLayout
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.DynamicLabels
import com.elrato.android.common.models.masterdata.RowRequirement
import com.elrato.android.customviews.DropDownView
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionFeature
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.inspectionresults.presentation.ui.activities.InspectionResultsActivity
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import common.resource.Resource
import common.resource.Status

class InspectionResultsFragment : AutoSaveFragment() {

    private var inspectionResultsResponseData: InspectionResultsResponseData? = null
    private var rowRequirement: RowRequirement? = null

    private var documentsArray: ArrayList<InspectionResultDocument> = ArrayList()

    var inspectionFeatures: ArrayList<InspectionFeature>? = ArrayList()
    private var inspectionResultModel: InspectionResultModel? = null

    private var workingForm: WorkingForm? = null

    private var categorySlug: String? = null

    private var isUserSwitchAnomalyManaully = false

    private var newReadingInspections: ArrayList<InspectionResultModel> = ArrayList()
    private var documentsAdapter: MediaDocumentAdapter? = null
    private var newFigAdapter: DocumentAdapter? = null
    private var dynamicLabels: DynamicLabels? = null

    private fun onDynamicLabelsResult(resource: Resource<*>?) {
        if (resource != null) {
            when (resource.state) {
                Status.LOADING -> {
                    showLoading()
                }

                Status.ERROR -> {
                    hideLoading()
                    AppUtils.showToast(mActivity!!, "Er")
                }

                // This state only stores the labels. Header text is set only on SUCCESS.
                Status.SUCCESS_WITH_LOADING -> {
                    hideLoading()
                    val response = resource.value as GlobalResponse?

                    dynamicLabels = response?.data as DynamicLabels?
                }

                Status.SUCCESS -> {
                    hideLoading()
                    val response = resource.value as GlobalResponse?

                    dynamicLabels = response?.data as DynamicLabels?

                    root.layoutFeatures.tvMawt.text = "${dynamicLabels?.mawt},${dynamicLabels?.unit}"
                    root.layoutFeatures.tvNwt.text = "${dynamicLabels?.nwt},${dynamicLabels?.unit}"
                    root.layoutFeatures.tvConc.text = "${dynamicLabels?.conc},${dynamicLabels?.unit}"
                }

                else -> {}
            }
        }
    }

    private fun onResponseData(resource: Resource<*>?) {
        if (resource != null) {
            when (resource.state) {
                Status.LOADING -> {
                    showLoading()
                }

                Status.ERROR -> {
                    hideLoading()
                }

                // This state runs the same setup as SUCCESS, so rows can be built once per state
                // received.
                Status.SUCCESS_WITH_LOADING -> {
                    hideLoading()
                    val response = resource.value as GlobalResponse?

                    inspectionResultsResponseData = response?.data as InspectionResultsResponseData?
                    setupInspectionFeatures()
                    addAssetComponentData()

                    AppUtils.logDebug("categorySlug?.equals(GlobalVars.FORM_CIVIL_MISC)!!>>>>>>>${categorySlug?.equals("civil_misc")!!}")

                    // categorySlug must be set before a result arrives, because the !! throws when
                    // it is null. Only the first comparison uses ?., and the later ones are never
                    // reached when it is null.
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

                Status.SUCCESS -> {
                    hideLoading()
                    val response = resource.value as GlobalResponse?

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

    private fun onSaveProgressStatus(resource: Resource<*>) {
        when (resource.state) {
            Status.LOADING -> {
                root.btnSaveProgress?.text = "Saving Progress..."
            }

            else -> {
                val response = resource.value as GlobalResponse?

                workingForm = (response?.data as WorkingForm?)!!

                root.btnSaveProgress?.text = "Save Progress"
            }
        }
    }

    private fun onSaveProgressStatusCopy(resource: Resource<*>) {
        when (resource.state) {
            Status.LOADING -> {
                root.btnSaveProgress?.text = "Saving Progress..."
            }

            else -> {
                val response = resource.value as GlobalResponse?

                workingForm = (response?.data as WorkingForm?)!!

                root.btnSaveProgress?.text = "Save Progress"
            }
        }
    }

    private fun showLoading() {
        root.swipeRefreshLayout.isRefreshing = true
    }

    private fun hideLoading() {
        root.swipeRefreshLayout.isRefreshing = false
    }

    private fun onAnomalyThreatClick(view: View) {
        showAnomalyThreatDropDown()
    }

    private fun onAnomalyClassClick(view: View) {
        showAnomalyClassDropDown()
    }

    private fun onInspectionDateClick(view: View) {
        showDateDialog(root.layoutAnomaly.ddvInspectionDate)
    }

    private fun onRaiseOnClick(view: View) {
        showDateDialog(root.layoutAnomaly.ddvRaiseOn)
    }

    private fun onAssetComponentStatusClick(view: View) {
        showAssetComponentStatusDropDown()
    }

    private fun onCivilSeverityClick(view: View) {
        AppUtils.logDebug("showCivilSeverityDropDown>>>>>>>>>>>>>>>>>>>>")
        showCivilSeverityDropDown()
    }

    private fun setupInspectionFeatures() {

        if (inspectionResultModel?.inspectionFeatures != null) {

            // This is a cast, not a copy, so the placeholder added below also lands in the model's
            // own feature list.
            inspectionFeatures = inspectionResultModel?.inspectionFeatures as ArrayList<InspectionFeature>

            // An empty feature list gets one blank feature so the form always shows at least one
            // code row.
            if (inspectionFeatures?.size == 0) {
                inspectionFeatures?.add(InspectionFeature())
            }

            // Builds one code row per feature. Passing isFromButton = false and a null position
            // tells addNewCode the row comes from loaded data, not a user tap.
            inspectionFeatures?.forEach {
                addNewCode(isFromButton = false, position = null)
            }
        }
    }

    private fun setupNewMediaView() {

        // Documents are shown in ascending position order. Wrapping in a new ArrayList keeps
        // documentsArray mutable for the adapter.
        documentsArray = ArrayList(documentsArray.sortedBy { it.position })

        newFigAdapter = DocumentAdapter(
                mActivity!!, documentsArray as ArrayList<Any>, false)
        newFigAdapter?.setMediaListener(object : DocumentAdapter.MediaListener {})

        root.rvInspectionItemsVi.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        root.rvInspectionItemsVi?.adapter = documentsAdapter

        // Swipe gestures act on newFigAdapter's items, so the adapter and the callback must wrap
        // the same list.
        val callback: ItemTouchHelper.Callback = DocumentSwipeCallback(newFigAdapter!!)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(root.rvInspectionItemsVi)

        // The badge shows only active documents, so it can be lower than documentsArray.size.
        root.mediaNewView.setUpdateDocumentsListCount(UtilsFun.countActiveDocuments(documentsArray))

        root.rvInspectionItemsVi.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // This later assignment decides which adapter the list shows, and it matches the adapter
        // the swipe callback above is bound to.
        root.rvInspectionItemsVi?.adapter = newFigAdapter

        root.mediaNewView.setOnShowButtonClickListener {
            if (root.rvInspectionItemsVi.visibility == View.VISIBLE) {
                root.rvInspectionItemsVi.hide()

                root.mediaNewView.setDocumentListVisibility(root.rvInspectionItemsVi.visibility == View.VISIBLE)
            } else {
                root.rvInspectionItemsVi.show2()

                root.mediaNewView.setDocumentListVisibility(root.rvInspectionItemsVi.visibility == View.VISIBLE)
            }
        }
    }

    private fun onAddReadingClick(view: View) {
        newReadingInspections.add(InspectionResultModel(rowRequirementId = rowRequirement?.id))

        // The new reading's index is its tag. For example, the third reading added is tagged "2".
        addNewReading(newReadingInspections[newReadingInspections.size - 1], (newReadingInspections.size - 1).toString())
    }

    private fun onAddCodeClick(view: View) {
        addNewCode(true, null)
    }

    // Keeps the parent from taking over the touch until the finger is lifted
    private fun onScrollableTouch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        // ACTION_MASK strips the pointer index, so ACTION_UP is matched whatever pointer bits are
        // set.
        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false lets the view still handle the event itself, such as scrolling or focus.
        return false
    }

    private fun onLocationTypeClick(view: View) {
        showLocationTypeDialog()
    }

    private fun onLocationTypeIconClick(view: View) {
        showLocationTypeDialog()
    }

    private fun onDocumentUploadClick(view: View) {
        AppUtils.sendEvent(mActivity, true, null, "documentUploadInspection")
    }

    private fun onAnomalySwitchChanged(button: CompoundButton, isChecked: Boolean) {
        isUserSwitchAnomalyManaully = isChecked

        // After the switch is touched, inspectionFeatures is never null, provided the model
        // exists. If the model is null, nothing is created.
        if (inspectionResultModel?.inspectionFeatures == null) {
            inspectionResultModel?.inspectionFeatures = ArrayList()
        }

        changeSwitchColor(isUserSwitchAnomalyManaully, root.layoutAnomalySwitch.scAnomaly)
    }

    private fun onBackClick(view: View) {
        // The back prompt is only shown when hosted by InspectionResultsActivity. Any other host
        // ignores the click.
        if (mActivity is InspectionResultsActivity) {
            (mActivity as InspectionResultsActivity).showBackDialog()
        }
    }

    private fun onSaveProgressClick(view: View) {
        saveProgress()
    }

    private fun onDateSet(dropDownView: DropDownView, picker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        // DatePicker months are zero-based, so 1 is added. For example, monthOfYear 8 becomes "09"
        // and dayOfMonth 5 becomes "05", giving year-09-05.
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

        // Always year-MM-dd with two-digit month and day.
        dropDownView.text = "$year-$monthText-$dayText"
    }

    private fun showError(editText: EditText, textInputLayout: TextInputLayout) {
        mActivity?.let {
            UtilsFun.logInfo("ViewDelay", "showError")
            textInputLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_form_invalid_field)
            textInputLayout.isErrorEnabled = true
            editText.setTextColor(ContextCompat.getColor(it, R.color.error_red))
        }
    }

    private fun hideError(editText: EditText, textInputLayout: TextInputLayout) {
        mActivity?.let {
            textInputLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_form_valid_field)
            // Restores the field to its valid look and removes the error icon that showError
            // enabled.
            editText.setTextColor(it.resources.getColor(R.color.colorTextPrimary))
            textInputLayout.isErrorEnabled = false
            textInputLayout.errorIconDrawable = null
        }
    }

    private fun handleCurrentAverage() {
        try {
            val currentMax: Double = root.layoutCurrent.etCurrentMax.text.toString().trim().toDouble()
            val currentMin: Double = root.layoutCurrent.etCurrentMin.text.toString().trim().toDouble()
            // The average is the midpoint of max and min. For example, 12.5 and 7.5 give 10.0.
            root.layoutCurrent.etCurrentAverage.text = ((currentMax + currentMin) / 2).toString()
        } catch (e: Exception) {
            root.layoutCurrent.etCurrentAverage.text = ""
            AppUtils.logException(e)
        }
    }
}
