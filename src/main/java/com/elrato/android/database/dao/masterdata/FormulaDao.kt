/*
 * Room DAO that reads all formula rows into Formula entities, or an empty list when nothing is
 * stored.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.Formula
import com.elrato.android.database.dao.BaseDao

@Dao
interface FormulaDao : BaseDao<Formula> {
    @Query("SELECT * FROM formula")
    fun getFormulas(): List<Formula>
}
