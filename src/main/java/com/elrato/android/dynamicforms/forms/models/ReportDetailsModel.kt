/*
 * Holds one report revision: number, date, reason, preparer, signature and approvers, each
 * defaulting to empty.
 */
package com.elrato.android.dynamicforms.forms.models

data class ReportDetailsModel(var revisionNo: String = "", var date: String = "", var reason: String = "", var prepared_by: String = "",
                              var signature: String = "",
                              var approvers: ArrayList<ApprovalAieTeam> = ArrayList())
