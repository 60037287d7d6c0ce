/*
 * Room access to ccmDbPtyDownstreamInsulatingWashersType. Each read of the property runs a fresh
 * query over the whole table, so repeated reads cost repeated queries; BaseDao supplies the write
 * methods.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamInsulatingWashersType
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesDownstreamInsulatingWashersTypeDao :
    BaseDao<CCMDatabasePropertiesDownstreamInsulatingWashersType> {
    @get:Query("SELECT * FROM ccmDbPtyDownstreamInsulatingWashersType")
    val cCMDatabasePropertiesDownstreamInsulatingWashersTypes: List<CCMDatabasePropertiesDownstreamInsulatingWashersType>
}
