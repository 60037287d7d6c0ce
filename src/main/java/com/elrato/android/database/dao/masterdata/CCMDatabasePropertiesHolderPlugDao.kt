/*
 * Room DAO for CCMDatabasePropertiesHolderPlug. Beside the BaseDao methods, it reads all rows,
 * unordered.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesHolderPlug
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesHolderPlugDao : BaseDao<CCMDatabasePropertiesHolderPlug> {
    /**
     * The four columns are listed by name, so a renamed column must change here too, and an added
     * one is not read.
     */
    @Query("SELECT `ccmDatabasePropertiesHolderPlug`.`id` AS `id`, `ccmDatabasePropertiesHolderPlug`.`name` AS `name`, `ccmDatabasePropertiesHolderPlug`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesHolderPlug`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesHolderPlug")
    fun getCCMDatabasePropertiesHolderPlugs(): List<CCMDatabasePropertiesHolderPlug>
}
