/*
 * Reads single values, id lists and nested records out of a form's JSON answer string, and swaps
 * one id for another inside that string. Every method parses the string it is given with org.json,
 * so no state is shared between calls and they can run in any order. Getters walk a top-level
 * section such as asset_details, scope_of_work, lopc_details, immediate_action or summary, then a
 * key inside it. A missing key or a parse error gives a fallback: an empty string, an empty list
 * or null, depending on the method. The change methods return new JSON text, and callers must keep
 * that text, because the input string is never altered.
 */
package com.elrato.android.dynamicforms.forms.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.dynamicforms.DynamicFormItem
import com.elrato.android.dynamicforms.forms.models.ApprovalAieTeam
import com.elrato.android.dynamicforms.forms.models.InspectionTeamModel
import com.elrato.android.dynamicforms.forms.models.ReportDetailsModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no instance state. Everything lives in the companion object, so callers use it as
 * JsonFormDataUtils.getLineNos(json) and never need an instance.
 */
class JsonFormDataUtils {

    /**
     * These constants are JSON key names shared by the readers and the rewriters below. Changing
     * one value changes both what is read and what is written back, so stored form data written
     * under the old key would stop being found.
     */
    companion object {
        const val PROJECT_ASSET_ID = "project_asset_id"
        const val LINE_NO = "line_no"
        /**
         * Same text as the literal "route_name" that getProjectRouteName uses. Renaming the key
         * means editing both places.
         */
        const val Route_Name = "route_name"
        const val CUSTOM_SCOPE_ID = "custom_scope_id"
        const val SCOPE_ID = "scope_id"
        const val SCOPE_OF_WORK = "scope_of_work"
        const val PROJECT_ASSET_IDS = "project_asset_ids"
        const val COMPONENT1_ID = "component1_id"
        const val CHEMICAL_IDS = "chemical_ids"
        const val COMPONENT2_ID = "component2_id"
        const val CATHODIC_IDS = "cathodic_ids"
        const val COUPON_IDS = "coupon_ids"
        const val INSPECTION_TYPE = "inspection_type"
        const val SAMPLING_IDS = "sampling_ids"
        const val FEATURES = "features"
        const val GROUP_ID = "group_id"
        const val ASSET_DETAILS = "asset_details"
        const val SUB_PROJECT_ID = "sub_project_id"
        /**
         * Holds "report_detail". getReportDetailsList and getApproversList also accept the
         * spelling "reportDetail", and they try this constant first.
         */
        const val REPORT_DETAILS = "report_detail"
        const val CLIENT_REPORT_NO = "client_report_no"
        const val ROW_REQUIREMENTS = "row_requirements"
        const val ACTIVITY_ID = "activity_id"
        const val SUMMARY = "summary"
        const val ASSET_DESCRIPTION = "asset_description"
        const val INSPECTION_SUMMARY = "inspection_summary"
        /**
         * Looked up inside the first element of the report detail array, not at the top level of
         * the form.
         */
        const val INSPECTION_APPROVERS = "approvers"
        const val REVISION_NO = "revision_no"

        /**
         * Collects scope_of_work.line_no as strings. org.json's getString turns numbers into text,
         * so [101, "A-2"] becomes ["101", "A-2"]. Absence of either key gives an empty list. If
         * scope_of_work is not an object or line_no is not an array, the getter throws and the
         * method also returns an empty list, so the result is never null despite the nullable
         * type.
         */
        fun getLineNos(jsonFormData: String): ArrayList<String>? {

            try {
                val lineNos: ArrayList<String> = arrayListOf()
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(LINE_NO)) {
                        val lineNoArray: JSONArray = scopeOfWork.getJSONArray(LINE_NO)
                        for (i in 0 until (lineNoArray).length()) {
                            lineNos.add(lineNoArray.getString(i))
                        }
                    }
                }

                return lineNos
            } catch (e: Exception) {
                // Any entries gathered before the failure are dropped. Callers see the same empty
                // list for a parse failure as for a form without line numbers.
                AppUtils.logException(e)
                return arrayListOf()
            }
        }
        /**
         * Reads asset_details.route_name. A missing section or key and a parse failure all give an
         * empty string. It reads the same key as getProjectRouteName but accepts a nullable
         * argument.
         */
        fun getRouteName(jsonFormData: String?): String{

            try {

                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(ASSET_DETAILS)) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject(ASSET_DETAILS)
                    if (scopeOfWork.has(Route_Name)) {
                        return scopeOfWork.getString(Route_Name)
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }
        /**
         * Reads the single asset_details.project_asset_id. A numeric value such as 42 comes back
         * as "42", which is the form changeProjectAssetId compares against.
         */
        fun getProjectAssetId(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(ASSET_DETAILS)) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject(ASSET_DETAILS)
                    if (scopeOfWork.has(PROJECT_ASSET_ID)) {
                        return scopeOfWork.getString(PROJECT_ASSET_ID)
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Reads asset_details.route_id, a key with no constant. The catch branch and the
         * fall-through both return an empty string, so the two outcomes look the same to callers.
         */
        fun getProjectRouteId(jsonFormData: String): String? {


            try {

                val jsonObj = org.json.JSONObject(jsonFormData)
                if (jsonObj.has(JsonFormDataUtils.ASSET_DETAILS)) {
                    val scopeOfWork: JSONObject =
                        jsonObj.getJSONObject(JsonFormDataUtils.ASSET_DETAILS)
                    if (scopeOfWork.has("route_id")) {
                        return scopeOfWork.getString("route_id")
                    }
                }
            } catch (e: java.lang.Exception) {

                AppUtils.logException(e)
                return ""
            }
            return ""
        }

        /**
         * Reads asset_details.route_name with the literal key and returns an empty string when it
         * is absent or the text cannot be parsed.
         */
        fun getProjectRouteName(jsonFormData: String): String? {


            try {

                val jsonObj = org.json.JSONObject(jsonFormData)
                if (jsonObj.has(JsonFormDataUtils.ASSET_DETAILS)) {
                    val scopeOfWork: JSONObject =
                        jsonObj.getJSONObject(JsonFormDataUtils.ASSET_DETAILS)
                    if (scopeOfWork.has("route_name")) {
                        return scopeOfWork.getString("route_name")
                    }
                }
            } catch (e: java.lang.Exception) {

                AppUtils.logException(e)
                return ""
            }
            return ""
        }

        /**
         * Same walk as getLineNos, over scope_of_work.row_requirements. Failure yields an empty
         * list, and numeric entries become strings.
         */
        fun getRowRequirementIds(jsonFormData: String): ArrayList<String>? {

            try {
                val rowRequirements: ArrayList<String> = arrayListOf()
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(ROW_REQUIREMENTS)) {
                        val rowRequirementIds: JSONArray = scopeOfWork.getJSONArray(ROW_REQUIREMENTS)
                        for (i in 0 until (rowRequirementIds).length()) {
                            rowRequirements.add(rowRequirementIds.getString(i))
                        }
                    }
                }

                return rowRequirements
            } catch (e: Exception) {
                AppUtils.logException(e)
                return arrayListOf()
            }
        }

        /**
         * Reads the array form of project asset ids under scope_of_work. This is separate from the
         * single id under asset_details. changeProjectAssetIdsForMisc rewrites this array.
         */
        fun getProjectAssetIds(jsonFormData: String): ArrayList<String>? {

            try {
                val projectAssetIds: ArrayList<String> = arrayListOf()
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(PROJECT_ASSET_IDS)) {
                        val projectAssetIdArray: JSONArray = scopeOfWork.getJSONArray(PROJECT_ASSET_IDS)
                        for (i in 0 until (projectAssetIdArray).length()) {
                            projectAssetIds.add(projectAssetIdArray.getString(i))
                        }
                    }
                }

                return projectAssetIds
            } catch (e: Exception) {
                AppUtils.logException(e)
                return arrayListOf()
            }
        }

        /**
         * Reads asset_details.component1_id as text. changeComponent1Id rewrites the same key.
         */
        fun getComponent1Id(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(ASSET_DETAILS)) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject(ASSET_DETAILS)
                    if (scopeOfWork.has(COMPONENT1_ID)) {
                        return scopeOfWork.getString(COMPONENT1_ID)
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }
        /**
         * First of several getters over lopc_details. Each one parses the whole string again, so
         * reading five lopc fields parses the form five times.
         */
        fun getlopc_type(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("lopc_details")) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject("lopc_details")
                    if (scopeOfWork.has("lopc_type")) {
                        return scopeOfWork.getString("lopc_type")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }
        /**
         * Reads lopc_details.lopc_cause, or an empty string when it is absent or the text cannot
         * be parsed.
         */
        fun getlopc_cause(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("lopc_details")) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject("lopc_details")
                    if (scopeOfWork.has("lopc_cause")) {
                        return scopeOfWork.getString("lopc_cause")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }
        /**
         * Reads lopc_details.leak_source with the same fallbacks.
         */
        fun getleak_source(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("lopc_details")) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject("lopc_details")
                    if (scopeOfWork.has("leak_source")) {
                        return scopeOfWork.getString("leak_source")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Reads lopc_details.leak_origin with the same fallbacks.
         */
        fun getleak_origin(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("lopc_details")) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject("lopc_details")
                    if (scopeOfWork.has("leak_origin")) {
                        return scopeOfWork.getString("leak_origin")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }
        /**
         * Reads lopc_details.facility_limit with the same fallbacks.
         */
        fun getfacility_limit(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("lopc_details")) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject("lopc_details")
                    if (scopeOfWork.has("facility_limit")) {
                        return scopeOfWork.getString("facility_limit")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Reads lopc_details.leak_period with the same fallbacks.
         */
        fun getleak_period(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("lopc_details")) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject("lopc_details")
                    if (scopeOfWork.has("leak_period")) {
                        return scopeOfWork.getString("leak_period")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Reads lopc_details.estimated_volume as text. A JSON number such as 2.5 comes back as
         * "2.5", so callers that need a number must parse it themselves.
         */
        fun getestimated_volume(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("lopc_details")) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject("lopc_details")
                    if (scopeOfWork.has("estimated_volume")) {
                        return scopeOfWork.getString("estimated_volume")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Reads lopc_details.carry_over with the same empty-string fallbacks.
         */
        fun getcarry_over(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("lopc_details")) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject("lopc_details")
                    if (scopeOfWork.has("carry_over")) {
                        return scopeOfWork.getString("carry_over")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Returns the top-level location object from a parse made only for this call. Edits to the
         * returned object never reach the caller's string. Returns null if the key is missing, is
         * not an object, or the text fails to parse.
         */
        fun getlocation(jsonFormData: String): JSONObject? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("location")) {
                    return jsonObj.getJSONObject("location")
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return null
        }


        /**
         * Reads scope_of_work.scope_id, or an empty string when it is absent or the text cannot be
         * parsed.
         */
        fun getScopeId(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(SCOPE_ID)) {
                        return scopeOfWork.getString(SCOPE_ID)
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Inspects the form definition rather than the answers. It walks every container's fields
         * in order and returns the inputType of the first field whose first tag is component1_id.
         * The forEach is inline, so the return leaves the whole method at the first match. A null
         * skeleton, null containers or no match gives an empty string.
         */
        fun getComponent1InputType(dynamicFormItem: DynamicFormItem): String? {
            dynamicFormItem.skeleton?.containers?.forEach { container ->
                container.fields?.forEach { field ->
                    if (field.tag.size > 0) {
                        // Only the first tag is compared, so a field tagged ["other",
                        // "component1_id"] does not match.
                        if (field.tag!![0] == COMPONENT1_ID) {
                            return field.inputType
                        }
                    }
                }
            }
            return ""
        }

        /**
         * Same search as getComponent1InputType, matching a first tag of project_asset_id.
         */
        fun getProjectAssetInputType(dynamicFormItem: DynamicFormItem): String? {
            dynamicFormItem.skeleton?.containers?.forEach { container ->
                container.fields?.forEach { field ->
                    if (field.tag.size > 0) {
                        if (field.tag!![0] == PROJECT_ASSET_ID) {
                            return field.inputType
                        }
                    }
                }
            }
            return ""
        }

        /**
         * Replaces asset_details.project_asset_id only when its current text equals
         * oldProjectAssetId. getString turns a stored 42 into "42", so old "42" matches it. On a
         * match, old "42" and new "77" give asset_details with project_asset_id "77". On no match,
         * the JSON is re-serialised unchanged. On a parse error, the original string is returned.
         */
        fun changeProjectAssetId(
            jsonFormData: String,
            oldProjectAssetId: String?,
            newProjectAssetId: String?
        ): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(ASSET_DETAILS)) {
                    val assetDetails = jsonObj.getJSONObject(ASSET_DETAILS)
                    if (assetDetails.has(PROJECT_ASSET_ID)) {
                        if (assetDetails.getString(PROJECT_ASSET_ID) == oldProjectAssetId) {
                            assetDetails.remove(PROJECT_ASSET_ID)
                            // The new value is stored as the String passed in, so a numeric id
                            // becomes a JSON string. Passing a null new id leaves the key absent,
                            // because org.json's put removes a key given null.
                            assetDetails.put(PROJECT_ASSET_ID, newProjectAssetId)
                        }
                    }
                }

                return jsonObj.toString()
            } catch (e: Exception) {
                AppUtils.logException(e)
                return jsonFormData
            }
        }
        /**
         * Reads immediate_action.stop_work_used, or an empty string when it is absent or the text
         * cannot be parsed.
         */
        fun getImmediateActionstop_work_used(jsonFormData: String): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("immediate_action")) {
                    val assetDetails = jsonObj.getJSONObject("immediate_action")
                    if (assetDetails.has("stop_work_used")) {
                        return assetDetails.getString("stop_work_used")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Reads immediate_action.reinstatement_days as text with the same fallbacks.
         */
        fun getImmediateActionreinstatement_days(jsonFormData: String): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("immediate_action")) {
                    val assetDetails = jsonObj.getJSONObject("immediate_action")
                    if (assetDetails.has("reinstatement_days")) {
                        return assetDetails.getString("reinstatement_days")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Reads immediate_action.comment. incident_desc has its own comment, which
         * getIncedntcomment reads.
         */
        fun getImmediateActionComment(jsonFormData: String): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("immediate_action")) {
                    val assetDetails = jsonObj.getJSONObject("immediate_action")
                    if (assetDetails.has("comment")) {
                        return assetDetails.getString("comment")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }
        /**
         * Reads the same immediate_action.stop_work_used key as getImmediateActionstop_work_used,
         * so both return identical results for any input.
         */
        fun getStopworkedUsed(jsonFormData: String): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("immediate_action")) {
                    val assetDetails = jsonObj.getJSONObject("immediate_action")
                    if (assetDetails.has("stop_work_used")) {
                        return assetDetails.getString("stop_work_used")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Returns only initial_cause.primary_cause, not the whole initial_cause section.
         */
        fun getInitial_cause(jsonFormData: String): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("initial_cause")) {
                    val assetDetails = jsonObj.getJSONObject("initial_cause")
                    if (assetDetails.has("primary_cause")) {
                        return assetDetails.getString("primary_cause")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Reads document_information.work_related, or an empty string when it is absent or the
         * text cannot be parsed.
         */
        fun getWork_related(jsonFormData: String): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("document_information")) {
                    val assetDetails = jsonObj.getJSONObject("document_information")
                    if (assetDetails.has("work_related")) {
                        return assetDetails.getString("work_related")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Reads document_information.accountable_company with the same fallbacks.
         */
        fun getaccountable_company(jsonFormData: String): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("document_information")) {
                    val assetDetails = jsonObj.getJSONObject("document_information")
                    if (assetDetails.has("accountable_company")) {
                        return assetDetails.getString("accountable_company")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }
        /**
         * Reads asset_details.group_id as text with the same fallbacks.
         */
        fun getGroupId(jsonFormData: String): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(ASSET_DETAILS)) {
                    val assetDetails = jsonObj.getJSONObject(ASSET_DETAILS)
                    if (assetDetails.has(GROUP_ID)) {
                        return assetDetails.getString(GROUP_ID)
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }
        /**
         * Maps lopc_details.location to a LocationItem with Gson. getString on a nested object
         * yields that object's JSON text, so both an embedded object and a string holding JSON can
         * be mapped. A missing key, bad JSON or a Gson mapping error gives null.
         */
        fun getLopcLocation(jsonFormData: String): LocationItem? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("lopc_details")) {
                    val lopcDetails: JSONObject = jsonObj.getJSONObject("lopc_details")
                    if (lopcDetails.has("location")) {
                        val gson = Gson()
                        val type = object : TypeToken<LocationItem>() {}.type
                        val locationItem: LocationItem =
                            gson.fromJson(lopcDetails.getString("location").toString(), type)
                        return locationItem
                    }
                }
            } catch (e: Exception) {
                // Writes a tagged log line with the message as well as the standard exception
                // report.
                UtilsFun.printLog("kopc", "getLopcLocation: catch  " + e.message)
                AppUtils.logException(e)
            }
            return null
        }
        /**
         * Maps the top-level inspection_summary array straight to InspectionTeamModel objects with
         * Gson. The inner val shadows the outer list, so a successful parse returns Gson's list,
         * and the outer empty list is returned only when the key is missing or parsing throws. If
         * the key holds anything other than an array, the method returns the empty list.
         */
        fun getInspection_Team(jsonFormData: String): ArrayList<InspectionTeamModel>? {

            val inspectionteam: ArrayList<InspectionTeamModel> = arrayListOf()
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(INSPECTION_SUMMARY)) {
                    val inspectionarray = jsonObj.getJSONArray(INSPECTION_SUMMARY)
                    val gson = Gson()

                    val type =
                        object : TypeToken<ArrayList<InspectionTeamModel>>() {}.type
                    val inspectionteam =
                        gson.fromJson<ArrayList<InspectionTeamModel>>(inspectionarray.toString(), type)
                    return inspectionteam
                }
            } catch (e: Exception) {
                AppUtils.logException(e)

            }
            return inspectionteam
        }
        /**
         * Returns report detail entries from either spelling of the key. report_detail is tried
         * first and must be an array, otherwise the method throws and returns an empty list.
         * reportDetail is checked only when report_detail is absent. There, an array maps to a
         * list, and a single object is wrapped in a one-element list.
         */
        fun getReportDetailsList(jsonFormData: String): ArrayList<ReportDetailsModel>? {

            val inspectionReportDetailsList: ArrayList<ReportDetailsModel> = arrayListOf()
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(REPORT_DETAILS)) {
                    val array = jsonObj.getJSONArray(REPORT_DETAILS)
                    val gson = Gson()

                    val type =
                        object : TypeToken<List<ReportDetailsModel>>() {}.type
                    val fromJson = gson.fromJson<List<ReportDetailsModel>>(array.toString(), type)
                    // Gson builds an ArrayList for a List type, which is what this cast relies on.
                    return fromJson as ArrayList<ReportDetailsModel>?
                }else
                    if (jsonObj.has("reportDetail")) {
                    // Reading the raw value lets the method branch on its JSON type. A
                    // reportDetail holding a string or number matches neither branch and ends with
                    // the empty list.
                    val payloadjson = jsonObj["reportDetail"]
                    if (payloadjson is JSONArray) {
                        val array = jsonObj.getJSONArray("reportDetail")
                        val gson = Gson()

                        val type =
                            object : TypeToken<List<ReportDetailsModel>>() {}.type


                        val fromJson = gson.fromJson<List<ReportDetailsModel>>(array.toString(), type)
                        return fromJson as ArrayList<ReportDetailsModel>?

                    }else if (payloadjson is JSONObject) {

                            val singlePayload = jsonObj.getJSONObject("reportDetail")
                            val gson = Gson()

                            val type =
                                object : TypeToken<ReportDetailsModel>() {}.type


                            val fromJson = gson.fromJson<ReportDetailsModel>(singlePayload.toString(), type)
                            // A lone reportDetail object comes back as a list of one, so callers
                            // handle both shapes the same way.
                            inspectionReportDetailsList.clear()
                            inspectionReportDetailsList.add(fromJson)
                            return inspectionReportDetailsList

                        }

                    }

            } catch (e: Exception) {
                AppUtils.logException(e)

            }
            return inspectionReportDetailsList
        }
        /**
         * Reads the approvers array nested in the first report detail entry and maps it with Gson.
         * With {"report_detail":[{"approvers":[{...},{...}]}]} it returns two ApprovalAieTeam
         * items. An empty report detail array, a first entry without approvers, or bad JSON all
         * throw, and the method returns an empty list. The empty list is also returned when
         * neither key exists.
         */
        fun getApproversList(jsonFormData: String): ArrayList<ApprovalAieTeam>? {

            val approvers: ArrayList<ApprovalAieTeam> = arrayListOf()
            try {
                var array: JSONArray?
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(REPORT_DETAILS)) {
                    array = jsonObj.getJSONArray(REPORT_DETAILS)
                    if (array != null) {
                        // getJSONObject(0) throws on an empty array instead of returning null.
                        // After this step, array holds the approvers array and no longer the
                        // report detail array.
                        val jsonObject = array.getJSONObject(0)
                        if (jsonObject != null) {
                            array = jsonObject.getJSONArray(INSPECTION_APPROVERS)
                        }
                    }
                    val type =
                        object : TypeToken<List<ApprovalAieTeam>>() {}.type
                    val fromJson = Gson().fromJson<List<ApprovalAieTeam>>(array.toString(), type)
                    return fromJson as ArrayList<ApprovalAieTeam>?
                }
                else if (jsonObj.has("reportDetail")) {
                    array = jsonObj.getJSONArray("reportDetail")
                    if (array != null) {
                        val jsonObject = array.getJSONObject(0)
                        if (jsonObject != null) {
                            array = jsonObject.getJSONArray(INSPECTION_APPROVERS)
                        }
                    }
                    val type =
                        object : TypeToken<List<ApprovalAieTeam>>() {}.type
                    val fromJson = Gson().fromJson<List<ApprovalAieTeam>>(array.toString(), type)
                    return fromJson as ArrayList<ApprovalAieTeam>?

                }

            } catch (e: Exception) {
                AppUtils.logException(e)

            }
            return approvers
        }

        /**
         * Reads scope_of_work.cathodic_ids as strings, returning an empty list on absence or
         * failure. changeCathodicIds rewrites this array.
         */
        fun getCathodicIds(jsonFormData: String): ArrayList<String>? {

            try {
                val cathodicIds: ArrayList<String> = arrayListOf()
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(CATHODIC_IDS)) {
                        val catArray: JSONArray = scopeOfWork.getJSONArray(CATHODIC_IDS)
                        for (i in 0 until catArray.length()) {
                            cathodicIds.add(catArray.getString(i))
                        }
                    }
                }

                return cathodicIds
            } catch (e: Exception) {
                AppUtils.logException(e)
                return arrayListOf()
            }
        }


        /**
         * Reads asset_details.component2_id as text. changeComponent2Id rewrites the same key.
         */
        fun getFeatureCCId(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(ASSET_DETAILS)) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject(ASSET_DETAILS)
                    if (scopeOfWork.has(COMPONENT2_ID)) {
                        return scopeOfWork.getString(COMPONENT2_ID)
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }
        /**
         * Reads scope_of_work.chemical_ids as strings. changeChemicalIds writes them back as
         * numbers.
         */
        fun getChemicalIds(jsonFormData: String): ArrayList<String>? {

            try {
                val chemicalIds: ArrayList<String> = arrayListOf()
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(CHEMICAL_IDS)) {
                        val chemArray: JSONArray = scopeOfWork.getJSONArray(CHEMICAL_IDS)
                        for (i in 0 until chemArray.length()) {
                            chemicalIds.add(chemArray.getString(i))
                        }
                    }
                }

                return chemicalIds
            } catch (e: Exception) {
                AppUtils.logException(e)
                return arrayListOf()
            }
        }

        /**
         * Reads scope_of_work.coupon_ids as strings, returning an empty list on absence or
         * failure.
         */
        fun getCouponIds(jsonFormData: String): ArrayList<String>? {

            try {
                val couponIds: ArrayList<String> = arrayListOf()
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(COUPON_IDS)) {
                        val couponArray: JSONArray = scopeOfWork.getJSONArray(COUPON_IDS)
                        for (i in 0 until couponArray.length()) {
                            couponIds.add(couponArray.getString(i))
                        }
                    }
                }

                return couponIds
            } catch (e: Exception) {
                AppUtils.logException(e)
                return arrayListOf()
            }
        }

        /**
         * Reads scope_of_work.inspection_type as a single string rather than a list.
         */
        fun getInspection_Type(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(INSPECTION_TYPE)) {
                        return scopeOfWork.getString(INSPECTION_TYPE)
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }
        /**
         * Reads initial_cause.golden_rule, or an empty string when it is absent or the text cannot
         * be parsed.
         */
        fun getGolden_rulee(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("initial_cause")) {
                    val initial_cause: JSONObject = jsonObj.getJSONObject("initial_cause")
                    if (initial_cause.has("golden_rule")) {
                        return initial_cause.getString("golden_rule")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Reads scope_of_work.sampling_ids as strings, returning an empty list on absence or
         * failure.
         */
        fun getSamplingIds(jsonFormData: String): ArrayList<String>? {

            try {
                val samplingIds: ArrayList<String> = arrayListOf()
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(SAMPLING_IDS)) {
                        val samplingArray: JSONArray = scopeOfWork.getJSONArray(SAMPLING_IDS)
                        for (i in 0 until samplingArray.length()) {
                            samplingIds.add(samplingArray.getString(i))
                        }
                    }
                }

                return samplingIds
            } catch (e: Exception) {
                AppUtils.logException(e)
                return arrayListOf()
            }
        }

        /**
         * Reads scope_of_work.features as strings. changeFeatures rebuilds the same array as JSON
         * numbers.
         */
        fun getFeaturesIds(jsonFormData: String): ArrayList<String>? {

            try {
                val featuresIds: ArrayList<String> = arrayListOf()
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(FEATURES)) {
                        val featuresArray: JSONArray = scopeOfWork.getJSONArray(FEATURES)
                        for (i in 0 until featuresArray.length()) {
                            featuresIds.add(featuresArray.getString(i))
                        }
                    }
                }

                return featuresIds
            } catch (e: Exception) {
                AppUtils.logException(e)
                return arrayListOf()
            }
        }
        /**
         * Maps immediate_action.actions to strings with Gson. Gson's String adapter accepts JSON
         * numbers, so [3, "x"] becomes ["3", "x"], while an object element makes the call fail.
         * Unlike the scope_of_work list getters, absence or failure returns null instead of an
         * empty list.
         */
        fun getImmediateActionComsIds(jsonFormData: String): ArrayList<String>? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("immediate_action")) {
                    val initial_cause: JSONObject = jsonObj.getJSONObject("immediate_action")
                    if (initial_cause.has("actions")) {
                        val array = initial_cause.getJSONArray("actions")
                        val gson = Gson()
                        val type = TypeToken.getParameterized(
                            List::class.java,
                            String::class.java
                        ).type
                        val parsedArray = gson.fromJson<ArrayList<String>>(
                            array.toString(),
                            type
                        )
                        return parsedArray
                    }
                }

            } catch (e: Exception) {
                AppUtils.logException(e)

            }
            return null
        }
        /**
         * Reads the same immediate_action.actions array as getImmediateActionComsIds, with an
         * ArrayList TypeToken, and returns null on absence or failure in the same way.
         */
        fun getActionsIds(jsonFormData: String): ArrayList<String>? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("immediate_action")) {
                    val initial_cause: JSONObject = jsonObj.getJSONObject("immediate_action")
                    if (initial_cause.has("actions")) {
                        val array = initial_cause.getJSONArray("actions")
                        val gson = GsonBuilder().create()
                        val type = object : TypeToken<ArrayList<String>>() {}.type
                        val parsedArray = gson.fromJson<ArrayList<String>>(
                            array.toString(),
                            type
                        )
                        return parsedArray
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return null
        }
        /**
         * Reads incident_desc.comment, or an empty string when it is absent or the text cannot be
         * parsed.
         */
        fun getIncedntcomment(jsonFormData: String): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("incident_desc")) {
                    val assetDetails = jsonObj.getJSONObject("incident_desc")
                    if (assetDetails.has("comment")) {
                        return assetDetails.getString("comment")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Reads incident_desc.reason, not the comment.
         */
        fun getreasontcomment(jsonFormData: String): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("incident_desc")) {
                    val assetDetails = jsonObj.getJSONObject("incident_desc")
                    if (assetDetails.has("reason")) {
                        return assetDetails.getString("reason")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }
        /**
         * Reads summary.activity_id as text, or an empty string when it is absent or the text
         * cannot be parsed.
         */
        fun getActivityId(jsonFormData: String): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SUMMARY)) {
                    val summary = jsonObj.getJSONObject(SUMMARY)
                    if (summary.has(ACTIVITY_ID)) {
                        return summary.getString(ACTIVITY_ID)
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Reads summary.sccc_informed with the same empty-string fallbacks.
         */
        fun getsummarySCCCINformed(jsonFormData: String): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SUMMARY)) {
                    val summary = jsonObj.getJSONObject(SUMMARY)
                    if (summary.has("sccc_informed")) {
                        return summary.getString("sccc_informed")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Reads asset_details.sub_project_id with the same fallbacks.
         */
        fun getSubProjectId(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(ASSET_DETAILS)) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject(ASSET_DETAILS)
                    if (scopeOfWork.has(SUB_PROJECT_ID)) {
                        return scopeOfWork.getString(SUB_PROJECT_ID)
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Reads asset_details.asset_category_id, a key with no constant, with the same fallbacks.
         */
        fun getAssetCategoryId(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(ASSET_DETAILS)) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject(ASSET_DETAILS)
                    if (scopeOfWork.has("asset_category_id")) {
                        return scopeOfWork.getString("asset_category_id")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }
        /**
         * Reads lopc_details.orientation with the same fallbacks.
         */
        fun getOrientation(jsonFormData: String): String? {

            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has("lopc_details")) {
                    val scopeOfWork: JSONObject = jsonObj.getJSONObject("lopc_details")
                    if (scopeOfWork.has("orientation")) {
                        return scopeOfWork.getString("orientation")
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return ""
        }

        /**
         * Same match-and-replace as changeProjectAssetId, applied to asset_details.component1_id.
         * The new id is stored as a string, and a null new id removes the key.
         */
        fun changeComponent1Id(
            jsonFormData: String,
            oldId: String?,
            newId: String?
        ): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(ASSET_DETAILS)) {
                    val assetDetails = jsonObj.getJSONObject(ASSET_DETAILS)
                    if (assetDetails.has(COMPONENT1_ID)) {
                        if (assetDetails.getString(COMPONENT1_ID) == oldId) {
                            assetDetails.remove(COMPONENT1_ID)
                            assetDetails.put(COMPONENT1_ID, newId)
                        }
                    }
                }

                return jsonObj.toString()
            } catch (e: Exception) {
                AppUtils.logException(e)
                return jsonFormData
            }
        }

        /**
         * Same match-and-replace on asset_details.component2_id, the key getFeatureCCId reads.
         */
        fun changeComponent2Id(
            jsonFormData: String,
            oldId: String?,
            newId: String?
        ): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(ASSET_DETAILS)) {
                    val assetDetails = jsonObj.getJSONObject(ASSET_DETAILS)
                    if (assetDetails.has(COMPONENT2_ID)) {
                        if (assetDetails.getString(COMPONENT2_ID) == oldId) {
                            assetDetails.remove(COMPONENT2_ID)
                            assetDetails.put(COMPONENT2_ID, newId)
                        }
                    }
                }

                return jsonObj.toString()
            } catch (e: Exception) {
                AppUtils.logException(e)
                return jsonFormData
            }
        }

        /**
         * Rebuilds scope_of_work.features, swapping every element equal to oldFeatureId for
         * newFeatureId. Each element goes through getLong, which also accepts numeric strings, so
         * [5, "9", 12] with old "9" and new "40" becomes [5, 40, 12] as numbers. A non-numeric
         * element or a non-numeric new id throws, and the original string is returned. A missing
         * section or array returns the JSON re-serialised without changes.
         */
        fun changeFeatures(
            jsonFormData: String,
            oldFeatureId: String?,
            newFeatureId: String?
        ): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(FEATURES)) {
                        val oldArray = scopeOfWork.getJSONArray(FEATURES)
                        val newArray = arrayListOf<Long?>()

                        for (i in 0 until oldArray.length()) {

                            // The match compares the element's long value as text, so an old id
                            // written as "007" never matches a stored 7.
                            if (oldArray.getLong(i).toString() == oldFeatureId)
                                newArray.add(newFeatureId?.toLong())
                            else
                                newArray.add(oldArray.getLong(i))
                        }
                        // The rebuilt list replaces the whole array, so every element is now a
                        // JSON number even if it was a numeric string before.
                        scopeOfWork.remove(FEATURES)
                        scopeOfWork.put(
                            FEATURES,
                            JSONArray(newArray)
                        )
                    }
                }
                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>>>>>>>>>>changeFeatures>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                return jsonObj.toString()
            } catch (e: Exception) {
                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>>>>>>>>>>changeFeatures>>>>>>>>>>>>>>>>>Exception>>>>>>>>>>>>>>>>>>>>"+e.message)
                AppUtils.logException(e)
                return jsonFormData
            }
        }

        /**
         * Same rebuild as changeFeatures over scope_of_work.chemical_ids. All entries must be
         * numeric, or the original text comes back unchanged.
         */
        fun changeChemicalIds(
            jsonFormData: String,
            oldId: String?,
            newId: String?
        ): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(CHEMICAL_IDS)) {
                        val oldArray = scopeOfWork.getJSONArray(CHEMICAL_IDS)
                        val newArray = arrayListOf<Long?>()
                        for (i in 0 until oldArray.length()) {
                            if (oldArray.getLong(i).toString() == oldId)
                                newArray.add(newId?.toLong())
                            else
                                newArray.add(oldArray.getLong(i))
                        }
                        scopeOfWork.remove(CHEMICAL_IDS)
                        scopeOfWork.put(
                            CHEMICAL_IDS,
                            JSONArray(newArray)
                        )
                    }
                }
                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>>>>>>>>>>changeChemicalIds>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                return jsonObj.toString()
            } catch (e: Exception) {
                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>>>>>>>>>>changeChemicalIds>>>>>>>>>>>>>>>>>Exception>>>>>>>>>>>>>>>>>>>>"+e.message)
                AppUtils.logException(e)
                return jsonFormData
            }
        }

        /**
         * Swaps ids inside the scope_of_work.project_asset_ids array. changeProjectAssetId handles
         * the single asset_details.project_asset_id instead, so a form holding both needs both
         * calls.
         */
        fun changeProjectAssetIdsForMisc(
            jsonFormData: String,
            oldProjectAssetId: String?,
            newProjectAssetId: String?
        ): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(PROJECT_ASSET_IDS)) {
                        val oldArray = scopeOfWork.getJSONArray(PROJECT_ASSET_IDS)
                        val newArray = arrayListOf<Long?>()
                        for (i in 0 until oldArray.length()) {
                            if (oldArray.getLong(i).toString() == oldProjectAssetId) {
                                newArray.add(newProjectAssetId?.toLong())
                            } else {
                                newArray.add(oldArray.getLong(i))
                            }
                        }
                        scopeOfWork.remove(PROJECT_ASSET_IDS)
                        scopeOfWork.put(
                            PROJECT_ASSET_IDS,
                            JSONArray(newArray)
                        )
                    }
                }
                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>>>>>>>>>>changeProjetAssetIdsForMisc>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                return jsonObj.toString()
            } catch (e: Exception) {
                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>>>>>>>>>>changeProjetAssetIdsForMisc>>>>>>>>>>>>>>>>>Exception>>>>>>>>>>>>>>>>>>>>"+e.message)
                AppUtils.logException(e)
                return jsonFormData
            }
        }

        /**
         * Same numeric rebuild over scope_of_work.coupon_ids, replacing every matching entry.
         */
        fun changeCouponIds(
            jsonFormData: String,
            oldId: String?,
            newId: String?
        ): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(COUPON_IDS)) {
                        val oldArray = scopeOfWork.getJSONArray(COUPON_IDS)
                        val newArray = arrayListOf<Long?>()
                        for (i in 0 until oldArray.length()) {
                            if (oldArray.getLong(i).toString() == oldId)
                                newArray.add(newId?.toLong())
                            else
                                newArray.add(oldArray.getLong(i))
                        }
                        scopeOfWork.remove(COUPON_IDS)
                        scopeOfWork.put(
                            COUPON_IDS,
                            JSONArray(newArray)
                        )
                    }
                }
                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>>>>>>>>>>changeCouponIds>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                return jsonObj.toString()
            } catch (e: Exception) {
                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>>>>>>>>>>changeCouponIds>>>>>>>>>>>>>>>>>Exception>>>>>>>>>>>>>>>>>>>>"+e.message)
                AppUtils.logException(e)
                return jsonFormData
            }
        }

        /**
         * Same numeric rebuild over scope_of_work.cathodic_ids, replacing every matching entry.
         */
        fun changeCathodicIds(
            jsonFormData: String,
            oldId: String?,
            newId: String?
        ): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(CATHODIC_IDS)) {
                        val oldArray = scopeOfWork.getJSONArray(CATHODIC_IDS)
                        val newArray = arrayListOf<Long?>()
                        for (i in 0 until oldArray.length()) {
                            if (oldArray.getLong(i).toString() == oldId)
                                newArray.add(newId?.toLong())
                            else
                                newArray.add(oldArray.getLong(i))
                        }
                        scopeOfWork.remove(CATHODIC_IDS)
                        scopeOfWork.put(
                            CATHODIC_IDS,
                            JSONArray(newArray)
                        )
                    }
                }
                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>>>>>>>>>>changeCathodicIds>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                return jsonObj.toString()
            } catch (e: Exception) {
                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>>>>>>>>>>changeCathodicIds>>>>>>>>>>>>>>>>>Exception>>>>>>>>>>>>>>>>>>>>"+e.message)
                AppUtils.logException(e)
                return jsonFormData
            }
        }

        /**
         * Same numeric rebuild over scope_of_work.sampling_ids, replacing every matching entry.
         */
        fun changeSamplingIds(
            jsonFormData: String,
            oldId: String?,
            newId: String?
        ): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(SAMPLING_IDS)) {
                        val oldArray = scopeOfWork.getJSONArray(SAMPLING_IDS)
                        val newArray = arrayListOf<Long?>()
                        for (i in 0 until oldArray.length()) {
                            if (oldArray.getLong(i).toString() == oldId)
                                newArray.add(newId?.toLong())
                            else
                                newArray.add(oldArray.getLong(i))
                        }
                        scopeOfWork.remove(SAMPLING_IDS)
                        scopeOfWork.put(
                            SAMPLING_IDS,
                            JSONArray(newArray)
                        )
                    }
                }
                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>>>>>>>>>>changeSamplingIds>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                return jsonObj.toString()
            } catch (e: Exception) {
                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>>>>>>>>>>changeSamplingIds>>>>>>>>>>>>>>>>>Exception>>>>>>>>>>>>>>>>>>>>"+e.message)
                AppUtils.logException(e)
                return jsonFormData
            }
        }

        /**
         * Same numeric rebuild over scope_of_work.line_no. getLineNos reads these values as free
         * text, but here each one must parse as a long. A form containing "A-2" makes getLong
         * throw, and the original string is returned without any swap.
         */
        fun changeLineNos(
            jsonFormData: String,
            oldPipingId: String?,
            newPipingId: String?
        ): String? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(SCOPE_OF_WORK)) {
                    val scopeOfWork = jsonObj.getJSONObject(SCOPE_OF_WORK)
                    if (scopeOfWork.has(LINE_NO)) {
                        val oldArray = scopeOfWork.getJSONArray(LINE_NO)
                        val newArray = arrayListOf<Long?>()
                        for (i in 0 until oldArray.length()) {
                            if (oldArray.getLong(i).toString() == oldPipingId)
                                newArray.add(newPipingId?.toLong())
                            else
                                newArray.add(oldArray.getLong(i))
                        }
                        scopeOfWork.remove(LINE_NO)
                        scopeOfWork.put(
                            LINE_NO,
                            JSONArray(newArray)
                        )
                    }
                }
                AppUtils.logDebug("offlineFlow>>>>>>>>>>>>>>>>>>>>>>>>>>>>>changeLineNos>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                return jsonObj.toString()
            } catch (e: Exception) {
                AppUtils.logException(e)
                return jsonFormData
            }
        }
        /**
         * Copies asset_details.accountable_department into a list that keeps each element's own
         * type, so ["HR", 5] comes back as ["HR", 5]. It returns null when the section or key is
         * missing, when the key is not an array, or when any element fails the cast below.
         */
        fun getAccountDeptIds(jsonFormData: String): ArrayList<Any>? {
            try {
                val jsonObj = JSONObject(jsonFormData)
                if (jsonObj.has(ASSET_DETAILS)) {
                    val assetdetais = jsonObj.getJSONObject(ASSET_DETAILS)
                    if (assetdetais.has("accountable_department")) {
                     val dpartmentlist =   assetdetais.getJSONArray("accountable_department")
                        var newarray:ArrayList<Any> = arrayListOf()
                        for (i in 0 until dpartmentlist.length()) {
                            // Strings are kept as they are. Every other element is assumed to be
                            // an Int, so a decimal such as 2.5, which org.json parses as a Double,
                            // makes the cast throw and the method returns null.
                            if (dpartmentlist.get(i) is String){
                                newarray.add(dpartmentlist.get(i) as String)
                            }
                            else{
                                newarray.add(dpartmentlist.get(i) as Int)
                            }

                        }
                        return newarray
                    }
                }

            }
            catch (e:Exception){
                // Writes a tagged log line with the message before the standard exception report.
                UtilsFun.printLog("depcatch","getAccountDeptIds: catch "+e.message)
                AppUtils.logException(e)
            }
            return  null
        }
    }
}
