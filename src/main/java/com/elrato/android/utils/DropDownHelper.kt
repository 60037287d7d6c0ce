/*
 * Builds and shows selection dialogs for the app's master-data and asset lists. Each show method
 * turns its model objects into ItemList rows and builds the rows that start out selected, either
 * from a single current id or from a list the caller passes. It then picks single or multiple
 * selection, creates an ItemSelectionDialog or ItemsDialogFragment, attaches the optional
 * FilterListener and shows the dialog on the activity's supportFragmentManager. No state is kept
 * between calls. Inside each method the options and the listener are set before show is called.
 * The build helpers in the middle of the class turn ids or model lists into selected rows for the
 * show methods.
 */
package com.elrato.android.utils

import android.annotation.SuppressLint
import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.cyvatra.CCMLocation
import com.elrato.android.common.models.cyvatra.ComponentItem
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.cyvatra.LocationIdsObject
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.masterdata.ActivityCriticalEquipment
import com.elrato.android.common.models.masterdata.ActivityCriticality
import com.elrato.android.common.models.masterdata.ActivityIntrusive
import com.elrato.android.common.models.masterdata.ActivityPriority
import com.elrato.android.common.models.masterdata.ActivityRegulatory
import com.elrato.android.common.models.masterdata.AnomalyClass
import com.elrato.android.common.models.masterdata.AnomalyCode
import com.elrato.android.common.models.masterdata.AnomalyThreat
import com.elrato.android.common.models.masterdata.AssetClass
import com.elrato.android.common.models.masterdata.AssetComponentsStatus
import com.elrato.android.common.models.masterdata.BaseLopc
import com.elrato.android.common.models.masterdata.CPScope
import com.elrato.android.common.models.masterdata.CivilSeverity
import com.elrato.android.common.models.masterdata.CouponTool
import com.elrato.android.common.models.masterdata.Discipline
import com.elrato.android.common.models.masterdata.EquipmnetStatus
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.common.models.masterdata.Grade
import com.elrato.android.common.models.masterdata.InspectionTeam
import com.elrato.android.common.models.masterdata.InspectionTechnique
import com.elrato.android.common.models.masterdata.InspectionTechniqueStSe
import com.elrato.android.common.models.masterdata.Level
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.common.models.masterdata.RowRequirement
import com.elrato.android.common.models.masterdata.ServiceItem
import com.elrato.android.common.models.masterdata.SteelSeverity
import com.elrato.android.common.models.masterdata.SubProject
import com.elrato.android.common.models.masterdata.SystemItem
import com.elrato.android.common.models.masterdata.UserItem
import com.elrato.android.dynamicforms.assetmanagement.builder.AssetDropDowns
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.inspectionresults.models.FileInfo

import app.network.FilterListener
import ui.selection.FileListDialog
import ui.selection.ItemSelectionDialog
import ui.selection.ItemsDialogFragment

/**
 * Has no instance state. Every member sits in the companion object, so callers use
 * DropDownHelper.showXxx directly without creating an instance, and two calls never share lists.
 */
class DropDownHelper {

    /**
     * Each function here builds fresh ArrayLists on every call, so a dialog never sees rows left
     * over from an earlier call.
     */
    companion object{


        /**
         * Shows groups as id and name rows. When groupId is non-empty it becomes the one selected
         * row, and that row carries only the id and the selected flag. isMultiple picks the mode.
         * A null title creates no dialog, so no listener is attached and nothing is shown. A group
         * with a null name throws while the rows are built, before any dialog exists.
         */
        fun showGroupDropDown(
            activity: Activity?,
            title: String?,
            groups: List<GroupItem>?,
            isMultiple: Boolean,
            groupId: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            groups?.forEach {
                // name!! means that one nameless group ends the whole call with a
                // NullPointerException; the other groups are not shown either.
                items.add(ItemList(itemId = it.id, itemName = it.name!! ))
            }

            val selectedItems = ArrayList<ItemList>()
            // Gives zero or one selected row: a null or empty groupId leaves the list empty. This
            // is the same rule buildSelectedList applies for the pickers that call it.
            if (!groupId.isNullOrEmpty()) selectedItems.add(ItemList(itemId = groupId!! , isSelected = true))


            // The mode is passed as one of two literal strings that the dialog reads. A misspelt
            // value would still compile, so keep these strings identical to the ones used
            // elsewhere in this class.
            val selectedType =  if (isMultiple) "multipleSelectionType"
            else "singleSelectionType"

           // title?.let makes the dialog null whenever title is null. The listener and show steps
           // below then do nothing, and the call returns quietly.
           val dialog:ItemSelectionDialog? =  title?.let {
               ItemSelectionDialog.newInstance(
                   allItems = items, selectedItems = selectedItems,
                   selectionType = selectedType,
                   headerTitle = it
               )
            }

            // The listener is optional. Without it the dialog is still shown, but this helper
            // connects no callback for the user's choice.
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener)

            // The safe call skips the whole call, including its argument, when dialog is null. So
            // the cast to AppCompatActivity runs only when a dialog exists, and then a null
            // activity, or one of another type, throws.
            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }


