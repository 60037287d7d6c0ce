/*
 * Room DAO that reads only the value column of the hourPerDay row whose id is 1 and returns it as
 * an Int.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.HourPerDay
import com.elrato.android.database.dao.BaseDao

@Dao
interface HourPerDayDao : BaseDao<HourPerDay> {
    @Query("SELECT value FROM hourPerDay WHERE id = 1")
    fun getHourPerDay(): Int
}
