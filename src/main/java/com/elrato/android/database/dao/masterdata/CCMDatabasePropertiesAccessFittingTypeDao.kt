/*
 * Room DAO for CCMDatabasePropertiesAccessFittingType. Beside the BaseDao methods, it reads every
 * row of its table in no set order.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesAccessFittingType
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesAccessFittingTypeDao : BaseDao<CCMDatabasePropertiesAccessFittingType> {
    /**
     * The columns are named one by one rather than with *, so a renamed column must change here
     * too, and an added one is not read.
     */
    @Query("SELECT `ccmDatabasePropertiesAccessFittingType`.`id` AS `id`, `ccmDatabasePropertiesAccessFittingType`.`name` AS `name`, `ccmDatabasePropertiesAccessFittingType`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesAccessFittingType`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesAccessFittingType")
    fun getCCMDatabasePropertiesAccessFittingTypes(): List<CCMDatabasePropertiesAccessFittingType>
}
