/*
 * Room DAO listing every impactTest row as ImpactTest entities, or an empty list for an empty
 * table.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.ImpactTest
import com.elrato.android.database.dao.BaseDao

@Dao
interface ImpactTestDao : BaseDao<ImpactTest> {
    @Query("SELECT * FROM impactTest")
    fun getImpactTests(): List<ImpactTest>
}
