/*
 * Groups many nullable fields into one value type: master data, CCM location, activity and
 * added-column lists, lists and single records of the CyvaTra types, documents, pipeline data and
 * the WK route, equipment and features. Callers read only the fields they need and must handle
 * null for any field that is absent.
 */
package app.response

import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.cyvatra.CCMAddColumn
import com.elrato.android.common.models.cyvatra.CCMLocation
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.PipelineSpecifications
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.masterdata.MasterData

/**
 * As a data class, its equals, hashCode, toString, copy and componentN functions cover every
 * constructor field in declaration order, so adding or reordering a field shifts positional
 * destructuring. No field has a default, so each constructor call passes all values, including
 * nulls. The four var fields can be reassigned later, which changes hashCode while the instance
 * sits in a hash-based set or map.
 */
data class ResponseData(
    val masterData: MasterData?,
    val ccmLocations: List<CCMLocation>?,
    val ccmActivity: List<CCMActivity>?,
    val ccmAddColumn: List<CCMAddColumn>?,
    val cyvaTraCCs: List<CyvaTraCC>?,
    val cyvaTraCCPipings: List<CyvaTraCCPiping>?,
    val cyvaTraSEs: List<CyvaTraSE>?,

    val cyvaTraCC: CyvaTraCC?,
    val cyvaTraCCPiping: CyvaTraCCPiping?,
    val cyvaTraCCFeature: CyvaTraCCFeatures?,
    val cyvaTraSE: CyvaTraSE?,
    val cyvaTraSEFeature: CyvaTraSEFeatures?,
    val cyvaTraMisc: CyvaTraMisc?,
    val cyvaTraCCMSampling: CyvaTraCCMSampling?,
    val cyvaTraCCMChemical: CyvaTraCCMChemical?,
    val cyvaTraCCMProduction: CyvaTraCCMProduction?,
    val cyvaTraCCMCoupon: CyvaTraCCMCoupon?,
    val cyvaTraCCMCathodic: CyvaTraCCMCathodic?,
    val selectedPiping: CyvaTraCCPiping?,

    val documents: List<Document>?,
    val cyvaTraPipeline: CyvaTraPipeline?,
    var piipleine_specifications: List<PipelineSpecifications>?,

    var wkRoute: WKRoute ?,
    var wkEquipments: WkEquipments ?,
    var wkFeatures: WKFeatures ?
)
