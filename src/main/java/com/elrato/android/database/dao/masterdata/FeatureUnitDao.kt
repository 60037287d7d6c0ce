/*
 * Room DAO reading the whole featureUnit table into FeatureUnit entities, alongside its BaseDao
 * operations.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.FeatureUnit
import com.elrato.android.database.dao.BaseDao

@Dao
interface FeatureUnitDao : BaseDao<FeatureUnit> {
    @Query("SELECT * FROM featureUnit")
    fun getFeatureUnits(): List<FeatureUnit>
}
