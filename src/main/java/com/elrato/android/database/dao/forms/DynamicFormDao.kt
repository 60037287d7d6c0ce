/*
 * Looks up the stored dynamic form row whose categorySlug exactly equals the given slug, on top of
 * the shared BaseDao operations.
 */
package com.elrato.android.database.dao.forms

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.dynamicforms.DynamicFormItem
import com.elrato.android.database.dao.BaseDao

@Dao interface DynamicFormDao : BaseDao<DynamicFormItem> {

    @Query("SELECT * FROM dynamicForm WHERE categorySlug = :categorySlug")
    fun getDynamicForm(categorySlug: String): DynamicFormItem
}
