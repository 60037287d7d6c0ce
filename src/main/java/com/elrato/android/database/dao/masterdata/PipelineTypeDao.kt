/*
 * Room DAO that reads the pipeline_types table into PipelineType objects, beyond what BaseDao
 * offers.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.database.dao.BaseDao

@Dao
interface PipelineTypeDao : BaseDao<PipelineType> {
    /**
     * Reads all rows without a filter or an order.
     */
    @Query("SELECT * FROM pipeline_types")
    fun getPipeLineTypes(): List<PipelineType>
}
