/*
 * Holds the Room queries for the wkFeatures table, where each feature row carries route, equipment
 * and sub-project columns. Reads hide rows whose syncStatus is 'Deleted', while getAllFeatures(),
 * getAllFeaturesTags and getFeaturesBysyncStatus still return them. Writes come as single or bulk
 * inserts, and status updates mark rows for sync. Clean-up queries remove features whose
 * sub-project or route is no longer present.
 */
package com.elrato.android.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.elrato.android.common.models.WKFeatures

import java.util.ArrayList

@Dao
interface WatchKeepingFeaturesDao {


    /**
     * Uses Room's default ABORT strategy, so inserting a duplicate primary key throws instead of
     * returning a row id.
     */
    @Insert
    fun insertCyvaTraWKFeature(wkFeatures: WKFeatures): Long

    /**
     * Existing rows with the same primary key are replaced, unlike the single insert, which
     * throws.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraWKFeaturesList(list: List<WKFeatures>)

    /**
     * Only the status changes here, so a feature marked 'Deleted' stays in the table until
     * deleteWKFeatureByID or deleteWKFeature removes it.
     */
    @Query("UPDATE WKFEATURES SET syncStatus = :status WHERE id= :id")
    fun updateStatsuForWKFeatrure(id: String, status: String)



    /**
     * Returns every non-deleted feature for the equipment, across all routes.
     */
    @Query("SELECT * FROM wkFeatures WHERE syncStatus != 'Deleted' AND  equipment_id=:equipmentid")
    fun getAllFeaturesByEqupomentAndTag(equipmentid: String): List<WKFeatures>

    /**
     * Narrows getAllFeaturesByEqupomentAndTag to a single route.
     */
    @Query("SELECT * FROM wkFeatures WHERE syncStatus != 'Deleted' AND  equipment_id=:equipmentid AND route_id = :routeId ")
    fun getAllFeaturesByRouteIDAndEqupomentAndTag(equipmentid: String,routeId:String): List<WKFeatures>

    /**
     * The fixed LIMIT is there because SQLite allows OFFSET only after a LIMIT. The offset is a
     * nullable Int, and a null offset binds as NULL.
     */
    @Query("select * from wkFeatures where syncStatus=:created LIMIT 214748364 OFFSET :offfset")
    fun getFeaturesBysyncStatus(created: String, offfset: Int?): List<WKFeatures>?

    @Query("SELECT * FROM wkFeatures ")
    fun getAllFeatures(): List<WKFeatures>

    /**
     * Room deletes by the object's primary key.
     */
    @Delete
    fun deleteWKFeature(wkFeatures: WKFeatures)

    /**
     * Matches the row by primary key, so it changes nothing if no row has that key.
     */
    @Update
    fun updateCyvaTraWKFeature(wkFeatures: WKFeatures)


    /**
     * Removes features whose sub_project_id is missing from subProject, and keeps rows where that
     * column is null.
     */
    @Query("DELETE  from wkFeatures where sub_project_id not in (select id from subProject) ")
    fun deleteWKFEATURESuop()

    /**
     * Includes tags of rows marked 'Deleted'.
     */
    @Query("Select feature_tag from wkFeatures")
    fun getAllFeaturesTags():List<String>?

    @Query("SELECT * FROM wkFeatures where equipment_id =:assetId and syncStatus !='Deleted' ")
    fun getFeaturesByEquipment( assetId: String):WKFeatures?

    @Query("SELECT * FROM wkFeatures where id =:assetId and syncStatus !='Deleted' ")
    fun getFeaturesByEqupomentID( assetId: String):WKFeatures?


    @Query("Delete  from wkFeatures where id =:id ")
    fun deleteWKFeatureByID( id: String)


