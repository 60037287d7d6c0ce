/*
 * Room-backed access to ccmDbPtyUpstreamInsulatingWashersPerFace, adding to BaseDao one query that
 * loads the whole table; rows come in SQLite's order, and an empty table gives an empty list.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesUpstreamInsulatingWashersPerFace
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao : BaseDao<CCMDatabasePropertiesUpstreamInsulatingWashersPerFace>{

    @Query("SELECT * FROM ccmDbPtyUpstreamInsulatingWashersPerFace")
    fun getCCMDatabasePropertiesUpstreamInsulatingWashersPerFaces() : List<CCMDatabasePropertiesUpstreamInsulatingWashersPerFace>
}
