package com.elrato.android.dynamicforms.assetmanagement.builder

import com.google.gson.Gson
import com.ralridor.utils.DateUtils
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import java.util.Locale

class AssetDynamicForms {
    /**
     * Null and "" end up the same way in the built model for these fields: both are sent as null.
     */
    private var mapMetaObject: MapMetaObject?=null
    private var subProjectId:String?=null
    private var systemId:String?=null
    private var equipmentId:String?=null
    private var featureTypeId:String?=null
    private var featureClassId:String?=null
    private var notes:String?=null
   /**
    * Read unguarded on every model build, so it must be assigned first.
    */
   lateinit private var locationType:String

    // Empty form values are sent as null.
    fun getCyvaTraSEFeatureModel(isLocal:Boolean, isEdit:Boolean):CyvaTraSEFeatures?{
        AppUtils.printLog("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>" + notes)
        // Gson writes a null mapMetaObject as the text "null". This value is only logged; the
        // model gets mapMetaObject = null.
        AppUtils.printLog("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>" + Gson().toJson(mapMetaObject))
        // locationType is lateinit, so it must be set before this call or reading it throws
        // UninitializedPropertyAccessException. The item is built once so location and the current
        // coordinates below come from the same object.
        val locationItem: LocationItem? =  getLocationItem(locationType)
        // Every blank form value becomes null rather than "". The ID fields keep null when they
        // were never set. Both status fields read the same "status_indicator" tag. The
        // commissioning date is reformatted from dd/MM/yyyy to yyyy-MM-dd. Only an edit of a
        // non-local record sets lastUpdatedDate and leaves createdDate null; every other call
        // stamps createdDate with the current UTC time.
        return CyvaTraSEFeatures(
                allowableStress = getValueByTag("allowable_stress").let { if(it.equals("")) null else it },
                allowableStressUnit = getValueByTag("allowable_stress_unit").let { if(it.equals("")) null else it },
                componentId = getValueByTag("equipment_id").let { if(it.equals("")) null else it },
                conc = getValueByTag("conc").let { if(it.equals("")) null else it },
                corrosionAllowance = getValueByTag("corrosion_allowance").let { if(it.equals("")) null else it },
                equipmentId = if(equipmentId.equals("")) null else equipmentId,
                corrosionAllowanceUnit = getValueByTag("corrosion_allowance_unit").let { if(it.equals("")) null else it },
                designCode = getValueByTag("design_code").let { if(it.equals("")) null else it },
                designCodeYear = getValueByTag("design_code_year").let { if(it.equals("")) null else it },
                designPressure = getValueByTag("design_pressure").let { if(it.equals("")) null else it },
                designPressureUnit = getValueByTag("unit_design_pressure").let { if(it.equals("")) null else it },
                designTemp = getValueByTag("design_temp").let { if(it.equals("")) null else it },
                designTempUnit = getValueByTag("unit_design_temperature").let { if(it.equals("")) null else it },
                drawingNumber = getValueByTag("drawing_number").let { if(it.equals("")) null else it },
                featureClassId = if(featureClassId.equals("")) null else featureClassId,
                featureClassTag = getValueByTag("feature_class_id").let { if(it.equals("")) null else it },
                featureId = getValueByTag("feature_id").let { if(it.equals("")) null else it },
                featureSize = getValueByTag("feature_size").let { if(it.equals("")) null else it },
                featureTypeId = if(featureTypeId.equals("")) null else featureTypeId,
                featureTypeTag = getValueByTag("feature_type_id").let { if(it.equals("")) null else it },
                insideDiameter = getValueByTag("inside_diameter").let { if(it.equals("")) null else it },
                insideDiameterUnit = getValueByTag("inside_diameter_unit").let { if(it.equals("")) null else it },
                jointFactor = getValueByTag("joint_factor").let { if(it.equals("")) null else it },
                mawt = getValueByTag("mawt").let { if(it.equals("")) null else it },
                materialGrade = getValueByTag("material_grade").let { if(it.equals("")) null else it },
                materialSpecification = getValueByTag("material_specification").let { if(it.equals("")) null else it },
                materialType = getValueByTag("material_type").let { if(it.equals("")) null else it },
                nwt = getValueByTag("nwt").let { if(it.equals("")) null else it },
                outerDiameter = getValueByTag("outer_diameter").let { if(it.equals("")) null else it },
                outerDiameterUnit = getValueByTag("outer_diameter_unit").let { if(it.equals("")) null else it },
                statusCode = "pending",
                statusTag = getValueByTag("status_indicator").let { if(it.equals("")) null else it },
                statusIndicator = getValueByTag("status_indicator").let { if(it.equals("")) null else it },
                mapMetaObject = null,
                lastUpdatedDate = if(isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
                lastUpdatedBy = null,
                subProjectId = if(subProjectId.equals("")) null else subProjectId,
                systemId = if(systemId.equals("")) null else systemId,
                systemTag = getValueByTag("system_id").let { if(it.equals("")) null else it },
                remarks = getValueByTag("remarks").let { if(it.equals("")) null else it },
                installationDate = DateUtils.getConvertDate(getValueByTag("commissioning_date").let { if(it.equals("")) null else it }, "dd/MM/yyyy", "yyyy-MM-dd", Locale.ENGLISH),
                location = locationItem,
                createdDate=if(isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime(),
                isLocal = isLocal
        ).apply {
            UtilsFun.logDebug("checkEditData",""+getValueByTag("commissioning_date").let { if(it.equals("")) null else it }+"  :  "+getValueByTag("remarks").let { if(it.equals("")) null else it })
            // Only an edit of a non-local record counts as "Edited". An edit with isLocal true is
            // still "Created", matching the createdDate and lastUpdatedDate rule above.
            syncStatus = if(isEdit && !isLocal) "Edited" else "Created"

            // Derived from the same locationItem passed as location, so the current coordinates
            // agree with it.
            currentLatitude = AppUtils.getCurrentLatitude(locationItem)
            currentLongitude = AppUtils.getCurrentLongitude(locationItem)
        }
    }
}
