/*
 * Room DAO that returns all userPermission rows, extending BaseDao.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.UserPermission
import com.elrato.android.database.dao.BaseDao

@Dao
interface UserPermissionDao : BaseDao<UserPermission> {
    /**
     * There is no filter, so every stored row comes back, or an empty list if there are none.
     */
    @Query("SELECT * FROM userPermission")
    fun getUserPermissions(): List<UserPermission>
}
