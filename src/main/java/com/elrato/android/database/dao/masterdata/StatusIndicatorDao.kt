/*
 * Room DAO with a single query returning every StatusIndicator row.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.StatusIndicator
import com.elrato.android.database.dao.BaseDao

@Dao
interface StatusIndicatorDao : BaseDao<StatusIndicator> {
    /**
     * There is no WHERE or ORDER BY, so callers get all rows in storage order.
     */
    @Query("SELECT * FROM statusIndicator")
    fun getStatusIndicators():List<StatusIndicator>
}
