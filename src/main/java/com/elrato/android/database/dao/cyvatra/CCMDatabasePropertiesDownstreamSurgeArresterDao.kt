/*
 * Room access to ccmDbPtyDownstreamSurgeArrester. The property getter returns every row on each
 * access, without filtering or ordering, and writes come from BaseDao.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamSurgeArrester
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesDownstreamSurgeArresterDao :
    BaseDao<CCMDatabasePropertiesDownstreamSurgeArrester> {
    @get:Query("SELECT * FROM ccmDbPtyDownstreamSurgeArrester")
    val cCMDatabasePropertiesDownstreamSurgeArresters: List<CCMDatabasePropertiesDownstreamSurgeArrester>
}
