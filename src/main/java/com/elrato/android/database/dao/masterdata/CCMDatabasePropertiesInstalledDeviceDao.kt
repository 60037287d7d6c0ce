/*
 * Room DAO for CCMDatabasePropertiesInstalledDevice. Beside the BaseDao methods, it reads every
 * row of its table, unordered.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesInstalledDevice
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesInstalledDeviceDao : BaseDao<CCMDatabasePropertiesInstalledDevice> {
    /**
     * The four columns are listed by name, so a renamed column must change here too, and an added
     * one is not read.
     */
    @Query("SELECT `ccmDatabasePropertiesInstalledDevice`.`id` AS `id`, `ccmDatabasePropertiesInstalledDevice`.`name` AS `name`, `ccmDatabasePropertiesInstalledDevice`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesInstalledDevice`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesInstalledDevice")
    fun getCCMDatabasePropertiesInstalledDevices(): List<CCMDatabasePropertiesInstalledDevice>
}
