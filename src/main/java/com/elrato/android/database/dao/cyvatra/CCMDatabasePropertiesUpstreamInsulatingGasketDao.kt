/*
 * Room generates this DAO for ccmDbPtyUpstreamInsulatingGasket; besides the members BaseDao
 * declares, it offers one read that returns every stored row, or an empty list for an empty table.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesUpstreamInsulatingGasket
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesUpstreamInsulatingGasketDao : BaseDao<CCMDatabasePropertiesUpstreamInsulatingGasket>{

    @Query("SELECT * FROM ccmDbPtyUpstreamInsulatingGasket")
    fun getCCMDatabasePropertiesUpstreamInsulatingGaskets() : List<CCMDatabasePropertiesUpstreamInsulatingGasket>
}
