/*
 * Room implements this DAO over ccmDbPtyUpstreamInsulatingWashersType; apart from BaseDao's
 * members it has a single unfiltered read returning every row, or an empty list.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesUpstreamInsulatingWashersType
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesUpstreamInsulatingWashersTypeDao : BaseDao<CCMDatabasePropertiesUpstreamInsulatingWashersType> {

    @Query("SELECT * FROM ccmDbPtyUpstreamInsulatingWashersType")
    fun getCCMDatabasePropertiesUpstreamInsulatingWashersTypes() : List<CCMDatabasePropertiesUpstreamInsulatingWashersType>
}
