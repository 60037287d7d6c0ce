/*
 * Reads, counts, updates and deletes rows of the alleVo table through Room-generated SQL, on top
 * of the operations inherited from BaseDao. List screens pair a paged query with a COUNT query.
 * Each paged query uses LIMIT :limit OFFSET :start and returns the oldest updatedAtTs first. Each
 * COUNT query repeats the WHERE clause of its paged partner, so the two must be edited together or
 * the totals drift from the pages. Text filters use SQLite LIKE, so callers must supply the %
 * wildcards, and matching ignores case for ASCII letters. Several queries filter on syncStatus
 * values such as 'synced', 'not_synced', 'downloading' and 'error'.
 */
package com.elrato.android.database.dao.allevo

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.database.dao.BaseDao

/**
 * Room generates the implementation. No method here is suspend or returns an observable type, so
 * each one runs its SQL on the calling thread.
 */
@Dao
interface AlleVoDao : BaseDao<AlleVo> {

    /**
     * Returns every row, whatever its type, status or syncStatus.
     */
    @Query("SELECT * FROM alleVo")
    fun getAllDocumentRegisters(): List<AlleVo>

    /**
     * Looks up form rows from a list of ids and keeps only those whose three slugs all match. Ids
     * that are missing or do not match are simply absent from the result, and an empty ids list
     * yields an empty result.
     */
    @Query("SELECT * FROM alleVo WHERE id IN (:ids) AND type='form' AND categorySlug = :categorySlug AND assetCategorySlug =:assetCategorySlug AND assetClassSlug =:assetClassSlug")
    fun getDocumentRegistersByIdsForScopeOfCCMWork(
        ids: List<String>,
        categorySlug: String,
        assetCategorySlug: String,
        assetClassSlug: String
    ): List<AlleVo>

    /**
     * Same id lookup for forms, but filtered by categorySlug alone, so asset category and asset
     * class are not checked.
     */
    @Query("SELECT * FROM alleVo WHERE id IN (:ids) AND type='form' AND categorySlug = :categorySlug")
    fun getDocumentRegistersByIdsForScopeOfWork(
        ids: List<String>,
        categorySlug: String
    ): List<AlleVo>

    /**
     * Id lookup restricted to type 'document' and two slugs. There is no ORDER BY, so the order of
     * the result is not defined.
     */
    @Query("SELECT * FROM alleVo WHERE id IN (:ids) AND type='document' AND categorySlug = :categorySlug AND assetCategorySlug =:assetCategorySlug")
    fun getDocumentRegistersByIdsForDocument(
        ids: List<String>,
        categorySlug: String,
        assetCategorySlug: String
    ): List<AlleVo>

    /**
     * Paged search of approved, synced forms in one category. An empty assetCategoryId switches
     * the first condition to categoryId LIKE '%%', which passes every row with a non-null
     * categoryId; a non-empty value requires an exact assetCategoryId match. The search pattern is
     * tried against name, number and issue date; for example "%pump%" matches a documentName of
     * "Main Pump A".
     */
    @Query("SELECT * FROM alleVo WHERE  (CASE WHEN :assetCategoryId = '' THEN categoryId LIKE '%%' ELSE assetCategoryId = :assetCategoryId END)  AND (documentName LIKE :search OR documentNumber LIKE :search OR issueDate LIKE :search) AND categorySlug = :categorySlug AND type = 'form' AND status LIKE 'approved'  AND syncStatus LIKE 'synced'  ORDER BY updatedAtTs LIMIT :limit OFFSET :start")
    fun getMultiTagScopeOfWorks(
        assetCategoryId: String,
        categorySlug: String,
        start: Int,
        limit: Int,
        search: String
    ): List<AlleVo>

    /**
     * Like getScopeOfWorks, but scoped by subProjectId and by both asset slugs. An empty
     * subProjectId turns that filter into subProjectId LIKE '%%', which keeps any row whose
     * subProjectId is not null. For paging, start 40 with limit 20 returns the 41st to 60th
     * matching rows.
     */
    @Query("SELECT * FROM alleVo WHERE (CASE WHEN :subProjectId = '' THEN subProjectId LIKE '%%' ELSE subProjectId = :subProjectId END) AND (documentName LIKE :search OR documentNumber LIKE :search OR issueDate LIKE :search) AND assetCategorySlug = :assetCategorySlug AND assetClassSlug = :assetClassSlug AND categorySlug = :categorySlug AND type = 'form' AND status LIKE 'approved'  AND syncStatus LIKE 'synced' ORDER BY updatedAtTs LIMIT :limit OFFSET :start")
    fun getScopeOfCCMWork(
        subProjectId: String,
        categorySlug: String,
        assetCategorySlug: String,
        assetClassSlug: String,
        start: Int,
        limit: Int,
        search: String
    ): List<AlleVo>

