/*
 * Declares the Room queries over the workingForm table: paged reads by sync status, searchable
 * auto-saved and awaiting-sync lists, per-category lists filtered by status, asset tag or route
 * and a recent-date window, lookups by component columns, and single-column updates for sync
 * status, form status, JSON data and the open and auto-save flags. Every query keyed on
 * assetCategoryId leaves out rows whose syncStatus is 'Deleted' and sorts newest first by
 * updatedAtTs. Flags such as AutoSaved and currentlyOpened are compared as text, so callers must
 * pass the stored form, such as '1' or '0'.
 */
package com.elrato.android.database.dao.forms

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.elrato.android.common.models.forms.WorkingForm

@Dao
interface WorkingFormDao {

    /**
     * SQLite accepts OFFSET only after a LIMIT clause, so the fixed LIMIT is what lets the query
     * skip the first offset rows. No ORDER BY is given, so which rows a given offset skips depends
     * on SQLite's scan order.
     */
    @Query("SELECT * FROM workingForm WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getLanneRioBySyncStatus(syncStatus: String, offset: Int): List<WorkingForm>

    /**
     * This overload returns only the ids of rows in either of two sync statuses, paged the same
     * way. For example, offset 10 skips the first ten matching ids.
     */
    @Query("SELECT id FROM workingForm WHERE syncStatus = :created  or syncStatus = :edited  LIMIT 214748364 OFFSET :offset")
    fun getLanneRioBySyncStatus(created: String,edited: String, offset: Int): List<Int>

    @Query("SELECT * FROM workingForm WHERE id = :id ")
    fun getWorkingFormById(id: String): WorkingForm

    /**
     * One tag value is tried against both assetTagName and route_name. LIKE ignores ASCII case,
     * and a % or _ in workingFormStatus acts as a wildcard. A row with NULL syncStatus fails the
     * != test and is left out.
     */
    @Query("SELECT * FROM workingForm WHERE ((assetTagName = :assetTagName) or (route_name =:assetTagName)) AND assetCategoryId = :assetCategoryId AND status LIKE :workingFormStatus AND syncStatus != 'Deleted' ORDER BY updatedAtTs DESC")
    fun getLanneRioByTypeAndAssetTagName(assetCategoryId: String, workingFormStatus: String, assetTagName: String): List<WorkingForm>

    /**
     * MAX over no matching rows yields NULL, so the return type is nullable. updatedAt is compared
     * as text.
     */
    @Query("SELECT MAX(updatedAt) FROM workingForm WHERE assetCategorySlug= :assetCategorySlug AND syncStatus != 'Deleted'")
    fun getLanneRioMaxDateBySlug(assetCategorySlug: String): String?

    @Query("SELECT MAX(updatedAt) FROM workingForm WHERE subProjectId =:subProjectId AND assetCategorySlug= :assetCategorySlug AND syncStatus != 'Deleted'")
    fun getLanneRioMaxDateBySlugWK(subProjectId:String,assetCategorySlug: String): String?

    @Query("SELECT * FROM workingForm WHERE (assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetTagName LIKE :search OR subProjectName LIKE :search OR categoryName LIKE :search OR description LIKE :search OR reportName LIKE :search OR  revisionNo LIKE :search)   AND syncStatus != 'Synced' AND AutoSaved='1' LIMIT :limit OFFSET :start")
    fun getAutoSavedForms( start: Int,limit: Int,search: String): List<WorkingForm>


    /**
     * Uses the same search as the auto-saved query, but for AutoSaved '0'. The two queries split
     * unsynced rows by that flag, so a row with any other AutoSaved value appears in neither. The
     * pattern is used as given, so a caller wanting substring matches must add % itself.
     */
    @Query("SELECT * FROM workingForm WHERE (assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetTagName LIKE :search OR subProjectName LIKE :search OR categoryName LIKE :search OR description LIKE :search OR reportName LIKE :search OR  revisionNo LIKE :search)   AND syncStatus != 'Synced'   AND AutoSaved='0'  LIMIT :limit OFFSET :start")
    fun getAwaitingSyncForms(start: Int,limit: Int,search: String): List<WorkingForm>

    /**
     * A null id binds SQL NULL, and id = NULL is never true, so no row changes.
     */
    @Query("Update   workingForm set currentlyOpened=:isOpned where id =:id ")
    fun setFormIsOpenedORClosed(id: Int?,isOpned:String)

    /**
     * Touches every row currently marked '1': passing '0' closes all open forms at once, while
     * passing '1' changes nothing.
     */
    @Query("Update   workingForm set currentlyOpened=:isOpned where currentlyOpened='1' ")
    fun updateOpendFormStatus(isOpned:String)

    /**
     * Runs the same statement as updateOpendFormStatus, with the same effect for each value
     * passed.
     */
    @Query("Update   workingForm set currentlyOpened=:isOpned where currentlyOpened='1' ")
    fun setFormIsClosed(isOpned:String)

    /**
     * Stores whatever autoSaved string is passed. A null id updates nothing.
     */
    @Query("Update   workingForm set AutoSaved=:autoSaved where id =:id ")
    fun setFormAutoSaveToFalse( id: Int?, autoSaved: String)

    @Update( onConflict = OnConflictStrategy.REPLACE)
    fun updateWorkingForm(list: List<WorkingForm>) :Int

    @Update
    fun updateWorkingForm(workingForm: WorkingForm)

    /**
     * Returns 0 when no row has formId.
     */
    @Query("Update   workingForm set jsonFormData=:formJosnData where id =:formId ")
    fun updateWorkingFormJsonDatabyFormId(formId: Int,formJosnData: String) :Int

    @Query("UPDATE workingForm SET syncStatus = :syncStatus WHERE id = :id")
    fun updateWorkingFormStatus(id: String, syncStatus: String)

    @Query("UPDATE workingForm SET status = :status WHERE id= :id")
    fun updateWorkingFormFormStatus(id: String, status: String)

    /**
     * Room binds the Boolean as an integer: 1 for true, 0 for false.
     */
    @Query("UPDATE workingForm SET new_form = :isNewForm  WHERE id= :id")
    fun updateIsNewFormData(isNewForm: Boolean,id: String)

    @Query("UPDATE workingForm SET jsonFormData = :jsonFormData  WHERE id= :id")
    fun updateWorkingFormJsonFormData(jsonFormData: String,id: String)

    /**
     * Has no filter, so rows marked 'Deleted' are returned too.
     */
    @Query("SELECT * FROM workingForm")
    fun getAllLanneRio(): List<WorkingForm>

    /**
     * REPLACE deletes any row that conflicts on a unique key and then inserts, so an existing form
     * is overwritten whole. The Long is the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWorkingForm(workingForm: WorkingForm) : Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUpdateWorkingform(workingForm: WorkingForm) : Long


    /**
     * Returns up to five rows. NOT LIKE ignores ASCII case, so 'Approved' is excluded as well, and
     * a NULL status is excluded because NOT LIKE on NULL yields NULL.
     */
    @Query("SELECT * FROM workingForm WHERE assetCategoryId = :assetCategoryId AND status NOT LIKE 'approved' AND syncStatus != 'Deleted' ORDER BY updatedAtTs DESC LIMIT 5 OFFSET 0")
    fun getRecentLanneRio(assetCategoryId: String): List<WorkingForm>


    /**
     * date() yields bare 'YYYY-MM-DD' text and is compared to updatedAt as text. With today as day
     * D, the window runs from D minus 30 days to D plus 1 day, so a value timestamped later on day
     * D, which sorts after the bare D, still falls inside. Rows with NULL updatedAt are kept here.
     */
    @Query("SELECT * FROM workingForm WHERE assetCategoryId = :assetCategoryId AND (status LIKE 'approved' OR status LIKE 'pending') AND ((updatedAt BETWEEN date('now','localtime','-30 days') AND date('now', 'localtime','+1 day')) OR(updatedAt is NULL)) AND syncStatus != 'Deleted' ORDER BY updatedAtTs DESC")
    fun getSubmittedLanneRio(assetCategoryId: String): List<WorkingForm>

    /**
     * No date window applies, so older rows are returned as well.
     */
    @Query("SELECT * FROM workingForm WHERE assetCategoryId = :assetCategoryId AND status LIKE :workingFormStatus AND syncStatus != 'Deleted' ORDER BY updatedAtTs DESC")
    fun getLanneRioByType(assetCategoryId: String, workingFormStatus: String): List<WorkingForm>



    @Query("SELECT * FROM workingForm WHERE assetCategoryId = :assetCategoryId AND assetClassSlug = :assetClassSlug AND status LIKE :workingFormStatus AND syncStatus != 'Deleted' ORDER BY updatedAtTs DESC")
    fun getLanneRioByTypeAndAssetClassSlug(assetCategoryId: String, assetClassSlug: String, workingFormStatus: String): List<WorkingForm>

    /**
     * Uses the same 30-day window as getSubmittedLanneRio, but without the NULL branch, so undated
     * rows are dropped.
     */
    @Query("SELECT * FROM workingForm WHERE assetCategoryId = :assetCategoryId AND assetClassSlug = :assetClassSlug AND (status LIKE 'approved' OR status LIKE 'pending') AND (updatedAt BETWEEN date('now','localtime','-30 days') AND date('now', 'localtime','+1 day')) AND syncStatus != 'Deleted' ORDER BY updatedAtTs DESC")
    fun getSubmittedLanneRioByTypeAndAssetClassSlug(assetCategoryId: String, assetClassSlug: String): List<WorkingForm>

    /**
     * This is the tag-or-route form of the 30-day submitted list. Rows with NULL updatedAt are
     * dropped.
     */
    @Query("SELECT * FROM workingForm WHERE (assetTagName = :assetTagName OR route_name = :assetTagName) AND assetCategoryId = :assetCategoryId AND (status LIKE 'approved' OR status LIKE 'pending') AND (updatedAt BETWEEN date('now','localtime','-30 days') AND date('now', 'localtime','+1 day')) AND syncStatus != 'Deleted' ORDER BY updatedAtTs DESC")
    fun getSubmittedLanneRioByTypeAndAssetTagName(assetCategoryId: String, assetTagName: String): List<WorkingForm>


    /**
     * These lookups match the id column with LIKE, so the caller's pattern decides between exact
     * and partial matches. A null assetCategorySlug binds NULL, which matches nothing, so the
     * result is an empty list. 'Deleted' rows are not filtered out.
     */
    @Query("SELECT * FROM workingForm WHERE assetCategorySlug = :assetCategorySlug and component1Id LIKE :component1Id")
    fun getWorkingFromByComponent1Id(component1Id: String,assetCategorySlug: String?): List<WorkingForm>

    @Query("SELECT * FROM workingForm WHERE assetCategorySlug = :assetCategorySlug and component2Id LIKE :component2Id")
    fun getWorkingFromByComponent2Id(component2Id: String,assetCategorySlug: String?): List<WorkingForm>

    @Query("SELECT * FROM workingForm WHERE assetCategorySlug = :assetCategorySlug and projectAssetId LIKE :projectAssetId")
    fun getWorkingFromByProjectAssetId(projectAssetId: String,assetCategorySlug: String?): List<WorkingForm>

    @Query("SELECT * FROM workingForm WHERE assetCategorySlug = :assetCategorySlug and groupId LIKE :groupId")
    fun getWorkingFromByGroupId(groupId: String,assetCategorySlug: String?): List<WorkingForm>

    @Query("SELECT * FROM workingForm WHERE assetCategorySlug = :assetCategorySlug and lineNo LIKE :lineNo")
    fun getWorkingFromByLineNo(lineNo: String,assetCategorySlug: String?): List<WorkingForm>

    @Query("SELECT * FROM workingForm WHERE assetCategorySlug = :assetCategorySlug and cathodicIds LIKE :cathodicId")
    fun getWorkingFromByCathodicId(cathodicId: String,assetCategorySlug: String?): List<WorkingForm>

    @Query("SELECT * FROM workingForm WHERE assetCategorySlug = :assetCategorySlug and samplingIds LIKE :samplingId")
    fun getWorkingFromBySamplingId(samplingId: String,assetCategorySlug: String?): List<WorkingForm>

    @Query("SELECT * FROM workingForm WHERE assetCategorySlug = :assetCategorySlug and features LIKE :feature")
    fun getWorkingFromByFeatures(feature: String,assetCategorySlug: String?): List<WorkingForm>

    @Query("SELECT * FROM workingForm WHERE assetCategorySlug = :assetCategorySlug and couponIds LIKE :couponId")
    fun getWorkingFromByCouponId(couponId: String,assetCategorySlug: String?): List<WorkingForm>

    @Query("SELECT * FROM workingForm WHERE assetCategorySlug = :assetCategorySlug and projectAssetIds LIKE :projectAssetId")
    fun getWorkingFromByProjectAssetIds(projectAssetId: String,assetCategorySlug: String?): List<WorkingForm>

    @Query("SELECT * FROM workingForm WHERE assetCategorySlug = :assetCategorySlug and chemicalIds LIKE :chemicalId")
    fun getWorkingFromByChemicalId(chemicalId: String,assetCategorySlug: String?): List<WorkingForm>




    /**
     * Removes the row outright, unlike setting syncStatus to 'Deleted'.
     */
    @Query("DELETE FROM workingForm WHERE id = :id")
    fun deleteWorkingFormId(id: String)

    /**
     * Returns 0 when no row has formId. A null formId also gives 0.
     */
    @Query("SELECT COUNT(*) FROM workingForm WHERE  id =:formId")
    fun isFormExist(formId: String?): Int

    /**
     * Uses exactly the WHERE clause of getAwaitingSyncForms, without paging, giving the total that
     * paging through that list needs.
     */
    @Query("SELECT COUNT(*) FROM workingForm WHERE (assetCategoryName LIKE :search OR assetClassName LIKE :search OR assetTagName LIKE :search OR subProjectName LIKE :search OR categoryName LIKE :search OR description LIKE :search OR reportName LIKE :search OR  revisionNo LIKE :search) AND syncStatus != 'Synced' AND AutoSaved='0' ")
    fun getAwaitingSyncFormsCount(search: String): Int

    /**
     * Room deletes by the entity's primary key; the other fields are ignored.
     */
    @Delete
    fun deleteWorkingForm(workingForm: WorkingForm)

    /**
     * While subProject has rows, rows with NULL subProjectId are kept, since NULL NOT IN a
     * non-empty list is not true. If the subProject table is empty, every row is deleted.
     */
    @Query("DELETE  from workingForm where subProjectId not in (select id from subProject) ")
    fun deleteLanneRioBysupPorject()


    /**
     * Same 30-day window as getSubmittedLanneRio, limited to one sub-project. Null updatedAt
     * is excluded here.
     */
    @Query("SELECT * FROM workingForm WHERE (assetTagName = :assetTagName or   route_name =:assetTagName) AND assetCategoryId = :assetCategoryId  AND  subProjectId =:subProjectId   AND (status LIKE 'approved' OR status LIKE 'pending') AND (updatedAt BETWEEN date('now','localtime','-30 days') AND date('now', 'localtime','+1 day')) AND syncStatus != 'Deleted' ORDER BY updatedAtTs DESC")
    fun getSubmittedLanneRioByTypeAndAssetTagNameWK(assetCategoryId: String, assetTagName: String,subProjectId:String): List<WorkingForm>

    /**
     * This is the sub-project-scoped form of getLanneRioByTypeAndAssetTagName, with the same LIKE
     * and 'Deleted' rules.
     */
    @Query("SELECT * FROM workingForm WHERE   (assetTagName = :assetTagName or   route_name =:assetTagName) AND assetCategoryId = :assetCategoryId    AND subProjectId =:subProjectId AND status LIKE :workingFormStatus AND syncStatus != 'Deleted' ORDER BY updatedAtTs DESC")
    fun getLanneRioByTypeForWK(assetCategoryId: String, workingFormStatus: String, assetTagName: String,subProjectId:String): List<WorkingForm>

    // removes forms whose sub-project no longer exists, then loads the form
    @Transaction
    fun getWorkingFormByIdT(id: String): WorkingForm? {
        // Inside the transaction, no other write can land between this delete and the read. If the
        // form's sub-project is gone, the read then finds nothing.
        deleteLanneRioBysupPorject()
        return getWorkingFormById(id)
    }




}
