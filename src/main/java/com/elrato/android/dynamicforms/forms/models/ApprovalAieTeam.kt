/*
 * Holds one approval team member's username, designation and signature, each defaulting to an
 * empty string.
 */
package com.elrato.android.dynamicforms.forms.models

data class ApprovalAieTeam(
    var username: String="",
    var designation: String="",
    var signature: String="")
