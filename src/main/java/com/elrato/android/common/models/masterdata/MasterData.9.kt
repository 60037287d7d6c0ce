package com.elrato.android.common.models.masterdata

import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.AssetCategory

class MasterData {

    @Transient
    var routeNames: MutableList<String>? = null

    @Transient
    var equipmentsTag: MutableList<String>? = null

    @Transient
    var wkRoutes: MutableList<String>? = null

    @Transient
    var wkEquipments: MutableList<String>? = null

    @Transient
    var wkFeaturesTag: MutableList<String>? = null

    @Transient
    var assetCategories: MutableList<AssetCategory>? = null

    @SerializedName("systems_with_cc_assets_and_pipings")
    var systemsWithCC: List<SystemsWithCCAssetsAndPiping>? = null

    @SerializedName("systems_with_se_assets")
    var systemWithSe: List<SystemsWithSeAssets>? = null

    @SerializedName("systems_with_cc_assets")
    var systemsWithCCAssets: List<SystemWithCCAssets>? = null

    @SerializedName("activity_status")
    var activityStatuses: MutableList<ActivityStatus>? = null

    /**
     * Gson fills this field by reflection. If the key is missing or null, reading it throws
     * UninitializedPropertyAccessException, unlike the nullable lists.
     */
    @SerializedName("ccm_database_properties_tool")
    lateinit var ccm_database_properties_tool: ArrayList<CouponTool>


    @Transient
    var piplineTages: MutableList<String>? = null

    @Transient
    var servicesPipline: MutableList<String>? = null

    @Transient
    var isEthica: String? = null
}
