package com.elrato.android.dynamicforms.forms.builder

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cyvatra.adapter.MediaDocumentAdapter
import app.database.DatabaseModule
import app.quadevan.CathodicFormFactory
import app.network.SignListener
import com.elrato.android.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralridor.customviews.NoScrollExListView
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.ScopeDetail
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.cyvatra.PipingWithFeatures
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.dynamicforms.Container
import com.elrato.android.common.models.dynamicforms.ContainerInputType
import com.elrato.android.common.models.dynamicforms.DynamicFormItem
import com.elrato.android.common.models.dynamicforms.Field
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.forms.FormStatus
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.dynamicforms.forms.models.ComplexInspectionItem
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.models.EditData
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.FormResponseData
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.models.InspectionTeamModel
import com.elrato.android.dynamicforms.forms.models.ReportDetailsModel
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.adapters.ApprovalAieAdapter
import com.elrato.android.dynamicforms.forms.presentation.ui.adapters.ComplexInspectionResultsAdapter
import com.elrato.android.dynamicforms.forms.presentation.ui.adapters.InspectionResultsAdapter
import com.elrato.android.dynamicforms.forms.presentation.ui.adapters.InspectionResultsCCMAdapter
import com.elrato.android.dynamicforms.forms.presentation.ui.adapters.InspectionResultsUTAdapter
import com.elrato.android.dynamicforms.forms.presentation.ui.adapters.InspectionTeamAdapter
import com.elrato.android.dynamicforms.forms.presentation.ui.adapters.ReportDetailsAdapter
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.dynamicforms.forms.utils.JsonFormDataUtils
import com.elrato.android.dynamicforms.forms.utils.PdfFile
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.utils.PipelineConfigurationContainerConfig
import com.elrato.android.utils.AppUtils
import org.json.JSONArray
import org.json.JSONObject
import ui.selection.SignatureDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The form engine. It lays out one view per field of the form definition
 * (dynamicFormItem.skeleton: containers, each with fields) into parentLayout, keeps the values the
 * user enters, and reads them back as the working form's JSON: one object per container, keyed by
 * the container's first tag, holding one entry per field, keyed by the field's first tag.
 * Values are prefilled from the saved JSON of the working form, then from the prefilled asset
 * values, then from the field's default.
 */
class DynamicForm private constructor(builder: Builder) {

    val activity: Activity? = builder.activity
    /**
     * With no definition, an item built from an empty string and nulls stands in, so the many
     * reads of dynamicFormItem below need no null check of the item itself.
     */
    val dynamicFormItem: DynamicFormItem = builder.dynamicFormItem ?: DynamicFormItem("", null, null, null, null)
    val masterData: MasterData? = builder.masterData
    /**
     * Without a parent layout, buildForms still creates the DynamicFields but no views, so
     * fieldViews stays empty and readViews changes nothing.
     */
    private val parentLayout: ViewGroup? = builder.parentLayout
    /**
     * Only a NestedScrollView is used, when isAllRequiredFieldsFilled scrolls to the first missing
     * field; any other View type leaves that scroll out.
     */
    private val scrollView: View? = builder.scrollView
    /**
     * Used only when getWorkingFormModel has to create a new WorkingForm.
     */
    val assetCategoryId: String? = builder.assetCategoryId
    /**
     * A null from the builder becomes false here, but the property stays nullable and callers
     * still read it with `?: false`.
     */
    var isEdit: Boolean? = builder.isEdit ?: false
    var workingForm: WorkingForm? = builder.workingForm
    val editData: EditData? = builder.editData
    val dynamicFormPrefilled: DynamicFormPrefilled? = builder.dynamicFormPrefilled
    val inspectionTechniqueId: String? = builder.inspectionTechniqueId
    val taskScopes: List<AlleVo>? = builder.taskScopes
    /**
     * The builder holds a non-null value that defaults to true; readers of this nullable copy fall
     * back to true as well.
     */
    var isLocal: Boolean? = builder.isLocal
    private val lastUpdatedUser: String? = builder.lastUpdatedUser

    /** The category of the form; CCM and ST/SE forms get their own result lists. */
    val isCCM: Boolean = dynamicFormItem.categorySlug in CCM_SLUGS
    /**
     * Both flags are fixed at construction from categorySlug. A null slug is in neither set, so
     * both are false and the form takes the default result handling.
     */
    val isSTSE: Boolean = dynamicFormItem.categorySlug in STSE_SLUGS

    /** One entry per field, in layout order, with the value read back from its view. */
    val dynamicFields: ArrayList<DynamicField> = ArrayList()
    /**
     * Keys are DynamicField instances compared by identity, as that class does not override
     * equals. Insertion order follows layout order, which readViews and the required-field check
     * walk.
     */
    private val fieldViews = LinkedHashMap<DynamicField, View>()
    /** Options offered by the drop-down fields, keyed by the field's inputType. */
    private val options = HashMap<String, ArrayList<ItemList>>()
    /**
     * buildJson and addScopeDetails start from a parse of this string, so keys the engine does not
     * write itself, such as scope_detail, survive each save.
     */
    var jsonFormData: String? = builder.workingForm?.jsonFormData
    /**
     * Built from the working form's report name and the prefilled asset tag; either may be null.
     */
    var pdfFile: PdfFile? = PdfFile(builder.workingForm?.reportName, builder.dynamicFormPrefilled?.assetTag)
    /**
     * Set by createView to the last EditText whose tag or input type is "anomaly".
     * saveAnomalyInscpectionResult reads its text.
     */
    var anomalyView: AnomalyView? = null

    // Documents of the form and of its inspection results.
    var documents: ArrayList<FormDocument> = ArrayList()
    /**
     * What the media lists show: documents from the activity's add flow, updated and removed by
     * the document methods. buildJson saves it without the "Deleted" ones.
     */
    var documentsArray: ArrayList<FormDocument> = ArrayList()
    /**
     * These two lists and documents are not read by the methods of this class.
     */
    var documentsArrayImmediateAction: ArrayList<InspectionResultDocument> = ArrayList()
    var documentsArrayIncedntAction: ArrayList<InspectionResultDocument> = ArrayList()
    /**
     * Inspection documents added or changed while the form is open. getInspectionDocumentsToSave
     * returns them, and showMedia shows those with the introduction slug.
     */
    var inspectionDocuments: ArrayList<InspectionResultDocument> = ArrayList()
    /**
     * Merged with inspectionDocuments by showMedia; inspectionDocuments comes second, so for the
     * same document name its entry wins.
     */
    var inspectionDocumentsArray: ArrayList<InspectionResultDocument> = ArrayList()
    /**
     * Gets a copy of each inspection document added while fromAnomaly is true. Nullable, so a
     * caller may switch that copying off.
     */
    var findingDocuments: ArrayList<InspectionResultDocument>? = ArrayList()
    var anomalyDocumentsAdapter: app.cyvatra.adapter.MediaDocumentAdapter? = null
    var shouldClearPreviousDocuments: Boolean? = false
    /**
     * Stays as set until setFromAnomaly changes it; addInspectionDocument does not reset it.
     */
    @JvmField var fromAnomaly: Boolean = false
    /**
     * One-shot flag. mediaView raises it for the introduction's add button, and
     * addInspectionDocument slugs the next document and then clears it.
     */
    @JvmField var forIntroductionDocument: Boolean = false
    /** The documents listed in the saved JSON of the form. */
    var fromDuomnetFromJson: ArrayList<FormDocument> = ArrayList()

    // Inspection results merged into the form when the result screens return.
    var inspectionResults: ArrayList<InspectionResultModel> = ArrayList()
    /**
     * Replaced in place by setNewReadingInspections; nothing in this class reads it.
     */
    var newReadingInspections: ArrayList<InspectionResultModel> = ArrayList()
    /**
     * Written to and read from the saved JSON for CCM forms; updateInspectionStatuses counts its
     * entries by their cathodic, chemical, coupon or sampling id.
     */
    var ccmInspectionResults: ArrayList<InspectionResultCCMModel> = ArrayList()
    var wkInpsectionResults: ArrayList<WatchKeepingInspectionResult> = ArrayList()
    /**
     * The single result of the forms in SINGLE_RESULT_SLUGS; also passed to the pipeline results
     * screen.
     */
    var inspectionResultModel: InspectionResultModel? = null
    /**
     * The pipeline form's result: loaded from the saved JSON, or created the first time its
     * results screen is opened.
     */
    var inspectionPileineResult: PiplineInpsectionResult? = null
    /**
     * A second, separately parsed instance of the saved pipeline result, so later edits to
     * inspectionPileineResult do not reach it.
     */
    var inspectionPileineResultOld: PiplineInpsectionResult? = null
    var lopcaLocation: LocationItem? = null
    /**
     * Written into the summary object of the JSON only when this or recommandations is non-empty.
     */
    var findings: String? = ""
    var recommandations: String? = ""
    /**
     * Chooses between "pending" and "saved" for a non-draft save in getWorkingFormModel; set by
     * isSubmittedAllowed.
     */
    private var submittedAllowed = true
    /** The registers the results field lists (features, pipings, CCM registers...), and the views that show them. */
    private var resultRows: List<Any> = ArrayList()
    /**
     * Filled by resultsView while building; cleared on each buildForms so showResults puts
     * adapters only on views of the current layout.
     */
    private val resultViews = ArrayList<View>()
    /**
     * Rebuilt by updateCompletedTasks from all task scope ids.
     */
    private var completedTasks: ArrayList<String> = ArrayList()
    /** The submission's inspection team rows (the print path reads them as members) and the report's revisions, as saved. */
    val inspectionTeam: ArrayList<InspectionTeamModel> = jsonFormData?.takeIf { it.isNotEmpty() }?.let { JsonFormDataUtils.getInspection_Team(it) } ?: ArrayList()
    /**
     * Parsed once, as the builder's JSON stood; buildJson adds the revision being edited to this
     * list on every save and does not change it.
     */
    private val reportDetails: List<ReportDetailsModel> = jsonFormData?.takeIf { it.isNotEmpty() }?.let { JsonFormDataUtils.getReportDetailsList(it) } ?: emptyList()
    /**
     * The team list's adapter, kept so the "add" button can report the row it inserts.
     */
    private var teamAdapter: InspectionTeamAdapter? = null
    /** The introduction's photos, and the document lists of the media fields. */
    private val introductionDocuments: ArrayList<InspectionResultDocument> = ArrayList()
    /**
     * Every media list built since the last buildForms; showMedia refreshes them all at once.
     */
    private val mediaLists = ArrayList<RecyclerView>()

