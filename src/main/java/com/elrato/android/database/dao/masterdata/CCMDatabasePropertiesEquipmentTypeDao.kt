/*
 * Room DAO for CCMDatabasePropertiesEquipmentType. Beside the BaseDao methods, it reads every row
 * of its table, unordered.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesEquipmentType
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesEquipmentTypeDao : BaseDao<CCMDatabasePropertiesEquipmentType> {
    /**
     * The four columns are listed by name, so a renamed column must change here too, and an added
     * one is not read.
     */
    @Query("SELECT `ccmDatabasePropertiesEquipmentType`.`id` AS `id`, `ccmDatabasePropertiesEquipmentType`.`name` AS `name`, `ccmDatabasePropertiesEquipmentType`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesEquipmentType`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesEquipmentType")
    fun getCCMDatabasePropertiesEquipmentTypes(): List<CCMDatabasePropertiesEquipmentType>
}
