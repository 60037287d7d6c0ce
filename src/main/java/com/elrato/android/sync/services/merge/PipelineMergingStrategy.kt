/*
 * Merges a pipeline inspection form saved on the device with the server's copy of the same form,
 * both given as JSON strings. merge parses the "inspection_results" object of each string into a
 * PiplineInpsectionResult, merges the server model into the auto-saved one in place, and merges
 * the rest of the form through MergeUtils.mergeMainFormSection. mergeResult then writes the merged
 * model back under "inspection_results" in that main-section result. Each stage catches its own
 * exceptions and falls back to less merged data, down to the raw auto-saved string.
 */
package com.elrato.android.sync.services.merge

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.Coordinate
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import org.json.JSONObject

/**
 * The strategy keeps no state, so one instance can serve any number of merge calls; merge is its
 * only public entry point.
 */
class PipelineMergingStrategy : IMergerStrategy {
    /**
     * Returns null instead of throwing when the string is not valid JSON, lacks an
     * "inspection_results" object, or cannot be mapped by Gson, so callers get null for any
     * unusable input.
     */
    private fun getPipelineInspectionResultModel(jsonFormData: String): PiplineInpsectionResult? {

        var piplineModel: PiplineInpsectionResult?;
        try {
            // Only the nested "inspection_results" object is mapped; all other keys of the form
            // are ignored here and handled by the main-section merge.
            val jsonObject = JSONObject(jsonFormData).getJSONObject("inspection_results")
            val listType = object : TypeToken<PiplineInpsectionResult>() {}.type
            piplineModel = Gson().fromJson<PiplineInpsectionResult>(
                jsonObject.toString(), listType
            )
            UtilsFun.logDebug("jsondynaSent", "fetchWorkingFormDetails: model  pipeline  here")
            AppUtils.logObject(piplineModel)
        } catch (ex: Exception) {
            UtilsFun.logDebug("jsondynaSent", "getPipelineInspectionResultModel: ${ex.cause} ${ex.message}")
            piplineModel = null;
        }
        return piplineModel;
    }