    // Asset registers and lists loaded page by page for the drop-downs.
    var listSearch: String = ""
    /**
     * Raised only while showDropDown writes a choice, so code reached from those writes can tell a
     * picked value from a typed one.
     */
    var fromDropDown: Boolean = false
    /**
     * Only its first id is read, by getAssetRegistersMisc, as the group whose assets are fetched.
     */
    var groupIds: ArrayList<String>? = ArrayList()
    /**
     * The ids the form must have results for. updateInspectionStatuses requires each of them among
     * the entered ids before it shows the tick.
     */
    var inScopeIds: List<String?>? = ArrayList()
    /**
     * Accumulates every miscellaneous asset paged in, without duplicate projectAssetIds.
     */
    var cyvaTraMisc: ArrayList<CyvaTraMisc> = ArrayList()
    var cyvaTraMiscIds: ArrayList<String?>? = ArrayList()
    var cyvaTraMiscAndTextIds: ArrayList<String?>? = ArrayList()
    /**
     * For "_misc" slugs, loadResultRows uses this list itself as the rows of the results field.
     */
    var selectedAssetMisc: ArrayList<CyvaTraMisc> = ArrayList()
    /**
     * Replaced by the sampling registers in scope, or grown page by page through
     * addCyvaTraCCMSampling.
     */
    var allSelectedAssetRegistersCCMSampling: ArrayList<Any>? = ArrayList()
    /**
     * Refilled by addInScopePipings and initializePipingList and returned by
     * getInScopePipingFeatures.
     */
    private val inScopePipingFeatures: ArrayList<String> = ArrayList()
    /**
     * Stored through setCodes, setTypes and setFauilreModes; no method of this class reads these
     * three lists.
     */
    private var codes: ArrayList<Pipeline_Code> = ArrayList()
    private var types: ArrayList<PipelineType> = ArrayList()
    private var fauilreModes: ArrayList<FauilreMode> = ArrayList()
    /**
     * Replaced or extended by the equipment setters; not read elsewhere in this class.
     */
    private var equipments: ArrayList<WkEquipments> = ArrayList()

    /**
     * Initializers and init blocks run in text order, and selectedIds and teamCallback are
     * declared further down, so they are still null here. This block reaches neither:
     * dynamicFields is empty, so setOptions resolves no names yet; buildForms does that later
     * through showChosenName.
     */
    init {
        // A saved form brings its inspection results back with it.
        parseJson(jsonFormData).opt(RESULTS_KEY)?.let { readResults(it.toString()) }
        // Hands the team parsed from the saved JSON to the prefilled data.
        dynamicFormPrefilled?.members = inspectionTeam
        // reset true: the list is created fresh rather than merged into earlier entries.
        setOptions("drop_down", masterData?.lopc?.sccc_informed.orEmpty().map { item(it.id, it.value) }, true)
        setOptions(TEAM_JOB_TITLE, masterData?.inspectionTeam.orEmpty().map { item(it.id, it.name) }, true)
    }

    /**
     * Builds from a fragment's response data. It sets no parent layout, scroll view, asset
     * category or prefilled data, so such a form lays out no views. isLocal defaults to true when
     * there is no working form.
     */
    constructor(
        fragment: Fragment,
        isEdit: Boolean?,
        dynamicFormResponseData: FormResponseData?,
        mlastUpdatedUser: String?
    ) : this(
        Builder().activity(fragment.activity)
            .dynamicFormItem(dynamicFormResponseData?.dynamicFormItem)
            .masterData(dynamicFormResponseData?.masterData)
            .isEdit(isEdit)
            .workingForm(dynamicFormResponseData?.workingForm)
            .editData(dynamicFormResponseData?.editData)
            .inspectionTechniqueId(dynamicFormResponseData?.inspectionTechniqueId)
            .taskScopes(dynamicFormResponseData?.taskScopes)
            .isLocal(dynamicFormResponseData?.workingForm?.isLocal ?: true)
            .lastUpdatedUser(mlastUpdatedUser)
    )

    /**
     * The setters are private, so values can only come in through the chainable methods; each
     * returns this builder via apply, and build hands it to the private constructor.
     */
    class Builder {
        var activity: Activity? = null
            private set
        var dynamicFormItem: DynamicFormItem? = null
            private set
        var masterData: MasterData? = null
            private set
        var parentLayout: ViewGroup? = null
            private set
        var scrollView: View? = null
            private set
        var assetCategoryId: String? = null
            private set
        var isEdit: Boolean? = false
            private set
        var workingForm: WorkingForm? = null
            private set
        var editData: EditData? = null
            private set
        var dynamicFormPrefilled: DynamicFormPrefilled? = null
            private set
        var inspectionTechniqueId: String? = null
            private set
        var taskScopes: List<AlleVo>? = null
            private set
        // Non-null with a default of true, unlike the nullable property it becomes on the form.
        var isLocal: Boolean = true
            private set
        var lastUpdatedUser: String? = null
            private set

        fun activity(activity: Activity?) = apply { this.activity = activity }
        fun dynamicFormItem(dynamicFormItem: DynamicFormItem?) = apply { this.dynamicFormItem = dynamicFormItem }
        fun masterData(masterData: MasterData?) = apply { this.masterData = masterData }
        fun parentLayout(parentLayout: ViewGroup?) = apply { this.parentLayout = parentLayout }
        fun scrollView(scrollView: View?) = apply { this.scrollView = scrollView }
        fun assetCategoryId(assetCategoryId: String?) = apply { this.assetCategoryId = assetCategoryId }
        fun isEdit(isEdit: Boolean?) = apply { this.isEdit = isEdit }
        fun workingForm(workingForm: WorkingForm?) = apply { this.workingForm = workingForm }
        fun editData(editData: EditData?) = apply { this.editData = editData }
        fun dynamicFormPrefilled(dynamicFormPrefilled: DynamicFormPrefilled?) = apply { this.dynamicFormPrefilled = dynamicFormPrefilled }
        fun inspectionTechniqueId(inspectionTechniqueId: String?) = apply { this.inspectionTechniqueId = inspectionTechniqueId }
        fun taskScopes(taskScopes: List<AlleVo>?) = apply { this.taskScopes = taskScopes }
        fun isLocal(isLocal: Boolean) = apply { this.isLocal = isLocal }
        fun lastUpdatedUser(lastUpdatedUser: String?) = apply { this.lastUpdatedUser = lastUpdatedUser }
        fun build(): DynamicForm = DynamicForm(this)
    }

    /** A field of the form with the id of its container and its current value. */
    class DynamicField(val containerId: String, val tag: String, val field: Field) {
        /**
         * A String for most fields, a List<String?> when the saved value was a JSON array, or
         * whatever the field's default holds.
         */
        var value: Any? = null
        val title: String? get() = this.field.title
    }

    /** The anomaly description of an anomaly form. */
    class AnomalyView(val anomalyEditText: EditText?)

    // ---------------------------------------------------------------- building and reading fields

    /** Lays out every container and field of the definition, with its prefilled value. */
    fun buildForms() {
        /**
         * Per-layout state is cleared first because createView and resultsView append to these
         * lists. selectedIds and options are kept, so a rebuild keeps each drop-down's chosen ids
         * and its loaded items.
         */
        dynamicFields.clear()
        fieldViews.clear()
        resultViews.clear()
        mediaLists.clear()
        parentLayout?.removeAllViews()
        /**
         * Parsed fresh on each build. Feedback and asset-configuration containers are removed from
         * this copy, so their fields take no saved value, while the remaining containers are read
         * below.
         */
        val saved = parseJson(jsonFormData)
        saved.optJSONArray(DOCUMENTS_KEY)?.let {
            // The saved "documents" array is read into FormDocument objects; a JSON null result
            // becomes an empty list.
            fromDuomnetFromJson = ArrayList(com.google.gson.Gson().fromJson<List<FormDocument>>(it.toString(), DynamicFormDocumentType().type) ?: emptyList())
        }
        dynamicFormItem.skeleton?.containers?.forEachIndexed { index, container ->
            val containerId = container.tag?.firstOrNull() ?: index.toString()
            // The sections the app builds itself take their values from the form and its asset, not as saved:
            // a rejected form's feedback comes with it from the server (a form not rejected shows none).
            val fields = when (container.inputType) {
                // Container ids are the container's first tag or, without one, its index as a
                // string: a container at index 2 with no tags gets "2".
                ContainerInputType.FEEDBACK -> {
                    saved.remove(containerId)
                    // With no rejection feedback or no activity, the whole container is skipped,
                    // title included.
                    workingForm?.rejectionFeedback?.let { feedback -> activity?.let { Field.getFeedBackFields(it, feedback) } } ?: return@forEachIndexed
                }
                // remove returns what it removed; anything that is not a JSONObject becomes null,
                // which sends assetConfigurationFields to the register.
                ContainerInputType.ASSET_CONFIG -> assetConfigurationFields(saved.remove(containerId) as? JSONObject)
                else -> containerFields(container)
            }
            // Only a non-empty title is drawn; the fields are laid out either way.
            container.title?.takeIf { it.isNotEmpty() }?.let { addTitle(it) }
            fields.forEach { field ->
                val tag = field.tag.firstOrNull() ?: return@forEach
                // A field whose tag list is empty was skipped above, so it has no DynamicField, is
                // not saved and is not checked as required.
                val dynamicField = DynamicField(containerId, tag, field)
                // Precedence: saved value, then prefilled asset value, then the field's default. A
                // saved JSON null becomes null here and falls through, but a saved "" is kept and
                // hides a prefilled value; prefilledValue already drops empty strings.
                dynamicField.value = saved.optJSONObject(containerId)?.opt(tag)?.let { plainValue(it) }
                    ?: prefilledValue(tag) ?: field.default
                // Runs before the view exists, so setValue only rewrites the value; createView
                // then shows the resolved name.
                showChosenName(dynamicField)
                dynamicFields.add(dynamicField)
                // createView returns the input view, not its row, and that is what fieldViews maps
                // each field to.
                parentLayout?.let { layout -> createView(layout, dynamicField)?.let { fieldViews[dynamicField] = it } }
            }
        }
    }

    /**
     * The asset configuration of a corrosion-monitoring form: as saved with the form (master-data
     * ids, shown by name), else as its register holds it.
     */
    private fun assetConfigurationFields(saved: JSONObject?): List<Field> {
        // The configuration object holds shared static state; its jsonData is what
        // configurationValue and configurationId read later.
        PipelineConfigurationContainerConfig.resetFields()
        // The asset-configuration field set is requested from the configuration object.
        val fields = PipelineConfigurationContainerConfig.getPipeLineConfigurationFieldsContainer(activity, isEdit).orEmpty()
        // A form saved without this container reads the configuration from its cathodic register
        // instead, in the background.
        if (saved == null) {
            loadRegisterConfiguration(fields)
            return fields
        }
        // Wraps the saved container under the ASSET_CONFIG key, so the lookups below read the
        // form's own configuration.
        PipelineConfigurationContainerConfig.jsonData = JSONObject().put(ContainerInputType.ASSET_CONFIG, saved).toString()
        // The value becomes the field's default, which buildForms reaches because the saved
        // container was removed and gives no saved value.
        return fields.map { it.copy(default = configurationValue(it)) }
    }

    /** What an asset configuration field shows of the configuration held: a drop-down's name, else the value. */
    private fun configurationValue(field: Field): String = with(PipelineConfigurationContainerConfig) {
        val tag = field.tag[0]
        // For other inputs the tag itself is resolved through getDropdownID, and an empty string
        // stands in when that gives null.
        if (field.inputType == com.elrato.android.common.models.dynamicforms.InputType.ASSET_CONFIG) getDropDownValue(tag) else tag.getDropdownID() ?: ""
    }

