/*
 * Room DAO returning every golden_rule row as GoldenRule entities, next to its BaseDao operations.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.GoldenRule
import com.elrato.android.database.dao.BaseDao

@Dao
interface GoldenRulesDao:BaseDao<GoldenRule> {
    @Query("SELECT * FROM golden_rule")
    fun getGoldenRule():List<GoldenRule>
}
