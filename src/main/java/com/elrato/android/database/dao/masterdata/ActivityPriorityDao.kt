/*
 * Room DAO for ActivityPriority. Beside the BaseDao methods, it adds one read of all
 * activityPriority rows, with no filter or ordering.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.ActivityPriority
import com.elrato.android.database.dao.BaseDao

@Dao
interface ActivityPriorityDao : BaseDao<ActivityPriority> {
    @Query("SELECT * FROM activityPriority")
    fun getActivityPriorities(): List<ActivityPriority>
}
