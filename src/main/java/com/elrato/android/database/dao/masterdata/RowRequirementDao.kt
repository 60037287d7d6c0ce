/*
 * Room DAO for rowRequirement that loads all rows, one row by id, or several rows from a list of
 * ids.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.RowRequirement
import com.elrato.android.database.dao.BaseDao

@Dao
interface RowRequirementDao : BaseDao<RowRequirement> {
    @Query("SELECT * FROM rowRequirement")
    fun getRowRequirements(): List<RowRequirement>

    @Query("SELECT * FROM rowRequirement WHERE id = :rowId")
    fun getRowRequirementsById(rowId: String?):RowRequirement

    /**
     * Room binds one parameter for each list element, and ids with no matching row simply drop out
     * of the result.
     */
    @Query("SELECT * FROM rowRequirement WHERE id IN (:rowIds)")
    fun getRowRequirementsByIds(rowIds: ArrayList<String>?):List<RowRequirement>
}
