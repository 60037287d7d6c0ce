package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.app.Activity
import android.app.DatePickerDialog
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
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.callbacks.CathodicSurveyStore
import app.cyvatra.adapter.DocumentAdapter
import app.database.DatabaseModule
import app.network.FilterListener
import app.ui.binding.CathodicProtectionFormBinding
import app.ui.binding.CouponFormBinding
import app.ui.binding.FragmentInspectionResultsCcmBinding
import com.elrato.android.R
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.masterdata.CCMDropdownItemBase
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.elrato.android.customviews.CustEditText
import com.elrato.android.customviews.DropDownView
import com.elrato.android.customviews.MediaNewView
import com.elrato.android.database.AppDatabase
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropDownHelper
import com.google.android.material.textfield.TextInputLayout
import dagger.Lazy
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors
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
        root.container.removeAllViews()
        showCouponOrCathodicTable()
        inspectionResultCCMModels?.forEachIndexed { index, model ->
            when (categorySlug) {
                "site_coupon_probe" -> { root.container.addView(couponReadingView(index, model)); return@forEachIndexed }
                "cp_survey", "cp_baseline_survey" -> { root.container.addView(cathodicReadingView(index, model)); return@forEachIndexed }
            }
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

    /** Shows the shorted choice of the row under its hint (empty when none is chosen yet). */
    fun setShortedDropDown(view: DropDownView?, tag: String, hint: String, index: Int, value: String?, description: String) {
        view?.tag = tag
        view?.setHint(hint)
        view?.setText(value ?: "")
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

    // ================================================================ coupon and cathodic-protection readings (issue 32)

    private fun couponRegister() = activity?.intent?.getSerializableExtra("ccmCoupon") as? CyvaTraCCMCoupon
    private fun cathodicRegister() = activity?.intent?.getSerializableExtra("ccmCathodic") as? CyvaTraCCMCathodic

    /** Shows the table of the register the readings are taken on (coupon or CP site) with its details. */
    private fun showCouponOrCathodicTable() {
        val coupon = couponRegister()
        val cathodic = cathodicRegister()
        root.layoutCouponHeader.root.visibility = visible(coupon != null)
        root.layoutCpHeader.root.visibility = visible(cathodic != null)
        coupon?.let { c ->
            root.layoutCouponHeader.run {
                assetTag.text = detail(R.string.asset_tag, c.assetTagName)
                assetPlant.text = detail(R.string.plant, c.plant)
                system.text = detail(R.string.system, c.systemName)
                lineNo.text = detail(R.string.line_number, c.lineNumber)
                pid.text = detail(R.string.PID, c.pid)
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
                etSite.doAfterTextChanged { text -> inspectionResultCCMModels?.getOrNull(currentIndex)?.site = text.toString() }
                etTagNumber.doAfterTextChanged { text -> inspectionResultCCMModels?.getOrNull(currentIndex)?.tagNumber = text.toString() }
                etSectionLength.doAfterTextChanged { text -> inspectionResultCCMModels?.getOrNull(currentIndex)?.sectionLengthM = text.toString() }
            }
        }
    }

    /** A coupon retrieval or probe reading: its dates, weights, pit, serial number, anomaly, notes and photos. */
    private fun couponReadingView(index: Int, model: InspectionResultCCMModel): View {
        val coupon = couponRegister()
        if (model.index == null) model.index = (index + 1).toString()
        if (model.couponId == null) model.couponId = coupon?.id?.toString()
        val form = CouponFormBinding.inflate(layoutInflater, root.container, false)
        val probe = (activity?.intent?.getStringExtra("deviceType") ?: coupon?.deviceType) == "Probe"
        form.tvCouponIndex.text = getString(R.string.ccm_reading_number, model.index)
        form.tvCouponIndex.tag = index.toString()
        form.tvCouponType.text = getString(if (probe) R.string.wire_resistance else R.string.weight_loss)
        form.etCouponTypeAndMaterial.setText(coupon?.couponTypeAndMaterial)
        pickDate(form.ddvInstallationDateAndTime, model.installDate) { model.installDate = it }
        pickDate(form.ddvRetrievalDateAndTime, model.retrievalDate) { model.retrievalDate = it }
        form.etInstallWeight.bindTo(model.installWeight) { model.installWeight = it }
        form.etRetrievalWeight.bindTo(model.retrievalWeight) { model.retrievalWeight = it }
        form.etWeightAfterCleaning.bindTo(model.cleanedWeight) { model.cleanedWeight = it }
        form.etDeepestPit.bindTo(model.deepestPit) { model.deepestPit = it }
        form.etCouponSerialNumber.bindTo(model.couponSerialNo) { model.couponSerialNo = it }
        form.etInspectionComments.setText(model.additionalNotes)
        form.etInspectionComments.addTextChangedListener(CouponRetrievalNotesWatcher(false, this, model))
        val anomaly = form.root.findViewById<SwitchCompat>(R.id.anomaly_switch)
        anomaly.isChecked = model.isAnomaly == true
        changeSwitchColor(anomaly.isChecked, anomaly)
        anomaly.setOnCheckedChangeListener(CouponRetrievalAnomalyListener(false, this, model))
        val click = CcmFieldClickListener(this, form.tvCouponIndex, form.etInstallWeight, form.etRetrievalWeight,
            form.etWeightAfterCleaning, form.etDeepestPit, form.etCouponSerialNumber, form.ddvRetrievalDateAndTime, form.etInspectionComments)
        listOf(form.etInstallWeight, form.etRetrievalWeight, form.etWeightAfterCleaning, form.etDeepestPit,
            form.etCouponSerialNumber, form.etInspectionComments).forEach { it.setOnClickListener(click) }
        if (probe) readingMedia(index, model, form.newMediaView, form.rvDocuments, CouponProbeReadingComparator(), CouponProbeReadingMediaListener())
        else readingMedia(index, model, form.newMediaView, form.rvDocuments, CouponRetrievalReadingComparator(), CouponRetrievalReadingMediaListener())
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
        val activities = CathodicSurveyStore.cyvaTra.map { ItemList(it.activityId ?: "", it.activityName ?: "", description = it.activityName) }
        form.ddvSiteActivity.setOnClickListener {
            currentIndex = index
            DropDownHelper.showItemsDropDown(ArrayList(activities), activity, getString(R.string.ccm_site_activity), false, site, false)
        }
        // A reading taken before shows the fields of its register's activity again.
        val taken = listOf(model.onPotential, model.offPotential, model.baselinePotential, model.anodeCurrent, model.anodeVoltage)
        CathodicSurveyStore.cyvaTra.firstOrNull { it.id.toString() == model.cathodicId && taken.any { v -> !v.isNullOrEmpty() } }
            ?.let { activities.firstOrNull { a -> a.itemId == it.activityId } }?.let { site.onDoneClick(arrayListOf(it)) }
        pickDate(form.ddvDateAndTime, model.dateTime) { model.dateTime = it }
        val shift = { form.etShiftPotential.setText(CathodicSurveyStore.formatPotentialDifference(model.offPotential, model.baselinePotential)) }
        form.etOnPotentials.bindTo(model.onPotential) { model.onPotential = it }
        form.etOffPotentials.bindTo(model.offPotential) { model.offPotential = it; shift() }
        form.etOnPotentialProtected.bindTo(model.onPotential) { model.onPotential = it }
        form.etOffPotentialProtected.bindTo(model.offPotential) { model.offPotential = it; shift() }
        form.etOnPotentialUnprotected.bindTo(model.onPotentialUnprotected) { model.onPotentialUnprotected = it }
        form.etOffPotentialUnprotected.bindTo(model.offPotentialUnprotected) { model.offPotentialUnprotected = it }
        form.etBaselinePotential.bindTo(model.baselinePotential) { model.baselinePotential = it; shift() }
        shift()
        form.etAnodeCurrent.bindTo(model.anodeCurrent) { model.anodeCurrent = it }
        form.etAnodeCurrentDensity.bindTo(model.anodeCurrentDensity) { model.anodeCurrentDensity = it }
        form.etAnodeVoltage.bindTo(model.anodeVoltage) { model.anodeVoltage = it }
        form.etAnodeVoltage2.bindTo(model.anodeVoltage2) { model.anodeVoltage2 = it }
        form.etAnodeVoltage3.bindTo(model.anodeVoltage3) { model.anodeVoltage3 = it }
        form.etAnodeVoltage4.bindTo(model.anodeVoltage4) { model.anodeVoltage4 = it }
        form.etResistance.bindTo(model.resistance) { model.resistance = it }
        form.etkp.bindTo(model.kp) { model.kp = it }
        form.etCPTestFacility.bindTo(model.facility) { model.facility = it }
        form.etInspectionComments.bindTo(model.additionalNotes) { model.additionalNotes = it }
        // Anodes 2, then 3 and 4, are added on demand; those holding a value show.
        form.llAnode2.visibility = visible(!model.anodeVoltage2.isNullOrEmpty())
        form.llAnode4.visibility = visible(!model.anodeVoltage3.isNullOrEmpty() || !model.anodeVoltage4.isNullOrEmpty())
        form.btnAddAnodeVoltage.setOnClickListener {
            if (form.llAnode2.visibility != View.VISIBLE) form.llAnode2.visibility = View.VISIBLE
            else form.llAnode4.visibility = View.VISIBLE
            form.btnAddAnodeVoltage.visibility = visible(form.llAnode4.visibility != View.VISIBLE)
        }
        form.ddAssetShorted.setOnClickListener {
            currentIndex = index
            pickFrom(R.string.ccm_asset_shorted, cathodic?.subProjectId, ShortedFilterListener(form.ddAssetShorted, this, index)) { it.cpPotentialAssetShortedDao().getCpPotentialAssetShorteds() }
        }
        val click = CcmFieldClickListener(this, form.baseCp, form.etOnPotentials, form.etOffPotentials, form.etBaselinePotential,
            form.etAnodeCurrent, form.etAnodeVoltage, form.ddAssetShorted, form.etInspectionComments)
        listOf(form.etOnPotentials, form.etOffPotentials, form.etBaselinePotential, form.etAnodeCurrent, form.etAnodeVoltage,
            form.etInspectionComments).forEach { it.setOnClickListener(click) }
        readingMedia(index, model, form.newMediaView, form.rvDocuments, CPReadingComparator(), CPReadingMediaListener())
        return form.root
    }

    private fun detail(label: Int, value: String?) = "${getString(label)}: ${value ?: ""}"

    private fun EditText.bindTo(value: String?, set: (String) -> Unit) {
        setText(value)
        doAfterTextChanged { set(it.toString()) }
    }

    /** A tap on [view] picks a date (yyyy-MM-dd), shown in the view and handed to [set]. */
    private fun pickDate(view: DropDownView, value: String?, set: (String) -> Unit) {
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
        val activity = activity ?: return
        Executors.newSingleThreadExecutor().execute {
            val choices = items(AppUtils.getAppDatabase(activity, DatabaseModule.DATABASE_NAME)).orEmpty()
                .filter { subProjectId == null || it.sub_project_id == subProjectId }.map { ItemList(it.id, it.name ?: "") }
            activity.runOnUiThread { DropDownHelper.showItemsDropDown(ArrayList(choices), activity, getString(title), false, listener, false) }
        }
    }

    /** The reading's photos, in the reading's own order; its media control adds to this reading. */
    private fun readingMedia(index: Int, model: InspectionResultCCMModel, media: MediaNewView, list: RecyclerView,
                             order: Comparator<InspectionResultDocument>, listener: DocumentAdapter.MediaListener) {
        val adapter = DocumentAdapter(requireActivity(), ArrayList<Any>(model.documents.orEmpty().filterNotNull().sortedWith(order)), false)
        adapter.setListener(listener)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        media.setDocumentListVisibility(true)
        media.setUpdateDocumentsListCount(adapter.itemCount)
        media.setOnMediaItemClickListener { currentIndex = index; addCurrentIndex(adapter) }
        media.setOnShowButtonClickListener {
            list.visibility = visible(list.visibility != View.VISIBLE)
            media.setDocumentListVisibility(list.visibility == View.VISIBLE)
        }
    }
    // ================================================================ end of coupon and cathodic-protection readings
}
