/*
 * Lists every OffloadDocuments row and deletes all rows of one form id; other writes come from
 * BaseDao.
 */
package com.elrato.android.database.dao.forms

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.forms.OffloadDocuments
import com.elrato.android.database.dao.BaseDao

@Dao interface OffloadDocumentsDao : BaseDao<OffloadDocuments> {

    @Query("SELECT * FROM offloadDocuments")
    fun getOffloadDocuments(): List<OffloadDocuments?>

    @Query("DELETE FROM offloadDocuments WHERE formId = :formId")
    fun deleteOffloadDocumentsByFormId(formId: String)

}
