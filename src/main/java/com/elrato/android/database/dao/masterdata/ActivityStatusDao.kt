/*
 * Room DAO for ActivityStatus. Beside the BaseDao methods, it reads every activityStatus row,
 * unfiltered and in no set order.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.ActivityStatus
import com.elrato.android.database.dao.BaseDao

@Dao
interface ActivityStatusDao : BaseDao<ActivityStatus> {
    @Query("SELECT * FROM activityStatus")
    fun getActivityStatuses(): List<ActivityStatus>
}
