/*
 * Room DAO that reads every inspectionTechniqueSeSt row into InspectionTechniqueStSe entities,
 * unordered, alongside its BaseDao operations.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.InspectionTechniqueStSe
import com.elrato.android.database.dao.BaseDao

@Dao
interface InspectionTechniqueSeStDao : BaseDao<InspectionTechniqueStSe> {
    @Query("SELECT * FROM inspectionTechniqueSeSt")
    fun getInspectionTechniques(): List<InspectionTechniqueStSe>
}
