/*
 * Room access to inspection result document log rows, without the base DAO: replace-on-conflict
 * insert, fetch, delete, and an existence count. Every lookup matches the documentId column, not
 * an id column.
 */
package com.elrato.android.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elrato.android.dynamicforms.forms.models.InspectionResultDocumentLog

@Dao
interface InspectionResultDocumentLogDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDocumentLog(documentLog: InspectionResultDocumentLog)

    /**
     * The parameter is named id, but it is compared with documentId; the same holds for delete and
     * count below.
     */
    @Query("SELECT * FROM inspectionResultDocumentLog WHERE documentId = :id")
    fun getDocumentLog(id: String): InspectionResultDocumentLog

    @Query("DELETE FROM inspectionResultDocumentLog WHERE documentId = :id")
    fun deleteDocumentLog(id: String)

    @Query("SELECT COUNT(*) FROM inspectionResultDocumentLog WHERE documentId = :id")
    fun isDocumentLogExist(id: String): Int
}
