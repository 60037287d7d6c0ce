/*
 * Room DAO that returns every stored CCMDatabasePropertiesScaffold row as a list, empty when the
 * table has none, besides its BaseDao operations.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesScaffold
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesScaffoldDao : BaseDao<CCMDatabasePropertiesScaffold> {

    @Query("SELECT * FROM ccmDatabasePropertiesScaffold")
    fun getCCMDatabasePropertiesScaffolds(): List<CCMDatabasePropertiesScaffold>
}
