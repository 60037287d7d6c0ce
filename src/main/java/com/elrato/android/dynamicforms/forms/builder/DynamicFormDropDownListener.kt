/*
 * Reacts to events from a dropdown filter on one form field and writes the results into the shared
 * DynamicForm. The search text lives in dynamicForm.listSearch. Searches set it, cancel, clear and
 * done reset it, and reaching the bottom reuses it. For the assetMisc and cyvaTraMisc input types,
 * the selection is held in cyvaTraMiscIds and selectedAssetMisc and pushed to the features
 * adapter; every other input type uses cyvaTraMiscAndTextIds. Clear and done both finish by
 * writing the field through two setters, with fromDropDown raised only while those calls run.
 */
package com.elrato.android.dynamicforms.forms.builder

import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.dynamicforms.Field

class DynamicFormDropDownListener(
    private val field: Field,
    private val dynamicForm: DynamicForm
) : FilterListener {

    /**
     * Requests the list with false and the search text already stored, unlike onSearchTextChanged,
     * which passes true.
     */
    override fun onBottomReached() {
        dynamicForm.getAssetRegistersMisc(
            false,
            dynamicForm.listSearch,
            field.inputType,
            field.relation.toString()
        )
    }

    override fun onCancelClick() {
        dynamicForm.listSearch = ""
    }

    /**
     * For blank_misc misc fields, checkDefaultBlank runs with empty lists before the stored
     * selection is reset.
     */
    override fun onClear() {
        if (dynamicForm.dynamicFormItem.categorySlug == "blank_misc"
            && (field.inputType == "assetMisc" || field.inputType == "cyvaTraMisc")) {
            // Uses the first group id, or an empty string when groupIds is null or empty.
            val groupId = if (dynamicForm.groupIds?.isNotEmpty() == true) {
                dynamicForm.groupIds?.get(0)!!
            } else ""
            dynamicForm.checkDefaultBlank(groupId, ArrayList(), ArrayList())
        }
        dynamicForm.listSearch = ""
        if (field.inputType == "assetMisc" || field.inputType == "cyvaTraMisc") {
            dynamicForm.cyvaTraMiscIds = ArrayList()
            dynamicForm.selectedAssetMisc = ArrayList()
        }
        else {
            dynamicForm.cyvaTraMiscAndTextIds = ArrayList()
        }
        // Refreshes the adapter with the just-emptied selection so it shows no entries.
        if (field.inputType == "assetMisc" || field.inputType == "cyvaTraMisc") {
            dynamicForm.addInspectionFeaturesResultsAdapter(dynamicForm.selectedAssetMisc, true)
        }
        dynamicForm.fromDropDown = true
        dynamicForm.setFieldValueByTag("", field)
        dynamicForm.setFieldValueForDropDownsByTag(ArrayList(), field)
        dynamicForm.fromDropDown = false
    }

    /**
     * The ID lists are rebuilt from scratch, so a new selection replaces the earlier one rather
     * than adding to it.
     */
    override fun onDoneClick(items: ArrayList<ItemList>) {
        // Assumes items holds at least one entry, since items[0] would throw on an empty list.
        if (field.inputType == "cyvaTraMiscAndText"
            || (field.inputType == "cyvaTraMisc"
                && dynamicForm.dynamicFormItem.categorySlug == "anomaly_misc")) {
            dynamicForm.setFieldValueByStringTag(items[0].description, "asset_description")
        }
        var value = ""
        dynamicForm.listSearch = ""
        if (field.inputType == "assetMisc" || field.inputType == "cyvaTraMisc") {
            dynamicForm.cyvaTraMiscIds = ArrayList()
            dynamicForm.selectedAssetMisc = ArrayList()
        }
        else {
            dynamicForm.cyvaTraMiscAndTextIds = ArrayList()
        }
        for (i in items.indices) {
            if (field.inputType == "assetMisc" || field.inputType == "cyvaTraMisc") {
                dynamicForm.cyvaTraMiscIds?.add(items[i].itemId)
                // first throws if no cyvaTraMisc entry has a projectAssetId matching the item id.
                val item = dynamicForm.cyvaTraMisc.first {
                    it.projectAssetId.toString() == items[i].itemId
                }
                dynamicForm.selectedAssetMisc.add(item)
            } else {
                dynamicForm.cyvaTraMiscAndTextIds?.add(items[i].itemId)
            }
            // Joins the names with ", " and leaves none after the last, so A, B, C become "A, B,
            // C".
            value = if (i != (items.size - 1)) "$value${items[i].itemName}, " else {
                "$value${items[i].itemName}"
            }
        }
        // Runs after the loop so the adapter receives the full rebuilt selection.
        if (field.inputType == "assetMisc" || field.inputType == "cyvaTraMisc") {
            dynamicForm.addInspectionFeaturesResultsAdapter(dynamicForm.selectedAssetMisc, true)
        }
        // Runs after selectedAssetMisc is rebuilt, so checkDefaultBlank sees the new selection.
        if (dynamicForm.dynamicFormItem.categorySlug == "blank_misc"
            && (field.inputType == "assetMisc" || field.inputType == "cyvaTraMisc")) {
            var groupId = ""
            if (dynamicForm.groupIds?.isNotEmpty() == true) {
                groupId = dynamicForm.groupIds?.get(0)!!
            }
            dynamicForm.checkDefaultBlank(groupId, items, dynamicForm.selectedAssetMisc)
        }
        dynamicForm.fromDropDown = true
        dynamicForm.setFieldValueByTag(value, field)
        dynamicForm.setFieldValueForDropDownsByTag(items, field)
        dynamicForm.fromDropDown = false
    }

    /**
     * Stores the text before the call so that later bottom-reached requests reuse the same search.
     */
    override fun onSearchTextChanged(search: String) {
        dynamicForm.listSearch = search
        dynamicForm.getAssetRegistersMisc(
            true,
            dynamicForm.listSearch,
            field.inputType,
            field.relation.toString()
        )
    }

}
