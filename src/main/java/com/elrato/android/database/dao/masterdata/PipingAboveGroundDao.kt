/*
 * Room DAO with a single unfiltered query over pipingAboveGround, added to the BaseDao members.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.PipingAboveGround
import com.elrato.android.database.dao.BaseDao

@Dao
interface PipingAboveGroundDao : BaseDao<PipingAboveGround> {
    /**
     * The plain List return type makes this a blocking call, and an empty table gives an empty
     * list.
     */
    @Query("SELECT * FROM pipingAboveGround")
    fun getPipingAboveGrounds(): List<PipingAboveGround>
}
