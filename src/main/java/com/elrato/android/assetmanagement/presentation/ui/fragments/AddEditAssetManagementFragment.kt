/*
 * Shows the dynamic add or edit form for one asset register record of the type given in
 * "currentAssetCategoryType" and stores the result in the local database. onCreateView reads the
 * extras and calls loadForm, which asks AssetViewModel for master data; on success buildForm reads
 * the edited record on a background thread, builds the containers for the type and, back on the UI
 * thread, builds AssetDynamicForms into formsLayout. saveAsset validates the form, converts it
 * into the type's model, inserts it through CyvaTraCCDao, stores the form's documents through
 * updateOrAddDocuments and finishes with RESULT_OK. The public loaders fill the form's pickers;
 * the paged ones share listStart on the single-thread listExecutor, and storedId and storedLocal
 * carry the edited row from loadAsset to saveAsset.
 */
package com.elrato.android.assetmanagement.presentation.ui.fragments

import com.elrato.android.common.models.cyvatra.Document
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.quadevan.CathodicFormFactory
import app.quadevan.CouponFormFactory
import app.asset.viewmodel.AssetViewModel
import app.base.BaseFragment
import app.database.DatabaseModule
import app.quadevan.AssetFormBuilder
import app.quadevan.AssetFormFields
import app.quadevan.AssetFormFields2
import app.quadevan.SEFeaturesFormFields
import app.quadevan.AssetFormHolder
import app.quadevan.AssetFormLayouts
import app.quadevan.CyvaTraForms
import app.quadevan.MiscFormFactory
import app.quadevan.SamplingFormFactory
import app.ui.binding.AssetManagementBinding
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.dynamicforms.assetmanagement.builder.AssetDynamicForms
import com.elrato.android.dynamicforms.assetmanagement.models.AssetFormPrefilled
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.utils.AppUtils
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import common.resource.Status
import dagger.Lazy
import javax.inject.Inject
import java.util.concurrent.Executors
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.ResultCallback

class AddEditAssetManagementFragment : BaseFragment() {

    /**
     * Resolved on the first get(); loadForm uses it to fetch master data.
     */
    @Inject
    @field:ViewModelInjection
    lateinit var viewModel: Lazy<AssetViewModel>

    /**
     * Set in onCreateView and cleared in onDestroyView; background callbacks test it for null
     * before touching views.
     */
    private var _binding: AssetManagementBinding? = null
    /**
     * Throws NullPointerException when read after onDestroyView, which is why callbacks from other
     * threads check _binding first.
     */
    val binding: AssetManagementBinding
        get() = _binding!!

    /**
     * The asset form built for the asset type; the host hands it the documents and the location
     * picked in other screens.
     */
    var dynamicForms: AssetDynamicForms? = null

    /**
     * The asset type slug, such as "cyvaTra-cc" or "cyvaTra-se".
     */
    @get:JvmName("assetCategoryTypeValue")
    var assetCategoryType: String? = ""
    /**
     * Passed to the form builder and written onto each saved document.
     */
    var assetCategoryId: String? = ""
    /**
     * Id of the record being edited; on edit it is also the owner id stored on the documents.
     */
    var assetId: String? = ""
    /**
     * The edited asset's code; a new asset gets a timestamp from the form engine instead.
     */
    var assetTypeCode: String? = ""
    // The edited row's id, and whether that row was made on this device (an edit of such a row stays "Created").
    private var storedId = 0
    private var storedLocal = true
    /**
     * From the "isEdit" extra, false when extras or the key are missing; it decides whether a
     * record is loaded, the models' edit flag and the documents' status.
     */
    private var edit = false
    /**
     * Prefilled values from "assetPrefill", passed to the container builders of several types;
     * null when the extra is missing.
     */
    private var prefill: AssetFormPrefilled? = null
    private var locationHelper: LocationHelper? = null

    // One thread for the pickers' pages, so they arrive in order; listStart is the next page's offset.
    private val listExecutor = Executors.newSingleThreadExecutor()
    private var listStart = 0

