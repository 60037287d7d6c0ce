package com.elrato.android.dynamicforms.assetmanagement.builder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import ui.selection.ItemSelectionDialog
import java.util.ArrayList

// Builds asset dynamic forms. Holds the backing state for many form values,
// plus helpers that set content descriptions and text on form fields, including fields inside components.
class AssetDynamicForms(
    private val context: Context, // Activity or fragment context.
    private val parentLayout: LinearLayout?, // Container holding the form views.
    private var cyvaTraViewModel: AssetManagementViewModelViewModel
) {
    var groupsDropDown: DialogFragment? = null
    private var componentLinear : LinearLayout? = null

    var equipmentsDropDown: ItemSelectionDialog? = null
    var pipingDropDown: ItemSelectionDialog? = null

    var wkEqupomnetsTagDropDown: ItemSelectionDialog? = null
    var wkRoutesDropDown: ItemSelectionDialog? = null
    var ivAdvancedArrow : ImageView ? = null

    var skidStatusId: Int? = null
    var isHeaderComponentAdded = false
    var hasComponent = false

    var mapMetaObject: MapMetaObject? =null

    var selectedPiping: CyvaTraCCPiping? = null
    /**
     * The document lists start as empty lists rather than null, so they can be filled without
     * first creating them.
     */
    private var pipingDocuments : ArrayList<Document>? =  ArrayList()
        private var equipmetDocuments : ArrayList<Document>? =  ArrayList()

        var locationdocuments : ArrayList<Document>? =  ArrayList()


    var originalkWKEqipomnet : String? = ""
    var  rouiteName : String? = ""
    var  wkEuipmnetdId : String? = null

    var divDropDownInstace: DivDropDown? = null

    var statusID: String? = null
    var equipmentTypeID: String? = null
    var subProjectId: String? = null
    var systemId: String? = null
    var serviceId: String? = null
    var serviceIds:ArrayList<String>? =null


    var pipingId: String? = null
    var equipmentId: String? = null
    var featureTypeId: String? = null
    var featureClassId: String? = null
    var undergroundId: String? = null
    var vessel_id: String? = null
    var externalCoatingId: String? = null
    var internalCoatingId: String? = null
    var sourServiceCompliantId: String? = null
    var insulationStatusId: String? = null
    var pwhtId: String? = null
    var windId: String? = null
    var impactTestId: String? = null
    var operationalStatusId: String? = null
    var seOperationalStatusId: String? = null
    var outerDiameterUnitId: String? = null
    var insideDiameterUnitId: String? = null
    var nwtUnitId: String? = null
    var mawtAnomalyUnitId: String? = null
    var regulatoryId: String? = null
    var statusIndicatorId: String? = null
    var pipingFormulaId: String? = null
    var normalCapacityUnitId: String? = null
    var internalLiningId: String? = null
    var nominalWallThicknessUnitID: String? = null
    var operatingPressureUnitId: String? = null
    var operationalTempUnitId: String? = null
    var orientationId: String? = null
    var pumpTypeId: String? = null
    var injectionMethodId: String? = null
    var holderPlugId: String? = null
    var teeFittingId: String? = null
    var probeTechnologyDataLoggerId: String? = null
    var insulationId: String? = null
    var surfaceFinishId: String? = null
    var onlineId: String? = null
    var scaffoldId: String? = null
    var maniFoldStatus: String? = null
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
    var insulatingWashersTypeId: String? = null
    var insulatingWashersPerFaceId: String? = null
    var isIfShortedId: String? = null
    var groupId: String? = null





    var notes: String? = null
    /**
     * Reading elneVia, latLong or locationType before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var elneVia: String
    lateinit var latLong: String
    lateinit var locationType: String


    private var componentIndex : Int = 0

    /**
     * wkRoutes, wkEquipments and pipings are lateinit, so they must be assigned before first read
     * or the read throws.
     */
    lateinit var wkRoutes : ArrayList<WKRoute>
    lateinit var wkEquipments : ArrayList<WkEquipments>
    lateinit var pipings : ArrayList<CyvaTraCCPiping>
    lateinit var listSearch: String
    var locationIdSelected: String? = null
    var locationNameSelected: String = ""

    /**
     * locationsItems must also be assigned before use, since it has no default value.
     */
    lateinit var locationsItems : ArrayList<ItemList>




    // Sets the content description of the EditText tagged by the field,
    // looking inside its component view when it is a component field.
    @SuppressLint("SetTextI18n")
    fun setFieldContentDescriptionByTag(value: String?,field: Field?) {
        // Any exception thrown here, including the one from a null field or a null componentIndex,
        // is only logged, so the caller never learns that nothing was set.
        try {
        AppUtils.logDebug("date>>>>>>>>>>setFieldContentDescriptionByTag>>>>>>>>>>>${value}")

            // A null field throws at this dereference and ends up in the catch below, so the call
            // changes nothing.
            if(field!!.isComponentField){
                AppUtils.logDebug("field.componentIndex>>>>>>>>>>>>>>>>>>>>>>>>>>${field.componentIndex!!}")
                AppUtils.logDebug("field.componentIndex>>>>>>>>>>>>>>>>>>>>>>>>>>${componentLinear?.childCount}")
                // componentIndex is used as the child position inside componentLinear, so it must
                // match the order in which component views were added there.
                val componentView= componentLinear?.getChildAt(field.componentIndex!!)
                AppUtils.logDebug("field.componentIndex>>>>>>>>>>>>>>>>>>>>>>>>>>${componentView}")
                val view= componentLinear?.getChildAt(field.componentIndex!!)
                val fieldView: View = GlobalFunctions.findViewByTag(view, field.tag)
                AppUtils.logDebug("field.componentIndex>>>>>>>>>>>>>>>>>>>>>>>>>>view>>>>>>${fieldView}")
                // Only an EditText gets the description; a view of any other type with the same
                // tag is left unchanged without notice.
                if(fieldView is EditText){
                fieldView.setContentDescription(value)}
            }else{
                // Non-component fields are searched for from parentLayout rather than from a
                // component view.
                val fieldView: View = GlobalFunctions.findViewByTag(parentLayout, field.tag)
                if(fieldView is EditText)
                fieldView.setContentDescription(value)
            }

        }catch (e: Exception){
            AppUtils.logException(e)
        }

    }
    // Sets the text of the EditText tagged by the field,
    // looking inside its component view when it is a component field.
    @SuppressLint("SetTextI18n")
    fun setFieldValueByTag(value: String?,field: Field?) {
        // This log sits outside the try and uses a safe call, so it still runs when the field is
        // null.
        UtilsFun.logDebug("wkDesc","setFieldValueByTag: ${field?.tag} ${value}")
        try {

            // Same lookup as in setFieldContentDescriptionByTag: a null field or a null
            // componentIndex throws here and is only logged.
            if(field!!.isComponentField){
                AppUtils.logDebug("field.componentIndex>>>>>>>>>>>>>>>>>>>>>>>>>>${field.componentIndex!!}")
                AppUtils.logDebug("field.componentIndex>>>>>>>>>>>>>>>>>>>>>>>>>>${componentLinear?.childCount}")
                val componentView= componentLinear?.getChildAt(field.componentIndex!!)
                AppUtils.logDebug("field.componentIndex>>>>>>>>>>>>>>>>>>>>>>>>>>${componentView}")
                val view= componentLinear?.getChildAt(field.componentIndex!!)
                val fieldView: View = GlobalFunctions.findViewByTag(view, field.tag)
                AppUtils.logDebug("field.componentIndex>>>>>>>>>>>>>>>>>>>>>>>>>>view>>>>>>${fieldView}")
                // Only an EditText receives the text; any other tagged view keeps its content.
                if(fieldView is EditText){
                    fieldView.setText(value)
                    }
            }else{
                val fieldView: View = GlobalFunctions.findViewByTag(parentLayout, field.tag)
            if(fieldView is EditText)
                fieldView.setText(value)
            }

        }catch (e: Exception){
            AppUtils.logException(e)
        }

    }

}
