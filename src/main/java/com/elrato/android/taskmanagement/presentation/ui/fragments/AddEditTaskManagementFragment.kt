package com.elrato.android.taskmanagement.presentation.ui.fragments

import app.network.FilterListener
import app.ui.binding.ResourceEntryBinding
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.taskmanagement.Scope
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback

class AddEditTaskManagementFragment {
    class MultiItemPickerListener(
        private val binding: ResourceEntryBinding,
        private val fragment: AddEditTaskManagementFragment
    ) : FilterListener {
        override fun onSearchTextChanged(searchFor: String) {

        }

        /**
         * Joins names and ids into two comma-separated strings in the same order: items A/1 and
         * B/2 give text "A, B" and tag "1, 2". An empty list leaves the field unchanged.
         */
        override fun onDoneClick(list: ArrayList<ItemList>) {
            if (list.size > 0) {
                var names = ""
                var ids = ""
                for (i in list.indices) {
                    // The last item gets no trailing ", ".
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

        /**
         * Clearing also empties the fragment's selectedItems, not just the field.
         */
        override fun onClear() {
            binding.inspectionTechnique.setText("")
            binding.inspectionTechnique.tag = ""
            fragment.selectedItems = arrayListOf()
        }

        override fun onBottomReached() {

        }

    }

    class RolePickerListener(
        private val binding: ResourceEntryBinding,
        private val fragment: AddEditTaskManagementFragment
    ) : FilterListener {
        override fun onSearchTextChanged(searchFor: String) {

        }

        /**
         * Only the first picked item is used; an empty list changes nothing.
         */
        override fun onDoneClick(list: ArrayList<ItemList>) {
            if (list.size > 0) {
                binding.name.setText(list[0].itemName)
                binding.name.tag = list[0].itemId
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
         * Picking a role blanks the name text but leaves its tag, so a name has to be picked again
         * for the new role.
         */
        override fun onDoneClick(list: ArrayList<ItemList>) {
            if (list.size > 0) {
                binding.role.setText(list[0].itemName)
                binding.role.tag = list[0].itemId
                binding.name.setText("")
            }
        }

        override fun onCancelClick() {
            // NA
        }

        override fun onClear() {
            binding.role.setText("")
            binding.role.tag = ""
            binding.name.setText("")
            binding.name.tag = ""
        }

        override fun onBottomReached() {
        }
    }

    class CyvaTraPickerListener internal constructor(private val fragment: AddEditTaskManagementFragment) :
        FilterListener {
        /**
         * Resets the search term first, so it runs even when Done comes with an empty list.
         */
        override fun onDoneClick(list: ArrayList<ItemList>) {
            fragment.setSortOrder("")
            if (list.size > 0) {
                // A new asset selection resets scopes, the due-date text, the item list, the
                // selected ids and the names before the picked items are copied in.
                fragment.scopes = arrayListOf()
                fragment.binding.dueDate.setText("")

                fragment.itemList = arrayListOf()
                fragment.selectedIds2 = arrayListOf()
                fragment.itemNames = arrayListOf()
                fragment.subsystemId = list[0].itemId
                for (item in list) {
                    fragment.itemList.add(item)
                    // locationOptions and groupIds are appended to here and are not reset, so
                    // entries from earlier Done clicks stay.
                    fragment.locationOptions.add(item.itemId)
                    fragment.groupIds.add(item.extra)
                }
                // Filter text, subsystem id, equipment class, registers and equipment class fields
                // all come from the first picked item only, even when several are picked.
                fragment.filterText = list[0].extra
                fragment.equipmentClass = fragment.getCyvaTraType(
                    list[0].itemId,
                    list[0].itemName,
                    fragment.assetRegisters
                )
                fragment.applyAssetRegisters(list[0].itemId, list[0].itemName, fragment.assetRegisters)
                fragment.applyEquipmentClass(list[0].equipmentClass, list[0].equipmentClassId)
                fragment.updateLocationVisibility()
                var names = ""
                for (i in list.indices) {
                    if (i == list.size - 1) {
                        names += list[i].itemName
                    } else {
                        names += list[i].itemName + ", "
                    }
                }
                fragment.binding.assetCategoryId.setText(names)
                // This and the component lookup below read assetRegisters, so they must run before
                // the list is emptied at the end.
                fragment.restoreSelectedAsset(fragment.assetRegisters)
                try {
                    fragment.assetDescription = ""
                    fragment.binding.assetDescription.setText("")
                    fragment.componentItems = arrayListOf()
                    // Components come from the register whose id matches assetId2, with blank-id
                    // components dropped; this gives null when no register matches.
                    fragment.componentItems = fragment.assetRegisters.find {
                        it.id.toString() == fragment.assetId2
                    }?.components?.filter { !it.id.isNullOrEmpty() }
                    AppUtils.logDebug("components>>>>>>>>>>>>>>>>>>size>>>>>>>>>>>" + fragment.componentItems)
                } catch (e: Exception) {
                    AppUtils.logDebug("components>>>>>>>>>>>>>>>>>>exception>>>>>>>>>>>" + e.message)
                    AppUtils.logException(e)
                }
            }
            // The loaded registers are dropped after every Done, even an empty one, so the next
            // opening loads them again.
            fragment.assetRegisters = arrayListOf()
        }

        override fun onBottomReached() {
            AppUtils.logDebug("ddvassetcategory>>>>>>>>>>>>>>>>>>>>>>>>>getassetRegisters>>>>>22222>>>>>>" + fragment.assetName)
            // Scrolling to the end calls this with false; a search change calls the same load with
            // true.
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
         * Clear undoes what Done sets and also re-enables endType, locationTypeName and the other
         * fields, clears linked data and codes, and empties the registers.
         */
        override fun onClear() {
            fragment.subsystemId = ""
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
            // The search term is stored before loading so the load can use it; Done and Cancel set
            // it back to "".
            fragment.setSortOrder(searchFor)
            AppUtils.logDebug("ddvassetcategory>>>>>>>>>>>>>>>>>>>>>>>>>getassetRegisters>>>>>33333>>>>>>" + fragment.assetName)
            loadAssetRegisters(
                fragment,
                true,
                fragment.title ?: ""
            )
        }
    }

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

    class PersonPickerListener internal constructor(private val fragment: AddEditTaskManagementFragment) :
        FilterListener {
        /**
         * Resets the search term even when the list is empty; pipingAssets is dropped after every
         * Done.
         */
        override fun onDoneClick(list: ArrayList<ItemList>) {
            fragment.setSortOrder("")
            if (list.size > 0) {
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
            // The search term is stored before the locations are loaded again with true.
            loadLocations(fragment, true)
        }
    }

    class ScopePickerListener internal constructor(private val fragment: AddEditTaskManagementFragment) :
        FilterListener {
        override fun onDoneClick(list: ArrayList<ItemList>) {
            fragment.setSortOrder("")
            if (list.size > 0) {
                // partItems keeps the whole selection; scopes are rebuilt with one Scope per
                // picked item, in the same order as the joined names.
                fragment.partItems = list
                fragment.scopes = arrayListOf()

                var names = ""
                for (i in list.indices) {
                    if (i == list.size - 1) {
                        names += list[i].itemName
                    } else {
                        names += list[i].itemName + ", "
                    }

                    // Each picked id is looked up in documentRegisters, which is emptied only
                    // after this loop; every picked id must have a register there, or !! throws.
                    val register =
                        fragment.documentRegisters?.find { it.id == list[i].itemId }!!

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

                // The joined scope names are shown in the dueDate field, and clearing the scopes
                // elsewhere blanks it too.
                fragment.binding.dueDate.setText(names)
            }
            // The loaded registers are dropped after every Done, even an empty one.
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
            loadScopes(fragment, true)
        }
    }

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

    class ItemPickerNameFieldCListener internal constructor(private val fragment: AddEditTaskManagementFragment) :
        FilterListener {

        override fun onSearchTextChanged(searchFor: String) {

        }


        override fun onDoneClick(list: ArrayList<ItemList>) {
            if (list.size > 0) {
                fragment.binding.documentId.setText(list[0].itemName)
                // The picked id becomes the search query; clearing sets it back to "".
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
                // Linked data is cleared before the new class is stored, so nothing tied to the
                // old class remains.
                fragment.clearLinkedData()
                fragment.equipmentClassId = list[0].itemId
                // Slug is null when the provider, its master data or a matching asset class is
                // missing.
                fragment.equipmentClassSlug = fragment.masterDataProvider?.masterData
                    ?.assetClasses
                    ?.find { it.id == fragment.typeName }
                    ?.slug
                fragment.binding.siteId.setText(list[0].itemName)
            }
        }

        override fun onSearchTextChanged(searchFor: String) {
        }
    }

    class InspectionResultCallback internal constructor(private val fragment: AddEditTaskManagementFragment) :
        ResultCallback {
        override fun onSuccess(
            id: String,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>
        ) {
            // The result list is not used; success only shows the documents again for this id, and
            // failure does nothing.
            fragment.showDocuments(fragment.documents, id)
        }

        override fun onFailure(msg: String) {}
    }
}
