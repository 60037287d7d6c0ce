/*
 * Plain holder for one inspection team member's details and signature; every field defaults to an
 * empty string and carries Gson's Expose marker.
 */
package com.elrato.android.dynamicforms.forms.models

import com.google.gson.annotations.Expose

data class InspectionTeamModel(@Expose var inspected_name: String = "",
                               @Expose var inspected_job_title: String = "",
                               @Expose var inspected_company: String = "",
                               @Expose var inspected_certification: String = "",
                               @Expose var actual_man_hours : String = "",
                                @Expose var signature : String = "")
