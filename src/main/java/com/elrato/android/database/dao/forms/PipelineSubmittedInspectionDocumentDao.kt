/*
 * Counts and pages Pipeline_Submitted_Document rows that are not marked 'Synced', and reads rows
 * with a given status starting from an offset. The count applies the same name and description
 * search as the other document DAOs, while the paged query filters on sync status alone.
 */
package com.elrato.android.database.dao.forms

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.database.dao.BaseDao
import com.elrato.android.dynamicforms.forms.models.Pipeline_Submitted_Document

@Dao interface PipelineSubmittedInspectionDocumentDao : BaseDao<Pipeline_Submitted_Document> {

    /**
     * Declared as Int?, although COUNT(*) always yields one number, which is 0 when nothing
     * matches.
     */
    @Query("SELECT COUNT(*) FROM Pipeline_Submitted_Document WHERE ((CASE WHEN :searchBy = 'all' THEN (name LIKE :search OR description LIKE :search) WHEN :searchBy = 'document_name' THEN name LIKE :search WHEN :searchBy = 'document_description' THEN description LIKE :search END)  AND (syncStatus != 'Synced')) ")
    fun getDocumentsTotalCount(search: String,searchBy: String): Int?
    @Query("SELECT * FROM Pipeline_Submitted_Document WHERE syncStatus !='Synced' LIMIT :limit OFFSET :start")
    fun getPipeline_Submitted_DocumentBySyncStatus(start: Int, limit: Int): MutableList<Pipeline_Submitted_Document?>

    /**
     * OFFSET is only valid in SQLite after a LIMIT clause, which is why the large LIMIT is
     * present.
     */
    @Query("SELECT * FROM Pipeline_Submitted_Document WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getDocumentsBySyncStatus( syncStatus: String, offset: Int): MutableList<Pipeline_Submitted_Document?>

}
