package com.elrato.android.dynamicforms.assetmanagement.builder

import app.cyvatra.adapter.MediaDocumentAdapter
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.customviews.CustMinMaxEditText
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType
import com.elrato.android.utils.AppUtils
import ui.selection.ItemSelectionDialog

@Suppress("LocalVariableName")
class AssetDynamicForms constructor(activity: Activity? = null, parentLayout: LinearLayout?, scrollView: NestedScrollView?) {

    var pipingDropDown: ItemSelectionDialog? = null
    var wkRoutesDropDown: ItemSelectionDialog? = null
    var wkEqupomnetsTagDropDown: ItemSelectionDialog? = null

    var selectedPiping: CyvaTraCCPiping? = null

    private val activity: Activity? = activity
    val parentLayout: LinearLayout? = parentLayout
    val scrollView: NestedScrollView? = scrollView
    val selectedPipingForCCFeature: CyvaTraCCPiping? = null

    var originalkWKEqipomnet: String? = null
    var wkrouteId: String? = null
    var rouiteName: String? = null
    var wkEuipmnetdId: String? = null
    var statusID: String? = null
    var subProjectId: String? = null
    var systemId: String? = null
    var serviceId: String? = null
    var serviceIds: ArrayList<String>? = null
    var pipingId: String? = null
    var undergroundId: String? = null
    var vessel_id: String? = null
    var sourServiceCompliantId: String? = null
    var pwhtId: String? = null
    var windId: String? = null
    var operationalStatusId: String? = null
    var seOperationalStatusId: String? = null
    var outerDiameterUnitId: String? = null
    var nwtUnitId: String? = null
    var regulatoryId: String? = null
    var statusIndicatorId: String? = null

    var pipingFormulaId: String? = null
    var normalCapacityUnitId: String? = null
    var nominalWallThicknessUnitID: String? = null
    var operatingPressureUnitId: String? = null
    var operationalTempUnitId: String? = null

    var orientationId: String? = null
    var pumpTypeId: String? = null
    var teeFittingId: String? = null
    var probeTechnologyDataLoggerId: String? = null
    var surfaceFinishId: String? = null
    var onlineId: String? = null
    var scaffoldId: String? = null


    var referenceElectrodeId: String? = null
    var monitoringMethodId: String? = null
    var upstreamAssetConnectedId: String? = null
    var upstreamSurgeArresterId: String? = null
    var upstreamInsulatingGasketId: String? = null
    var upstreamTieInTypeId: String? = null
    var upstreamInsulatingWashersTypeId: String? = null
    var upstreamInsulatingWashersPerFaceId: String? = null
    var upstreamIfShortedId: String? = null

    var otherIfInstalledId: String? = null
    var surgeArresterInstalledId: String? = null

    var tieInTypeId: String? = null


    var skidStatusId: Int? = null


    private var documentsArray: ArrayList<Document> = ArrayList()
    var documentsAdapter: MediaDocumentAdapter? = null

    var notes: String? = null

    var elneVia: String = ""

    var wkRoutes: ArrayList<WKRoute> = ArrayList()
    var wkEquipments: ArrayList<WkEquipments> = ArrayList()
    var pipings: ArrayList<CyvaTraCCPiping> = ArrayList()


    /**
     * The unchecked cast is documentsArray passed to the adapter as ArrayList<Any>.
     */
    @Suppress("UNCHECKED_CAST")
    fun getMediaFieldType(field: Field, parent: ViewGroup): View {
        val layoutInflater = activity?.layoutInflater
        // activity is asserted non-null here, so calling this on an instance built without an
        // Activity throws NullPointerException.
        val v = layoutInflater!!.inflate(R.layout.dynamic_field_media_input, parent, false)
        // Inflating with the parent and attachToRoot false gives the view LayoutParams of the
        // parent's type, so this cast only holds when parent is a LinearLayout.
        val params = v.layoutParams as LinearLayout.LayoutParams
        // getDimension returns pixels as a Float and toInt truncates, so 4.5px becomes a 4px
        // margin; only the top and bottom margins are set.
        val dynFieldVertMarginValue = activity!!.resources.getDimension(R.dimen.tinyLayoutMargin).toInt()
        params.setMargins(0, dynFieldVertMarginValue, 0, dynFieldVertMarginValue)
        val labelView: RecyclerView = v.findViewById(R.id.rvSelectedDocument)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        labelView.layoutManager = layoutManager
        documentsAdapter = MediaDocumentAdapter(activity, documentsArray as ArrayList<Any>, false)
        labelView.adapter = documentsAdapter
        // add document click
        val btnAdd: LinearLayout = v.findViewById(R.id.btnAdd)
        btnAdd.setOnClickListener { v1: View? ->
        }
        return v
    }

