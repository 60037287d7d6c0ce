/*
 * Room DAO that reads the whole well_integrity table as WellIntegrity objects.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.WellIntegrity
import com.elrato.android.database.dao.BaseDao

@Dao
interface WellIntegrityDao : BaseDao<WellIntegrity> {
    /**
     * This blocking call returns every row, or an empty list.
     */
    @Query("SELECT * FROM well_integrity")
    fun getWellIntegrity(): List<WellIntegrity>
}
