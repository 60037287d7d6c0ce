/*
 * Room DAO that loads all systemWithCCAssets rows into SystemWithCCAssets objects.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.SystemWithCCAssets
import com.elrato.android.database.dao.BaseDao

@Dao
interface SystemsWithCCAssetsDao : BaseDao<SystemWithCCAssets> {
    /**
     * The table name is singular while the DAO and method names are plural, and Room checks this
     * name against the entity's table.
     */
    @Query("SELECT * FROM systemWithCCAssets")
    fun getSystemsWithCCAssets():List<SystemWithCCAssets>
}
