/*
 * Room DAO listing all EquipmnetStatus rows as entities, unordered, or an empty list when the
 * table has none.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.EquipmnetStatus
import com.elrato.android.database.dao.BaseDao

@Dao
interface EquipmnetStatusDao :BaseDao<EquipmnetStatus>{
    @Query("SELECT * FROM EquipmnetStatus")
    fun getAEquipmnetsStausList():List<EquipmnetStatus>
}
