/*
 * Room access to ccmAddColumn. It returns every row and prunes rows whose sub_project_id names no
 * existing subProject; other writes come from BaseDao.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.cyvatra.CCMAddColumn
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMAddColumnDao : BaseDao<CCMAddColumn> {
    @Query("SELECT * FROM ccmAddColumn")
    fun getCCMAddColumns(): List<CCMAddColumn?>

    @Query("delete from ccmAddColumn where sub_project_id not in (select id from subProject)")
    abstract fun deleteBuSupProjectsIds()

}
