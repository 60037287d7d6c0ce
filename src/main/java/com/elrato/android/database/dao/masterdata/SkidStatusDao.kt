/*
 * Room DAO that loads every SkidStatus row, extending BaseDao with this one query.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.SkidStatus
import com.elrato.android.database.dao.BaseDao

@Dao
interface SkidStatusDao : BaseDao<SkidStatus>{
  /**
   * The query has no filter and returns an empty list when nothing is stored.
   */
  @Query("SELECT * FROM SkidStatus")
  fun getSkidStatusList():List<SkidStatus>
}
