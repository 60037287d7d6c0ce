/*
 * Room DAO for CCMDatabasePropertiesProbeTechnologyDataLogger. Beside the BaseDao methods, it
 * reads every row of its table in no guaranteed order.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesProbeTechnologyDataLogger
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesProbeTechnologyDataLoggerDao : BaseDao<CCMDatabasePropertiesProbeTechnologyDataLogger> {
    /**
     * The four columns are named one by one rather than with *, so a renamed column must change
     * here too, and an added column is not read.
     */
    @Query("SELECT `ccmDatabasePropertiesProbeTechnologyDataLogger`.`id` AS `id`, `ccmDatabasePropertiesProbeTechnologyDataLogger`.`name` AS `name`, `ccmDatabasePropertiesProbeTechnologyDataLogger`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesProbeTechnologyDataLogger`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesProbeTechnologyDataLogger")
    fun getCCMDatabasePropertiesProbeTechnologyDataLoggers(): List<CCMDatabasePropertiesProbeTechnologyDataLogger>
}
