/*
 * Room DAO that reads all nominalWallThicknessUnit rows into NominalWallThicknessUnit entities,
 * unordered, and returns an empty list when the table is empty.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.NominalWallThicknessUnit
import com.elrato.android.database.dao.BaseDao

@Dao
interface NominalWallThicknessUnitDao : BaseDao<NominalWallThicknessUnit> {
    @Query("SELECT * FROM nominalWallThicknessUnit")
    fun getNominalWallThicknessUnits(): List<NominalWallThicknessUnit>
}
