/*
 * Room access to the task table: writes and lookups by id, plus filtered reads. The two viewport
 * reads return at most ten rows whose coordinates, cast to REAL, lie inside a latitude/longitude
 * box. Each paged read has a count query that repeats its WHERE clause, so a total agrees with the
 * pages fetched. The remaining statements rewrite one column by id, or move tasks from an old
 * asset or piping id to a new one within an asset category.
 */
package com.elrato.android.database.dao.taskmanagement

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.database.dao.BaseDao

@Dao
interface TaskDao : BaseDao<TaskItem>{

    /**
     * REPLACE deletes any row that clashes on the primary key or a unique index before inserting,
     * so this works as an upsert; the returned Long is the rowid of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTask(taskItem: TaskItem): Long

    /**
     * An id that matches nothing leaves the table unchanged.
     */
    @Query("DELETE FROM task WHERE id = :id")
    fun deleteTaskById(id: String)

    /**
     * Room finds the stored row by the entity's primary key and overwrites it; if no row has that
     * key, nothing is written.
     */
    @Update
    fun updateTaskItem(taskItem: TaskItem)

    @Query("SELECT * FROM task WHERE id = :taskId")
    fun getTask(taskId: String): TaskItem

    /**
     * Returns null when no row matches, including for a null id, because id = NULL is never true
     * in SQL.
     */
    @Query("SELECT * FROM task WHERE id =:id")
    fun getTaskById(id: String?): TaskItem?

    @Query("SELECT * FROM task WHERE id =:id")
    fun getTasksById(id: String?): MutableList<TaskItem>


    /**
     * Returns up to ten rows with shouldShow set that lie in a map viewport. If categorisedBy is
     * 'AssetCategory', the slug must be in assetCategorySlugs. If it is '', any non-null slug
     * passes. Any other value makes the CASE NULL, so no row passes. Latitude must lie in
     * (southwest, northeast]. When southwestLongitude <= northeastLongitude, longitude is a plain
     * range. Otherwise the box crosses the ±180 line and the test becomes an OR: with sw 170 and
     * ne -170, longitudes 175 and -175 pass but 0 does not.
     */
    @Query("SELECT * FROM task  WHERE (CASE WHEN :categorisedBy = 'AssetCategory' THEN assetCategorySlug IN (:assetCategorySlugs) WHEN :categorisedBy = '' THEN assetCategorySlug LIKE '%%' END) AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) AND (shouldShow) LIMIT 10 OFFSET 0")
    fun getAllTasks(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, assetCategorySlugs: MutableList<String>, categorisedBy: String): MutableList<TaskItem?>

