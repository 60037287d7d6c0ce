/*
 * Reads the register extras and any earlier readings from the host activity's intent, and keeps
 * the readings in inspectionResultCCMModels, which always holds at least one reading once the view
 * is created. The reading kind comes from categorySlug and picks both the header table and the row
 * layout. Each row writes edits straight into its own model, and showReadings rebuilds every row
 * after readings, documents or the location change. currentIndex, set when a row's date, location,
 * media or field is tapped, tells the document, location and header callbacks which reading to
 * change. saveResults hands the list back to the form and closes the screen.
 */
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
import app.callbacks.CathodicSurveyStore
import app.cyvatra.adapter.DocumentAdapter
import app.database.DatabaseModule
import app.network.FilterListener
import app.ui.binding.CathodicProtectionFormBinding
import app.ui.binding.ChemicalDoseFormBinding
import app.ui.binding.CouponFormBinding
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
import com.elrato.android.common.models.masterdata.CCMDropdownItemBase
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.elrato.android.customviews.CustEditText
import com.elrato.android.customviews.DropDownView
import com.elrato.android.customviews.GeoCoordinateView
import com.elrato.android.customviews.MediaNewView
import com.elrato.android.database.AppDatabase
import com.elrato.android.dynamicforms.forms.builder.DynamicForm
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropDownHelper
import com.elrato.android.utils.UtilsFun
import com.google.android.material.textfield.TextInputLayout
import dagger.Lazy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors
import ui.selection.ItemSelectionDialog
import javax.inject.Inject

/**
 * Results of a CCM inspection (chemical, coupon, sampling or cathodic): one reading row per
 * register of the form, with its notes, drop-down choices, documents and location. Save returns
 * the rows to the form as "inspectionResult" with RESULT_OK.
 */
class InspectionResultsCCMFragment : BaseFragment() {

    /**
     * Lazy delays creating the view model until get() is first called.
     */
    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<InspectionResultsViewModel>

    /**
     * Set in onCreateView and cleared in onDestroyView; root throws between those, so code that
     * can run after the view is gone reads _root instead.
     */
    private var _root: FragmentInspectionResultsCcmBinding? = null
    val root: FragmentInspectionResultsCcmBinding
        get() = _root!!

    /**
     * Nullable, so addReading creates a new list when it finds none.
     */
    var inspectionResultCCMModels: ArrayList<InspectionResultCCMModel>? = ArrayList()
    var isRunning = false
    /**
     * Read from the intent in onCreateView; kind derives the reading kind from it every time it is
     * read.
     */
    var categorySlug: String? = null
    /** The row whose documents or location are being edited. */
    private var currentIndex = 0
    /**
     * Set by addCurrentIndex when a row's media control is tapped, so it is the adapter of the row
     * currentIndex names.
     */
    private var documentsAdapter: DocumentAdapter? = null

