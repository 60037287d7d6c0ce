/*
 * Builds a pipeline asset-configuration form and fills it: a fixed list of Field descriptors,
 * lookups that turn ids saved in a JSON string into master-data names, and drop-down pickers that
 * record the chosen id and show its name. All state lives in the companion object and is shared
 * process-wide. The per-tag id vars are written by getDropDownValue when a saved record is loaded,
 * read as the preselected value and overwritten by the showDropDowns callbacks, and cleared by
 * resetFields. jsonData must be assigned before getDropDownValue or getDropdownID can parse
 * anything. Visible text reaches the form only through setFieldValueByTag, which looks up an
 * EditText by the field's first tag.
 */
package com.elrato.android.inspectionresults.utils

import com.elrato.android.R

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.dynamicforms.Field
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.common.models.masterdata.ServiceItem
import com.elrato.android.dynamicforms.assetmanagement.builder.AssetDropDowns
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no instance state; every member is in the companion, so two screens using this form at
 * once would share the same ids and jsonData.
 */
class PipelineConfigurationContainerConfig {

    companion object {

        /**
         * Id of the selected asset location. It is set from the saved JSON by
         * getDropDownValue("asset_location") or by the picker callback, it is passed back to the
         * picker as the current selection, and resetFields sets it to null.
         */
        var assetLocationId: String? = null

        /**
         * Unlike the other ids, this one is matched against two service lists (defaults, then
         * sub-project specifics) both when loading and when picking.
         */
        var serviceId: String? = null

        var coatingId: String? = null

        /**
         * The seven downstream ids follow the same pattern as assetLocationId, each keyed by the
         * tag of the same name with a "downstream_" prefix.
         */
        var downstreamAssetConnectedId: String? = null

        var downstreamSurgeArresterId: String? = null

        var downstreamInsulatingGasketId: String? = null

        var downstreamTieInTypeId: String? = null

        var downstreamInsulatingWashersTypeId: String? = null

        var downstreamInsulatingWashersPerFaceId: String? = null

        var downstreamIfShortedId: String? = null

        /**
         * The seven upstream ids mirror the downstream group, each keyed by an "upstream_" tag.
         */
        var upstreamAssetConnectedId: String? = null

        var upstreamSurgeArresterId: String? = null

        var upstreamInsulatingGasketId: String? = null

        var upstreamTieInTypeId: String? = null

        var upstreamInsulatingWashersTypeId: String? = null

        var upstreamInsulatingWashersPerFaceId: String? = null

        var upstreamIfShortedId: String? = null

        /**
         * The remaining six ids have no direction prefix; their JSON keys are the snake_case form
         * of the var name without the Id suffix, except isIfShortedId, which reads
         * "is_if_shorted".
         */
        var otherIfInstalledId: String? = null

        var surgeArresterInstalledId: String? = null

        var tieInTypeId: String? = null

        var insulatingWashersTypeId: String? = null

        var insulatingWashersPerFaceId: String? = null

        var isIfShortedId: String? = null

        /**
         * The raw record JSON. getDropDownValue and getDropdownID both expect it to hold an
         * "asset_configuration" object, so it must be assigned before either is called; until then
         * parsing fails.
         */
        var jsonData = ""

        /**
         * Parses the string it is given, not jsonData, and reads scope_of_work.custom_scope_id.
         * For example, {"scope_of_work":{"custom_scope_id":"7"}} gives "7". Malformed JSON, a
         * missing object or a missing key all throw inside the try, so the caller gets null after
         * the stack trace is printed.
         */
        fun getCustomScopeId(jsonString: String): String? {
            return try {
                JSONObject(jsonString).getJSONObject("scope_of_work").getString("custom_scope_id")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Stores the id saved under the tag and returns the matching master data name, or "" if none
        @Throws(JSONException::class)
        fun getDropDownValue(tag: String): String {
            // JSONException escapes if jsonData is not valid JSON or has no "asset_configuration"
            // object; @Throws makes that checked exception visible to Java callers.
            val jsonObject = JSONObject(jsonData).getJSONObject("asset_configuration")
            // A missing key gives "" rather than null, and that "" is still stored in the matching
            // id var below, so after loading a var can hold "" instead of null.
            val id = jsonObject.optString(tag, "")
            // Each branch stores the id before the lookup, so the id is kept even when no
            // master-data entry matches and the returned name is "". Example: with
            // {"asset_configuration":{"coating":"12"}}, tag "coating" sets coatingId to "12" and
            // returns the name of the ccmDbPtyCoating entry whose id is "12". If master data is
            // null or no entry has that id, it returns "". Unknown tags return "" and change no
            // var.
            return when (tag) {
                "service_id" -> {
                    // The name is taken from defaults first and from sub-project specifics only if
                    // defaults has no match. This is the same order showDropDowns uses to build
                    // its list.
                    serviceId = id
                    UtilsFun.getMasterData()?.services?.defaults?.find { it.id == id }?.name
                        ?: UtilsFun.getMasterData()?.services?.subProjectSpecifics?.find { it.id == id }?.name
                        ?: ""
                }
                "asset_location" -> {
                    assetLocationId = id
                    UtilsFun.getMasterData()?.ccmDbPtyAssetLocation?.find { it.id == id }?.name ?: ""
                }
                "coating" -> {
                    coatingId = id
                    UtilsFun.getMasterData()?.ccmDbPtyCoating?.find { it.id == id }?.name ?: ""
                }
                "downstream_asset_connected" -> {
                    downstreamAssetConnectedId = id
                    UtilsFun.getMasterData()?.ccmDbPtyDownstreamAssetConnected?.find { it.id == id }?.name ?: ""
                }
                "downstream_surge_arrester" -> {
                    downstreamSurgeArresterId = id
                    UtilsFun.getMasterData()?.ccmDbPtyDownstreamSurgeArrester?.find { it.id == id }?.name ?: ""
                }
                "downstream_insulating_gasket" -> {
                    downstreamInsulatingGasketId = id
                    UtilsFun.getMasterData()?.ccmDbPtyDownstreamInsulatingGasket?.find { it.id == id }?.name ?: ""
                }
                "downstream_tie_in_type" -> {
                    downstreamTieInTypeId = id
                    UtilsFun.getMasterData()?.ccmDbPtyDownstreamTieInType?.find { it.id == id }?.name ?: ""
                }
                "downstream_insulating_washers_type" -> {
                    downstreamInsulatingWashersTypeId = id
                    UtilsFun.getMasterData()?.ccmDbPtyDownstreamInsulatingWashersType?.find { it.id == id }?.name ?: ""
                }
                "downstream_insulating_washers_per_face" -> {
                    downstreamInsulatingWashersPerFaceId = id
                    UtilsFun.getMasterData()?.ccmDbPtyDownstreamInsulatingWashersPerFace?.find { it.id == id }?.name ?: ""
                }
                "downstream_if_shorted" -> {
                    downstreamIfShortedId = id
                    UtilsFun.getMasterData()?.ccmDbPtyDownstreamIfShorted?.find { it.id == id }?.name ?: ""
                }
                "upstream_asset_connected" -> {
                    upstreamAssetConnectedId = id
                    UtilsFun.getMasterData()?.ccmDbPtyUpstreamAssetConnected?.find { it.id == id }?.name ?: ""
                }
                "upstream_surge_arrester" -> {
                    upstreamSurgeArresterId = id
                    UtilsFun.getMasterData()?.ccmDbPtyUpstreamSurgeArrester?.find { it.id == id }?.name ?: ""
                }
                "upstream_insulating_gasket" -> {
                    upstreamInsulatingGasketId = id
                    UtilsFun.getMasterData()?.ccmDbPtyUpstreamInsulatingGasket?.find { it.id == id }?.name ?: ""
                }
                "upstream_tie_in_type" -> {
                    upstreamTieInTypeId = id
                    UtilsFun.getMasterData()?.ccmDbPtyUpstreamTieInType?.find { it.id == id }?.name ?: ""
                }
                "upstream_insulating_washers_type" -> {
                    upstreamInsulatingWashersTypeId = id
                    UtilsFun.getMasterData()?.ccmDbPtyUpstreamInsulatingWashersType?.find { it.id == id }?.name ?: ""
                }
                "upstream_insulating_washers_per_face" -> {
                    upstreamInsulatingWashersPerFaceId = id
                    UtilsFun.getMasterData()?.ccmDbPtyUpstreamInsulatingWashersPerFace?.find { it.id == id }?.name ?: ""
                }
                "upstream_if_shorted" -> {
                    upstreamIfShortedId = id
                    UtilsFun.getMasterData()?.ccmDbPtyUpstreamIfShorted?.find { it.id == id }?.name ?: ""
                }
                "other_if_installed" -> {
                    otherIfInstalledId = id
                    UtilsFun.getMasterData()?.ccmDbPtyOtherIfInstalled?.find { it.id == id }?.name ?: ""
                }
                "surge_arrester_installed" -> {
                    surgeArresterInstalledId = id
                    UtilsFun.getMasterData()?.ccmDbPtySurgeArresterInstalled?.find { it.id == id }?.name ?: ""
                }
                "tie_in_type" -> {
                    tieInTypeId = id
                    UtilsFun.getMasterData()?.ccmDbPtyTieInType?.find { it.id == id }?.name ?: ""
                }
                "insulating_washers_type" -> {
                    insulatingWashersTypeId = id
                    UtilsFun.getMasterData()?.ccmDbPtyInsulatingWashersType?.find { it.id == id }?.name ?: ""
                }
                "insulating_washers_per_face" -> {
                    insulatingWashersPerFaceId = id
                    UtilsFun.getMasterData()?.ccmDbPtyInsulatingWashersPerFace?.find { it.id == id }?.name ?: ""
                }
                "is_if_shorted" -> {
                    isIfShortedId = id
                    UtilsFun.getMasterData()?.ccmDbPtyIsIfShorted?.find { it.id == id }?.name ?: ""
                }
                else -> ""
            }
        }

        /**
         * Uses the receiver string as the key and only reads; no id var is touched. For example,
         * "coating".getDropdownID() returns the saved coating id, or "" if the key is absent. Any
         * parse failure of jsonData is swallowed and gives null, so callers can tell a bad
         * document (null) apart from an unset key (""). As a member extension, it can be called
         * only within the companion's scope or where that scope is brought in.
         */
        fun String.getDropdownID(): String? {
            return try {
                JSONObject(jsonData).getJSONObject("asset_configuration").optString(this, "")
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Builds 30 fields in display order. 23 of them are "asset_configuration" entries, and
         * their tags match the branches of getDropDownValue and showDropDowns one for one. The
         * other 7 are "input_text" entries (from, to, diameter, length and the three flange
         * stamps), and neither method handles their tags. Labels come from string resources, so a
         * null activity leaves every label null. The declared return type is nullable, but a list
         * is always returned.
         */
        fun getPipeLineConfigurationFieldsContainer(activity: Activity? , isEdit: Boolean? ): ArrayList<Field>? {
            val finalFieldList = arrayListOf<Field>()
            val fieldList = arrayListOf<Field>()

            // Row numbers start at 1 and advance after every second field.
            var index = 1

            // The first tag in each tag list is the key used everywhere else: the JSON key read by
            // getDropDownValue, the branch chosen in showDropDowns, and the view tag searched by
            // setFieldValueByTag. Renaming one requires changing all three places.
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("service_id"), activity?.getString(R.string.ccm_work_scope), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "input_text", false, null, 1, arrayListOf("from"), activity?.getString(R.string.ccm_from), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "input_text", false, null, 1, arrayListOf("to"), activity?.getString(R.string.ccm_to), "array" , "", false))
            // The two numeric inputs are marked "decimal", where the others use "array".
            fieldList.add(Field("", "", null, null, null, "input_text", false, null, 1, arrayListOf("nominal_diameter_inch"), activity?.getString(R.string.ccm_nominal_diameter_inches), "decimal" , "", false))
            fieldList.add(Field("", "", null, null, null, "input_text", false, null, 1, arrayListOf("length_km"), activity?.getString(R.string.ccm_length), "decimal" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("asset_location"), activity?.getString(R.string.ccm_db_ppt_title_asset_location), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("coating"), activity?.getString(R.string.ccm_db_ppt_title_coating), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("downstream_asset_connected"), activity?.getString(R.string.ccm_db_ppt_title_downstream_asset_connected), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("downstream_surge_arrester"), activity?.getString(R.string.ccm_db_ppt_title_downstream_surge_arrester), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("downstream_insulating_gasket"),activity?.getString(R.string.ccm_db_ppt_title_downstream_insulating_gasket), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "input_text", false, null, 1, arrayListOf("downstream_flange_stamp"), activity?.getString(R.string.ccm_db_ppt_title_downstream_flange_stamp), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("downstream_tie_in_type"), activity?.getString(R.string.ccm_db_ppt_title_downstream_tie_in_type), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("downstream_insulating_washers_type"), activity?.getString(R.string.ccm_db_ppt_title_downstream_insulating_washers_type), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("downstream_insulating_washers_per_face"), activity?.getString(R.string.ccm_db_ppt_title_downstream_insulating_washers_per_face), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("downstream_if_shorted"), activity?.getString(R.string.ccm_db_ppt_title_downstream_if_shorted), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("upstream_asset_connected"), activity?.getString(R.string.ccm_db_ppt_title_upstream_asset_connected), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("upstream_surge_arrester"), activity?.getString(R.string.ccm_db_ppt_title_upstream_surge_arrester), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("upstream_insulating_gasket"), activity?.getString(R.string.ccm_db_ppt_title_upstream_insulating_gasket), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "input_text", false, null, 1, arrayListOf("upstream_flange_stamp"), activity?.getString(R.string.ccm_db_ppt_title_upstream_flange_stamp), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("upstream_tie_in_type"), activity?.getString(R.string.ccm_db_ppt_title_upstream_tie_in_type), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("upstream_insulating_washers_type"), activity?.getString(R.string.ccm_db_ppt_title_upstream_insulating_washers_type), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("upstream_insulating_washers_per_face"), activity?.getString(R.string.ccm_db_ppt_title_upstream_insulating_washers_per_face), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("upstream_if_shorted"), activity?.getString(R.string.ccm_db_ppt_title_upstream_if_shorted), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("other_if_installed"), activity?.getString(R.string.ccm_db_ppt_title_other_if_installed), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("surge_arrester_installed"), activity?.getString(R.string.ccm_db_ppt_title_surge_arrester_installed), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "input_text", false, null, 1, arrayListOf("flange_stamp"), activity?.getString(R.string.ccm_db_ppt_title_flange_stamp), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("tie_in_type"), activity?.getString(R.string.ccm_db_ppt_title_tie_in_type), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("insulating_washers_type"), activity?.getString(R.string.ccm_db_ppt_title_insulating_washers_type), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("insulating_washers_per_face"), activity?.getString(R.string.ccm_db_ppt_title_insulating_washers_per_face), "array" , "", false))
            fieldList.add(Field("", "", null, null, null, "asset_configuration", false, null, 1, arrayListOf("is_if_shorted"), activity?.getString(R.string.ccm_db_ppt_title_is_if_shorted), "array" , "", false))

            // Pairs consecutive fields on one row. i=0 and i=1 get row 1, then index becomes 2;
            // i=2 and i=3 get row 2; and so on, so the 30 fields fill rows 1 to 15. For example,
            // service_id shares row 1 with from, and to shares row 2 with nominal diameter.
            // Inserting or removing one field shifts the pairing of every field after it.
            for ((i, field) in fieldList.withIndex()) {
                field.row = index
                if ((i + 1) % 2 == 0) {
                    index++
                }
                // The same Field objects are added after being mutated, so finalFieldList is
                // simply fieldList with rows assigned.
                finalFieldList.add(field)
            }

            return finalFieldList

        }

        /**
         * Clears all 23 id vars but leaves jsonData as it is. Call it before loading another
         * record or opening a blank form; otherwise the previous record's ids are passed to the
         * pickers as the current selection.
         */
        fun resetFields() {
            assetLocationId = null
            serviceId = null
            coatingId = null
            downstreamAssetConnectedId = null
            downstreamSurgeArresterId = null
            downstreamInsulatingGasketId = null
            downstreamTieInTypeId = null
            downstreamInsulatingWashersTypeId = null
            downstreamInsulatingWashersPerFaceId = null
            downstreamIfShortedId = null
            upstreamAssetConnectedId = null
            upstreamSurgeArresterId = null
            upstreamInsulatingGasketId = null
            upstreamTieInTypeId = null
            upstreamInsulatingWashersTypeId = null
            upstreamInsulatingWashersPerFaceId = null
            upstreamIfShortedId = null
            otherIfInstalledId = null
            surgeArresterInstalledId = null
            tieInTypeId = null
            insulatingWashersTypeId = null
            insulatingWashersPerFaceId = null
            isIfShortedId = null
        }

        /**
         * The wrapper and the extension would compile to the same static JVM signature
         * (LinearLayout, String, Field), so the wrapper is renamed on the JVM. Java callers reach
         * it as setFieldValueByTagValue.
         */
        @JvmName("setFieldValueByTagValue")
        fun setFieldValueByTag(layout: LinearLayout?, value: String?, field: Field?) = layout.setFieldValueByTag(value, field)

        /**
         * Finds the view whose tag equals the field's first tag and sets its text only if that
         * view is an EditText; other view types are left unchanged. A null receiver or field is
         * passed straight to the lookup. Any exception, including an empty tag list, is handed to
         * AppUtils.handleException and does not reach the caller.
         */
        fun LinearLayout?.setFieldValueByTag(value: String?, field: Field?) {
            try {

                // Because view is declared non-null, a null result from the lookup would fail at
                // this assignment and be handled by the catch below.
                val view: View = GlobalFunctions.findViewByTag(this, field?.tag?.get(0))
                if (view is EditText) {
                    view.setText(value)
                }

            } catch (e: Exception) {
                AppUtils.handleException(e)
            }
        }

        /**
         * Dispatches on field.tag[0], so an empty tag list throws here. Each branch opens a picker
         * with the matching master-data list, a resource title and the id currently stored for
         * that tag as the preselected value. A non-null selection overwrites the stored id and
         * writes the item's name into the field's EditText. A null item leaves both unchanged.
         * Tags without a branch, such as the input_text fields, do nothing.
         */
        fun showDropDowns(masterData: MasterData? , subProjectId: String , activity: Activity?, field: Field, parentLayout: LinearLayout?) {
            if (field.tag[0].equals("service_id")) {
                // Precondition: masterData and both service lists must be non-null, or the !!
                // below throws before any picker opens.
                val services = ArrayList<ServiceItem>()
                // Defaults are added before sub-project specifics, which matches the lookup order
                // in getDropDownValue.
                services.addAll(masterData?.services?.defaults!!)
                services.addAll(masterData?.services?.subProjectSpecifics!!)

                // Services use a separate picker that takes ServiceItem objects; every other
                // branch passes its master-data list, possibly null, to showCCMDropDownForm
                // without any check.
                AssetDropDowns.showCCMServiceDropDownForm(activity, services, activity?.getString(R.string.ccm_work_scope), subProjectId, serviceId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        // Only the name is shown in the form, so the id must be kept here for it
                        // to be available when the form is read back.
                        serviceId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)

                    }
                }
            } else if (field.tag[0].equals("asset_location")) {
                // Every branch from here to the end follows the pattern explained for the method:
                // pass the stored id in, and replace it along with the visible name when the
                // callback receives a non-null item.
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyAssetLocation, activity?.getString(R.string.ccm_db_ppt_title_asset_location), subProjectId, assetLocationId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        assetLocationId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("coating")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyCoating, activity?.getString(R.string.ccm_db_ppt_title_coating), subProjectId, coatingId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        coatingId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("downstream_asset_connected")) {
                // The downstream branches each read their own ccmDbPtyDownstream list and id var.
                // If a title resource or var is paired with the wrong tag, the picker shows one
                // list but saves into another field.
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyDownstreamAssetConnected, activity?.getString(R.string.ccm_db_ppt_title_downstream_asset_connected), subProjectId, downstreamAssetConnectedId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        downstreamAssetConnectedId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("downstream_surge_arrester")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyDownstreamSurgeArrester, activity?.getString(R.string.ccm_db_ppt_title_downstream_surge_arrester), subProjectId, downstreamSurgeArresterId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        downstreamSurgeArresterId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("downstream_insulating_gasket")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyDownstreamInsulatingGasket, activity?.getString(R.string.ccm_db_ppt_title_downstream_insulating_gasket), subProjectId, downstreamInsulatingGasketId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        downstreamInsulatingGasketId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("downstream_tie_in_type")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyDownstreamTieInType, activity?.getString(R.string.ccm_db_ppt_title_downstream_tie_in_type), subProjectId, downstreamTieInTypeId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        downstreamTieInTypeId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("downstream_insulating_washers_type")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyDownstreamInsulatingWashersType, activity?.getString(R.string.ccm_db_ppt_title_downstream_insulating_washers_type), subProjectId, downstreamInsulatingWashersTypeId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        downstreamInsulatingWashersTypeId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("downstream_insulating_washers_per_face")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyDownstreamInsulatingWashersPerFace, activity?.getString(R.string.ccm_db_ppt_title_downstream_insulating_washers_per_face), subProjectId, downstreamInsulatingWashersPerFaceId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        downstreamInsulatingWashersPerFaceId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("downstream_if_shorted")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyDownstreamIfShorted, activity?.getString(R.string.ccm_db_ppt_title_downstream_if_shorted), subProjectId, downstreamIfShortedId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        downstreamIfShortedId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("upstream_asset_connected")) {
                // The upstream branches mirror the downstream ones, using the ccmDbPtyUpstream
                // lists and upstream id vars.
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyUpstreamAssetConnected, activity?.getString(R.string.ccm_db_ppt_title_upstream_asset_connected), subProjectId, upstreamAssetConnectedId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        upstreamAssetConnectedId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("upstream_surge_arrester")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyUpstreamSurgeArrester, activity?.getString(R.string.ccm_db_ppt_title_upstream_surge_arrester), subProjectId, upstreamSurgeArresterId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        upstreamSurgeArresterId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("upstream_insulating_gasket")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyUpstreamInsulatingGasket, activity?.getString(R.string.ccm_db_ppt_title_upstream_insulating_gasket), subProjectId, upstreamInsulatingGasketId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        upstreamInsulatingGasketId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("upstream_tie_in_type")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyUpstreamTieInType, activity?.getString(R.string.ccm_db_ppt_title_upstream_tie_in_type), subProjectId, upstreamTieInTypeId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        upstreamTieInTypeId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("upstream_insulating_washers_type")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyUpstreamInsulatingWashersType, activity?.getString(R.string.ccm_db_ppt_title_upstream_insulating_washers_type), subProjectId, upstreamInsulatingWashersTypeId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        upstreamInsulatingWashersTypeId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("upstream_insulating_washers_per_face")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyUpstreamInsulatingWashersPerFace, activity?.getString(R.string.ccm_db_ppt_title_upstream_insulating_washers_per_face), subProjectId, upstreamInsulatingWashersPerFaceId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        upstreamInsulatingWashersPerFaceId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("upstream_if_shorted")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyUpstreamIfShorted, activity?.getString(R.string.ccm_db_ppt_title_upstream_if_shorted), subProjectId, upstreamIfShortedId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        upstreamIfShortedId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("other_if_installed")) {
                // The last six branches handle the unprefixed tags, each paired with the id var
                // that getDropDownValue fills for the same tag.
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyOtherIfInstalled, activity?.getString(R.string.ccm_db_ppt_title_other_if_installed), subProjectId, otherIfInstalledId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        otherIfInstalledId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("surge_arrester_installed")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtySurgeArresterInstalled, activity?.getString(R.string.ccm_db_ppt_title_surge_arrester_installed), subProjectId, surgeArresterInstalledId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        surgeArresterInstalledId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("tie_in_type")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyTieInType, activity?.getString(R.string.ccm_db_ppt_title_tie_in_type), subProjectId, tieInTypeId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        tieInTypeId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("insulating_washers_type")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyInsulatingWashersType, activity?.getString(R.string.ccm_db_ppt_title_insulating_washers_type), subProjectId, insulatingWashersTypeId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        insulatingWashersTypeId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("insulating_washers_per_face")) {
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyInsulatingWashersPerFace, activity?.getString(R.string.ccm_db_ppt_title_insulating_washers_per_face), subProjectId, insulatingWashersPerFaceId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        insulatingWashersPerFaceId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            } else if (field.tag[0].equals("is_if_shorted")) {
                // This is the final tag matched. Any other first tag falls past the chain, and no
                // picker is shown.
                AssetDropDowns.showCCMDropDownForm(activity, masterData?.ccmDbPtyIsIfShorted, activity?.getString(R.string.ccm_db_ppt_title_is_if_shorted), subProjectId, isIfShortedId) { item ->
                    // Handle the selected item
                    if (item != null) {
                        isIfShortedId = item.id
                        parentLayout.setFieldValueByTag(item.name, field)
                    }
                }
            }
        }
    }

}