    /**
     * Reads the extras, wires the save button and starts loading; the form appears later, once
     * master data arrive.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = AssetManagementBinding.inflate(inflater, container, false)
        mActivity = activity
        val extras = mActivity?.intent?.extras
        assetCategoryType = extras?.getString("currentAssetCategoryType")
        assetCategoryId = extras?.getString("currentAssetCategory")
        assetId = extras?.getString("assetId")
        edit = extras?.getBoolean("isEdit", false) ?: false
        prefill = extras?.getSerializable("assetPrefill") as AssetFormPrefilled?
        locationHelper = LocationHelper()
        // The save button is the only path to saveAsset on this screen.
        binding.addEditButton.setOnClickListener { saveAsset() }
        // The form has nothing to pull in and no delete on this screen.
        binding.refreshLayout.isEnabled = false
        binding.deleteEntryButton.visibility = View.GONE
        loadForm()
        return binding.root
    }

    /**
     * assetCategoryType's getter is renamed assetCategoryTypeValue on the JVM, so this function
     * can take the name getAssetCategoryType without a signature clash.
     */
    fun getAssetCategoryType(): String? = assetCategoryType
    fun isEdit(): Boolean = edit
    fun prefilledForm(): AssetFormPrefilled? = prefill
    fun getLocationHelper(): LocationHelper? = locationHelper
    /**
     * True for every type starting with "cyvaTra-wk", such as "cyvaTra-wk-equipment".
     */
    fun isWK(): Boolean = assetCategoryType?.startsWith("cyvaTra-wk") == true

    /**
     * Opens the app database through AppUtils each time it is called.
     */
    private fun database() = AppUtils.getAppDatabase(requireContext(), DatabaseModule.DATABASE_NAME)

    /**
     * Asks the view model for the master data, then reads the edited asset (if any) off the main
     * thread and builds the form for the asset type into the form container.
     */
    private fun loadForm() {
        // Without an activity no form is loaded.
        val activity = mActivity ?: return
        viewModel.get().fetchResponseData(edit, assetId.orEmpty(), assetCategoryType.orEmpty())
        // The observer follows the view's lifecycle; every SUCCESS emission builds the form again,
        // and other states are ignored.
        viewModel.get().responseData.observe(viewLifecycleOwner) { result ->
            if (result?.state == Status.SUCCESS) buildForm(activity, result.value?.data?.masterData)
        }
    }

    /**
     * Does the database work on a new single-thread executor and hands the built containers to the
     * UI thread; exceptions are logged and leave the form unbuilt.
     */
    private fun buildForm(activity: Activity, masterData: MasterData?) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                val db = database()
                val asset = if (edit) loadAsset(db.cyvaTraCCDao()) else null
                // The project flag is read from the dashboard table and counts only when its value
                // is "1".
                val isEthaca = db.dashboardDao().isEthacaProject() == "1"
                val containers = buildContainers(activity, asset, masterData, isEthaca)
                activity.runOnUiThread {
                    // The view may be gone when the database work ends; then nothing is built.
                    if (_binding == null) return@runOnUiThread
                    val builder = AssetDynamicForms.Builder()
                        .activity(activity)
                        .assetCategoryId(assetCategoryId)
                        .containers(containers)
                        .masterData(masterData)
                        .parentLayout(binding.formsLayout)
                        .scrollView(binding.assetScrollView)
                        .isCCM(assetCategoryType?.startsWith("cyvaTra-ccm") == true)
                    // Only these four record types are passed to the builder as models; the other
                    // types pass their record only to the container builders.
                    when (asset) {
                        is CyvaTraSE -> builder.cyvaTraSE(asset)
                        is CyvaTraCCPiping -> builder.cyvaTraCCPiping(asset)
                        is CyvaTraCCFeatures -> builder.cyvaTraCCFeature(asset)
                        is CyvaTraSEFeatures -> builder.cyvaTraSEFeature(asset)
                    }
                    // Kept so saveAsset, the picker loaders and LocationHelper can reach the form;
                    // setEdit is called before buildForms.
                    dynamicForms = builder.build()
                    dynamicForms?.setEdit(edit)
                    dynamicForms?.buildForms()
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        // shutdown lets the submitted task finish and then ends the executor's thread.
        executor.shutdown()
    }

