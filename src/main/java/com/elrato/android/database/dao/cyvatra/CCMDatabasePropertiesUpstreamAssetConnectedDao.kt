/*
 * Room DAO over ccmDbPtyUpstreamAssetConnected; on top of BaseDao for this entity, one query
 * returns the full table as a list, empty if nothing is stored.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesUpstreamAssetConnected
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesUpstreamAssetConnectedDao : BaseDao<CCMDatabasePropertiesUpstreamAssetConnected> {
    @Query("SELECT * FROM ccmDbPtyUpstreamAssetConnected")
    fun getCCMDatabasePropertiesUpstreamAssetConnecteds() : List<CCMDatabasePropertiesUpstreamAssetConnected>
}
