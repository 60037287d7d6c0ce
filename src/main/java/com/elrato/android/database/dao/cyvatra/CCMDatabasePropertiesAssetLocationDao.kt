/*
 * Room access to ccmDbPtyAssetLocation. Room runs the query in the property getter, so every read
 * of the property hits the database and returns all rows.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesAssetLocation
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesAssetLocationDao : BaseDao<CCMDatabasePropertiesAssetLocation> {
    @get:Query("SELECT * FROM ccmDbPtyAssetLocation")
    val cCMDatabasePropertiesAssetLocations: List<CCMDatabasePropertiesAssetLocation>
}
