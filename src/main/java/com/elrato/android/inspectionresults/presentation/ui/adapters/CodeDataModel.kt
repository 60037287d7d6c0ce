/*
 * Groups a pipeline code item with a title string and a list of grades.
 */
package com.elrato.android.inspectionresults.presentation.ui.adapters

import com.elrato.android.common.models.masterdata.Grade
import com.elrato.android.common.models.masterdata.Pipeline_Code

data class CodeDataModel(val codeItem: Pipeline_Code,
                         val codeTitle: String, val gradeList: List<Grade>)
