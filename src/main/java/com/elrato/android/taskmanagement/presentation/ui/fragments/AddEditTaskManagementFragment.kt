/*
 * Builds the form for creating a task and sends the result back to the dashboard that opened it.
 * On creation it reads the task type from the launching intent, loads asset categories and master
 * data off the main thread, then wires each field to a selection dialog whose listener writes the
 * pick into this fragment's fields and visible text. Which rows show depends on the category slug
 * held in assetName, so setCategorySlug has to run before the update*Visibility calls. The asset,
 * scope and circuit-asset pickers page through view-model LiveData; each keeps its own offset,
 * which a new search resets to zero and each page advances by the number of rows it returned.
 * saveTask checks the required fields, builds a TaskItem from the stored picks and field texts,
 * sends it or queues it locally, and finishes the activity with extras naming the list the task
 * joins.
 */
package com.elrato.android.taskmanagement.presentation.ui.fragments

import app.network.FilterListener
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.database.DatabaseModule
import app.pelrolia.CyvaTraViewModel
import app.task.TaskOperations
import app.ui.binding.AddEditTaskBinding
import app.ui.binding.AddEditTaskDetailsBinding
import com.ralridor.utils.ConnectionUtils
import app.callbacks.TaskDateUtils
import com.elrato.android.R
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.cyvatra.ComponentItem
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.common.models.taskmanagement.ResourceItem
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.customviews.DropDownView
import com.elrato.android.utils.UtilsFun
import common.resource.Status
import dagger.Lazy
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import ui.selection.ItemSelectionDialog
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors
import app.ui.binding.ResourceEntryBinding
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.taskmanagement.Scope
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ElratoConstants
import com.elrato.android.utils.ResultCallback

/**
 * The nested listener classes hold a reference to this fragment and write straight into its public
 * fields, so those fields are state shared between the fragment and every picker it opens.
 */
class AddEditTaskManagementFragment : BaseFragment() {

    /**
     * The view model is fetched through get() at each use, and the paging loaders observe its
     * LiveData against viewLifecycleOwner, so they may only run while the view exists.
     */
    @Inject @ViewModelInjection
    lateinit var viewModel: Lazy<@JvmSuppressWildcards CyvaTraViewModel>

    /**
     * Set in onCreateView and nulled in onDestroyView; the binding getter throws outside that
     * window, so any callback that reaches binding has to arrive while the view is alive.
     */
    private var _binding: AddEditTaskBinding? = null
    val binding: AddEditTaskBinding
        get() = _binding!!
    /**
     * The task-details section, an include of the main layout.
     */
    val binding2: AddEditTaskDetailsBinding
        get() = binding.details

    /**
     * Master data the pickers read: asset categories, asset classes and CCM activities.
     */
    var masterDataProvider: TaskMasterData? = null

    // Type of task (asset category) and its slug; the slug ("piping", "staticEquipment", "misc",
    // "ccm") decides which fields are shown.
    var assetCategoryId: String = ""
    /**
     * Holds the category slug rather than a display name: setCategorySlug writes it, isCategory
     * compares against it, and it is sent as assetCategorySlug and passed to the asset loader.
     */
    var assetName: String = ""
    /**
     * The last changedIntention given to loadAssetRegisters, reused when the asset picker pages
     * further or runs a search.
     */
    var title: String? = ""
    /**
     * Scope rows built by ScopePickerListener from the picked document registers; they go out as
     * the task's scopes and are emptied whenever the picked asset changes.
     */
    var scopes: ArrayList<Scope> = arrayListOf()
    var itemList: ArrayList<ItemList> = arrayListOf()
    var selectedIds2: ArrayList<String> = arrayListOf()
    var itemNames: ArrayList<String> = arrayListOf()
    /**
     * locationOptions and groupIds receive the id and extra value of every asset picked in
     * CyvaTraPickerListener.onDoneClick.
     */
    var locationOptions: ArrayList<String> = arrayListOf()
    var groupIds: ArrayList<String> = arrayListOf()
    // Picked asset: its id, group and type.
    var subsystemId: String = ""
    var filterText: String = ""
    var equipmentClass: String = ""
    /**
     * Static-equipment rows gathered across the pages of the open asset picker; they are used to
     * find the picked asset's type, location and components, and the asset listener empties them
     * after done, cancel or clear so the next session starts empty.
     */
    var assetRegisters: ArrayList<CyvaTraSE> = arrayListOf()
    var assetId2: String = ""
    /**
     * Components of the picked asset that have a non-empty id; on save their ids are joined with
     * ", " into componentId. It becomes null when the picked asset is not among the loaded
     * registers.
     */
    var componentItems: List<ComponentItem>? = arrayListOf()
    var assetDescription: String = ""
    /**
     * Location carried by the picked asset; while it is non-null, restoreSelectedAsset locks the
     * location and end-type rows.
     */
    var locationItem: LocationItem? = null
    /**
     * Id of the circuit asset picked in the loadLocations picker; it is sent as pipingId and
     * pre-ticks that row when the picker reopens.
     */
    var resourceType: String = ""
    /**
     * Rows of circuit assets gathered across pages of the open location picker, emptied by
     * PersonPickerListener when the picker closes.
     */
    var pipingAssets: ArrayList<ItemList> = arrayListOf()
    /**
     * The scope rows currently picked; loadScopes compares each loaded register's id against them
     * to pre-tick it.
     */
    var partItems: ArrayList<ItemList> = arrayListOf()
    /**
     * Document registers gathered across the pages of the open scope picker; loadScopes creates
     * the list if it is null and appends every page, and ScopePickerListener resolves each picked
     * id here.
     */
    var documentRegisters: ArrayList<AlleVo>? = arrayListOf()
    var locationId: String = ""
    var locationName: String = ""
    /**
     * The JvmName gives the generated setter another JVM name, so it does not clash with the
     * explicit setEquipmentClassId(String) declared further down.
     */
    @set:JvmName("assignEquipmentClassId")
    var equipmentClassId: String = ""
    /**
     * Renamed for the same reason: the default setter would have the same JVM signature as
     * setEquipmentClassSlug(String?).
     */
    @set:JvmName("assignEquipmentClassSlug")
    var equipmentClassSlug: String? = ""
    var typeName: String = ""
    var regulatoryId: String = ""
    /**
     * Renamed so the generated setter does not clash with setDocuments(ArrayList<Document>).
     */
    @set:JvmName("assignDocuments")
    var documents: ArrayList<Document> = arrayListOf()
    var selectedItems: ArrayList<ItemList> = arrayListOf()

