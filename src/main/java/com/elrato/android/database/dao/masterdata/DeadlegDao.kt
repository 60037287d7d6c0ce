/*
 * Room DAO returning all deadleg rows as Deadleg entities, or an empty list when nothing is
 * stored.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.Deadleg
import com.elrato.android.database.dao.BaseDao

@Dao
interface DeadlegDao : BaseDao<Deadleg> {
    @Query("SELECT * FROM deadleg")
    fun getDeadlegs(): List<Deadleg>
}
