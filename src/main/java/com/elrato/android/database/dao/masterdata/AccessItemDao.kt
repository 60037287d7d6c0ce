/*
 * Room DAO for AccessItem rows, with only the methods inherited from BaseDao.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import com.elrato.android.common.models.masterdata.AccessItem
import com.elrato.android.database.dao.BaseDao

@Dao
interface AccessItemDao : BaseDao<AccessItem>
