/*
 * Room DAO for ccmDbPtySurgeArresterInstalled that adds one call to BaseDao's members, loading the
 * whole table into a list, which is empty when no rows exist.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSurgeArresterInstalled
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesSurgeArresterInstalledDao : BaseDao<CCMDatabasePropertiesSurgeArresterInstalled>{

    @Query("SELECT * FROM ccmDbPtySurgeArresterInstalled")
    fun getCCMDatabasePropertiesSurgeArresterInstalleds() : List<CCMDatabasePropertiesSurgeArresterInstalled>
}
