package models

import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.cyvatra.CCMLocation
import com.elrato.android.common.models.cyvatra.LocationIdsObject
import com.elrato.android.common.models.masterdata.MasterData

/**
 * What the asset screens need from the local database in one answer: the master data, the asset
 * categories, the signed-in user's id and the CCM locations and activities.
 */
data class AssetRegisterSummary(
    val masterData: MasterData?,
    val assetCategories: List<AssetCategory>?,
    val userId: String?,
    val ccmLocations: List<CCMLocation>?,
    val ccmActivities: List<CCMActivity>?,
    val locationIdsObject: List<LocationIdsObject>?
)
