package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.cyvatra.adapter.DocumentAdapter
import app.ui.binding.FragmentInspectionResultsCcmBinding
import com.elrato.android.R
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.elrato.android.customviews.CustEditText
import com.elrato.android.customviews.DropDownView
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel
import com.elrato.android.utils.AppUtils
import com.google.android.material.textfield.TextInputLayout
import dagger.Lazy
import javax.inject.Inject

/**
 * Results of a CCM inspection (chemical, coupon, sampling or cathodic): one reading row per
 * register of the form, with its notes, drop-down choices, documents and location. Save returns
 * the rows to the form as "inspectionResult" with RESULT_OK.
 */
class InspectionResultsCCMFragment : BaseFragment() {

    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<InspectionResultsViewModel>

    private var _root: FragmentInspectionResultsCcmBinding? = null
    val root: FragmentInspectionResultsCcmBinding
        get() = _root!!

    var inspectionResultCCMModels: ArrayList<InspectionResultCCMModel>? = ArrayList()
    var isRunning = false
    var categorySlug: String? = null
    /** The row whose documents or location are being edited. */
    private var currentIndex = 0
    private var documentsAdapter: DocumentAdapter? = null

    // The choices made in the drop-downs of the current row.
    private var typeRDX = ""
    private var typeCoating = ""
    private var setup = ""
    private var electrodes = ""
    private var cpInstalled = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _root = FragmentInspectionResultsCcmBinding.inflate(inflater, container, false)
        mActivity = activity
        categorySlug = activity?.intent?.getStringExtra("categorySlug")
        @Suppress("UNCHECKED_CAST")
        (activity?.intent?.getSerializableExtra("inspectionResult") as ArrayList<InspectionResultCCMModel>?)?.let {
            inspectionResultCCMModels = it
        }
        if (inspectionResultCCMModels.isNullOrEmpty()) addReading()
        root.tvAddNewReading.setOnClickListener { addReading(); showReadings() }
        root.tvDelete.setOnClickListener {
            inspectionResultCCMModels?.takeIf { it.size > 1 }?.let { it.removeAt(it.size - 1) }
            showReadings()
        }
        root.tvSaveProgress.setOnClickListener { saveResults() }
        showReadings()
        return root.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _root = null
    }

    private fun addReading() {
        val models = inspectionResultCCMModels ?: ArrayList<InspectionResultCCMModel>().also { inspectionResultCCMModels = it }
        models.add(InspectionResultCCMModel(index = (models.size + 1).toString()))
    }

    /** One row per reading: its number and its notes. */
    private fun showReadings() {
        val context = context ?: return
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        inspectionResultCCMModels?.forEachIndexed { index, model ->
            val title = TextView(context)
            title.text = "${index + 1}"
            val notes = EditText(context)
            notes.setText(model.additionalNotes)
            notes.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    model.additionalNotes = s?.toString()
                }
            })
            notes.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) currentIndex = index }
            list.addView(title)
            list.addView(notes)
        }
        root.nsvCCMInspections.removeAllViews()
        root.nsvCCMInspections.addView(list)
    }

    /** Hands the readings back to the form. */
    fun saveResults() {
        val intent = Intent()
        intent.putExtra("inspectionResult", inspectionResultCCMModels)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    fun showLoading() {
        _root?.srlInspectionResult?.isRefreshing = true
    }

    fun hideLoading() {
        _root?.srlInspectionResult?.isRefreshing = false
    }

    fun changeSwitchColor(isChecked: Boolean, switch: SwitchCompat) {
        val color = ContextCompat.getColor(switch.context, if (isChecked) R.color.app_primary_color else R.color.divider_color)
        switch.thumbTintList = ColorStateList.valueOf(color)
    }

    fun setTypeRDXC(value: String) { typeRDX = value }
    fun setTypeCoatingC(value: String) { typeCoating = value }
    fun setSetupC(value: String) { setup = value }
    fun setElectrodesC(value: String) { electrodes = value }
    fun setCpInstalledC(value: String) { cpInstalled = value }

    /**
     * Shows the potential fields that the chosen site activity measures: a description naming
     * "anode" shows the anode fields, "baseline" the baseline and shift fields, and any other the
     * on/off potentials.
     */
    fun setCPBaseLineViews(
        description: String?,
        llOnPotentials: TextInputLayout,
        llOffPotentials: TextInputLayout,
        llBaselinePotential: TextInputLayout,
        llShiftPotential: TextInputLayout,
        llAnodeCurrent: TextInputLayout,
        llAnodeCurrentDensity: TextInputLayout,
        llAnodeVoltage: TextInputLayout,
        llResistance: TextInputLayout,
        llOnPotentialProtected: TextInputLayout,
        llOffPotentialProtected: TextInputLayout,
        llAnodeVoltageContainer: LinearLayout,
        llOnPotentialUnprotected: TextInputLayout,
        llOffPotentialUnprotected: TextInputLayout,
        etAssetShorted: DropDownView?
    ) {
        val text = description?.lowercase() ?: ""
        val anode = text.contains("anode")
        val baseline = text.contains("baseline")
        val potentials = !anode && !baseline
        listOf(llAnodeCurrent, llAnodeCurrentDensity, llAnodeVoltage, llResistance).forEach { it.visibility = visible(anode) }
        llAnodeVoltageContainer.visibility = visible(anode)
        listOf(llBaselinePotential, llShiftPotential).forEach { it.visibility = visible(baseline) }
        listOf(llOnPotentials, llOffPotentials, llOnPotentialProtected, llOffPotentialProtected,
            llOnPotentialUnprotected, llOffPotentialUnprotected).forEach { it.visibility = visible(potentials) }
        etAssetShorted?.visibility = visible(potentials)
    }

    private fun visible(show: Boolean) = if (show) View.VISIBLE else View.GONE

    /** Shows the shorted choice of the row, or its hint when none is chosen yet. */
    fun setShortedDropDown(view: DropDownView?, tag: String, hint: String, index: Int, value: String?, description: String) {
        view?.tag = tag
        view?.setText(if (value.isNullOrEmpty()) hint else value)
        inspectionResultCCMModels?.getOrNull(index)?.assetShorted = value
    }

    // ---------------------------------------------------------------- documents and location

    fun addCurrentIndex(figuresAdapter: DocumentAdapter) {
        documentsAdapter = figuresAdapter
    }

    private fun currentDocuments(): ArrayList<InspectionResultDocument?>? {
        val model = inspectionResultCCMModels?.getOrNull(currentIndex) ?: return null
        return model.documents ?: ArrayList<InspectionResultDocument?>().also { model.documents = it }
    }

    fun addDocument(document: InspectionResultDocument) {
        currentDocuments()?.add(document)
        documentsAdapter?.let { it.documents = ArrayList<Any>(currentDocuments()?.filterNotNull() ?: emptyList()); it.notifyDataSetChanged() }
    }

    fun updateDocument(document: InspectionResultDocument) {
        val documents = currentDocuments() ?: return
        val index = documents.indexOfFirst { it?.id == document.id && it?.document == document.document }
        if (index >= 0) documents[index] = document else documents.add(document)
        documentsAdapter?.notifyDataSetChanged()
    }

    fun removeDocument(document: InspectionResultDocument) {
        currentDocuments()?.removeAll { it?.id == document.id && it?.document == document.document }
        documentsAdapter?.notifyDataSetChanged()
    }

    /** Drops the document that marks the row's location on the map. */
    fun removeShowOnMapDocument() {
        currentDocuments()?.removeAll { it?.showOnMap == true }
    }

    fun updateLocationWithIndex(
        note: String?,
        mapMetaObject: MapMetaObject?,
        latLong: String?,
        elneVia: String?,
        locationType: String?,
        index: Int
    ) {
        val model = inspectionResultCCMModels?.getOrNull(index) ?: inspectionResultCCMModels?.getOrNull(currentIndex) ?: return
        model.location = LocationItem(
            AppUtils.parseLatLongItems(latLong),
            AppUtils.parseElneVia(elneVia),
            note,
            mapMetaObject,
            null,
            locationType ?: ""
        )
    }

    companion object {
        /**
         * A click on a reading field makes its row the current one (the anchor's tag holds the row
         * index) and gives the clicked input the focus. The inputs are those of one reading row, in
         * the order the row shows them.
         */
        @JvmStatic
        fun handleFieldClick(
            fragment: InspectionResultsCCMFragment,
            anchorView: View?,
            firstInput: CustEditText?,
            secondInput: CustEditText?,
            thirdInput: CustEditText?,
            fourthInput: CustEditText?,
            fifthInput: CustEditText?,
            dropDown: DropDownView?,
            sixthInput: CustEditText?,
            view: View
        ) {
            val rowInputs = listOf(firstInput, secondInput, thirdInput, fourthInput, fifthInput, sixthInput)
            (anchorView?.tag as? String)?.toIntOrNull()?.let { fragment.currentIndex = it }
            if (rowInputs.any { it === view } || view === dropDown) view.requestFocus() else anchorView?.requestFocus()
        }
    }
}
