/*
 * Reads and writes workingFormLog rows by id. Insert replaces any conflicting row, and the COUNT
 * query tests whether a row exists without loading it, returning 0 when absent.
 */
package com.elrato.android.database.dao.forms

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elrato.android.common.models.forms.WorkingFormLog

@Dao
interface WorkingFormLogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWorkingFormLog(workingFormLog: WorkingFormLog)

    @Query("SELECT * FROM workingFormLog WHERE id = :id")
    fun getWorkingFormLog(id: String): WorkingFormLog

    @Query("SELECT COUNT(*) FROM workingFormLog WHERE id = :id")
    fun isWorkingFormLogExist(id: String): Int

    @Query("DELETE FROM workingFormLog WHERE id = :id")
    fun deleteWorkingFormLog(id: String)
}
