/*
 * Room DAO with one query that lists all TemperatureUnit rows.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.TemperatureUnit
import com.elrato.android.database.dao.BaseDao

@Dao
interface TemperatureUnitDao : BaseDao<TemperatureUnit> {
    /**
     * There is no filter or ORDER BY, and the call blocks until every row is read.
     */
    @Query("SELECT * FROM temperatureUnit")
    fun getTemperatureUnits(): List<TemperatureUnit>
}