    /**
     * An unlisted searchBy or filterBy makes its CASE NULL, so no rows are returned. searchBy
     * 'all' also matches the op ranges and the description, and filterBy 'route' compares
     * route_name. sortBy accepts three spellings for the route column. The key for the sortOrder
     * not chosen is NULL for every row, so only one direction takes effect. start=0 and limit=25
     * give the first 25 rows.
     */
    @Query("SELECT * FROM wkFeatures  WHERE (CASE  WHEN :searchBy = 'all' THEN (feature_tag like :search OR equipment_tag like :search OR route_name Like :search OR sub_project_name  LIKE :search OR min_op_range like :search OR max_op_range like :search OR description LIKE :search)  WHEN   :searchBy = 'feature_tag' THEN feature_tag Like :search  WHEN :searchBy = 'suprojectname' THEN sub_project_name LIKE :search END)" +
            "AND((CASE " +
            "WHEN :filterBy = 'SubProjectId' THEN sub_project_id IN (:newFilters)  " +
            "WHEN :filterBy = 'feature_tag' THEN feature_tag IN (:newFilters) " +
            "WHEN :filterBy = 'route' THEN route_name IN (:newFilters) " +
            "WHEN :filterBy = 'equipment_tag' THEN equipment_tag IN (:newFilters) " +
            "WHEN :filterBy = '' THEN sub_project_id LIKE '%%' END)) AND syncStatus != 'Deleted' " +
            "ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN  :sortBy = 'Min Op Range' THEN min_op_range " +
            "WHEN  :sortBy = 'Max Op Range' THEN max_op_range " +
            "WHEN :sortBy = 'Sub Project' THEN sub_project_id " +
            " WHEN :sortBy = 'feature_tag' THEN feature_tag " +
            "WHEN :sortBy = 'equipment_tag' THEN equipment_tag " +
            "WHEN :sortBy = 'subprojectname' THEN sub_project_name " +
            "WHEN :sortBy IN ('Route Name', 'route name', 'route_name') THEN route_name       END) END COLLATE NOCASE ASC," +
            "CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN    :sortBy = 'Min Op Range' THEN min_op_range " +

            "WHEN  :sortBy = 'Max Op Range' THEN max_op_range " +
            "WHEN :sortBy = 'Sub Project' THEN sub_project_id " +
            "WHEN :sortBy = 'feature_tag' THEN feature_tag " +
            "WHEN :sortBy = 'equipment_tag' THEN equipment_tag " +
            "WHEN :sortBy = 'subprojectname' THEN sub_project_name " +
            "WHEN :sortBy IN ('Route Name', 'route name', 'route_name') THEN route_name        END) END COLLATE NOCASE DESC  LIMIT :limit OFFSET :start")

    fun getAllFeatures(
        start: Int,
        limit: Int,
        search: String,
        sortBy: String,
        sortOrder: String,
        newFilters: ArrayList<String>,
        filterBy: String,
        searchBy: String
    ): List<WKFeatures>

    /**
     * Same WHERE as the paged getAllFeatures, with no ordering or limit.
     */
    @Query("SELECT * FROM wkFeatures  WHERE (CASE  WHEN :searchBy = 'all' THEN (feature_tag like :search OR equipment_tag like :search OR route_name Like :search OR sub_project_name  LIKE :search OR min_op_range like :search OR max_op_range like :search OR description LIKE :search)  WHEN   :searchBy = 'feature_tag' THEN feature_tag Like :search  WHEN :searchBy = 'suprojectname' THEN sub_project_name LIKE :search END)" +
            "AND((CASE " +
            "WHEN :filterBy = 'SubProjectId' THEN sub_project_id IN (:newFilters)  " +
            "WHEN :filterBy = 'feature_tag' THEN feature_tag IN (:newFilters) " +
            "WHEN :filterBy = 'route' THEN route_name IN (:newFilters) " +
            "WHEN :filterBy = 'equipment_tag' THEN equipment_tag IN (:newFilters) " +
            "WHEN :filterBy = '' THEN sub_project_id LIKE '%%' END)) AND syncStatus != 'Deleted'" )

    fun getSeCarryOnSearchIds(
        search: String,
        newFilters: List<String>,
        filterBy: String,
        searchBy: String
    ): List<WKFeatures>

    /**
     * Deletes every feature whose route_id is not in the list. Rows with a null route_id survive,
     * because NOT IN yields NULL for them.
     */
    @Query("Delete From wkFeatures where route_id Not In (:allowedRouteIDs)")
    fun deleteAllResitrectedWKFeatureByID(allowedRouteIDs: List<String>)

}
