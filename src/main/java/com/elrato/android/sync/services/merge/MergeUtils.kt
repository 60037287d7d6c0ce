/*
 * Merges the attachments section of two form JSON strings, the locally auto-saved one and the
 * server one, and returns the auto-saved JSON with that section replaced. From
 * mergeMainFormSection, each side's attachments.documents is read into FormDocument lists with
 * Gson and its additional_notes text is read. The lists are merged by mergeFormMedia and the notes
 * by mergeComments, then formMergedAttachmnetSectionJsonObject writes both back.
 * mergeInspectionMedia applies the same list rule to InspectionResultDocument lists.
 */
package com.elrato.android.sync.services.merge

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * All Merge utils save here
 */
class MergeUtils {

    companion object {

        /**
         * get the attchment section and then overwrite it
         */
        @Throws(JSONException::class)
        private fun mergeMainFormAttahcmentSection(autoSavedJsonFormData: String?, serverJsonFormData: String): String {
            // Receives the merged list; both input lists are freshly deserialized here, so
            // mergeFormMedia mutating the auto-saved one touches no caller's data.
            val mergedFormDocus : ArrayList<FormDocument> = ArrayList()
            // Each read throws JSONException if that side has no attachments object, but yields an
            // empty list if documents is absent or fails to parse.
            val autoSavedDocus = getMainFormAttchaments(autoSavedJsonFormData)
            val severDocus = getMainFormAttchaments(serverJsonFormData)
            mergedFormDocus.addAll(mergeFormMedia(autoSavedDocus, severDocus))
            UtilsFun.logDebug("jsondynaSent", "mergeMainFormAttahcmentSection: merged size now " + mergedFormDocus.size+" ")
            // A missing additional_notes on either side throws JSONException here, before any
            // output is built.
            var mergedAttahcmentSectionCommnet = getFormAttchmanetCommnet(autoSavedJsonFormData)
            val severCommnet = getFormAttchmanetCommnet(serverJsonFormData)
            mergedAttahcmentSectionCommnet = mergeComments(mergedAttahcmentSectionCommnet , severCommnet)
            // The auto-saved JSON is the base, so all its other sections pass through unchanged
            // and server sections outside attachments are dropped; an empty string signals a
            // failure while building.
            return formMergedAttachmnetSectionJsonObject(autoSavedJsonFormData, mergedFormDocus, mergedAttahcmentSectionCommnet)
        }

        /**
         * form  the final json object to be returned from this merge
         */
        fun formMergedAttachmnetSectionJsonObject(autoSavedJsonFormData: String?, mergedFormDocments : ArrayList<FormDocument>, mergedAttahcmentComment:String) : String {

            try {
                val gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()
                val mergedAttahcmentSectionObjec = JSONObject()
                mergedAttahcmentSectionObjec.put("additional_notes", mergedAttahcmentComment)
                // Gson's output is re-parsed into a JSONArray so documents nests as an array
                // rather than as a quoted string.
                mergedAttahcmentSectionObjec.put("documents", JSONArray(gson.toJson(mergedFormDocments)))

                val j = JSONObject(autoSavedJsonFormData)
                UtilsFun.logDebug(    "jsondynaSent", "formMergedAttachmnetSectionJsonObject: mergedAttahcmentSectionObjec.toString() " + mergedAttahcmentSectionObjec)
                // put replaces the whole existing attachments object, so any other keys it held
                // are lost.
                j.put("attachments", mergedAttahcmentSectionObjec)
                UtilsFun.logDebug(    "jsondynaSent", "formMergedAttachmnetSectionJsonObject: jsonObj.toString() " + j)
                return j.toString()
            }catch (e:Exception){
                UtilsFun.logDebug( "jsondynaSent", "formMergedAttachmnetSectionJsonObject: " + e.cause +" " + e.message)
                // Any exception, such as malformed auto-saved JSON, ends in an empty string
                // instead of a throw, so callers must check for it.
                return ""
            }

        }
        /**
         * fetches the single form attachment commnet out of a form inspection results
         */
        @Throws(JSONException::class)
        fun getFormAttchmanetCommnet(autoSavedJsonFormData: String?): String {
            val jsonObj = JSONObject(autoSavedJsonFormData)
            val attachmnetSection = jsonObj.getJSONObject("attachments")
            UtilsFun.logDebug(    "jsondynaSent", "getWKInspcetionResultModel: try " + attachmnetSection)

            return attachmnetSection.getString("additional_notes")
        }

        /**
         * returns the array of the main form attachemnts
         */
        @Throws(JSONException::class)
        fun getMainFormAttchaments(autoSavedJsonFormData: String?): ArrayList<FormDocument> {
            val jsonObj = JSONObject(autoSavedJsonFormData)
            val attachmnetSection = jsonObj.getJSONObject("attachments")
            var mainFormMeida = ArrayList<FormDocument>()
            UtilsFun.logDebug(    "jsondynaSent", "getWKInspcetionResultModel: try " + attachmnetSection)
            try {
                if (attachmnetSection.has("documents")) {
                    val mainDocuments = attachmnetSection.getJSONArray("documents")
                    val listType = object : TypeToken<List<FormDocument>>() {

                    }.type
                    // The TypeToken subclass keeps the List<FormDocument> type through erasure, so
                    // Gson builds FormDocument elements instead of untyped maps.
                    mainFormMeida  = GsonBuilder().setPrettyPrinting().serializeNulls().create().fromJson<ArrayList<FormDocument>>(mainDocuments.toString(), listType)
                }
            }catch (e:Exception){
                // Parse failures are logged and swallowed, leaving the empty list, so a bad
                // documents array on one side merges as if that side had none.
                UtilsFun.logDebug("jsondynaSent", "getMainFormAttchaments: catch cause and message " + e.cause +" " + e.message)
            }


            return mainFormMeida
        }

        /**
         * Public entry point; it delegates to the private attachment merge, so only the
         * attachments section is combined.
         */
        @Throws(JSONException::class)
        fun mergeMainFormSection(autoSavedJsonFormData: String?, serverJsonFormData: String) : String {
            return mergeMainFormAttahcmentSection(autoSavedJsonFormData, serverJsonFormData)
        }

        /**
         * Example: local "Valve leak" and server "Valve leak at flange" returns the server text,
         * being longer and containing the local one; local "A" and server "B" returns "A B".
         */
        fun mergeComments(autoSavedComment: String?, serverCommnet: String?):String{
            UtilsFun.logDebug("jsondynaSent", "mergeComments: now starts ")
            // An absent, empty or identical server comment leaves the local one, with null turned
            // into an empty string.
            if(serverCommnet == null || serverCommnet.isEmpty() || serverCommnet == autoSavedComment){
                return autoSavedComment ?: ""
            }
            // A strictly longer comment that contains the other is taken as an extension of it and
            // wins.
            if (autoSavedComment!!.length > serverCommnet.length){
                if (autoSavedComment.contains(serverCommnet)) {
                    //return longst therfore autoSaved here
                    return autoSavedComment
                }

            }
            // Equal lengths with different text pass both checks and fall through to the
            // space-joined result.
            if (autoSavedComment.length < serverCommnet.length){
                if (serverCommnet.contains(autoSavedComment)) {
                    return serverCommnet
                }
            }

            //no substring comments here
            return "$autoSavedComment $serverCommnet"
        }

        /**
         * Mutates and returns the auto-saved list itself; local entries are removed only when a
         * server entry with a new id claims the same file.
         */
        fun mergeFormMedia(autoSavedInscpetionDocus : ArrayList<FormDocument>, servernIscpetionDocus:ArrayList<FormDocument>) :ArrayList<FormDocument>  {
            for (serverDocu in servernIscpetionDocus) {
                AppUtils.logObject(serverDocu)
                for (autoSavedDocu in autoSavedInscpetionDocus) {
                }//end of for loop of autosaved docu type
                // Ids are checked against the list as it grows, so a server entry matching a local
                // id is skipped, keeping the local version, and a repeated server id is added
                // once.
                val theSameServerAutoSaved = autoSavedInscpetionDocus.filter {
                    it.id == serverDocu.id
                }
                // server documents whose id is unknown locally are added, replacing local copies of the same file
                if (theSameServerAutoSaved.isEmpty()) {
                    UtilsFun.logDebug("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: firs tif is zero  ")
                    // Without an original file name there is nothing to match by file, so the
                    // entry is simply appended.
                    if (serverDocu.original_filename.isNullOrEmpty()) {
                        autoSavedInscpetionDocus.add(serverDocu)
                    } else {
                        // A local entry matches when the file name getFileNamefromlocalUrl takes
                        // from its document path equals the server entry's original_filename.
                        val samePhotoInspectionResutlDicumentAutoSaved =
                            autoSavedInscpetionDocus.filter { !it.document.isNullOrEmpty() && (serverDocu.original_filename != null && it.document != null && serverDocu.original_filename == InspectionResultDocumentUtils.getFileNamefromlocalUrl(
                                it.document!!
                            )) }
                        if (samePhotoInspectionResutlDicumentAutoSaved.isNotEmpty()) {
                                // Example: local [id 1] and server [id 2, original_filename
                                // img.jpg]; if id 1's document path yields img.jpg, id 1 is
                                // removed and id 2 appended, giving [id 2].
                                autoSavedInscpetionDocus.removeAll { it -> samePhotoInspectionResutlDicumentAutoSaved.contains(it)  }
                                autoSavedInscpetionDocus.add(serverDocu)
                        } else {//end if great 1
                            autoSavedInscpetionDocus.add(serverDocu)
                        }
                    }
                }
            }//end loop server docp

            for(autoSavedDocu in autoSavedInscpetionDocus) {
                AppUtils.logObject(autoSavedDocu)
            }//end of for loop of autosaved docu type

            return autoSavedInscpetionDocus
        }

        /**
         * Same algorithm as mergeFormMedia with documentId as the identity key; it also mutates
         * and returns the auto-saved list.
         */
        fun mergeInspectionMedia(autoSavedInscpetionDocus : ArrayList<InspectionResultDocument>, servernIscpetionDocus:ArrayList<InspectionResultDocument>) :ArrayList<InspectionResultDocument>  {
            for (serverDocu in servernIscpetionDocus) {
                AppUtils.logObject(serverDocu)
                for (autoSavedDocu in autoSavedInscpetionDocus) {
                }//end of for loop of autosaved docu type
                val theSameServerAutoSaved = autoSavedInscpetionDocus.filter {
                    it.documentId == serverDocu.documentId
                }
                // server documents whose id is unknown locally are added, replacing local copies of the same file
                if (theSameServerAutoSaved.isEmpty()) {
                    UtilsFun.logDebug("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: firs tif is zero  ")
                    if (serverDocu.original_filename.isNullOrEmpty()) {
                        autoSavedInscpetionDocus.add(serverDocu)
                    } else {
                        val samePhotoInspectionResutlDicumentAutoSaved =
                            autoSavedInscpetionDocus.filter { !it.document.isNullOrEmpty() && (serverDocu.original_filename != null && it.document != null && serverDocu.original_filename == InspectionResultDocumentUtils.getFileNamefromlocalUrl(
                                it.document!!
                            )) }
                        if (samePhotoInspectionResutlDicumentAutoSaved.isNotEmpty()) {
                                autoSavedInscpetionDocus.removeAll { it -> samePhotoInspectionResutlDicumentAutoSaved.contains(it)  }
                                autoSavedInscpetionDocus.add(serverDocu)
                        } else {//end if great 1
                            autoSavedInscpetionDocus.add(serverDocu)
                        }
                    }
                }
            }//end loop server docp

            for(autoSavedDocu in autoSavedInscpetionDocus) {
                AppUtils.logObject(autoSavedDocu)
            }//end of for loop of autosaved docu type

            return autoSavedInscpetionDocus

        }
    }
}
