/*
 * Merges an auto-saved watch-keeping inspection form with a server copy, both given as JSON
 * strings, and returns one JSON string. merge parses the "inspection_results" array of each side
 * into WatchKeepingInspectionResult lists and folds the server list into the auto-saved list in
 * place. It then lets MergeUtils merge the rest of the form and writes the merged list back over
 * "inspection_results" of that result. Server records are matched to auto-saved ones by
 * equipment_id, then by feature, reading, checklist, checklist item and location ids. Server
 * objects that have no auto-saved match are added by reference, so the returned list can share
 * objects with the parsed server list.
 */
package com.elrato.android.sync.services.merge

import android.os.Build
import androidx.annotation.RequiresApi
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no fields; each call builds its own Gson instances and lists, so nothing carries over from
 * one merge to the next.
 */
class WatchkeepingMergeStrategy : IMergerStrategy {

    /**
     * Parses the "inspection_results" array of a form JSON string into a mutable list. Any
     * exception, such as from null input, malformed JSON or a missing key, is logged and yields an
     * empty list, so an unreadable side merges as if it had no results.
     */
    private fun getWKInspcetionResultModel(
        autoSavedJsonFormData: String?
    ): ArrayList<WatchKeepingInspectionResult> {
        return try {

            UtilsFun.logDebug("jsondynaSent", "getWKInspcetionResultModel: try")

            var jssonObj = JSONObject(autoSavedJsonFormData)
            var JsonInspectionResult = jssonObj.getJSONArray("inspection_results");
            UtilsFun.logDebug("jsondynaSent", "getWKInspcetionResultModel: try $JsonInspectionResult")

            // The TypeToken keeps the generic element type at runtime, so Gson builds
            // WatchKeepingInspectionResult objects for the elements.
            val listType = object : TypeToken<List<WatchKeepingInspectionResult>>() {}.type

            // The cast relies on Gson creating an ArrayList for a List target; the list must be
            // mutable because the merge adds to it and edits it in place.
            val watchKeepingResult = GsonBuilder().setPrettyPrinting().serializeNulls().create()
                .fromJson<List<WatchKeepingInspectionResult>>(
                    JsonInspectionResult.toString(), listType
                ) as ArrayList<WatchKeepingInspectionResult>

            watchKeepingResult

        } catch (e: Exception) {

            UtilsFun.logDebug(
                "jsondynaSent",
                "getWKInspcetionResultModel: catch model ${e.cause} ${e.message}"
            )
            ArrayList()
        }
    }

    /**
     * Writes the merged list into the form JSON string, replacing its "inspection_results" and
     * keeping every other key. A null string fails at the !! with a NullPointerException, not the
     * declared JSONException.
     */
    @Throws(JSONException::class)
    private fun mergeResult(mergeWKInspceiotnSeverAndAutoSaved: ArrayList<WatchKeepingInspectionResult>, autoSavedJsonFormData: String?): String {
        AppUtils.logJsonString(autoSavedJsonFormData!!)
        val jsonObject1 = JSONObject(autoSavedJsonFormData)
        val gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()
        // serializeNulls writes null model fields as JSON null, so every field of the model
        // appears in the output even when it has no value.
        jsonObject1.put("inspection_results", JSONArray(gson.toJson(mergeWKInspceiotnSeverAndAutoSaved)))
        AppUtils.logJsonString(jsonObject1.toString())
        return jsonObject1.toString()
    }

