/*
 * Room DAO that returns all immediate_action rows as Immediateaction entities, with no filter and
 * no ordering.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.Immediateaction
import com.elrato.android.database.dao.BaseDao

@Dao
interface ImmediateActionDao: BaseDao<Immediateaction> {
    @Query("SELECT * FROM immediate_action")
    fun getPipeLineTypes(): List<Immediateaction>
}