    fun getMinMaxInputFieldType(field: Field, parent: ViewGroup): View {
        val layoutInflater = activity?.layoutInflater
        val v = layoutInflater!!.inflate(2131558627, parent, false)
        val params = v.layoutParams as LinearLayout.LayoutParams
        val dynFieldVertMarginValue = activity!!.resources.getDimension(R.dimen.tinyLayoutMargin).toInt()
        params.setMargins(0, dynFieldVertMarginValue, 0, dynFieldVertMarginValue)
        val labelView: TextView = v.findViewById(2131363486)
        val minMaxEditText: CustMinMaxEditText = v.findViewById(2131362300)
        // The field's tag is set on the view so that getValueByTag and getMinMaxValueByTag can
        // find it later in the layout.
        minMaxEditText.tag = field.tag
        // Only MIN_MAX_NEGATIVE allows negative values; plain MIN_MAX uses the same view without
        // them.
        if (field.fieldType === FieldType.MIN_MAX_NEGATIVE) {
            minMaxEditText.allowNegativeValues()
        }
        minMaxEditText.setMinValue(GlobalFunctions.formatDecimals(field.minValue))
        minMaxEditText.setMaxValue(GlobalFunctions.formatDecimals(field.maxValue))
        // required fields get an asterisk after the title
        labelView.text = if (field.isRequired!!) field.title + "*" else field.title
        return v
    }

    /**
     * This returns "" when the tag lookup throws or the view found is not a CustMinMaxEditText.
     * The exception is logged, not rethrown.
     */
    fun getMinMaxValueByTag(tag: String?, isMin: Boolean): String? {
        var minMaxValue = ""
        try {
            val view: View = GlobalFunctions.findViewByTag(parentLayout, tag)

            if (view is CustMinMaxEditText) {
                minMaxValue = if (isMin) {
                    view.getMin()
                } else {
                    view.getMax()
                }
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
        return minMaxValue
    }


    /**
     * This follows the same rules as getMinMaxValueByTag but searches the given parent instead of
     * parentLayout.
     */
    fun getMinMaxValueByTagForComponents(tag: String?, isMin: Boolean, parent: View?): String? {
        var minMaxValue = ""
        try {
            val view: View = GlobalFunctions.findViewByTag(parent, tag)

            if (view is CustMinMaxEditText) {
                minMaxValue = if (isMin) {
                    view.getMin()
                } else {
                    view.getMax()
                }
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
        return minMaxValue
    }

    /**
     * Text is trimmed, and any lookup failure is logged and yields "". A view of any other type
     * also gives "".
     */
    fun getValueByTag(tag: String?): String {
        var value = ""
        try {
            val view: View = GlobalFunctions.findViewByTag(parentLayout, tag)
            if (view is EditText) {
                value = view.text.toString().trim()
            } else if (view is CustMinMaxEditText) {
                // A lone "-" counts as empty, so a minus sign typed before any digits is never
                // returned as a value.
                value = if (view.text.toString().trim() == "-") {
                    ""
                } else {
                    view.text.toString().trim()
                }
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
        return value
    }

    /**
     * This follows the same rules as getValueByTag but searches the given parent instead of
     * parentLayout.
     */
    fun getValueByTagForComponents(tag: String?, parent: View?): String {
        var value = ""
        try {
            val view: View = GlobalFunctions.findViewByTag(parent, tag)
            if (view is EditText) {
                value = view.text.toString().trim()
            } else if (view is CustMinMaxEditText) {
                value = if (view.text.toString().trim() == "-") {
                    ""
                } else {
                    view.text.toString().trim()
                }
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
        return value
    }

    /**
     * Any type not listed falls back to a plain input field, the same as INPUT. index is used only
     * for BUTTON fields.
     */
    fun getViewByField(field: Field, parent: ViewGroup, index: Int): View {
        return if (field.fieldType === FieldType.INPUT) {
            getInputFieldType(field, parent)
        } else if (field.fieldType === FieldType.MIN_MAX || field.fieldType === FieldType.MIN_MAX_NEGATIVE) {
            getMinMaxInputFieldType(field, parent)
        } else if (field.fieldType === FieldType.DROP_DOWN) {
            getDropDownFieldType(field, parent)

        } else if (field.fieldType === FieldType.DROP_DOWN_AND_TEXT) {
            getDropDownAndTextFieldType(field, parent)

        } else if (field.fieldType == FieldType.GEO_COORDINATES) {
            getGeoCoordinatesFieldType(field, parent)
        } else if (field.fieldType == FieldType.DATE || field.fieldType == FieldType.DATE_TIME) {
            getDateInputField(field, parent)
        } else if (field.fieldType === FieldType.MEDIA) {
            getMediaFieldType(field, parent)
        } else if (field.fieldType == FieldType.BUTTON) {
            return getButtonFieldType(field, parent, index)
        } else {
            getInputFieldType(field, parent)
        }
    }


    fun handleCriticalityAsterisk(isCriticalEquipment: String) {

        // The match is exact and case-sensitive, so only "Yes" adds the asterisk and "yes" or
        // "YES" do not.
        val needAsterisk = isCriticalEquipment == "Yes"

        if (needAsterisk) {
            // The string tag "criticality" must match the tag on the criticality dropdown for the
            // hint to change.
            setDropDownHintByStringTag("${activity?.getString(R.string.criticality)}*", "criticality")
        } else {
            setDropDownHintByStringTag(activity?.getString(R.string.criticality), "criticality")
        }
    }


}
