/*
 * Room DAO that lists every featureType row as FeatureType entities, with no filter and no
 * ordering.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.FeatureType
import com.elrato.android.database.dao.BaseDao

@Dao
interface FeatureTypeDao : BaseDao<FeatureType> {
    @Query("SELECT * FROM featureType")
    fun getFeatureTypes(): List<FeatureType>
}
