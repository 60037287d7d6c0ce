/*
 * Holds one selectable entry, identified by itemId, with a display name, a selection flag and many
 * optional asset attributes; it is Serializable so an instance can travel whole through Java
 * serialization.
 */
package com.elrato.android.common.models

import com.elrato.android.common.models.masterdata.Grade
import com.elrato.android.common.models.taskmanagement.TaskAssetTagInspectionTechs
import java.io.Serializable

/**
 * Only itemId is required; every other field has a default: nullable text starts as "" rather than
 * null, isAnomaly as false, grades as null and inspectionTechs as an empty list. Generated equals
 * and hashCode include the mutable isSelected, so toggling it changes both. Serializing also
 * writes the grades and inspectionTechs elements, which must be Serializable.
 */
data class ItemList
    (val itemId: String,
    val itemName: String = "",
    var isSelected : Boolean = false,
    var extra: String ="",
    var description: String? = "",
               var locationName: String? = "",
               var serviceName: String? = "",
               var designPressure: String? = "",
               var corrosionAllowance: String? = "",
               var coatingThickness: String? = "",
               var systemName: String? = "",
               var designTemperatureMin: String? = "",
               var designTemperatureMax: String? = "",
               var material: String? = "",
               var pid: String? = "",
               var equipmentClass: String? = "",
               var equipmentClassId: String? = "",
               var subProject: String? = "",
               var isAnomaly: Boolean? = false,
               var sectionTitle: String? = "",
                var designCode: String? = "",
                var plateThickness: String? = "",
               val grades: List<Grade>? = null,
               val yearOfCommission: String? = "",
               val operatingStatus: String? = "",
               val tankDiameter: String? = "",
               val tankHeight: String? = "",
               val equipmentType: String? = "",
               val normalCapacity: String? = "",
               val inspectionTechs: List<TaskAssetTagInspectionTechs>? = mutableListOf()
) : Serializable
