/*
 * Room DAO exposing the full operationalStatus table as a list of OperationalStatus.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.OperationalStatus
import com.elrato.android.database.dao.BaseDao

@Dao
interface OperationalStatusDao : BaseDao<OperationalStatus> {
    /**
     * The plain List return type makes this a blocking call that hands back all rows at once.
     */
    @Query("SELECT * FROM operationalStatus")
    fun getOperationalStatuses(): List<OperationalStatus>
}
