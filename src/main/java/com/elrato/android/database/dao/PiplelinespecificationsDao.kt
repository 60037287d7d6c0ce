/*
 * Room access to pipeline_specifications rows: the shared write calls plus a read of every row, in
 * no set order.
 */
package com.elrato.android.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.cyvatra.PipelineSpecifications

@Dao
interface PiplelinespecificationsDao: BaseDao<PipelineSpecifications> {
    @Query("SELECT * FROM pipeline_specifications")
    fun getPipleLineSpecificationss() : List<PipelineSpecifications>
}
