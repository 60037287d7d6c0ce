/*
 * Holds one checklist item's reading as a data class that Gson maps to and from JSON and that Java
 * serialization can also write. The JSON keys in the @SerializedName annotations bind the item and
 * chosen option ids, the comment, three option objects, documents, the mandatory flag, the order,
 * locations and file info. The var properties can be changed after parsing, while the val
 * properties keep their constructed values.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.CheckListOption
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument

import java.io.Serializable

data class CheckListItemReading(
    @Expose(serialize = false, deserialize = false) var id: String? = null,
    @SerializedName("wk_equipment_checklist_item_id") var wk_equipment_checklist_item_id: String? = null,
    @SerializedName("wk_equipment_checklist_option_id") var wk_equipment_checklist_option_id: String? = null,
    @SerializedName("comment") var comment: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("wk_equipment_checklist_option_id1") val wk_equipment_checklist_option_id1: CheckListOption?,
    @SerializedName("wk_equipment_checklist_option_id2") val wk_equipment_checklist_option_id2: CheckListOption?,
    @SerializedName("wk_equipment_checklist_option_id3") val wk_equipment_checklist_option_id3: CheckListOption?,
    @SerializedName("documents") val documents: ArrayList<InspectionResultDocument>? = ArrayList(),
    var isRadioSelected: Boolean = false,
    @SerializedName("is_mandatory") val is_mandatory: Boolean,
    @SerializedName("sr_order") val sr_order: String?,
    @SerializedName("wk_non_compliant_option") var wk_non_compliant_option: String? = null,
    @SerializedName("location") var location: ArrayList<Locations> = ArrayList(),
    @SerializedName("file_info") var fileInfo: ArrayList<FileInfo> = ArrayList(),
    var isCurrentLocationAdded: Boolean = false
) : Serializable
