/*
 * Room DAO for subProject that loads all rows or the rows that match one id.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.SubProject
import com.elrato.android.database.dao.BaseDao

@Dao
interface SubProjectDao : BaseDao<SubProject>{
    @Query("SELECT * FROM subProject")
    fun getSubProjects(): List<SubProject>

    /**
     * The return type is a list, so an unknown id gives an empty list, and a null id matches
     * nothing because id = NULL is never true in SQL.
     */
    @Query("SELECT * FROM subProject WHERE id = :id")
    fun getSubProjectsById(id: String?): List<SubProject>
}
