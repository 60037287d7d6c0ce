package app.dashboard.model

import com.google.gson.annotations.SerializedName

/**
 * Count of one counter for one asset category.
 */
class AssetCountViewModel(
    @SerializedName("asset_category_id") val assetCategoryId: String?,
    @SerializedName("count") val count: String
)