    /**
     * Document counterpart of getScopeOfCCMWork. Type must be 'document' and groupId must match
     * exactly, and assetClassSlug is not checked. The empty-subProjectId rule is the same.
     */
    @Query("SELECT * FROM alleVo WHERE (CASE WHEN :subProjectId = '' THEN subProjectId LIKE '%%' ELSE subProjectId = :subProjectId END) AND (documentName LIKE :search OR documentNumber LIKE :search OR issueDate LIKE :search) AND assetCategorySlug = :assetCategorySlug AND categorySlug = :categorySlug AND type = 'document' AND groupId =:groupId AND status LIKE 'approved'  AND syncStatus LIKE 'synced' ORDER BY updatedAtTs LIMIT :limit OFFSET :start")
    fun getScopeOfDocuments(
        subProjectId: String,
        categorySlug: String,
        assetCategorySlug: String,
        start: Int,
        limit: Int,
        search: String,
        groupId: String
    ): List<AlleVo>

    /**
     * Forms of one category, filtered by project asset. An empty projectAssetId keeps every row
     * whose projectAssetId is non-null; any other value requires that exact id.
     */
    @Query("SELECT * FROM alleVo WHERE  (CASE WHEN :projectAssetId = '' THEN projectAssetId LIKE '%%' ELSE projectAssetId = :projectAssetId END)  AND (documentName LIKE :search OR documentNumber LIKE :search OR issueDate LIKE :search) AND categorySlug = :categorySlug AND type = 'form' AND status LIKE 'approved'  AND syncStatus LIKE 'synced'  ORDER BY updatedAtTs LIMIT :limit OFFSET :start")
    fun getScopeOfWorks(
        projectAssetId: String,
        categorySlug: String,
        start: Int,
        limit: Int,
        search: String
    ): List<AlleVo>

    /**
     * Approved forms and documents under the 'preparation' parent category for one asset category,
     * with no syncStatus filter. The comparison is assetCategoryId = :assetCategoryId, so passing
     * null matches no row, because SQL equality with NULL is never true.
     */
    @Query("SELECT * FROM alleVo WHERE status LIKE 'approved'AND (documentName LIKE :search OR documentNumber LIKE :search OR issueDate LIKE :search) AND assetCategoryId = :assetCategoryId AND parentCategorySlug ='preparation' AND (type = 'form' OR type ='document') ORDER BY updatedAtTs LIMIT :limit OFFSET :start")
    fun getScopes(
        assetCategoryId: String?,
        start: Int,
        limit: Int,
        search: String
    ): List<AlleVo>

    /**
     * Same as getScopes, with the extra rule that projectAssetId must be in the given list. An
     * empty list returns nothing.
     */
    @Query("SELECT * FROM alleVo WHERE status LIKE 'approved' AND (documentName LIKE :search OR documentNumber LIKE :search OR issueDate LIKE :search) AND assetCategoryId = :assetCategoryId AND parentCategorySlug ='preparation' AND projectAssetId IN (:projectAssetIds) AND (type = 'form' OR type ='document') ORDER BY updatedAtTs LIMIT :limit OFFSET :start")
    fun getScopesByProjectAssetIds(
        assetCategoryId: String?,
        start: Int,
        limit: Int,
        search: String,
        projectAssetIds: List<String>
    ): List<AlleVo>