    /**
     * Merges the server results into the auto-saved results (matched by equipment id) and
     * returns the auto-saved list. Any failure stops the merge and keeps what was merged so far.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun mergeWKInspceiotnSeverAndAutoSaved(
        wKIsnepctionResultAutoSaved: ArrayList<WatchKeepingInspectionResult>,
        wKIsnepctionResultServer: ArrayList<WatchKeepingInspectionResult>?
    ): ArrayList<WatchKeepingInspectionResult> {
        UtilsFun.logDebug("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: start  ")
        try {
            // Each server result targets the first auto-saved result with the same equipment_id.
            // If there is none, the server result is added as it is. A null server list skips
            // every step.
            wKIsnepctionResultServer?.forEachIndexed { _, result ->
                if (wKIsnepctionResultAutoSaved.none { it.equipment_id == result.equipment_id }) {
                    wKIsnepctionResultAutoSaved.add(result)
                    return@forEachIndexed
                }
                // additional_notes becomes the result of MergeUtils.mergeComments, with the
                // auto-saved notes passed first and the server notes second.
                wKIsnepctionResultAutoSaved?.filter { it.equipment_id == result.equipment_id }?.get(0)?.let { autoSavedResult ->
                    autoSavedResult.additional_notes = MergeUtils.mergeComments(
                        wKIsnepctionResultAutoSaved.filter { it.equipment_id == result.equipment_id }[0]?.additional_notes,
                        result.additional_notes
                    )
                }

                // Server failure modes are copied only when the auto-saved list exists but is
                // empty. A null list stays null because addAll is reached through a safe call, and
                // a non-empty list is left as it is.
                if (wKIsnepctionResultAutoSaved?.filter { it.equipment_id == result.equipment_id }?.get(0)?.failureModes.isNullOrEmpty()) {
                    result.failureModes?.let { wKIsnepctionResultAutoSaved.filter { saved -> saved.equipment_id == result.equipment_id }[0]?.failureModes?.addAll(it) }
                }

                UtilsFun.logDebug("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: before feature  ")
                // Only server readings with a non-empty value are considered; empty or null ones
                // never reach the auto-saved feature.
                result.features?.forEachIndexed { _, feature ->
                    feature.readings?.forEachIndexed { _, reading ->
                        if (!reading.reading.isNullOrEmpty()) {
                            try {
                                // Finds auto-saved readings in the feature with the same
                                // feature_id whose id equals the server reading id; if any exist,
                                // the auto-saved reading is kept and nothing changes. get(0)
                                // throws when the auto-saved result has no such feature, which
                                // sends control to the inner catch.
                                val sameIdReadings = wKIsnepctionResultAutoSaved.filter { it.equipment_id == result.equipment_id }[0]
                                    ?.features?.filter { it.feature_id == feature.feature_id }?.get(0)
                                    ?.readings?.filter { it.id == reading.id }
                                if (sameIdReadings!!.size == 0) {
                                    // Before the server value can be added, empty or null readings
                                    // are removed from that auto-saved feature, so no blank
                                    // readings remain next to it.
                                    wKIsnepctionResultAutoSaved.filter { it.equipment_id == result.equipment_id }[0]!!
                                        .features?.filter { it.feature_id == feature.feature_id }?.get(0)
                                        ?.readings?.removeIf { it.reading == "" || it.reading == null }

                                    // a reading that only differs by a trailing ".00" counts as the same value
                                    val sameValueReadings = wKIsnepctionResultAutoSaved.filter { it.equipment_id == result.equipment_id }[0]!!
                                        .features?.filter { it.feature_id == feature.feature_id }?.get(0)
                                        ?.readings?.filter {
                                            it.time == reading.time && it.date == reading.date &&
                                                it.reading == reading.reading!!.removeSuffix(".00")
                                        }
                                    // Example: server "7.00" with the same date and time as
                                    // auto-saved "7" is skipped, while server "7.50" against
                                    // auto-saved "7.5" is still added, since only an exact ".00"
                                    // suffix is removed.
                                    if (sameValueReadings!!.size == 0) {
                                        wKIsnepctionResultAutoSaved.filter { it.equipment_id == result.equipment_id }[0]!!
                                            .features?.filter { it.feature_id == feature.feature_id }?.get(0)
                                            ?.readings?.add(reading)
                                    }
                                }
                            } catch (e: Exception) {
                                // Removes blank readings and appends the server reading without
                                // the id or value checks. It repeats the same feature lookup, so
                                // if that lookup was what failed, it throws again and the outer
                                // catch ends the merge.
                                wKIsnepctionResultAutoSaved.filter { it.equipment_id == result.equipment_id }[0]
                                    ?.features?.filter { it.feature_id == feature.feature_id }?.get(0)
                                    ?.readings?.removeIf { it.reading == "" || it.reading == null }
                                wKIsnepctionResultAutoSaved.filter { it.equipment_id == result.equipment_id }[0]
                                    ?.features?.filter { it.feature_id == feature.feature_id }?.get(0)
                                    ?.readings?.add(reading)
                            }
                        }
                    }
                }

                UtilsFun.logDebug("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: before")
                // Each server checklist needs an auto-saved checklist with the same checklist_id,
                // or get(0) throws to the outer catch. Its readings are matched to auto-saved
                // readings by a non-empty wk_equipment_checklist_item_id.
                result.checklists?.forEachIndexed { _, checklist ->
                    UtilsFun.logDebug("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: ")
                    checklist?.readings?.forEachIndexed { _, reading ->
                        val checklistItemId = reading?.wk_equipment_checklist_item_id
                        UtilsFun.logDebug("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: $checklistItemId")
                        wKIsnepctionResultAutoSaved?.filter { it.equipment_id == result.equipment_id }?.get(0)
                            ?.checklists?.filter { it?.checklist_id == checklist.checklist_id }?.get(0)
                            ?.readings?.filter { autoSaved ->
                                !autoSaved?.wk_equipment_checklist_item_id?.isEmpty()!! &&
                                    autoSaved?.wk_equipment_checklist_item_id?.equals(checklistItemId)!!
                            }?.forEach { autoSavedReading ->
                                UtilsFun.logDebug(
                                    "jsondynaSent",
                                    "mergeWKInspceiotnSeverAndAutoSaved: $checklistItemId  auto save ${autoSavedReading?.wk_equipment_checklist_item_id}"
                                )
                                // An auto-saved reading with no option chosen takes the server's
                                // option, comment and whole location list. clear then addAll
                                // replaces the contents but keeps the auto-saved list object.
                                if (autoSavedReading?.wk_equipment_checklist_option_id.isNullOrEmpty()) {
                                    UtilsFun.logDebug("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: null if ")
                                    autoSavedReading?.let { it.wk_equipment_checklist_option_id = reading?.wk_equipment_checklist_option_id }
                                    autoSavedReading?.let { it.comment = reading?.comment }
                                    autoSavedReading?.location?.clear()
                                    reading?.location?.let { autoSavedReading?.location?.addAll(it) }
                                } else {
                                    UtilsFun.logDebug("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: else  ")
                                    // Once the auto-saved side has an option, locations are merged
                                    // one by one by id instead of being replaced. A server
                                    // location with a new id is inserted at its own index in the
                                    // server list; for example, the server's third location goes
                                    // to position 2, which add(index) accepts only while the
                                    // auto-saved list holds at least two entries.
                                    reading?.location?.forEachIndexed { locationIndex, locations ->
                                        if (autoSavedReading?.location?.filter { it.id == locations.id }?.size == 0) {
                                            autoSavedReading.location.add(locationIndex, locations)
                                            UtilsFun.logDebug("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: ")
                                        } else {
                                            val mergedDocuments = ArrayList<InspectionResultDocument>()
                                            // Coordinates and location_type come from the server
                                            // only when the auto-saved location has no
                                            // coordinates; map_meta is copied then only if it is
                                            // unset. Otherwise the auto-saved geometry is kept
                                            // whole.
                                            if (autoSavedReading?.location?.filter { it.id == locations.id }?.get(0)?.coordinates.isNullOrEmpty()) {
                                                autoSavedReading?.location?.filter { it.id == locations.id }?.get(0)?.coordinates?.addAll(locations?.coordinates ?: arrayListOf())
                                                autoSavedReading?.location?.filter { it.id == locations.id }?.get(0)?.let { it.location_type = locations?.location_type }
                                                if (autoSavedReading?.location?.filter { it.id == locations.id }?.get(0)?.map_meta == null) {
                                                    autoSavedReading?.location?.filter { it.id == locations.id }?.get(0)?.let { it.map_meta = locations?.map_meta }
                                                }
                                            }
                                            // The output of MergeUtils.mergeInspectionMedia is
                                            // gathered into a separate list before the clear,
                                            // because clearing first would empty the auto-saved
                                            // input it reads. If the auto-saved documents are null
                                            // nothing changes; if the merge returns null, the
                                            // clear still runs and the documents end up empty.
                                            autoSavedReading?.location?.filter { it.id == locations.id }?.get(0)?.documents?.let { documents ->
                                                MergeUtils.mergeInspectionMedia(documents, locations.documents)
                                                    ?.let { mergedDocuments.addAll(it) }
                                            }
                                            autoSavedReading?.location?.filter { it.id == locations.id }?.get(0)?.documents?.clear()
                                            autoSavedReading?.location?.filter { it.id == locations.id }?.get(0)?.documents?.addAll(mergedDocuments)
                                            // The location comment is merged with the server
                                            // location's notes field, with the auto-saved text
                                            // passed first.
                                            autoSavedReading?.location?.filter { it.id == locations.id }?.get(0)?.let { matchedLocation ->
                                                matchedLocation.comment = MergeUtils.mergeComments(
                                                    autoSavedReading.location?.filter { it.id == locations.id }?.get(0)?.comment,
                                                    locations.notes
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                    }
                }
            }

            // Result-level documents are merged in a second pass, after the first pass has added
            // every unmatched server result. So when the first pass finished, the equipment_id
            // lookup finds an entry for each server result. Server results with null or empty
            // documents are skipped.
            wKIsnepctionResultServer?.forEachIndexed { _, result ->
                if (!result?.documents.isNullOrEmpty()) {
                    val mergedInspcetionDocument = ArrayList<InspectionResultDocument>()
                    // Uses the same pattern as for locations: merge into a new list, then clear
                    // and refill the auto-saved documents, so the list object itself is kept.
                    wKIsnepctionResultAutoSaved.filter { it.equipment_id == result?.equipment_id }[0]?.documents?.let { autoSavedDocuments ->
                        result.documents?.let { MergeUtils.mergeInspectionMedia(autoSavedDocuments, it) }
                            ?.let { mergedInspcetionDocument.addAll(it) }
                    }
                    UtilsFun.logDebug(
                        "jsondynaSent",
                        "mergeWKInspceiotnSeverAndAutoSaved: mergeing data here is officually  size mergedInspcetionDocument${mergedInspcetionDocument.size}"
                    )
                    wKIsnepctionResultAutoSaved.filter { it.equipment_id == result?.equipment_id }[0]?.documents?.clear()
                    wKIsnepctionResultAutoSaved.filter { it.equipment_id == result?.equipment_id }[0]?.documents?.addAll(mergedInspcetionDocument)
                    UtilsFun.logDebug(
                        "jsondynaSent",
                        "mergeWKInspceiotnSeverAndAutoSaved: mergeing data here is officually  size${mergedInspcetionDocument.size} size now  ${wKIsnepctionResultAutoSaved.filter { it.equipment_id == result?.equipment_id }[0]?.documents?.size}"
                    )
                }
            }
        } catch (e: Exception) {
            UtilsFun.logDebug("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: catch ${e.cause}")
        }
        UtilsFun.logDebug("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: ")
        AppUtils.logObject(wKIsnepctionResultAutoSaved)
        // The auto-saved list is returned even after a caught failure, holding whatever changes
        // were made before it.
        return wKIsnepctionResultAutoSaved
    }

    /**
     * Collection.removeIf, used in the reading merge, is available on Android from API 24, which
     * is what this annotation declares.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    @Throws(JSONException::class)
    override fun merge(autoSavedFormJsonData: String?, serverJosnFormData: String): String {
        // Both sides are parsed before merging. With no auto-saved results every server result is
        // added as it is; with no server results the auto-saved list comes back unchanged.
        val wkInspcetionResultModel = getWKInspcetionResultModel(autoSavedFormJsonData)
        UtilsFun.logDebug("jsondynaSent", "mergeBetweenWebAndAutoSavedVErsions: before model 1  ")
        UtilsFun.logDebug("jsondynaSent", "mergeBetweenWebAndAutoSavedVErsions:  before the model generating ")
        val wkInspcetionResultModel1 = getWKInspcetionResultModel(serverJosnFormData)
        UtilsFun.logDebug("jsondynaSent", "mergeBetweenWebAndAutoSavedVErsions:  after  the model generating ")
        AppUtils.logObject(wkInspcetionResultModel1)
        UtilsFun.logDebug("jsondynaSent", "mergeBetweenWebAndAutoSavedVErsions: before merge now  ")
        val list = mergeWKInspceiotnSeverAndAutoSaved(wkInspcetionResultModel, wkInspcetionResultModel1)
        UtilsFun.logDebug("jsondynaSent", "mergeBetweenWebAndAutoSavedVErsions: before  model ")
        // mergeMainFormSection merges the rest of the form from the raw strings. Its
        // "inspection_results" is then overwritten by mergeResult, so the list merge above alone
        // decides that key.
        val s = MergeUtils.mergeMainFormSection(autoSavedFormJsonData, serverJosnFormData)
        UtilsFun.logDebug("jsondynaSent", "mergeBetweenWebAndAutoSavedVErsions: after model ")
        return mergeResult(list, s)
    }
}
