/*
 * Merges a server copy of a visual inspection form into the locally autosaved copy, where
 * inspection_results holds a single object rather than an array. Both forms are parsed into
 * InspectionResultModel. Server asset components and inspection features are folded into the local
 * model by id, and finding and recommendation are taken from the server. The result is written
 * back into the local root JSON, falling back to the server model when no local model could be
 * read.
 */
package com.elrato.android.sync.services.merge

import com.google.gson.Gson
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.utils.UtilsFun
import org.json.JSONObject

class StaticEquipmentVIMergingStrategy : IMergerStrategy {
    /**
     * Returns null, after logging, for any parse failure, including inspection_results being
     * missing or not an object.
     */
    private fun getInspectionModel(jsonFormData: String?): InspectionResultModel? {
        return try {
            val now = JSONObject(jsonFormData)
            val inspectionResultArray = now.getJSONObject("inspection_results")
            Gson().fromJson(
                inspectionResultArray.toString(),
                InspectionResultModel::class.java
            )

        } catch (e: Exception) {
            UtilsFun.logDebug(
                "jsondynaSent",
                "getPipelineInspectionResultModel: ${e.cause} ${e.message}"
            )
            null
        }
    }

    override fun merge(
        autoSavedFormJsonData: String?,
        serverJosnFormData: String
    ): String {
        val localInspectionModelList = getInspectionModel(autoSavedFormJsonData)
        val newServerInspectionModel = getInspectionModel(serverJosnFormData)

        // Unmatched server components are appended. Matched ones take the server comment and
        // status whenever these differ, even when the server value is null or empty, unlike the
        // non-empty guard in the UT strategy.
        newServerInspectionModel?.assetComponents?.let {
            // The list is created first so that server components can be added to it. When the
            // local model is null, this step and every later ?. call on it does nothing.
            if (localInspectionModelList?.assetComponents == null) localInspectionModelList?.assetComponents = arrayListOf()
            it.forEach { newServerAssetObserervations ->
               val localAssetComponent = localInspectionModelList?.assetComponents?.find { assetComponent -> assetComponent.assetComponentId == newServerAssetObserervations.assetComponentId }
                if (localAssetComponent == null) {
                    localInspectionModelList?.assetComponents?.add(newServerAssetObserervations)
                } else {
                    if (localAssetComponent.comment != newServerAssetObserervations.comment) {
                        localAssetComponent.comment = newServerAssetObserervations.comment
                    }
                    if (localAssetComponent.status != newServerAssetObserervations.status) {
                        localAssetComponent.status = newServerAssetObserervations.status
                    }
                }
            }
        }

        newServerInspectionModel?.inspectionFeatures?.let {
            if (localInspectionModelList?.inspectionFeatures == null) localInspectionModelList?.inspectionFeatures = arrayListOf()
            it.forEach { newServerInspectionFeature ->
                val localInspectionFeature = localInspectionModelList?.inspectionFeatures?.find { inspectionFeature -> inspectionFeature.id == newServerInspectionFeature.id }
                if (localInspectionFeature == null) {
                    localInspectionModelList?.inspectionFeatures?.add(newServerInspectionFeature)
                } else {
                    if (newServerInspectionFeature.comment != localInspectionFeature.comment) {
                        localInspectionFeature.comment = newServerInspectionFeature.comment
                    }
                    if (newServerInspectionFeature.isAnomalyBool != localInspectionFeature.isAnomalyBool) {
                        localInspectionFeature.isAnomalyBool = newServerInspectionFeature.isAnomalyBool
                    }
                }
            }
        }

        // These values are assigned unconditionally, so a null server value, or a failed server
        // parse, clears the local finding and recommendation.
        localInspectionModelList?.finding = newServerInspectionModel?.finding
        localInspectionModelList?.recommendation = newServerInspectionModel?.recommendation

        // This parse has no try, so unparsable local data throws here even though the server model
        // could otherwise be used.
        val localRootJsonObject = JSONObject(autoSavedFormJsonData)

        // The merged local model (or the server model when there is no local one) is serialized
        // and replaces the inspection_results object. Other root keys keep their local values.
        val newInspectionResultJsonArray = JSONObject(Gson().toJson(localInspectionModelList ?: newServerInspectionModel))

        localRootJsonObject.put("inspection_results", newInspectionResultJsonArray)

        return localRootJsonObject.toString()
    }

}
