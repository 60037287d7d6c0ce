/*
 * Inserts working forms, reads one backup row by id, and writes lists of backups.
 * updateWorkingForm is an insert with REPLACE, so backups with an existing primary key are
 * overwritten and new ones are added.
 */
package com.elrato.android.database.dao.forms

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.forms.WorkingFormBackup

@Dao interface WorkingFormBAckupDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWorkingForm(workingForm: WorkingForm) : Long

    @Query("SELECT * FROM WorkingFormBackup WHERE id = :id ")
    fun getWorkingFormById(id: String): WorkingFormBackup

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateWorkingForm(list: List<WorkingFormBackup>)
}
