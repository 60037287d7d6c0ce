/*
 * Room DAO for locationIdsObject that adds to BaseDao one query returning all stored rows as a
 * list.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.cyvatra.LocationIdsObject
import com.elrato.android.database.dao.BaseDao

@Dao
interface LocationIdsObjectDao : BaseDao<LocationIdsObject>{
    @Query("SELECT * FROM locationIdsObject")
    fun getLocationIdsObject() : List<LocationIdsObject>
}
