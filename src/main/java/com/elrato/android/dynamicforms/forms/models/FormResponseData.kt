/*
 * Groups the pieces of a dynamic form response into one value, so they can be passed along
 * together.
 */
package com.elrato.android.dynamicforms.forms.models

import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.dynamicforms.DynamicFormItem
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.MasterData

/**
 * There are no defaults, so each caller passes all eight arguments and uses null for absent parts;
 * the generated equals compares all eight.
 */
data class FormResponseData(
        val dynamicFormItem: DynamicFormItem?,
        val masterData: MasterData?,
        val workingForm: WorkingForm?,
        val documents: ArrayList<FormDocument>?,
        val editData: EditData?,
        val inspectionDocuments: ArrayList<InspectionResultDocument>?,
        val inspectionTechniqueId: String?,
        val taskScopes: List<AlleVo>?
)