    /**
     * Loads the edited record by type. Only "cyvaTra-se", "cyvaTra-se-features" and "cyvaTra-misc"
     * record storedId and storedLocal; "cyvaTra-cc", "cyvaTra-cc-piping", "cyvaTra-ccm-production"
     * and unknown types return null, so their containers get no record.
     */
    private fun loadAsset(dao: CyvaTraCCDao): Any? {
        // Wraps assetId, with "" for null, for the DAO queries that take a list.
        val ids = arrayListOf(assetId ?: "")
        val asset: Any? = when (assetCategoryType) {
            "cyvaTra-se" -> dao.getAllAssetRegistersSEById(assetId).firstOrNull()?.also { storedId = it.id; storedLocal = it.isLocal }
            "cyvaTra-cc-features" -> dao.getAssetRegistersCCCFeaturesById(assetId).firstOrNull()
            "cyvaTra-se-features" -> dao.getAssetRegistersSEFeaturesById(assetId)?.firstOrNull()?.also { storedId = it.id; storedLocal = it.isLocal }
            "cyvaTra-misc" -> dao.getAssetRegistersMiscByIds(ids).firstOrNull()?.also { storedId = it.id; storedLocal = it.isLocal }
            "cyvaTra-ccm-cathodic" -> dao.getAssetRegistersCCMCathodicByIds(ids).firstOrNull()
            "cyvaTra-ccm-chemical" -> dao.getAssetRegistersCCMChemicalByIds(ids).firstOrNull()
            "cyvaTra-ccm-sampling" -> dao.getAssetRegistersCCMSamplingByIds(ids).firstOrNull()
            "cyvaTra-ccm-coupon" -> dao.getAssetRegistersCCMCouponByIds(ids).firstOrNull()
            else -> null
        }
        // assetTypeCode becomes assetId when a record was found and null otherwise.
        assetTypeCode = asset?.let { assetId }
        return asset
    }

    /**
     * Picks the container builder for the type; "cyvaTra-se-features" gives null when master data
     * carry no dynamic labels, and an unknown type gives null.
     */
    private fun buildContainers(activity: Activity, asset: Any?, masterData: MasterData?, isEthaca: Boolean): ArrayList<Container>? =
        when (assetCategoryType) {
            "cyvaTra-cc" -> AssetFormFields.buildContainers(activity, edit, asset as CyvaTraCC?)
            "cyvaTra-cc-piping" -> AssetFormFields2.getPipingContainers(activity, edit, asset as CyvaTraCCPiping?, prefill, isEthaca, masterData?.dynamicLabels)
            "cyvaTra-se" -> AssetFormLayouts.buildContainers(isEthaca, activity, edit, asset as CyvaTraSE?)
            "cyvaTra-cc-features" -> AssetFormBuilder.buildContainers(activity, edit, asset as CyvaTraCCFeatures?, prefill, masterData?.dynamicLabels)
            "cyvaTra-se-features" -> masterData?.dynamicLabels?.let {
                SEFeaturesFormFields.buildContainers(activity, edit, asset as CyvaTraSEFeatures?, prefill, it)
            }
            "cyvaTra-misc" -> MiscFormFactory.buildMiscContainers(activity, edit, asset as CyvaTraMisc?, prefill)
            "cyvaTra-ccm-chemical" -> AssetFormHolder.buildContainers(activity, edit, asset as CyvaTraCCMChemical?)
            "cyvaTra-ccm-production" -> CyvaTraForms.buildContainers(activity, edit, asset as CyvaTraCCMProduction?)
            "cyvaTra-ccm-sampling" -> SamplingFormFactory.buildSamplingContainers(activity, edit, asset as CyvaTraCCMSampling?)
            "cyvaTra-ccm-cathodic" -> CathodicFormFactory.buildContainers(activity, edit, asset as CyvaTraCCMCathodic?)
            "cyvaTra-ccm-coupon" -> CouponFormFactory.buildContainers(activity, edit, asset as CyvaTraCCMCoupon?)
            else -> null
        }