    /**
     * Mutates and returns the auto-saved model, so the returned object is the same instance that
     * was passed in (or null). Any exception stops the merge at that point and the partly merged
     * model is still returned.
     */
    private fun mergePipelineInspceiotnSeverAndAutoSaved(
        pipelineIsnepctionResultAutoSaved: PiplineInpsectionResult?, pipelineInsepctionResultServer: PiplineInpsectionResult?
    ): PiplineInpsectionResult? {
        try {

            // A null server document list leaves the local documents untouched. Example: local [A
            // Created, B Synced] with server [C, D] gives [A, C, D], so B is dropped and only
            // unsent local documents survive.
            if (pipelineInsepctionResultServer?.documents != null) {
                // Keep the locally created documents and append the server's documents
                var serverCreatedDocuments = ArrayList<InspectionResultDocument>()
                // filterTo builds a new list, so replacing documents below does not lose these
                // entries. A null auto-saved model or documents list starts from an empty list.
                serverCreatedDocuments =
                    pipelineIsnepctionResultAutoSaved?.documents?.filterTo(ArrayList<InspectionResultDocument>()) { document ->
                        document.syncStatus == "Created"
                    } ?: ArrayList()
                serverCreatedDocuments.addAll(pipelineInsepctionResultServer.documents!!)

                // Nothing is written when the auto-saved model is null, so the built list is then
                // discarded.
                pipelineIsnepctionResultAutoSaved?.documents = serverCreatedDocuments
            }
            // Runs even when the server model is null, in which case the server comment is passed
            // as null.
            pipelineIsnepctionResultAutoSaved?.comment = MergeUtils.mergeComments(
                pipelineIsnepctionResultAutoSaved?.comment, pipelineInsepctionResultServer?.comment
            )
            // Coordinates are matched by id; server coordinates with a new id are appended, and
            // matching ones are merged reading by reading.
            if (pipelineInsepctionResultServer?.coordinates != null) {
                for (severCorrdin in pipelineInsepctionResultServer.coordinates!!) {
                    // When the local coordinate list is null, the chain yields null, null == 0 is
                    // false, and control goes to the else branch instead of appending.
                    if (pipelineIsnepctionResultAutoSaved?.coordinates?.filter { x ->
                            x.id == severCorrdin.id
                        }?.size == 0) {
                        pipelineIsnepctionResultAutoSaved.coordinates?.add(severCorrdin)
                    } else {

                        UtilsFun.logDebug(
                            "jsondynaSent",
                            "mergePipelineInspceiotnSeverAndAutoSaved: pipelineIsnepctionResultAutoSaved?.coordinates?.get(\n" +
                                    "                                serverCorIndex\n" +
                                    "                            )?.equals(severCorrdin.id)!!"
                        )
                        // The local coordinate is looked up by the id that was just matched.
                        val severCorIndex = pipelineIsnepctionResultAutoSaved?.coordinates?.indexOfFirst { x ->
                            x.id == severCorrdin.id
                        } ?: -1
                        val mergedCoord =
                            pipelineIsnepctionResultAutoSaved?.coordinates?.get(severCorIndex)
                        // Readings are matched by id with a case-sensitive comparison (ignoreCase
                        // = false); "R1" and "r1" count as different readings.
                        severCorrdin.readings?.forEach { severCorRedings ->
                            if (mergedCoord?.readings?.filter { x ->
                                    x.id.equals(
                                        severCorRedings.id, false
                                    )
                                }?.size == 0
                            ) {
                                // A server reading with an id not found locally is appended whole,
                                // with its documents and notes.
                                mergedCoord.readings!!.add(severCorRedings)
                            } else {
                                val serverCorReadingIndex = mergedCoord?.readings?.indexOfFirst { x ->
                                    x.id.equals(severCorRedings.id, false)
                                } ?: -1
                                // When the server reading has no document list, the local reading
                                // is left fully unchanged, including its additional_notes, because
                                // the notes merge below sits inside this branch.
                                if (severCorRedings.documents != null) {
                                    var serverReadingCreatedDocuments =
                                        ArrayList<InspectionResultDocument>()
                                    // Same rule as the top-level documents: keep local "Created"
                                    // ones, then append the server's. A null document list on the
                                    // local reading starts from an empty list.
                                    serverReadingCreatedDocuments =
                                        pipelineIsnepctionResultAutoSaved?.coordinates?.get(
                                            severCorIndex
                                        )?.readings?.get(serverCorReadingIndex)?.documents?.filterTo(ArrayList<InspectionResultDocument>()) { document ->
                                            document.syncStatus == "Created"
                                        } ?: ArrayList()
                                    UtilsFun.logDebug(
                                        "pipeLogs",
                                        "Old: ${serverReadingCreatedDocuments.size}"
                                    )
                                    // The kept list now holds local "Created" documents first,
                                    // followed by every server document of the reading.
                                    serverReadingCreatedDocuments.addAll(severCorRedings.documents!!)
                                    UtilsFun.logDebug(
                                        "pipeLogs",
                                        "New ${severCorRedings.documents!!.size}"
                                    )
                                    UtilsFun.logDebug(
                                        "pipeLogs", "MergedBefore ${
                                            pipelineIsnepctionResultAutoSaved?.coordinates?.get(
                                                severCorIndex
                                            )?.readings?.get(serverCorReadingIndex)?.documents?.size
                                        }"
                                    )
                                    // The reading gets a fresh empty list before the combined list
                                    // is added, so the old local documents are discarded. Example:
                                    // local [X Created, Y Synced] with server [Z] ends as [X, Z].
                                    pipelineIsnepctionResultAutoSaved?.coordinates?.get(severCorIndex)?.readings?.get(
                                        serverCorReadingIndex
                                    )?.documents = ArrayList()
                                    UtilsFun.logDebug(
                                        "pipeLogs",
                                        "After Clearing ${
                                            pipelineIsnepctionResultAutoSaved?.coordinates?.get(
                                                severCorIndex
                                            )?.readings?.get(serverCorReadingIndex)?.documents?.size
                                        }"
                                    )
                                    pipelineIsnepctionResultAutoSaved?.coordinates?.get(severCorIndex)?.readings?.get(
                                        serverCorReadingIndex
                                    )?.documents?.addAll(serverReadingCreatedDocuments)
                                    UtilsFun.logDebug(
                                        "pipeLogs",
                                        "After Adding new ${
                                            pipelineIsnepctionResultAutoSaved?.coordinates?.get(
                                                severCorIndex
                                            )?.readings?.get(serverCorReadingIndex)?.documents?.size
                                        }"
                                    )

                                    // The reading's notes are merged with the server reading's
                                    // notes through the same MergeUtils.mergeComments used for the
                                    // top-level comment.
                                    pipelineIsnepctionResultAutoSaved?.coordinates?.get(severCorIndex)?.readings?.get(
                                        serverCorReadingIndex
                                    )?.let {
                                        it.additional_notes = MergeUtils.mergeComments(
                                            pipelineIsnepctionResultAutoSaved?.coordinates?.get(severCorIndex)?.readings?.get(
                                                serverCorReadingIndex
                                            )?.additional_notes, severCorRedings.additional_notes
                                        )
                                    }
                                }
                            }
                        }

                    }
                    // This clean-up runs inside the loop, once after each server coordinate, and
                    // only when the local list holds more than one coordinate, so a lone
                    // placeholder is never removed.
                    if (pipelineIsnepctionResultAutoSaved != null && pipelineIsnepctionResultAutoSaved.coordinates?.size!! > 1) {
                        // Drop placeholder coordinates that only hold a single empty reading
                        val uselessCoordinatesList = ArrayList<Coordinate>()
                        pipelineIsnepctionResultAutoSaved.coordinates!!.forEach { coordinate ->
                            if (coordinate.id == "" && coordinate.readings != null && coordinate.readings!!.size == 1 && coordinate.readings?.get(
                                    0
                                )?.grade_id == "" && coordinate.readings?.get(0)?.code_id == "" && coordinate.readings?.get(
                                    0
                                )?.type_id == ""
                            ) {
                                uselessCoordinatesList.add(coordinate)
                            }
                        }
                        // Placeholders are collected first and removed afterwards, since removing
                        // inside forEach would change the list during iteration.
                        pipelineIsnepctionResultAutoSaved.coordinates?.removeAll(
                            uselessCoordinatesList
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            UtilsFun.logDebug(
                "jsondynaSent",
                "mergePipelineInspceiotnSeverAndAutoSaved: catchmerging pipline  ${ex.message} ${ex.cause}"
            )

        }
        return pipelineIsnepctionResultAutoSaved;
    }

    /**
     * The second argument is the JSON that receives the merged model; merge passes the
     * main-section merge result, not the raw auto-saved data.
     */
    private fun mergeResult(
        mergePipelineInspceiotnSeverAndAutoSaved: PiplineInpsectionResult?,
        autoSavedJsonFormData: String?
    ): String {
        UtilsFun.logDebug("jsondynaSent", "mergeResult: starts")
        // A null JSON string throws here, before the try block, so the exception reaches the
        // caller.
        AppUtils.logJsonString(autoSavedJsonFormData!!);
        UtilsFun.logDebug("jsondynaSent", "mergeResult: after all json ")
        var mergedResult: String;
        try {
            // This block only logs the serialized model; the value written back is produced
            // separately below.
            if (mergePipelineInspceiotnSeverAndAutoSaved != null) {
                UtilsFun.logDebug("jsondynaSent", "mergeResult: inside printing  ")
                val strIncectionResult =
                    Gson().toJson(mergePipelineInspceiotnSeverAndAutoSaved);
                AppUtils.logJsonString(strIncectionResult)
            }
            UtilsFun.logDebug("jsondynaSent", "mergeResult: after printing ")
            val jObjAutoSaved = JSONObject(autoSavedJsonFormData);
            // serializeNulls keeps null fields as explicit JSON nulls inside "inspection_results"
            // instead of omitting those keys.
            val gson: Gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()
            // put replaces any existing "inspection_results" value, so the merged model takes the
            // place of whatever the main-section merge produced for that key.
            jObjAutoSaved.put(
                "inspection_results",
                JSONObject(gson.toJson(mergePipelineInspceiotnSeverAndAutoSaved))
            )
            mergedResult = jObjAutoSaved.toString();
        } catch (ex: Exception) {
            UtilsFun.logDebug(
                "jsondynaSent",
                "mergeResult: mergeResult catch here  ${ex.cause} ${ex.message} "
            )
            // The fallback parses the same input again and returns it re-serialized; if that
            // string is not valid JSON, the exception propagates from the catch block.
            mergedResult = JSONObject(autoSavedJsonFormData).toString();
        }
        return mergedResult;
    }

    /**
     * Calls must pass a non-null auto-saved string: the !! below is evaluated outside the try
     * block, so a null throws to the caller.
     */
    override fun merge(
        autoSavedFormJsonData: String?,
        serverJosnFormData: String

    ): String {
        var mergedJson: String;
        val modelAutoSaved =
            getPipelineInspectionResultModel(autoSavedFormJsonData!!);

        try {
            UtilsFun.logDebug(
                "jsondynaSent",
                "mergeBetweenWebAndAutoSavedVErsions: before model 1  "
            )
            UtilsFun.logDebug(
                "jsondynaSent",
                "mergeBetweenWebAndAutoSavedVErsions:  before the model generating "
            )

            // An unparsable server form gives a null server model; the merge then only merges the
            // comment and returns the auto-saved model.
            val mergedModel = mergePipelineInspceiotnSeverAndAutoSaved(
                modelAutoSaved, getPipelineInspectionResultModel(serverJosnFormData)
            )

            // The main form section is merged from the two raw strings, independently of the
            // inspection model merge above.
            val mergeMainSectionResult =
                MergeUtils.mergeMainFormSection(autoSavedFormJsonData, serverJosnFormData)
            UtilsFun.logDebug("jsondynaSent", "merge: after merge ")

            // A null merged model happens when the auto-saved data had no parsable
            // inspection_results. The main-section merge is then returned as is.
            mergedJson =
                (if (mergedModel != null) mergeResult(mergedModel, mergeMainSectionResult) else mergeMainSectionResult)!!

        } catch (ex: Exception) {
            UtilsFun.logDebug("jsondynaSent", "mergeBetweenWebAndAutoSavedVErsions: merge catch ${ex.cause}  ")
            // Any failure in the main-section merge or the write-back returns the unmodified
            // auto-saved string, so no server changes are applied.
            mergedJson = autoSavedFormJsonData
        }

        return mergedJson
    }
}
