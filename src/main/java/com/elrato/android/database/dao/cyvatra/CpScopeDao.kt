/*
 * Room DAO that returns the whole cpScope table as a list, alongside BaseDao's members.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CPScope
import com.elrato.android.database.dao.BaseDao

@Dao
interface CpScopeDao : BaseDao<CPScope>{
    @Query("SELECT * FROM cpScope")
    fun getCpScope() : List<CPScope>
}
