package com.elrato.android.common.models.masterdata

import com.google.gson.annotations.SerializedName

/** The data block of a service: its data type and the values that come with it. */
data class ServiceItemData(
    @SerializedName("data_type") val dataType: String?,
    @SerializedName("type_name") val typeName: String?,
    @SerializedName("type_value") val typeValue: String?,
    @SerializedName("type_value_unit") val typeValueUnit: String?,
    @SerializedName("minimum_wall_thickness") val minimum_wall_thickness: ServiceValue?,
    @SerializedName("minimum_corrosion_allowances") val minimum_corrosion_allowances: ServiceValue?,
    @SerializedName("current_corrosion_allowances") val current_corrosion_allowances: ServiceValue?
)

/** One numeric value of a service. */
data class ServiceValue(@SerializedName("value") val value: Double?)
