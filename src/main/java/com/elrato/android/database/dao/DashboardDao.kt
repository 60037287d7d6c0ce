/*
 * Room access to dashboard rows; the single-row reads look only at the row with id 1.
 */
package com.elrato.android.database.dao

import dashboard.DashboardBean

import androidx.room.Dao
import androidx.room.Query

@Dao
interface DashboardDao : BaseDao<DashboardBean> {

    @Query("SELECT * FROM dashboard WHERE id = 1")
    fun getDashboard() : DashboardBean

    @Query("SELECT * FROM dashboard")
    fun getDashboards() : List<DashboardBean>

    /**
     * Returns the isIthaca value only when row 1 stores '1'; otherwise no row matches and the
     * result is null.
     */
    @Query("SELECT isIthaca FROM dashboard where id =1 AND isIthaca='1'")
    fun isEthacaProject(): String?
}
