/*
 * Room DAO loading every pipingOperationStatus row as PipingOperationStatus, extending BaseDao.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.PipingOperationStatus
import com.elrato.android.database.dao.BaseDao

@Dao
interface PipingOperationStatusDao : BaseDao<PipingOperationStatus> {
    /**
     * The method name is singular, but it returns all rows, possibly none.
     */
    @Query("SELECT * FROM pipingOperationStatus")
    fun getPipingOperationStatus(): List<PipingOperationStatus>
}