    /**
     * Main paged register search. searchBy chooses the columns: 'all' ORs the pattern over many
     * text columns, and each other listed key tests a single column. Any other key makes the CASE
     * yield NULL, so no row matches. A syncStatus of 'synced' keeps synced rows. Any other value
     * keeps rows whose syncStatus is not 'synced', which leaves out rows where syncStatus is NULL.
     * The paging total comes from the three-argument getDocumentRegistersCount; for example 45
     * rows at limit 20 make three pages.
     */
    @Query("SELECT * FROM alleVo WHERE status LIKE 'approved'  AND ((CASE WHEN :searchBy = 'all' THEN (assetClassSlug LIKE :search OR groupName LIKE :search OR type LIKE :search OR assetTagName LIKE :search OR assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetDescription LIKE :search OR categoryType LIKE :search OR documentName LIKE :search OR documentNumber LIKE :search OR subProjectName LIKE :search OR woNumber LIKE :search OR workRequest LIKE :search) WHEN :searchBy = 'document_name' THEN documentName LIKE :search WHEN :searchBy = 'document_number' THEN documentNumber LIKE :search  WHEN :searchBy = 'type' THEN type LIKE :search WHEN :searchBy = 'asset_category_name' THEN assetCategoryName LIKE :search WHEN :searchBy = 'asset_tag_name' THEN assetTagName LIKE :search  WHEN :searchBy = 'sub_project_name' THEN subProjectName LIKE :search WHEN :searchBy = 'asset_description' THEN assetDescription LIKE :search END) AND (CASE WHEN :syncStatus ='synced' THEN syncStatus = 'synced' ELSE syncStatus != 'synced' END)) ORDER BY updatedAtTs LIMIT :limit OFFSET :start")
    fun getDocumentRegisters(start: Int, limit: Int, search: String, syncStatus: String, searchBy: String): List<AlleVo>

    /**
     * getDocumentRegisters plus an exact assetCategoryId match. Its count partner is the
     * four-argument getDocumentRegistersCountByAssetCategory.
     */
    @Query("SELECT * FROM alleVo WHERE status LIKE 'approved' AND ((CASE WHEN :searchBy = 'all' THEN (assetClassSlug LIKE :search OR groupName LIKE :search OR type LIKE :search OR assetTagName LIKE :search OR assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetDescription LIKE :search OR categoryType LIKE :search OR documentName LIKE :search OR documentNumber LIKE :search OR subProjectName LIKE :search OR woNumber LIKE :search OR workRequest LIKE :search) WHEN :searchBy = 'document_name' THEN documentName LIKE :search WHEN :searchBy = 'document_number' THEN documentNumber LIKE :search  WHEN :searchBy = 'type' THEN type LIKE :search WHEN :searchBy = 'asset_category_name' THEN assetCategoryName LIKE :search WHEN :searchBy = 'asset_tag_name' THEN assetTagName LIKE :search  WHEN :searchBy = 'sub_project_name' THEN subProjectName LIKE :search WHEN :searchBy = 'asset_description' THEN assetDescription LIKE :search END) AND (CASE WHEN :syncStatus ='synced' THEN syncStatus = 'synced' ELSE syncStatus != 'synced' END) AND assetCategoryId = :assetCategoryId) ORDER BY updatedAtTs  LIMIT :limit OFFSET :start")
    fun getDocumentRegistersByAssetCategory(
        start: Int,
        limit: Int,
        search: String,
        assetCategoryId: String,
        syncStatus: String,
        searchBy: String
    ): List<AlleVo>


    /**
     * Narrows getDocumentRegistersByAssetCategory further to one categorySlug. None of the COUNT
     * queries in this interface apply a categorySlug filter, so counts from
     * getDocumentRegistersCountByAssetCategory can be larger than what this returns.
     */
    @Query("SELECT * FROM alleVo WHERE status LIKE 'approved' AND ((CASE WHEN :searchBy = 'all' THEN (assetClassSlug LIKE :search OR groupName LIKE :search OR type LIKE :search OR assetTagName LIKE :search OR assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetDescription LIKE :search OR categoryType LIKE :search OR documentName LIKE :search OR documentNumber LIKE :search OR subProjectName LIKE :search OR woNumber LIKE :search OR workRequest LIKE :search) WHEN :searchBy = 'document_name' THEN documentName LIKE :search WHEN :searchBy = 'document_number' THEN documentNumber LIKE :search  WHEN :searchBy = 'type' THEN type LIKE :search WHEN :searchBy = 'asset_category_name' THEN assetCategoryName LIKE :search WHEN :searchBy = 'asset_tag_name' THEN assetTagName LIKE :search  WHEN :searchBy = 'sub_project_name' THEN subProjectName LIKE :search WHEN :searchBy = 'asset_description' THEN assetDescription LIKE :search END) AND (CASE WHEN :syncStatus ='synced' THEN syncStatus = 'synced' ELSE syncStatus != 'synced' END) AND assetCategoryId = :assetCategoryId AND categorySlug=:categorySlug) ORDER BY updatedAtTs  LIMIT :limit OFFSET :start")
    fun getMultiTagDocumentRegistersByAssetCategory(start: Int, limit: Int, search: String, assetCategoryId: String,categorySlug: String, syncStatus: String, searchBy: String): List<AlleVo>

