/*
 * Room DAO reading the primary_cause table into PrimaryCause objects, extending BaseDao.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.PrimaryCause
import com.elrato.android.database.dao.BaseDao

@Dao
interface PrimaryCauseDao : BaseDao<PrimaryCause> {
    /**
     * The method name is singular, but it returns the whole table rather than one cause.
     */
    @Query("SELECT * FROM primary_cause")
    fun getPrimaryCause(): List<PrimaryCause>
}
