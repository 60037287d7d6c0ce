/*
 * Room DAO for insulationStatus that lists all rows or deletes them all; after deleteAll,
 * getInsulationStatuses returns an empty list until rows are inserted again.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.InsulationStatus
import com.elrato.android.database.dao.BaseDao

@Dao
interface InsulationStatusDao : BaseDao<InsulationStatus> {
    @Query("SELECT * FROM insulationStatus")
    fun getInsulationStatuses(): List<InsulationStatus>

    @Query("delete FROM insulationStatus ")
    fun deleteAll()
}
