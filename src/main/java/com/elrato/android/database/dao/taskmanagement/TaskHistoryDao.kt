/*
 * Room access to the taskHistory table: delete one row by id, read one row, and a paged,
 * searchable, sortable list with a count query that shares its filters. Unlike the task list,
 * nothing here filters on status, shouldShow or rejected, so any stored history row can appear.
 */
package com.elrato.android.database.dao.taskmanagement

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.taskmanagement.TaskHistory
import com.elrato.android.database.dao.BaseDao

@Dao
interface TaskHistoryDao: BaseDao<TaskHistory>{

    /**
     * Removes the history row with this id, not a task row; an id that matches nothing is a no-op.
     */
    @Query("DELETE FROM taskHistory WHERE id = :id")
    fun deleteTaskById(id: String)

    @Query("SELECT * FROM taskHistory WHERE id = :taskId")
    fun getTaskHistory(taskId: String): TaskHistory

    /**
     * search is a LIKE pattern tried against 24 columns, and the query adds no wildcards. filterBy
     * 'SubProjectId' keeps only subProjectIds in filters. Any other filterBy, and assetCategoryId
     * 'all', accept any non-null value.
     */
    @Query("SELECT * FROM taskHistory WHERE (activityName LIKE :search OR assetDescription LIKE :search OR activityStatus LIKE :search OR subProjectName LIKE :search OR assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetId LIKE :search OR assetTagName LIKE :search OR source LIKE :search OR ownerName LIKE :search OR scheduledStartDate LIKE :search OR scheduledEndDate LIKE :search OR technicalDueDate LIKE :search OR priority LIKE :search OR systemName LIKE :search OR serviceName LIKE :search OR criticality LIKE :search OR regulatory LIKE :search OR criticalEquipment LIKE :search OR workOrderNo LIKE :search OR workOrderStatus LIKE :search OR remarks LIKE :search OR shutdown LIKE :search OR intrusive LIKE :search) " +
            " AND (CASE WHEN :assetCategoryId = 'all' THEN assetCategoryId LIKE '%%' ELSE assetCategoryId Like :assetCategoryId END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) ELSE subProjectId LIKE '%%' END) ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN :sortBy = 'Activity Name' THEN activityName WHEN :sortBy = 'Asset Description' THEN assetDescription WHEN :sortBy = 'Sub Project' THEN subProjectName WHEN :sortBy = 'Asset Class' THEN assetClassName WHEN :sortBy = 'Asset Tag' THEN assetTagName WHEN :sortBy = 'Schedule Start Date' THEN scheduledStartDate WHEN :sortBy = 'Schedule End Date' THEN scheduledEndDate WHEN :sortBy = 'Priority' THEN priority END) END COLLATE NOCASE ASC," +
            "CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN :sortBy = 'Activity Name' THEN activityName WHEN :sortBy = 'Asset Description' THEN assetDescription WHEN :sortBy = 'Sub Project' THEN subProjectName WHEN :sortBy = 'Asset Class' THEN assetClassName WHEN :sortBy = 'Asset Tag' THEN assetTagName WHEN :sortBy = 'Schedule Start Date' THEN scheduledStartDate WHEN :sortBy = 'Schedule End Date' THEN scheduledEndDate WHEN :sortBy = 'Priority' THEN priority END) END COLLATE NOCASE DESC LIMIT :limit OFFSET :start")
    /**
     * ORDER BY has two keys, one of them NULL for every row. sortOrder 'ASC' fills the first with
     * the sortBy column and 'DESC' fills the second, ignoring case. For example, 'ASC' with 'Sub
     * Project' sorts subProjectName A to Z. Unknown sortBy or sortOrder values leave the order
     * unspecified.
     */
    fun getHistory(start: Int, limit: Int, search: String, sortBy: String, sortOrder: String, filters: MutableList<String>?, filterBy: String, assetCategoryId: String): MutableList<TaskHistory>

    /**
     * Same filters as getHistory without sorting or paging, giving the total its offsets page
     * through; change both together.
     */
    @Query("SELECT COUNT(*) FROM taskHistory WHERE (activityName LIKE :search OR assetDescription LIKE :search OR activityStatus LIKE :search OR subProjectName LIKE :search OR assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetId LIKE :search OR assetTagName LIKE :search OR source LIKE :search OR ownerName LIKE :search OR scheduledStartDate LIKE :search OR scheduledEndDate LIKE :search OR technicalDueDate LIKE :search OR priority LIKE :search OR systemName LIKE :search OR serviceName LIKE :search OR criticality LIKE :search OR regulatory LIKE :search OR criticalEquipment LIKE :search OR workOrderNo LIKE :search OR workOrderStatus LIKE :search OR remarks LIKE :search OR shutdown LIKE :search OR intrusive LIKE :search) " +
            "AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) ELSE subProjectId LIKE '%%' END) " +
            " AND (CASE WHEN :assetCategoryId = 'all' THEN assetCategoryId LIKE '%%' ELSE assetCategoryId Like :assetCategoryId END) ")
    fun getHistoryCount(search: String,  filters: MutableList<String>?, filterBy: String, assetCategoryId: String): Int

}
