/*
 * Room DAO that lists every CorrosionAllowanceUnit stored in corrosionAllowanceUnit, unordered,
 * alongside the BaseDao operations typed to that entity.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CorrosionAllowanceUnit
import com.elrato.android.database.dao.BaseDao

@Dao
interface CorrosionAllowanceUnitDao : BaseDao<CorrosionAllowanceUnit> {
    @Query("SELECT * FROM corrosionAllowanceUnit")
    fun getCorrosionAllowanceUnits(): List<CorrosionAllowanceUnit>
}
