/*
 * Room access to coupon tool rows: the shared write calls plus a read of every row.
 */
package com.elrato.android.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CouponTool

@Dao
interface CoupopnToolDao : BaseDao<CouponTool> {
    @Query("SELECT * FROM CouponTool")
    fun getCouponTools() : List<CouponTool>
}
