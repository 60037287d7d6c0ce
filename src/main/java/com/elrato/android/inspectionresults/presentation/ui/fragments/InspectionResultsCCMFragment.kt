package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.cyvatra.adapter.DocumentAdapter
import app.network.FilterListener
import app.ui.binding.ChemicalDoseFormBinding
import app.ui.binding.FragmentInspectionResultsCcmBinding
import app.ui.binding.GasBasedChemicalBinding
import app.ui.binding.LiquidChemicalSwitchBinding
import app.ui.binding.SamplingReadingBinding
import com.elrato.android.R
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.elrato.android.customviews.CustEditText
import com.elrato.android.customviews.DropDownView
import com.elrato.android.customviews.GeoCoordinateView
import com.elrato.android.customviews.MediaNewView
import com.elrato.android.dynamicforms.forms.builder.DynamicForm
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import com.google.android.material.textfield.TextInputLayout
import dagger.Lazy
import ui.selection.ItemSelectionDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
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
        root.tvTitle.text = activity?.intent?.getStringExtra("title")
        showTable()
        showReadings()
        return root.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _root = null
    }

    /** The kinds of reading the CCM form categories take. */
    private enum class Kind { CHEMICAL, COUPON, SAMPLING, CATHODIC, BLANK }

    /** The kind of this form's readings, from its category slug (DynamicForm.CCM_SLUGS, and site_coupon). */
    private val kind: Kind
        get() = categorySlug.orEmpty().let {
            when {
                it.startsWith("blank_") -> Kind.BLANK
                it.contains("chemical") -> Kind.CHEMICAL
                it.contains("coupon") -> Kind.COUPON
                it.contains("sampling") -> Kind.SAMPLING
                else -> Kind.CATHODIC
            }
        }

    /** A new reading of the register that the first reading (or the screen) is for. */
    private fun addReading(of: InspectionResultCCMModel? = inspectionResultCCMModels?.firstOrNull()) {
        val models = inspectionResultCCMModels ?: ArrayList<InspectionResultCCMModel>().also { inspectionResultCCMModels = it }
        val intent = activity?.intent
        models.add(InspectionResultCCMModel(
            index = (models.size + 1).toString(),
            chemicalId = of?.chemicalId ?: (intent?.getSerializableExtra("ccmChemical") as? CyvaTraCCMChemical)?.id?.toString(),
            samplingId = of?.samplingId ?: (intent?.getSerializableExtra("ccmSampling") as? CyvaTraCCMSampling)?.id?.toString(),
            couponId = of?.couponId ?: (intent?.getSerializableExtra("ccmCoupon") as? CyvaTraCCMCoupon)?.id?.toString(),
            cathodicId = of?.cathodicId ?: (intent?.getSerializableExtra("ccmCathodic") as? CyvaTraCCMCathodic)?.id?.toString(),
            locationId = of?.locationId,
            systemPlantLocation = of?.systemPlantLocation
        ))
    }

    /** Each reading as the reading form of its kind, one row of root.container per reading, in the readings' order. */
    private fun showReadings() {
        val root = _root ?: return
        root.container.removeAllViews()
        inspectionResultCCMModels?.forEachIndexed { index, model ->
            root.container.addView(when (kind) {
                Kind.CHEMICAL -> chemicalReadingView(index, model)
                Kind.SAMPLING -> samplingReadingView(index, model)
                Kind.BLANK -> blankReadingView(index, model)
                Kind.COUPON -> couponReadingView(index, model)
                Kind.CATHODIC -> cathodicReadingView(index, model)
            })
        }
    }

    /** The table of the register the readings are for; the tables of the other kinds stay hidden. */
    private fun showTable() {
        listOf(root.layoutChemicalHeader.root, root.layoutCouponHeader.root, root.layoutCpHeader.root,
            root.layoutSamplingHeader.root, root.layoutBlankHeader.root).forEach { it.visibility = View.GONE }
        val intent = activity?.intent ?: return
        when (kind) {
            Kind.CHEMICAL -> (intent.getSerializableExtra("ccmChemical") as? CyvaTraCCMChemical)?.let { register ->
                root.layoutChemicalHeader.run {
                    root.visibility = View.VISIBLE
                    assetChemicalPlantCustTextView.text = detail(R.string.plant, register.plant)
                    chemicalAssetTagTextView.text = detail(R.string.asset_tag, register.assetTagName)
                    chemicalNameTextView.text = detail(R.string.chemical_treatment, register.chemicalTradeName ?: register.chemicalName)
                    chemicalSystemTextView.text = detail(R.string.system, register.systemName)
                    chemicalTypeTextView.text = detail(R.string.chemical_type, register.chemicalType)
                    stageCustTextView.text = detail(R.string.stage, register.stage)
                }
            }
            Kind.SAMPLING -> (intent.getSerializableExtra("ccmSampling") as? CyvaTraCCMSampling)?.let { register ->
                root.layoutSamplingHeader.run {
                    root.visibility = View.VISIBLE
                    tvSamplingAssetPlant.text = detail(R.string.plant, register.plant)
                    tvSamplingAssetTag.text = detail(R.string.asset_tag, register.assetTagName)
                    tvSampleType.text = detail(R.string.sample_type, register.sampleType)
                    tvSamplingLineNo.text = detail(R.string.line_number, register.lineNumber)
                    tvSystem.text = detail(R.string.system, register.systemName)
                }
            }
            Kind.BLANK -> root.layoutBlankHeader.run {
                root.visibility = View.VISIBLE
                blankDescriptionText.text = detail(R.string.description, intent.getStringExtra("title"))
                blankGroupText.text = detail(R.string.group, intent.getStringExtra("name"))
                blankSubProjectText.text = detail(R.string.sub_project, intent.getStringExtra("subCategoryName"))
            }
            else -> showCouponOrCathodicTable()
        }
    }

    private fun detail(label: Int, value: String?) = "${getString(label)}: ${value.orEmpty()}"

    private fun chemicalReadingView(index: Int, model: InspectionResultCCMModel): View {
        val row = ChemicalDoseFormBinding.inflate(layoutInflater, root.container, false)
        val form = row.root.getChildAt(0) as LinearLayout
        val liquid = LiquidChemicalSwitchBinding.inflate(layoutInflater, form, false)
        val gas = GasBasedChemicalBinding.inflate(layoutInflater, form, false)
        form.addView(liquid.root, 1)
        form.addView(gas.root, 2)
        // The two switches are the two answers of one question: liquid, or gas based.
        fun showLiquidOrGas() {
            liquid.liquidChemicalSwitch.isChecked = model.isLiquid == true
            gas.scGasBasedChemical.isChecked = model.isLiquid == false
            changeSwitchColor(liquid.liquidChemicalSwitch.isChecked, liquid.liquidChemicalSwitch)
            changeSwitchColor(gas.scGasBasedChemical.isChecked, gas.scGasBasedChemical)
        }
        showLiquidOrGas()
        liquid.liquidChemicalSwitch.setOnCheckedChangeListener { _, on ->
            if (on) model.isLiquid = true else if (model.isLiquid == true) model.isLiquid = null
            showLiquidOrGas()
        }
        gas.scGasBasedChemical.setOnCheckedChangeListener { _, on ->
            if (on) model.isLiquid = false else if (model.isLiquid == false) model.isLiquid = null
            showLiquidOrGas()
        }
        row.ddvDateAndTime.pickDate(index, model.dateTime) { model.dateTime = it }
        row.etOilBpd.writes(model.oilFlow) { model.oilFlow = it }
        row.etWaterBpd.writes(model.waterFlow) { model.waterFlow = it }
        row.etGasBpd.writes(model.gasFlow) { model.gasFlow = it }
        row.etTargetConcentration.writes(model.targetConc) { model.targetConc = it }
        row.etTargetDose.writes(model.targetDose) { model.targetDose = it }
        row.etActualDoseAsFound.writes(model.doseAsfound) { model.doseAsfound = it }
        row.etActualDoseAsLeft.writes(model.doseAsleft) { model.doseAsleft = it }
        row.etCurrentL.writes(model.daytankCurrent) { model.daytankCurrent = it }
        row.etPreviousL.writes(model.daytank_previous) { model.daytank_previous = it }
        row.etTankRefill.writes(model.tankRefill) { model.tankRefill = it }
        row.etCurrentStock.writes(model.stocksCurrent) { model.stocksCurrent = it }
        row.etGaugeLevelReading.writes(model.gaugeCalibration) { model.gaugeCalibration = it }
        row.etInspectionComments.writes(model.additionalNotes) { model.additionalNotes = it }
        row.ddvSkidOperation.text = model.skidOp
        row.ddvSkidOperation.setOnClickListener {
            currentIndex = index
            pickYesOrNo(row.ddvSkidOperation.hint, SkidOperationFilterListener(row.ddvSkidOperation, this, row.root))
        }
        row.ddvPumpCalibration.text = model.pumpCalibration
        row.ddvPumpCalibration.setOnClickListener {
            currentIndex = index
            pickYesOrNo(row.ddvPumpCalibration.hint, PumpCalibrationFilterListener(row.ddvPumpCalibration, this, row.root))
        }
        row.root.tag = "$index"
        val fieldClick = CcmFieldClickListener(this, row.root, row.etTargetDose, row.etActualDoseAsFound, row.etActualDoseAsLeft,
            row.etCurrentL, row.etTankRefill, row.ddvPumpCalibration, row.etCurrentStock)
        listOf(row.root, row.etTargetDose, row.etActualDoseAsFound, row.etActualDoseAsLeft, row.etCurrentL, row.etTankRefill,
            row.etCurrentStock).forEach { it.setOnClickListener(fieldClick) }
        row.tvRemoveFeature.removes(model)
        row.gcvGeoCoordinates.picksLocation(index, model)
        showMedia(index, model, row.newMediaView, row.rvDocuments, ChemicalReadingMediaListener(), ChemicalReadingComparator())
        return row.root
    }

    private fun samplingReadingView(index: Int, model: InspectionResultCCMModel): View {
        val row = SamplingReadingBinding.inflate(layoutInflater, root.container, false)
        // A sampling point's readings are one per parameter measured there, in the order the form hands them.
        val parameter = activity?.intent?.getStringArrayListExtra("parameters")?.getOrNull(index)
        row.tvParameter.text = parameter
        row.tvParameter.visibility = if (parameter.isNullOrEmpty()) View.GONE else View.VISIBLE
        row.ddvDateAndTime.pickDate(index, model.date) { model.date = it }
        row.etSamplingValue.writes(model.value) { model.value = it }
        row.etInspectionComments.writes(model.additionalNotes) { model.additionalNotes = it }
        row.tvAddNewSamplingReading.setOnClickListener { addReading(model); showReadings() }
        row.tvRemoveFeature.removes(model)
        row.gcvGeoCoordinates.picksLocation(index, model)
        showMedia(index, model, row.newMediaView, row.rvDocuments, SamplingReadingMediaListener(), SamplingReadingDocumentComparator())
        return row.root
    }

    /** A reading of a blank form: its notes and media. */
    private fun blankReadingView(index: Int, model: InspectionResultCCMModel): View {
        val context = requireContext()
        val row = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val notesLayout = TextInputLayout(context).apply { hint = getString(R.string.additional_notes) }
        val notes = CustEditText(context, null)
        notesLayout.addView(notes)
        notes.writes(model.additionalNotes) { model.additionalNotes = it }
        notes.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) currentIndex = index }
        val media = MediaNewView(activity, null)
        val documents = RecyclerView(context)
        listOf(notesLayout, media, documents).forEach { row.addView(it) }
        showMedia(index, model, media, documents, BlankReadingMediaListener(), BlankReadingComparator())
        return row
    }

    /** Shows [value] in the input and hands on what the user types. */
    private fun EditText.writes(value: String?, set: (String) -> Unit) {
        setText(value)
        doAfterTextChanged { set(it?.toString().orEmpty()) }
    }

    /** Shows the reading's date; a tap picks another and hands it on. */
    private fun DropDownView.pickDate(index: Int, value: String?, set: (String) -> Unit) {
        text = value
        setOnClickListener {
            currentIndex = index
            val calendar = Calendar.getInstance()
            DatePickerDialog(requireContext(), { _, year, month, day ->
                calendar.set(year, month, day)
                text = SimpleDateFormat(DynamicForm.DATE_FORMAT, Locale.US).format(calendar.time)
                set(text)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    /** Offers yes or no; [listener] writes the choice into the reading of its row. */
    private fun pickYesOrNo(title: String?, listener: FilterListener) {
        val items = arrayListOf(ItemList(getString(R.string.yes), getString(R.string.yes)), ItemList(getString(R.string.no), getString(R.string.no)))
        ItemSelectionDialog.newInstance(items, arrayListOf(), "singleSelectionType", title.orEmpty())
            .apply { setListener(listener) }
            .show(childFragmentManager, "ccmReadingChoice")
    }

    /** A tap removes the reading, the last one staying. */
    private fun TextView.removes(model: InspectionResultCCMModel) {
        setOnClickListener {
            inspectionResultCCMModels?.takeIf { it.size > 1 }?.remove(model)
            showReadings()
        }
    }

    /** Shows where the reading was taken; a tap opens the location screen for it. */
    private fun GeoCoordinateView.picksLocation(index: Int, model: InspectionResultCCMModel) {
        text = model.location?.coordinates?.firstOrNull()?.let { "${it.lat}, ${it.long}" }
        setOnClickListener {
            currentIndex = index
            AppUtils.goToLocationDetailsScreen(activity, ArrayList(), model.location?.notes, model.location?.mapMetaObject,
                false, true, "map", ArrayList(currentDocuments()?.filterNotNull().orEmpty()))
        }
    }

    /** The reading's photos and documents, in [order]; what the media control adds goes to this reading. */
    private fun showMedia(index: Int, model: InspectionResultCCMModel, media: MediaNewView, list: RecyclerView,
                          listener: DocumentAdapter.MediaListener, order: Comparator<InspectionResultDocument>) {
        val documents = ArrayList(model.documents.orEmpty().filterNotNull().sortedWith(order))
        val adapter = DocumentAdapter(requireActivity(), ArrayList<Any>(documents), false).apply { setListener(listener) }
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list.adapter = adapter
        media.setDocumentListVisibility(list.visibility == View.VISIBLE)
        media.setUpdateDocumentsListCount(UtilsFun.countActiveDocuments(documents))
        media.setOnShowButtonClickListener {
            list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            media.setDocumentListVisibility(list.visibility == View.VISIBLE)
        }
        media.setOnMediaItemClickListener {
            currentIndex = index
            addCurrentIndex(adapter)
        }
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
        showReadings()
    }

    fun updateDocument(document: InspectionResultDocument) {
        val documents = currentDocuments() ?: return
        val index = documents.indexOfFirst { it?.id == document.id && it?.document == document.document }
        if (index >= 0) documents[index] = document else documents.add(document)
        showReadings()
    }

    fun removeDocument(document: InspectionResultDocument) {
        currentDocuments()?.removeAll { it?.id == document.id && it?.document == document.document }
        showReadings()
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

    // ---------------------------------------------------------------- coupon and cathodic readings
    // BEGIN coupon/cathodic (stand-ins until the merge: the lead replaces this block with the coupon and CP reading forms)

    private fun couponReadingView(index: Int, model: InspectionResultCCMModel): View = blankReadingView(index, model)

    private fun cathodicReadingView(index: Int, model: InspectionResultCCMModel): View = blankReadingView(index, model)

    private fun showCouponOrCathodicTable() {}

    // END coupon/cathodic
}
