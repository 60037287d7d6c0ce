/*
 * Room DAO listing every formStatus row as FormStatus entities, unfiltered and unordered,
 * alongside its BaseDao operations.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.FormStatus
import com.elrato.android.database.dao.BaseDao

@Dao
interface FormStatusDao : BaseDao<FormStatus> {
    @Query("SELECT * FROM formStatus")
    fun getFormStatuses(): List<FormStatus>
}
