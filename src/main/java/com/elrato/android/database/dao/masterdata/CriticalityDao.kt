/*
 * Room DAO listing every criticality row as Criticality entities, with no filter and no ORDER BY
 * applied.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.Criticality
import com.elrato.android.database.dao.BaseDao

@Dao
interface CriticalityDao : BaseDao<Criticality> {
    @Query("SELECT * FROM criticality")
    fun getCriticalities(): List<Criticality>
}
