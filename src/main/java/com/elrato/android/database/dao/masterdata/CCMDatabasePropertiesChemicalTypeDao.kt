/*
 * Room DAO for CCMDatabasePropertiesChemicalType. Beside the BaseDao methods, it reads all rows
 * unordered.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesChemicalType
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesChemicalTypeDao : BaseDao<CCMDatabasePropertiesChemicalType> {
    /**
     * The aliases follow the entity's camelCase properties, which Room uses as column names, not
     * the snake_case JSON keys. A renamed property must change here too.
     */
    @Query("SELECT `ccmDatabasePropertiesChemicalType`.`id` AS `id`, `ccmDatabasePropertiesChemicalType`.`name` AS `name`, `ccmDatabasePropertiesChemicalType`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesChemicalType`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesChemicalType")
    fun getCCMDatabasePropertiesChemicalTypes(): List<CCMDatabasePropertiesChemicalType>
}
