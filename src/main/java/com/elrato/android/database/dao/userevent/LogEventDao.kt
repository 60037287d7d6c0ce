/*
 * Room data access for the logEvents table, added on top of the shared BaseDao operations.
 */
package com.elrato.android.database.dao.userevent

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elrato.android.common.models.dynamicforms.LogEvents
import com.elrato.android.database.dao.BaseDao

@Dao
interface LogEventDao : BaseDao<LogEvents> {

    /**
     * A row that conflicts with an existing one on a unique key replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertForms(forms: LogEvents)

    /**
     * Returns how many rows carry formID, so 0 means none is stored.
     */
    @Query("SELECT COUNT(*) FROM logEvents WHERE formID = :formID")
    fun eventExist(formID: String): Int

    @Query("DELETE FROM logEvents")
    fun deleteAllLogs()

    @Query("SELECT * FROM logEvents WHERE formID = :eventID")
    fun getLogEvent(eventID: Int): LogEvents

    @Query("SELECT * FROM logEvents order by formID ASC")
    fun getAllLogEvent(): List<LogEvents>

}
