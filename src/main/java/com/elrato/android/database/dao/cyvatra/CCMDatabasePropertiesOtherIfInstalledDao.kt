/*
 * Exposes the ccmDbPtyOtherIfInstalled table through Room, extending BaseDao for that entity with
 * a query that fetches all rows at once, unfiltered.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesOtherIfInstalled
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesOtherIfInstalledDao : BaseDao<CCMDatabasePropertiesOtherIfInstalled>{

    @Query("SELECT * FROM ccmDbPtyOtherIfInstalled")
    fun getCCMDatabasePropertiesOtherIfInstalleds() : List<CCMDatabasePropertiesOtherIfInstalled>
}
