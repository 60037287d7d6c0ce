/*
 * Room access to ccmDbPtyDownstreamTieInType. Reading the property runs the query each time and
 * returns the whole table; BaseDao handles writes.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamTieInType
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesDownstreamTieInTypeDao :
    BaseDao<CCMDatabasePropertiesDownstreamTieInType> {
    @get:Query("SELECT * FROM ccmDbPtyDownstreamTieInType")
    val cCMDatabasePropertiesDownstreamTieInTypes: List<CCMDatabasePropertiesDownstreamTieInType>
}