    /** The master-data id held for an asset configuration drop-down. */
    private fun configurationId(tag: String): String? = with(PipelineConfigurationContainerConfig) {
        // Maps each configuration drop-down tag to the id held for it. An unlisted tag gives null,
        // which buildJson then saves as "".
        when (tag) {
            "service_id" -> serviceId; "asset_location" -> assetLocationId; "coating" -> coatingId
            "downstream_asset_connected" -> downstreamAssetConnectedId; "downstream_surge_arrester" -> downstreamSurgeArresterId
            "downstream_insulating_gasket" -> downstreamInsulatingGasketId; "downstream_tie_in_type" -> downstreamTieInTypeId
            "downstream_insulating_washers_type" -> downstreamInsulatingWashersTypeId
            "downstream_insulating_washers_per_face" -> downstreamInsulatingWashersPerFaceId; "downstream_if_shorted" -> downstreamIfShortedId
            "upstream_asset_connected" -> upstreamAssetConnectedId; "upstream_surge_arrester" -> upstreamSurgeArresterId
            "upstream_insulating_gasket" -> upstreamInsulatingGasketId; "upstream_tie_in_type" -> upstreamTieInTypeId
            "upstream_insulating_washers_type" -> upstreamInsulatingWashersTypeId
            "upstream_insulating_washers_per_face" -> upstreamInsulatingWashersPerFaceId; "upstream_if_shorted" -> upstreamIfShortedId
            "other_if_installed" -> otherIfInstalledId; "surge_arrester_installed" -> surgeArresterInstalledId; "tie_in_type" -> tieInTypeId
            "insulating_washers_type" -> insulatingWashersTypeId; "insulating_washers_per_face" -> insulatingWashersPerFaceId
            "is_if_shorted" -> isIfShortedId
            else -> null
        }
    }

    /** Reads the configuration of the cathodic register the form is for, as the register's own form lists it, into the fields. */
    private fun loadRegisterConfiguration(fields: List<Field>) {
        // Both an activity and a prefilled asset id are needed; without either, the fields keep
        // their defaults.
        val context = activity ?: return
        val registerId = dynamicFormPrefilled?.assetId ?: return
        // A new single-thread executor keeps the database read off the main thread.
        Executors.newSingleThreadExecutor().execute {
            // Only the first register with that id is used; with none the fields are left as they
            // are.
            val register = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
                .getAssetRegistersCCMCathodicByIds(arrayListOf(registerId)).firstOrNull() ?: return@execute
            val configuration = JSONObject()
            // Each built field with a non-null tag becomes one key of the configuration object.
            CathodicFormFactory.buildAssetFields(context, true, register)?.forEach { field -> field.tag?.let { configuration.put(it, field.value) } }
            // Switched to the main thread because setValue updates views. The task is posted from
            // the executor, so when buildForms runs on the main thread, the DynamicFields for
            // these fields exist by the time it runs.
            context.runOnUiThread {
                PipelineConfigurationContainerConfig.jsonData = JSONObject().put(ContainerInputType.ASSET_CONFIG, configuration).toString()
                // Matches by Field equality against the list handed in, so fields from a different
                // build of the configuration are not touched.
                dynamicFields.filter { it.field in fields }.forEach { setValue(it, configurationValue(it.field)) }
            }
        }
    }

    /**
     * The fields of a container: the app's own fields for the sections it builds (introduction,
     * attachments, submission, report details), else the template's.
     */
    private fun containerFields(container: Container): List<Field> {
        // Without an activity, every section falls back to the template's own field list.
        val activity = activity ?: return container.fields.orEmpty()
        val slug = dynamicFormItem.categorySlug
        // The status equals FormStatus.PENDING when the form has been submitted.
        val isSubmit = workingForm?.status == STATUS_SUBMITTED
        return when (container.inputType) {
            // The other-comment fields are added only when the saved JSON has inspection type
            // "other", compared ignoring case, so "Other" matches too.
            ContainerInputType.INTRODUCTION -> Field.getIntroductionField(activity) +
                if (jsonFormData.isNullOrEmpty() || !JsonFormDataUtils.getInspection_Type(jsonFormData!!).equals("other", true)) emptyList()
                else Field.getOtherCommentFields(activity)
            ContainerInputType.ATTACHMENT -> Field.getAttachmentFields(activity)
            // ut_se changes the ST/SE submission fields; lopc_pipeline, site_wk and an empty task
            // scope list change the other set.
            ContainerInputType.SUBMISSION -> if (isSTSE) Field.getSubmissionFieldsForSeSt(activity, isSubmit, slug == "ut_se")
                else Field.getSubmissionFields(activity, slug == "lopc_pipeline", taskScopes.isNullOrEmpty(), slug == "site_wk", isSubmit)
            ContainerInputType.REPORT_DETAILS -> Field.getReportDetailsFields(activity, slug == "ut_se")
            else -> container.fields.orEmpty()
        }
    }

    /** Redraws the fields from the values held, keeping what has been typed so far. */
    fun notifyDataSetChanged() {
        // buildForms clears dynamicFields and takes values from jsonFormData first, so the values
        // are copied from the views and serialized before the rebuild; skipping this would bring
        // back the last saved values.
        readViews()
        jsonFormData = buildJson().toString()
        buildForms()
    }

    private fun addTitle(title: String) {
        // Requires a parent layout; without one, no title is drawn.
        val context = parentLayout?.context ?: return
        val view = TextView(context)
        view.text = title
        view.textSize = 18f
        parentLayout.addView(view)
    }

