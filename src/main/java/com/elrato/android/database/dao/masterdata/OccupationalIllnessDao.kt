/*
 * Room DAO reading the occupational_illness table as OccupationalIllness entities, extending
 * BaseDao.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.OccupationalIllness
import com.elrato.android.database.dao.BaseDao

@Dao
interface OccupationalIllnessDao : BaseDao<OccupationalIllness> {
    /**
     * Returns every row with no ordering guarantee, and an empty list when the table is empty.
     */
    @Query("SELECT * FROM occupational_illness")
    fun getOccupationalIllness(): List<OccupationalIllness>
}
