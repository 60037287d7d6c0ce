/*
 * Room DAO returning all featureunitswk rows as FeatureUnitsWk entities, or an empty list if none
 * exist.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.FeatureUnitsWk
import com.elrato.android.database.dao.BaseDao

@Dao
interface FeatureUnitsWKDao : BaseDao<FeatureUnitsWk> {
    @Query("SELECT * FROM featureunitswk")
    fun getFeatureUnitsWk(): List<FeatureUnitsWk>
}
