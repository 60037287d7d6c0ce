/*
 * Room access to checklist item rows, with its own insert, read and delete calls rather than the
 * base DAO. Reads skip rows whose syncStatus is 'Deleted', so those rows stay in the table until
 * deleteCheckListITem removes them by id.
 */
package com.elrato.android.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elrato.android.common.models.CheckListItem

@Dao
interface WKCheckListItem {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraWKCheckListItem(checklist: CheckListItem):Long

    /**
     * Shares its name with the single-item insert; Kotlin picks the overload by argument type, and
     * this one returns no rowids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraWKCheckListItem(list: List<CheckListItem>):Unit



    /**
     * All four ids must match exactly, and items come back in ascending sr_order.
     */
    @Query("SELECT * FROM CheckListItem WHERE syncStatus != 'Deleted' And  sub_project_id =:supProjectId And route_id =:routeId And equipment_id  =:equipmnetId And equipment_checklist_id=:checklistIUtemId order by sr_order asc" )
    fun getAllCheckListItemsBySubRpojectAndRouteIdAndEquopmentID( supProjectId: String,routeId: String,equipmnetId: String,checklistIUtemId: String): List<CheckListItem>

    @Query("SELECT * FROM CheckListItem WHERE syncStatus != 'Deleted' " )
    fun getAllCheckListItems(): List<CheckListItem>

    @Query("DELETE FROM CheckListItem WHERE id = :id")
    fun deleteCheckListITem(id: String)

}