    /**
     * Pages through unsynced work. syncStatus must differ from 'Synced', and a NULL status fails
     * the != test. activityStatus must be scheduled or backlog, ignoring ASCII case, since these
     * LIKEs have no wildcards. search is tried with LIKE against 24 columns, and a match in any
     * one column keeps the row. The query adds no wildcards, so '%pump%' matches anywhere while
     * 'pump' must equal a whole value.
     */
    @Query("SELECT * FROM task WHERE (activityName LIKE :search OR assetDescription LIKE :search OR activityStatus LIKE :search OR subProjectName LIKE :search OR assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetId LIKE :search OR assetTagName LIKE :search OR source LIKE :search OR ownerName LIKE :search OR scheduledStartDate LIKE :search OR scheduledEndDate LIKE :search OR technicalDueDate LIKE :search OR priority LIKE :search OR systemName LIKE :search OR serviceName LIKE :search OR criticality LIKE :search OR regulatory LIKE :search OR criticalEquipment LIKE :search OR workOrderNo LIKE :search OR workOrderStatus LIKE :search OR remarks LIKE :search OR shutdown LIKE :search OR intrusive LIKE :search)  AND (activityStatus LIKE 'scheduled' OR activityStatus LIKE 'backlog')  AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncTasks(start: Int, limit: Int, search: String): MutableList<TaskItem>

    /**
     * Same WHERE clause as getAwaitingSyncTasks without LIMIT/OFFSET, giving the total its pages
     * run against; change both together.
     */
    @Query("SELECT COUNT(*) FROM task WHERE (activityName LIKE :search OR assetDescription LIKE :search OR activityStatus LIKE :search OR subProjectName LIKE :search OR assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetId LIKE :search OR assetTagName LIKE :search OR source LIKE :search OR ownerName LIKE :search OR scheduledStartDate LIKE :search OR scheduledEndDate LIKE :search OR technicalDueDate LIKE :search OR priority LIKE :search OR systemName LIKE :search OR serviceName LIKE :search OR criticality LIKE :search OR regulatory LIKE :search OR criticalEquipment LIKE :search OR workOrderNo LIKE :search OR workOrderStatus LIKE :search OR remarks LIKE :search OR shutdown LIKE :search OR intrusive LIKE :search)  AND (activityStatus LIKE 'scheduled' OR activityStatus LIKE 'backlog')  AND syncStatus != 'Synced'")
    fun getAwaitingSyncTasksCount(search: String): Int

    /**
     * Drops Complete rows and rows with shouldShow unset. rejected IS NOT 'Yes' keeps NULL values
     * as well as other values. If taskTypePriority is 'overdue', it keeps priority '2', backlog or
     * BacklogInprogress. Any other value keeps Scheduled or any status containing 'progress'.
     * assetCategoryId 'all' accepts any non-null category. Likewise, a filterBy other than
     * 'SubProjectId' accepts any non-null subProjectId.
     */
    @Query("SELECT * FROM task WHERE (activityStatus NOT LIKE 'Complete' AND (activityName LIKE :search OR assetDescription LIKE :search OR activityStatus LIKE :search OR subProjectName LIKE :search OR assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetId LIKE :search OR assetTagName LIKE :search OR source LIKE :search OR ownerName LIKE :search OR scheduledStartDate LIKE :search OR scheduledEndDate LIKE :search OR technicalDueDate LIKE :search OR priority LIKE :search OR systemName LIKE :search OR serviceName LIKE :search OR criticality LIKE :search OR regulatory LIKE :search OR criticalEquipment LIKE :search OR workOrderNo LIKE :search OR workOrderStatus LIKE :search OR remarks LIKE :search OR shutdown LIKE :search OR intrusive LIKE :search)) AND (CASE WHEN :taskTypePriority = 'overdue' THEN priority LIKE '2' OR activityStatus LIKE 'backlog' OR activityStatus LIKE 'BacklogInprogress' ELSE (activityStatus LIKE 'Scheduled' OR activityStatus LIKE '%progress%') END) AND(CASE WHEN :assetCategoryId = 'all' THEN assetCategoryId LIKE '%%' ELSE assetCategoryId Like :assetCategoryId END) AND (shouldShow) AND rejected IS NOT 'Yes' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) ELSE subProjectId LIKE '%%' END) ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN :sortBy = 'Activity Name' THEN activityName WHEN :sortBy = 'Asset Description' THEN assetDescription WHEN :sortBy = 'Sub Project' THEN subProjectName WHEN :sortBy = 'Asset Class' THEN assetClassName WHEN :sortBy = 'Asset Tag' THEN assetTagName WHEN :sortBy = 'Schedule Start Date' THEN scheduledStartDate WHEN :sortBy = 'Schedule End Date' THEN scheduledEndDate WHEN :sortBy = 'Priority' THEN priority END) END COLLATE NOCASE ASC,CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN :sortBy = 'Activity Name' THEN activityName WHEN :sortBy = 'Asset Description' THEN assetDescription WHEN :sortBy = 'Sub Project' THEN subProjectName WHEN :sortBy = 'Asset Class' THEN assetClassName WHEN :sortBy = 'Asset Tag' THEN assetTagName WHEN :sortBy = 'Schedule Start Date' THEN scheduledStartDate WHEN :sortBy = 'Schedule End Date' THEN scheduledEndDate WHEN :sortBy = 'Priority' THEN priority END) END COLLATE NOCASE DESC LIMIT :limit OFFSET :start")
    /**
     * ORDER BY has two keys. With sortOrder 'ASC', the first key is the sortBy column and the
     * second is NULL for every row; with 'DESC', it is the reverse. For example, 'DESC' with
     * 'Priority' sorts by priority descending, ignoring case. A sortBy or sortOrder outside the
     * listed values makes both keys NULL, so row order is unspecified.
     */
    fun getTasks(start: Int, limit: Int,  search: String, sortBy: String, sortOrder: String,  filters: MutableList<String>, filterBy: String, assetCategoryId: String, taskTypePriority: String): MutableList<TaskItem?>

    /**
     * Counts what getTasks returns across all pages. It uses the same conditions in a different
     * order, without ORDER BY or LIMIT/OFFSET, so a filter added to one must be added to the
     * other.
     */
    @Query("SELECT COUNT(*) FROM task WHERE (activityStatus NOT LIKE 'Complete' AND (activityName LIKE :search OR assetDescription LIKE :search OR activityStatus LIKE :search OR subProjectName LIKE :search OR assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetId LIKE :search OR assetTagName LIKE :search OR source LIKE :search OR ownerName LIKE :search OR scheduledStartDate LIKE :search OR scheduledEndDate LIKE :search OR technicalDueDate LIKE :search OR priority LIKE :search OR systemName LIKE :search OR serviceName LIKE :search OR criticality LIKE :search OR regulatory LIKE :search OR criticalEquipment LIKE :search OR workOrderNo LIKE :search OR workOrderStatus LIKE :search OR remarks LIKE :search OR shutdown LIKE :search OR intrusive LIKE :search)) AND (shouldShow) AND rejected IS NOT 'Yes' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) ELSE subProjectId LIKE '%%' END) AND (CASE WHEN :taskTypePriority = 'overdue' THEN priority LIKE '2' OR activityStatus LIKE 'backlog' OR activityStatus LIKE 'BacklogInprogress' ELSE (activityStatus LIKE 'Scheduled' OR activityStatus LIKE '%progress%') END) AND (CASE WHEN :assetCategoryId = 'all' THEN assetCategoryId LIKE '%%' ELSE assetCategoryId Like :assetCategoryId END) ")
    fun getTasksCount(search: String, filters: MutableList<String>, filterBy: String, assetCategoryId: String, taskTypePriority: String): Int


    /**
     * Works like the viewport getAllTasks, plus a sub-project test. If filterBy is 'SubProjectId',
     * subProjectId must be in subProjectIds. If it is '', any non-null subProjectId passes. Any
     * other value excludes every row.
     */
    @Query("SELECT * FROM task WHERE (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (CASE WHEN :categorisedBy = 'AssetCategory' THEN assetCategorySlug IN (:assetCategorySlugs) WHEN :categorisedBy = '' THEN assetCategorySlug LIKE '%%' END) AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) AND (shouldShow) LIMIT 10 OFFSET 0")
    fun getAllTasksBySubProject(subProjectIds: MutableList<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, filterBy: String, assetCategorySlugs: MutableList<String>, categorisedBy: String): MutableList<TaskItem?>


    /**
     * Unfiltered read that also returns rows with shouldShow unset or rejected set.
     */
    @Query("SELECT * FROM task")
    fun getAllTasks(): List<TaskItem>

    /**
     * SQLite accepts OFFSET only after a LIMIT clause, hence the fixed LIMIT. With no ORDER BY,
     * which rows the offset skips is not fixed.
     */
    @Query("SELECT * FROM task WHERE syncStatus =:syncStatus LIMIT 214748364 OFFSET :offset")
    fun getAllTasksByStatus(syncStatus: String, offset: Int): List<TaskItem>

    /**
     * Deletes tasks whose subProjectId is absent from the subProject table. A task with a NULL
     * subProjectId is kept, because NULL NOT IN (...) is not true.
     */
    @Query("delete from task where subProjectId not in (select id from subProject)")
    fun deleteBuSupProjectsIds()

    /**
     * Searches activityName only and requires rejected = 'No', so rows with NULL rejected are
     * excluded here though getTasks keeps them. subProjectId and assetCategoryId are LIKE
     * patterns, so '%' matches any non-null value.
     */
    @Query("SELECT * FROM task WHERE activityName LIKE :search AND assetCategoryId Like :assetCategoryId  AND (shouldShow) AND subProjectId  LIKE :subProjectId AND rejected = 'No' LIMIT :limit OFFSET :start")
    fun getAssociatedTasks(assetCategoryId: String, subProjectId: String, search: String, start: Int, limit: Int) : MutableList<TaskItem>

    /**
     * Adds an asset test: the value must match assetClassSlug as a LIKE pattern or equal
     * assetTagName exactly.
     */
    @Query("SELECT * FROM task WHERE activityName LIKE :search AND (assetClassSlug LIKE :assetClassSlug OR assetTagName=:assetClassSlug)  AND assetCategoryId Like :assetCategoryId  AND (shouldShow) AND subProjectId  LIKE :subProjectId AND rejected = 'No'  LIMIT :limit OFFSET :start")
    fun getAssociatedTasks(assetCategoryId: String, subProjectId: String, search: String, start: Int, limit: Int, assetClassSlug: String) : MutableList<TaskItem>

    /**
     * Writes only syncStatus; a row set to 'Synced' drops out of getAwaitingSyncTasks.
     */
    @Query("UPDATE task SET syncStatus = :syncStatus WHERE id= :id")
    fun updateTaskStatus(id: String, syncStatus: String)

    /**
     * Repoints every task in the given asset category from oldAssetId to newAssetId and sets its
     * projectAssetId. A null oldAssetId or category matches nothing.
     */
    @Query("UPDATE task SET assetId = :newAssetId, projectAssetId = :projectAssetId WHERE assetId= :oldAssetId AND assetCategorySlug =:assetCategorySlug")
    fun updateTaskAssetAndProjectAssetId(oldAssetId: String?, newAssetId:String?, projectAssetId: String?, assetCategorySlug: String?)

    /**
     * Same repointing for pipingId within one asset category.
     */
    @Query("UPDATE task SET pipingId = :newPipingId WHERE pipingId= :oldPipingId AND assetCategorySlug =:assetCategorySlug")
    fun updateTaskPipingId(oldPipingId: String?, newPipingId:String?, assetCategorySlug: String?)

    /**
     * 'Yes' hides the task from getTasks and getTasksCount; getAssociatedTasks returns only rows
     * set to 'No'.
     */
    @Query("UPDATE task SET rejected = :rejected WHERE id= :id")
    fun updateRejected(id: String, rejected: String)

}
