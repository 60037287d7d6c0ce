/*
 * Room DAO returning every systemsWithSeAssets row, added to the BaseDao members.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.SystemsWithSeAssets
import com.elrato.android.database.dao.BaseDao

@Dao
interface SystemsWithSeAssetsDao : BaseDao<SystemsWithSeAssets> {
    /**
     * The query has no filter or order, and an empty table yields an empty list.
     */
    @Query("SELECT * FROM systemsWithSeAssets")
    fun getSystemsWithSeAssetsItems():List<SystemsWithSeAssets>
}