        /**
         * Shows inspection teams. Here, whether a row starts selected depends on the team list
         * being non-empty, not on inspectionTeam. A non-empty list always yields one selected row
         * with that id, whatever its value.
         */
        fun showInspectionTeamDropDown(
            activity: Activity?,
            title: String?,
            inspectionTechniquesStSe: List<InspectionTeam>?,
            isMultiple: Boolean,
            inspectionTeam: String,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            inspectionTechniquesStSe?.forEach {
                // Rows keep the order of the source list.
                items.add(ItemList(itemId = it.id, itemName = it.name!! ))
            }

            val selectedItems = ArrayList<ItemList>()
            // Example: two teams and inspectionTeam "5" give one selected row with id "5". An
            // empty or null team list gives no selected row, even for a non-empty id.
            if (inspectionTechniquesStSe?.isNotEmpty() == true) selectedItems.add(ItemList(itemId = inspectionTeam , isSelected = true))


            val selectedType =  if (isMultiple) "multipleSelectionType"
            else "singleSelectionType"

            val dialog: ItemSelectionDialog? =  title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = selectedType,
                    headerTitle = it
                )
            }

            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }


        /**
         * Always uses multiple selection; there is no isMultiple parameter. The caller passes the
         * current choice as ready-made ItemList rows, and they go to the dialog as they are.
         */
        fun showInspectionTechniqueDropDown(
            activity: Activity?,
            title: String?,
            inspectionTechniques: List<InspectionTechnique>?,
            selectedInspections:ArrayList<ItemList>,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            inspectionTechniques?.forEach {
                // Technique ids are converted with toString, so a numeric id 3 becomes the row id
                // "3". The caller's selected rows use the same string ids.
                items.add(ItemList(itemId = it.id.toString(), itemName = it.name!! ))
            }



            // Fixed to multiple selection, unlike most pickers in this class, which take the mode
            // from a flag.
            val selectedType =   "multipleSelectionType"


            // Passes selectedInspections directly, so this dialog gets the caller's own list
            // object rather than one built here.
            val dialog: ItemSelectionDialog? =  title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedInspections,
                    selectionType = selectedType,
                    headerTitle = it
                )
            }

            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }


        /**
         * Follows the same flow as showInspectionTeamDropDown. There is one selected row with
         * inspectionTechniquesStSeId whenever the source list is non-empty, and isMultiple picks
         * the mode.
         */
        fun showInspectionTechniqueStSeDropDown(
            activity: Activity?,
            title: String?,
            inspectionTechniquesStSe: List<InspectionTechniqueStSe>?,
            isMultiple: Boolean,
            inspectionTechniquesStSeId: String,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            inspectionTechniquesStSe?.forEach {
                items.add(ItemList(itemId = it.id, itemName = it.name!! ))
            }

            val selectedItems = ArrayList<ItemList>()
            // An empty or null source list gives no selected row, even when
            // inspectionTechniquesStSeId is set.
            if (inspectionTechniquesStSe?.isNotEmpty() == true) selectedItems.add(ItemList(itemId = inspectionTechniquesStSeId , isSelected = true))


            val selectedType =  if (isMultiple) "multipleSelectionType"
            else "singleSelectionType"

            val dialog: ItemSelectionDialog? =  title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = selectedType,
                    headerTitle = it
                )
            }

            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Shows BaseLopc entries labelled by their value field. The parameters subProjects and
         * subProjectId hold the BaseLopc list and the BaseLopc id to select.
         */
        fun showBaseLopcDropDown(
            activity: Activity?,
            title: String?,
            subProjects: List<BaseLopc>?,
            isMultiple: Boolean,
            subProjectId: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            subProjects?.forEach {
                // value!! makes an entry without a value throw before the dialog is built.
                items.add(ItemList(itemId = it.id, itemName = it.value!! ))
            }

            val selectedItems = ArrayList<ItemList>()
            // A non-empty subProjectId becomes the single selected row. A null or empty one leaves
            // nothing selected.
            if (!subProjectId.isNullOrEmpty()) selectedItems.add(ItemList(itemId = subProjectId!! , isSelected = true))


            val selectedType =  if (isMultiple) "multipleSelectionType"
            else "singleSelectionType"

            val dialog: ItemSelectionDialog? =  title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = selectedType,
                    headerTitle = it
                )
            }

            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Single selection over levels, each labelled with its value and description joined by a
         * dash. Example: value 2 and description Moderate show as "2 - Moderate". The selected row
         * comes from buildSelectedList.
         */
        fun showLevelDropDown(
            activity: Activity?,
            title: String?,
            levels: List<Level>?,
            id: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            levels?.forEach {
                // The string template does not skip nulls, so a missing description shows as the
                // text null instead of throwing.
                items.add(ItemList(itemId = it.id, itemName = "${it.value} - ${it.description}" ))
            }

            // buildSelectedList(id) gives an empty selection for a null or empty id and a single
            // selected row otherwise.
            val dialog: ItemSelectionDialog? =  title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = buildSelectedList(id),
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Multiple selection over CCM locations, keeping only those whose subProjectId equals the
         * one passed in. The caller's locationItems are the current selection and are handed to
         * the dialog as they are.
         */
        fun showCCMLocationDropDown(
            activity: Activity?,
            title: String?,
            locations: List<CCMLocation>?,
            subProjectId: String?,
            locationItems: ArrayList<ItemList>,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()

            // filter returns a List. The cast to ArrayList relies on the Kotlin standard library's
            // filter collecting into an ArrayList. With a null locations list the safe call yields
            // null, the cast to a nullable type passes, and the dialog opens empty. Example:
            // locations in sub-projects A, B and A, with subProjectId A, give two rows.
            val filtred:ArrayList<CCMLocation>? = locations?.filter { it.subProjectId.equals(subProjectId) } as ArrayList<CCMLocation>?

            filtred?.forEach {
                // locationId becomes the row id and locationName, which must be non-null, becomes
                // the label.
                items.add(ItemList(itemId = it.locationId, itemName = it.locationName!! ))
            }


            val dialog:ItemSelectionDialog? =  title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = locationItems,
                    selectionType = "multipleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Single selection over piping lines labelled by lineNumber, with search and load-more
         * switched on. It returns the dialog so the caller keeps a handle on it. The result is
         * null when title is null, and then nothing was shown.
         */
        fun showPipingDropDown(
            activity: Activity?,
            title: String?,
            assetRegisters: List<CyvaTraCCPiping>?,
            pipingId: String?,
            itemsListListener: FilterListener?
        ):ItemSelectionDialog? {
            val items = ArrayList<ItemList>()
            assetRegisters?.forEach {
                // Piping ids go through toString, so pipingId must use the same string form as
                // these row ids.
                items.add(ItemList(itemId = it.id.toString(), itemName = it.lineNumber!!))
            }


            val selectedItems = ArrayList<ItemList>()
            // A non-empty pipingId becomes the one selected row. An empty one leaves the dialog
            // with nothing selected.
            if (!pipingId.isNullOrEmpty()) selectedItems.add(ItemList(itemId = pipingId!! , isSelected = true))



            val dialog:ItemSelectionDialog? =  title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = selectedItems,
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)
            // Load-more and search are both set before show is called, as in the other pickers
            // that use them.
            dialog?.setWithLoadMore(true)
            dialog?.setShowSearch(true)
            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
            // Callers that get null back must not expect a dialog on screen.
            return dialog

        }

        /**
         * Single selection over pipeline codes. Each row carries the code's description and grades
         * as well as its id and code. A null types list opens an empty dialog, but a null element
         * inside it throws at it!!.
         */
        fun showPipelineCodeDropDown(
            activity: Activity?,
            title: String?,
            types: ArrayList<Pipeline_Code?>?,
            id: String?,
            itemsListListener: FilterListener?
        ) {

            val items = ArrayList<ItemList>()

            types?.forEach{
                // "${it.code}" renders a null code as the text null instead of failing, unlike the
                // name!! used by most other pickers.
                items.add(ItemList(itemId = it!!.id, itemName = "${it.code}", description = it.description
                    , grades = it.grades))

            }
            val dialog:ItemSelectionDialog? =  title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = buildSelectedList(id),
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Single selection over grades. The grade description is used both as the visible name and
         * as the description field. A null element in types throws at it!!.
         */
        fun showGradeDropDown(
            activity: Activity?,
            title: String?,
            types: ArrayList<Grade?>?,
            id: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()

            types?.forEach {
                // If a grade's description is null, the row has no visible name and no
                // description, because no !! guards it here.
                items.add(ItemList(itemId = it!!.id, itemName = it.description,
                    description = it.description))
            }


            val dialog:ItemSelectionDialog? =  title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = buildSelectedList(id),
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * types is declared non-null, so there is no safe call on the list itself, but each
         * element must still be non-null at it!!. The label comes from the type field through a
         * string template.
         */
        fun showPipelineTypeDropDown(
            activity: Activity?,
            title: String?,
            types: List<PipelineType?>,
            id: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()

            types.forEach{
                // A null type field shows as the text null through the template.
                items.add(ItemList(itemId = it!!.id, itemName = "${it.type}"))

            }
            val dialog:ItemSelectionDialog? =  title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = buildSelectedList(id),
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
        }


        /**
         * Uses ItemsDialogFragment rather than ItemSelectionDialog, and so sets its listener with
         * setItemsListListener. The current selection arrives as RowRequirement models, and
         * buildRowRequirementList turns them into selected rows.
         */
        fun showRowRequirementDropDown(
            activity: Activity?,
            title: String?,
            rowRequirements: List<RowRequirement>?,
            isMultiple: Boolean,
            selectedList: ArrayList<RowRequirement>?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            rowRequirements?.forEach {
                // Rows keep the requirement description next to its name, and the name must be
                // non-null.
                items.add(ItemList(itemId = it.id, itemName = it.name!! , description = it.description))
            }

            // The mode is chosen inline from isMultiple. A null title still means no dialog and no
            // listener.
            val dialog =  title?.let {
                ItemsDialogFragment.newInstance(
                    allItems = items, selectedItems = buildRowRequirementList(selectedList),
                    selectionType = if (isMultiple) "multipleSelectionType"
                    else "singleSelectionType",
                    headerTitle = it
                )
            }

            if (itemsListListener != null && dialog != null) dialog.setItemsListListener(itemsListListener)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")


        }

        /**
         * Multiple selection over AlleVo documents, with load-more and search on. The caller's
         * selectedScopes are the current selection. It returns the ItemsDialogFragment, or null
         * when title is null.
         */
        fun showAlleVoDropDown(
            activity: Activity?,
            title: String?,
            scopes: List<AlleVo>?,
            selectedScopes: ArrayList<ItemList>,
            itemsListListener: FilterListener?
        ): ItemsDialogFragment? {
            val items = ArrayList<ItemList>()

            scopes?.forEach {
                // The label is documentName-documentNumber, with -issueDate added only when
                // issueDate is non-empty. Example: name Plan, number 12 and no issue date give
                // Plan-12. Adding issue date X gives Plan-12-X. A null name or number shows as the
                // text null.
                val date = it.issueDate
                val item = ItemList(itemId = it.id, itemName ="${it.documentName}-${it.documentNumber}" +
                         if (date.isNullOrEmpty()) "" else       "-${it.issueDate}")
                items.add(item)
            }

            val dialog =  title?.let {
                ItemsDialogFragment.newInstance(
                    allItems = items, selectedItems = selectedScopes,
                    selectionType = "multipleSelectionType",
                    headerTitle = it
                )
            }

            if (itemsListListener != null && dialog != null) dialog.setItemsListListener(itemsListListener)
            // setLoadMoreEnabled and setSearchShown are the ItemsDialogFragment counterparts of
            // setWithLoadMore and setShowSearch on ItemSelectionDialog.
            dialog?.setLoadMoreEnabled(true)
            dialog?.setSearchShown(true)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
            return dialog

        }

        /**
         * Single selection over the services of one sub-project, with search on. Services that
         * have no sub-project are shown for every sub-project. A non-empty serviceId becomes the
         * selected row.
         */
        fun showServiceDropDown(
            activity: Activity?,
            title: String?,
            services: List<ServiceItem>?,
            subProjectId: String?,
            serviceId: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()

            services?.forEach {
                // Logs once per service, so a long list writes one debug line for each entry.
                AppUtils.logDebug("subProjectId>>>>>>>>>>>>>>>>>>>${subProjectId}" )
                // subProjectId!! is checked first, so the call throws as soon as the list holds
                // one service and subProjectId is null, even for services without a sub-project.
                // Example: subProjectId "7" keeps services with "7" or with a null or empty
                // subProjectId, and drops those with "8".
                if(subProjectId!! == it.subProjectId || it.subProjectId.isNullOrEmpty()){
                    AppUtils.logDebug("subProjectId>>>>>>>>>>>>>add>>>>>>${it.subProjectId}" )
                    items.add(ItemList(itemId = it.id, itemName = it.name!! ))
                }
            }


            val selectedItems = ArrayList<ItemList>()
            // A null or empty serviceId leaves nothing selected, even when only one service
            // survives the filter.
            if (!serviceId.isNullOrEmpty()) selectedItems.add(ItemList(itemId = serviceId!! , isSelected = true))



            val dialog:ItemSelectionDialog? =  title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            dialog?.setShowSearch(true)
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)
            dialog?.setShowSearch(true)
            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Shows the given files in a FileListDialog, with no title and no listener. fileInfoList!!
         * makes a null list throw. The AppCompatActivity cast runs whenever newInstance returns a
         * dialog.
         */
        fun showConditionImages(
            activity: Activity?,
            fileInfoList: ArrayList<FileInfo>?,
        ) {

            // The list is passed to FileListDialog.newInstance as it is.
            val dialog = FileListDialog.newInstance(fileInfoList!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Single selection over steel severities. The label is the row name and the description is
         * the description, and both must be non-null. The selected row comes from
         * buildSelectedList.
         */
        fun showSteelSeverityDropDown(
            activity: Activity?,
            title: String?,
            steelSeverities: List<SteelSeverity>?,
            id: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            steelSeverities?.forEach {
                // A severity missing either its label or its description throws here, and no
                // dialog is shown.
                items.add(ItemList(itemId = it.id, itemName = it.label!!, description = it.description!!))
            }

            val dialog:ItemSelectionDialog? =  title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = buildSelectedList(id),
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Same shape as showGroupDropDown, but for sub-projects. A non-empty subProjectId gives
         * the single selected row, and isMultiple chooses the mode.
         */
        fun showSubProjectDropDown(
            activity: Activity?,
            title: String?,
            subProjects: List<SubProject>?,
            isMultiple: Boolean,
            subProjectId: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            subProjects?.forEach {
                items.add(ItemList(itemId = it.id, itemName = it.name!! ))
            }

            val selectedItems = ArrayList<ItemList>()
            // A null or empty subProjectId opens the dialog with no row selected.
            if (!subProjectId.isNullOrEmpty()) selectedItems.add(ItemList(itemId = subProjectId!! , isSelected = true))


            val selectedType =  if (isMultiple) "multipleSelectionType"
            else "singleSelectionType"

            val dialog: ItemSelectionDialog? =  title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = selectedType,
                    headerTitle = it
                )
            }

            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")


        }

        /**
         * Single selection over systems, with search on. A non-empty systemId becomes the one
         * selected row.
         */
        fun showSystemDropDown(
            activity: Activity?,
            title: String?,
            systems: List<SystemItem>?,
            systemId: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            systems?.forEach {
                items.add(ItemList(itemId = it.id, itemName = it.name!! ))
            }

            val selectedItems = ArrayList<ItemList>()
            if (!systemId.isNullOrEmpty()) selectedItems.add(ItemList(itemId = systemId!! , isSelected = true))



            val dialog:ItemSelectionDialog? =  title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)
            // Search is enabled after the listener is attached and before show.
            dialog?.setShowSearch(true)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Generic picker for rows the caller has already built. It opens with nothing selected,
         * takes load-more and search from the flags, and returns the shown dialog as a
         * DialogFragment. Because title!! throws on a null title, this picker never returns
         * without a dialog the way the title?.let pickers do.
         */
        @SuppressLint("SuspiciousIndentation")
        fun showItemsDropDown(
            units: ArrayList<ItemList>,
            activity: Activity?,
            title: String?,
            isMultiple: Boolean,
            itemsListListener: FilterListener?,
            withLoadMore: Boolean,
            isForScopes:Boolean = false,
            isSearchEnabled:Boolean = true
        ): DialogFragment {
            // This assigns a reference, not a copy. The dialog receives the caller's own units
            // list, and later changes the caller makes to it are made to the same object.
            val items:ArrayList<ItemList> = units


            // The selection is always empty, so rows the caller marked earlier are not passed as a
            // separate selection.
            val selectedItems = ArrayList<ItemList>()

                UtilsFun.logDebug("nortinrg", "showDropDown: showGenericDropDown  ielse  ${isMultiple} ")
                // The dialog is created unconditionally. headerTitle = title!! throws before
                // anything is shown when title is null.
                val dialog: ItemSelectionDialog =  ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = if (isMultiple) "multipleSelectionType"
                    else "singleSelectionType",
                    headerTitle = title!!)
                // The dialog is non-null here, so these safe calls behave like plain calls.
                dialog?.setWithLoadMore(withLoadMore)
                dialog?.setShowSearch(isSearchEnabled)

                // Only the listener is optional; the dialog is shown either way.
                if (itemsListListener != null ) dialog.setListener(itemsListListener!!)

                // This runs on every call, so activity must be a non-null AppCompatActivity.
                dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
                return dialog


        }

        /**
         * Single selection over users. User ids are turned into strings with toString, and userId
         * is the string that becomes the selected row when it is non-empty.
         */
        fun showUserDropDown(
            activity: Activity?,
            title: String?,
            users: List<UserItem>?,
            userId: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            users?.forEach {
                // name!! makes a user without a name throw, and then no dialog is shown.
                items.add(ItemList(itemId = it.id.toString(), itemName = it.name!! ))
            }

            val selectedItems = ArrayList<ItemList>()
            if (!userId.isNullOrEmpty()) selectedItems.add(ItemList(itemId = userId!! , isSelected = true))



            val dialog:ItemSelectionDialog? =  title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Turns an optional id into the selected list that the single-selection pickers pass to
         * the dialog. Example: "12" gives one row with itemId "12" and the selected flag; null or
         * empty gives an empty list. Each call returns a new list.
         */
        fun buildSelectedList(id: String?): ArrayList<ItemList> {
            val selectedItems = ArrayList<ItemList>()
            if (!id.isNullOrEmpty()) selectedItems.add(ItemList(itemId = id!! , isSelected = true))
            return selectedItems
        }

        /**
         * Turns the caller's current failure modes into selected rows, one for each mode, built
         * from its id and name with true as the third constructor argument. A null or empty list
         * gives an empty result. name.toString() renders a null name as the text null instead of
         * throwing.
         */
        fun buildFailureModeList(rowIds: ArrayList<FauilreMode>?): ArrayList<ItemList> {
           val selectedItems = ArrayList<ItemList>()
            rowIds?.let {
                if (it.size > 0)
                    it.forEach {
                        selectedItems.add(ItemList(it.id, it.name.toString(), true))
                    }
            }

            return selectedItems

        }
        /**
         * Does the same conversion as buildFailureModeList, but for RowRequirement models.
         * showRowRequirementDropDown uses it to build its current selection.
         */
        fun buildRowRequirementList(rowIds: ArrayList<RowRequirement>?): ArrayList<ItemList> {
            val selectedItems = ArrayList<ItemList>()
            rowIds?.let {
                if (it.size > 0)
                    it.forEach {
                        selectedItems.add(ItemList(it.id, it.name.toString(), true))
                    }
            }

            return selectedItems

        }



        /**
         * Lists only the activities tied to at least one of the chosen locationIds. For each
         * activity it looks up the locations in activityWithLocations, under the list named by
         * assetClassSlug: coupon, cathodic, chemical, sampling or production. Any other slug, or
         * null activities or locationIds, leaves the dialog empty. Selection is multiple, and
         * activitiesSelected is the current selection.
         */
        fun showActivityDropDown(
            activity: Activity?,
            title: String?,
            activities: List<CCMActivity>?,
            activityWithLocations: List<LocationIdsObject>?,
            subProjectId: String?,
            activitiesSelected: ArrayList<ItemList>?,
            itemsListListener: FilterListener?,
            assetClassSlug: String?,
            locationIds: ArrayList<String>?
        ) {

            // Filled after filtering. These are the rows the dialog shows, in the order the
            // matching activities were found.
            val items = ArrayList<ItemList>()


            // Gathers the matches. An activity is added once for each matching location, so it can
            // appear here more than once.
            val filtred: ArrayList<CCMActivity> = arrayListOf()


            // filter activities according to the locations selected by the user

            if (assetClassSlug.equals("coupon")) {
                // Coupon branch. equals on the nullable slug is Kotlin's null-safe String?
                // extension, so a null slug matches no branch and the list stays empty.
                if (activities != null && locationIds != null) {
                    activities.forEach { ccmActivity ->
                        val loc = activityWithLocations?.firstOrNull {
                            // Ids from activityWithLocations have ".0" removed before they are
                            // compared. Example: "14.0" becomes "14" and matches activity "14".
                            // Only the first matching entry is used; later entries for the same
                            // activity are ignored.
                            it.activityId.replace(".0", "").equals(ccmActivity.activityId)
                        }

                        loc?.coupon?.forEach {
                            // Location ids get the same ".0" removal before they are checked
                            // against locationIds. Example: coupon ids ["3.0", "5.0"] with
                            // locationIds ["5"] add the activity once. With locationIds ["3", "5"]
                            // it is added twice.
                            if (locationIds.contains(it.replace(".0", ""))) {
                                filtred.add(ccmActivity)
                            }
                        }
                    }
                }
            }
            else if (assetClassSlug.equals("cathodic")) {
                // Same matching as the coupon branch, but reading the cathodic location list of
                // the matched entry.
                if (activities != null && locationIds != null) {
                    activities.forEach { ccmActivity ->
                        val loc = activityWithLocations?.firstOrNull {
                            it.activityId.replace(".0", "").equals(ccmActivity.activityId)
                        }

                        loc?.cathodic?.forEach {
                            if (locationIds.contains(it.replace(".0", ""))) {
                                filtred.add(ccmActivity)
                            }
                        }
                    }
                }
            }
            else if (assetClassSlug.equals("chemical")) {
                // Same matching, reading the chemical location list.
                if (activities != null && locationIds != null) {
                    activities.forEach { ccmActivity ->
                        val loc = activityWithLocations?.firstOrNull {
                            it.activityId.replace(".0", "").equals(ccmActivity.activityId)
                        }

                        loc?.chemical?.forEach {
                            if (locationIds.contains(it.replace(".0", ""))) {
                                filtred.add(ccmActivity)
                            }
                        }
                    }
                }
            }
            else if (assetClassSlug.equals("sampling")) {
                // Same matching, reading the sampling location list.
                if (activities != null && locationIds != null) {
                    activities.forEach { ccmActivity ->
                        val loc = activityWithLocations?.firstOrNull {
                            it.activityId.replace(".0", "").equals(ccmActivity.activityId)
                        }

                        loc?.sampling?.forEach {
                            if (locationIds.contains(it.replace(".0", ""))) {
                                filtred.add(ccmActivity)
                            }
                        }
                    }
                }
            }
            else if (assetClassSlug.equals("production")) {
                // Same matching, reading the production location list.
                if (activities != null && locationIds != null) {
                    activities.forEach { ccmActivity ->
                        val loc = activityWithLocations?.firstOrNull {
                            it.activityId.replace(".0", "").equals(ccmActivity.activityId)
                        }

                        loc?.production?.forEach {
                            if (locationIds.contains(it.replace(".0", ""))) {
                                filtred.add(ccmActivity)
                            }
                        }
                    }
                }
            }

            // Turns the matches into rows carrying the activity id, the name (which must be
            // non-null) and the system name.
            filtred.forEach {
                val l = ItemList(
                    itemId = it.activityId,
                    itemName = it.activityName!!,
                    systemName = it.systemName
                )
                // contains uses ItemList's equals. Repeated activities are dropped only to the
                // extent that equals treats two rows built from the same activity as equal.
                if (!items.contains(l))
                    items.add(l)
            }


            // Multiple selection. A null activitiesSelected becomes a new empty list, so the
            // dialog is always given a list.
            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = activitiesSelected ?: ArrayList(),
                    selectionType = "multipleSelectionType",
                    headerTitle = it,
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Single selection over critical-equipment entries. A non-empty criticalEquipmentId
         * becomes the one selected row; otherwise nothing starts selected.
         */
        fun showCriticalEquipmentDropDown(
            activity: Activity?,
            title: String?,
            activityCriticalEquipements: List<ActivityCriticalEquipment>?,
            criticalEquipmentId: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            activityCriticalEquipements?.forEach {
                // name!! makes an entry without a name throw, and then no dialog is shown.
                items.add(ItemList(itemId = it.id, itemName = it.name!!))
            }

            val selectedItems = ArrayList<ItemList>()
            if (!criticalEquipmentId.isNullOrEmpty()) selectedItems.add(
                ItemList(
                    itemId = criticalEquipmentId!!,
                    isSelected = true
                )
            )



            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Single selection over criticality entries, with the same preselection rule as
         * showCriticalEquipmentDropDown, applied to criticalityId.
         */
        fun showCriticalityDropDown(
            activity: Activity?,
            title: String?,
            activityCriticalities: List<ActivityCriticality>?,
            criticalityId: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            activityCriticalities?.forEach {
                items.add(ItemList(itemId = it.id, itemName = it.name!!))
            }

            val selectedItems = ArrayList<ItemList>()
            if (!criticalityId.isNullOrEmpty()) selectedItems.add(
                ItemList(
                    itemId = criticalityId!!,
                    isSelected = true
                )
            )



            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Single selection over intrusive-activity entries. A non-empty intrusiveId is the one
         * selected row.
         */
        fun showIntrusiveDropDown(
            activity: Activity?,
            title: String?,
            activityIntrusives: List<ActivityIntrusive>?,
            intrusiveId: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            activityIntrusives?.forEach {
                items.add(ItemList(itemId = it.id, itemName = it.name!!))
            }

            val selectedItems = ArrayList<ItemList>()
            if (!intrusiveId.isNullOrEmpty()) selectedItems.add(
                ItemList(
                    itemId = intrusiveId!!,
                    isSelected = true
                )
            )



            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Single selection over priority entries. A non-empty priorityId is the one selected row,
         * and entries need a non-null name.
         */
        fun showPriorityDropDown(
            activity: Activity?,
            title: String?,
            activityPriorities: List<ActivityPriority>?,
            priorityId: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            activityPriorities?.forEach {
                items.add(ItemList(itemId = it.id, itemName = it.name!!))
            }

            val selectedItems = ArrayList<ItemList>()
            if (!priorityId.isNullOrEmpty()) selectedItems.add(
                ItemList(
                    itemId = priorityId!!,
                    isSelected = true
                )
            )



            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Single selection over regulatory entries. A non-empty regulatoryId is the one selected
         * row.
         */
        fun showRegulatoryDropDown(
            activity: Activity?,
            title: String?,
            activityRegulatories: List<ActivityRegulatory>?,
            regulatoryId: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            activityRegulatories?.forEach {
                items.add(ItemList(itemId = it.id, itemName = it.name!!))
            }

            val selectedItems = ArrayList<ItemList>()
            if (!regulatoryId.isNullOrEmpty()) selectedItems.add(
                ItemList(
                    itemId = regulatoryId!!,
                    isSelected = true
                )
            )



            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Single selection over anomaly classes labelled by their code, which must be non-null.
         * The selected row comes from buildSelectedList(id).
         */
        fun showAnomalyClassDropDown(
            activity: Activity?,
            title: String?,
            anomalyClass: List<AnomalyClass>?,
            id: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            anomalyClass?.forEach {
                items.add(ItemList(itemId = it.id, itemName = it.code!!))
            }
            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = buildSelectedList(id),
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Single selection over anomaly codes. Each row shows the code plus an optional short name
         * and carries the code's description. The selected row comes from buildSelectedList(id).
         */
        fun showAnomalyCodeDropDown(
            activity: Activity?,
            title: String?,
            codes: List<AnomalyCode>?,
            id: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            codes?.forEach {
                // Logs each code's levels before its row is built. The levels do not go into the
                // row.
                UtilsFun.logDebug("anaomlyCode", "showAnomalyCodeDropDown: ${it.levels} ")
                // Example: code C1 with short name EXT shows as "C1 (EXT)". Without a short name
                // it shows as "C1 " with a trailing space, because the else branch is a single
                // space.
                val desc = if (it.shortName!= null) " (${it.shortName})"  else " "
                // Both code!! and description!! are required, so a code without a description
                // throws here.
                items.add(
                    ItemList(
                        itemId = it.id, itemName = it.code!! + desc,
                        description = it.description!!
                    )
                )
            }

            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = buildSelectedList(id),
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Single selection over anomaly threats labelled by code, which must be non-null. The
         * selected row comes from buildSelectedList(id).
         */
        fun showAnomalyThreatDropDown(
            activity: Activity?,
            title: String?,
            anomalyThreats: List<AnomalyThreat>?,
            id: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            anomalyThreats?.forEach {
                items.add(ItemList(itemId = it.id, itemName = it.code!!))
            }

            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = buildSelectedList(id),
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Single selection over asset categories. A non-empty assetCategoryId is the one selected
         * row.
         */
        fun showAssetCategoryDropDown(
            activity: Activity?,
            title: String?,
            assetCategories: List<AssetCategory>?,
            assetCategoryId: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            assetCategories?.forEach {
                items.add(ItemList(itemId = it.id, itemName = it.name!!))
            }

            val selectedItems = ArrayList<ItemList>()
            if (!assetCategoryId.isNullOrEmpty()) selectedItems.add(
                ItemList(
                    itemId = assetCategoryId!!,
                    isSelected = true
                )
            )



            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Single selection over asset classes. A non-empty assetClassId is the one selected row.
         */
        fun showAssetClassDropDown(
            activity: Activity?,
            title: String?,
            assetClasses: List<AssetClass>?,
            assetClassId: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            assetClasses?.forEach {
                items.add(ItemList(itemId = it.id, itemName = it.name!!))
            }

            val selectedItems = ArrayList<ItemList>()
            if (!assetClassId.isNullOrEmpty()) selectedItems.add(
                ItemList(
                    itemId = assetClassId!!,
                    isSelected = true
                )
            )



            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Single selection over asset component statuses. Each row carries the status's isAnomaly
         * flag as well as its id and name. The selected row comes from buildSelectedList(id).
         */
        fun showAssetComponentsStatusDropDown(
            activity: Activity?,
            title: String?,
            assetComponentsStatus: List<AssetComponentsStatus>?,
            id: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            assetComponentsStatus?.forEach {

                // The debug log already applies name!!, so a status without a name throws here,
                // before its row is built.
                AppUtils.logDebug("Name>>>>>>>>>${it.name!!}>>>>>>>>${it.isAnomaly}" )
                items.add(ItemList(itemId = it.id, itemName = it.name!!, isAnomaly = it.isAnomaly))
            }
            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = buildSelectedList(id),
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Accepts a mixed list and builds rows by runtime type. CyvaTraCC and CyvaTraSE rows use
         * the asset tag as the name, projectAssetId as the description, and carry the equipment
         * class fields. CyvaTraMisc rows leave the equipment class out. Search and load-more are
         * on. It returns the dialog, or null when title is null.
         */
        fun showCyvaTraDropDown(
            activity: Activity?,
            title: String?,
            assetRegisters: List<Any>?,
            assetIds: ArrayList<ItemList>?,
            itemsListListener: FilterListener?,
            isMultiple: Boolean
        ): ItemSelectionDialog? {
            val items = ArrayList<ItemList>()

            assetRegisters?.forEach {
                // The when has no else branch, so elements of any other type produce no row and
                // raise no error.
                when (it) {
                    is CyvaTraCC -> {
                        // assetTagName and projectAssetId must both be non-null here, or building
                        // the row throws.
                        items.add(
                            ItemList(
                                itemId = it.id.toString(),
                                itemName = it.assetTagName!!,
                                description = it.projectAssetId!!,
                                equipmentClass = it.equipmentClass,
                                equipmentClassId = it.equipmentClassId
                            )
                        )
                    }

                    is CyvaTraSE -> {
                        items.add(
                            ItemList(
                                itemId = it.id.toString(),
                                itemName = it.assetTagName!!,
                                description = it.projectAssetId!!,
                                equipmentClass = it.equipmentClass,
                                equipmentClassId = it.equipmentClassId
                            )
                        )
                    }

                    is CyvaTraMisc -> {
                        items.add(
                            ItemList(
                                itemId = it.id.toString(), itemName = it.assetTagName!!,
                                description = it.projectAssetId!!
                            )
                        )
                    }
                }


            }

            // Rebuilds the current choice as new rows holding only id, name and the selected flag,
            // so other fields of the caller's rows are not passed on. Example: a caller row with
            // id 9 and name Tag-9 becomes a new selected row with id 9 and name Tag-9. A null or
            // empty assetIds gives an empty selection.
            val selected = java.util.ArrayList<ItemList>()
            assetIds?.let {
                if (it.isNotEmpty()) {
                    it.forEach {
                        selected.add(ItemList(itemId = it.itemId, itemName = it.itemName, isSelected = true))
                    }
                }
            }


            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = selected,
                    selectionType = if (isMultiple) "multipleSelectionType"
                    else "singleSelectionType",
                    headerTitle = it
                )
            }

            dialog?.setShowSearch(true)
            dialog?.setWithLoadMore(true)


            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

            // Callers that receive null must not expect a dialog on screen.
            return dialog

        }


        /**
         * Mirrors showSteelSeverityDropDown for civil severities. The label is the row name, the
         * description is required, and the selected row comes from buildSelectedList(id).
         */
        fun showCivilSeverityDropDown(
            activity: Activity?,
            title: String?,
            civilSeverities: List<CivilSeverity>?,
            id: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            civilSeverities?.forEach {
                items.add(
                    ItemList(
                        itemId = it.id,
                        itemName = it.label!!,
                        description = it.description!!
                    )
                )
            }
            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = buildSelectedList(id),
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Single selection over components labelled by componentName. Component ids go through
         * toString, and a non-empty componentId is the one selected row.
         */
        fun showComponentDropDown(
            activity: Activity?,
            title: String?,
            components: List<ComponentItem>?,
            componentId: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            components?.forEach {
                items.add(ItemList(itemId = it.id.toString(), itemName = it.componentName!!))
            }

            val selectedItems = ArrayList<ItemList>()
            if (!componentId.isNullOrEmpty()) selectedItems.add(
                ItemList(
                    itemId = componentId!!,
                    isSelected = true
                )
            )



            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Same flow as showSubProjectDropDown, but over CPScope entries. subProjectId is the
         * CPScope id to select, and isMultiple picks the mode.
         */
        fun showCPScopeDropDown(
            activity: Activity?,
            title: String?,
            subProjects: List<CPScope>?,
            isMultiple: Boolean,
            subProjectId: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            subProjects?.forEach {
                items.add(ItemList(itemId = it.id, itemName = it.name!! ))
            }

            val selectedItems = ArrayList<ItemList>()
            if (!subProjectId.isNullOrEmpty()) selectedItems.add(ItemList(itemId = subProjectId!! , isSelected = true))


            val selectedType =  if (isMultiple) "multipleSelectionType"
            else "singleSelectionType"

            val dialog: ItemSelectionDialog? =  title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = selectedType,
                    headerTitle = it
                )
            }

            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }

        /**
         * Single selection over disciplines. Ids go through toString, and a non-empty disciplineId
         * is the one selected row.
         */
        fun showDisciplineDropDown(
            activity: Activity?,
            title: String?,
            disciplines: List<Discipline>?,
            disciplineId: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            disciplines?.forEach {
                items.add(ItemList(itemId = it.id.toString(), itemName = it.name!!))
            }

            val selectedItems = ArrayList<ItemList>()
            if (!disciplineId.isNullOrEmpty()) selectedItems.add(
                ItemList(
                    itemId = disciplineId!!,
                    isSelected = true
                )
            )



            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedItems,
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")

        }


        /**
         * The list is non-null but its elements are declared nullable, so each must be non-null at
         * it!!. The id goes through toString, and the label comes from value through a template,
         * which shows null as the text null.
         */
        fun showEquipmentStatusDropDown(
            activity: Activity?,
            title: String?,
            types: List<EquipmnetStatus?>,
            id: String?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            types.forEach {
                items.add(
                    ItemList(
                        itemId = it!!.id.toString(),
                        itemName = "${it.value}"
                    )
                )
            }
            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = buildSelectedList(id),
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Multiple selection over failure modes. Each row shows the description followed by the
         * name in brackets and copies the model's own isSelected flag. The current selection is
         * also passed separately through buildFailureModeList(selectedList).
         */
        fun showFailureModeDropDown(
            activity: Activity?,
            title: String?,
            types: List<FauilreMode?>,
            selectedList: ArrayList<FauilreMode>?,
            itemsListListener: FilterListener?
        ) {
            val items = ArrayList<ItemList>()
            types.forEach {
                // Example: description Corrosion and name CR give "Corrosion (CR)". A null
                // description or name shows as the text null in the label rather than throwing.
                items.add(
                    ItemList(
                        itemId = it!!.id,
                        itemName = it.description +" ${"(" + it.name + ")"}",
                        description = it.description,
                        isSelected = it.isSelected
                    )
                )
            }
            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = buildFailureModeList(selectedList),
                    selectionType = "multipleSelectionType",
                    headerTitle = it
                )
            }
            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
        }


        /**
         * Single selection over asset features, with an extra first row that has id "0" and the
         * label All, placed ahead of the real features. Passing id "0" therefore builds a selected
         * row for that All entry.
         */
        fun showAssetFeatureDropDown(
            activity: Activity?,
            title: String?,
            assets: List<CyvaTraCCFeatures>?,
            id: String?,
            itemsListListener: FilterListener?
        ) {

            val items = ArrayList<ItemList>()

            // Added before the loop, so All is the first row even when assets is null or empty.
            items.add(
                ItemList(
                    itemId = "0",
                    itemName = "All"
                )
            )

            // Each feature row uses the record id as itemId and its featureId, through toString,
            // as the label.
            assets?.forEach {
                items.add(
                    ItemList(
                        itemId = it.id.toString(),
                        itemName = it.featureId.toString()
                    )
                )
            }


            val dialog: ItemSelectionDialog? = title?.let {
                ItemSelectionDialog.newInstance(
                    allItems = items,
                    selectedItems = buildSelectedList(id),
                    selectionType = "singleSelectionType",
                    headerTitle = it
                )
            }

            if (itemsListListener != null && dialog != null) dialog.setListener(itemsListListener!!)

            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Single selection over the coupon tools of one sub-project. It takes no title: the header
         * is fixed to Select Tool, so a dialog is created and shown on every call, and activity
         * must always be an AppCompatActivity.
         */
        fun showCouponToolDropDown(
            activity: Activity?,
            subProjectId: String?,
            tools: ArrayList<CouponTool>?,
            tooldID: String?,
            itemsListListener: FilterListener?
        ) {

            val items = java.util.ArrayList<ItemList>()



            UtilsFun.logDebug("tools", "showGCouponToolDropDown: tools ${tools?.size}")

            // Keeps tools whose sub_project_id equals subProjectId. The cast relies on filter
            // returning an ArrayList. A null tools list gives null, and the dialog opens empty.
            val filtred:ArrayList<CouponTool>? = tools?.filter { it.sub_project_id.equals(subProjectId) } as ArrayList<CouponTool>?
            UtilsFun.logDebug("tools", "showGCouponToolDropDown: filtred.size  ${filtred?.size}")
            UtilsFun.logDebug("tools", "showGCouponToolDropDown: subProjectId $subProjectId")

            filtred?.forEach {
                if (it.sub_project_id.equals(subProjectId)) {
                    UtilsFun.logDebug("tools","showGCouponToolDropDown: ${it.sub_project_name}")

                    // id and name must be non-null. A row is also marked selected when its id
                    // equals tooldID.
                    items.add(
                        ItemList(
                            itemId = it.id!!, itemName = it.name!!,
                            isSelected = tooldID.equals(it.id)

                        )
                    )
                }
                else {
                    UtilsFun.logDebug("tools","showGCouponToolDropDown:items else  ${items.size}")
                }
            }



            // The dialog's own selection comes from AssetDropDowns.getSelectedItems(tooldID),
            // separately from the per-row flag set above.
            val dialog: ItemSelectionDialog =  ItemSelectionDialog.newInstance(
                allItems = items,
                selectedItems = AssetDropDowns.getSelectedItems(tooldID),
                selectionType = "singleSelectionType",
                headerTitle = "Select Tool ")
            if (itemsListListener != null && dialog != null ) dialog.setListener(itemsListListener!!)

            // Runs on every call, so a null activity, or one that is not an AppCompatActivity,
            // throws here.
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Opens a picker whose item list starts empty, with selectedList as the current selection,
         * search on and load-more taken from withLoadMore. The dialog class depends on the
         * activity and the flags, and the shown dialog is returned.
         */
        fun showGroupsDropDown(
            activity: Activity?,
            title: String?,
            isMultiple: Boolean,
            itemsListListener: FilterListener?,
            withLoadMore: Boolean,
            selectedList: ArrayList<ItemList> = ArrayList<ItemList>(),
            isForScopes:Boolean = false,
        ):DialogFragment {
            val items = ArrayList<ItemList>()

            // The two pairs hold the same two strings; each dialog class takes its mode from one
            // pair.
            val dSingle = "singleSelectionType"
            val dMulti = "multipleSelectionType"

            val sSingle = "singleSelectionType"
            val sMulti = "multipleSelectionType"
            // ItemSelectionDialog is used unless the activity is a DynamicFormActivity and the
            // call is multiple or for scopes. Example: a single, non-scope call in any activity
            // gets ItemSelectionDialog. A multiple call in a DynamicFormActivity gets
            // ItemsDialogFragment. A multiple call in another activity gets ItemSelectionDialog.
            if ((!isMultiple && !isForScopes) || activity !is DynamicFormActivity) {
                UtilsFun.logDebug(
                    "nortinrg",
                    "showDropDown: showGenericDropDown  ielse  ${isMultiple} "
                )
                // title!! throws when title is null, in this branch and in the other one.
                val dialog: ItemSelectionDialog = ItemSelectionDialog.newInstance(
                    allItems = items, selectedItems = selectedList,
                    selectionType = if (isMultiple) sMulti
                    else sSingle,
                    headerTitle = title!!
                )
                dialog?.setWithLoadMore(withLoadMore)
                dialog?.setShowSearch(true)

                if (itemsListListener != null) dialog.setListener(itemsListListener!!)

                // In this branch the activity may be of any type, so the cast fails for null or
                // for an activity that is not an AppCompatActivity.
                dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
                return dialog
            }
            else {
                // Reached only when activity is a DynamicFormActivity. ItemsDialogFragment takes
                // setLoadMoreEnabled, setSearchShown and setItemsListListener in place of the
                // ItemSelectionDialog setters.
                val dialog = ItemsDialogFragment.newInstance(
                    allItems = items, selectedItems = selectedList,
                    selectionType = if (isMultiple) dMulti
                    else dSingle,
                    headerTitle = title!!
                )
                dialog.setLoadMoreEnabled(withLoadMore)
                dialog.setSearchShown(true)

                if (itemsListListener != null ) dialog.setItemsListListener(itemsListListener!!)

                dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
                // The result is returned as a DialogFragment in both branches, so callers do not
                // need to know which class was chosen.
                return dialog
            }

        }

    }


}
