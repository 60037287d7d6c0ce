/*
 * Room access to ccmCpStation: one query that returns every row, with writes inherited from
 * BaseDao.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMCpStation
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMCpStationDao : BaseDao<CCMCpStation> {
    @Query("SELECT * FROM ccmCpStation")
    fun getCCMCpStations(): List<CCMCpStation?>
}