    /**
     * All rows of one category, with no status, type or sync filter, and no ordering or paging.
     */
    @Query("SELECT * FROM alleVo WHERE categorySlug = :categorySlug")
    fun getAllMultiTagDocumentRegistersByCategorySlug(categorySlug: String): List<AlleVo>

    /**
     * Counts approved rows that match the searchBy rule, with no syncStatus filter, so synced and
     * unsynced rows are counted together.
     */
    @Query("SELECT COUNT(*) FROM alleVo WHERE status LIKE 'approved'  AND ((CASE WHEN :searchBy = 'all' THEN (assetClassSlug LIKE :search OR groupName LIKE :search OR type LIKE :search OR assetTagName LIKE :search OR assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetDescription LIKE :search OR categoryType LIKE :search OR documentName LIKE :search OR documentNumber LIKE :search OR subProjectName LIKE :search OR woNumber LIKE :search OR workRequest LIKE :search) WHEN :searchBy = 'document_name' THEN documentName LIKE :search WHEN :searchBy = 'document_number' THEN documentNumber LIKE :search  WHEN :searchBy = 'type' THEN type LIKE :search WHEN :searchBy = 'asset_category_name' THEN assetCategoryName LIKE :search WHEN :searchBy = 'asset_tag_name' THEN assetTagName LIKE :search  WHEN :searchBy = 'sub_project_name' THEN subProjectName LIKE :search WHEN :searchBy = 'asset_description' THEN assetDescription LIKE :search END))")
    fun getDocumentRegistersCount(search: String, searchBy: String): Int

    /**
     * Counts exactly the rows that getDocumentRegisters pages through, using the same searchBy and
     * syncStatus rules.
     */
    @Query("SELECT COUNT(*) FROM alleVo WHERE status LIKE 'approved'  AND ((CASE WHEN :searchBy = 'all' THEN (assetClassSlug LIKE :search OR groupName LIKE :search OR type LIKE :search OR assetTagName LIKE :search OR assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetDescription LIKE :search OR categoryType LIKE :search OR documentName LIKE :search OR documentNumber LIKE :search OR subProjectName LIKE :search OR woNumber LIKE :search OR workRequest LIKE :search) WHEN :searchBy = 'document_name' THEN documentName LIKE :search WHEN :searchBy = 'document_number' THEN documentNumber LIKE :search  WHEN :searchBy = 'type' THEN type LIKE :search WHEN :searchBy = 'asset_category_name' THEN assetCategoryName LIKE :search WHEN :searchBy = 'asset_tag_name' THEN assetTagName LIKE :search  WHEN :searchBy = 'sub_project_name' THEN subProjectName LIKE :search WHEN :searchBy = 'asset_description' THEN assetDescription LIKE :search END) AND (CASE WHEN :syncStatus ='synced' THEN syncStatus = 'synced' ELSE syncStatus != 'synced' END))")
    fun getDocumentRegistersCount(search: String, syncStatus: String, searchBy: String): Int

    /**
     * Count for one asset category that ignores syncStatus.
     */
    @Query("SELECT COUNT(*) FROM alleVo WHERE status LIKE 'approved' AND ((CASE WHEN :searchBy = 'all' THEN (assetClassSlug LIKE :search OR groupName LIKE :search OR type LIKE :search OR assetTagName LIKE :search OR assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetDescription LIKE :search OR categoryType LIKE :search OR documentName LIKE :search OR documentNumber LIKE :search OR subProjectName LIKE :search OR woNumber LIKE :search OR workRequest LIKE :search) WHEN :searchBy = 'document_name' THEN documentName LIKE :search WHEN :searchBy = 'document_number' THEN documentNumber LIKE :search  WHEN :searchBy = 'type' THEN type LIKE :search WHEN :searchBy = 'asset_category_name' THEN assetCategoryName LIKE :search WHEN :searchBy = 'asset_tag_name' THEN assetTagName LIKE :search  WHEN :searchBy = 'sub_project_name' THEN subProjectName LIKE :search WHEN :searchBy = 'asset_description' THEN assetDescription LIKE :search END) AND assetCategoryId = :assetCategoryId)")
    fun getDocumentRegistersCountByAssetCategory(
        search: String,
        assetCategoryId: String,
        searchBy: String
    ): Int

