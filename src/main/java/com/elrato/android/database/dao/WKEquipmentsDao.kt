/*
 * Room access to equipment rows: paged search with filters and sorting, lookups by id or route,
 * sync status tracking, and cleanup of rows whose sub-project or route no longer exists. Most
 * reads skip rows marked 'Deleted', while the sync-status read and the delete queries see every
 * row. getAllEquipments and getSeCarryOnSearchIds share one search and filter clause; the second
 * has no sorting or paging.
 */
package com.elrato.android.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.elrato.android.common.models.equipments.WkEquipments

import java.util.ArrayList

@Dao
interface WKEquipmentsDao {
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraWKEQ(list: List<WkEquipments>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCList(list: List<WkEquipments>): Unit


    /**
     * Uses the default ABORT strategy, so an existing primary key makes this fail, unlike the list
     * insert above.
     */
    @Insert
    fun insertCyvaTraCC(wkEquipments: WkEquipments): Long

    /**
     * searchBy 'all' matches tag, sub-project name, description or route name, while
     * 'equipment_tag' and 'suprojectname' match one column. filterBy 'SubProjectId', 'route' or
     * 'equipment_tag' keeps rows whose column is in newFilters, and '' keeps any row with a
     * non-null sub_project_id. Any other searchBy or filterBy leaves its CASE null, so nothing is
     * returned. Of the two ORDER BY terms, the one sortOrder does not pick is null for every row,
     * so only the other sorts, ignoring case; an unknown sortBy gives no set order. Start 20 with
     * limit 10 returns the third page of ten.
     */
    @Query("SELECT * FROM wkEquipment WHERE (CASE WHEN :searchBy = 'all' THEN (equipment_tag LIKE :search OR sub_project_name LIKE :search OR " +
            "description LIKE :search  OR description LIKE :search OR route_name LIKE :search ) WHEN   :searchBy = " +
            "'equipment_tag' THEN equipment_tag Like :search  WHEN :searchBy = 'suprojectname' THEN sub_project_name LIKE :search END) AND " +
            "(CASE WHEN :filterBy = 'SubProjectId' THEN sub_project_id IN (:newFilters) WHEN :filterBy = 'route' " +
            "THEN route_name IN (:newFilters) WHEN :filterBy = 'equipment_tag' THEN equipment_tag IN (:newFilters)WHEN " +
            ":filterBy = '' THEN sub_project_id LIKE '%%' END)AND " +
            "syncStatus != 'Deleted' ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN :sortBy = 'Sub Project'" +
            " THEN sub_project_id WHEN :sortBy = 'equipment_tag' THEN equipment_tag WHEN :sortBy = " +
            "'subprojectname' THEN sub_project_name WHEN :sortBy IN ('Route Name', 'route_name') THEN route_name "+
            "      END) END COLLATE NOCASE " +
            "ASC,CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN :sortBy = 'Sub Project' THEN sub_project_id WHEN " +
            ":sortBy = 'equipment_tag' THEN equipment_tag WHEN :sortBy = 'subprojectname' THEN sub_project_name " +
            "WHEN :sortBy IN ('Route Name', 'route_name') THEN route_name "+
            "       END) END COLLATE NOCASE DESC " +
            " LIMIT :limit OFFSET :start ")
    fun getAllEquipments(
        start: Int, limit: Int,
        search: String, sortBy: String, sortOrder: String,
        newFilters: ArrayList<String>, filterBy: String, searchBy: String
    ): List<WkEquipments>

    /**
     * Counts rows in this route and sub-project, including rows marked 'Deleted'; COUNT gives 0,
     * not null, when none match.
     */
    @Query("SELECT count(route_id) from wkEquipment WHERE route_id= :id AND sub_project_id =:subProjectId")
    fun getCountEquipmentsinTheRoute(id: Int,subProjectId: String?): Int?

    @Query("UPDATE wkEquipment SET id=:Newid WHERE id= :Oldid")
    fun updateidsForWKEquipment(Oldid: String, Newid: String)


    /**
     * Tags from every row not marked 'Deleted', in no set order, and repeated if two rows share a
     * tag.
     */
    @Query("Select equipment_tag from wkEquipment where syncStatus !='Deleted' ")
    fun getAllEquipmentsTags(): List<String>?


    @Query("Select * from wkEquipment where syncStatus !='Deleted' AND id = :assetId ")
    fun getEquipmentById(assetId: String): WkEquipments?

    @Query("UPDATE wkEquipment SET syncStatus = :status WHERE id= :id")
    fun updateStatsuForWKEquipment(id: String, status: String)


    @Update
    fun updateCyvaTraPiplLine(wkEquipments: WkEquipments): Unit

    @Delete
    fun deleteWKEquipment(wkEquipments: WkEquipments)

    /**
     * The huge LIMIT only allows OFFSET; every row with this status from offset onward is
     * returned, 'Deleted' rows included when that status is asked for.
     */
    @Query("SELECT * FROM wkEquipment WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getEqupmnetBySyncStatus(syncStatus: String, offset: Int): List<WkEquipments>?

    @Query("DELETE  from wkEquipment where id=:id")
    fun deleteWKEquipmentByID(id: String)


    /**
     * Note the parameter order: routeId comes before subProjectId.
     */
    @Query("SELECT * FROM wkEquipment WHERE syncStatus != 'Deleted' AND sub_project_id = :subProjectId AND route_id = :routeId " )
    fun getAllEquipmentsByRouteID( routeId: String,subProjectId: String): List<WkEquipments>


    /**
     * Deletes rows whose sub_project_id is not among subProject ids, whatever their syncStatus. A
     * null sub_project_id makes NOT IN null, so such rows are kept unless subProject is empty.
     */
    @Query("DELETE  from wkEquipment where sub_project_id not in (select id from subProject) ")
    fun deletewkEquipmentuop()

    /**
     * Deletes every row whose route_id is not in existRouteIds; in SQLite an empty list makes NOT
     * IN true, so every row would go.
     */
    @Query("Delete from wkEquipment  where route_id Not in (:existRouteIds)  ")
    fun deleteAllRestirctedRoute(existRouteIds: List<String>)



    /**
     * Applies the same search and filter rules as getAllEquipments, returning all matches unsorted
     * and unpaged.
     */
    @Query("SELECT * FROM wkEquipment WHERE (CASE WHEN :searchBy = 'all' THEN (equipment_tag LIKE :search OR sub_project_name LIKE :search OR " +
            "description LIKE :search  OR description LIKE :search OR route_name LIKE :search ) WHEN   :searchBy = " +
            "'equipment_tag' THEN equipment_tag Like :search  WHEN :searchBy = 'suprojectname' THEN sub_project_name LIKE :search END) AND " +
            "(CASE WHEN :filterBy = 'SubProjectId' THEN sub_project_id IN (:newFilters) WHEN :filterBy = 'route' " +
            "THEN route_name IN (:newFilters) WHEN :filterBy = 'equipment_tag' THEN equipment_tag IN (:newFilters)WHEN " +
            ":filterBy = '' THEN sub_project_id LIKE '%%' END)AND " +
            "syncStatus != 'Deleted' " +
            " ")
    fun getSeCarryOnSearchIds(
        search: String,
        newFilters: List<String>, filterBy: String, searchBy: String
    ): List<WkEquipments>
}
