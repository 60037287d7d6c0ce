/*
 * Holds prefilled project, asset and activity values for a dynamic form as one serializable
 * record; the first nine values must be passed, the rest default to empty strings or null.
 */
package com.elrato.android.dynamicforms.forms.models

import java.io.Serializable
import java.util.ArrayList

/**
 * Only constructor properties count in equals, hashCode, copy and toString, so instances differing
 * just in route_name or members compare equal.
 */
data class DynamicFormPrefilled(
    val subProjectId: String?,
    val subProjectName: String?,
    val projectAssetId: String?,
    val assetTag: String?,
    val groupId: String?,
    val groupName: String?,
    val assetDescription: String?,
    val activityId: String?,
    val activityName: String?,
    var scopeIds: ArrayList<String>? = null,
    var assetId: String? = null,
    var locationName: String? = "",
    var serviceName: String? = "",
    var designPressure: String? = "",
    var corrosionAllowance: String? = "",
    var coatingThickness: String? = "",
    var systemName: String? = "",
    var designTemperatureMin: String? = "",
    var designTemperatureMax: String? = "",
    var pid: String? = "",
    var material: String? = "",
    var assetClassSlug: String? = "",
    var designCode: String? = "",
    var plateThickness: String? = "",

    val yearOfCommission: String? = "",
    val operatingStatus: String? = "",
    val tankDiameter: String? = "",
    val tankHeight: String? = "",
    val equipmentType: String? = "",
    val normalCapacity: String? = ""
) : Serializable {
    var route_name: String = ""
    /**
     * Serializing this object fails unless each InspectionTeamModel in the list is also
     * Serializable.
     */
    var members: ArrayList<InspectionTeamModel>? = null
}
