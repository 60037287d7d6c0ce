/*
 * Room DAO reading the full sourServiceCompliant table into SourServiceCompliant objects.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.SourServiceCompliant
import com.elrato.android.database.dao.BaseDao

@Dao
interface SourServiceCompliantDao : BaseDao<SourServiceCompliant> {
    /**
     * This is a blocking call with no filter or order, and an empty table gives an empty list.
     */
    @Query("SELECT * FROM sourServiceCompliant")
    fun getSourServiceCompliants():List<SourServiceCompliant>
}
