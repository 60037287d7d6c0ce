/*
 * Room DAO with one query that loads the whole regulatory table as Regulatory objects.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.Regulatory
import com.elrato.android.database.dao.BaseDao

@Dao
interface RegulatoryDao : BaseDao<Regulatory> {
    /**
     * The query has no filter or ordering, and an empty table gives an empty list.
     */
    @Query("SELECT * FROM regulatory")
    fun getRegulatories(): List<Regulatory>
}
