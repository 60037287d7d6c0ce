/*
 * Room DAO returning all outerDiameterUnit rows as OuterDiameterUnit objects, alongside the
 * BaseDao members.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.OuterDiameterUnit
import com.elrato.android.database.dao.BaseDao

@Dao
interface OuterDiameterUnitDao : BaseDao<OuterDiameterUnit> {
    /**
     * Room checks this table name against its entities when it compiles, so renaming the table
     * means updating the query.
     */
    @Query("SELECT * FROM outerDiameterUnit")
    fun getOuterDiameterUnits(): List<OuterDiameterUnit>
}
