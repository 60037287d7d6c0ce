/*
 * Room DAO over cpIsoFlangeRemedialActions that adds to BaseDao a single query loading every row,
 * unfiltered, as a list.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CPIsoFlangeRemedialActions
import com.elrato.android.database.dao.BaseDao

@Dao
interface CpIsoFlangeRemedialActionDao : BaseDao<CPIsoFlangeRemedialActions>{
    @Query("SELECT * FROM cpIsoFlangeRemedialActions")
    fun getIsoFlangeRemActions() : List<CPIsoFlangeRemedialActions>
}
