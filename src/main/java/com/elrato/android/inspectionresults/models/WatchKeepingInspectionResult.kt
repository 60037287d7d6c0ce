/*
 * Holds one piece of equipment's watch-keeping inspection answers, which Gson maps to and from
 * JSON and which can be passed around as Serializable. It also carries a local inspected flag.
 * cloneToAny builds a copy with new feature, document and failure-mode lists, while checklists
 * stays shared with the source. equal then lets that copy be compared field by field with the
 * source.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument

import java.io.Serializable

data class WatchKeepingInspectionResult(

    @SerializedName("equipment_id")
    var equipment_id: String? = null,

    @SerializedName("additional_notes")
    var additional_notes: String? = "",

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("is_anomaly")
    var is_anomaly: Boolean? = null,

    @SerializedName("features")
    var features: ArrayList<FeatureWK>? = ArrayList(),

    @SerializedName("failure_modes")
    var failureModes: ArrayList<String>? = ArrayList(),

    @Expose(deserialize = true, serialize = false)
    var documents: ArrayList<InspectionResultDocument>? = ArrayList(),

    @Expose(deserialize = false, serialize = false)
    var euipmentTagAndRoutTag:String = "",

    @SerializedName("checklists")
    var checklists: ArrayList<CheckListData>? = ArrayList(),

    @SerializedName("sr_order")
    val sr_order: String?

):Serializable,IClonetObject,Cloneable{

    /**
     * Declared in the body, so the data-class equals, hashCode, copy and toString ignore it, and
     * equal does not compare it either; cloneToAny copies it by hand.
     */
    var inspected = false

    /**
     * Object.clone makes a field-by-field shallow copy, so every list, including checklists, is
     * shared with the source.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
           return super.clone()
    }

    override fun cloneToAny(): Any {

        // These new lists let items be added or removed in the copy without changing the source
        // lists, but the elements themselves stay shared.
        val inspectionResultDocumentList = ArrayList<InspectionResultDocument>()
        val strList = ArrayList<String>()
        val featureList = ArrayList<FeatureWK>()

        // A null list in the source becomes an empty list in the copy, so a null failureModes
        // gives an empty list in the copy.
        this.features?.let { featureList.addAll(it) }
        this.documents?.let { inspectionResultDocumentList.addAll(it) }
        this.failureModes?.let { strList.addAll(it) }

        // Arguments go by position in constructor order; checklists is passed as the same list
        // object.
        val clonedObj =  WatchKeepingInspectionResult(equipment_id,additional_notes,status,
            is_anomaly,featureList,strList,inspectionResultDocumentList,euipmentTagAndRoutTag,checklists,sr_order)
        clonedObj.inspected = inspected

        return clonedObj
    }

    fun equal (watchKeepingInspectionResult: WatchKeepingInspectionResult):Boolean{

        // Lists are compared element by element in order, so the same features in a different
        // order count as unequal; a null list does not equal an empty one.
        return equipment_id == watchKeepingInspectionResult.equipment_id && euipmentTagAndRoutTag == watchKeepingInspectionResult.euipmentTagAndRoutTag && additional_notes == watchKeepingInspectionResult.additional_notes &&
                status == watchKeepingInspectionResult.status && is_anomaly == watchKeepingInspectionResult.is_anomaly &&
                features == watchKeepingInspectionResult.features && failureModes == watchKeepingInspectionResult.failureModes
                && documents == watchKeepingInspectionResult.documents && documents?.clone() == watchKeepingInspectionResult.documents
                && checklists == watchKeepingInspectionResult.checklists  &&
                sr_order == watchKeepingInspectionResult.sr_order
    }
}
