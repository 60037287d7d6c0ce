/*
 * Room access to checklist rows, with its own insert, read and delete calls. Reads skip rows
 * marked 'Deleted' and return them in ascending sr_order when filtered by sub-project and route.
 */
package com.elrato.android.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elrato.android.common.models.Checklist

@Dao
interface WKChecklist {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraChecklist(list: List<Checklist>):Unit


    /**
     * Uses the default ABORT strategy, so an existing primary key makes this insert fail rather
     * than replace the row, unlike the list insert.
     */
    @Insert
    fun insertCyvaTraCheckList(checklist: Checklist):Long


    @Query("SELECT * FROM Checklist WHERE syncStatus != 'Deleted' And sub_project_id=:supProjectId And route_id =:routeId order by sr_order asc" )
    fun getAllCheckListBySubRpojectAndRouteId( supProjectId: String,routeId: String): List<Checklist>

    @Query("SELECT * FROM Checklist WHERE syncStatus != 'Deleted' " )
    fun getAllCheckList(): List<Checklist>


    @Query("DELETE FROM Checklist WHERE id = :id")
    fun deleteCheckList(id: String)

}
