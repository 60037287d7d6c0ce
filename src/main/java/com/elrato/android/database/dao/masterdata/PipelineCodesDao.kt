/*
 * Room DAO for the Pipeline_Code table, with one query that loads every row as Pipeline_Code.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.database.dao.BaseDao

@Dao
interface PipelineCodesDao : BaseDao<Pipeline_Code> {
    /**
     * Returns an empty list rather than null when no rows are stored.
     */
    @Query("SELECT * FROM Pipeline_Code")
    fun getPipelineCodes(): List<Pipeline_Code>
}
