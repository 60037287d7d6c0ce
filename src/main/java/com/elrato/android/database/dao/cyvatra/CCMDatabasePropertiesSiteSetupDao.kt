/*
 * Gives Room access to ccmDbPtySiteSetup: the declared query returns all rows, with no filter or
 * ordering, on top of BaseDao's members.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSiteSetup
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesSiteSetupDao : BaseDao<CCMDatabasePropertiesSiteSetup> {
    @Query("SELECT * FROM ccmDbPtySiteSetup")
    fun getCCMDatabasePropertiesSiteSetups() : List<CCMDatabasePropertiesSiteSetup>
}
