/*
 * Room DAO for civilSeverity: one query lists all rows, and the other fetches a single row by its
 * id column.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CivilSeverity
import com.elrato.android.database.dao.BaseDao

@Dao
interface CivilSeverityDao : BaseDao<CivilSeverity> {
    @Query("SELECT * FROM civilSeverity")
    fun getCivilSeverities(): List<CivilSeverity>

    @Query("SELECT * FROM civilSeverity WHERE id=:id")
    fun getCivilSeverityById(id: String): CivilSeverity
}
