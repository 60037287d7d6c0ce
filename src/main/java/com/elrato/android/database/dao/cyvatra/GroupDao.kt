/*
 * Room DAO for groupItem: paged name searches, lookups by id or subproject, single deletes, and
 * removal of groups whose subproject no longer exists.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.database.dao.BaseDao

@Dao
interface GroupDao : BaseDao<GroupItem> {

    /**
     * search is bound as given, so callers must add % wildcards themselves; start=20, limit=10
     * returns rows 21-30.
     */
    @Query("SELECT * FROM groupItem where name LIKE :search AND subProjectId = :subProjectId LIMIT :limit OFFSET :start")
    fun getGroups(search: String, subProjectId: String, start: Int, limit: Int): List<GroupItem>

    /**
     * A null groupId compares as NULL in SQL and matches no row.
     */
    @Query("SELECT * FROM groupItem WHERE id = :groupId")
    fun getGroupsById(groupId: String?): List<GroupItem>

    @Query("SELECT * FROM groupItem where subProjectId = :subProjectId")
    fun getGroupsBySubProject(subProjectId: String): List<GroupItem>

    @Query("SELECT * FROM groupItem where name LIKE :search LIMIT :limit OFFSET :start")
    fun getGroupsWithEmptySubProject(search: String, start: Int, limit: Int): List<GroupItem>

    @Query("DELETE FROM groupItem WHERE id = :id")
    fun deleteGroup(id: String)

    @Query("delete from groupItem where subProjectId not in (select id from subProject)")
    fun deleteBuSupProjectsIds()

}
