/*
 * Room DAO for AnomalyThreat. Beside the BaseDao methods, it reads every anomalyThreat row,
 * unfiltered and in no set order.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.AnomalyThreat
import com.elrato.android.database.dao.BaseDao

@Dao
interface AnomalyThreatDao : BaseDao<AnomalyThreat> {
    @Query("SELECT * FROM anomalyThreat")
    fun getAnomalyThreats(): List<AnomalyThreat>
}
