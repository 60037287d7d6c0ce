/*
 * Room DAO returning the whole inspectionTeam table as InspectionTeam entities, besides its
 * BaseDao operations.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.InspectionTeam
import com.elrato.android.database.dao.BaseDao

@Dao
interface InspectionTeamDao : BaseDao<InspectionTeam> {
    @Query("SELECT * FROM inspectionTeam")
    fun getInspectionTeam(): List<InspectionTeam>
}
