/*
 * Gathers fifteen nullable, read-only lists into one immutable value: sub-projects, assets,
 * groups, row requirements, scopes, misc items, piping, selected feature and monitoring records,
 * and associated tasks.
 */
package com.elrato.android.dynamicforms.forms.models

import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.cyvatra.PipingWithFeatures
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.masterdata.RowRequirement
import com.elrato.android.common.models.masterdata.SubProject
import com.elrato.android.common.models.taskmanagement.TaskItem

/**
 * No parameter has a default, so callers must pass all fifteen. A null list marks an absent list
 * and stays distinct from an empty one. projectAssets and component1 hold Any? elements, so
 * readers must check or cast each item. The generated equals compares every list element by
 * element.
 */
data class EditData(val subProjects: List<SubProject>?,
                    val projectAssets: List<Any?>?,
                    val groups: List<GroupItem>?,
                    val rowRequirements: List<RowRequirement>?,
                    val scopes: List<AlleVo>?,
                    val assetMiscs: List<CyvaTraMisc>?,
                    val pipingWithFeatures: List<PipingWithFeatures>?,
                    val selectedFeatures: List<CyvaTraSEFeatures>?,
                    val selectedCCFeatures: List<CyvaTraCCFeatures>?,
                    val selectedCCMCathodic: List<CyvaTraCCMCathodic>?,
                    val selectedCCMSampling: List<CyvaTraCCMSampling>?,
                    val selectedCCMCoupon: List<CyvaTraCCMCoupon>?,
                    val selectedCCMChemical: List<CyvaTraCCMChemical>?,
                    val component1: List<Any?>?,
                    val associatedTask: List<TaskItem>?)
