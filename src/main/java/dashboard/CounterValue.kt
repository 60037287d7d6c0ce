package dashboard

import app.dashboard.model.AssetCountViewModel

/**
 * One dashboard counter; the count is kept as text.
 */
data class CounterValue(
    var count: String?,
    var assetCounts: ArrayList<AssetCountViewModel> = ArrayList()
)
