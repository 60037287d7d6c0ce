/*
 * Room DAO for ActivityRegulatory. Beside the BaseDao methods, it adds one read of all
 * activityRegulatory rows, with no filter or ordering.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.ActivityRegulatory
import com.elrato.android.database.dao.BaseDao

@Dao
interface ActivityRegulatoryDao : BaseDao<ActivityRegulatory> {
    @Query("SELECT * FROM activityRegulatory")
    fun getActivityRegulatories(): List<ActivityRegulatory>
}
