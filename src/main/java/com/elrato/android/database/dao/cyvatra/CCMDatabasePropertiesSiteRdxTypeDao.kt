/*
 * Extends BaseDao for the ccmDbPtySiteRdxType entity with a Room query that reads the full table;
 * an empty table yields an empty list.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSiteRdxType
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesSiteRdxTypeDao : BaseDao<CCMDatabasePropertiesSiteRdxType>{

    @Query("SELECT * FROM ccmDbPtySiteRdxType")
    fun getCCMDatabasePropertiesSiteRdxTypes() : List<CCMDatabasePropertiesSiteRdxType>
}
