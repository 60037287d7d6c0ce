/*
 * Room DAO for AssetComponent. It adds a read of the rows whose type column equals the given
 * string exactly, and returns an empty list when none match.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.AssetComponent
import com.elrato.android.database.dao.BaseDao

@Dao
interface AssetComponentDao : BaseDao<AssetComponent> {
    @Query("SELECT * FROM assetComponent WHERE type = :type")
    fun getAssetComponenetsByType(type: String): List<AssetComponent>
}
