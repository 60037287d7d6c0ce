/*
 * Room DAO that returns the whole systemsWithCCAssetsAndPiping table, which is separate from the
 * systemWithCCAssets table that SystemsWithCCAssetsDao reads.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.SystemsWithCCAssetsAndPiping
import com.elrato.android.database.dao.BaseDao

@Dao
interface SystemsWithCCAssetsAndPipingDao : BaseDao<SystemsWithCCAssetsAndPiping> {
    /**
     * This is a blocking read with no filter or ordering.
     */
    @Query("SELECT * FROM systemsWithCCAssetsAndPiping")
    fun getSystemsWithCCAssetsAndPiping():List<SystemsWithCCAssetsAndPiping>
}
