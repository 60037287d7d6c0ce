/*
 * Merges a server copy of an inspection form into the locally autosaved copy. Each form's
 * inspection_results array is read into InspectionResultModel objects, and server results are
 * matched to local ones by featureId. Unmatched server results are appended, and their ids are
 * added to scope_of_work.features. Matched results take the server's wall-thickness values and
 * notes. The merged list then replaces inspection_results in the local root JSON.
 */
package com.elrato.android.sync.services.merge

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.utils.UtilsFun
import org.json.JSONArray
import org.json.JSONObject

class StaticEquipmentUTMergingStrategy : IMergerStrategy {
    /**
     * Any exception, such as unparsable JSON or a missing or non-array inspection_results key, is
     * logged and returns null, so callers cannot tell a bad form from an absent one.
     */
    private fun getInspectionModel(jsonFormData: String?): ArrayList<InspectionResultModel>? {
        return try {
            val inspectionModelList =
                arrayListOf<InspectionResultModel>()
            val now = JSONObject(jsonFormData)
            val inspectionResultArray = now.getJSONArray("inspection_results")

            // A TypeToken keeps the element type that List<InspectionResultModel> loses at
            // runtime, so Gson knows which class to build for each element.
            val listType =
                object : TypeToken<List<InspectionResultModel>>() {}.type
            inspectionModelList.addAll(
                Gson().fromJson(
                    inspectionResultArray.toString(),
                    listType
                )
            )

            inspectionModelList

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
        // If the local parse fails, the list falls back to empty and every server result counts as
        // new. If the server parse fails, the result is null and no merging happens at all.
        val localInspectionModelList = getInspectionModel(autoSavedFormJsonData) ?: arrayListOf()
        val newServerInspectionModel = getInspectionModel(serverJosnFormData)

        // Unlike getInspectionModel, this parse has no try, so local data that is not a JSON
        // object makes merge throw.
        val localRootJsonObject = JSONObject(autoSavedFormJsonData)

        newServerInspectionModel?.let {
            it.forEach { newServerModel ->
                val localModel =
                    localInspectionModelList?.find { inspectionModel -> inspectionModel.featureId == newServerModel.featureId }
                if (localModel == null) {
                    localInspectionModelList?.add(newServerModel)

                    //Add features in Scope Of Work
                    if (localRootJsonObject.has("scope_of_work")) {
                        val jsonScopeOfWork = localRootJsonObject.getJSONObject("scope_of_work")

                        if (jsonScopeOfWork.has("features")) {
                            val jsonFeatures = jsonScopeOfWork.getJSONArray("features")
                            jsonFeatures.put(newServerModel.featureId)
                            //Update features' array in scope of work...
                            jsonScopeOfWork.put("features", jsonFeatures)
                            localRootJsonObject.put("scope_of_work", jsonScopeOfWork)
                        }
                    }


                } else {
                    // Take the server's value only when it differs and is not empty
                    if (newServerModel.minWt != localModel.minWt) {
                        if (!newServerModel.minWt.isNullOrEmpty()) {
                            localModel.minWt = newServerModel.minWt
                        }
                    }
                    if (newServerModel.avgWt != localModel.avgWt) {
                        if (!newServerModel.avgWt.isNullOrEmpty()) {
                            localModel.avgWt = newServerModel.avgWt
                        }
                    }
                    if (newServerModel.additionalNotes != localModel.additionalNotes) {
                        if (!newServerModel.additionalNotes.isNullOrEmpty()) {
                            localModel.additionalNotes = newServerModel.additionalNotes
                        }
                    }
                    if (newServerModel.maxWt != localModel.maxWt) {
                        if (!newServerModel.maxWt.isNullOrEmpty()) {
                            localModel.maxWt = newServerModel.maxWt
                        }
                    }
                }
            }

        }

        // Only fields declared on InspectionResultModel are written back. Root keys other than
        // inspection_results, including the updated scope_of_work, keep their local values.
        val newInspectionResultJsonArray = JSONArray(Gson().toJson(localInspectionModelList))

        localRootJsonObject.put("inspection_results", newInspectionResultJsonArray)

        return localRootJsonObject.toString()
    }

}
