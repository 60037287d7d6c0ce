/*
 * Stores one last sync date per sync step; the read returns null when a step has no row.
 */
package com.elrato.android.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.LastSyncDate

@Dao
interface LastSyncDateDao: BaseDao<LastSyncDate> {
    @Query("SELECT lastSyncDate FROM lastSyncDate WHERE syncStep = :syncStep")
    fun getLastSyncStep(syncStep: String): String?
}
