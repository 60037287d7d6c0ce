/*
 * Room implements this DAO over ccmDbPtyInsulatingWashersType, adding to BaseDao's members a
 * single read that returns all rows with no filter or ORDER BY.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesInsulatingWashersType
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesInsulatingWashersTypeDao : BaseDao<CCMDatabasePropertiesInsulatingWashersType> {

    @Query("SELECT * FROM ccmDbPtyInsulatingWashersType")
    fun getCCMDatabasePropertiesInsulatingWashersTypes() : List<CCMDatabasePropertiesInsulatingWashersType>
}
