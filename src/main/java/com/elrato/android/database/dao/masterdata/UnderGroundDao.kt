/*
 * Room DAO reading the underground table into Underground objects.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.Underground
import com.elrato.android.database.dao.BaseDao

@Dao
interface UnderGroundDao : BaseDao<Underground> {
    /**
     * Returns all rows in no set order.
     */
    @Query("SELECT * FROM underground")
    fun getUnderGrounds(): List<Underground>
}
