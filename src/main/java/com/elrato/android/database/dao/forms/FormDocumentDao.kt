/*
 * Stores and queries form document rows keyed by form id. It reads documents per form, deletes
 * them by id, by form or by full details, moves them to a new form id, and pages through unsynced
 * rows with a search filter. getDocuments and getDocumentsTotalCount share one WHERE clause, so a
 * caller can size its pages from the count and then fetch each slice, e.g. a count of 45 with a
 * limit of 20 gives starts 0, 20 and 40.
 */
package com.elrato.android.database.dao.forms

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.elrato.android.database.dao.BaseDao
import com.elrato.android.dynamicforms.forms.models.FormDocument

@Dao interface FormDocumentDao : BaseDao<FormDocument> {

    @Query("SELECT * FROM formdocument WHERE formId = :formId")
    fun getFormDocumentsByFormId(formId: String): List<FormDocument>

    @Query("SELECT * FROM formdocument WHERE formId = :formId AND name=:name")
    fun getFormDocumentsByFormId(formId: String, name:String): List<FormDocument>

    @Query("DELETE FROM formdocument WHERE id = :documentId")
    fun deleteDocumentById(documentId: String)

    @Query("DELETE FROM formdocument WHERE formId = :formId")
    fun deleteDocumentByFormId(formId: String)

    /**
     * Moves every document of oldFormId to newFormId in one statement; because = never matches
     * NULL, a null oldFormId updates nothing.
     */
    @Query("UPDATE formdocument SET formId = :newFormId WHERE formId= :oldFormId")
    fun updateDocumentFormId(oldFormId: String?, newFormId: String?)

    @Query("DELETE FROM formdocument WHERE formId = :formId AND name =:name AND document =:document AND description =:description")
    fun deleteDocumentByDetails(formId: String?, name: String?, document: String?, description: String?)

    /**
     * The column searched follows searchBy, and any other searchBy value makes the CASE NULL, so
     * no row matches. The LIKE pattern is used as passed, so wildcards must come from the caller:
     * for example, '%pump%' with 'document_name' finds a name of 'Pump report'.
     */
    @Query("SELECT * FROM formdocument WHERE ((CASE WHEN :searchBy = 'all' THEN (name LIKE :search OR description LIKE :search) WHEN :searchBy = 'document_name' THEN name LIKE :search WHEN :searchBy = 'document_description' THEN description LIKE :search END)  AND (syncStatus != 'Synced'))   LIMIT :limit OFFSET :start")
    fun getDocuments(start: Int, limit: Int, search: String,searchBy:String): MutableList<FormDocument?>

    @Query("SELECT COUNT(*) FROM formdocument WHERE ((CASE WHEN :searchBy = 'all' THEN (name LIKE :search OR description LIKE :search) WHEN :searchBy = 'document_name' THEN name LIKE :search WHEN :searchBy = 'document_description' THEN description LIKE :search END)  AND (syncStatus != 'Synced')) ")
    fun getDocumentsTotalCount(search: String,searchBy: String): Int
    @Update(onConflict = OnConflictStrategy.REPLACE )
    fun updateDocument(document: FormDocument)

    @Query("SELECT * FROM formdocument WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getDocumentsBySyncStatus( syncStatus: String, offset: Int): MutableList<FormDocument?>

}
