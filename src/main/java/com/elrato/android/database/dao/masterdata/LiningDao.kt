/*
 * Room DAO returning all lining rows as Lining entities, unfiltered and unordered.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.Lining
import com.elrato.android.database.dao.BaseDao

@Dao
interface LiningDao : BaseDao<Lining> {
    @Query("SELECT * FROM lining")
    fun getLinings(): List<Lining>
}
