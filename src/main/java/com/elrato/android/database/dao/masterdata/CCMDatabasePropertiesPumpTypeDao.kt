/*
 * Room DAO for CCMDatabasePropertiesPumpType. Beside the BaseDao methods, it reads all rows in no
 * set order.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesPumpType
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesPumpTypeDao : BaseDao<CCMDatabasePropertiesPumpType> {
    /**
     * The four columns are listed by name, so a renamed column must change here too, and an added
     * one is not read.
     */
    @Query("SELECT `ccmDatabasePropertiesPumpType`.`id` AS `id`, `ccmDatabasePropertiesPumpType`.`name` AS `name`, `ccmDatabasePropertiesPumpType`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesPumpType`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesPumpType")
    fun getCCMDatabasePropertiesPumpTypes(): List<CCMDatabasePropertiesPumpType>
}
