/*
 * Room DAO that loads every userItem row as UserItem.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.UserItem
import com.elrato.android.database.dao.BaseDao

@Dao
interface UserItemDao : BaseDao<UserItem> {
    /**
     * This is a blocking read with no filter.
     */
    @Query("SELECT * FROM userItem")
    fun getUserItems():List<UserItem>
}
