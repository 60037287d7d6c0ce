/*
 * Room DAO that reads the full designCode table into DesignCode entities, with no filtering and no
 * ordering.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.DesignCode
import com.elrato.android.database.dao.BaseDao

@Dao
interface DesignCodeDao : BaseDao<DesignCode> {
    @Query("SELECT * FROM designCode")
    fun getDesignCodes(): List<DesignCode>
}