    /**
     * Count that mirrors getDocumentRegistersByAssetCategory, including its syncStatus rule.
     */
    @Query("SELECT COUNT(*) FROM alleVo WHERE status LIKE 'approved' AND ((CASE WHEN :searchBy = 'all' THEN (assetClassSlug LIKE :search OR groupName LIKE :search OR type LIKE :search OR assetTagName LIKE :search OR assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetDescription LIKE :search OR categoryType LIKE :search OR documentName LIKE :search OR documentNumber LIKE :search OR subProjectName LIKE :search OR woNumber LIKE :search OR workRequest LIKE :search) WHEN :searchBy = 'document_name' THEN documentName LIKE :search WHEN :searchBy = 'document_number' THEN documentNumber LIKE :search  WHEN :searchBy = 'type' THEN type LIKE :search WHEN :searchBy = 'asset_category_name' THEN assetCategoryName LIKE :search WHEN :searchBy = 'asset_tag_name' THEN assetTagName LIKE :search  WHEN :searchBy = 'sub_project_name' THEN subProjectName LIKE :search WHEN :searchBy = 'asset_description' THEN assetDescription LIKE :search END) AND (CASE WHEN :syncStatus ='synced' THEN syncStatus = 'synced' ELSE syncStatus != 'synced' END) AND assetCategoryId = :assetCategoryId)")
    fun getDocumentRegistersCountByAssetCategory(
        search: String,
        assetCategoryId: String,
        syncStatus: String,
        searchBy: String
    ): Int

    /**
     * Pages through rows waiting on download, meaning those whose syncStatus is 'error' or
     * 'downloading', with no approval filter. Its 'all' search covers fewer columns than the
     * register queries: assetClassSlug and groupName are not tested.
     */
    @Query("SELECT * FROM alleVo WHERE ((CASE WHEN :searchBy = 'all' THEN (type LIKE :search OR assetTagName LIKE :search OR assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetDescription LIKE :search OR categoryType LIKE :search OR documentName LIKE :search OR documentNumber LIKE :search OR subProjectName LIKE :search OR woNumber LIKE :search OR workRequest LIKE :search) WHEN :searchBy = 'document_name' THEN documentName LIKE :search WHEN :searchBy = 'document_number' THEN documentNumber LIKE :search  WHEN :searchBy = 'type' THEN type LIKE :search WHEN :searchBy = 'asset_category_name' THEN assetCategoryName LIKE :search WHEN :searchBy = 'asset_tag_name' THEN assetTagName LIKE :search  WHEN :searchBy = 'sub_project_name' THEN subProjectName LIKE :search WHEN :searchBy = 'asset_description' THEN assetDescription LIKE :search END)  AND (syncStatus LIKE 'error' OR syncStatus LIKE 'downloading')) ORDER BY updatedAtTs  LIMIT :limit OFFSET :start")
    fun getDownloadQueue(start: Int, limit: Int, search: String, searchBy: String): List<AlleVo>

    /**
     * Removes only the row whose id and type both match; a row with the same id and a different
     * type stays.
     */
    @Query("DELETE FROM alleVo WHERE id = :id AND type = :type")
    fun deleteDocumentByIdAndType(id: String, type: String)

    /**
     * Sets syncStatus on the row matching the id and type pair. A null id or type matches nothing,
     * so no row changes.
     */
    @Query("UPDATE alleVo SET syncStatus = :syncStatus WHERE id = :id AND  type=:type")
    fun updateAlleVoStatus(id: String?, type: String?, syncStatus: String)

    /**
     * Returns how many rows with this id and type carry the given syncStatus, which defaults to
     * 'not_synced'. Any value above zero means such a row exists.
     */
    @Query("SELECT COUNT(*) FROM alleVo WHERE  id =:docId AND type=:type AND syncStatus =:syncStatus")
    fun isScopeNotSynced(docId: String?, type: String?,syncStatus: String = "not_synced"): Int

    /**
     * Single-row lookup by id and type. If several rows share the pair, Room returns the first row
     * the query produces.
     */
    @Query("SELECT * FROM alleVo WHERE  id =:id AND type =:type")
    fun getAlleVo(id: String, type: String): AlleVo


