/*
 * Room DAO for ActivityIntrusive. Beside the BaseDao methods, it adds one read of all
 * activityIntrusive rows, with no filter or ordering.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.ActivityIntrusive
import com.elrato.android.database.dao.BaseDao

@Dao
interface ActivityIntrusiveDao : BaseDao<ActivityIntrusive> {
    @Query("SELECT * FROM activityIntrusive")
    fun getActivityIntrusives(): List<ActivityIntrusive>
}
