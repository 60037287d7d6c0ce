package com.elrato.android.dynamicforms.assetmanagement.builder

import app.cyvatra.adapter.MediaDocumentAdapter
import android.app.Activity
import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputLayout
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.cyvatra.CCMAddColumn
import com.elrato.android.common.models.cyvatra.CCMLocation
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.FilterListener
import ui.selection.ItemSelectionDialog
import java.util.Calendar

/** Dynamic form builder that renders asset registration fields. */
class AssetDynamicForms(
    val activity: Activity?,
    private val containers: ArrayList<Container>?,
    private val parentLayout: LinearLayout?,
    private val scrollView: NestedScrollView?,
    private val masterData: MasterData?,
    private val assetCategoryId: String?,
    private val cyvaTraCCPiping: CyvaTraCCPiping?,
    private val cyvaTraCCFeature: CyvaTraCCFeatures?,
    private val cyvaTraPipeline: CyvaTraPipeline?,
    private val cyvaTraSE: CyvaTraSE?,
    private val cyvaTraSEFeature: CyvaTraSEFeatures?,
    private val selectedPipingForCCFeature: CyvaTraCCPiping?,
    private val ccmLocations: MutableList<CCMLocation>?,
    private val ccmActivities: MutableList<CCMActivity>?,
    private val ccmAddColumns: MutableList<CCMAddColumn>?,
    private val isCCM: Boolean?,
    private val ccmSlug: String?
) {

    private var toolIdSelected = ""

    /** Adapter used for document/image attachments. */
    private var documentsAdapter: MediaDocumentAdapter? = null

    private var locationdocuments: ArrayList<Document>? = ArrayList()

    private var originalkWKEqipomnet: String? = ""
    private var wkrouteId: String? = ""
    private var rouiteName: String? = ""
    private var wkEuipmnetdId: String? = ""
    private var statusID: String? = ""
    private var equipmentTypeID: String? = ""




    private var subProjectId: String? = ""
    private var systemId: String? = ""
    private var serviceId: String? = ""
    private var serviceIds: ArrayList<String>? = arrayListOf<String>()
    private var circuitId: String? = ""
    private var pipingId: String? = ""
    private var equipmentId: String? = ""
    private var featureTypeId: String? = ""
    private var featureClassId: String? = ""
    private var criticalEquipmentId: String? = ""
    private var undergroundId: String? = ""
    private var criticalityId: String? = ""
    private var vessel_id: String? = ""
    private var externalCoatingId: String? = ""
    private var internalCoatingId: String? = ""
    private var defaultOrientationId: String? = ""
    private var sourServiceCompliantId: String? = ""
    private var defaultInsulationId: String? = ""
    private var insulationStatusId: String? = ""
    private var pwhtId: String? = ""
    private var anchorId: String? = ""
    private var windId: String? = ""
    private var impactTestId: String? = ""
    private var operationalStatusId: String? = ""
    private var seOperationalStatusId: String? = ""
    private var aboveGroundId: String? = ""
    private var outerDiameterUnitId: String? = ""
    private var insideDiameterUnitId: String? = ""
    private var corrosionAllowanceUnitId: String? = ""
    private var concUnitId: String? = ""
    private var nwtUnitId: String? = ""
    private var mawtAnomalyUnitId: String? = ""
    private var deadLegId: String? = ""
    private var regulatoryId: String? = ""
    private var statusIndicatorId: String? = ""
    private var designCodeId: String? = ""
    private var pipingFormulaId: String? = ""
    private var defaultAccessId: String? = ""
    private var cathodicProtectionId: String? = ""
    private var normalCapacityUnitId: String? = ""
    private var internalLiningId: String? = ""
    private var nominalWallThicknessUnitID: String? = ""
    private var designPressureUnitId: String? = ""
    private var operatingPressureUnitId: String? = ""
    private var designTempUnitId: String? = ""
    private var allowableStressUnitId: String? = ""
    private var operationalTempUnitId: String? = ""
    private var assetTypeId: String? = ""
    private var assetClassId: String? = ""
    private var orientationId: String? = ""
    private var activityPersonId: String? = ""


    private var pumpTypeId: String? = ""
    private var chemicalTypeId: String? = ""
    private var injectionMethodId: String? = ""
    private var deviceTypeId: String? = ""
    private var corrosionOrientationId: String? = ""
    private var accessFittinTypeId: String? = ""
    private var holderPlugId: String? = ""
    private var teeFittingId: String? = ""
    private var probeTechnologyDataLoggerId: String? = ""
    private var couponMaterialDensityId: String? = ""
    private var couponTypeAreadId: String? = ""
    private var insulationId: String? = ""
    private var surfaceFinishId: String? = ""
    private var onlineId: String? = ""
    private var scaffoldId: String? = ""
    private var accessId: String? = ""
    private var maniFoldStatus: String? = ""

    private var cpTypeId: String? = ""
    private var anodeTypeId: String? = ""
    private var referenceElectrodeId: String? = ""
    private var monitoringMethodId: String? = ""
    private var cpStationId: String? = ""
    private var assetLocationId: String? = ""
    private var coatingId: String? = ""


    private var downstreamAssetConnectedId = ""
    private var downstreamSurgeArresterId = ""
    private var downstreamInsulatingGasketId = ""
    private var downstreamTieInTypeId = ""
    private var downstreamInsulatingWashersTypeId = ""
    private var downstreamInsulatingWashersPerFaceId = ""
    private var downstreamIfShortedId = ""

    private var upstreamAssetConnectedId = ""
    private var upstreamSurgeArresterId = ""
    private var upstreamInsulatingGasketId = ""
    private var upstreamTieInTypeId = ""
    private var upstreamInsulatingWashersTypeId = ""
    private var upstreamInsulatingWashersPerFaceId = ""
    private var upstreamIfShortedId = ""

    private var otherIfInstalledId = ""
    private var surgeArresterInstalledId = ""
    private var tieInTypeId = ""
    private var insulatingWashersTypeId = ""
    private var insulatingWashersPerFaceId = ""
    private var isIfShortedId = ""


    private var groupId = ""

    private var documentsArray = ArrayList<Document>()
    var notes: String? = ""

    private var elneVia = ""
    private var latLong = ""
    var locationType = ""
    private var componentIndex = 1


    private var wkRoutes = ArrayList<WKRoute>()
    private var wkEquipments = ArrayList<WkEquipments>()

    private var columnOneSelected = ""
    private var columnTwoSelected = ""
    private var columnThreeSelected = ""
    private var columnFourSelected = ""
    private var columnFiveSelected = ""

    private var columnOne = ""
    private var columnTwo = ""
    private var columnThree = ""
    private var columnFour = ""
    private var columnFive = ""

    private var pipings = ArrayList<CyvaTraCCPiping>()

    private var componentsIdsByPosition = ArrayList<String>()

    private var listSearch = ""

    private var activityId: String = ""
    private var activityName: String = ""

    private var locationIdSelected = ""
    private var locationNameSelected = ""

    private var locationsItems = ArrayList<CCMLocation>()

    /** Builds the complete dynamic form on the current layout instance. */
    fun createDynamicForm() {
        UtilsFun.logDebug("A1", "createDynamicForm: ")

        // Only containers with at least one field whose id is not "id" are kept. A container with
        // a null or empty field list is dropped as well, because `any` is false on an empty list.
        val filteredContainers = containers?.filter { container ->
            container?.fields?.any { field ->
                field.id != "id"
            } ?: false
        }

        // The CCM form is built as tabs, and the per-container loop below is skipped entirely.
        if (isCCM == true) {
            // Render tabbed CCM form
            renderCCMTabbedForm(filteredContainers, cyvaTraCCFeature?.customProperties)
        } else {
            filteredContainers?.forEach { container ->
                try {

                    // Container 4 is rendered without a title header; its fields are still added
                    // below.
                    if (container.id != 4) {

                        var containerTitleName =
                            getContainerTitle(container.id, container.displayName)
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(
                                AppUtils.marginMedium1.toInt(),
                                AppUtils.marginMedium1.toInt(),
                                AppUtils.marginMedium1.toInt(),
                                AppUtils.marginMedium1.toInt()
                            )
                        }

                        val view = LayoutInflater.from(activity)
                            .inflate(R.layout.item_text_view, null) as TextView
                        view.layoutParams = layoutParams

                        // If no mapped title is returned, the container's own display name is
                        // used.
                        if (containerTitleName == "") {
                            containerTitleName = container.displayName
                        }
                        val containerTitle = containerTitleName.toUpperCase()
                        view.text = containerTitle ?: "Unknown Title"
                        parentLayout?.addView(view)

                        // The title is upper-cased before this check, so a display name in any
                        // case matches. The add-component button then appears right after the
                        // header, before the fields.
                        if (containerTitle.equals("CHEMICAL")) {
                            createAddComponentButton()
                        }
                    }

                    container.fields?.forEach { field ->

                        if (isCCM == true && containersShowOnlyInDatabaseColumn(
                                field.databaseColumnName,
                                ccmAddColumns ?: mutableListOf()
                            )
                        ) {

                        } else {
                            // A field is shown only when `isHidden` is not true and
                            // `displayInList` is exactly true. A null `isHidden` shows the field,
                            // and a null `displayInList` hides it.
                            if (field.isHidden != true) {
                                if (field.displayInList == true) {
                                    createFieldLayout(containerTitleName, field)
                                }
                            }
                        }
                    }

                    if (isCCM == true && containersShowOnlyInDatabaseColumn(
                            container.databaseTableName,
                            ccmAddColumns ?: mutableListOf()
                        )
                    ) {

                    } else {
                        // A container holding any `forms_association` field gets an add-component
                        // button after its fields.
                        if (container?.fields?.find { it -> it.type == "forms_association" } != null) {
                            createAddComponentButton()
                        }
                    }

                    // On this non-CCM path only `container.id != 4` decides, so container 4 never
                    // gets an add-child button, just as it gets no title header.
                    if (container.id != 4 || isCCM == true && containersShowOnlyInDatabaseColumn(
                            container.databaseTableName,
                            ccmAddColumns ?: mutableListOf()
                        )
                    ) {
                        createAddChildButton(container)
                    }
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }
        }



        // Posted so the scroll runs after the new views have been laid out; calling `fullScroll`
        // directly would use the old content height.
        scrollView?.post {
            scrollView.fullScroll(View.FOCUS_UP)
        }


        if (activity is AddEditAssetManagementActivity) {


            // The asset-ID lookup runs only for these two tenant ids, and only when a pip or
            // replant pip tab exists.
            if ((activity?.tenentId == activity?.success4StepsID || activity?.tenentId == activity?.replant_plant_id)) {

                if (activity?.tabs?.find { it.id == activity?.pip_id } != null ||
                    activity?.tabs?.find { it.id == activity?.replant_pip_id } != null
                ) {

                    CoroutineScope(Dispatchers.IO).launch {

                        try {
                            // Starts at -1 so that a category matching none of the branches below
                            // also matches nothing in the second `when`, and the coroutine ends
                            // without adding an asset ID.
                            var result: Any = -1
                            val pipeLineList: MutableList<CyvaTraPipeline>?
                            when (assetCategoryId) {
                                // `assetCategoryId` is compared with each activity id in order. If
                                // two ids were equal, the earlier branch would win.
                                activity?.pipelineID -> {
                                    result = AssetManagementDB.getFilteredPipeLine(activity?.filterString?:"")
                                }

                                activity?.pipingID -> {
                                    result = AssetManagementDB.getAllPipings(cyvaTraPipeline?.id)
                                }

                                activity?.compressionID -> {
                                    val primaryKeyIds: MutableList<String> = activity?.assetFilterList?.mapNotNull { it.id } as MutableList<String>
                                    result = AssetManagementDB.getFilteredCCs(primaryKeyIds?: mutableListOf())
                                }

                                activity?.suberemergencyID -> {
                                    result = AssetManagementDB.getAllSEs()
                                }

                                activity?.colLoopId -> {
                                    // Marker string with no database result. It sends the second
                                    // `when` down the feature-list branch instead of the list
                                    // branches.
                                    result = "UtCC"
                                }
                            }

                            when (result) {
                                is List<CyvaTraPipeline> -> {
                                    pipeLineList = result.toMutableList()
                                    addAssetID(pipeLineList, assetCategoryId)
                                }

                                "UtCC" -> {
                                    // The in-memory feature list is used when it has entries.
                                    // Otherwise features are read from the database, filtered by
                                    // the ids of `ccFeatureFilterList`, and entries with a null id
                                    // are dropped by `mapNotNull`.
                                    var featuressList = activity?.ccCMFeatureList
                                    // A null feature list throws here. The exception is caught
                                    // below, only logged, and no asset ID is added.
                                    if (featuressList?.size!! > 0
                                    ) {
                                        addAssetID(
                                            null,
                                            activity?.pipelineID,
                                            featuressList,
                                            assetCategoryId
                                        )
                                    } else {
                                        val featuressList =
                                            AssetManagementDB.getFilteredCCFeatures(
                                                activity?.ccFeatureFilterList?.mapNotNull { it.id }
                                                        as MutableList<String>
                                            )
                                        if (featuressList?.size > 0
                                        )
                                            addAssetID(
                                                null,
                                                activity?.pipelineID,
                                                featuressList,
                                                assetCategoryId
                                            )

                                    }
                                }
                                is List<CyvaTraSE> -> {
                                    var seList = AssetManagementDB.getAllSEs()
                                    if (seList?.size!! > 0) {
                                        addAssetID(null, activity?.pipelineID, null, seList, assetCategoryId)

                                    }
                                }

                            }
                        } catch (e: Exception) {
                            AppUtils.logException(e)
                        }


                    }

                }

            }
        }

        // Covers hosts other than the add/edit activity. Pipelines are loaded only when the
        // pipeline's own category is one of the two tenant ids and a pip tab exists.
        if ((cyvaTraPipeline?.assetCategoryId == activity?.success4StepsID || cyvaTraPipeline?.assetCategoryId == activity?.replant_plant_id) && activity !is AddEditAssetManagementActivity) {

            if (activity?.tabs?.find { it.id == activity?.pip_id } != null ||
                activity?.tabs?.find { it.id == activity?.replant_pip_id } != null
            ) {

                CoroutineScope(Dispatchers.IO).launch {

                    try {
                        // Only the piping category does anything here; every other category leaves
                        // the coroutine idle.
                        when (assetCategoryId) {
                            activity?.pipingID -> {
                                val pipelineList =
                                    AssetManagementDB.getAllPipeLines()
                                // `addAsset` is switched to the main thread, where view changes
                                // are allowed; the database read stays on IO.
                                withContext(Dispatchers.Main) {
                                    addAsset(pipelineList,assetCategoryId)
                                }

                            }
                        }
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }
                }

            }

        }


        // The coroutines above are launched and not awaited, so this scroll can run before they
        // add anything to the layout.
        scrollView?.post {
            scrollView.fullScroll(View.FOCUS_UP)
        }
    }

    /** Shows or hides a sub-column by field tag and updates its hint when visible. */
    fun showHideAndChangeColumnLabel(tag: String, label: String?, show: Boolean) {
        try {
            val inputView = GlobalFunctions.findViewByTag(parentLayout, tag)
            // The tagged input must sit exactly two levels below its `TextInputLayout`. Any other
            // nesting throws `ClassCastException`, which is logged, and nothing changes.
            val inputLayout =
                inputView.parent.parent as TextInputLayout // Get the TextInputLayout container

            if (show) {
                inputLayout.hint = label // Set the new column name dynamically
                (inputLayout.parent as View).visibility = View.VISIBLE

            } else {
                (inputLayout.parent as View).visibility = View.GONE
                if (inputView is EditText) {
                    // Only a hidden column is cleared, so its stale value is not kept. Showing a
                    // column keeps whatever text it already has.
                    inputView.setText("") // Clear data only if input is hidden
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Must be assigned before Done or Clear is pressed in the location-type dialog. Reading it
     * earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var mapMetaObject: MapMetaObject


    fun showHideComponentNameAndRemove(show: Boolean) {
        try {
            AppUtils.logDebug("showHideComponentNameAndRemove>>>>>>>>>>>>")

            // The row toggled is the grandparent of the remove-component view.
            val cpNameInputView: View = GlobalFunctions.findViewByTag(parentLayout, "remove_component")
            val addCpView: View = GlobalFunctions.findViewByTag(parentLayout, "add_component")

            AppUtils.logDebug("showHideComponentNameAndRemove>>>>>>>>>>>>cpName>>>>>" + cpNameInputView.parent.parent)

            if (show) {
                (cpNameInputView.parent.parent as View).visibility = View.VISIBLE
                // The add button shows the plus drawable only while the component name row is
                // visible. A null activity throws here; the exception is caught and logged.
                addCpView.background = ContextCompat.getDrawable(activity!!, R.drawable.plus_rounded)
            } else {
                (cpNameInputView.parent.parent as View).visibility = View.GONE
                addCpView.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.white))
            }

        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }


    fun showLocationTypeDialog() {

        if (activity == null) return

        // The current `locationType` preselects an option, and both "camera" and "document"
        // preselect the document option.
        val listItems = arrayListOf<ItemList>().apply {

            // MAP OPTION
            add(
                ItemList(
                    "map",
                    activity.getString(R.string.geo_coordinates),
                    locationType == "geo_coordinates"
                )
            )

            // DOCUMENT OPTION
            add(
                ItemList(
                    "document",
                    activity.getString(R.string.document),
                    locationType == "camera" || locationType == "document"
                )
            )
        }

        val dialog = ItemSelectionDialog.newInstance(
            listItems,
            arrayListOf(),
            "singleSelectionType",
            activity.getString(R.string.select_location_type)
        )

        dialog.setListener(object : FilterListener {

            override fun onDoneClick(items: ArrayList<ItemList>) {

                // An empty selection opens nothing.
                if (items.isEmpty()) return

                // `itemId` is either "map" or "document" and is passed as the picker mode.
                AppUtils.openLocationPicker(
                    activity,
                    getDocuments(),
                    notes ?: "",
                    mapMetaObject,
                    false,
                    false,
                    items[0].itemId,
                    null
                )
            }

            override fun onCancelClick() {}

            override fun onBottomReached() {}

            override fun onSearchTextChanged(search: String) {}

            // Clearing reopens the picker in the current location type, with the sixth argument
            // set to true instead of false. Any other type opens nothing.
            override fun onClear() {

                if (locationType == "geo_coordinates") {

                    AppUtils.openLocationPicker(
                        activity,
                        getDocuments(),
                        notes ?: "",
                        mapMetaObject,
                        false,
                        true,
                        "map",
                        null
                    )

                } else if (locationType == "camera" || locationType == "document") {

                    AppUtils.openLocationPicker(
                        activity,
                        getDocuments(),
                        notes ?: "",
                        mapMetaObject,
                        false,
                        true,
                        "document",
                        null
                    )
                }
            }


        })

        // The dialog is shown only when the current fragment is `AddEditAssetManagementFragment`.
        // Otherwise the listener is set and nothing appears.
        if (activity is AddEditAssetManagementActivity) {


            if (activity.getCurrentFragment() is AddEditAssetManagementFragment) {
                dialog.show(
                    (activity.getCurrentFragment() as? AddEditAssetManagementFragment)!!.childFragmentManager,
                    ""
                )
            }

        }

    }

    fun showTimePicker(renderingDate: String, requestDate: String, field: Field?) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Create a time picker dialog
        val timePickerDialog = TimePickerDialog(
            activity!!,
            TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->

                onTimePickerTimeSet(
                    renderingDate,
                    requestDate,
                    this,
                    field,
                    view,
                    hourOfDay,
                    minute
                )
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        )

        // Show time picker dialog
        timePickerDialog.show()
    }


    fun updateDocument(document: Document) {
        documentsAdapter?.updateCurrentDocument(document)
    }

    fun updateDocuments(documents: ArrayList<Document>) {
        // If no adapter has been set, all three calls do nothing.
        documentsAdapter?.setDocuments(arrayListOf())
        documentsAdapter?.setDocuments(documents)
        documentsAdapter?.notifyDataSetChanged()
    }

    fun updateGeoCoordinates(size: Int, locationType: String, doumentsList: List<Document>?) {
        UtilsFun.logDebug("documentatt", "updateGeoCoordinates: " + locationType)
        // Here `locationType` is the parameter, not the property. Any non-geo type shows the
        // attached document names instead of coordinates.
        if (locationType != "geo_coordinates") {
            // document selected
            val names = getLocationDocumentsNames(doumentsList)
            setFieldValueByTag(names, "geocoordinates")
        } else if (size > 1) {
            setFieldValueByTag(activity?.getString(R.string.multiple_selected), "geocoordinates")

        } else {
            // A size of 0 or 1 formats this instance's stored `latLong`, not anything taken from
            // the arguments.
            setFieldValueByTag(AppUtils.formatLatLongString(latLong), "geocoordinates")
        }

    }

    /** Sets the text of the EditText found by the given view tag. */
    fun setFieldValueByTag(value: String?, tag: String?) {
        try {
            val view: View = GlobalFunctions.findViewByTag(parentLayout, tag)
            // A tag that resolves to a view other than an `EditText` is skipped without notice;
            // lookup failures are logged.
            if (view is EditText) {
                view.setText(value)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }


    }
}
