/*
 * Room DAO that looks up one ChemPrevReading by chemicalId; when several rows share that
 * chemicalId, Room maps only the first row returned.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.ChemPrevReading
import com.elrato.android.database.dao.BaseDao

@Dao
interface ChemPrevReadingDao: BaseDao<ChemPrevReading> {
    @Query("SELECT * FROM chemPrevReading WHERE chemicalId = :chemicalId")
    fun getChemPrevReadingById(chemicalId: String): ChemPrevReading
}
