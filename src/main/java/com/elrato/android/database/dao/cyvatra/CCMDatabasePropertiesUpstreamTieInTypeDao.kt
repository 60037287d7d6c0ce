/*
 * Room reads ccmDbPtyUpstreamTieInType through this DAO; its one query of its own returns all rows
 * at once, on top of whatever BaseDao declares.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesUpstreamTieInType
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesUpstreamTieInTypeDao : BaseDao<CCMDatabasePropertiesUpstreamTieInType> {

    @Query("SELECT * FROM ccmDbPtyUpstreamTieInType")
    fun getCCMDatabasePropertiesUpstreamTieInTypes() : List<CCMDatabasePropertiesUpstreamTieInType>
}
