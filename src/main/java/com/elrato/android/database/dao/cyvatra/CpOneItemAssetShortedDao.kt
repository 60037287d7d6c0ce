/*
 * Reads the cpOneItemAssetShorted table via Room; beyond BaseDao's members, one query returns all
 * rows, or an empty list.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CpOneItemAssetShorted
import com.elrato.android.database.dao.BaseDao

@Dao
interface CpOneItemAssetShortedDao : BaseDao<CpOneItemAssetShorted> {

    @Query("SELECT * FROM cpOneItemAssetShorted")
    fun getCpOneItemAssetShorteds() : List<CpOneItemAssetShorted>
}
