/*
 * Room DAO for AccountableDept. Besides the BaseDao methods, it reads every row of
 * accountable_dept in no guaranteed order.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.AccountableDept
import com.elrato.android.database.dao.BaseDao

@Dao
interface AccountTableDeptDao : BaseDao<AccountableDept> {
    @Query("SELECT * FROM accountable_dept")
    fun getAccountableDept(): List<AccountableDept>
}
