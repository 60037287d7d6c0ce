/*
 * Room DAO that lists every leak_source row as LeakSource entities, alongside its BaseDao
 * operations.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.LeakSource
import com.elrato.android.database.dao.BaseDao

@Dao
interface LeakSourceDao:BaseDao<LeakSource> {
    @Query("SELECT * FROM leak_source")
    fun getLeakSource():List<LeakSource>
}
