/*
 * Room DAO for ActivityCriticalEquipment. Besides the BaseDao methods, it reads all rows of
 * activityCriticalEquipment in no set order, and returns an empty list when the table is empty.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.ActivityCriticalEquipment
import com.elrato.android.database.dao.BaseDao

@Dao
interface ActivityCriticalEquipmentDao : BaseDao<ActivityCriticalEquipment> {
    @Query("SELECT * FROM activityCriticalEquipment")
    fun getActivityCriticalEquiments(): List<ActivityCriticalEquipment>
}
