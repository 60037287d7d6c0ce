/*
 * Builds a form's views from its containers. In CCM mode the filtered containers go to a tabbed
 * renderer; otherwise each container that has a field besides "id" gets a heading, its listed
 * fields, and add-component or add-child buttons. The method then posts a scroll to the top. When
 * the screen shows a pipeline tab for one of two tenant or category IDs, it starts a background
 * query whose rows go to addAssetID or addAsset. All state comes from properties of the enclosing
 * instance, such as containers, parentLayout, scrollView, activity and assetCategoryId.
 */
package com.elrato.android.dynamicforms.assetmanagement.builder

// AssetDynamicForms.createDynamicForm, moved here unchanged and left out of the build (see README):
// nothing calls it, and it is written against another form model (AssetManagementDB, renderCCMTabbedForm,
// createFieldLayout and Container/Field members) that stands nowhere in the project.

import app.cyvatra.adapter.MediaDocumentAdapter
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.cyvatra.CCMAddColumn
import com.elrato.android.common.models.cyvatra.CCMLocation
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.ContainerType
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import ui.selection.ItemSelectionDialog
import java.util.ArrayList
import com.elrato.android.R
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import c4.e_2
import com.google.android.material.textfield.TextInputLayout
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType
import app.quadevan.AssetFormLayouts
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TableRow
import android.widget.TimePicker
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.GroupItem
import ui.selection.ItemSelectionDialog as ItemsListDialogFragment
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.Context
import android.widget.EditText
import com.google.gson.Gson
import com.ralridor.utils.DateUtils
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.location.LocationItem
import java.util.Locale
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import java.util.TimeZone
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import android.annotation.SuppressLint
import com.elrato.android.common.models.WKFeatures
import android.content.res.Resources
import androidx.appcompat.app.AlertDialog
import com.elrato.android.common.models.cyvatra.ComponentItem
import com.elrato.android.customviews.CustMinMaxEditText
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import com.elrato.android.common.models.masterdata.CCMCpStation
import com.elrato.android.common.models.masterdata.ServiceItem
import com.elrato.android.common.models.masterdata.SystemItem
import com.elrato.android.utils.AppUtils.Navigator
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import java.util.Calendar
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesOrientation
import com.elrato.android.common.models.masterdata.CouponTool
import com.elrato.android.utils.DropDownHelper
import app.network.FilterListener
import android.view.LayoutInflater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AssetDynamicForms {
    /** Builds the complete dynamic form on the current layout instance. */
    fun createDynamicForm() {
        UtilsFun.logDebug("A1", "createDynamicForm: ")

        // A container stays only if some field has an id other than "id"; containers that are
        // null, have null fields or hold just the id field are dropped, and filteredContainers is
        // null when containers is.
        val filteredContainers = containers?.filter { container ->
            container?.fields?.any { field ->
                field.id != "id"
            } ?: false
        }

        // In CCM mode the tabbed renderer takes the filtered containers and the feature's custom
        // properties, and the per-container loop below does not run.
        if (isCCM == true) {
            // Render tabbed CCM form
            renderCCMTabbedForm(filteredContainers, cyvaTraCCFeature?.customProperties)
        } else {
            filteredContainers?.forEach { container ->
                try {

                    // The container with id 4 gets no heading, though its fields and buttons below
                    // are still built.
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

                        // getContainerTitle may return an empty string, and the display name is
                        // used then; for example, an empty title with displayName "Chemical" shows
                        // CHEMICAL.
                        if (containerTitleName == "") {
                            containerTitleName = container.displayName
                        }
                        val containerTitle = containerTitleName.toUpperCase()
                        view.text = containerTitle ?: "Unknown Title"
                        parentLayout?.addView(view)

                        // The comparison is on the upper-cased title, so a Chemical container gets
                        // its add-component button right below the heading, before its fields.
                        if (containerTitle.equals("CHEMICAL")) {
                            createAddComponentButton()
                        }
                    }

                    // In CCM mode, a field whose databaseColumnName passes
                    // containersShowOnlyInDatabaseColumn is skipped by the empty branch below.
                    container.fields?.forEach { field ->

                        if (isCCM == true && containersShowOnlyInDatabaseColumn(
                                field.databaseColumnName,
                                ccmAddColumns ?: mutableListOf()
                            )
                        ) {

                        } else {
                            // A field is drawn only when isHidden is not true and displayInList is
                            // true, so a null isHidden still shows the field while a null
                            // displayInList hides it.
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
                        // A container holding any field of type forms_association gets an
                        // add-component button after its fields.
                        if (container?.fields?.find { it -> it.type == "forms_association" } != null) {
                            createAddComponentButton()
                        }
                    }

                    // && binds tighter than ||: every container except id 4 gets an add-child
                    // button, and container 4 gets one only when the CCM check on its table name
                    // holds.
                    if (container.id != 4 || isCCM == true && containersShowOnlyInDatabaseColumn(
                            container.databaseTableName,
                            ccmAddColumns ?: mutableListOf()
                        )
                    ) {
                        createAddChildButton(container)
                    }
                } catch (e: Exception) {
                    // A failure while building one container is logged and the loop goes on with
                    // the next, so the form may lack that container's views.
                    AppUtils.logException(e)
                }
            }
        }


        // Posted so the scroll to the top runs after the views added above are laid out.
        scrollView?.post {
            scrollView.fullScroll(View.FOCUS_UP)
        }


        // Pipeline sections are loaded here only when activity is an
        // AddEditAssetManagementActivity whose tenentId equals one of the two IDs checked next.
        if (activity is AddEditAssetManagementActivity) {


            if ((activity?.tenentId == activity?.success4StepsID || activity?.tenentId == activity?.replant_plant_id)) {

                // One of the two pipeline tab IDs must be among the activity's tabs.
                if (activity?.tabs?.find { it.id == activity?.pip_id } != null ||
                    activity?.tabs?.find { it.id == activity?.replant_pip_id } != null
                ) {

                    // The database queries run on the IO dispatcher; the launch is not awaited, so
                    // createDynamicForm returns before they finish.
                    CoroutineScope(Dispatchers.IO).launch {

                        try {
                            // The value -1 stays when assetCategoryId matches none of the IDs
                            // below, and then no branch of the second when matches.
                            var result: Any = -1
                            val pipeLineList: MutableList<CyvaTraPipeline>?
                            when (assetCategoryId) {
                                // assetCategoryId is compared with the activity's IDs in order,
                                // and the first equal one picks the query; a null filter string is
                                // passed as empty.
                                activity?.pipelineID -> {
                                    result = AssetManagementDB.getFilteredPipeLine(activity?.filterString?:"")
                                }

                                activity?.pipingID -> {
                                    result = AssetManagementDB.getAllPipings(cyvaTraPipeline?.id)
                                }

                                activity?.compressionID -> {
                                    // Null ids are dropped before the ids are used as the filter.
                                    val primaryKeyIds: MutableList<String> = activity?.assetFilterList?.mapNotNull { it.id } as MutableList<String>
                                    result = AssetManagementDB.getFilteredCCs(primaryKeyIds?: mutableListOf())
                                }

                                activity?.suberemergencyID -> {
                                    result = AssetManagementDB.getAllSEs()
                                }

                                activity?.colLoopId -> {
                                    // No query here: the marker string picks the feature branch
                                    // below, which loads its own list.
                                    result = "UtCC"
                                }
                            }

                            // Type arguments are erased at run time, so the first element tells the
                            // lists apart; an empty list takes neither list branch.
                            when (result) {
                                is List<*> if result.firstOrNull() is CyvaTraPipeline -> {
                                    // The list is narrowed to CyvaTraPipeline elements before
                                    // addAssetID gets it together with the category.
                                    pipeLineList = result.filterIsInstance<CyvaTraPipeline>().toMutableList()
                                    addAssetID(pipeLineList, assetCategoryId)
                                }

                                "UtCC" -> {
                                    var featuressList = activity?.ccCMFeatureList
                                    // Features the activity already holds are used first; only an
                                    // empty list leads to a query filtered by the ids of
                                    // ccFeatureFilterList.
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
                                        // An empty filtered list adds nothing.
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
                                is List<*> if result.firstOrNull() is CyvaTraSE -> {
                                    // The SE list is read again rather than taken from result, and
                                    // is passed as the fourth argument.
                                    var seList = AssetManagementDB.getAllSEs()
                                    if (seList?.size!! > 0) {
                                        addAssetID(null, activity?.pipelineID, null, seList, assetCategoryId)

                                    }
                                }

                            }
                        } catch (e: Exception) {
                            // Any failure in the background work is logged, and the remaining
                            // steps of that coroutine are dropped.
                            AppUtils.logException(e)
                        }


                    }

                }

            }
        }

        // Outside AddEditAssetManagementActivity, the check is on the current pipeline's category
        // instead of the tenant, with the same two IDs and the same pipeline tabs.
        if ((cyvaTraPipeline?.assetCategoryId == activity?.success4StepsID || cyvaTraPipeline?.assetCategoryId == activity?.replant_plant_id) && activity !is AddEditAssetManagementActivity) {

            if (activity?.tabs?.find { it.id == activity?.pip_id } != null ||
                activity?.tabs?.find { it.id == activity?.replant_pip_id } != null
            ) {

                CoroutineScope(Dispatchers.IO).launch {

                    try {
                        // Only the piping category loads anything here; for other categories the
                        // coroutine does nothing.
                        when (assetCategoryId) {
                            activity?.pipingID -> {
                                val pipelineList =
                                    AssetManagementDB.getAllPipeLines()
                                // The query stays on the IO dispatcher, and addAsset is called on
                                // the main thread with its result.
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


        // This second scroll request is posted after both loads were launched, so it may run
        // before they finish.
        scrollView?.post {
            scrollView.fullScroll(View.FOCUS_UP)
        }
    }
}
