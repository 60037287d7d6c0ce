/*
 * Room DAO that lists all CCMDatabasePropertiesTeeFitting rows with no filter and no ORDER BY, so
 * rows come back in whatever order SQLite returns them.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesTeeFitting
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesTeeFittingDao : BaseDao<CCMDatabasePropertiesTeeFitting> {

    @Query("SELECT * FROM ccmDatabasePropertiesTeeFitting")
    fun getCCMDatabasePropertiesTeeFittings(): List<CCMDatabasePropertiesTeeFitting>
}
