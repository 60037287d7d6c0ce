/*
 * Room access to document log rows keyed by id, without the base DAO: replace-on-conflict insert,
 * fetch, delete, and a count that serves as an existence check.
 */
package com.elrato.android.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elrato.android.common.models.cyvatra.DocumentLog

@Dao
interface DocumentLogDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDocumentLog(documentLog: DocumentLog)

    /**
     * The return type is non-null, so isDocumentLogExist lets a caller confirm the row first.
     */
    @Query("SELECT * FROM documentLog WHERE id = :id")
    fun getDocumentLog(id: String): DocumentLog

    @Query("DELETE FROM documentLog WHERE id = :id")
    fun deleteDocumentLog(id: String)

    @Query("SELECT COUNT(*) FROM documentLog WHERE id = :id")
    fun isDocumentLogExist(id: String): Int
}
