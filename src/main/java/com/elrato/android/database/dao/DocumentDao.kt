/*
 * Room access to document rows: paged search over documents not yet synced, moving documents
 * between asset ids, and tracking each document's sync status. getDocuments and
 * getDocumentsTotalCount share one WHERE clause, so a page list and its total stay consistent.
 * Documents are addressed either by id or by the assetId and slug pair.
 */
package com.elrato.android.database.dao

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.elrato.android.common.models.cyvatra.Document

@Dao
interface DocumentDao : BaseDao<Document> {

    /**
     * searchBy 'all' matches name or description, and 'document_name' or 'document_description'
     * match one column; any other value leaves the CASE null and returns nothing. search goes
     * straight to LIKE, so the caller supplies any wildcards. Rows marked 'Synced' are left out.
     * Start 20 with limit 10 skips 20 rows and returns up to 10, in no set order.
     */
    @Query("SELECT * FROM document WHERE ((CASE WHEN :searchBy = 'all' THEN (documentName LIKE :search OR " +
            "documentDescription LIKE :search) WHEN :searchBy = 'document_name' THEN documentName LIKE " +
            ":search WHEN :searchBy = 'document_description' THEN documentDescription LIKE :search END) "+
            " AND (syncStatus != 'Synced')) "+
            "  LIMIT :limit OFFSET :start")
    fun getDocuments(
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
    ): List<Document>

    /**
     * This condition must stay identical to the one in getDocuments, or the total will not match
     * the pages.
     */
    @Query("SELECT COUNT(*) FROM document WHERE ((CASE WHEN :searchBy = 'all' THEN (documentName LIKE :search OR " +
            "documentDescription LIKE :search) WHEN :searchBy = 'document_name' THEN documentName LIKE " +
            ":search WHEN :searchBy = 'document_description' THEN documentDescription LIKE :search END) "+
            " AND (syncStatus != 'Synced')) ")
    fun getDocumentsTotalCount(
        search: String,
        searchBy: String,
    ): Int

    /**
     * Both the old asset id and the slug must match; a null argument matches nothing, since = NULL
     * is never true.
     */
    @Query("UPDATE document SET assetId = :newAssetId WHERE assetId= :oldAssetId AND slug = :slug")
    fun updateDocumentAssetId(oldAssetId: String?, newAssetId: String?, slug: String?)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateDocument(document: Document)

    @Query("UPDATE document SET syncStatus = :syncStatus WHERE assetId= :assetId AND slug = :slug")
    fun updateDocumentsStatus(assetId: String?, slug: String?, syncStatus: String?)

    /**
     * The huge LIMIT is there only so OFFSET can be used; it returns every row with this status
     * from offset onward.
     */
    @Query("SELECT * FROM document WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getDocumentsBySyncStatus(syncStatus: String, offset: Int): List<Document>

    @Query("DELETE FROM document WHERE id = :documentId")
    fun deleteDocumentById(documentId: String)

    /**
     * Rows marked 'Deleted' are hidden here, but deleteDocumentByAssetIdAndSlug still removes
     * them.
     */
    @Query("SELECT * FROM document WHERE assetId = :assetId AND slug = :slug AND syncStatus!='Deleted'")
    fun getDocumentsByAssetIdAndSlug(assetId: String, slug: String): List<Document>

    @Query("DELETE FROM document WHERE assetId = :assetId AND slug = :slug")
    fun deleteDocumentByAssetIdAndSlug(assetId: String, slug: String)


    @Query("UPDATE document SET " +
            "documentName = :documentName ," +
           "documentDescription = :documentDescription, " +
            "documentPath = :documentPath, "+
            "syncStatus = :syncStatus "
            + "WHERE id= :documentId"
    )
    fun updateDocumentById(
        documentId: String,
        documentName: String,
        documentDescription: String,
        documentPath: String,
        syncStatus: String
    )
}
