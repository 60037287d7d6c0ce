/*
 * Room DAO that lists every discipline row as Discipline entities, or an empty list for an empty
 * table.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.Discipline
import com.elrato.android.database.dao.BaseDao

@Dao
interface DisciplineDao : BaseDao<Discipline> {
    @Query("SELECT * FROM discipline")
    fun getDisciplines(): List<Discipline>
}
