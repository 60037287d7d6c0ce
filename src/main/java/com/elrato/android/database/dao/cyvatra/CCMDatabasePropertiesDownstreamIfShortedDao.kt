/*
 * Room access to ccmDbPtyDownstreamIfShorted. Reading the property runs the query each time and
 * yields all rows, with no filter or order; BaseDao supplies writes.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamIfShorted
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesDownstreamIfShortedDao :
    BaseDao<CCMDatabasePropertiesDownstreamIfShorted> {
    @get:Query("SELECT * FROM ccmDbPtyDownstreamIfShorted")
    val cCMDatabasePropertiesDownstreamIfShorteds: List<CCMDatabasePropertiesDownstreamIfShorted>
}
