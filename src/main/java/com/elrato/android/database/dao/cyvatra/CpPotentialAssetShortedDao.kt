/*
 * Room DAO for cpPotentialAssetShorted, extending BaseDao with one query that returns the full
 * table without filter or order.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CpPotentialAssetShorted
import com.elrato.android.database.dao.BaseDao

@Dao
interface CpPotentialAssetShortedDao : BaseDao<CpPotentialAssetShorted> {

    @Query("SELECT * FROM cpPotentialAssetShorted")
    fun getCpPotentialAssetShorteds() : List<CpPotentialAssetShorted>
}
