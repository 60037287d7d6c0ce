/*
 * Room DAO for AssetClass. Beside the BaseDao methods, it reads every assetClass row, unfiltered
 * and unordered.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.AssetClass
import com.elrato.android.database.dao.BaseDao

@Dao
interface AssetClassDao : BaseDao<AssetClass> {
    @Query("SELECT * FROM assetClass")
    fun getAssetClasses(): List<AssetClass>
}
