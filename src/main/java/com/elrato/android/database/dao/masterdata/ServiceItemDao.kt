/*
 * Room DAO that splits serviceItem rows by whether subProjectId equals the empty string.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.ServiceItem
import com.elrato.android.database.dao.BaseDao

/*Service Item DAO*/
@Dao
interface ServiceItemDao  : BaseDao<ServiceItem> {
    @Query("SELECT * FROM serviceItem WHERE subProjectId = ''")
    fun getDefaultServices() : List<ServiceItem>

    /**
     * A row whose subProjectId is NULL fails both the = '' and the != '' test in SQL, so it
     * appears in neither list.
     */
    @Query("SELECT * FROM serviceItem WHERE subProjectId != ''")
    fun getSubProjectSpecificServices() : List<ServiceItem>
}
