package models

import app.dashboard.model.AssetCountViewModel
import com.google.gson.annotations.SerializedName

/**
 * One dashboard counter: its total, the count the screens raise locally after adding a task, and
 * the per-category counts shown when a category is selected.
 */
class CounterValue(
    @SerializedName("total") var total: String = "0",
    @SerializedName("count") var count: String? = null,
    @SerializedName("asset_counts") var assetCounts: ArrayList<AssetCountViewModel> = ArrayList()
)
