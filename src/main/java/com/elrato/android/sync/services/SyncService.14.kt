package com.elrato.android.sync.services

import android.app.Service
import android.os.Build
import androidx.annotation.RequiresApi
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.CheckListItemReading
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.UtilsFun

class SyncService : Service() {

    /**
     * Requires API 24 because removeIf is used on the readings lists.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun mergeWKInspceiotnSeverAndAutoSaved(
        wKIsnepctionResultAutoSaved: ArrayList<WatchKeepingInspectionResult>?,
        wKIsnepctionResultServer: ArrayList<WatchKeepingInspectionResult>?
    ): ArrayList<WatchKeepingInspectionResult>? {

        // Any exception ends the whole merge, and the auto-saved list is still returned with
        // whatever was merged before the failure.
        try {

            // Entries are paired by position, not by id: server entry N merges into auto-saved
            // entry N, and features and checklists pair the same way. An auto-saved list shorter
            // than the server list throws here.
            wKIsnepctionResultServer?.forEachIndexed { index, currentWK ->
                wKIsnepctionResultAutoSaved?.get(index)?.additional_notes =
                    mergeComments(wKIsnepctionResultAutoSaved!![index].additional_notes, currentWK.additional_notes)
                currentWK.features?.forEachIndexed {indexFeature,  currentFeature ->
                    // when we have readings to be merged or added to the auto saved object
                    currentFeature?.readings?.forEach { currentReading ->
                        if ( !currentReading.reading.isNullOrEmpty() ) {
                            // If the lookup fails, the reading is appended anyway after the same
                            // null-or-empty-id cleanup. If the feature or its readings are null,
                            // nothing is added.
                            try {
                                // check if we this reading already stored in the auto saved data
                                val oDataAutoSaved = wKIsnepctionResultAutoSaved!![index].features?.get(indexFeature)

                                val isFound = oDataAutoSaved?.readings?.filter { it.id == currentReading.id }
                                // Only server readings whose id is absent from the auto-saved
                                // feature are added. A reading already present keeps its
                                // auto-saved values.
                                if(isFound!!.size == 0) {
                                    // this is a new reading add it now
                                    oDataAutoSaved?.readings?.removeIf { it.id?.isEmpty() ?: true }
                                    oDataAutoSaved?.readings?.add(currentReading)
                                }
                            } catch (e: Exception) {
                                // the lookup failed, add the reading anyway
                                wKIsnepctionResultAutoSaved!![index].features?.get(indexFeature)?.readings?.removeIf { it.id?.isEmpty() ?: true }
                                wKIsnepctionResultAutoSaved!![index].features?.get(indexFeature)?.readings?.add(currentReading)
                            }
                        }
                    }
                }
                // now merge checklists
                currentWK?.checklists?.forEachIndexed {indexChecklist,  currentChecklist ->
                    currentChecklist?.readings?.forEach readingsCLForEach@{ currentCLReading ->
                         val wk_equipment_checklist_item_id = currentCLReading?.wk_equipment_checklist_item_id
                        // get data from auto saved
                        val autoSavedData = wKIsnepctionResultAutoSaved?.get(index)?.checklists?.get(indexChecklist)
                        val matchedItems = ArrayList<CheckListItemReading?>()
                        // Auto-saved checklist readings with an empty item id are never matched.
                        autoSavedData?.readings?.forEach { currentAutoSavedCLRFeatureRFeature ->
                            if( currentAutoSavedCLRFeatureRFeature?.wk_equipment_checklist_item_id?.isEmpty()!!) {
                            } else if(currentAutoSavedCLRFeatureRFeature?.wk_equipment_checklist_item_id?.equals(wk_equipment_checklist_item_id)!!) {
                                matchedItems.add(currentAutoSavedCLRFeatureRFeature)
                            }
                        }
                        matchedItems.forEach { it->
                            UtilsFun.I("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: $wk_equipment_checklist_item_id  auto save ${it?.wk_equipment_checklist_item_id}")
                            // An auto-saved reading with no option takes the server's option,
                            // comment and locations wholesale, replacing its own locations.
                            if (it?.wk_equipment_checklist_option_id.isNullOrEmpty()) {
                                UtilsFun.I("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: null if ")
                                // the auto saved reading has no option yet, take the server's values
                                it?.wk_equipment_checklist_option_id =
                                    currentCLReading?.wk_equipment_checklist_option_id
                                it?.comment = currentCLReading?.comment
                                it?.location?.clear()
                                currentCLReading?.location?.let { loc -> it?.location?.addAll(loc) }
                            } else {
                                UtilsFun.I("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: else  ")
                                //check if there is a matching location
                                currentCLReading?.location?.forEachIndexed {
                                        indexLoc, currentLoc ->
                                    val matchedLocation =it?.location?.filter { clloc ->  clloc.id == currentLoc.id }
                                    // Locations are matched by id. A server location with no match
                                    // is appended.
                                    if(matchedLocation?.size == 0) {
                                        // no data from auto saved add this location this is not found
                                        it?.location?.add(currentLoc)
                                        UtilsFun.I("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: ")

                                    } else {
                                        // the location is found we need to merge the attachements
                                        val attachements = ArrayList<InspectionResultDocument>()
                                        it?.location?.get(indexLoc)?.documents?.let { documents ->
                                            mergeMedia(documents, currentLoc.documents)?.let { merged -> attachements.addAll(merged) }
                                        }
                                        // The merged result replaces the documents. If mergeMedia
                                        // returns null, the documents end up empty.
                                        it?.location?.get(indexLoc)?.documents?.clear()
                                        it?.location?.get(indexLoc)?.documents?.addAll(attachements)
                                        it?.location?.get(indexLoc)?.comment = mergeComments( it?.location?.get(indexLoc)?.comment, currentLoc.notes )
                                    }
                                }
                            }
                        }

                    }
                }
            }
            // This second pass handles top-level documents and runs only for server entries that
            // have documents.
            wKIsnepctionResultServer?.forEachIndexed { index, currentWK ->
                // now merge media
                if(!currentWK?.documents.isNullOrEmpty()) {
                      val mergedInspcetionDocument = ArrayList<InspectionResultDocument>()
                      val observationDocumentAutoSaved = wKIsnepctionResultAutoSaved!![index]?.documents
                      // When the auto-saved documents are null, the merged list stays empty and
                      // the clear and addAll below do nothing.
                      if(observationDocumentAutoSaved != null)
                         currentWK?.documents?.let { mergeMedia(observationDocumentAutoSaved, it) }?.let { mergedInspcetionDocument.addAll(it) }
                      UtilsFun.I("jsondynaSent","mergeWKInspceiotnSeverAndAutoSaved: mergeing data here is officually  size mergedInspcetionDocument" + mergedInspcetionDocument.size)
                      wKIsnepctionResultAutoSaved!![index]?.documents?.clear()
                      wKIsnepctionResultAutoSaved!![index]?.documents?.addAll(mergedInspcetionDocument)
                      val size = mergedInspcetionDocument.size
                      val sizeNow = wKIsnepctionResultAutoSaved!![index]?.documents?.size
                      UtilsFun.I("jsondynaSent","mergeWKInspceiotnSeverAndAutoSaved: mergeing data here is officually  size" + size + " size now  " + sizeNow)
                }
            }
        } catch (e: java.lang.Exception) {
            UtilsFun.I("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: catch " + e.cause)
        }


        UtilsFun.I("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: ")
        // The auto-saved list is changed in place and returned. A null auto-saved list gives null.
        return wKIsnepctionResultAutoSaved
    }
}
