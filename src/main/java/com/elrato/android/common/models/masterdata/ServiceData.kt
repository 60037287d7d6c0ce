/*
 * Groups ServiceItem lists from JSON into defaults and sub_project_specific entries.
 */
package com.elrato.android.common.models.masterdata

import com.google.gson.annotations.SerializedName

data class ServiceData(
    @SerializedName("defaults")
    val defaults: List<ServiceItem>,
    @SerializedName("sub_project_specific")
    val subProjectSpecifics: List<ServiceItem>
)
