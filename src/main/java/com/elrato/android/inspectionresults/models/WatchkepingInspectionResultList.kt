/*
 * Holds a list of watchkeeping inspection results and, through the IInsectionResult methods,
 * either merges it into form JSON or builds a copy of it. getInspectionJosnData parses the given
 * form JSON and stores the list, serialized by Gson, as an array under "inspection_results".
 * getCloneCopy rebuilds each result, its checklists, their readings and the readings' locations as
 * new objects. Only documents whose autoSaved is "1" are cloned; the copy reuses the other
 * document objects.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.GsonBuilder
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import org.json.JSONArray
import org.json.JSONObject

data class WatchkepingInspectionResultList(var watchKeepingInspectionResultList:
                                           ArrayList<WatchKeepingInspectionResult>):IInsectionResult{
    /**
     * Throws if jsonFormData is not a JSON object text. An existing "inspection_results" key is
     * overwritten. The returned value is a JSONObject, not a string.
     */
    override fun getInspectionJosnData(jsonFormData: String): Any {
        val jsonObj = JSONObject(jsonFormData)
        // Pretty printing only adds whitespace, which is lost when the text is parsed into a
        // JSONArray. serializeNulls keeps null fields as explicit JSON nulls.
        val gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()
        // Gson writes a list as JSON array text, so JSONArray can parse it directly.
        jsonObj.put("inspection_results", JSONArray(gson.toJson(watchKeepingInspectionResultList)))
        return jsonObj
    }

    override fun getCloneCopy(): WatchkepingInspectionResultList {


        // The copy gets its own lists, so adding or removing entries in it leaves the original
        // list as it was.
        val  foundList = ArrayList<WatchKeepingInspectionResult>()
        watchKeepingInspectionResultList.forEach { item ->
          val  documentList=ArrayList<InspectionResultDocument>()
            // A null documents list becomes an empty list in the copy.
            item.documents?.forEach { it1 ->
                if(it1.autoSaved== "1"){
                    documentList.add(it1.clone())
                }else{
                    documentList.add(it1)

                }

            }
            val  checklistsList=ArrayList<CheckListData>()
            item.checklists?.forEach {it ->
                val readings=ArrayList<CheckListItemReading>()
                it.readings?.forEach { it1 ->
                    val  documentResultList=ArrayList<InspectionResultDocument>()

                    // Reading documents are added as the same objects, whatever their autoSaved
                    // value.
                    if((it1?.documents?.size ?: 0) > 0) {
                        documentResultList.addAll(it1?.documents!!)
                    }
                    val  locationListResult=ArrayList<Locations>()
                    if((it1?.location?.size ?: 0) > 0) {
                        it1?.location?.forEach { it2->
                            val  locationResultList=ArrayList<InspectionResultDocument>()
                            it2.documents?.forEach { it3 ->
                                if(it3.autoSaved== "1"){
                                    locationResultList.add(it3.clone())
                                }else{
                                    locationResultList.add(it3)

                                }
                            }
                            // Gson leaves coordinates null when the JSON lacks them.
                            val copyOfLocation=Locations(it2.id,it2.comment,it2.location_type,it2.coordinates ?: arrayListOf(),it2.what_3_words,
                                it2.map_meta,it2.notes,documents = locationResultList)
                            locationListResult.add(copyOfLocation)
                        }

                    }
                    // Every reading must be non-null with isRadioSelected and is_mandatory
                    // non-null, or this throws.
                    val isRadioSelected = it1?.isRadioSelected!!
                    val isMandatory = it1?.is_mandatory!!
                    val copyOfReadings= CheckListItemReading(it1?.id,it1?.wk_equipment_checklist_item_id,it1?.wk_equipment_checklist_option_id,
                                it1?.comment,it1?.description,it1?.wk_equipment_checklist_option_id1,it1?.wk_equipment_checklist_option_id2,it1?.wk_equipment_checklist_option_id3,
                                documents = documentResultList, is_mandatory = isMandatory, isRadioSelected = isRadioSelected, sr_order = it1?.sr_order, location = locationListResult,
                                wk_non_compliant_option = it1?.wk_non_compliant_option
                                )

                    readings.add(copyOfReadings)

                }

               // Checklist id and title are carried over, and the readings are replaced by their
               // copies.
               val copyOfList= CheckListData(it.checklist_id,it.checklist_title,readings)
                checklistsList.add(copyOfList)

            }
            // A null tag becomes an empty string in the copy.
            var treeTag=""
            if(item.euipmentTagAndRoutTag!=null){
                treeTag=item.euipmentTagAndRoutTag!!
            }
            // features and failureModes are passed as the same references and are not rebuilt.
            val  baseIInsectionResult=WatchKeepingInspectionResult(item.equipment_id,item.additional_notes,item.status,item.is_anomaly,
                item.features,item.failureModes,
                documentList,treeTag,checklistsList,
                item.sr_order)

            foundList.add( baseIInsectionResult)
        }
            return WatchkepingInspectionResultList(foundList)

    }
}
