/*
 * Room DAO reading all leak_period rows into LeakPeriod entities, or an empty list for an empty
 * table.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.LeakPeriod
import com.elrato.android.database.dao.BaseDao

@Dao
interface LeakPeriodDao:BaseDao<LeakPeriod> {
    @Query("SELECT * FROM leak_period")
    fun getLeakPeriod(): List<LeakPeriod>
}
