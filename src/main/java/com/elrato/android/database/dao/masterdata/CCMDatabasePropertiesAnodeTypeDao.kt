/*
 * Room DAO for CCMDatabasePropertiesAnodeType. Beside the BaseDao methods, it reads all rows
 * unordered.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesAnodeType
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesAnodeTypeDao : BaseDao<CCMDatabasePropertiesAnodeType> {
    /**
     * The aliases match the entity's camelCase properties subProjectId and subProjectName, which
     * Room uses as column names. A renamed property must be renamed here as well.
     */
    @Query("SELECT `ccmDatabasePropertiesAnodeType`.`id` AS `id`, `ccmDatabasePropertiesAnodeType`.`name` AS `name`, `ccmDatabasePropertiesAnodeType`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesAnodeType`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesAnodeType")
    fun getCCMDatabasePropertiesAnodeTypes(): List<CCMDatabasePropertiesAnodeType>
}
