/*
 * Room DAO that maps every process_safetyevent row to ProcessSafetyevent, adding this read to
 * BaseDao.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.ProcessSafetyevent
import com.elrato.android.database.dao.BaseDao

@Dao
interface ProcessSafteyEventDao : BaseDao<ProcessSafetyevent> {
    /**
     * This is a blocking query, and an empty table yields an empty list rather than null.
     */
    @Query("SELECT * FROM process_safetyevent")
    fun getProcessSafetyevent(): List<ProcessSafetyevent>
}
