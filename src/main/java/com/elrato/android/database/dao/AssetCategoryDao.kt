/*
 * Room access to asset category rows: the shared write calls plus a read of the whole table.
 */
package com.elrato.android.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.AssetCategory

@Dao
interface AssetCategoryDao: BaseDao<AssetCategory> {
    @Query("SELECT * FROM assetCategory")
    fun getAssetCategories(): List<AssetCategory>
}
