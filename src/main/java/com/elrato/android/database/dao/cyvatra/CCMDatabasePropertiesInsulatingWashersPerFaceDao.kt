/*
 * Room generates this DAO for the ccmDbPtyInsulatingWashersPerFace table; on top of what BaseDao
 * declares, its one query loads every row unfiltered, giving an empty list when none exist.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesInsulatingWashersPerFace
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesInsulatingWashersPerFaceDao : BaseDao<CCMDatabasePropertiesInsulatingWashersPerFace>{

    @Query("SELECT * FROM ccmDbPtyInsulatingWashersPerFace")
    fun getCCMDatabasePropertiesInsulatingWashersPerFaces() : List<CCMDatabasePropertiesInsulatingWashersPerFace>
}
