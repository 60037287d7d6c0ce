/*
 * Gson-mapped response envelope whose payload type is set by the caller, along with error text,
 * token and meta fields. Here inspection_results maps to a list of WatchKeepingInspectionResult.
 */
package app.network

import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.AuthorizationData
import com.elrato.android.common.models.MetaItem
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult

data class GlobalResponseWK<T>(
    @SerializedName("data")
    val data: T,
    @SerializedName("error")
    val error: String? = "",
    @SerializedName("error_description")
    var errorDescription: String? = "",
    @SerializedName("token")
    var tokenObject: AuthorizationData?,
    @SerializedName("meta")
    var metaItem: MetaItem? = MetaItem()
) {
    /**
     * Read-only aliases that return the constructor properties unchanged.
     */
    val content: T get() = data
    val errorText: String? get() = error
    val errorInfo: String? get() = errorDescription

    /**
     * Declared in the body, so deleted and inspectionResults take no part in the data class's
     * equals, hashCode, toString or copy.
     */
    @SerializedName("deleted")
    var deleted: Any? = null

    @SerializedName("inspection_results")
    var inspectionResults: List<WatchKeepingInspectionResult>? = null
}
