/*
 * Room queries over the ccmActivity table. Inserts, updates and deletes of single rows come from
 * BaseDao.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMActivityDao : BaseDao<CCMActivity> {
    @Query("SELECT * FROM ccmActivity")
    fun getCCMActivities(): List<CCMActivity>

    @Query("SELECT * FROM ccmActivity WHERE activityId = :activityId")
    fun getCCMActivityByActivityId(activityId: String): CCMActivity

    /**
     * Deletes activities whose subProjectId matches no id in subProject; a null subProjectId makes
     * NOT IN yield null, so those rows stay.
     */
    @Query("delete from ccmActivity where subProjectId not in (select id from subProject)")
    abstract fun deleteBySubProjects()
}