    /**
     * Checks the form's required fields, then stores the asset as not synced, so the upload queue
     * sends it, and returns to the list.
     */
    private fun saveAsset() {
        // Nothing happens until the form is built, or while no activity is attached.
        val forms = dynamicForms ?: return
        val activity = mActivity ?: return
        if (!forms.isAllRequiredFieldsFilled(assetCategoryType)) {
            // Missing required fields show a toast and nothing is stored.
            GlobalFunctions.showToast(activity, getString(R.string.mandotary_fields_missing))
            return
        }
        // Documents are read from the form on the UI thread before the database work starts.
        val documents = forms.getDocuments(false)
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                val dao = database().cyvaTraCCDao()
                // id is the row id the insert returns, or null when the form yields no model or
                // the type is unknown.
                val id: Long? = when (assetCategoryType) {
                    "cyvaTra-cc" -> forms.getCyvaTraCCModel(true, edit)?.let { dao.insertCyvaTraCC(it) }
                    "cyvaTra-cc-features" -> forms.getCyvaTraCCFeatureModel(true, edit)?.let { dao.insertCyvaTraCCFeature(it) }
                    "cyvaTra-ccm-cathodic" -> forms.getCyvaTraCCMCathodicModel(true, edit)?.let { dao.insertCyvaTraCCMCathodic(it) }
                    "cyvaTra-ccm-chemical" -> dao.insertCyvaTraCCMChemical(forms.getCyvaTraCCMChemicalModel(true, edit))
                    "cyvaTra-ccm-coupon" -> dao.insertCyvaTraCCMCoupon(forms.getCyvaTraCCMCouponModel(true, edit))
                    "cyvaTra-ccm-production" -> forms.getCyvaTraCCMProductionModel(true, edit)?.let { dao.insertCyvaTraCCMProduction(it) }
                    "cyvaTra-ccm-sampling" -> forms.getCyvaTraCCMSamplingModel(true, edit)?.let { dao.insertCyvaTraCCMSampling(it) }
                    // An edit replaces the stored row (same id).
                    "cyvaTra-se" -> forms.getCyvaTraSEModel(storedLocal, edit)?.let { it.id = storedId; dao.insertAssetRegistersSE(it) }
                    "cyvaTra-se-features" -> forms.getCyvaTraSEFeatureModel(storedLocal, edit)?.let { it.id = storedId; dao.insertAssetRegistersSEFeatures(mutableListOf(it)).first() }
                    "cyvaTra-misc" -> forms.getCyvaTraMiscModel(storedLocal, edit)?.let { it.id = storedId; dao.insertAssetRegistersMiscList(mutableListOf(it)).first() }
                    "cyvaTra-cc-piping" -> forms.getCyvaTraPipingModel(true, edit)?.let { dao.insertAssetRegistersCCPiping(mutableListOf(it)).first() }
                    else -> null
                }
                // An edit stores the documents under assetId; a new record stores them under its
                // new row id. Example: an insert returning 42 gives the documents assetId "42"; a
                // null id stores none.
                updateOrAddDocuments(documents, if (edit) assetId else id?.toString())
                // The activity finishes without waiting for the documents, which
                // updateOrAddDocuments writes on its own executor.
                activity.runOnUiThread {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            } catch (e: Exception) {
                // A failed insert is logged and the screen stays open.
                AppUtils.logException(e)
            }
        }
        executor.shutdown()
    }

    /**
     * Stores the form's documents under the asset they belong to, marked for upload.
     */
    fun updateOrAddDocuments(documents: List<Document>?, id: String?) {
        // Nothing is stored for an empty list, a missing owner id or a detached fragment.
        if (documents.isNullOrEmpty() || id.isNullOrEmpty()) return
        val context = mActivity ?: return
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                // Uses the activity captured before the executor started, not the fragment.
                val dao = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME).documentDao()
                // Each document is tied to the owner and the type and marked "Edited" on edit or
                // "Created" for a new record before dao.insert.
                for (document in documents) {
                    document.assetId = id
                    document.slug = assetCategoryType
                    document.assetCategoryId = assetCategoryId
                    document.syncStatus = if (edit) "Edited" else "Created"
                    dao.insert(document)
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        executor.shutdown()
    }

    /**
     * Watch-keeping routes of the sub-project, for the route picker of the form.
     */
    fun getRoutes(isNewSearch: Boolean, subProjectId: String?) {
        // Reads every route of the sub-project: start 0, limit Int.MAX_VALUE and the pattern "%%",
        // which SQL LIKE matches against any text.
        val activity = mActivity ?: return
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                val routes = database().watchKeepingDao().getAllroutes(0, Int.MAX_VALUE, subProjectId ?: "", "%%")
                // Handed to the form on the UI thread; while the form is not built, the routes are
                // dropped.
                activity.runOnUiThread { dynamicForms?.addWKRoutes(ArrayList(routes)) }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        executor.shutdown()
    }

    /**
     * Equipment on the picked route, for the equipment picker of a watch-keeping feature.
     */
    fun fillEquipmentsDrop(subProjectId: String?, routeId: String?) {
        // Reads the equipment of one route and sub-project, with "" for null ids, and hands it to
        // the form on the UI thread.
        val activity = mActivity ?: return
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                val equipments = database().wKEquipmentsDao().getAllEquipmentsByRouteID(routeId ?: "", subProjectId ?: "")
                activity.runOnUiThread { dynamicForms?.addWKEquipments(ArrayList(equipments)) }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        executor.shutdown()
    }

    /**
     * Circuits ("cyvaTra-cc-piping"), pipings of the circuit ("cyvaTra-cc-features") or equipment
     * ("cyvaTra-se-features") for the form's pickers, one page at a time: reset starts from the
     * first page, otherwise the next page under the same search is added.
     */
    fun loadCircuitsAndEquipment(subProjectId: String, systemId: String, circuitId: String, assetCategoryType: String, reset: Boolean, search: String) {
        // The type parameter, not the field of the same name, picks the query.
        val activity = mActivity ?: return
        listExecutor.execute {
            try {
                // Offsets advance before the query runs. Example: reset gives start 0 and leaves
                // listStart 10; the next call gives start 10 and leaves 20. An offset is used up
                // even when its query fails.
                if (reset) listStart = 0
                val start = listStart
                listStart += LIST_LIMIT
                val dao = database().cyvaTraCCDao()
                // Example: search "P1" becomes "%P1%", matching any value that contains P1.
                val like = "%$search%"
                // As for the groups: the picker asked for this page just before it was shown; it is shown first,
                // unless the screen was left meanwhile.
                when (assetCategoryType) {
                    "cyvaTra-cc-piping" -> {
                        val circuits = dao.getAllAssetRegistersCCBySubProjectAndSystem(subProjectId, systemId, start, LIST_LIMIT, like)
                        activity.runOnUiThread { if (_binding == null) return@runOnUiThread; parentFragmentManager.executePendingTransactions(); dynamicForms?.addCircuits(ArrayList(circuits)) }
                    }
                    "cyvaTra-cc-features" -> {
                        val pipings = dao.getAllAssetRegistersCCPipingsByCircuitId(circuitId, start, LIST_LIMIT, like)
                        activity.runOnUiThread { if (_binding == null) return@runOnUiThread; parentFragmentManager.executePendingTransactions(); dynamicForms?.addPipings(ArrayList(pipings)) }
                    }
                    "cyvaTra-se-features" -> {
                        val equipments = dao.getAllAssetRegistersSEBySubProjectAndSystem(subProjectId, systemId, start, LIST_LIMIT, like)
                        activity.runOnUiThread { if (_binding == null) return@runOnUiThread; parentFragmentManager.executePendingTransactions(); dynamicForms?.addEquipments(ArrayList(equipments)) }
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
    }

    /**
     * Groups of the sub-project for the group picker, paged the same way as the circuits.
     */
    fun getGroups(subProjectId: String, reset: Boolean, search: String) {
        // Shares listStart with loadCircuitsAndEquipment, so a circuit page and a group page
        // requested in turn take consecutive offsets from the same counter.
        val activity = mActivity ?: return
        listExecutor.execute {
            try {
                if (reset) listStart = 0
                val start = listStart
                listStart += LIST_LIMIT
                val groups = database().groupDao().getGroups("%$search%", subProjectId, start, LIST_LIMIT)
                // The picker asked for this page just before it was shown; let it be shown first. A page ready after
                // the screen was left is dropped.
                activity.runOnUiThread { if (_binding == null) return@runOnUiThread; parentFragmentManager.executePendingTransactions(); dynamicForms?.addGroups(ArrayList(groups)) }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
    }

    /**
     * Clearing the binding makes pending UI callbacks skip their work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * listExecutor is shut down only with the fragment; shutdown still runs pages already queued,
     * whose UI step then finds _binding null.
     */
    override fun onDestroy() {
        super.onDestroy()
        listExecutor.shutdown()
    }

    /**
     * Opens the location editor with the form's current location and documents, for each asset
     * type the form asks for. The result (request 103) goes back into the form through the host.
     */
    inner class LocationHelper {
        /**
         * Reads the form at call time; before the form is built, null documents, notes and map
         * data are passed. !edit is passed for a new record.
         */
        private fun open(locationType: String) {
            val forms = dynamicForms
            AppUtils.goToLocationDetailsScreen(
                mActivity, forms?.getDocuments(true), forms?.notes, forms?.mapMetaObject, false, false,
                locationType, null, !edit, false
            )
        }

        /**
         * Every location request passes the same "map" type, whatever the asset type.
         */
        fun requestCCLocation() = open("map")
        fun requestCCPipingLocation() = open("map")
        fun requestCCFeaturesLocation() = open("map")
        fun requestSELocation() = open("map")
        fun requestSEFeaturesLocation() = open("map")
        fun requestMiscLocation() = open("map")
        fun requestCCMChemicalLocation() = open("map")
        fun requestCCMCathodicLocation() = open("map")
        fun requestCCMCouponLocation() = open("map")
        fun requestCCMProductionLocation() = open("map")
        fun requestCCMSamplingLocation() = open("map")
    }


    /**
     * On success stores the captured documents under the reported id through updateOrAddDocuments;
     * the watch-keeping results are not read, and a failure does nothing. DocumentSaveCallback2 to
     * DocumentSaveCallback15 behave the same.
     */
    class DocumentSaveCallback1(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {

            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }
        override fun onFailure(msg: String?) {
        }
    }
    class DocumentSaveCallback2(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    class DocumentSaveCallback3(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
                )
        }

        override fun onFailure(msg: String?) {
        }
    }
    class DocumentSaveCallback4(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }

    class DocumentSaveCallback5(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    class DocumentSaveCallback6(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    class DocumentSaveCallback7(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    class DocumentSaveCallback8(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    class DocumentSaveCallback9(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    class DocumentSaveCallback10(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    class DocumentSaveCallback11(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    class DocumentSaveCallback12(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    class DocumentSaveCallback13(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    class DocumentSaveCallback14(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    class DocumentSaveCallback15(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }

    companion object {
        /**
         * Page size for every picker query that uses listStart.
         */
        private const val LIST_LIMIT = 10
    }
}
