/*
 * Holds the Room queries for the wkRoute table. Rows whose syncStatus is 'Deleted' stay in the
 * table but are left out of every read except getAllRoutesIDs, getCyvaTraWKRoutesBySyncStatus and
 * deleteWKRouteData. Sync code can page through rows by status with getCyvaTraWKRoutesBySyncStatus
 * and mark them with updateStatsuForWKRoute. List screens take search, filter and sort keys as
 * plain strings that are matched inside SQL CASE expressions.
 */
package com.elrato.android.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.elrato.android.common.models.WKRoute

import java.util.ArrayList

/**
 * WK Route
 */
@Dao
interface WatchKeepingDao {


    /**
     * Rows marked 'Deleted' are skipped, so their names are never returned here.
     */
    @Query("SELECT name FROM wkRoute WHERE syncStatus != 'Deleted'")
    fun getAllRoutesNames(): List<String>?




    @Query("Select id from wkRoute")
    fun getAllRoutesIDs(): List<Long>

    /**
     * Returns null both when no row has this id and when the only match is marked 'Deleted'.
     */
    @Query("SELECT * FROM wkRoute WHERE syncStatus !='Deleted' AND id =:assetId")
    fun getAllrouteByID(assetId: String):WKRoute?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertCyvaTraCC(wkRoute: WKRoute): Long

    /**
     * Room matches the row by its primary key and returns how many rows were changed, so 0 means
     * no stored row had that key.
     */
    @Update
    fun updateCyvaTraPiplLine(wkRoute: WKRoute): Int

    /**
     * Each CASE returns NULL for a key it does not list, which makes the WHERE false and the
     * result empty, so searchBy must be 'all', 'route' or 'suprojectname' and filterBy must be
     * 'SubProjectId', 'route' or ''. With filterBy '' the LIKE '%%' test drops only rows whose
     * subProjectId is null. Ordering uses two CASE keys, and the one not chosen by sortOrder is
     * NULL for every row, so it has no effect. Any sortOrder other than 'ASC' or 'DESC' leaves the
     * order undefined. start=20 and limit=10 return rows 21 to 30.
     */
    @Query("SELECT * FROM wkRoute WHERE (CASE WHEN :searchBy = 'all' THEN (name LIKE :search OR subProjectName LIKE :search OR frequency LIKE :search ) WHEN   :searchBy = 'route' THEN name Like :search  WHEN :searchBy = 'suprojectname' THEN subProjectName LIKE :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:newFilters) WHEN :filterBy = 'route' THEN name IN (:newFilters)WHEN :filterBy = '' THEN subProjectId LIKE '%%' END)AND syncStatus != 'Deleted'  ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN :sortBy = 'Sub Project' THEN subProjectId WHEN :sortBy = 'Route Name' THEN name WHEN :sortBy = 'subprojectname' THEN subProjectName WHEN :sortBy = 'Frequency' THEN frequency       END) END COLLATE NOCASE ASC,CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN :sortBy = 'Sub Project' THEN subProjectId WHEN :sortBy = 'Route Name' THEN name WHEN :sortBy = 'subprojectname' THEN subProjectName WHEN :sortBy = 'Frequency' THEN frequency  END)      END COLLATE NOCASE DESC   LIMIT :limit OFFSET :start ")
    fun getAllroutesForList(start: Int, limit: Int, search: String, sortBy: String, sortOrder: String, newFilters: ArrayList<String>, filterBy: String, searchBy: String): List<WKRoute>


    /**
     * Rows whose primary key already exists are overwritten, whatever their current syncStatus.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCList(list: List<WKRoute>)


    /**
     * The search text is used with LIKE as given, so the caller must add any % wildcards, for
     * example "%pump%".
     */
    @Query("SELECT * FROM wkRoute WHERE syncStatus != 'Deleted' AND name LIKE :search AND subProjectId = :subProjectId  LIMIT :limit OFFSET :start")
    fun getAllroutes(start: Int, limit: Int, subProjectId: String, search: String): List<WKRoute>


    /**
     * SQLite accepts OFFSET only after a LIMIT, so a fixed LIMIT is written and the offset alone
     * sets where the page starts. Unlike the list queries, 'Deleted' rows are returned when that
     * status is asked for.
     */
    @Query("SELECT * FROM wkRoute WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getCyvaTraWKRoutesBySyncStatus(syncStatus: String, offset: Int): List<WKRoute>?

    @Query("UPDATE wkRoute SET syncStatus = :status WHERE id= :id")
    fun updateStatsuForWKRoute(id: String, status: String)


    /**
     * Removes the row outright, while updateStatsuForWKRoute only marks it.
     */
    @Query("DELETE  from wkRoute where id=:id")
    fun deletewkRouteBYRouteID(id:String)


    /**
     * Clears the table, including rows that are not yet synced.
     */
    @Query("Delete from wkRoute")
    fun deleteWKRouteData()

    /**
     * Drops routes whose subProjectId is not an id in subProject. Rows with a null subProjectId
     * are kept, since NOT IN yields NULL for them.
     */
    @Query("DELETE  from wkRoute where subProjectId not in (select id from subProject) ")
    fun deletewkRouteBYSuop()

    /**
     * Works like getAllroutesForList but without paging, and its route key for searchBy and
     * filterBy is 'Route Name' rather than 'route'.
     */
    @Query("SELECT * FROM wkRoute  WHERE (CASE WHEN :searchBy = 'all' THEN (name LIKE :search OR subProjectName LIKE :search OR frequency LIKE :search ) WHEN   :searchBy = 'Route Name' THEN name Like :search  WHEN :searchBy = 'suprojectname' THEN subProjectName LIKE :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:newFilters) WHEN :filterBy = 'Route Name' THEN name IN (:newFilters)WHEN :filterBy = '' THEN subProjectId LIKE '%%' END)AND syncStatus != 'Deleted' ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN :sortBy = 'Sub Project' THEN subProjectId WHEN :sortBy = 'Route Name' THEN name WHEN :sortBy = 'subprojectname' THEN subProjectName WHEN :sortBy = 'Frequency' THEN frequency       END) END COLLATE NOCASE ASC,CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN :sortBy = 'Sub Project' THEN subProjectId WHEN :sortBy = 'Route Name' THEN name WHEN :sortBy = 'subprojectname' THEN subProjectName WHEN :sortBy = 'Frequency' THEN frequency       END)      END COLLATE NOCASE DESC ")
    fun getAllroutes(
        search: String,
        sortBy: String,
        sortOrder: String,
        newFilters: ArrayList<String>,
        filterBy: String,
        searchBy: String
    ): List<WKRoute>

    /**
     * Same search and filter keys as getAllroutesForList, with no ordering or paging.
     */
    @Query("SELECT * FROM wkRoute WHERE (CASE WHEN :searchBy = 'all' THEN (name LIKE :search OR subProjectName LIKE :search OR frequency LIKE :search ) WHEN   :searchBy = 'route' THEN name Like :search  WHEN :searchBy = 'suprojectname' THEN subProjectName LIKE :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:newFilters) WHEN :filterBy = 'route' THEN name IN (:newFilters)WHEN :filterBy = '' THEN subProjectId LIKE '%%' END)AND syncStatus != 'Deleted' ")
    fun getSeCarryOnSearchIds(  search: String,
                                newFilters: List<String>,
                                filterBy: String,
                                searchBy: String
    ): List<WKRoute>

    /**
     * Room deletes the row whose primary key matches this object.
     */
    @Delete
    fun deleteWKRoute(wkRoute: WKRoute)

}
