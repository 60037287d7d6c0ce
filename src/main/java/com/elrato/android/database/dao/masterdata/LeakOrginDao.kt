/*
 * Room DAO returning every leak_origin row as LeakOrigin entities, with no filter and no ordering.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.LeakOrigin
import com.elrato.android.database.dao.BaseDao

@Dao
interface LeakOrginDao:BaseDao<LeakOrigin> {

    @Query("SELECT * FROM leak_origin")
    fun getLeakOrigin():List<LeakOrigin>

}
