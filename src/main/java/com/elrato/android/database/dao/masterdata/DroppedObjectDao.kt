/*
 * Room DAO reading all rows of the dropped_object table into Droppedobject entities, in addition
 * to its BaseDao operations.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.Droppedobject
import com.elrato.android.database.dao.BaseDao

@Dao
interface DroppedObjectDao:BaseDao<Droppedobject> {
    @Query("SELECT * FROM dropped_object")
    fun getDroppedobject(): List<Droppedobject>
}