    // Values picked in the task-details section, sent with the task.
    private var projectId = ""
    private var categoryId = ""
    /**
     * On save this value goes out as ccmActivityId; clearLinkedData empties it along with the
     * other CCM picks.
     */
    private var categoryName = ""
    /**
     * Id of the picked system; it pre-ticks that system in the system picker and is sent as
     * systemId.
     */
    private var reportName: String? = ""
    private var taskName = ""
    /**
     * Id of the picked person; it is required by requiredFieldError, pre-ticks the person picker
     * and is sent as ownerId.
     */
    private var site = ""
    /**
     * Ids of the picked CCM locations joined by ", "; showCcmLocationPicker splits it again to
     * pre-tick rows, and save sends it unchanged as ccmLocationIds.
     */
    private var searchText = ""
    private var searchQuery = ""
    /**
     * Sent as assetLocation when the task is saved.
     */
    private var remarks = ""
    /**
     * Id of the picked priority; it pre-ticks the priority picker and is sent as priority.
     */
    private var itemName = ""
    /**
     * Search text of whichever paging picker is open, passed to the loaders as their filter; the
     * paging listeners reset it to empty on done and cancel so the next picker starts unfiltered.
     */
    private var sortOrder = ""
    private var linkedItems: ArrayList<ItemList> = arrayListOf()
    private var itemLists: ArrayList<ItemList> = arrayListOf()
    private var extraItems: ArrayList<ItemList> = arrayListOf()
    private var documentIds: ArrayList<String> = arrayListOf()
    private var selectedAssetIds: ArrayList<String> = arrayListOf()
    // Location picked in the location editor.
    private var notes: String? = null
    private var mapMetaObject: MapMetaObject? = null
    /**
     * Parsed into coordinate items on save; when null the location item gets a null list instead.
     */
    private var latLong: String? = null
    private var what3Words: String? = null
    private var locationType: String? = null
    /**
     * One paging cursor per picker (assets, scopes, circuit assets), so paging one picker never
     * moves another.
     */
    private var registersOffset = 0
    private var scopesOffset = 0
    private var locationsOffset = 0
    /**
     * Number of rows asked for in each page request.
     */
    private val pageSize = 10
    /**
     * The dialog shown last; paging loaders push later pages into it while it is still added,
     * instead of opening another one.
     */
    private var pickerDialog: ItemSelectionDialog? = null
    /**
     * Resource rows in the order they were added; save maps each one to a ResourceItem in that
     * order.
     */
    private val resourceRows: ArrayList<ResourceEntryBinding> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before loadMasterData, whose UI-thread callback writes into
        // binding2 and binding.
        _binding = AddEditTaskBinding.inflate(inflater, container, false)
        mActivity = activity
        // A missing extra leaves the type empty, which hides the type-dependent rows and disables
        // the asset and scope pickers.
        assetCategoryId = mActivity?.intent?.extras?.getString("currentAssetCategory") ?: ""
        loadMasterData()
        bindPickers()
        return binding.root
    }

    /**
     * Reads categories and master data on a single-thread executor so the database is not queried
     * on the main thread, then hands both to the UI thread.
     */
    private fun loadMasterData() {
        val context = mActivity ?: return
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                val categories = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
                    .assetCategoryDao().getAssetCategories()
                val masterData = UtilsFun.getMasterData()
                // Fields and views are only touched on the UI thread. If the fragment has no
                // activity by then, nothing is applied.
                mActivity?.runOnUiThread {
                    masterDataProvider = TaskMasterData(masterData, categories, masterData?.ccmActivities ?: emptyList())
                    // The slug has to be set before the visibility calls below, since each of them
                    // reads it. Example: a type with slug "ccm" hides the asset tag, asset class
                    // and selectedUserIds rows and shows the three CCM rows. If no category
                    // matches, the slug stays empty and only the type-independent rules apply.
                    categories.firstOrNull { it.id == assetCategoryId }?.let {
                        setCategorySlug(it.slug)
                        binding2.assetCategoryName.setText(it.name)
                    }
                    updatePlaceholderHints()
                    updateFieldVisibility()
                    updatePipingVisibility()
                    updateStaticEquipmentVisibility()
                    updateLocationVisibility()
                    updateCcmVisibility()
                    updatePipingFieldsVisibility()
                    updateDetailVisibility()
                    updateCodeFieldVisibility()
                    applyTaskTypeEnabledState()
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        // shutdown lets the executor's thread end once the queued task finishes; the task already
        // submitted still runs.
        executor.shutdown()
    }

    /**
     * Every click handler returns without opening anything while master data has not arrived yet.
     */
    private fun bindPickers() {
        binding2.statusText.setOnClickListener {
            val provider = masterDataProvider ?: return@setOnClickListener
            showPicker(provider.subProjectItems(), getString(R.string.select_subproject), CyvaTraSelectionListener(this))
        }
        binding2.assetCategoryName.setOnClickListener {
            val categories = masterDataProvider?.assetCategories ?: return@setOnClickListener
            // The third ItemList argument marks the current choice; showPicker passes the marked
            // rows as the dialog's preselection, so the current type opens ticked.
            showPicker(ArrayList(categories.map { ItemList(it.id, it.name ?: "", it.id == assetCategoryId) }),
                getString(R.string.label_asset_category), AssetCategorySelectionListener(this))
        }
        binding2.disciplineId.setOnClickListener {
            val classes = masterDataProvider?.getMasterData()?.assetClasses ?: return@setOnClickListener
            showPicker(ArrayList(classes.map { ItemList(it.id, it.name ?: "", it.id == equipmentClassId) }),
                getString(R.string.lb_asset_class), AssetClassSelectionListener(this))
        }
        binding2.categoryName.setOnClickListener {
            val activities = masterDataProvider?.ccmActivities ?: return@setOnClickListener
            // CCM activities open in multiple-selection mode with nothing pre-ticked.
            showPicker(ArrayList(activities.map { ItemList(it.activityId, it.activityName ?: "", false) }),
                getString(R.string.product_activity), ActivitySelectionListener(this), "multipleSelectionType")
        }
        binding2.selectedPipingId.setOnClickListener {
            val users = masterDataProvider?.getMasterData()?.users ?: return@setOnClickListener
            showPicker(ArrayList(users.map { ItemList(it.id.toString(), it.name ?: "", it.id.toString() == site) }),
                getString(R.string.person), ContactSelectionListener(this))
        }
        binding2.selectedAssetCategoryIds.setOnClickListener {
            val priorities = masterDataProvider?.getMasterData()?.activityPriorities ?: return@setOnClickListener
            showPicker(ArrayList(priorities.map { ItemList(it.id, it.name ?: "", it.id == itemName) }),
                getString(R.string.priority), StatusSelectionListener(this))
        }
        binding2.assetName.setOnClickListener {
            val systems = masterDataProvider?.getMasterData()?.systems ?: return@setOnClickListener
            // With no sub-project picked (projectId empty) every system is listed; otherwise only
            // the systems of that sub-project are.
            showPicker(ArrayList(systems.filter { projectId == "" || it.subProjectId == projectId }
                .map { ItemList(it.id, it.name ?: "", it.id == reportName) }),
                getString(R.string.system), AssetNameSelectionListener(this))
        }
        binding2.resourceId.setOnClickListener { showCcmLocationPicker() }
        // A tap starts a new asset search, so loadAssetRegisters resets the asset offset to zero.
        binding.assetCategoryId.setOnClickListener { loadAssetRegisters(true, title ?: "") }
        // The scope and circuit-asset pickers go through the companion loaders, also as new
        // searches starting at offset zero.
        binding.dueDate.setOnClickListener { loadScopes(this, true) }
        binding.resourceType.setOnClickListener { loadLocations(this, true) }
        binding.locationTypeName.setOnClickListener {
            // The location editor receives the current documents, notes and map data; when no
            // location type was chosen yet it opens in "map" mode.
            AppUtils.goToLocationDetailsScreen(
                mActivity, documents, notes, mapMetaObject, false, true, locationType ?: "map", null, true, false
            )
        }
        binding.technicalDueDate.setOnClickListener { pickDate(binding.technicalDueDate) }
        binding.scheduledStart.setOnClickListener { pickDate(binding.scheduledStart) }
        binding.scheduledEnd.setOnClickListener { pickDate(binding.scheduledEnd) }
        binding.save.setOnClickListener { saveTask() }
        binding.addResource.setOnClickListener { addResourceRow() }
    }

    /**
     * One resource of the task: role, person, inspection techniques, dates and man-hours.
     */
    private fun addResourceRow() {
        // attachToParent is true, so the row appears in resourcesContainer as soon as it is
        // inflated.
        val row = ResourceEntryBinding.inflate(layoutInflater, binding.resourcesContainer, true)
        resourceRows.add(row)
        row.role.setOnClickListener {
            val disciplines = masterDataProvider?.getMasterData()?.disciplines ?: return@setOnClickListener
            // A row keeps its discipline id in role.tag, and comparing against that tag pre-ticks
            // the current role.
            showPicker(ArrayList(disciplines.map { ItemList(it.id, it.name ?: "", it.id == row.role.tag) }),
                getString(R.string.job_title), RoleAndSubRolePickerListener(row))
        }
        row.name.setOnClickListener {
            val users = masterDataProvider?.getMasterData()?.users ?: return@setOnClickListener
            // The person picker writes the user id into name.tag, and RolePickerListener may then
            // fill the role from that person's position.
            showPicker(ArrayList(users.map { ItemList(it.id.toString(), it.name ?: "", it.id.toString() == row.name.tag) }),
                getString(R.string.name), RolePickerListener(row, this))
        }
        row.inspectionTechnique.setOnClickListener {
            val techniques = masterDataProvider?.getMasterData()?.inspectionTechniques ?: return@setOnClickListener
            // Only the inspection techniques of the current task type are offered, in
            // multiple-selection mode.
            showPicker(ArrayList(techniques.filter { it.assetCategoryId == assetCategoryId }.map { ItemList(it.id, it.name, false) }),
                getString(R.string.inspection_type), MultiItemPickerListener(row, this), "multipleSelectionType")
        }
        row.scheduleStartResource.setOnClickListener { pickDate(row.scheduleStartResource) }
        row.scheduleEndResource.setOnClickListener { pickDate(row.scheduleEndResource) }
        // The row leaves both the container and resourceRows, so a removed row is not sent on
        // save.
        row.removeResource.setOnClickListener {
            binding.resourcesContainer.removeView(row.root)
            resourceRows.remove(row)
        }
    }

    /**
     * Values come from each row's tags and texts: a row whose role, person or technique was never
     * picked gives a null id there, and actualManHours is always null.
     */
    private fun resourceItems(): ArrayList<ResourceItem> = ArrayList(resourceRows.map {
        ResourceItem(
            actualManHours = null, disciplineId = it.role.tag?.toString(), endDate = it.scheduleEndResource.getText(),
            inspectionTechniqueIds = it.inspectionTechnique.tag?.toString(), manHours = it.estManHours.text.toString(),
            startDate = it.scheduleStartResource.getText(), userId = it.name.tag?.toString(), userName = it.name.getText()
        )
    })

    /**
     * CCM locations of the picked sub-project, several at once.
     */
    private fun showCcmLocationPicker() {
        // Reads CCM locations off the main thread, keeps those of the picked sub-project (all of
        // them when none is picked) and opens a multi-select picker on the UI thread.
        val context = mActivity ?: return
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                val locations = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME).ccmLocationDao().getCCMLocations()
                    .filter { projectId == "" || it.subProjectId == projectId }
                // searchText holds ids joined by ", ", so splitting on the same separator gives
                // the ids to pre-tick; for example "a1, b2" gives a1 and b2.
                val picked = searchText.split(", ")
                mActivity?.runOnUiThread {
                    showPicker(ArrayList(locations.map { ItemList(it.locationId, it.locationName ?: "", it.locationId in picked) }),
                        getString(R.string.location), MultiActivitySelectionListener(this), "multipleSelectionType")
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        executor.shutdown()
    }

    private fun showPicker(items: ArrayList<ItemList>, title: String, listener: FilterListener,
                           type: String = "singleSelectionType", withLoadMore: Boolean = false) {
        // The preselection passed to the dialog is the subset of rows marked isSelected; the type
        // string chooses single or multiple selection.
        val dialog = ItemSelectionDialog.newInstance(items, ArrayList(items.filter { it.isSelected }), type, title)
        dialog.setItemsListListener(listener)
        // withLoadMore lets the dialog call onBottomReached, which is how the paging listeners ask
        // for the next page.
        dialog.setWithLoadMore(withLoadMore)
        dialog.setShowSearch(true)
        // Kept so paging loaders can push later pages into this same dialog.
        pickerDialog = dialog
        dialog.show(childFragmentManager, "")
    }

    private fun pickDate(target: DropDownView) {
        val context = mActivity ?: return
        val calendar = Calendar.getInstance()
        // DatePickerDialog reports zero-based months, so one is added; the text is zero-padded
        // year-month-day, and Locale.US keeps the digits ASCII whatever the device locale. For
        // example, month 0 is written as 01.
        DatePickerDialog(context, { _, year, month, day ->
            target.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * These plain setters let the listener classes, which may live elsewhere, write the fragment's
     * private picks.
     */
    fun setCategoryId(id: String) { categoryId = id }
    fun setSortOrder(search: String) { sortOrder = search }
    fun setLinkedItems(items: ArrayList<ItemList>) { linkedItems = items }
    fun setDocumentIds(ids: ArrayList<String>) { documentIds = ids }
    fun setCategoryName(name: String) { categoryName = name }
    fun setReportName(name: String?) { reportName = name }
    fun setTaskName(name: String) { taskName = name }
    fun setSite(id: String) { site = id }
    fun setSelectedAssetIds(ids: ArrayList<String>) { selectedAssetIds = ids }
    fun setSearchText(text: String) { searchText = text }
    fun setSearchQuery(query: String) { searchQuery = query }
    fun setRemarks(value: String) { remarks = value }
    fun setProjectId(id: String) { projectId = id }
    fun setItemName(name: String) { itemName = name }
    fun setItemLists(items: ArrayList<ItemList>) { itemLists = items }
    fun setExtraItems(items: ArrayList<ItemList>) { extraItems = items }
    fun setEquipmentClassId(id: String) { equipmentClassId = id }
    fun setEquipmentClassSlug(slug: String?) { equipmentClassSlug = slug }
    /**
     * A null slug is stored as empty, which matches no category in isCategory.
     */
    fun setCategorySlug(slug: String?) { assetName = slug ?: "" }
    fun getSubProjectId(): String = projectId

    fun setNotes(notes: String?) { this.notes = notes }
    fun setMapMetaObject(mapMetaObject: MapMetaObject?) { this.mapMetaObject = mapMetaObject }
    fun setLatLong(latLong: String?) { this.latLong = latLong }
    fun setWhat3Words(what3Words: String?) { this.what3Words = what3Words }
    fun setDocuments(documents: ArrayList<Document>) { this.documents = documents }
    fun setLocationType(locationType: String) { this.locationType = locationType }

    /**
     * Shows how many points the picked location has, or that documents mark it.
     */
    fun updateLocationText(latLongSize: Int, locationType: String?) {
        // Coordinates win over documents. For example, 3 points give "3 " plus the coordinates
        // label; no points and 2 documents give "2 " plus the document label; neither gives empty
        // text.
        val text = when {
            latLongSize > 0 -> "$latLongSize " + getString(R.string.geo_coordinates)
            documents.isNotEmpty() -> "${documents.size} " + getString(R.string.document)
            else -> ""
        }
        binding.locationTypeName.setText(text)
        // A null type keeps the type stored before.
        this.locationType = locationType ?: this.locationType
    }

    private fun isCategory(slug: String) = assetName == slug
    private fun setVisible(view: View, visible: Boolean) { view.visibility = if (visible) View.VISIBLE else View.GONE }

    fun updatePlaceholderHints() {
        // The chosen type's name becomes the hint of the asset tag field; with no type or no
        // master data the hint is empty.
        val name = masterDataProvider?.assetCategories?.firstOrNull { it.id == assetCategoryId }?.name ?: ""
        binding.assetCategoryId.setHint(name)
    }
    /**
     * selectedUserIds, the asset tag row and (below) the asset class row show only once a type is
     * chosen and that type is not ccm.
     */
    fun updateFieldVisibility() = setVisible(binding2.selectedUserIds, assetCategoryId != "" && !isCategory("ccm"))
    fun updatePipingVisibility() = setVisible(binding.assetCategoryId, assetCategoryId != "" && !isCategory("ccm"))
    /**
     * The system row shows only for piping and ccm tasks.
     */
    fun updatePipingFieldsVisibility() = setVisible(binding2.assetName, isCategory("piping") || isCategory("ccm"))
    fun updateStaticEquipmentVisibility() = setVisible(binding.assetDescription, isCategory("staticEquipment"))
    /**
     * The location row shows only while no asset is picked, since a picked asset brings its own
     * location.
     */
    fun updateLocationVisibility() = setVisible(binding.locationTypeName, subsystemId == "")
    fun updateCcmVisibility() {
        setVisible(binding2.categoryName, isCategory("ccm"))
        setVisible(binding2.resourceId, isCategory("ccm"))
        setVisible(binding.resourceType, isCategory("ccm"))
    }
    fun updateDetailVisibility() = setVisible(binding2.disciplineId, assetCategoryId != "" && !isCategory("ccm"))
    /**
     * The code field is hidden for ccm tasks only.
     */
    fun updateCodeFieldVisibility() = setVisible(binding.documentId, !isCategory("ccm"))
    fun updateCriticalHint(ownerName: String) { binding2.selectedPipingId.setHint(ownerName) }
    fun showMiscFields() {
        setVisible(binding.remarks, true)
        setVisible(binding.remarksText, true)
    }
    fun showItemName() = setVisible(binding2.searchQuery, true)
    /**
     * Hides both remarks views and shows the search-query row unless the type is ccm.
     */
    fun setDefaultFields() {
        setVisible(binding.remarks, false)
        setVisible(binding.remarksText, false)
        if (!isCategory("ccm")) setVisible(binding2.searchQuery, true)
    }
    fun hideEmptyState() = setVisible(binding.emptyState, false)

    /**
     * The asset and scope pickers need a type of task; the rest of the form stays usable.
     */
    fun applyTaskTypeEnabledState() {
        // Without a type, loadAssetRegisters and loadScopes would return without loading, so both
        // of their rows are switched off through disableAndDimmView until a type exists.
        if (assetCategoryId == "") {
            GlobalFunctions.disableAndDimmView(binding.assetCategoryId)
            GlobalFunctions.disableAndDimmView(binding.dueDate)
        } else {
            GlobalFunctions.enableView(binding.assetCategoryId)
            GlobalFunctions.enableView(binding.dueDate)
        }
    }

    fun enableFields() {
        // Undoes the locks set by applyTaskTypeEnabledState and restoreSelectedAsset on these
        // three rows; CyvaTraPickerListener.onClear calls it after clearing the asset.
        GlobalFunctions.enableView(binding.assetCategoryId)
        GlobalFunctions.enableView(binding.dueDate)
        GlobalFunctions.enableView(binding.locationTypeName)
    }

    /**
     * Drops what depended on the picked asset class or system: CCM activities and their items.
     */
    fun clearLinkedData() {
        setCategoryId("")
        setCategoryName("")
        setLinkedItems(ArrayList())
        setDocumentIds(ArrayList())
        // Only the activity text is cleared on screen; the ids above are cleared through the
        // setters.
        binding2.categoryName.setText("")
    }

    fun clearCodes() {
        // The stored search query is the id behind the text of documentId, so both are cleared
        // together.
        setSearchQuery("")
        binding.documentId.setText("")
    }

    fun clearSelectedItem() {
        // Clears the picked asset's ids and text; locationItem and the location row's locks are
        // handled by CyvaTraPickerListener.onClear instead.
        subsystemId = ""
        assetId2 = ""
        filterText = ""
        equipmentClass = ""
        itemList = arrayListOf()
        binding.assetCategoryId.setText("")
    }

    /**
     * Empties every pick that depends on the type of task.
     */
    fun resetForm() {
        // The asset picks are cleared first, then the CCM picks, then scopes, equipment, asset
        // class, CCM locations and picked asset ids; resource rows and the owner are kept.
        clearSelectedItem()
        clearLinkedData()
        scopes = arrayListOf()
        partItems = arrayListOf()
        binding.dueDate.setText("")
        assetDescription = ""
        binding.assetDescription.setText("")
        componentItems = arrayListOf()
        equipmentClassId = ""
        equipmentClassSlug = ""
        binding2.disciplineId.setText("")
        setSearchText("")
        setSelectedAssetIds(ArrayList())
        binding2.resourceId.setText("")
    }

    fun resetSelections() {
        // Does everything resetForm does and also drops the picked circuit asset.
        resetForm()
        resourceType = ""
        binding.resourceType.setText("")
    }

    /**
     * Pages the picked sub-project's assets of the chosen type into the asset picker.
     */
    fun loadAssetRegisters(shouldCallApi: Boolean, changedIntention: String) {
        // The title is stored before the guard, so later pages and searches reuse it even when
        // this call returns early.
        title = changedIntention
        // Without a sub-project and a type nothing loads and no picker opens.
        if (projectId == "" || assetCategoryId == "") return
        // A new search restarts at offset zero; assetRegisters is not emptied here, because the
        // asset listener empties it when the picker closes.
        if (shouldCallApi) registersOffset = 0
        val slug = assetName
        // Asks for pageSize rows from registersOffset, filtered by sortOrder. For example, the
        // first page at offset 0 returns 10 rows, so the next onBottomReached asks for rows from
        // 10.
        viewModel.get().loadAssetItems(projectId, slug, registersOffset, pageSize, sortOrder, "")
        // Old observers are removed first; otherwise every call would add one more observer and
        // each page would be appended several times.
        viewModel.get().assetItems.removeObservers(viewLifecycleOwner)
        viewModel.get().assetItems.observe(viewLifecycleOwner) { resource ->
            if (resource?.status != Status.SUCCESS) return@observe
            val items = resource.data?.data ?: ArrayList()
            // The offset moves by the rows actually returned, so a short last page leaves it at
            // the true end.
            registersOffset += items.size
            // Only static-equipment rows are kept, since getCyvaTraType, applyAssetRegisters and
            // the component lookup search only this list.
            assetRegisters.addAll(items.filterIsInstance<CyvaTraSE>())
            // Rows of unknown types map to null and are dropped.
            val pickItems = ArrayList(items.mapNotNull { assetItem(it) })
            // A new dialog opens only for a new search when none is showing. A search typed into
            // the open dialog or a further page goes to that dialog through updateSelectedItems
            // instead.
            if (shouldCallApi && pickerDialog?.isAdded != true) {
                showPicker(pickItems, getString(R.string.tag), CyvaTraPickerListener(this), "multipleSelectionType", true)
            } else {
                pickerDialog?.updateSelectedItems(pickItems)
            }
        }
    }

    /**
     * The four register types are shown by id and tag name with nothing pre-ticked; any other type
     * gives null.
     */
    private fun assetItem(item: Any): ItemList? = when (item) {
        is CyvaTraSE -> ItemList(item.id.toString(), item.assetTagName ?: "", false)
        is CyvaTraCC -> ItemList(item.id.toString(), item.assetTagName ?: "", false)
        is CyvaTraCCPiping -> ItemList(item.id.toString(), item.assetTagName ?: "", false)
        is CyvaTraMisc -> ItemList(item.id.toString(), item.assetTagName ?: "", false)
        else -> null
    }

    /**
     * The type of the picked asset: its class name among the loaded registers, else the slug.
     */
    fun getCyvaTraType(id: String, name: String, registers: ArrayList<CyvaTraSE>): String {
        // Example: an id found among the loaded static-equipment rows gives "se"; any other id
        // gives the slug, such as "piping".
        return if (registers.any { it.id.toString() == id }) "se" else assetName
    }

    fun applyAssetRegisters(id: String, name: String, registers: ArrayList<CyvaTraSE>) {
        assetId2 = id
        // locationItem is replaced only when the id is found; otherwise the previous location
        // stays.
        registers.find { it.id.toString() == id }?.let { locationItem = it.locationItem }
    }

    fun applyEquipmentClass(equipmentClass: String?, equipmentClassId: String?) {
        // A null or empty class id leaves the current asset class and its text unchanged.
        if (!equipmentClassId.isNullOrEmpty()) {
            this.equipmentClassId = equipmentClassId
            binding2.disciplineId.setText(equipmentClass ?: "")
        }
    }

    /**
     * A picked asset brings its own location, so the location row is locked while it is set.
     */
    fun restoreSelectedAsset(registers: ArrayList<CyvaTraSE>) {
        if (locationItem != null) {
            // The row shows the generic location label instead of a count, because the location
            // comes from the asset.
            binding.locationTypeName.setText(getString(R.string.location))
            GlobalFunctions.disableAndDimmView(binding.locationTypeName)
            GlobalFunctions.disableAndDimmView(binding.endType)
        }
    }

    fun showDocuments(documents: ArrayList<Document>, id: String) {
        setDocuments(documents)
        // Passing zero points makes the location row show the document count, if there are any
        // documents.
        updateLocationText(0, locationType)
    }

    /**
     * Fills the role of a resource row from the picked person's position, when a discipline of
     * that name exists; otherwise the role stays as picked.
     */
    fun bindRole(userId: String, roleView: DropDownView) {
        val masterData = masterDataProvider?.getMasterData() ?: return
        val user = masterData.users.find { it.id.toString() == userId } ?: return
        // The discipline is matched by exact name equality with the user's position; with no match
        // the method returns and the role stays as it was.
        val discipline = masterData.disciplines.find { it.name == user.position } ?: return
        roleView.setText(discipline.name ?: "")
        roleView.tag = discipline.id
    }

    /**
     * Checks the required fields, sends the task (or stores it for the sync when offline); returns
     * to the caller with which dashboard counter it adds to. A new task is a backlog task in
     * progress, a status both the upcoming and the overdue task lists keep; its due date picks the list.
     */
    private fun saveTask() {
        val activityName = binding.activityName.text.toString().trim()
        val dueDate = binding.technicalDueDate.getText() ?: ""
        // The checks run in a fixed order (sub-project, type, activity name, person, due date),
        // and only the first missing field is reported in a toast.
        val error = requiredFieldError(projectId, assetCategoryId, activityName, site, dueDate)
        if (error != null) {
            GlobalFunctions.showToast(mActivity, getString(error))
            return
        }
        val context = mActivity ?: return
        // The mapping here is not one to one with the form's names: assetLocation takes remarks,
        // ccmActivityId takes categoryName, pipingId takes resourceType, priority takes itemName,
        // systemId takes reportName and ownerId takes site. Fields this form does not collect are
        // null.
        val task = TaskItem(
            activityName = activityName, activityStatus = ElratoConstants.backlogInProgressStatus, assetCategoryId = assetCategoryId,
            assetCategoryName = binding2.assetCategoryName.getText(), assetCategorySlug = assetName,
            assetClassId = equipmentClassId, assetClassName = binding2.disciplineId.getText(),
            assetClassSlug = equipmentClassSlug, assetDescription = assetDescription, projectAssetId = subsystemId,
            assetId = assetId2, assetLocation = remarks, assetTagName = binding.assetCategoryId.getText(),
            ccmActivityId = categoryName, ccmLocationIds = searchText, ccmLocationNames = binding2.resourceId.getText(),
            componentId = componentItems?.joinToString(", ") { it.id ?: "" }, componentName = null, cpName = null,
            criticalEquipment = null, criticality = null, deferralCount = null, deferralDate = null,
            deferralJustification = null, deferralReason = null, frequency = null, intrusive = null, lineNumber = null,
            ownerId = site, ownerName = binding2.selectedPipingId.getText(), pipingId = resourceType, priority = itemName,
            regulatory = regulatoryId, rejected = null, remarks = binding.remarksText.getText(), resourceItems = resourceItems(),
            risk = null, scheduledEndDate = binding.scheduledEnd.getText(), scheduledStartDate = binding.scheduledStart.getText(),
            scopes = scopes, serviceId = null, serviceName = null, shutdown = null, source = "app", status = null,
            subProjectId = projectId, subProjectName = binding2.statusText.getText(), submittedDate = null,
            systemId = reportName, systemName = binding2.assetName.getText(), technicalDueDate = dueDate,
            updatedAt = null, updatedAtTs = null, workOrderNo = binding.workOrderNo.text.toString(), workOrderStatus = null,
            locationItem = LocationItem(latLong?.let { AppUtils.parseLatLongItems(it) }, what3Words?.let { AppUtils.parseWhat3Words(it) }, notes, mapMetaObject, documents, locationType ?: ""),
            createdAt = System.currentTimeMillis().toString(), assetIds = selectedAssetIds.joinToString(", "), group = null
        )
        // Online the server's copy is stored when it answers; offline the task waits as Created
        // for the sync's task-add step.
        if (ConnectionUtils.CheckNetwork(context)) TaskOperations.createTask(context, task, null)
        else TaskOperations.insertLocalTaskAsync(context, task.apply { syncStatus = "Created" }, true, null)
        val intent = Intent()
        // When isDueOrToday is true the task goes to the upcoming counter; otherwise it goes to
        // overdue. The two extras are always opposite, so exactly one counter grows.
        val upcoming = TaskDateUtils.isDueOrToday(dueDate)
        intent.putExtra("addUpcoming", upcoming)
        intent.putExtra("addOverdue", !upcoming)
        // RESULT_OK lets the caller read the extras; the activity finishes right after the create
        // or insert call returns.
        context.setResult(Activity.RESULT_OK, intent)
        context.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    /**
     * Master data of the task form. getMasterData() and masterData give the same object.
     */
    class TaskMasterData(
        @get:JvmName("masterDataValue") val masterData: MasterData?,
        val assetCategories: List<AssetCategory>,
        val ccmActivities: List<CCMActivity>
    ) {
        fun getMasterData(): MasterData? = masterData

        /**
         * Gives an empty list when master data or its sub-projects are missing; no sub-project is
         * pre-ticked.
         */
        fun subProjectItems(): ArrayList<ItemList> =
            ArrayList(masterData?.subProjects?.map { ItemList(it.id, it.name ?: "", false) } ?: emptyList())
    }

    companion object {
        /**
         * String resource of the first missing required field, or null when all are given.
         */
        fun requiredFieldError(subProjectId: String, assetCategoryId: String, activityName: String,
                               ownerId: String, dueDate: String): Int? = when {
            // Example: when everything is empty the sub-project message is returned; when only the
            // due date is empty, R.string.date is returned.
            subProjectId.isEmpty() -> R.string.msg_subprojct_selection
            assetCategoryId.isEmpty() -> R.string.label_asset_category
            activityName.isEmpty() -> R.string.hint_activity_asset
            ownerId.isEmpty() -> R.string.person
            dueDate.isEmpty() -> R.string.date
            else -> null
        }

        /**
         * Lets the listener classes page assets through the companion, the same way they call
         * loadScopes and loadLocations.
         */
        fun loadAssetRegisters(fragment: AddEditTaskManagementFragment, shouldCallApi: Boolean, changedIntention: String) {
            fragment.loadAssetRegisters(shouldCallApi, changedIntention)
        }

        /**
         * Pages the sub-project's scope documents (document register) into the scope picker.
         */
        fun loadScopes(fragment: AddEditTaskManagementFragment, isNewSearch: Boolean) {
            // Scopes are loaded per task type, so nothing loads without one.
            if (fragment.assetCategoryId == "") return
            if (isNewSearch) fragment.scopesOffset = 0
            // With an asset picked the search is limited to that asset; otherwise an empty list is
            // passed.
            val assetIds = if (fragment.subsystemId == "") arrayListOf() else arrayListOf(fragment.subsystemId)
            val viewModel = fragment.viewModel.get()
            viewModel.loadDocumentRegisters(fragment.assetCategoryId, fragment.scopesOffset, fragment.pageSize, fragment.sortOrder, assetIds)
            // Old observers are removed so that each page is appended only once.
            viewModel.documentRegisters.removeObservers(fragment.viewLifecycleOwner)
            viewModel.documentRegisters.observe(fragment.viewLifecycleOwner) { resource ->
                if (resource?.status != Status.SUCCESS) return@observe
                val registers = resource.data?.data ?: ArrayList()
                // The offset moves by the number of returned registers, the same way as in the
                // asset loader.
                fragment.scopesOffset += registers.size
                if (fragment.documentRegisters == null) fragment.documentRegisters = arrayListOf()
                fragment.documentRegisters?.addAll(registers)
                // A register is pre-ticked when its id is among the current scope picks in
                // partItems.
                val items = ArrayList(registers.map { ItemList(it.id, it.documentName, fragment.partItems.any { p -> p.itemId == it.id }) })
                // A new search opens a dialog only if none is showing; otherwise the page goes
                // into the open one.
                if (isNewSearch && fragment.pickerDialog?.isAdded != true) {
                    fragment.showPicker(items, fragment.getString(R.string.document), ScopePickerListener(fragment), "multipleSelectionType", true)
                } else {
                    fragment.pickerDialog?.updateSelectedItems(items)
                }
            }
        }

        /**
         * Pages the CCM locations (assets of the picked circuit) into the location picker.
         */
        fun loadLocations(fragment: AddEditTaskManagementFragment, isNewSearch: Boolean) {
            if (isNewSearch) fragment.locationsOffset = 0
            val viewModel = fragment.viewModel.get()
            // Loads the assets of the circuit held in subsystemId, filtered by the picker's search
            // text.
            viewModel.loadCircuitAssets(fragment.subsystemId, fragment.locationsOffset, fragment.pageSize, fragment.sortOrder)
            viewModel.circuitAssets.removeObservers(fragment.viewLifecycleOwner)
            viewModel.circuitAssets.observe(fragment.viewLifecycleOwner) { resource ->
                if (resource?.status != Status.SUCCESS) return@observe
                val pipings = resource.data?.data ?: ArrayList()
                fragment.locationsOffset += pipings.size
                // The current circuit-asset pick is pre-ticked by comparing ids as strings.
                val items = ArrayList(pipings.map { ItemList(it.id.toString(), it.assetTagName ?: "", it.id.toString() == fragment.resourceType) })
                fragment.pipingAssets.addAll(items)
                if (isNewSearch && fragment.pickerDialog?.isAdded != true) {
                    // Circuit assets are chosen one at a time, with paging enabled.
                    fragment.showPicker(items, fragment.getString(R.string.location), PersonPickerListener(fragment), "singleSelectionType", true)
                } else {
                    fragment.pickerDialog?.updateSelectedItems(items)
                }
            }
        }
    }

    /**
     * Writes the picked inspection techniques into a resource row, names as the text and ids as
     * the tag.
     */
    class MultiItemPickerListener(
        private val binding: ResourceEntryBinding,
        private val fragment: AddEditTaskManagementFragment
    ) : FilterListener {
        override fun onSearchTextChanged(searchFor: String) {

        }

        override fun onDoneClick(list: ArrayList<ItemList>) {
            if (list.size > 0) {
                var names = ""
                var ids = ""
                // The names and ids are joined with ", " and no trailing separator. For example,
                // picks A (id 1) and B (id 2) give the text "A, B" and the tag "1, 2". An empty
                // pick leaves the row unchanged.
                for (i in list.indices) {
                    if (i == list.size - 1) {
                        names += list[i].itemName
                        ids += list[i].itemId
                    } else {
                        names += list[i].itemName + ", "
                        ids += list[i].itemId + ", "
                    }
                }
                binding.inspectionTechnique.setText(names)
                binding.inspectionTechnique.tag = ids
            }
        }

        override fun onCancelClick() {

        }

        override fun onClear() {
            binding.inspectionTechnique.setText("")
            binding.inspectionTechnique.tag = ""
            // Clearing also resets the fragment's selectedItems list.
            fragment.selectedItems = arrayListOf()
        }

        override fun onBottomReached() {

        }

    }

    /**
     * Stores the picked person on a resource row and then lets bindRole fill the role from that
     * person's position.
     */
    class RolePickerListener(
        private val binding: ResourceEntryBinding,
        private val fragment: AddEditTaskManagementFragment
    ) : FilterListener {
        override fun onSearchTextChanged(searchFor: String) {

        }

        override fun onDoneClick(list: ArrayList<ItemList>) {
            if (list.size > 0) {
                binding.name.setText(list[0].itemName)
                binding.name.tag = list[0].itemId
                // The role is filled only when a discipline is named like the person's position;
                // otherwise the earlier role stays.
                fragment.bindRole(list[0].itemId, binding.role)

            }
        }

        override fun onCancelClick() {
            // NA
        }

        override fun onClear() {
            binding.name.setText("")
            binding.name.tag = ""
        }

        override fun onBottomReached() {
        }
    }

    class RoleAndSubRolePickerListener(
        private val binding: ResourceEntryBinding
    ) : FilterListener {
        override fun onSearchTextChanged(searchFor: String) {

        }

        /**
         * Picking a role blanks the name text and its tag, so a name has to be picked again
         * for the new role.
         */
        override fun onDoneClick(list: ArrayList<ItemList>) {
            if (list.size > 0) {
                binding.role.setText(list[0].itemName)
                binding.role.tag = list[0].itemId
                binding.name.setText("")
                binding.name.tag = ""
            }
        }

        override fun onCancelClick() {
            // NA
        }

        /**
         * Clearing the role also clears the person, keeping the rule that a person is picked after
         * the role.
         */
        override fun onClear() {
            binding.role.setText("")
            binding.role.tag = ""
            binding.name.setText("")
            binding.name.tag = ""
        }

        override fun onBottomReached() {
        }
    }

    /**
     * Applies the asset picks to the fragment, and pages and searches through loadAssetRegisters
     * while the dialog is open.
     */
    class CyvaTraPickerListener internal constructor(private val fragment: AddEditTaskManagementFragment) :
        FilterListener {
        override fun onDoneClick(list: ArrayList<ItemList>) {
            // The search text is reset first, so the next picker does not start filtered by it.
            fragment.setSortOrder("")
            if (list.size > 0) {
                // Scopes are loaded for the picked asset, so the previous asset's scopes and their
                // text are dropped before the new asset is stored.
                fragment.scopes = arrayListOf()
                fragment.binding.dueDate.setText("")

                fragment.itemList = arrayListOf()
                fragment.selectedIds2 = arrayListOf()
                fragment.itemNames = arrayListOf()
                // The first pick is the single asset whose id, extra value, type, class, location
                // and components drive the rest of the form; all picks are listed in itemList.
                fragment.subsystemId = list[0].itemId
                for (item in list) {
                    fragment.itemList.add(item)
                    fragment.locationOptions.add(item.itemId)
                    fragment.groupIds.add(item.extra)
                }
                fragment.filterText = list[0].extra
                fragment.equipmentClass = fragment.getCyvaTraType(
                    list[0].itemId,
                    list[0].itemName,
                    fragment.assetRegisters
                )
                fragment.applyAssetRegisters(list[0].itemId, list[0].itemName, fragment.assetRegisters)
                fragment.applyEquipmentClass(list[0].equipmentClass, list[0].equipmentClassId)
                // Runs after subsystemId is set, so the location row hides for a picked asset.
                fragment.updateLocationVisibility()
                var names = ""
                for (i in list.indices) {
                    if (i == list.size - 1) {
                        names += list[i].itemName
                    } else {
                        names += list[i].itemName + ", "
                    }
                }
                // The field shows all picked names joined with ", ".
                fragment.binding.assetCategoryId.setText(names)
                // Must follow applyAssetRegisters, which sets the locationItem that this call
                // checks.
                fragment.restoreSelectedAsset(fragment.assetRegisters)
                try {
                    fragment.assetDescription = ""
                    fragment.binding.assetDescription.setText("")
                    fragment.componentItems = arrayListOf()
                    // The components come from the static-equipment row whose id matches the first
                    // pick, keeping only those with an id; when no row matches, the list becomes
                    // null.
                    fragment.componentItems = fragment.assetRegisters.find {
                        it.id.toString() == fragment.assetId2
                    }?.components?.filter { !it.id.isNullOrEmpty() }
                    AppUtils.logDebug("components>>>>>>>>>>>>>>>>>>size>>>>>>>>>>>" + fragment.componentItems)
                } catch (e: Exception) {
                    AppUtils.logDebug("components>>>>>>>>>>>>>>>>>>exception>>>>>>>>>>>" + e.message)
                    AppUtils.logException(e)
                }
            }
            // Runs for every done, including an empty pick, so the next session gathers rows from
            // scratch.
            fragment.assetRegisters = arrayListOf()
        }

        override fun onBottomReached() {
            AppUtils.logDebug("ddvassetcategory>>>>>>>>>>>>>>>>>>>>>>>>>getassetRegisters>>>>>22222>>>>>>" + fragment.assetName)
            // A further page (not a new search) keeps the offset and the filter, and the rows go
            // into the open dialog.
            loadAssetRegisters(
                fragment,
                false,
                fragment.title ?: ""
            )
        }

        override fun onCancelClick() {
            fragment.assetRegisters = arrayListOf()
            fragment.setSortOrder("")
        }

        /**
         * Undoes every pick tied to the asset: ids, text, location and its locks, CCM and code
         * picks, and scopes, then reopens the location and end-type rows.
         */
        override fun onClear() {
            fragment.subsystemId = ""
            fragment.assetId2 = ""
            fragment.filterText = ""
            fragment.equipmentClass = ""
            fragment.updateLocationVisibility()
            fragment.binding.assetCategoryId.setText("")
            fragment.binding.locationTypeName.setText("")
            fragment.locationItem = null
            GlobalFunctions.enableView(fragment.binding.endType)
            GlobalFunctions.enableView(fragment.binding.locationTypeName)

            fragment.enableFields()

            fragment.clearLinkedData()
            fragment.clearCodes()

            fragment.itemNames = arrayListOf()
            fragment.selectedIds2 = arrayListOf()
            fragment.itemList = arrayListOf()

            fragment.scopes = arrayListOf()
            fragment.binding.dueDate.setText("")

            try {
                fragment.assetDescription = ""
                fragment.binding.assetDescription.setText("")
                fragment.componentItems = arrayListOf()
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            fragment.assetRegisters = arrayListOf()
        }

        override fun onSearchTextChanged(searchFor: String) {
            // The typed text becomes the filter and the search restarts at offset zero.
            fragment.setSortOrder(searchFor)
            AppUtils.logDebug("ddvassetcategory>>>>>>>>>>>>>>>>>>>>>>>>>getassetRegisters>>>>>33333>>>>>>" + fragment.assetName)
            loadAssetRegisters(
                fragment,
                true,
                fragment.title ?: ""
            )
        }
    }

    /**
     * Stores the picked equipment's id in assetDescription and shows its name; save sends the id.
     */
    class EquipmentPickerListener internal constructor(private val fragment: AddEditTaskManagementFragment) :
        FilterListener {
        override fun onDoneClick(list: ArrayList<ItemList>) {
            if (list.size > 0) {
                fragment.assetDescription = list[0].itemId
                fragment.binding.assetDescription.setText(list[0].itemName)
            }
        }

        override fun onCancelClick() {
            // NA
        }

        override fun onClear() {
            fragment.assetDescription = ""
            fragment.binding.assetDescription.setText("")
        }

        override fun onSearchTextChanged(searchFor: String) {

        }

        override fun onBottomReached() {

        }
    }

    /**
     * Sets the circuit asset picked in the loadLocations picker (sent as pipingId) and pages that
     * picker.
     */
    class PersonPickerListener internal constructor(private val fragment: AddEditTaskManagementFragment) :
        FilterListener {
        override fun onDoneClick(list: ArrayList<ItemList>) {
            fragment.setSortOrder("")
            if (list.size > 0) {
                // Only the first pick is used, since the picker is single-selection.
                fragment.resourceType = list[0].itemId
                fragment.binding.resourceType.setText(list[0].itemName)
            }
            fragment.pipingAssets = arrayListOf()
        }

        override fun onBottomReached() {
            loadLocations(fragment, false)
        }

        override fun onCancelClick() {
            fragment.pipingAssets = arrayListOf()
            fragment.setSortOrder("")
        }

        override fun onClear() {
            fragment.resourceType = ""
            fragment.binding.resourceType.setText("")
            fragment.pipingAssets = arrayListOf()
        }

        override fun onSearchTextChanged(searchFor: String) {
            fragment.setSortOrder(searchFor)
            loadLocations(fragment, true)
        }
    }

    /**
     * Turns picked document registers into the task's scopes, and pages and searches the scope
     * picker.
     */
    class ScopePickerListener internal constructor(private val fragment: AddEditTaskManagementFragment) :
        FilterListener {
        override fun onDoneClick(list: ArrayList<ItemList>) {
            fragment.setSortOrder("")
            if (list.size > 0) {
                // The picks are kept so that reopening the picker pre-ticks them.
                fragment.partItems = list
                fragment.scopes = arrayListOf()

                var names = ""
                for (i in list.indices) {
                    if (i == list.size - 1) {
                        names += list[i].itemName
                    } else {
                        names += list[i].itemName + ", "
                    }

                    // Each picked id is looked up among the registers loaded while the dialog was
                    // open; the non-null assertion requires it to be there, which is why
                    // documentRegisters is emptied only after this loop.
                    val register =
                        fragment.documentRegisters?.find { it.id == list[i].itemId }!!

                    // A scope carries the register's type, id, category and name; the last three
                    // values are null.
                    fragment.scopes.add(
                        Scope(
                            register.type,
                            register.id,
                            register.categoryId,
                            register.documentName,
                            null,
                            null,
                            null
                        )
                    )
                }
                AppUtils.logDebug("selectedScopes>>>>>>>>>>>>size>>>>>>>>>>" + fragment.scopes.size)

                // The scope field shows all picked names joined with ", ".
                fragment.binding.dueDate.setText(names)
            }
            fragment.documentRegisters = arrayListOf()
        }

        override fun onBottomReached() {
            loadScopes(fragment, false)
        }

        override fun onCancelClick() {
            AppUtils.logDebug("getscopes>>>>>>>>>>>>>>>>onCancelClick>>>>>>>")
            fragment.documentRegisters = arrayListOf()
            fragment.setSortOrder("")
        }

        override fun onClear() {
            fragment.partItems = arrayListOf()
            fragment.scopes = arrayListOf()
            fragment.binding.dueDate.setText("")
            fragment.documentRegisters = arrayListOf()
        }

        override fun onSearchTextChanged(searchFor: String) {
            fragment.setSortOrder(searchFor)
            // The typed text becomes the filter and the scope search restarts at offset zero.
            loadScopes(fragment, true)
        }
    }

    /**
     * Shows the picked item's name in remarksText and keeps its id in locationId; save sends the
     * text of remarksText as remarks.
     */
    class ItemPickerNameFieldListener internal constructor(private val fragment: AddEditTaskManagementFragment) :
        FilterListener {
        override fun onSearchTextChanged(searchFor: String) {

        }

        override fun onDoneClick(list: ArrayList<ItemList>) {
            if (list.size > 0) {
                fragment.binding.remarksText.setText(list[0].itemName)
                fragment.locationId = list[0].itemId
            }
        }

        override fun onCancelClick() {
            // NA
        }

        override fun onClear() {
            fragment.binding.remarksText.setText("")
            fragment.locationId = ""
        }

        override fun onBottomReached() {

        }
    }

    /**
     * Shows the picked item's name in the remarks view and keeps its id in locationName.
     */
    class ItemPickerNameFieldBListener internal constructor(private val fragment: AddEditTaskManagementFragment) :
        FilterListener {
        override fun onSearchTextChanged(searchFor: String) {

        }

        override fun onDoneClick(list: ArrayList<ItemList>) {
            if (list.size > 0) {
                fragment.binding.remarks.setText(list[0].itemName)
                fragment.locationName = list[0].itemId
            }
        }

        override fun onCancelClick() {
            // NA
        }

        override fun onClear() {
            fragment.binding.remarks.setText("")
            fragment.locationName = ""
        }

        override fun onBottomReached() {

        }
    }

    /**
     * Shows the picked item's name in the code field and stores its id as the search query.
     */
    class ItemPickerNameFieldCListener internal constructor(private val fragment: AddEditTaskManagementFragment) :
        FilterListener {

        override fun onSearchTextChanged(searchFor: String) {

        }


        override fun onDoneClick(list: ArrayList<ItemList>) {
            if (list.size > 0) {
                fragment.binding.documentId.setText(list[0].itemName)
                fragment.setSearchQuery(list[0].itemId)
            }
        }

        override fun onCancelClick() {
            // NA
        }

        override fun onClear() {
            fragment.binding.documentId.setText("")
            fragment.setSearchQuery("")
        }

        override fun onBottomReached() {
        }
    }

    /**
     * Picks the asset class. CCM picks depend on it, so they are cleared on every pick and on
     * clear.
     */
    class AssetClassPickerListener internal constructor(private val fragment: AddEditTaskManagementFragment) :
        FilterListener {
        override fun onBottomReached() {
        }

        override fun onCancelClick() {
            // NA
        }

        override fun onClear() {
            fragment.clearLinkedData()
            fragment.equipmentClassId = ""
            fragment.equipmentClassSlug = ""
            fragment.binding.siteId.setText("")
        }

        override fun onDoneClick(list: ArrayList<ItemList>) {
            if (list.size > 0) {
                fragment.clearLinkedData()
                fragment.equipmentClassId = list[0].itemId
                // The slug is looked up among the master-data asset classes by id; it is null when
                // the class is not found or master data is missing.
                fragment.equipmentClassSlug = fragment.masterDataProvider?.masterData
                    ?.assetClasses
                    ?.find { it.id == list[0].itemId }
                    ?.slug
                fragment.binding.siteId.setText(list[0].itemName)
            }
        }

        override fun onSearchTextChanged(searchFor: String) {
        }
    }

    /**
     * On success the current documents are shown again, so the location row shows their count;
     * failure changes nothing.
     */
    class InspectionResultCallback internal constructor(private val fragment: AddEditTaskManagementFragment) :
        ResultCallback {
        override fun onSuccess(
            id: String,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>
        ) {
            fragment.showDocuments(fragment.documents, id)
        }

        override fun onFailure(msg: String) {}
    }
}
