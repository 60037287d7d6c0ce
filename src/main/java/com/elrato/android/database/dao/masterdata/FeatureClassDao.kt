/*
 * Room DAO returning all featureClass rows as FeatureClass entities, or an empty list for an empty
 * table.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.FeatureClass
import com.elrato.android.database.dao.BaseDao

@Dao
interface FeatureClassDao : BaseDao<FeatureClass> {
    @Query("SELECT * FROM featureClass")
    fun getFeatureClasses(): List<FeatureClass>
}
