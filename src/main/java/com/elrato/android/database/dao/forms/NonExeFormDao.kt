/*
 * Fetches one NonExeForm row by id, either by id alone or together with a matching categoryId,
 * adding to the shared BaseDao operations.
 */
package com.elrato.android.database.dao.forms

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.forms.NonExeForm
import com.elrato.android.database.dao.BaseDao

@Dao interface NonExeFormDao : BaseDao<NonExeForm> {

    @Query("SELECT * FROM nonExeForm WHERE categoryId = :categoryId AND id = :id")
    fun getNonExeForm(id: String, categoryId: String): NonExeForm

    @Query("SELECT * FROM nonExeForm WHERE  id = :id")
    fun getNonExeForm(id: String): NonExeForm
}
