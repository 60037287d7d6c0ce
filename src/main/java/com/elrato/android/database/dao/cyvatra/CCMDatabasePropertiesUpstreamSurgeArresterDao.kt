/*
 * DAO for ccmDbPtyUpstreamSurgeArrester, implemented by Room; it extends BaseDao with one query
 * that returns the table's full contents, with no filtering or ordering applied.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesUpstreamSurgeArrester
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesUpstreamSurgeArresterDao : BaseDao<CCMDatabasePropertiesUpstreamSurgeArrester> {

    @Query("SELECT * FROM ccmDbPtyUpstreamSurgeArrester")
    fun getCCMDatabasePropertiesUpstreamSurgeArresters() : List<CCMDatabasePropertiesUpstreamSurgeArrester>
}
