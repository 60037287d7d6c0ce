/*
 * Reads ccmDbPtyTieInType through Room; its single query of its own returns every row unfiltered,
 * in whatever order SQLite yields them.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesTieInType
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesTieInTypeDao : BaseDao<CCMDatabasePropertiesTieInType>{

    @Query("SELECT * FROM ccmDbPtyTieInType")
    fun getCCMDatabasePropertiesTieInTypes() : List<CCMDatabasePropertiesTieInType>
}
