/*
 * Room DAO that maps one DynamicLabels row; if the table holds several rows, Room uses only the
 * first one returned.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.DynamicLabels
import com.elrato.android.database.dao.BaseDao

@Dao
interface DynamicLabelsDao : BaseDao<DynamicLabels> {
    @Query("SELECT * FROM DynamicLabels")
    fun getDynamicLabels(): DynamicLabels

}
