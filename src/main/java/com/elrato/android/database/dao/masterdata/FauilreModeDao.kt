/*
 * Room DAO that reads every row of the FailureMode table into an unordered list of FauilreMode
 * entities.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.database.dao.BaseDao

@Dao
interface FauilreModeDao : BaseDao<FauilreMode> {

    @Query("SELECT * FROM FailureMode")
    fun getAllFauireModes(): List<FauilreMode>
}
