/*
 * Room DAO reading every Lopc_cause row into LopcCause entities, or an empty list when none exist.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.LopcCause
import com.elrato.android.database.dao.BaseDao

@Dao
interface LobcCauseDao:BaseDao<LopcCause> {
    @Query("SELECT * FROM Lopc_cause")
    fun getLopcCause():List<LopcCause>
}
