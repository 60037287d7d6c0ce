package com.elrato.android.dynamicforms.assetmanagement.builder

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elrato.android.R
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.cyvatra.CCMAddColumn
import com.elrato.android.common.models.cyvatra.CCMLocation
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import ui.selection.ItemSelectionDialog

class AssetDynamicForms(
    private val activity: Activity?,
    val ccmLocations: List<CCMLocation>?,
    val ccmActivities: List<CCMActivity>?,
    val ccmAddColumns: List<CCMAddColumn>?,
    val ccmSlug: String?
) {

    var circuitsDropDown: ItemSelectionDialog? = null
    var componentLinear: LinearLayout? = null

    private var originalkWKEqipomnet: String? = null

    private var wkrouteId: String? = null
    private var rouiteName: String? = null
    private var wkEuipmnetdId: String? = null
    private var statusID: String? = null
    private var equipmentTypeID: String? = null
    private var subProjectId: String? = null

    var circuitId: String? = null
    var cathodicProtectionId: String? = null
    var assetTypeId: String? = null
    var chemicalTypeId: String? = null
    var coatingId: String? = null

    private var locationType: String = ""

    var componentIndex = 0


     var columnOneSelected: String? = null
     var columnTwoSelected: String? = null
     var columnThreeSelected: String? = null
     var columnFourSelected: String? = null
     var columnFiveSelected: String? = null


    var columnOne: String? = null
    var columnTwo: String? = null
    var columnThree: String? = null
    var columnFour: String? = null
    var columnFive: String? = null

     fun getCyvaTraWKEFeatureModel(isLocal:Boolean, isEdit:Boolean): WKFeatures {
        UtilsFun.logDebug("wkDesc","getCyvaTraWKEFeatureModel: ${getValueByTag(Field.VAL_WK_FD).equals("")}")
        // Every field read with !! must be non-empty, because an empty value becomes null and then
        // throws. Range values that are not numbers throw NumberFormatException.
        return WKFeatures(
            getValueByTag(Field.VAL_WK_FT)
                .let { if (it == "") null else it }!!,
            if (getValueByTag(Field.VAL_WK_FD).equals("")
                && getValueByTag(Field.VAL_WK_FD) == null
            ) {
                ""
            } else {
                getValueByTag(Field.VAL_WK_FD).let {
                    it?.toString()
                }
            },
            minOf(
                getValueByTag(Field.VAL_WK_MIOR)
                    .let { if (it == "") null else it }?.toDouble()!!,
                getValueByTag(Field.VAL_WK_MOR)
                    .let { if (it == "") null else it }?.toDouble()!!
            ).toString(),
            maxOf(
                getValueByTag(Field.VAL_WK_MIOR)
                    .let { if (it == "") null else it }?.toDouble()!!,
                getValueByTag(Field.VAL_WK_MOR)
                    .let { if (it == "") null else it }?.toDouble()!!
            ).toString(),
            getValueByTag(Field.VAL_WK_unit_OR)
                .let { if (it == "") null else it }!!,
            if (wkEuipmnetdId.equals("") == true) {
                // Only an empty-string id falls back to the stored equipment id. A null id is
                // passed on unchanged.
                originalkWKEqipomnet
            } else wkEuipmnetdId,
            getValueByTag("VAL_WK_ET")
                .let { if (it == "") null else it }!!,
            wkrouteId!!,
            getValueByTag("VAL_WK_ROUTE")
                .let { if (it == "") null else it }!!,
            subProjectId!!,
            getValueByTag("sub_project_id")
                .let { if (it == "") null else it }!!,
            if (isEdit && !isLocal)
                AppUtils.currentUtcDateTime else null,if (isEdit && !isLocal)
                AppUtils.currentUtcDateTime else null,
            "1",
            null,isLocal
        ).apply { syncStatus = if (isEdit && !isLocal) "Edited" else "Created" }
    }

     fun getCyvaTraWKEquipmentModel(isLocal:Boolean, isEdit:Boolean): WkEquipments {
        // This fills in "0" so that toInt below does not fail on a null or empty status. The
        // default stays in the property for later calls.
        if (statusID.isNullOrEmpty()) statusID = "0"

        return WkEquipments(
            getValueByTag("VAL_WK_EQUIPMENT")
                .let { if (it == "") null else it }!!,
            getValueByTag("sr_order") ?: "",
            getValueByTag("VAL_WK_DESC")
                .let { if (it == "") null else it }!!,
            (if (rouiteName.isNullOrEmpty()) {
                getValueByTag("VAL_WK_ROUTE")
                    .let { if (it == "") null else it }
            } else {
                rouiteName
            })!!,
            (wkrouteId as String?)!!,
            (subProjectId as String?)!!,
            getValueByTag("sub_project_id")
                .let { if (it == "") null else it }!!,
            if (isEdit && !isLocal)
                AppUtils.currentUtcDateTime else null,
            if (isEdit && !isLocal)
                AppUtils.currentUtcDateTime else null,
            statusID!!.toInt(),
            equipmentTypeID,
            getValueByTag("VAL_WK_EQ_TYPE") ?: "",
            getValueByTag("VAL_WK_EQ_COMMENT") ?: "",
            isLocal,
            getLocationItem(locationType)
        ).apply {
            syncStatus = if (isEdit && !isLocal) "Edited" else "Created"
        }
    }

    /**
     * Unlike the feature and equipment builders, empty values here become null instead of
     * throwing.
     */
    fun getCyvaTraWKRouteModel(isLocal:Boolean, isEdit:Boolean): WKRoute? {
        return WKRoute(
            getValueByTag("VAL_WK_FREQUNCY")
                .let { if (it == "") null else it },
            getValueByTag("VAL_WK_ROUTE")
                .let { if (it == "") null else it },
            if (isEdit && !isLocal)
                AppUtils.currentUtcDateTime else null,if (isEdit && !isLocal)
                AppUtils.currentUtcDateTime else null,
            subProjectId,
            getValueByTag("sub_project_id")
                .let { if (it == "") null else it },null,isLocal
        ).apply { syncStatus = if (isEdit && !isLocal) "Edited" else "Created" }

    }

    /**
     * The layout is inflated against the parent with attachToRoot false, so its params come from
     * the parent. The cast below needs a parent that yields LinearLayout.LayoutParams.
     */
    @SuppressLint("ResourceType")
     fun getButtonFieldType(field: Field, parent: ViewGroup, index: Int): View {

        val layoutInflater = activity?.layoutInflater
        val view = layoutInflater!!.inflate(R.layout.button_field, parent, false)
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        val margin = activity?.resources?.getDimension(R.dimen.margin_5)?.toInt()
        // Only the top and bottom margins are set, using the same dimension for both.
        layoutParams.setMargins(0, margin!!, 0, margin)
        val buttonField = view.findViewById<TextView>(R.id.btn_button)
        buttonField.text = field.title
        buttonField.tag = field.tag
        // The root view carries the whole Field, while the inner button carries only its tag
        // string.
        view.tag = field
        // This throws if the field has no componentIndex.
        AppUtils.logDebug("fieldIndex>>>>>>>>>>>>>>>>>>>>>>1111>>>>>>>>>>>>>>${field.componentIndex!!}")
        buttonField.setOnClickListener { v -> onButtonFieldClick(field, v) }


        // This one button has fixed colours and wraps its content instead of using the inflated
        // size.
        if (field.tag == "chemical_Add_new_location") {
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            buttonField.setTextColor(
                ContextCompat.getColor(
                    activity!!, R.color.white
                )
            )
            buttonField.setBackgroundColor(
                ContextCompat.getColor(
                    activity, R.color.other_button_bg
                )
            )
            // The edited params are reassigned so the new width and height are applied.
            view.layoutParams = layoutParams
        } else {
                // bgColor is parsed as a colour resource id. A non-numeric value throws, and null
                // leaves the inflated background in place.
                field.bgColor?.toInt()?.let {
                    buttonField.setBackgroundColor(
                        ContextCompat.getColor(
                            activity!!, it
                        )
                    )
                }
        }



        return view
    }


     /**
      * Builds a one-row table that holds the drop-down cell and the add-component cell side by
      * side.
      */
     fun getComponentHeader(): View {
        val table = TableLayout(activity)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        table.orientation = LinearLayout.VERTICAL
        table.isStretchAllColumns = true
        table.layoutParams = layoutParams

        val componentHearerRow = TableRow(activity)
        val tableLayoutParams = TableLayout.LayoutParams(
            TableLayout.LayoutParams.MATCH_PARENT,
            TableLayout.LayoutParams.WRAP_CONTENT
        )
        componentHearerRow.layoutParams = tableLayoutParams

        val hasComponentDropDownField = getHasComponentDropDownField(componentHearerRow)
        // This cast fails unless the returned view carries TableRow.LayoutParams.
        val leftDrawTableLayoutParams = hasComponentDropDownField.layoutParams as TableRow.LayoutParams

        val ld_margin = activity?.resources?.getDimension(R.dimen.margin_10)!!.toInt()
        leftDrawTableLayoutParams.marginEnd = ld_margin
        // A zero width together with stretched columns lets the two cells share the row equally,
        // with a margin gap between them.
        leftDrawTableLayoutParams.width = 0
        componentHearerRow.addView(hasComponentDropDownField)

        val addComponentField = getAddComponentField(componentHearerRow)
        val addComponentLayoutParams =
            addComponentField.layoutParams as TableRow.LayoutParams

        val ad_margin = activity?.resources?.getDimension(R.dimen.margin_10)!!.toInt()
        addComponentLayoutParams.marginStart = ad_margin
        addComponentLayoutParams.width = 0

        componentHearerRow.addView(addComponentField)
        table.addView(componentHearerRow)

        return table
    }


}
