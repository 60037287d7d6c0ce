/*
 * Keeps inspection result documents per form and asset and tracks their sync state through the
 * syncStatus column. getCreatedDocumentCoupon finds rows whose id equals a given index, and the
 * two updateDocumentWithInspectionId queries rewrite such ids to an inspection id, after which
 * lookups by the old index return nothing. markDocumentasSentForSyncing and
 * CheckIfDocumentisSentforServerToSynce form a write-then-check pair on formId and name, and
 * deleteAllDocumentByLocalDeleted purges rows by status value. The search queries share the WHERE
 * clause of the other document DAOs, so counts and pages line up.
 */
package com.elrato.android.database.dao.forms

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.elrato.android.database.dao.BaseDao
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument

@Dao interface InspectionResultDocumentDao : BaseDao<InspectionResultDocument> {

    @Query("SELECT * FROM inspectionresultdocument WHERE formId = :formId AND id=:id AND slug =:slug and name =:name")
    fun getInspectionResultDocumentsByFormId(formId: String,id:String,slug:String,name:String): List<InspectionResultDocument>

    @Query("SELECT * FROM inspectionresultdocument WHERE formId = :formId")
    fun getInspectionResultDocumentsByFormId(formId: String): MutableList<InspectionResultDocument>

    @Query("SELECT * FROM inspectionresultdocument")
    fun getInspectionResultDocuments(): List<InspectionResultDocument?>

    /**
     * Filters on name alone, so documents with that name in any form are returned.
     */
    @Query("Select * from  inspectionresultdocument where    name =:name  ")
    fun getDocumentByFormIdAndName(name: String): List<InspectionResultDocument?>


    @Query("DELETE FROM inspectionresultdocument WHERE documentId = :documentId")
    fun deleteDocumentById(documentId: String)

    @Query("DELETE FROM inspectionresultdocument WHERE formId = :formId")
    fun deleteDocumentByFormId(formId: String)

    @Query("UPDATE inspectionresultdocument SET formId = :newFormId WHERE formId= :oldFormId")
    fun updateDocumentFormId(oldFormId: String?, newFormId: String?)

    @Query("SELECT * FROM inspectionresultdocument WHERE id = :index AND formId = :formId AND assetId = :assetId")
    fun getCreatedDocumentCoupon(assetId: String, formId: String, index: String): MutableList<InspectionResultDocument?>

    @Query("UPDATE inspectionresultdocument SET id = :inspectionId WHERE (id = :index AND formId = :formId AND assetId = :assetId)")
    fun updateDocumentWithInspectionId(assetId: String, formId: String, index: String, inspectionId: String)

    /**
     * Same id rewrite as above but without the assetId condition, so matching rows of every asset
     * in the form are changed.
     */
    @Query("UPDATE inspectionresultdocument SET id = :inspectionId WHERE (id = :index AND formId = :formId)")
    fun updateDocumentWithInspectionIdWithEmptyAssetID(formId: String, index: String, inspectionId: String)

    /**
     * The Int result counts deleted rows; a null name, id, document or description yields 0, since
     * = never matches NULL.
     */
    @Query("DELETE FROM inspectionresultdocument WHERE name = :name AND document=:document AND formId =:formId AND slug =:slug AND description =:description AND id=:id")
    fun deleteInspectionDocumentByItsDetails(name: String?, id: String?, document: String?, formId: String, slug: String, description: String?): Int

    /**
     * A row matches when either its id or its documentId equals the given value, with the other
     * details still required to match; the Int result counts deleted rows.
     */
    @Query("DELETE FROM inspectionresultdocument WHERE name = :name AND document=:document AND formId =:formId AND slug =:slug AND description =:description AND (id=:id OR documentId =:documentId)")
    fun deleteInspectionFindingsByItsDetails(name: String?, id: String?, document: String?, formId: String, slug: String, description: String?, documentId: Int): Int

    @Query("SELECT * FROM inspectionresultdocument WHERE ((CASE WHEN :searchBy = 'all' THEN (name LIKE :search OR description LIKE :search) WHEN :searchBy = 'document_name' THEN name LIKE :search WHEN :searchBy = 'document_description' THEN description LIKE :search END)  AND (syncStatus != 'Synced'))   LIMIT :limit OFFSET :start")
    fun getDocuments(start: Int, limit: Int, search: String,searchBy:String): MutableList<InspectionResultDocument?>

    @Query("SELECT COUNT(*) FROM inspectionresultdocument WHERE ((CASE WHEN :searchBy = 'all' THEN (name LIKE :search OR description LIKE :search) WHEN :searchBy = 'document_name' THEN name LIKE :search WHEN :searchBy = 'document_description' THEN description LIKE :search END)  AND (syncStatus != 'Synced')) ")
    fun getDocumentsTotalCount(search: String,searchBy: String): Int
    @Update(onConflict = OnConflictStrategy.REPLACE )
    fun updateDocument(document: InspectionResultDocument)

    /**
     * SQLite accepts OFFSET only after a LIMIT clause, so the large LIMIT is what lets this query
     * skip offset rows and return the rest.
     */
    @Query("SELECT * FROM inspectionresultdocument WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getDocumentsBySyncStatus( syncStatus: String, offset: Int): MutableList<InspectionResultDocument?>

    /**
     * Deletes every row whose syncStatus equals the given value, across all forms.
     */
    @Query("DELETE FROM inspectionresultdocument WHERE syncStatus=:deletedLocally")
    fun deleteAllDocumentByLocalDeleted(deletedLocally:String):Unit

    /**
     * Sets the status on every document of that form and name. The query below reads them back by
     * that status, and an empty result means none carry it.
     */
    @Query("UPDATE inspectionresultdocument SET syncStatus=:sentforsyncing where formId=:formId AND name =:name")
    fun markDocumentasSentForSyncing( formId: String?, name: String?, sentforsyncing:String):Unit

    @Query("Select * from  inspectionresultdocument where   formId=:formID And name =:name AND syncStatus =:sentforsyncing   ")
    fun CheckIfDocumentisSentforServerToSynce(name:String?,sentforsyncing:String,formID:String):MutableList<InspectionResultDocument>
}
