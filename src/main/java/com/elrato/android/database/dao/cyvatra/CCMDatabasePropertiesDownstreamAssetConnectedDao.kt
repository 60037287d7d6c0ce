/*
 * Room access to ccmDbPtyDownstreamAssetConnected. The list is read whole through a property
 * getter that queries on each access, and rows are written through the inherited BaseDao methods.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamAssetConnected
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesDownstreamAssetConnectedDao :
    BaseDao<CCMDatabasePropertiesDownstreamAssetConnected> {
    @get:Query("SELECT * FROM ccmDbPtyDownstreamAssetConnected")
    val cCMDatabasePropertiesDownstreamAssetConnecteds: List<CCMDatabasePropertiesDownstreamAssetConnected>
}
