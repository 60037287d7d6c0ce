/*
 * Room access to ccmDbPtyCoating. Its one property getter runs the query on each read and returns
 * every stored row; writes come from BaseDao.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCoating
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesCoatingDao : BaseDao<CCMDatabasePropertiesCoating> {
    @get:Query("SELECT * FROM ccmDbPtyCoating")
    val cCMDatabasePropertiesCoatings: List<CCMDatabasePropertiesCoating>
}
