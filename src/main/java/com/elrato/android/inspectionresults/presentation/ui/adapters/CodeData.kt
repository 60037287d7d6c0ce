/*
 * Pairs an optional code id with an optional grade id.
 */
package com.elrato.android.inspectionresults.presentation.ui.adapters

data class CodeData(val codeId: String?, val gradeId: String?)
