/*
 * Room DAO for ActivityCriticality. Beside the BaseDao methods, it adds one read of all
 * activityCriticality rows, with no filter or ordering.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.ActivityCriticality
import com.elrato.android.database.dao.BaseDao

@Dao
interface ActivityCriticalityDao : BaseDao<ActivityCriticality> {
    @Query("SELECT * FROM activityCriticality")
    fun getActivityCriticalities(): List<ActivityCriticality>
}
