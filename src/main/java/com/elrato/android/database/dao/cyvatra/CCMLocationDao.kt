/*
 * Room DAO for ccmLocation with a full-table read and a cleanup that drops every location whose
 * subProjectId matches no id in the subProject table.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.cyvatra.CCMLocation
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMLocationDao : BaseDao<CCMLocation> {

    @Query("SELECT * FROM ccmLocation ")
    fun getCCMLocations() : List<CCMLocation>

    @Query("delete from ccmLocation where subProjectId not in (select id from subProject)")
    fun deleteBuSupProjectsIds()
}
