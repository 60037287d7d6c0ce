/*
 * Room DAO listing all insulation rows as Insulation entities, or an empty list when nothing is
 * stored.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.Insulation
import com.elrato.android.database.dao.BaseDao

@Dao
interface InsulationDao : BaseDao<Insulation> {
    @Query("SELECT * FROM insulation")
    fun getInsulations(): List<Insulation>
}
