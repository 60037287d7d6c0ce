package com.elrato.android.dynamicforms.assetmanagement.builder

import android.app.Activity
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.cyvatra.CCMAddColumn
import com.elrato.android.common.models.cyvatra.CCMLocation
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.dynamicforms.assetmanagement.models.Container

/**
 * Every parameter is nullable, so code using the form must handle absent values. selectedPiping is
 * the only var and can be reassigned after the form is built.
 */
class AssetDynamicForms(
    val activity: Activity?,
    val containers: ArrayList<Container>?,
    val parentLayout: LinearLayout?,
    val scrollView: NestedScrollView?,
    val masterData: MasterData?,
    val assetCategoryId: String?,
    val cyvaTraCCPiping: CyvaTraCCPiping?,
    val cyvaTraCCFeature: CyvaTraCCFeatures?,
    val cyvaTraPipeline: CyvaTraPipeline?,
    val cyvaTraSE: CyvaTraSE?,
    val cyvaTraSEFeature: CyvaTraSEFeatures?,
    var selectedPiping: CyvaTraCCPiping?,
    val ccmLocations: List<CCMLocation>?,
    val ccmActivities: List<CCMActivity>?,
    val ccmAddColumns: List<CCMAddColumn>?,
    val isCCM: Boolean?,
    val ccmSlug: String?
) {

    // Collects the form's settings; only readable from outside, set through the fluent methods.
    class Builder {

        var activity: Activity? = null
            private set
        var cyvaTraSE: CyvaTraSE? = null
            private set
        var cyvaTraPipeline: CyvaTraPipeline? = null
            private set
        /**
         * Defaults to false rather than null, so a form built without isCCM(...) gets false;
         * passing null to isCCM(...) replaces that default.
         */
        var isCCM: Boolean? = false
            private set
        var selectedPiping: CyvaTraCCPiping? = null
            private set
        var cyvaTraCCs: List<CyvaTraCC>? = null
            private set
        var assetCategoryId: String? = null
            private set
        var cyvaTraCCPiping: CyvaTraCCPiping? = null
            private set
        var cyvaTraCCFeature: CyvaTraCCFeatures? = null
            private set
        var containers: ArrayList<Container>? = null
            private set
        var cyvaTraSEFeature: CyvaTraSEFeatures? = null
            private set
        var ccmLocations: List<CCMLocation>? = null
            private set
        var ccmActivities: List<CCMActivity>? = null
            private set
        var ccmAddColumns: List<CCMAddColumn>? = null
            private set
        /**
         * Defaults to an empty string; calling ccmSlug(null) overwrites it with null.
         */
        var ccmSlug: String? = ""
            private set
        var wkEquipments: WkEquipments? = null
            private set
        var wkRoute: WKRoute? = null
            private set
        var wkFeatures: WKFeatures? = null
            private set
        var masterData: MasterData? = null
            private set
        var parentLayout: LinearLayout? = null
            private set
        var scrollView: NestedScrollView? = null
            private set

        var oringalEquipmentId: String = ""

        /**
         * Each setter returns this builder through apply, so calls can be chained in any order; a
         * repeated call keeps only the last value.
         */
        fun activity(activity: Activity?) = apply { this.activity = activity }

        fun assetCategoryId(assetCategoryId: String?) = apply { this.assetCategoryId = assetCategoryId }

        fun cyvaTraSE(cyvaTraSE: CyvaTraSE?) = apply { this.cyvaTraSE = cyvaTraSE }

        fun cyvaTraPipeline(cyvaTraPipeline: CyvaTraPipeline?) = apply { this.cyvaTraPipeline = cyvaTraPipeline }

        fun isCCM(isCCM: Boolean?) = apply{this.isCCM=isCCM}

        /**
         * Stored separately from cyvaTraCCPiping; the form receives both as independent
         * values.
         */
        fun selectedPiping(selectedPiping: CyvaTraCCPiping?) = apply {this.selectedPiping=selectedPiping}

        fun cyvaTraCCPiping(cyvaTraCCPiping: CyvaTraCCPiping?) = apply{this.cyvaTraCCPiping=cyvaTraCCPiping}

        fun cyvaTraCCFeature(cyvaTraCCFeature: CyvaTraCCFeatures?) = apply{this.cyvaTraCCFeature=cyvaTraCCFeature}

        fun containers(containers: ArrayList<Container>?) = apply{this.containers=containers}

        fun cyvaTraSEFeature(cyvaTraSEFeature: CyvaTraSEFeatures?) = apply{this.cyvaTraSEFeature=cyvaTraSEFeature}

        fun ccmLocations(ccmLocations: List<CCMLocation>?) = apply{this.ccmLocations=ccmLocations}

        fun ccmActivities(ccmActivities: List<CCMActivity>?) = apply{this.ccmActivities=ccmActivities}

        fun ccmAddColumns(ccmAddColumns: List<CCMAddColumn>?) = apply{this.ccmAddColumns=ccmAddColumns}

        fun ccmSlug(ccmSlug: String?) = apply{this.ccmSlug=ccmSlug}


        fun cyvaTraPWKEquipment(wkEquipments : WkEquipments?) = apply {
            this. wkEquipments = wkEquipments}

        fun cyvaTraPWKRoute(wkRoute: WKRoute?) = apply {
            this.wkRoute = wkRoute
        }

        fun cyvaTraPWKRFeature(wkFeatures: WKFeatures?) = apply {
            this.wkFeatures = wkFeatures
        }

        fun masterData(masterData: MasterData?) = apply{this.masterData=masterData}

        fun parentLayout(parentLayout: LinearLayout?) = apply{this.parentLayout=parentLayout}

        fun scrollView(scrollView: NestedScrollView?) = apply{this.scrollView=scrollView}

        /**
         * Does no validation: any setting left unset reaches the form as null, except isCCM
         * (false) and ccmSlug (""). Each call returns a new form from the builder's current
         * values, so one builder can produce several forms.
         */
        fun build(): AssetDynamicForms
        {
            return AssetDynamicForms(this)
        }
    }

    private lateinit var wkEquipments: ArrayList<WkEquipments>


    /**
     * Only build() calls this; it reads the builder's values once, so later setter calls on the
     * same builder leave an already built form unchanged. Lists, views and models are passed by
     * reference, so the form and the caller share the same containers list.
     */
    private constructor(builder: Builder): this(
        activity = builder.activity,
        containers = builder.containers,
        parentLayout = builder.parentLayout,
        scrollView = builder.scrollView,
        masterData = builder.masterData,
        assetCategoryId = builder.assetCategoryId,
        cyvaTraCCPiping = builder.cyvaTraCCPiping,
        cyvaTraCCFeature = builder.cyvaTraCCFeature,
        cyvaTraPipeline = builder.cyvaTraPipeline,
        cyvaTraSE = builder.cyvaTraSE,
        cyvaTraSEFeature = builder.cyvaTraSEFeature,
        selectedPiping = builder.selectedPiping,
        ccmLocations = builder.ccmLocations,
        ccmActivities = builder.ccmActivities,
        ccmAddColumns = builder.ccmAddColumns,
        isCCM = builder.isCCM,
        ccmSlug = builder.ccmSlug

    )


}
