/*
 * Extends BaseDao for the ccmDbPtyUpstreamIfShorted entity; Room implements the one added query,
 * which selects all rows with no WHERE clause or ORDER BY.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesUpstreamIfShorted
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesUpstreamIfShortedDao : BaseDao<CCMDatabasePropertiesUpstreamIfShorted> {

    @Query("SELECT * FROM ccmDbPtyUpstreamIfShorted")
    fun getCCMDatabasePropertiesUpstreamIfShorteds() : List<CCMDatabasePropertiesUpstreamIfShorted>
}
