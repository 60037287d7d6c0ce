/*
 * Room DAO loading every systemItem row as SystemItem, extending BaseDao.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.SystemItem
import com.elrato.android.database.dao.BaseDao

@Dao
interface SystemItemDao: BaseDao<SystemItem> {
    /**
     * The query has no filter or order, and the list is empty when the table has no rows.
     */
    @Query("SELECT * FROM systemItem")
    fun getSystemItems():List<SystemItem>
}