    // The choices made in the drop-downs of the current row.
    private var typeRDX = ""
    /**
     * Written only by the set...C methods below; each is one value for the whole fragment, so a
     * choice made on one row replaces the choice made on another.
     */
    private var typeCoating = ""
    private var setup = ""
    private var electrodes = ""
    private var cpInstalled = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _root = FragmentInspectionResultsCcmBinding.inflate(inflater, container, false)
        mActivity = activity
        categorySlug = activity?.intent?.getStringExtra("categorySlug")
        // The extra is cast unchecked to a list of readings; when it is missing the empty list
        // stays.
        @Suppress("UNCHECKED_CAST")
        (activity?.intent?.getSerializableExtra("inspectionResult") as ArrayList<InspectionResultCCMModel>?)?.let {
            inspectionResultCCMModels = it
        }
        // Makes sure a new form opens with one reading to fill; the delete and remove actions
        // never drop the list below one.
        if (inspectionResultCCMModels.isNullOrEmpty()) addReading()
        root.tvAddNewReading.setOnClickListener { addReading(); showReadings() }
        root.tvDelete.setOnClickListener {
            // Removes only the last reading, and only while more than one remains.
            inspectionResultCCMModels?.takeIf { it.size > 1 }?.let { it.removeAt(it.size - 1) }
            showReadings()
        }
        root.tvSaveProgress.setOnClickListener { saveResults() }
        root.tvTitle.text = activity?.intent?.getStringExtra("title")
        // The header table is set up first, then the rows.
        showTable()
        showReadings()
        return root.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views past the view's lifetime.
        _root = null
    }

    /** The kinds of reading the CCM form categories take. */
    private enum class Kind { CHEMICAL, COUPON, SAMPLING, CATHODIC, BLANK }

    /** The kind of this form's readings, from its category slug (DynamicForm.CCM_SLUGS, and site_coupon). */
    private val kind: Kind
        get() = categorySlug.orEmpty().let {
            // Checked in order, so "blank_chemical" is BLANK and not CHEMICAL, and a slug naming
            // chemical and coupon is CHEMICAL; a null slug matches none of the checks and falls to
            // CATHODIC.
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
        // The list is created and stored if it was null, so the new reading is kept.
        val models = inspectionResultCCMModels ?: ArrayList<InspectionResultCCMModel>().also { inspectionResultCCMModels = it }
        val intent = activity?.intent
        // The index is one past the larger of the list size and the largest numeric index, e.g.
        // indexes "1", "2", "5" give max(3, 5) + 1 = "6", and an empty list gives "1"; register
        // ids come from of first, then from the intent extras.
        models.add(InspectionResultCCMModel(
            index = (maxOf(models.size, models.mapNotNull { it.index?.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString(),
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
        // Can be called from document, location and click callbacks, so it does nothing once the
        // view is gone.
        val root = _root ?: return
        // Every row is removed and inflated again from its model, so a row view holds no state
        // that its model lacks.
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
        // Every header is hidden first, so at most the register header chosen below shows.
        listOf(root.layoutChemicalHeader.root, root.layoutCouponHeader.root, root.layoutCpHeader.root,
            root.layoutSamplingHeader.root, root.layoutBlankHeader.root).forEach { it.visibility = View.GONE }
        // Without an intent all headers stay hidden.
        val intent = activity?.intent ?: return
        when (kind) {
            // A header shows only when its register extra is present and of the expected type.
            Kind.CHEMICAL -> (intent.getSerializableExtra("ccmChemical") as? CyvaTraCCMChemical)?.let { register ->
                root.layoutChemicalHeader.run {
                    root.visibility = View.VISIBLE
                    assetChemicalPlantCustTextView.text = detail(R.string.plant, register.plant)
                    chemicalAssetTagTextView.text = detail(R.string.asset_tag, register.assetTagName)
                    // The trade name is shown when present, otherwise the chemical name.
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
            // The blank header shows regardless of register extras, filled from the intent's plain
            // string extras.
            Kind.BLANK -> root.layoutBlankHeader.run {
                root.visibility = View.VISIBLE
                blankDescriptionText.text = detail(R.string.description, intent.getStringExtra("title"))
                blankGroupText.text = detail(R.string.group, intent.getStringExtra("name"))
                blankSubProjectText.text = detail(R.string.sub_project, intent.getStringExtra("subCategoryName"))
            }
            else -> showCouponOrCathodicTable()
        }
    }

    /**
     * Joins the label and the value, e.g. "Plant: North"; a null value leaves only the label and
     * colon.
     */
    private fun detail(label: Int, value: String?) = "${getString(label)}: ${value.orEmpty()}"

    private fun chemicalReadingView(index: Int, model: InspectionResultCCMModel): View {
        val row = ChemicalDoseFormBinding.inflate(layoutInflater, root.container, false)
        // The root's first child is expected to be the LinearLayout holding the form; the cast
        // throws otherwise.
        val form = row.root.getChildAt(0) as LinearLayout
        val liquid = LiquidChemicalSwitchBinding.inflate(layoutInflater, form, false)
        val gas = GasBasedChemicalBinding.inflate(layoutInflater, form, false)
        // The liquid and gas switches go right after the form's first child, in that order.
        form.addView(liquid.root, 1)
        form.addView(gas.root, 2)
        // The two switches are the two answers of one question: liquid, or gas based.
        fun showLiquidOrGas() {
            // isLiquid has three states: true checks only the liquid switch, false only the gas
            // switch, null neither.
            liquid.liquidChemicalSwitch.isChecked = model.isLiquid == true
            gas.scGasBasedChemical.isChecked = model.isLiquid == false
            changeSwitchColor(liquid.liquidChemicalSwitch.isChecked, liquid.liquidChemicalSwitch)
            changeSwitchColor(gas.scGasBasedChemical.isChecked, gas.scGasBasedChemical)
        }
        showLiquidOrGas()
        // Turning a switch off clears the answer only when it was that switch's answer. E.g. with
        // liquid on, turning gas on sets isLiquid to false; the resync unchecks liquid, whose
        // listener then sees isLiquid is not true and leaves it unchanged.
        liquid.liquidChemicalSwitch.setOnCheckedChangeListener { _, on ->
            if (on) model.isLiquid = true else if (model.isLiquid == true) model.isLiquid = null
            showLiquidOrGas()
        }
        gas.scGasBasedChemical.setOnCheckedChangeListener { _, on ->
            if (on) model.isLiquid = false else if (model.isLiquid == false) model.isLiquid = null
            showLiquidOrGas()
        }
        // This date picker also makes the row current and formats with DynamicForm.DATE_FORMAT,
        // unlike the pickDate(view, value, set) used by coupon and cathodic rows.
        row.ddvDateAndTime.pickDate(index, model.dateTime) { model.dateTime = it }
        // Each text change is written into the model at once, so no step reads the inputs on save.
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
        // The row is made current before the choice opens; the listener gets the drop-down and the
        // row view to write the choice back.
        row.ddvSkidOperation.setOnClickListener {
            currentIndex = index
            pickYesOrNo(row.ddvSkidOperation.hint, SkidOperationFilterListener(row.ddvSkidOperation, this, row.root))
        }
        row.ddvPumpCalibration.text = model.pumpCalibration
        row.ddvPumpCalibration.setOnClickListener {
            currentIndex = index
            pickYesOrNo(row.ddvPumpCalibration.hint, PumpCalibrationFilterListener(row.ddvPumpCalibration, this, row.root))
        }
        // Holds the row's position as a string, read by handleFieldClick to make this row current.
        row.root.tag = "$index"
        // One listener serves the row and its inputs, given in the order handleFieldClick expects
        // them.
        val fieldClick = CcmFieldClickListener(this, row.root, row.etTargetDose, row.etActualDoseAsFound, row.etActualDoseAsLeft,
            row.etCurrentL, row.etTankRefill, row.ddvPumpCalibration, row.etCurrentStock)
        listOf(row.root, row.etTargetDose, row.etActualDoseAsFound, row.etActualDoseAsLeft, row.etCurrentL, row.etTankRefill,
            row.etCurrentStock).forEach { it.setOnClickListener(fieldClick) }
        // Tapping remove drops this reading unless it is the last one.
        row.tvRemoveFeature.removes(model)
        row.gcvGeoCoordinates.picksLocation(index, model)
        // Each kind passes its own media listener and document order.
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
        // The new reading copies the register ids and location of this reading, not of the first
        // one.
        row.tvAddNewSamplingReading.setOnClickListener { addReading(model); showReadings() }
        row.tvRemoveFeature.removes(model)
        row.gcvGeoCoordinates.picksLocation(index, model)
        showMedia(index, model, row.newMediaView, row.rvDocuments, SamplingReadingMediaListener(), SamplingReadingDocumentComparator())
        return row.root
    }

    /** A reading of a blank form: its notes and media. */
    private fun blankReadingView(index: Int, model: InspectionResultCCMModel): View {
        // The blank row is built in code: a notes field, the media control and a document list,
        // stacked vertically.
        val context = requireContext()
        val row = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val notesLayout = TextInputLayout(context).apply { hint = getString(R.string.additional_notes) }
        val notes = CustEditText(context, null)
        notesLayout.addView(notes)
        notes.writes(model.additionalNotes) { model.additionalNotes = it }
        // Focusing the notes makes this row current, since the blank row has no other field that
        // sets it.
        notes.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) currentIndex = index }
        val media = MediaNewView(activity, null)
        val documents = RecyclerView(context)
        listOf(notesLayout, media, documents).forEach { row.addView(it) }
        showMedia(index, model, media, documents, BlankReadingMediaListener(), BlankReadingComparator())
        return row
    }

    /** Shows [value] in the input and hands on what the user types. */
    private fun EditText.writes(value: String?, set: (String) -> Unit) {
        // The text is set before the watcher is added, so showing the stored value does not write
        // it back; a null text is passed on as "".
        setText(value)
        doAfterTextChanged { set(it?.toString().orEmpty()) }
    }

    /** Shows the reading's date; a tap picks another and hands it on. */
    private fun DropDownView.pickDate(index: Int, value: String?, set: (String) -> Unit) {
        // The stored value is shown as it is; the picker opens on today, not on that value.
        text = value
        setOnClickListener {
            currentIndex = index
            val calendar = Calendar.getInstance()
            DatePickerDialog(requireContext(), { _, year, month, day ->
                calendar.set(year, month, day)
                // A US locale keeps the digits Latin whatever the device language; the formatted
                // text, not the raw date, is handed on.
                text = SimpleDateFormat(DynamicForm.DATE_FORMAT, Locale.US).format(calendar.time)
                set(text)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    /** Offers yes or no; [listener] writes the choice into the reading of its row. */
    private fun pickYesOrNo(title: String?, listener: FilterListener) {
        // Each choice uses the localized word as both id and label, so the pick carries that word.
        val items = arrayListOf(ItemList(getString(R.string.yes), getString(R.string.yes)), ItemList(getString(R.string.no), getString(R.string.no)))
        // No preset selection; the dialog runs in single selection mode.
        ItemSelectionDialog.newInstance(items, arrayListOf(), "singleSelectionType", title.orEmpty())
            .apply { setListener(listener) }
            .show(childFragmentManager, "ccmReadingChoice")
    }

    /** A tap removes the reading, the last one staying. */
    private fun TextView.removes(model: InspectionResultCCMModel) {
        setOnClickListener {
            // Removes the first element equal to model only while more than one reading remains;
            // the rows are redrawn either way.
            inspectionResultCCMModels?.takeIf { it.size > 1 }?.remove(model)
            showReadings()
        }
    }

    /** Shows where the reading was taken; a tap opens the location screen for it. */
    private fun GeoCoordinateView.picksLocation(index: Int, model: InspectionResultCCMModel) {
        // Shows the first coordinate as "lat, long", or nothing when the reading has no location
        // or coordinates.
        text = model.location?.coordinates?.firstOrNull()?.let { "${it.lat}, ${it.long}" }
        setOnClickListener {
            currentIndex = index
            // The location screen gets the reading's notes, map data and a copy of its non-null
            // documents.
            AppUtils.goToLocationDetailsScreen(activity, ArrayList(), model.location?.notes, model.location?.mapMetaObject,
                false, true, "map", ArrayList(currentDocuments()?.filterNotNull().orEmpty()))
        }
    }

    /** The reading's photos and documents, in [order]; what the media control adds goes to this reading. */
    private fun showMedia(index: Int, model: InspectionResultCCMModel, media: MediaNewView, list: RecyclerView,
                          listener: DocumentAdapter.MediaListener, order: Comparator<InspectionResultDocument>) {
        // Sorts a copy, so the model's own list keeps its order; the adapter gets another copy.
        val documents = ArrayList(model.documents.orEmpty().filterNotNull().sortedWith(order))
        val adapter = DocumentAdapter(requireActivity(), ArrayList<Any>(documents), false).apply { setListener(listener) }
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list.adapter = adapter
        // The media control's indicator follows whether the document list is visible.
        media.setDocumentListVisibility(list.visibility == View.VISIBLE)
        media.setUpdateDocumentsListCount(UtilsFun.countActiveDocuments(documents))
        // The show button toggles the document list and updates the indicator to match.
        media.setOnShowButtonClickListener {
            list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            media.setDocumentListVisibility(list.visibility == View.VISIBLE)
        }
        // Tapping a media item makes this row current and keeps its adapter, so documents added
        // next land on this reading.
        media.setOnMediaItemClickListener {
            currentIndex = index
            addCurrentIndex(adapter)
        }
    }

    /** Hands the readings back to the form. */
    fun saveResults() {
        // The whole list goes back under "inspectionResult", the same key it was read from, so
        // reopening the screen shows these readings.
        val intent = Intent()
        intent.putExtra("inspectionResult", inspectionResultCCMModels)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * Both methods do nothing when the view is gone.
     */
    fun showLoading() {
        _root?.srlInspectionResult?.isRefreshing = true
    }

    fun hideLoading() {
        _root?.srlInspectionResult?.isRefreshing = false
    }

    fun changeSwitchColor(isChecked: Boolean, switch: SwitchCompat) {
        // Only the thumb is tinted: the primary color when checked, the divider color when not.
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
     * "anode" shows the anode fields, "baseline" the baseline and shift fields, an isolation flange
     * (read on both sides) the protected and unprotected on/off potentials, and any other the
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
        // Matching is on the lowercased text by substring. E.g. "Anode check" shows the anode
        // fields and hides both potential groups and the shorted choice; "Isolation flange test"
        // shows the protected and unprotected pairs and the shorted choice; a null description
        // shows the plain on/off pair.
        val text = description?.lowercase() ?: ""
        val anode = text.contains("anode")
        val baseline = text.contains("baseline")
        // A text naming both "anode" and "baseline" shows both groups and no potentials.
        val potentials = !anode && !baseline
        // "insulat" also matches "insulated" and "insulation".
        val bothSides = potentials && listOf("flange", "isolat", "insulat").any { text.contains(it) }
        listOf(llAnodeCurrent, llAnodeCurrentDensity, llAnodeVoltage, llResistance).forEach { it.visibility = visible(anode) }
        llAnodeVoltageContainer.visibility = visible(anode)
        listOf(llBaselinePotential, llShiftPotential).forEach { it.visibility = visible(baseline) }
        listOf(llOnPotentials, llOffPotentials).forEach { it.visibility = visible(potentials && !bothSides) }
        listOf(llOnPotentialProtected, llOffPotentialProtected,
            llOnPotentialUnprotected, llOffPotentialUnprotected).forEach { it.visibility = visible(bothSides) }
        etAssetShorted?.visibility = visible(potentials)
    }

    private fun visible(show: Boolean) = if (show) View.VISIBLE else View.GONE

    /** Shows the shorted choice of the row under its hint (empty when none is chosen yet). */
    fun setShortedDropDown(view: DropDownView?, tag: String, hint: String, index: Int, value: String?, description: String) {
        // The chosen value is also written to the reading at index, and a null value clears it; an
        // index out of range changes only the view.
        view?.tag = tag
        view?.setHint(hint)
        view?.setText(value ?: "")
        inspectionResultCCMModels?.getOrNull(index)?.assetShorted = value
    }

    // ---------------------------------------------------------------- documents and location

    fun addCurrentIndex(figuresAdapter: DocumentAdapter) {
        documentsAdapter = figuresAdapter
    }

    /**
     * Creates and stores the documents list when the reading has none, so additions are kept; null
     * when currentIndex names no reading.
     */
    private fun currentDocuments(): ArrayList<InspectionResultDocument?>? {
        val model = inspectionResultCCMModels?.getOrNull(currentIndex) ?: return null
        return model.documents ?: ArrayList<InspectionResultDocument?>().also { model.documents = it }
    }

    /**
     * The rows are rebuilt so the new document shows.
     */
    fun addDocument(document: InspectionResultDocument) {
        currentDocuments()?.add(document)
        showReadings()
    }

    fun updateDocument(document: InspectionResultDocument) {
        val documents = currentDocuments() ?: return
        // A document matches on both id and document; a match is replaced where it stands,
        // otherwise the document is appended.
        val index = documents.indexOfFirst { it?.id == document.id && it?.document == document.document }
        if (index >= 0) documents[index] = document else documents.add(document)
        showReadings()
    }

    fun removeDocument(document: InspectionResultDocument) {
        // Every document with the same id and document is removed, not just the first.
        currentDocuments()?.removeAll { it?.id == document.id && it?.document == document.document }
        showReadings()
    }

    /** Drops the document that marks the row's location on the map. */
    fun removeShowOnMapDocument() {
        // Unlike the other document methods, this one does not redraw the rows.
        currentDocuments()?.removeAll { it?.showOnMap == true }
    }

    fun updateLocationWithIndex(
        note: String?,
        mapMetaObject: MapMetaObject?,
        latLong: String?,
        what3Words: String?,
        locationType: String?,
        latLongSize: Int
    ) {
        // With no reading at currentIndex the location is dropped; otherwise it replaces the
        // reading's whole location.
        val model = inspectionResultCCMModels?.getOrNull(currentIndex) ?: return
        // The lat/long and what3words strings are parsed by AppUtils; a null location type is
        // stored as "".
        model.location = LocationItem(
            AppUtils.parseLatLongItems(latLong),
            AppUtils.parseWhat3Words(what3Words),
            note,
            mapMetaObject,
            null,
            locationType ?: ""
        )
        showReadings()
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
            // Views are compared by identity, so only these exact input views count as row inputs.
            val rowInputs = listOf(firstInput, secondInput, thirdInput, fourthInput, fifthInput, sixthInput)
            (anchorView?.tag as? String)?.toIntOrNull()?.let { fragment.currentIndex = it }
            // A tag that is missing or not a number leaves currentIndex as it was; a row input or
            // the drop-down takes the focus itself, and any other view moves it to the anchor.
            if (rowInputs.any { it === view } || view === dropDown) view.requestFocus() else anchorView?.requestFocus()
        }
    }

    // ================================================================ coupon and cathodic-protection readings

    private fun couponRegister() = activity?.intent?.getSerializableExtra("ccmCoupon") as? CyvaTraCCMCoupon
    /**
     * Both registers are read again from the intent on each call.
     */
    private fun cathodicRegister() = activity?.intent?.getSerializableExtra("ccmCathodic") as? CyvaTraCCMCathodic

    /** Shows the table of the register the readings are taken on (coupon or CP site) with its details. */
    private fun showCouponOrCathodicTable() {
        val coupon = couponRegister()
        val cathodic = cathodicRegister()
        // Each header shows when its register extra is present, so both can show at once.
        root.layoutCouponHeader.root.visibility = visible(coupon != null)
        root.layoutCpHeader.root.visibility = visible(cathodic != null)
        coupon?.let { c ->
            root.layoutCouponHeader.run {
                assetTag.text = detail(R.string.asset_tag, c.assetTagName)
                assetPlant.text = detail(R.string.plant, c.plant)
                system.text = detail(R.string.system, c.systemName)
                lineNo.text = detail(R.string.line_number, c.lineNumber)
                pid.text = detail(R.string.PID, c.pid)
                // The probe data logger is shown when present, otherwise the coupon tag holder.
                probeDataLogger.text = detail(R.string.ccm_probe_data_logger, c.probeTechnologyDataLogger ?: c.couponTagHolder)
            }
        }
        cathodic?.let { c ->
            root.layoutCpHeader.run {
                tvAssetTag.text = detail(R.string.asset_tag, c.assetTagName)
                tvSite.text = detail(R.string.location, c.locationDescription)
                tvAssetPlant.text = detail(R.string.plant, c.plant)
                tvCPSystem.text = detail(R.string.system, c.systemName)
                tvCpType.text = detail(R.string.filter_cp_type, c.cpType)
                tvLineNo.text = detail(R.string.PID, c.pid)
                // The site's choices go to the reading being worked on.
                val fragment = this@InspectionResultsCCMFragment
                // The listener is built at tap time, so each drop-down choice goes to the reading
                // that is current when its drop-down is tapped.
                ddSetup.setOnClickListener {
                    pickFrom(R.string.ccm_set_up, c.subProjectId, SetUpFilterListener(ddSetup, fragment, currentIndex)) { it.ccmDatabasePropertiesSiteSetupDao().getCCMDatabasePropertiesSiteSetups() }
                }
                ddRDX.setOnClickListener {
                    pickFrom(R.string.ccm_type_of_rdx, c.subProjectId, RdxFilterListener(ddRDX, fragment, currentIndex)) { it.ccmDatabasePropertiesSiteRdxTypeDao().getCCMDatabasePropertiesSiteRdxTypes() }
                }
                ddTypeCoating.setOnClickListener {
                    pickFrom(R.string.ccm_type_of_coating, c.subProjectId, CoatingFilterListener(ddTypeCoating, fragment, currentIndex)) { it.ccmDBPCoatingDao().cCMDatabasePropertiesCoatings }
                }
                ddCPInstalled.setOnClickListener {
                    pickFrom(R.string.ccm_cp_installed, c.subProjectId, CpInstalledFilterListener(ddCPInstalled, fragment, currentIndex)) { it.ccmDatabasePropertiesSiteCpInstalledDao().getCCMDatabasePropertiesSiteCpInstalleds() }
                }
                etRefElectrode.setOnClickListener {
                    pickFrom(R.string.lb_reference_electrode, c.subProjectId, ElectrodesFilterListener(etRefElectrode, fragment, currentIndex)) { it.ccmDatabasePropertiesSiteReferenceElectrodeDao().getCCMDatabasePropertiesSiteReferenceElectrodes() }
                }
                // These header fields write into the current reading on every change; with no
                // reading at currentIndex the text is dropped.
                etSite.doAfterTextChanged { text -> inspectionResultCCMModels?.getOrNull(currentIndex)?.site = text.toString() }
                etTagNumber.doAfterTextChanged { text -> inspectionResultCCMModels?.getOrNull(currentIndex)?.tagNumber = text.toString() }
                etSectionLength.doAfterTextChanged { text -> inspectionResultCCMModels?.getOrNull(currentIndex)?.sectionLengthM = text.toString() }
            }
        }
    }

    /** A coupon retrieval or probe reading: its dates, weights, pit, serial number, anomaly, notes and photos. */
    private fun couponReadingView(index: Int, model: InspectionResultCCMModel): View {
        val coupon = couponRegister()
        // Drawing the row fills in a missing index (position plus one) and coupon id, so saved
        // readings carry them.
        if (model.index == null) model.index = (index + 1).toString()
        if (model.couponId == null) model.couponId = coupon?.id?.toString()
        val form = CouponFormBinding.inflate(layoutInflater, root.container, false)
        // The deviceType extra wins over the register's; only an exact "Probe" makes it a probe
        // reading.
        val probe = (activity?.intent?.getStringExtra("deviceType") ?: coupon?.deviceType) == "Probe"
        form.tvCouponIndex.text = getString(R.string.ccm_reading_number, model.index)
        // Read by handleFieldClick to make this row current.
        form.tvCouponIndex.tag = index.toString()
        form.tvCouponType.text = getString(if (probe) R.string.wire_resistance else R.string.weight_loss)
        form.etCouponTypeAndMaterial.setText(coupon?.couponTypeAndMaterial)
        pickDate(form.ddvInstallationDateAndTime, model.installDate) { model.installDate = it }
        pickDate(form.ddvRetrievalDateAndTime, model.retrievalDate) { model.retrievalDate = it }
        form.etInstallWeight.writes(model.installWeight) { model.installWeight = it }
        form.etRetrievalWeight.writes(model.retrievalWeight) { model.retrievalWeight = it }
        form.etWeightAfterCleaning.writes(model.cleanedWeight) { model.cleanedWeight = it }
        form.etDeepestPit.writes(model.deepestPit) { model.deepestPit = it }
        form.etCouponSerialNumber.writes(model.couponSerialNo) { model.couponSerialNo = it }
        form.etInspectionComments.setText(model.additionalNotes)
        // Notes changes go to CouponRetrievalNotesWatcher instead of the writes helper.
        form.etInspectionComments.addTextChangedListener(CouponRetrievalNotesWatcher(false, this, model))
        // The anomaly switch is found by its id rather than through the binding.
        val anomaly = form.root.findViewById<SwitchCompat>(R.id.anomaly_switch)
        anomaly.isChecked = model.isAnomaly == true
        changeSwitchColor(anomaly.isChecked, anomaly)
        anomaly.setOnCheckedChangeListener(CouponRetrievalAnomalyListener(false, this, model))
        // The retrieval date drop-down is passed where handleFieldClick expects the drop-down, and
        // the notes as the sixth input.
        val click = CcmFieldClickListener(this, form.tvCouponIndex, form.etInstallWeight, form.etRetrievalWeight,
            form.etWeightAfterCleaning, form.etDeepestPit, form.etCouponSerialNumber, form.ddvRetrievalDateAndTime, form.etInspectionComments)
        listOf(form.etInstallWeight, form.etRetrievalWeight, form.etWeightAfterCleaning, form.etDeepestPit,
            form.etCouponSerialNumber, form.etInspectionComments).forEach { it.setOnClickListener(click) }
        // Probe and retrieval readings each get their own media listener and document order.
        if (probe) showMedia(index, model, form.newMediaView, form.rvDocuments, CouponProbeReadingMediaListener(), CouponProbeReadingComparator())
        else showMedia(index, model, form.newMediaView, form.rvDocuments, CouponRetrievalReadingMediaListener(), CouponRetrievalReadingComparator())
        return form.root
    }

    /**
     * A cathodic-protection reading: picking the site activity shows the potential fields it
     * measures (SiteFilterListener); the potentials, anodes, shorted asset, notes and photos.
     */
    private fun cathodicReadingView(index: Int, model: InspectionResultCCMModel): View {
        val cathodic = cathodicRegister()
        if (model.index == null) model.index = (index + 1).toString()
        if (model.cathodicId == null) model.cathodicId = cathodic?.id?.toString()
        // The site's registers, whose activities the site activity offers.
        cathodic?.let { c -> if (CathodicSurveyStore.cyvaTra.none { it.id == c.id }) CathodicSurveyStore.cyvaTra.add(c) }
        val form = CathodicProtectionFormBinding.inflate(layoutInflater, root.container, false)
        form.baseCp.tag = index.toString()
        val site = SiteFilterListener(form.ddvSiteActivity, this, form.ilOnPotentials, form.ilOffPotentials, form.ilBaselinePotential,
            form.ilShiftPotential, form.ilAnodeCurrent, form.ilAnodeCurrentDensity, form.ilAnodeVoltage, form.ilResistance,
            form.ilOnPotentialProtected, form.ilOffPotentialProtected, form.llAnodesContainer, form.ilOnPotentialUnprotected,
            form.ilOffPotentialUnprotected, form.ddAssetShorted, index, model)
        // Null activity ids or names become "", and the name doubles as the description that
        // setCPBaseLineViews matches on.
        val activities = CathodicSurveyStore.cyvaTra.map { ItemList(it.activityId ?: "", it.activityName ?: "", description = it.activityName) }
        form.ddvSiteActivity.setOnClickListener {
            currentIndex = index
            DropDownHelper.showItemsDropDown(ArrayList(activities), activity, getString(R.string.ccm_site_activity), false, site, false)
        }
        // A reading taken before shows the fields of its register's activity again.
        val taken = listOf(model.onPotential, model.offPotential, model.baselinePotential, model.anodeCurrent, model.anodeVoltage)
        // When a store entry matches the reading's cathodicId and any of these five values is
        // filled, its activity is picked again through the listener so the matching fields show.
        CathodicSurveyStore.cyvaTra.firstOrNull { it.id.toString() == model.cathodicId && taken.any { v -> !v.isNullOrEmpty() } }
            ?.let { activities.firstOrNull { a -> a.itemId == it.activityId } }?.let { site.onDoneClick(arrayListOf(it)) }
        pickDate(form.ddvDateAndTime, model.dateTime) { model.dateTime = it }
        // Recomputes the shift from the off and baseline potentials; it runs after each change to
        // either and once below for the stored values.
        val shift = { form.etShiftPotential.setText(CathodicSurveyStore.formatPotentialDifference(model.offPotential, model.baselinePotential)) }
        form.etOnPotentials.writes(model.onPotential) { model.onPotential = it }
        form.etOffPotentials.writes(model.offPotential) { model.offPotential = it; shift() }
        // The protected inputs read and write the same onPotential and offPotential as the plain
        // ones.
        form.etOnPotentialProtected.writes(model.onPotential) { model.onPotential = it }
        form.etOffPotentialProtected.writes(model.offPotential) { model.offPotential = it; shift() }
        form.etOnPotentialUnprotected.writes(model.onPotentialUnprotected) { model.onPotentialUnprotected = it }
        form.etOffPotentialUnprotected.writes(model.offPotentialUnprotected) { model.offPotentialUnprotected = it }
        form.etBaselinePotential.writes(model.baselinePotential) { model.baselinePotential = it; shift() }
        shift()
        form.etAnodeCurrent.writes(model.anodeCurrent) { model.anodeCurrent = it }
        form.etAnodeCurrentDensity.writes(model.anodeCurrentDensity) { model.anodeCurrentDensity = it }
        form.etAnodeVoltage.writes(model.anodeVoltage) { model.anodeVoltage = it }
        form.etAnodeVoltage2.writes(model.anodeVoltage2) { model.anodeVoltage2 = it }
        form.etAnodeVoltage3.writes(model.anodeVoltage3) { model.anodeVoltage3 = it }
        form.etAnodeVoltage4.writes(model.anodeVoltage4) { model.anodeVoltage4 = it }
        form.etResistance.writes(model.resistance) { model.resistance = it }
        form.etkp.writes(model.kp) { model.kp = it }
        form.etCPTestFacility.writes(model.facility) { model.facility = it }
        form.etInspectionComments.writes(model.additionalNotes) { model.additionalNotes = it }
        // Anodes 2, then 3 and 4, are added on demand; those holding a value show.
        form.llAnode2.visibility = visible(!model.anodeVoltage2.isNullOrEmpty())
        form.llAnode4.visibility = visible(!model.anodeVoltage3.isNullOrEmpty() || !model.anodeVoltage4.isNullOrEmpty())
        // The first tap shows anode 2 and the next shows the second group; once that group is
        // visible the button hides.
        form.btnAddAnodeVoltage.setOnClickListener {
            if (form.llAnode2.visibility != View.VISIBLE) form.llAnode2.visibility = View.VISIBLE
            else form.llAnode4.visibility = View.VISIBLE
            form.btnAddAnodeVoltage.visibility = visible(form.llAnode4.visibility != View.VISIBLE)
        }
        form.ddAssetShorted.setOnClickListener {
            currentIndex = index
            // The row is made current and the shorted choice is offered from the register's sub
            // project.
            pickFrom(R.string.ccm_asset_shorted, cathodic?.subProjectId, ShortedFilterListener(form.ddAssetShorted, this, index)) { it.cpPotentialAssetShortedDao().getCpPotentialAssetShorteds() }
        }
        // The CP form's root carries the row index tag that handleFieldClick reads.
        val click = CcmFieldClickListener(this, form.baseCp, form.etOnPotentials, form.etOffPotentials, form.etBaselinePotential,
            form.etAnodeCurrent, form.etAnodeVoltage, form.ddAssetShorted, form.etInspectionComments)
        listOf(form.etOnPotentials, form.etOffPotentials, form.etBaselinePotential, form.etAnodeCurrent, form.etAnodeVoltage,
            form.etInspectionComments).forEach { it.setOnClickListener(click) }
        showMedia(index, model, form.newMediaView, form.rvDocuments, CPReadingMediaListener(), CPReadingComparator())
        return form.root
    }

    /** A tap on [view] picks a date (yyyy-MM-dd), shown in the view and handed to [set]. */
    private fun pickDate(view: DropDownView, value: String?, set: (String) -> Unit) {
        // Unlike the DropDownView.pickDate extension, this does not change currentIndex.
        view.setText(value ?: "")
        view.setOnClickListener {
            val today = Calendar.getInstance()
            DatePickerDialog(requireActivity(), { _, year, month, day ->
                val date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
                view.setText(date)
                set(date)
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    /** Offers the master-data choices of the register's sub project that [items] reads; [listener] takes the pick. */
    private fun pickFrom(title: Int, subProjectId: String?, listener: FilterListener, items: (AppDatabase) -> List<CCMDropdownItemBase>?) {
        // Nothing is shown when the fragment has no activity.
        val activity = activity ?: return
        // A new single thread per call reads the database off the main thread; shutdown lets the
        // submitted task finish and then ends the thread.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            // A null sub project keeps every item; otherwise only items of that sub project are
            // offered.
            val choices = items(AppUtils.getAppDatabase(activity, DatabaseModule.DATABASE_NAME)).orEmpty()
                .filter { subProjectId == null || it.sub_project_id == subProjectId }.map { ItemList(it.id, it.name ?: "") }
            // The drop-down is shown back on the main thread.
            activity.runOnUiThread { DropDownHelper.showItemsDropDown(ArrayList(choices), activity, getString(title), false, listener, false) }
        }
        executor.shutdown()
    }

    // ================================================================ end of coupon and cathodic-protection readings
}
