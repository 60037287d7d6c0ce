/*
 * Room DAO returning all coating rows as Coating entities, or an empty list when the table is
 * empty.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.Coating
import com.elrato.android.database.dao.BaseDao

@Dao
interface CoatingDao : BaseDao<Coating> {
    @Query("SELECT * FROM coating")
    fun getCoatings(): List<Coating>
}
