/*
 * Room DAO for ccmDbPtySiteCpInstalled; its only query of its own selects every row, and since
 * there is no ORDER BY the order is SQLite's.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSiteCpInstalled
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesSiteCpInstalledDao : BaseDao<CCMDatabasePropertiesSiteCpInstalled> {
    @Query("SELECT * FROM ccmDbPtySiteCpInstalled")
    fun getCCMDatabasePropertiesSiteCpInstalleds() : List<CCMDatabasePropertiesSiteCpInstalled>
}
