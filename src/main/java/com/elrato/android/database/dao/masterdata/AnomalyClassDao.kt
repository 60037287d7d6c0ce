/*
 * Room DAO for AnomalyClass. Beside the BaseDao methods, it reads every anomalyClass row,
 * unfiltered and unordered.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.AnomalyClass
import com.elrato.android.database.dao.BaseDao

@Dao
interface AnomalyClassDao : BaseDao<AnomalyClass> {
    @Query("SELECT * FROM anomalyClass")
    fun getAnomalyClasses(): List<AnomalyClass>
}
