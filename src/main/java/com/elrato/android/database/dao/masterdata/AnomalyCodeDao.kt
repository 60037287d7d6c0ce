/*
 * Room DAO for AnomalyCode. Beside the BaseDao methods, it reads every anomalyCode row, unfiltered
 * and unordered.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.AnomalyCode
import com.elrato.android.database.dao.BaseDao

@Dao
interface AnomalyCodeDao : BaseDao<AnomalyCode> {
    @Query("SELECT * FROM anomalyCode")
    fun getAnomalyCodes(): List<AnomalyCode>
}
