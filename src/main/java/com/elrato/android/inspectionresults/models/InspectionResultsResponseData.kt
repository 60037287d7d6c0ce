/*
 * Groups seven read-only lists of master data and feature records into one value. Each list is
 * nullable, so callers must handle null apart from an empty list.
 */
package com.elrato.android.inspectionresults.models

import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.masterdata.AnomalyClass
import com.elrato.android.common.models.masterdata.AnomalyCode
import com.elrato.android.common.models.masterdata.AnomalyThreat
import com.elrato.android.common.models.masterdata.AssetComponentsStatus
import com.elrato.android.common.models.masterdata.CivilSeverity
import com.elrato.android.common.models.masterdata.SteelSeverity

/**
 * Unlike the other models, it has no Gson annotations and no Serializable marker, and equality and
 * copy cover all seven lists.
 */
data class InspectionResultsResponseData(
    val cyvaTraCCFeatures: List<CyvaTraCCFeatures>?,
    val anomalyCodes: List<AnomalyCode>?,
    val assetComponentsStatus: List<AssetComponentsStatus>?,
    val civilSeverities: List<CivilSeverity>?,
    val steelSeverities: List<SteelSeverity>?,
    val anomalyThreats: List<AnomalyThreat>?,
    val anomalyClass: List<AnomalyClass>?
)
