/*
 * Room DAO for CCMDatabasePropertiesInjectionMethod. Beside the BaseDao methods, it reads every
 * row of its table, unordered.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesInjectionMethod
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesInjectionMethodDao : BaseDao<CCMDatabasePropertiesInjectionMethod> {
    /**
     * The four columns are listed by name, so a renamed column must change here too, and an added
     * one is not read.
     */
    @Query("SELECT `ccmDatabasePropertiesInjectionMethod`.`id` AS `id`, `ccmDatabasePropertiesInjectionMethod`.`name` AS `name`, `ccmDatabasePropertiesInjectionMethod`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesInjectionMethod`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesInjectionMethod")
    fun getCCMDatabasePropertiesInjectionMethods(): List<CCMDatabasePropertiesInjectionMethod>
}
