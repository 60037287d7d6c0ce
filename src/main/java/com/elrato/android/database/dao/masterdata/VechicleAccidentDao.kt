/*
 * Room DAO mapping each vehicle_accident row to the vehicleAccident entity.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.vehicleAccident
import com.elrato.android.database.dao.BaseDao

@Dao
interface VechicleAccidentDao : BaseDao<vehicleAccident>
{
    /**
     * The query has no filter and no order, and an empty table gives an empty list.
     */
    @Query("SELECT * FROM vehicle_accident")
    fun getvehicleAccident(): List<vehicleAccident>
}
