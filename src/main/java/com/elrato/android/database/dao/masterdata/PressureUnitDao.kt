/*
 * Room DAO that lists all PressureUnit rows from the pressureUnit table.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.PressureUnit
import com.elrato.android.database.dao.BaseDao

@Dao
interface PressureUnitDao : BaseDao<PressureUnit> {
    /**
     * There is no WHERE clause or ORDER BY, so rows come back in the order SQLite scans them.
     */
    @Query("SELECT * FROM pressureUnit")
    fun getPressureUnits(): List<PressureUnit>
}