    /**
     * Counts the download queue under the same search rules as getDownloadQueue, without paging.
     */
    @Query("SELECT COUNT(*) FROM alleVo WHERE ((CASE WHEN :searchBy = 'all' THEN (type LIKE :search OR assetTagName LIKE :search OR assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetDescription LIKE :search OR categoryType LIKE :search OR documentName LIKE :search OR documentNumber LIKE :search OR subProjectName LIKE :search OR woNumber LIKE :search OR workRequest LIKE :search) WHEN :searchBy = 'document_name' THEN documentName LIKE :search WHEN :searchBy = 'document_number' THEN documentNumber LIKE :search  WHEN :searchBy = 'type' THEN type LIKE :search WHEN :searchBy = 'asset_category_name' THEN assetCategoryName LIKE :search WHEN :searchBy = 'asset_tag_name' THEN assetTagName LIKE :search  WHEN :searchBy = 'sub_project_name' THEN subProjectName LIKE :search WHEN :searchBy = 'asset_description' THEN assetDescription LIKE :search END)  AND (syncStatus LIKE 'error' OR syncStatus LIKE 'downloading'))")
    fun getDownloadQueueSearchCount(search: String, searchBy: String): Int

    /**
     * Runs the same SQL as getDownloadQueueSearchCount, so both return the same number for equal
     * arguments. Passing '%' with searchBy 'all' counts every queued row that has at least one of
     * the searched columns non-null.
     */
    @Query("SELECT COUNT(*) FROM alleVo WHERE ((CASE WHEN :searchBy = 'all' THEN (type LIKE :search OR assetTagName LIKE :search OR assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetDescription LIKE :search OR categoryType LIKE :search OR documentName LIKE :search OR documentNumber LIKE :search OR subProjectName LIKE :search OR woNumber LIKE :search OR workRequest LIKE :search) WHEN :searchBy = 'document_name' THEN documentName LIKE :search WHEN :searchBy = 'document_number' THEN documentNumber LIKE :search  WHEN :searchBy = 'type' THEN type LIKE :search WHEN :searchBy = 'asset_category_name' THEN assetCategoryName LIKE :search WHEN :searchBy = 'asset_tag_name' THEN assetTagName LIKE :search  WHEN :searchBy = 'sub_project_name' THEN subProjectName LIKE :search WHEN :searchBy = 'asset_description' THEN assetDescription LIKE :search END) AND (syncStatus LIKE 'error' OR syncStatus LIKE 'downloading'))")
    fun getDownloadQueueTotalCount(search: String, searchBy: String): Int

    /**
     * Returns the updatedAt text of the row with the largest updatedAtTs for this slug, or null
     * when the slug has no rows. The ordering uses the numeric timestamp column, not the string
     * that is returned.
     */
    @Query("SELECT updatedAt FROM alleVo WHERE assetCategorySlug= :assetCategorySlug ORDER by updatedAtTs DESC limit 1")
    fun getAlleVoMaxDateBySlug(assetCategorySlug: String): String?

    @Query("SELECT * FROM alleVo WHERE id = :id AND type=:type")
    fun getDocumentRegistersByIdAndType(id: String?, type: String?): MutableList<AlleVo>

    /**
     * Total number of rows, with no filter at all.
     */
    @Query("SELECT COUNT(*) FROM alleVo")
    fun getDocumentRegistersALLCount(): Int

    /**
     * Every row of one asset category, unpaged and not filtered by status.
     */
    @Query("SELECT * FROM alleVo WHERE assetCategoryId = :assetCategoryId")
    fun getAllDocumentRegistersByAssetCategory(assetCategoryId: String): List<AlleVo>

    /**
     * Same set of rows as the download queue, but unpaged and unsearched. It uses exact,
     * case-sensitive equality on syncStatus rather than LIKE.
     */
    @Query("SELECT * FROM alleVo WHERE syncStatus = 'downloading' OR syncStatus = 'error'")
    fun getDownloadingDocumentRegisters(): List<AlleVo>

    /**
     * Counts the rows that getDownloadingDocumentRegisters returns.
     */
    @Query("SELECT COUNT(*) FROM alleVo WHERE syncStatus = 'downloading' OR syncStatus = 'error'")
    fun getDownloadingDocumentRegistersCount(): Int

    /**
     * Removes rows whose subProjectId is not among the ids in the subProject table, so that table
     * must be filled first. If it is empty, every row with a non-null subProjectId is deleted.
     * Rows with a NULL subProjectId are kept, because NOT IN yields NULL for them.
     */
    @Query("delete from alleVo where subProjectId not in (select id from subProject)")
    fun deleteBuSupProjectsIds()

    /**
     * For the given assetCategorySlug, deletes rows whose route_id is not in the allowed list.
     * Rows of other slugs and rows with a NULL route_id are kept.
     */
    @Query("delete from alleVo where assetCategorySlug =:wkSlug AND  route_id NOT IN(:AllowedRouteID)  ")
    fun deleteDocumentRegiterForRestrictedRouteIDs(
        AllowedRouteID: List<String>,
        wkSlug: String,
    )
}
