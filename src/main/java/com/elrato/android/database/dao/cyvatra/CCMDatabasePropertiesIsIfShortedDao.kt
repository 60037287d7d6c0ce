/*
 * Room-backed access to ccmDbPtyIsIfShorted: besides BaseDao's members, one query returns the
 * whole table, or an empty list if it holds nothing.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesIsIfShorted
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesIsIfShortedDao : BaseDao<CCMDatabasePropertiesIsIfShorted> {
    @Query("SELECT * FROM ccmDbPtyIsIfShorted")
    fun getCCMDatabasePropertiesIsIfShorteds() : List<CCMDatabasePropertiesIsIfShorted>
}
