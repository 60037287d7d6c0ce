/*
 * Room access to ccmDbPtyDownstreamInsulatingWashersPerFace. A property getter queries the table
 * on each read and returns all rows unfiltered and unordered; writes go through the methods
 * inherited from BaseDao.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamInsulatingWashersPerFace
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao :
    BaseDao<CCMDatabasePropertiesDownstreamInsulatingWashersPerFace> {
    @get:Query("SELECT * FROM ccmDbPtyDownstreamInsulatingWashersPerFace")
    val cCMDatabasePropertiesDownstreamInsulatingWashersPerFaces: List<CCMDatabasePropertiesDownstreamInsulatingWashersPerFace>
}
