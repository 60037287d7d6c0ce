/*
 * Room DAO returning every EquipmentType row as an unordered list, alongside the BaseDao
 * operations typed to EquipmentType.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.EquipmentType
import com.elrato.android.database.dao.BaseDao

@Dao
interface EquipmentTypesDao : BaseDao<EquipmentType> {
    @Query("SELECT * FROM EquipmentType")
    fun getAllEquipmentTypes():List<EquipmentType>
}
