/*
 * Extends BaseDao for CpRemedialAction with a Room query reading every row of cpRemedialActions.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CpRemedialAction
import com.elrato.android.database.dao.BaseDao

@Dao
interface CpRemedialActionDao : BaseDao<CpRemedialAction>{

    @Query("SELECT * FROM cpRemedialActions")
    fun getCpRemedialActions() : List<CpRemedialAction>
}
