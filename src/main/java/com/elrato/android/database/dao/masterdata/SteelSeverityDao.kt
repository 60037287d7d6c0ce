/*
 * Room DAO for steelSeverity that lists all rows or fetches the row whose id matches.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.SteelSeverity
import com.elrato.android.database.dao.BaseDao

@Dao
interface SteelSeverityDao : BaseDao<SteelSeverity> {
    @Query("SELECT * FROM steelSeverity")
    fun getSteelSeverities():List<SteelSeverity>

    /**
     * The return type is a single entity, so Room reads only the first matching row if an id
     * repeats.
     */
    @Query("SELECT * FROM steelSeverity WHERE id =:id")
    fun getSteelSeverityById(id: String):SteelSeverity
}
