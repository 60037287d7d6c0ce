/*
 * Room DAO reading every cathodicProtection row, unfiltered and unordered, in addition to the
 * BaseDao operations typed to CathodicProtection.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CathodicProtection
import com.elrato.android.database.dao.BaseDao

@Dao
interface CathodicProtectionDao : BaseDao<CathodicProtection> {
    @Query("SELECT * FROM cathodicProtection")
    fun getCathodicProtections(): List<CathodicProtection>
}
