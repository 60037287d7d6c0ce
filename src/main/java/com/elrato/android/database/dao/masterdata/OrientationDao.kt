/*
 * Room DAO that lists every Orientation row, adding a single read query to BaseDao.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.Orientation
import com.elrato.android.database.dao.BaseDao

@Dao
interface OrientationDao : BaseDao<Orientation> {
    /**
     * There is no filter, so the result holds all stored rows in no set order.
     */
    @Query("SELECT * FROM orientation")
    fun getOrientations(): List<Orientation>
}
