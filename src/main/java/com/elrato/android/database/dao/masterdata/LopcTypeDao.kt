/*
 * Room DAO listing every lopc_type row as LopcType entities, alongside its BaseDao operations.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.LopcType
import com.elrato.android.database.dao.BaseDao

@Dao
interface LopcTypeDao:BaseDao<LopcType> {
    @Query("SELECT * FROM lopc_type")
    fun getLopcType():List<LopcType>
}
