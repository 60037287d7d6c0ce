/*
 * Room DAO for CCMDatabasePropertiesCpType. Beside the BaseDao methods, it reads all rows,
 * unordered.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCpType
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesCpTypeDao : BaseDao<CCMDatabasePropertiesCpType> {
    /**
     * The four columns are listed by name, so a renamed column must change here, and an added one
     * is not read.
     */
    @Query("SELECT `ccmDatabasePropertiesCpType`.`id` AS `id`, `ccmDatabasePropertiesCpType`.`name` AS `name`, `ccmDatabasePropertiesCpType`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesCpType`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesCpType")
    fun getCCMDatabasePropertiesCpTypes(): List<CCMDatabasePropertiesCpType>
}
