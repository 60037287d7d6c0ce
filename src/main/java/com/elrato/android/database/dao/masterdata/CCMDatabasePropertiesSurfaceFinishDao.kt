/*
 * Room DAO that reads the whole ccmDatabasePropertiesSurfaceFinish table into a list of entities,
 * empty if no rows exist, next to its BaseDao operations.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSurfaceFinish
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesSurfaceFinishDao : BaseDao<CCMDatabasePropertiesSurfaceFinish> {

    @Query("SELECT * FROM ccmDatabasePropertiesSurfaceFinish")
    fun getCCMDatabasePropertiesSurfaceFinishes(): List<CCMDatabasePropertiesSurfaceFinish>
}