    private fun createView(layout: ViewGroup, dynamicField: DynamicField): View? {
        val context = layout.context
        val field = dynamicField.field
        val label = TextView(context)
        // A mandatory field's label gets " *" after its title; a null title then shows just " *".
        label.text = if (field.isRequired == true) "${field.title ?: ""} *" else field.title
        val view: View = when (field.inputType) {
            "label" -> TextView(context).apply { text = dynamicField.value?.toString() }
            in RESULT_INPUTS -> resultsView(context, field.title)
            "checkbox", "switch", "boolean" -> CheckBox(context).apply {
                // Only "true" or "1" check the box. readViews writes back "true" or "false", so a
                // saved "1" is saved as "true" the next time.
                isChecked = dynamicField.value?.toString() == "true" || dynamicField.value?.toString() == "1"
            }
            "date" -> TextView(context).apply {
                text = dynamicField.value?.toString()
                // A null or empty hint falls back to the title.
                hint = field.hint?.ifEmpty { null } ?: field.title
                setOnClickListener { showDatePicker(this, dynamicField) }
            }
            in DROP_DOWN_INPUTS -> TextView(context).apply {
                text = dynamicField.value?.toString()
                hint = field.hint?.ifEmpty { null } ?: field.title
                setOnClickListener { showDropDown(this, dynamicField) }
            }
            "media" -> mediaView(context, dynamicField)
            "signature_media" -> ImageView(context).apply {
                // A minimum height keeps the empty signature box tappable before any image is set.
                minimumHeight = 160
                setBackgroundColor(Color.LTGRAY)
                contentDescription = field.title
                showSignature(this, dynamicField.value?.toString())
                setOnClickListener { showSignatureDialog(dynamicField) }
            }
            "add", "submit", "print" -> Button(context).apply {
                text = field.title
                setOnClickListener {
                    // "add" appends a blank team row and tells the adapter where; "submit" and
                    // "print" tap the fragment's save and preview buttons, and do nothing without
                    // that fragment.
                    when (field.inputType) {
                        "add" -> { inspectionTeam.add(InspectionTeamModel()); teamAdapter?.notifyItemInserted(inspectionTeam.size - 1) }
                        "submit" -> fragment()?.root?.buttonSave?.performClick()
                        else -> fragment()?.root?.btnPreview?.performClick()
                    }
                }
            }
            "recyclerview", "reportdetailsrecyclerview", "approvalrecyclerview" -> RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                // Without an activity, the list gets no adapter and stays empty.
                val activity = activity ?: return@apply
                adapter = when (field.inputType) {
                    "recyclerview" -> InspectionTeamAdapter(activity, teamCallback, inspectionTeam, masterData?.inspectionTeam,
                        workingForm?.status == STATUS_SUBMITTED).also { teamAdapter = it }
                    "reportdetailsrecyclerview" -> ReportDetailsAdapter(activity, ArrayList(reportDetails))
                    else -> ApprovalAieAdapter(activity, jsonFormData?.takeIf { it.isNotEmpty() }?.let { JsonFormDataUtils.getApproversList(it) } ?: ArrayList())
                }
            }
            else -> EditText(context).apply {
                setText(dynamicField.value?.toString())
                hint = field.hint?.ifEmpty { null } ?: field.title
                // Number and decimal input types, and decimal or integer data types, allow signs
                // and a decimal point.
                if (field.inputType == "number" || field.inputType == "decimal" || field.type == "decimal" || field.type == "integer") {
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                }
                // Set after the numeric flags, so a textarea whose data type is "decimal" ends up
                // as multi-line text.
                if (field.inputType == "input_textarea") {
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    minLines = 3
                }
                // Keeps the value in step with each edit, so readers that skip readViews still see
                // typed text.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        dynamicField.value = s?.toString()
                    }
                })
                // Only the last anomaly field built is kept.
                if (dynamicField.tag == "anomaly" || field.inputType == "anomaly") anomalyView = AnomalyView(this)
                // An asset configuration drop-down shows the name picked from master data; the form keeps its id.
                if (field.inputType == com.elrato.android.common.models.dynamicforms.InputType.ASSET_CONFIG) {
                    // Not focusable, so a tap opens the master-data drop-downs instead of the
                    // keyboard.
                    isFocusable = false
                    setOnClickListener {
                        PipelineConfigurationContainerConfig.showDropDowns(masterData, dynamicFormPrefilled?.subProjectId ?: workingForm?.subProjectId ?: "",
                            activity, field, parentLayout as? LinearLayout)
                    }
                }
            }
        }
        // The field's tag goes on the input view, where tag lookups such as
        // DynamicFormsUtil.setFieldValueByTag find it.
        view.tag = dynamicField.tag
        // A field with isDisabled null stays enabled.
        view.isEnabled = field.isDisabled != true
        val row = LinearLayout(context)
        row.orientation = LinearLayout.VERTICAL
        row.addView(label)
        row.addView(view)
        // Label above input, one vertical row per field; isAllRequiredFieldsFilled reaches this
        // row as the input's parent.
        layout.addView(row)
        return view
    }

    /**
     * A media field: its documents and a button that adds one, the introduction's photos (stored
     * as the sync stores them, as inspection documents) or the form's attachments.
     */
    @Suppress("UNCHECKED_CAST")
    private fun mediaView(context: Context, dynamicField: DynamicField): View {
        // Inflated with no root, so the layout's root parameters are dropped and it takes the
        // row's defaults.
        val view = LayoutInflater.from(context).inflate(R.layout.dynamic_field_media_input, null)
        // The introduction's media field lists introductionDocuments; every other media field
        // lists documentsArray.
        val intro = dynamicField.tag == INTRODUCTION_DOCUMENTS_TAG
        val list = view.findViewById<RecyclerView>(R.id.rvSelectedDocument)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The typed list instance is passed through an unchecked cast. showMedia refills
        // introductionDocuments in place rather than replacing it, so the adapter keeps the list
        // it was given.
        activity?.let { list.adapter = MediaDocumentAdapter(it, (if (intro) introductionDocuments else documentsArray) as ArrayList<Any>, false) }
        mediaLists.add(list)
        // Fills introductionDocuments before the first drawing of this list.
        showMedia()
        view.findViewById<View>(R.id.btnAdd).setOnClickListener {
            // Set just before the add screen opens, so addInspectionDocument can slug the document
            // that comes back.
            forIntroductionDocument = intro
            if (intro) AppUtils.openAddDocument(activity, true, null, "documentUploadInspection", false, false, true)
            else AppUtils.openAddDocument(activity, true, null, "documentUploadForm", false, false)
        }
        return view
    }

    private fun showMedia() {
        // Opened and added inspection documents are merged and filtered by the introduction slug.
        // associateBy keeps the last entry per document name, and the added ones come last.
        // Example: "a.jpg" opened, then re-sent marked "Deleted", keeps only the Deleted entry,
        // which the filter then drops.
        introductionDocuments.clear()
        introductionDocuments.addAll((inspectionDocumentsArray + inspectionDocuments).filter { it.slug == INTRODUCTION_MEDIA }
            .associateBy { it.document }.values.filter { it.syncStatus != "Deleted" })
        // Every media list is refreshed, since any of them may show changed documents.
        mediaLists.forEach { it.adapter?.notifyDataSetChanged() }
    }

    private fun showSignature(view: ImageView, value: String?) {
        // The value is first tried as base64. Invalid base64 gives no bytes, decodeByteArray then
        // returns null, and the value is read as a file path, as updateSignaturePath stores one. A
        // null value clears the image.
        val bytes = try { Base64.decode(value ?: "", Base64.DEFAULT) } catch (e: IllegalArgumentException) { ByteArray(0) }
        view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: value?.let { BitmapFactory.decodeFile(it) })
    }

    /** Draws a signature in the signature dialog, as the team rows do; it is kept as base64. */
    private fun showSignatureDialog(dynamicField: DynamicField) {
        // The signed image comes back as base64 and is written through setValue, so the box
        // redraws at once.
        val dialog = SignatureDialog.newInstance()
        dialog.setSignatureListener(object : SignListener {
            override fun onSign(base64: String) = setValue(dynamicField, base64)
            override fun onCancel() {}
        })
        (activity as? AppCompatActivity)?.let { dialog.show(it.supportFragmentManager, "") }
    }

    /**
     * Both callbacks are empty, so job-title choices and row removals are left to the adapter.
     */
    private val teamCallback = object : InspectionTeamAdapter.SelectJobTitleDropDownCalback {
        override fun onJobTitleSelected(itemName: String) {}
        override fun onRemoveBtnClicked(id: String, positonParent: Int, dropDownPostion: Int) {}
    }

    /**
     * The results field: one row per register the form inspects (a vi_pipeline form has one row,
     * its pipeline result); a tap on a row opens its results screen.
     */
    private fun resultsView(context: Context, title: String?): View {
        // vi_pipeline gets one tappable row, CCM, piping and complex slugs an expandable list, and
        // every other slug a RecyclerView.
        val slug = dynamicFormItem.categorySlug
        val view = when {
            slug == "vi_pipeline" -> TextView(context).apply {
                text = dynamicFormPrefilled?.assetTag ?: title
                setOnClickListener { openPipelineResults(text.toString()) }
            }
            // The adapters draw their own group arrows.
            isCCM || slug in PIPING_SLUGS || slug in COMPLEX_SLUGS -> NoScrollExListView(context).apply { setGroupIndicator(null) }
            else -> RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        }
        // Registered before any rows exist; showResults puts adapters on it now and again when
        // loadResultRows finishes.
        resultViews.add(view)
        when {
            // vi_pipeline loads no rows; its row is the asset tag.
            slug == "vi_pipeline" -> {}
            // A watch-keeping form lists the equipment of its route, with their features and checklists.
            slug != "site_wk" -> loadResultRows(title)
            // A watch-keeping form with results already held does not fetch its route's equipment
            // again.
            wkInpsectionResults.isEmpty() -> dynamicFormPrefilled?.let {
                fragment()?.getEquipmentsByRoutAndSupProjectsId(it.projectAssetId ?: "", it.subProjectId ?: "")
            }
        }
        showResults()
        return view
    }

    /** Reads the stored registers the form's results are for: those of its asset, or of its sub-project for CCM. */
    private fun loadResultRows(title: String?) {
        // Needs an activity; without one the results field stays empty.
        val context = activity ?: return
        val slug = dynamicFormItem.categorySlug ?: ""
        val subProjectId = dynamicFormPrefilled?.subProjectId ?: ""
        val assetId = dynamicFormPrefilled?.assetId ?: ""
        // The query runs on a new thread; the rows reach the views through runOnUiThread.
        Thread {
            val dao = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME).cyvaTraCCDao()
            // The first matching branch wins: "blank_chemical" is a CCM slug but takes the
            // chemical query, while a CCM slug like "cp_survey" matches no name and reads cathodic
            // registers. Each query asks from offset 0 for up to Int.MAX_VALUE rows, with "%%" as
            // a LIKE pattern that matches any non-null value.
            val rows: List<Any> = when {
                slug.contains("chemical") -> dao.getAllAssetRegistersCCMChemicalBySubProjectId(subProjectId, 0, Int.MAX_VALUE, "%%")
                slug.contains("coupon") -> dao.getAllAssetRegistersCCMCouponBySubProjectId(subProjectId, 0, Int.MAX_VALUE, "%%")
                slug.contains("sampling") -> dao.getAllAssetRegistersCCMSamplingBySubProjectId(subProjectId, 0, Int.MAX_VALUE, "%%")
                    .also { allSelectedAssetRegistersCCMSampling = ArrayList(it) }
                isCCM -> dao.getAllAssetRegistersCCMCathodicBySubProjectId(subProjectId, 0, Int.MAX_VALUE, "%%")
                slug in PIPING_SLUGS -> dao.getPipingsWithFeatures(assetId, 0, Int.MAX_VALUE, "%%")
                // row_misc lists master-data requirements rather than a database table.
                slug == "row_misc" -> masterData?.rowRequirements ?: emptyList()
                // An anomaly form shows a single row named by the field's title, or by its slug
                // when there is no title.
                slug.startsWith("anomaly") -> listOf(title ?: slug)
                slug.endsWith("_misc") -> selectedAssetMisc
                else -> dao.getAssetRegistersSEFeatureByEquipment(assetId, 0, Int.MAX_VALUE, "%%")?.filterNotNull() ?: emptyList()
            }
            // Assigned on the main thread, where showResults reads it.
            context.runOnUiThread { resultRows = rows; showResults() }
        }.start()
    }

    /** Puts the adapter of the form's category, for the rows held now, on the results field. */
    private fun showResults() {
        // Rebuilds every results adapter from the rows held now, so it is called again after each
        // change of rows or results.
        val activity = activity ?: return
        val slug = dynamicFormItem.categorySlug
        for (view in resultViews) when (view) {
            is RecyclerView -> view.adapter = InspectionResultsAdapter(activity, if (slug == "site_wk") wkInpsectionResults else resultRows)
            is ExpandableListView -> view.setAdapter(when {
                // CCM adapters get the raw rows, whatever register type they are.
                isCCM -> InspectionResultsCCMAdapter(activity, resultRows)
                // Only PipingWithFeatures rows reach the piping adapter; other row types are
                // dropped.
                slug in PIPING_SLUGS -> InspectionResultsUTAdapter(activity, resultRows.filterIsInstance<PipingWithFeatures>().toMutableList())
                else -> ComplexInspectionResultsAdapter(activity, ComplexInspectionItem(ArrayList(assetComponents()),
                    ArrayList(resultRows.filterIsInstance<CyvaTraSEFeatures>()), findings, recommandations))
            })
        }
    }

    /**
     * fh_se, ht_se and st_se pick their own component lists; every other slug, vi_se included,
     * uses the vessel list.
     */
    private fun assetComponents() = masterData?.assetComponentData?.let {
        when (dynamicFormItem.categorySlug) { "fh_se" -> it.FH; "ht_se" -> it.HT; "st_se" -> it.ST; else -> it.VESSEL }
    } ?: emptyList()

    /** Opens the pipeline results screen with the form's pipeline result, a new one the first time. */
    private fun openPipelineResults(title: String?) {
        // Created once and kept, so the result edited on that screen is what getWorkingFormModel
        // saves.
        val result = inspectionPileineResult ?: PiplineInpsectionResult().also { inspectionPileineResult = it }
        (activity as? DynamicFormActivity)?.goToInspectionResultScreen(result, title, null, null, null, null, null, null,
            inspectionResultModel, null, getWorkingFormModel(isLocal ?: true, isEdit ?: false, true))
    }

    private fun showDatePicker(view: TextView, dynamicField: DynamicField) {
        // Falls back to the view's own context when there is no activity.
        val context = activity ?: view.context
        val calendar = Calendar.getInstance()
        // The picker opens on today, and its zero-based month goes straight into Calendar.set.
        DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            // Locale.US keeps digits and separators fixed whatever the device locale; an empty
            // field format uses DATE_FORMAT.
            val value = SimpleDateFormat(dynamicField.field.format?.ifEmpty { null } ?: DATE_FORMAT, Locale.US).format(calendar.time)
            dynamicField.value = value
            view.text = value
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun showDropDown(view: TextView, dynamicField: DynamicField) {
        // Items come from the list loaded for the field's input type; with none, the dialog lists
        // nothing.
        val items = options[dynamicField.field.inputType ?: ""] ?: ArrayList()
        val context = activity ?: view.context
        AlertDialog.Builder(context)
            .setTitle(dynamicField.field.title)
            .setItems(items.map { it.itemName }.toTypedArray()) { _, which ->
                val item = items[which]
                fromDropDown = true
                // The name is shown and held as the value, and the next line records the id that
                // buildJson saves in its place.
                setFieldValueByTag(item.itemName, dynamicField.field)
                setFieldValueForDropDownsByTag(arrayListOf(item), dynamicField.field)
                fromDropDown = false
            }
            .show()
    }

    /** Copies what the views show into the fields' values. */
    private fun readViews() {
        // Only views in fieldViews are read; fields without a view keep their held value.
        for ((dynamicField, view) in fieldViews) {
            // Order matters: CheckBox and Button are TextView subclasses, so they are matched
            // first. Buttons keep their value, and any other TextView, EditText included, gives
            // its text.
            dynamicField.value = when (view) {
                is CheckBox -> view.isChecked.toString()
                is Button -> dynamicField.value
                is TextView -> view.text?.toString()
                else -> dynamicField.value
            }
        }
    }

    /**
     * Maps well-known field tags to the prefilled asset's values; an unlisted tag gives null.
     */
    private fun prefilledValue(tag: String): String? {
        // Without prefilled data, every field falls back to its default.
        val prefilled = dynamicFormPrefilled ?: return null
        return when (tag) {
            Field.SUB_PROJECT_ID -> prefilled.subProjectId
            Field.PROJECT_ASSET_ID -> prefilled.projectAssetId
            Field.ASSET_NAME, Field.PROJECT_ASSET_NAME_TAG -> prefilled.assetTag
            Field.ASSET_DESCRIPTION -> prefilled.assetDescription
            Field.LOCATION_NAME -> prefilled.locationName
            Field.SERVICE_NAME, Field.SERVICE -> prefilled.serviceName
            Field.DESIGN_PRESSURE -> prefilled.designPressure
            Field.CORROSION_ALLOWANCE -> prefilled.corrosionAllowance
            Field.COATING_THICKNESS -> prefilled.coatingThickness
            Field.SYSTEM_NAME -> prefilled.systemName
            Field.DESIGN_TEMPERATURE_MIN -> prefilled.designTemperatureMin
            Field.DESIGN_TEMPERATURE_MAX -> prefilled.designTemperatureMax
            Field.PID -> prefilled.pid
            Field.MATERIAL -> prefilled.material
            Field.CONSTRUCTION_CODE -> prefilled.designCode
            Field.PLATE_THICKNESS -> prefilled.plateThickness
            Field.TAG_YEAR_OF_COMMISSIONING -> prefilled.yearOfCommission
            Field.TAG_OPERATING_STATUS -> prefilled.operatingStatus
            Field.TAG_TANK_DIAMETER -> prefilled.tankDiameter
            Field.TAG_TANK_HEIGHT -> prefilled.tankHeight
            Field.TAG_EQUIPMENT_TYPE -> prefilled.equipmentType
            Field.TAG_NOMINAL_CAPACITY -> prefilled.normalCapacity
            Field.TAG_ACTIVITY_ID -> prefilled.activityId
            // A blank prefilled value is treated as none, so the field's default is used instead.
            JsonFormDataKeys.GROUP_ID -> prefilled.groupId
            else -> null
        }?.takeIf { it.isNotEmpty() }
    }

    /**
     * Null, empty or malformed JSON all give an empty object, so a broken save loads as a blank
     * form instead of throwing.
     */
    private fun parseJson(json: String?): JSONObject =
        try { if (json.isNullOrEmpty()) JSONObject() else JSONObject(json) } catch (e: Exception) { JSONObject() }

    /**
     * Scalars become strings, a number 3 becoming "3". An array becomes a list of strings: [1,
     * "a", null] gives ["1", "a", "null"], since opt returns JSONObject.NULL for an array entry
     * and its string form is "null".
     */
    private fun plainValue(value: Any): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONArray -> (0 until value.length()).map { value.opt(it)?.toString() }
        else -> value.toString()
    }

    /** The form's values as JSON: container tag, then field tag, then value. */
    private fun buildJson(): JSONObject {
        // Built on the saved JSON, so containers and keys this class does not write are carried
        // over.
        readViews()
        val json = parseJson(jsonFormData)
        val gson = Gson()
        for (dynamicField in dynamicFields) {
            // Buttons and lists are not saved as field values.
            if (dynamicField.field.inputType in VIEW_ONLY_INPUTS) continue
            // Created on first use, one object per container id.
            val container = json.optJSONObject(dynamicField.containerId) ?: JSONObject().also { json.put(dynamicField.containerId, it) }
            // A drop-down shows the name of its choice and saves its id (the ids of several), as the form's readers look it up.
            val value = if (dynamicField.field.inputType == com.elrato.android.common.models.dynamicforms.InputType.ASSET_CONFIG)
                // A configuration drop-down saves its id; a drop-down with recorded ids saves one
                // id or a list. Example: ["g1"] saves "g1", ["a","b"] saves an array, and [] saves
                // "". A field without recorded ids saves its held value.
                configurationId(dynamicField.tag) else selectedIds[dynamicField.tag]?.let { if (it.size > 1) it else it.firstOrNull() ?: "" } ?: dynamicField.value
            // A media field keeps its documents where the sync reads them: the container's "documents".
            if (dynamicField.field.inputType == "media") container.put(DOCUMENTS_KEY, JSONArray(gson.toJson(
                if (dynamicField.tag == INTRODUCTION_DOCUMENTS_TAG) introductionDocuments else documentsArray.filter { it.syncStatus != "Deleted" })))
            else container.put(dynamicField.tag, if (value is List<*>) JSONArray(value) else value ?: "")
        }
        // The team is saved only when the form has a team list, under INSPECTION_SUMMARY.
        if (dynamicFields.any { it.field.inputType == "recyclerview" }) json.put(JsonFormDataUtils.INSPECTION_SUMMARY, JSONArray(gson.toJson(inspectionTeam)))
        // The revision filled in replaces the saved one of the same number.
        dynamicFields.firstOrNull { it.tag == Field.TAG_REVISIONNO }?.let { revision ->
            fun value(tag: String) = dynamicFields.firstOrNull { it.containerId == revision.containerId && it.tag == tag }?.value?.toString() ?: ""
            // Read from the fields of the container holding the revision number; a missing field
            // gives "".
            val current = ReportDetailsModel(value(Field.TAG_REVISIONNO), value(Field.TAG_DATE_REPORT_DETAILS), value(Field.TAG_REASON),
                value(Field.TAG_PREPAREDBY), value(Field.TAG_PREPARED_SIGNATURE))
            // Example: saved revisions "0" and "1" with current "1" keep "0" and append the new
            // "1" at the end.
            json.put(JsonFormDataUtils.REPORT_DETAILS, JSONArray(gson.toJson(reportDetails.filter { it.revisionNo != current.revisionNo } + current)))
        }
        return json
    }

    fun getValueByTag(tag: String?): String? {
        // Reads the views first, so text typed since the last save is included.
        readViews()
        // Takes the first field with that tag in any container.
        return dynamicFields.firstOrNull { it.tag == tag }?.value?.toString()
    }

    /**
     * The value of one field. Container "-1" with WORKING_FORM_TAG stands for the whole form and
     * gives the working form as it would be saved now.
     */
    fun getValueByContainerAndTag(containerId: String?, tag: String?, default: Any? = null): Any? {
        // Asking for this pair builds the whole working form, status included, as a draft.
        if (containerId == "-1" && tag == WORKING_FORM_TAG) {
            return getWorkingFormModel(isLocal ?: true, isEdit ?: false, true)
        }
        readViews()
        // The default comes back only when no field matches or its value is null.
        return dynamicFields.firstOrNull { it.containerId == containerId && it.tag == tag }?.value ?: default
    }

    fun setFieldValueByTag(value: String?, field: Field) {
        val tag = field.tag.firstOrNull()
        // Every field with that tag is set, in any container.
        dynamicFields.filter { it.tag == tag }.forEach { setValue(it, value) }
    }

    fun setFieldValueByStringTag(value: String?, tag: String) {
        dynamicFields.filter { it.tag == tag }.forEach { setValue(it, value) }
    }

    /** Puts the path of a captured signature image into the form's signature fields. */
    fun updateSignaturePath(path: String) {
        // Every signature field of the form gets the same path; showSignature then reads it as a
        // file.
        dynamicFields.filter { it.field.inputType == com.elrato.android.common.models.dynamicforms.InputType.SIGNATURE_MEDIA }
            .forEach { setValue(it, path) }
    }

    /** Keeps the ids of the chosen items of a drop-down field; the saved form holds them in place of the names shown. */
    fun setFieldValueForDropDownsByTag(items: ArrayList<ItemList>, field: Field) {
        val tag = field.tag.firstOrNull() ?: return
        // Replaces any earlier choice for that tag. The key is the tag alone, so same-tag fields
        // in different containers share it.
        selectedIds[tag] = items.map { it.itemId }
    }

    /**
     * Kept across rebuilds. A tag present here stops showChosenName from resolving that field
     * again.
     */
    private val selectedIds = HashMap<String, List<String>>()

    private fun setValue(dynamicField: DynamicField, value: String?) {
        // The value changes even when the field has no view.
        dynamicField.value = value
        // CheckBox is matched before EditText, and EditText before the plain TextView case,
        // because each of those is a TextView.
        when (val view = fieldViews[dynamicField]) {
            is CheckBox -> view.isChecked = value == "true" || value == "1"
            is EditText -> if (view.text?.toString() != value) view.setText(value)
            is TextView -> view.text = value
            is ImageView -> showSignature(view, value)
        }
    }

    /**
     * Reads the views first, so typed but unsaved text counts.
     */
    private fun missingRequiredFields(): List<DynamicField> {
        readViews()
        // A blank value counts as missing, so "  " in a mandatory field fails, while a disabled
        // field is never counted.
        return dynamicFields.filter { it.field.isRequired == true && it.field.isDisabled != true && it.value?.toString().isNullOrBlank() }
    }

    /** The titles of the mandatory fields that have no value. */
    fun getMissingRequiredFields(): List<String> = missingRequiredFields().map { it.field.title ?: it.tag }

    /**
     * True when every mandatory field has a value; the empty ones are marked and, as the asset forms
     * do, named in a toast, the first of them scrolled to and shaken.
     */
    fun isAllRequiredFieldsFilled(): Boolean {
        // Errors are matched by title, or tag without one, so two fields sharing a title are both
        // marked when either is empty.
        val missingFields = missingRequiredFields()
        val missing = missingFields.map { it.field.title ?: it.tag }
        for ((dynamicField, view) in fieldViews) {
            // Every TextView is set, so fields filled since the last check lose their mark.
            if (view is TextView) view.error = if ((dynamicField.field.title ?: dynamicField.tag) in missing) MISSING else null
        }
        activity?.takeIf { missing.isNotEmpty() }?.let {
            // "XXX" in the message text, in any case, is replaced by the missing names joined with
            // commas.
            AppUtils.showToastIfNotEmpty(it, it.getString(R.string.invalid_field_msg).replace("XXX", missing.joinToString(", "), ignoreCase = true))
            (fieldViews[missingFields[0]]?.parent as? View)?.let { row ->
                (scrollView as? NestedScrollView)?.let { scroll -> GlobalFunctions.scrollToView(scroll, row) }
                // The row is the input's parent from createView; it is shaken even without a
                // NestedScrollView to scroll.
                GlobalFunctions.shakeView(it, row)
            }
        }
        return missing.isEmpty()
    }

    /**
     * The working form to save: the loaded one (or a new one for a new form) with the values of
     * the fields as its JSON. A draft is saved as "draft"; a submitted form as "pending", or as
     * "saved" while it may not be submitted.
     */
    fun getWorkingFormModel(isLocal: Boolean, isEdit: Boolean, isDraft: Boolean): WorkingForm {
        // Everything is serialized first; the summary and results are then added to the same
        // object before it is stored back in jsonFormData.
        val json = buildJson()
        // With both empty, any summary already saved is left as it was.
        if (findings?.isNotEmpty() == true || recommandations?.isNotEmpty() == true) {
            // The summary object is created the first time either text is set.
            val summary = json.optJSONObject(SUMMARY_KEY) ?: JSONObject().also { json.put(SUMMARY_KEY, it) }
            summary.put("findings", findings)
            summary.put("recommendations", recommandations)
        }
        // Written on every save, replacing what was loaded.
        json.put(RESULTS_KEY, resultsJson())
        jsonFormData = json.toString()
        val prefilled = dynamicFormPrefilled
        // For an edit, the form's own isLocal is kept, and the argument is used only when it is
        // null. copyBody follows because a data class copy carries only constructor properties, so
        // id, sync status and the other body properties would otherwise be lost.
        val form = workingForm?.copy(isLocal = if (isEdit) workingForm?.isLocal ?: isLocal else isLocal)?.also { copyBody(workingForm!!, it) }
            ?: WorkingForm(
                assetCategoryId = assetCategoryId, assetCategoryName = null, assetCategorySlug = null,
                assetClassId = null, assetClassName = null, assetClassSlug = prefilled?.assetClassSlug,
                assetTagName = prefilled?.assetTag, categoryName = null, categorySlug = dynamicFormItem.categorySlug,
                clientReportNo = json.optJSONObject(JsonFormDataKeys.ASSET_DETAILS)?.optString("client_report_no"),
                description = null, reportName = getValueByTag(Field.REPORT_NAME), revisionNo = null, status = null,
                subProjectId = prefilled?.subProjectId, subProjectName = prefilled?.subProjectName,
                updatedAt = null, updatedAtTs = null, rejectionFeedback = null, categoryId = (activity as? DynamicFormActivity)?.categoryId,
                formTemplateId = (activity as? DynamicFormActivity)?.formTemplateId, createdAt = null, isLocal = isLocal, assetName = prefilled?.assetTag,
                assetDescription = prefilled?.assetDescription, projectAssetName = prefilled?.assetTag
            ).also { it.projectAssetId = prefilled?.projectAssetId; it.groupId = prefilled?.groupId; it.newForm = true; it.syncStatus = "Created" }
        // Falls back to "" when jsonFormData is null.
        form.jsonFormData = jsonFormData ?: ""
        // A draft stays a draft; otherwise it becomes pending when submitting is allowed, or saved
        // when it is not.
        form.status = when {
            isDraft -> STATUS_DRAFT
            submittedAllowed -> STATUS_SUBMITTED
            else -> STATUS_SAVED
        }
        // Local time as text, with Locale.US keeping the digits fixed.
        form.updatedAt = SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).format(Date())
        // Whole seconds since the epoch: 1700000000123 ms becomes "1700000000".
        form.updatedAtTs = (System.currentTimeMillis() / 1000).toString()
        return form
    }

    /**
     * Copies the body properties a data class copy leaves at their defaults.
     */
    private fun copyBody(from: WorkingForm, to: WorkingForm) {
        to.id = from.id
        to.newForm = from.newForm
        to.syncStatus = from.syncStatus
        to.currentlyOpened = from.currentlyOpened
        to.autoSaved = from.autoSaved
        to.projectAssetId = from.projectAssetId
        to.projectAssetIds = from.projectAssetIds
        to.lineNo = from.lineNo
        to.features = from.features
        to.groupId = from.groupId
        to.historyList = from.historyList
    }

    /** The results as the rest of the app reads them: one object for a pipeline or single-result form, else a list. */
    private fun resultsJson(): Any {
        // Checked in this order: vi_pipeline, then single-result slugs, then CCM, then site_wk, so
        // vi_se saves one object even though it also lists complex results.
        val gson = Gson()
        val slug = dynamicFormItem.categorySlug
        return when {
            // A missing result is saved as an empty one, so the key always holds an object.
            slug == "vi_pipeline" -> JSONObject(gson.toJson(inspectionPileineResult ?: PiplineInpsectionResult()))
            slug in SINGLE_RESULT_SLUGS -> JSONObject(gson.toJson(inspectionResultModel ?: InspectionResultModel()))
            isCCM -> JSONArray(gson.toJson(ccmInspectionResults))
            slug == "site_wk" -> JSONArray(gson.toJson(wkInpsectionResults))
            else -> JSONArray(gson.toJson(inspectionResults))
        }
    }

    /** Takes the results of a saved form back from its JSON, in the shape resultsJson wrote. */
    private fun readResults(json: String) {
        // Must follow the same branch order as resultsJson, or a saved shape is read as the wrong
        // type.
        val gson = Gson()
        // Builds the ArrayList<T> type at run time, since type arguments are erased and Gson needs
        // the element type.
        fun <T> list(type: Class<T>): ArrayList<T> = gson.fromJson(json, TypeToken.getParameterized(ArrayList::class.java, type).type)
        val slug = dynamicFormItem.categorySlug
        try {
            when {
                slug == "vi_pipeline" -> {
                    inspectionPileineResult = gson.fromJson(json, PiplineInpsectionResult::class.java)
                    // Parsed a second time to get a separate instance that later edits to the
                    // first do not change.
                    inspectionPileineResultOld = gson.fromJson(json, PiplineInpsectionResult::class.java)
                }
                slug in SINGLE_RESULT_SLUGS -> inspectionResultModel = gson.fromJson(json, InspectionResultModel::class.java)
                isCCM -> ccmInspectionResults = list(InspectionResultCCMModel::class.java)
                slug == "site_wk" -> wkInpsectionResults = list(WatchKeepingInspectionResult::class.java)
                else -> inspectionResults = list(InspectionResultModel::class.java)
            }
        } catch (e: Exception) {
            // A shape that does not match, such as an object where a list is expected, is logged,
            // and the results stay empty.
            AppUtils.logException(e)
        }
    }

    /** The inspection documents to store with the form: its own, and those added on its results screens. */
    fun getInspectionDocumentsToSave(): ArrayList<InspectionResultDocument> = ArrayList(inspectionDocuments
        + inspectionResults.flatMap { it.documents.orEmpty() } + inspectionResultModel?.documents.orEmpty()
        + ccmInspectionResults.flatMap { it.documents.orEmpty().filterNotNull() })

    /** Whether the form may be submitted, or only saved. */
    fun isSubmittedAllowed(allowed: Boolean) {
        // Read only when getWorkingFormModel saves a form that is not a draft.
        submittedAllowed = allowed
    }

    /**
     * An empty asset tag name counts as none and falls back to the code passed in.
     */
    fun getSendedAssetCode(workingForm: WorkingForm, assetCode: String): String =
        workingForm.assetTagName?.takeIf { it.isNotEmpty() } ?: assetCode

    /** The form as HTML for the print preview: each container as a table of titles and values. */
    fun getPrintView(): String {
        // Reads the views so the preview shows what is on screen.
        readViews()
        val html = StringBuilder("<html><body>")
        html.append("<h2>").append(escape(workingForm?.reportName ?: dynamicFormItem.categorySlug)).append("</h2>")
        // groupBy keeps first-appearance order, so containers print in layout order.
        dynamicFields.groupBy { it.containerId }.forEach { (containerId, fields) ->
            html.append("<h3>").append(escape(containerTitle(containerId))).append("</h3><table>")
            fields.forEach {
                html.append("<tr><td>").append(escape(it.field.title ?: it.tag)).append("</td><td>")
                    .append(escape(it.value?.toString() ?: "")).append("</td></tr>")
            }
            html.append("</table>")
        }
        return html.append("</body></html>").toString()
    }

    /**
     * Looks up the title by the container's first tag; an index-based id or a container without a
     * title prints the id.
     */
    private fun containerTitle(containerId: String): String =
        dynamicFormItem.skeleton?.containers?.firstOrNull { it.tag?.firstOrNull() == containerId }?.title ?: containerId

    /**
     * & is replaced first; otherwise the &lt; and &gt; just written would become &amp;lt; and
     * &amp;gt;.
     */
    private fun escape(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    fun getError(message: String, title: String) {
        // Shown only when there is an activity to attach the dialog to.
        activity?.let { AlertDialog.Builder(it).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show() }
    }

    // ---------------------------------------------------------------- documents

    @JvmName("getDocumentsArrayValue")
    fun getDocumentsArray(): ArrayList<FormDocument> = documentsArray

    /**
     * Added to both lists, and showMedia refreshes the media lists at once.
     */
    fun addDocument(document: FormDocument) {
        documents.add(document)
        documentsArray.add(document)
        showMedia()
    }

    fun updateDocument(document: FormDocument) {
        // Matched by id and document name; with no match the document is appended.
        replaceIn(documents, document) { it?.id == document.id && it.document == document.document }
        replaceIn(documentsArray, document) { it.id == document.id && it.document == document.document }
    }

    fun removeDocument(document: FormDocument) {
        // Every entry with the same id and name is removed, not just the first.
        documents.removeAll { it?.id == document.id && it.document == document.document }
        documentsArray.removeAll { it.id == document.id && it.document == document.document }
        showMedia()
    }

    // inspectionDocumentsArray holds the documents the form was opened with; saveProgress sends
    // only the changes kept in inspectionDocuments, a deletion as the document marked deleted.
    fun addInspectionDocument(document: InspectionResultDocument) {
        // While fromAnomaly is set, the document also goes to the findings list.
        if (fromAnomaly) findingDocuments?.add(document)
        // The introduction slug is what showMedia filters on.
        if (forIntroductionDocument) document.slug = INTRODUCTION_MEDIA
        forIntroductionDocument = false
        inspectionDocuments.add(document)
        showMedia()
    }

    fun updateInspectionDocument(document: InspectionResultDocument) {
        val same: (InspectionResultDocument) -> Boolean = { it.id == document.id && it.document == document.document }
        // Upserts into the list getInspectionDocumentsToSave returns.
        replaceIn(inspectionDocuments, document, same)
        // The findings list gets the same upsert when it exists.
        findingDocuments?.let { replaceIn(it, document, same) }
    }

    fun removeInspectionDocument(document: InspectionResultDocument) {
        val same: (InspectionResultDocument) -> Boolean = { it.id == document.id && it.document == document.document }
        // The document is kept in inspectionDocuments so its deletion is sent, and the findings
        // list drops it; showMedia then hides it by its status.
        replaceIn(inspectionDocuments, document, same)
        findingDocuments?.removeAll(same)
        showMedia()
    }

    private fun <T> replaceIn(list: ArrayList<T>, item: T, same: (T) -> Boolean) {
        // Only the first match is replaced.
        val index = list.indexOfFirst(same)
        if (index >= 0) list[index] = item else list.add(item)
    }

    /**
     * Plain accessors over the two document flags.
     */
    fun setFromAnomaly(fromAnomaly: Boolean) { this.fromAnomaly = fromAnomaly }
    val isFromAnomaly: Boolean get() = fromAnomaly
    fun setForIntroductionDocument(forIntroductionDocument: Boolean) { this.forIntroductionDocument = forIntroductionDocument }
    val isForIntroductionDocument: Boolean get() = forIntroductionDocument

    // ---------------------------------------------------------------- inspection results

    @JvmName("getInspectionResultsValue")
    fun getInspectionResults(): ArrayList<InspectionResultModel>? = inspectionResults
    /**
     * Exposes the in-scope list itself, not a copy.
     */
    fun getInScopePipingFeatures(): List<String>? = inScopePipingFeatures
    @JvmName("getInspectionPileineResultValue")
    fun getInspectionPileineResult(): PiplineInpsectionResult? = inspectionPileineResult

    @JvmName("setNewReadingInspectionsValue")
    fun setNewReadingInspections(readings: ArrayList<InspectionResultModel>) {
        // Refilled in place, so holders of this list see the new readings.
        newReadingInspections.clear()
        newReadingInspections.addAll(readings)
    }

    fun setWKMonReults(results: ArrayList<WatchKeepingInspectionResult>?) {
        // A null argument empties the held results.
        wkInpsectionResults = results ?: ArrayList()
    }

    /** Keeps the entered values of the anomaly form as its inspection result; false without one. */
    fun saveAnomalyInscpectionResult(): Boolean {
        // Without a single result model, nothing is kept.
        val model = inspectionResultModel ?: return false
        // The anomaly text goes into every field tagged "anomaly".
        anomalyView?.anomalyEditText?.text?.toString()?.let { setFieldValueByStringTag(it, "anomaly") }
        // Added by identity, so repeated saves do not add the same model twice.
        if (inspectionResults.none { it === model }) inspectionResults.add(model)
        return true
    }

    fun addInputDataToInspectionModel() {
        // Same identity check as above, without the anomaly text.
        inspectionResultModel?.let { if (inspectionResults.none { result -> result === it }) inspectionResults.add(it) }
    }

    /** Shows the tick of the results field once all of its results are entered. */
    fun showHideInspectionTick(isComplete: Boolean, index: Int = 0) {
        // The index picks among the results fields; an out-of-range index falls back to the first,
        // and with none nothing happens.
        val fields = dynamicFields.filter { it.field.inputType in RESULT_INPUTS }
        // Only vi_pipeline builds its results field as a TextView, so only that form can show the
        // tick.
        val field = fields.getOrNull(index) ?: fields.firstOrNull() ?: return
        (fieldViews[field] as? TextView)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isComplete) android.R.drawable.checkbox_on_background else 0, 0)
    }

    /**
     * Marks the results field done when every in-scope result has been entered: each in-scope
     * register, result row and route equipment has a result whose anomaly question is answered.
     */
    fun updateInspectionStatuses() {
        // Refreshes the result adapters before counting.
        showResults()
        // Each result adds its first non-null id to the in-scope list. Example: inScopeIds
        // ["a","b"] and one result "a" with its anomaly answered give in scope ["a","b","a"] and
        // entered ["a"], so the tick stays off until "b" is answered.
        val inScope = inScopeIds.orEmpty() + wkInpsectionResults.map { it.equipment_id } +
            inspectionResults.map { it.featureId ?: it.projectAssetId ?: it.pipingId ?: it.rowRequirementId }
        val entered = wkInpsectionResults.filter { it.is_anomaly != null }.map { it.equipment_id } +
            inspectionResults.filter { it.isAnomaly != null }.flatMap { listOf(it.featureId, it.projectAssetId, it.pipingId, it.rowRequirementId) } +
            ccmInspectionResults.filter { it.isAnomaly != null }.flatMap { listOf(it.cathodicId, it.chemicalId, it.couponId, it.samplingId) }
        // An empty scope never counts as done.
        val done = inScope.isNotEmpty() && entered.containsAll(inScope)
        showHideInspectionTick(done)
    }

    fun updateCompletedTasks() {
        // Every task scope's id is counted, with no completion check.
        completedTasks = ArrayList(taskScopes?.map { it.id } ?: emptyList())
        // Shown as one comma-separated line in the completed-tasks field.
        setFieldValueByStringTag(completedTasks.joinToString(", "), Field.TAG_COMPLETED_TASKS)
    }

    fun updateGeoCoordinates(position: Int, locationType: String, latLong: String) {
        // Needs a coordinate at that position in the pipeline result.
        val coordinate = inspectionPileineResult?.coordinates?.getOrNull(position) ?: return
        // Writes only when that coordinate has a location; an empty location type targets fields
        // tagged "location".
        coordinate.location?.let { setFieldValueByStringTag(latLong, locationType.ifEmpty { "location" }) }
    }

    fun disableProjectTag() {
        // Only the views are disabled; the values are still saved.
        dynamicFields.filter { it.tag == Field.PROJECT_ASSET_ID || it.tag == Field.PROJECT_ASSET_NAME_TAG }
            .forEach { fieldViews[it]?.isEnabled = false }
    }

    /**
     * Plain setters that replace the stored master-data lists.
     */
    fun setCodes(codes: ArrayList<Pipeline_Code>) { this.codes = codes }
    fun setTypes(types: ArrayList<PipelineType>) { this.types = types }
    fun setFauilreModes(fauilreModes: ArrayList<FauilreMode>) { this.fauilreModes = fauilreModes }

    // ---------------------------------------------------------------- drop-down lists

    private fun fragment(): DynamicFormFragment? =
        (activity as? DynamicFormActivity)?.currentFragment as? DynamicFormFragment

    /**
     * Merges by itemId, so pages can be added without duplicates: with "1" held, a page of "1" and
     * "2" adds only "2". reset empties the list first.
     */
    private fun setOptions(inputType: String, items: List<ItemList>, reset: Boolean) {
        val list = options.getOrPut(inputType) { ArrayList() }
        if (reset) list.clear()
        items.forEach { item -> if (list.none { it.itemId == item.itemId }) list.add(item) }
        // Fields of this input type may now resolve their saved id to a name.
        dynamicFields.filter { it.field.inputType == inputType }.forEach { showChosenName(it) }
    }

    /** A saved form holds the id of a drop-down's choice: the field shows its name once its item is known. */
    private fun showChosenName(dynamicField: DynamicField) {
        // Runs once per tag: after a match, the tag is in selectedIds, and the value has become
        // the name, which no longer matches an id.
        if (dynamicField.tag in selectedIds) return
        // Compares the held value with each item's id, so a held list value matches nothing.
        options[dynamicField.field.inputType ?: ""]?.firstOrNull { it.itemId == dynamicField.value }?.let {
            selectedIds[dynamicField.tag] = listOf(it.itemId)
            setValue(dynamicField, it.itemName)
        }
    }

    /**
     * A null id or name becomes "", and the item starts unselected.
     */
    private fun item(id: Any?, name: String?, description: String? = "") =
        ItemList(id?.toString() ?: "", name ?: "", false, description = description)

    /** Asks the fragment for the next page of miscellaneous assets of the chosen group. */
    fun getAssetRegistersMisc(reset: Boolean, search: String, inputType: String?, relation: String) {
        // The first chosen group wins; without one, the relation passed in is used.
        val groupId = groupIds?.firstOrNull() ?: relation
        // Does nothing unless the host is a DynamicFormActivity showing a DynamicFormFragment.
        fragment()?.getCyvaTraMisc(groupId, reset, search, inputType)
    }

    /**
     * Writes the group id, takes the chosen assets as the scope and records the chosen item ids to
     * be saved under project_asset_ids.
     */
    fun checkDefaultBlank(groupId: String, items: ArrayList<ItemList>, selected: ArrayList<CyvaTraMisc>) {
        setFieldValueByStringTag(groupId, JsonFormDataKeys.GROUP_ID)
        inScopeIds = selected.map { it.projectAssetId }
        selectedIds[JsonFormDataKeys.PROJECT_ASSET_IDS] = items.map { it.itemId }
    }

    fun addCyvaTraMisc(list: List<CyvaTraMisc>?, inputType: String) {
        // Keeps one entry per projectAssetId across pages.
        list?.forEach { misc -> if (cyvaTraMisc.none { it.projectAssetId == misc.projectAssetId }) cyvaTraMisc.add(misc) }
        // Appends to the options of the given input type rather than replacing them.
        setOptions(inputType, list?.map { item(it.projectAssetId, it.assetTagName, it.description) } ?: emptyList(), false)
    }

    /**
     * Each chosen asset gets an empty result unless one with its id exists, and the chosen assets
     * become the result rows.
     */
    fun addInspectionFeaturesResultsAdapter(selected: ArrayList<CyvaTraMisc>, reset: Boolean) {
        // reset empties the results first, so earlier answers are dropped.
        if (reset) inspectionResults.clear()
        selected.forEach { misc ->
            if (inspectionResults.none { it.featureId == misc.projectAssetId }) inspectionResults.add(InspectionResultModel(misc.projectAssetId))
        }
        resultRows = ArrayList(selected)
        showResults()
    }

    /**
     * Each register list becomes the options of the input type named here, with its id and asset
     * tag name as the item.
     */
    fun addCyvaTraCCFeatures(list: List<CyvaTraCCFeatures>?) = setOptions("cyvaTraCCFeatures", list?.map { item(it.featureId, it.assetTagName) } ?: emptyList(), false)
    fun addCyvaTraCCMCathodic(list: List<CyvaTraCCMCathodic>?) = setOptions("cyvaTraCCMCathodic", list?.map { item(it.id, it.assetTagName) } ?: emptyList(), false)
    fun addCyvaTraCCMChemical(list: List<CyvaTraCCMChemical>?) = setOptions("cyvaTraCCMChemical", list?.map { item(it.id, it.assetTagName) } ?: emptyList(), false)
    fun addCyvaTraCCMCoupon(list: List<CyvaTraCCMCoupon>?) = setOptions("cyvaTraCCMCoupon", list?.map { item(it.id, it.assetTagName) } ?: emptyList(), false)
    /**
     * The sampling registers are also kept in full for the sampling results.
     */
    fun addCyvaTraCCMSampling(list: List<CyvaTraCCMSampling>?) {
        list?.let { allSelectedAssetRegistersCCMSampling?.addAll(it) }
        setOptions("cyvaTraCCMSampling", list?.map { item(it.id, it.assetTagName) } ?: emptyList(), false)
    }
    /**
     * Circuits and equipment are keyed by project asset id.
     */
    fun addCircuits(list: List<CyvaTraCC>) = setOptions("cyvaTraCC", list.map { item(it.projectAssetId, it.assetTagName) }, false)
    fun addEquipments(list: List<CyvaTraSE>) = setOptions("cyvaTraSE", list.map { item(it.projectAssetId, it.assetTagName) }, false)
    fun addFeaturesSE(list: List<CyvaTraSEFeatures>) = setOptions("cyvaTraSEFeatures", list.map { item(it.featureId, it.assetTagName) }, false)
    fun addPipings(list: List<PipingWithFeatures>) = setOptions("pipingWithFeatures", list.map { item(it.cyvaTraCCPiping.id, it.cyvaTraCCPiping.assetTagName) }, false)
    /**
     * The pipeline's project asset id serves as both its id and its shown name.
     */
    fun addPiplinesRegisters(list: List<CyvaTraPipeline>) = setOptions("cyvaTraPipeline", list.map { item(it.projectAssetId, it.projectAssetId) }, false)
    fun addWatchKeepingRoutes(list: ArrayList<WKRoute>) = setOptions("wkRoute", list.map { item(it.id, it.name) }, false)
    fun addGroups(list: ArrayList<GroupItem>?) = setOptions("group", list?.map { item(it.id, it.name) } ?: emptyList(), false)
    /**
     * Tasks and campaigns show their ids as names.
     */
    fun addAssociatedTasks(list: ArrayList<TaskItem>?) = setOptions("associatedTasks", list?.map { item(it.id, it.id.toString()) } ?: emptyList(), false)
    fun addAssociatedCampaign(list: ArrayList<TaskItem>?) = setOptions("associatedCampaign", list?.map { item(it.id, it.id.toString()) } ?: emptyList(), false)
    /**
     * Scopes of work and of documents show their ids as names.
     */
    fun addScopeOfWorks(list: ArrayList<AlleVo>?) = setOptions("scopeOfWorks", list?.map { item(it.id, it.id) } ?: emptyList(), false)
    fun addMultiScopeTagScopeOfWorks(list: ArrayList<AlleVo>?) = setOptions("multiTagScopeOfWorks", list?.map { item(it.id, it.id) } ?: emptyList(), false)
    fun addScopeOfCCMWorks(list: ArrayList<AlleVo>?) = setOptions("scopeOfCCMWorks", list?.map { item(it.id, it.id) } ?: emptyList(), false)
    fun addScopeOfDocuments(list: ArrayList<AlleVo>?) = setOptions("scopeOfDocuments", list?.map { item(it.id, it.id) } ?: emptyList(), false)

    fun addScopeDetails(scopeDetail: ScopeDetail?) {
        // Merged into the held JSON under scope_detail, so the next buildJson saves it with the
        // form.
        if (scopeDetail != null) jsonFormData = JSONObject(parseJson(jsonFormData).toString()).put("scope_detail", JSONObject(com.google.gson.Gson().toJson(scopeDetail))).toString()
    }

    fun addInScopeCCMs(list: ArrayList<Any>?, inputType: String, shouldResetInspection: Boolean, fromEdit: Boolean) {
        // Results are cleared only for a new choice, not when an edit reloads its scope.
        if (shouldResetInspection && !fromEdit) ccmInspectionResults.clear()
        // Scope ids come from each entry's item id, whatever its type.
        inScopeIds = toItems(list).map { it.itemId }
        // Any input type containing "Sampling", in any case, also keeps the sampling registers
        // themselves.
        if (inputType.contains("Sampling", true)) list?.let { allSelectedAssetRegistersCCMSampling = ArrayList(it) }
    }

    fun addInScopeFeatureSE(list: ArrayList<CyvaTraSEFeatures>?, shouldResetInspection: Boolean, fromEdit: Boolean) {
        // Same clearing rule as for CCM registers above.
        if (shouldResetInspection && !fromEdit) inspectionResults.clear()
        // Each feature gets an empty result unless one for it already exists.
        list?.forEach { feature ->
            if (inspectionResults.none { it.featureId == feature.featureId }) inspectionResults.add(InspectionResultModel(feature.featureId))
        }
    }

    fun addInScopePipings(list: ArrayList<PipingWithFeatures>?, shouldResetInspection: Boolean, fromEdit: Boolean) {
        // Same clearing rule; without it, entries are only appended.
        if (shouldResetInspection && !fromEdit) inScopePipingFeatures.clear()
        // Stores each piping's string form, whereas initializePipingList stores item ids.
        list?.forEach { inScopePipingFeatures.add(it.toString()) }
    }

    fun addWatchKeepingEquipments(results: ArrayList<WatchKeepingInspectionResult>, reset: Boolean) {
        // Adds equipment not held yet, keyed by equipment_id, then redraws the list.
        if (reset) wkInpsectionResults.clear()
        results.forEach { result -> if (wkInpsectionResults.none { it.equipment_id == result.equipment_id }) wkInpsectionResults.add(result) }
        showResults()
    }

    fun addWatchKeepingEquipmentsForEdit(list: ArrayList<WkEquipments>?) {
        list?.let { equipments = it }
        // Replaces the equipment options outright.
        setOptions("wkEquipments", list?.map { item(it.id, it.id) } ?: emptyList(), true)
    }

    fun addWatchKeepingEquipmentsForFetauresTagsAndDesc(results: ArrayList<WatchKeepingInspectionResult>?) {
        // Only equipment already held gets the tag text; results for other equipment are ignored.
        results?.forEach { result ->
            wkInpsectionResults.firstOrNull { it.equipment_id == result.equipment_id }?.euipmentTagAndRoutTag = result.euipmentTagAndRoutTag
        }
    }

    /**
     * Replaces the held equipment results.
     */
    fun initializeEquipment(list: ArrayList<WatchKeepingInspectionResult>) = addWatchKeepingEquipments(list, true)
    /**
     * Adds to the held equipment results.
     */
    fun reInitializeEquipmentList(list: ArrayList<WatchKeepingInspectionResult>) = addWatchKeepingEquipments(list, false)
    fun getEquipments(list: ArrayList<WkEquipments>?, reset: Boolean) {
        // reset empties the equipment list before the new page is added.
        if (reset) equipments.clear()
        list?.let { equipments.addAll(it) }
    }
    /**
     * Same as addWatchKeepingEquipmentsForFetauresTagsAndDesc.
     */
    fun getFetuesAndTagsDescription(list: ArrayList<WatchKeepingInspectionResult>?) = addWatchKeepingEquipmentsForFetauresTagsAndDesc(list)

    /** Item id and name of a register or list entry, as a drop-down shows it. */
    private fun toItem(value: Any?): ItemList? = when (value) {
        is ItemList -> value
        is GroupItem -> item(value.id, value.name)
        is AlleVo -> item(value.id, value.id)
        is CyvaTraMisc -> item(value.projectAssetId, value.assetTagName, value.description)
        is CyvaTraCC -> item(value.projectAssetId, value.assetTagName)
        is CyvaTraSE -> item(value.projectAssetId, value.assetTagName)
        is CyvaTraSEFeatures -> item(value.featureId, value.assetTagName)
        is CyvaTraCCFeatures -> item(value.featureId, value.assetTagName)
        is CyvaTraCCMCathodic -> item(value.id, value.assetTagName)
        is CyvaTraCCMChemical -> item(value.id, value.assetTagName)
        is CyvaTraCCMCoupon -> item(value.id, value.assetTagName)
        is CyvaTraCCMSampling -> item(value.id, value.assetTagName)
        is WKRoute -> item(value.id, value.name)
        // A null entry gives no item, so toItems drops it. Any unlisted type falls to the hashCode
        // and toString of the value.
        null -> null
        else -> item(value.hashCode(), value.toString())
    }

    /**
     * Anything that is not a List gives no items.
     */
    private fun toItems(list: Any?): List<ItemList> = (list as? List<*>)?.mapNotNull { toItem(it) } ?: emptyList()

    /** A page of groups; the first page replaces the list and may reset the results chosen for it. */
    fun getGroups(list: Any?, reset: Boolean, shouldResetInspectionGroupOnly: Boolean, shouldResetTechniqueSCOPOnly: Boolean) {
        // Both resets happen only with the first page, and only when asked for.
        if (reset && shouldResetInspectionGroupOnly) inspectionResults.clear()
        if (reset && shouldResetTechniqueSCOPOnly) inScopeIds = ArrayList()
        // The first page replaces the group options; later pages are merged.
        setOptions("group", toItems(list), reset)
    }

    /** The CCM registers in scope of the form: their ids, and the sampling registers themselves. */
    fun initializeCCMSList(list: List<*>?, inputType: String) {
        // The registers become the scope, and their items replace the options of that input type.
        inScopeIds = toItems(list).map { it.itemId }
        // Only the exact "cyvaTraCCMSampling" input type keeps the sampling registers.
        if (inputType == "cyvaTraCCMSampling") allSelectedAssetRegistersCCMSampling = ArrayList(list?.filterNotNull() ?: emptyList())
        setOptions(inputType, toItems(list), true)
    }

    /**
     * Passes fromEdit true, so results already held are kept and only new features are added.
     */
    fun initializeSEList(list: List<*>?) = addInScopeFeatureSE(ArrayList(list?.filterIsInstance<CyvaTraSEFeatures>() ?: emptyList()), false, true)

    /**
     * Handled exactly like initializeSEList.
     */
    fun initializeSEListForMultiTag(list: List<*>?) = initializeSEList(list)

    fun initializePipingList(list: List<*>?) {
        // Replaced, not merged.
        inScopePipingFeatures.clear()
        toItems(list).forEach { inScopePipingFeatures.add(it.itemId) }
    }

    /** A page of pipings or features; the page at offset 0 replaces the options of inputType. */
    fun getFeaturesOrPipings(totalCount: Int = 0, inputType: String, data: Any?) {
        // A totalCount of 0 is taken as the first page and replaces the options; any other count
        // merges.
        setOptions(inputType, toItems(data), totalCount == 0)
    }

    /** Asks the fragment for the first page of pipings or features of the chosen asset. */
    fun fetchLocalFeaturesOrPipings(inputType: String) {
        // The recorded choice wins, then the field's value, then the prefilled asset; with none of
        // them, nothing is fetched.
        val assetId = selectedIds[Field.PROJECT_ASSET_ID]?.firstOrNull() ?: getValueByTag(Field.PROJECT_ASSET_ID) ?: dynamicFormPrefilled?.projectAssetId ?: return
        // The current search text is passed along with the request.
        fragment()?.getPipingOrFeatures(assetId, inputType, true, listSearch)
    }

    /**
     * Merged into the options already held.
     */
    fun getMultiTagScopeOfWorks(data: Any?) = setOptions("multiTagScopeOfWorks", toItems(data), false)

    /**
     * Both replace the options held before.
     */
    fun prefilledScopeOfWorks(data: Any?) = setOptions("scopeOfWorks", toItems(data), true)

    fun prefilledScopeOfDocuments(data: Any?) = setOptions("scopeOfDocuments", toItems(data), true)

    /**
     * A clone keeps its scopes under a separate options key.
     */
    fun prefilledScopeOfCCMWorks(data: Any?, isClone: Boolean) =
        setOptions(if (isClone) "scopeOfCCMWorksClone" else "scopeOfCCMWorks", toItems(data), true)

    fun prefilledScopeDetailSE(data: Any?, fromEdit: Boolean) {
        // Editing a form that already has saved JSON keeps its saved scope detail; only a scope
        // detail object is taken.
        if (!fromEdit || jsonFormData.isNullOrEmpty()) (data as? ScopeDetail)?.let { addScopeDetails(it) }
    }

    /**
     * Keys, statuses, formats and slug sets shared by the methods above.
     */
    companion object {
        const val WORKING_FORM_TAG = "working_form"
        const val STATUS_DRAFT = "draft"
        const val STATUS_SAVED = "saved"
        /**
         * A submitted form is saved with FormStatus.PENDING.
         */
        const val STATUS_SUBMITTED = FormStatus.PENDING
        const val MISSING = "Required"
        const val SUMMARY_KEY = "summary"
        const val DOCUMENTS_KEY = "documents"
        const val RESULTS_KEY = "inspection_results"
        /**
         * Used when a date field gives no format of its own.
         */
        const val DATE_FORMAT = "dd/MM/yyyy"
        /**
         * The format of updatedAt on each saved form.
         */
        const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
        /**
         * Membership fixes isCCM at construction.
         */
        val CCM_SLUGS = setOf(
            "site_coupon_probe", "site_chemical", "cp_survey", "cp_baseline_survey", "blank_cathodic",
            "blank_coupon", "blank_chemical", "site_sampling", "blank_sampling"
        )
        val STSE_SLUGS = setOf("st_se", "vi_se", "ut_se", "ht_se", "fh_se")
        /**
         * Input types drawn as a tap-to-choose TextView with a list dialog.
         */
        val DROP_DOWN_INPUTS = setOf(
            "dropdown", "select", "assetMisc", "cyvaTraMisc", "cyvaTraMiscAndText", "cyvaTraCC", "cyvaTraSE",
            "cyvaTraSEFeatures", "cyvaTraCCFeatures", "cyvaTraPipeline", "pipingWithFeatures", "wkRoute",
            "wkEquipments", "group", "associatedTasks", "associatedCampaign", "scopeOfWorks",
            "multiTagScopeOfWorks", "scopeOfCCMWorks", "scopeOfDocuments", "cyvaTraCCMCathodic",
            "cyvaTraCCMChemical", "cyvaTraCCMCoupon", "cyvaTraCCMSampling", "drop_down", "InspectedTeam"
        )
        /** Inputs that only act or list (buttons, the team and report lists); they hold no value of their own. */
        val VIEW_ONLY_INPUTS = setOf("add", "submit", "print", "recyclerview", "reportdetailsrecyclerview", "approvalrecyclerview")
        /**
         * The key of the job-title options, filled in the init block.
         */
        const val TEAM_JOB_TITLE = "InspectedTeam"
        /**
         * The tag that makes a media field show and add introduction photos.
         */
        const val INTRODUCTION_DOCUMENTS_TAG = "introdocuments"
        /** The slug the sync gives the introduction's documents. */
        const val INTRODUCTION_MEDIA = "introduction-media"
        /**
         * Any of these input types draws the results field.
         */
        val RESULT_INPUTS = setOf("inspectionResults", "inspection_results", "inspectionResult")
        /** Piping forms list the pipings of their circuit with their features. */
        val PIPING_SLUGS = setOf("ut", "utg", "rt", "mpi", "dpt")
        /** Visual forms list the asset's components and features, its findings and recommendations. */
        val COMPLEX_SLUGS = setOf("vi_se", "ht_se", "fh_se", "st_se")
        /** Forms whose results screen hands back one result for the whole form. */
        val SINGLE_RESULT_SLUGS = setOf("anomaly", "anomaly_se", "anomaly_misc", "vi_se", "ht_se", "fh_se", "st_se", "blank_se")
    }

    /** Keys of the working form's JSON that the engine writes itself. */
    private object JsonFormDataKeys {
        /**
         * Keys of values the engine reads or writes itself in the JSON or the prefilled data.
         */
        const val ASSET_DETAILS = "asset_details"
        const val GROUP_ID = "group_id"
        const val PROJECT_ASSET_IDS = "project_asset_ids"
    }
}
