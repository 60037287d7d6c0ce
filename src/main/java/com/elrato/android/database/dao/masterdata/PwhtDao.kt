/*
 * Room DAO returning every Pwht row from the pwht table.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.Pwht
import com.elrato.android.database.dao.BaseDao

@Dao
interface PwhtDao : BaseDao<Pwht> {
    /**
     * Reads all rows without a filter or an order.
     */
    @Query("SELECT * FROM pwht")
    fun getPwhts(): List<Pwht>
}
