/*
 * Generic API reply envelope: data carries the typed payload, with error text, token and meta
 * beside it. The body adds optional deleted, inspection result and imported alert lists, each null
 * until filled.
 */
package com.elrato.android.common.models

import com.google.gson.annotations.SerializedName
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel

data class GlobalResponse<T>(

    @SerializedName("data")
    val data: T,

    @SerializedName("error")
    val error: String? = "",

    @SerializedName("error_description")
    var errorDescription: String? = "",

    @SerializedName("token")
    var tokenObject: AuthorizationData? = null,

    @SerializedName("meta")
    var metaItem: MetaItem? = MetaItem()
) {

    /**
     * Typed Any, so whatever JSON shape arrives under deleted is kept untyped.
     */
    @SerializedName("deleted")
    var deleted : Any? = null

    @SerializedName("inspection_results")
    var inspectionCCMResults: List<InspectionResultCCMModel>? = null

    @SerializedName("imported_container_alerts")
    var importedContainerAlerts: List<Any>? = null

}
