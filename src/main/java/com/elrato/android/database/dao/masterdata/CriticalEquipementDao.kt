/*
 * Room DAO reading all criticalEquipement rows into CriticalEquipement entities; the list is empty
 * when the table has no rows.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CriticalEquipement
import com.elrato.android.database.dao.BaseDao

@Dao
interface CriticalEquipementDao : BaseDao<CriticalEquipement> {
    @Query("SELECT * FROM criticalEquipement")
    fun getCriticalEquipments(): List<CriticalEquipement>
}
