/*
 * Room access to ccmDbPtyDownstreamInsulatingGasket. One property getter returns the full table on
 * each access, in no set order, and BaseDao provides the insert, update and delete calls.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamInsulatingGasket
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesDownstreamInsulatingGasketDao :
    BaseDao<CCMDatabasePropertiesDownstreamInsulatingGasket> {
    @get:Query("SELECT * FROM ccmDbPtyDownstreamInsulatingGasket")
    val cCMDatabasePropertiesDownstreamInsulatingGaskets: List<CCMDatabasePropertiesDownstreamInsulatingGasket>
}
