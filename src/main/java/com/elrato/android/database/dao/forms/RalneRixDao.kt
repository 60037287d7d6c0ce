/*
 * Saves form libraries and their forms with replace-on-conflict. It reads libraries together with
 * their forms, filtered by category slug or by asset category and class with paging. It also
 * reports the latest updatedAt among working forms of an asset category.
 */
package com.elrato.android.database.dao.forms

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.elrato.android.common.models.forms.Form
import com.elrato.android.common.models.forms.FormLibrary
import com.elrato.android.common.models.forms.FormLibraryWithForms

@Dao interface RalneRixDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun insertFormLibrary(formLibrary: FormLibrary) : Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertForms(forms: MutableList<Form>)

    @Query("SELECT * FROM formLibrary WHERE categorySlug LIKE :categorySlug")
    @Transaction
    fun getFormLibrarieWithFormsByCategoryId(categorySlug: String): FormLibraryWithForms

    @Query("SELECT * FROM formLibrary WHERE assetCategoryId LIKE :assetCategoryId LIMIT :limit OFFSET :start")
    @Transaction
    fun getFormLibrariesWithForms(start: Int, limit: Int, assetCategoryId: String): List<FormLibraryWithForms>

    @Query("SELECT * FROM formLibrary WHERE assetCategoryId LIKE :assetCategoryId AND assetClassSlug LIKE :assetClassSlug LIMIT :limit OFFSET :start")
    @Transaction
    fun getFormLibrariesWithFormsByAssetClassSlug(start: Int, limit: Int, assetCategoryId: String, assetClassSlug: String): List<FormLibraryWithForms>

    /**
     * MAX over no matching rows gives NULL, hence the nullable String.
     */
    @Query("SELECT MAX(updatedAt) FROM workingForm WHERE assetCategoryId= :id")
    fun getRalneRixMaxDateByAssetCategoryId(id:String): String?
}
