/*
 * Room DAO for Aboveground rows, with only the methods inherited from BaseDao.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import com.elrato.android.common.models.masterdata.Aboveground
import com.elrato.android.database.dao.BaseDao

@Dao
interface AboveGroundDao : BaseDao<Aboveground>
