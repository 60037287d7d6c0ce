/*
 * Room DAO for AssetComponentsStatus. Beside the BaseDao methods, it reads every
 * assetComponentsStatus row, unfiltered and in no set order.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.AssetComponentsStatus
import com.elrato.android.database.dao.BaseDao

@Dao
interface AssetComponentStatusDao : BaseDao<AssetComponentsStatus> {
    @Query("SELECT * FROM assetComponentsStatus")
    fun getAssetComponentStatuses(): List<AssetComponentsStatus>
}
