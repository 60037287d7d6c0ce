/*
 * Room DAO that returns all lopc_orientation rows as LopcOrientation entities, with no filter and
 * no ordering.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.LopcOrientation
import com.elrato.android.database.dao.BaseDao

@Dao
interface LopcOrintationDao:BaseDao<LopcOrientation> {
    @Query("SELECT * FROM lopc_orientation")
    fun getLopcOrientation(): List<LopcOrientation>

}
