/*
 * Room DAO that loads all NormalCapacityUnit rows, on top of the members inherited from BaseDao.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.NormalCapacityUnit
import com.elrato.android.database.dao.BaseDao

@Dao
interface NormalCapacityUnitDao : BaseDao<NormalCapacityUnit> {
    /**
     * The query has no filter and no order, and an empty table gives an empty list.
     */
    @Query("SELECT * FROM normalCapacityUnit")
    fun getNormalCapacityUnits(): List<NormalCapacityUnit>
}
