/*
 * Room DAO for CCMDatabasePropertiesActivityPerson. Beside the BaseDao methods, it reads every row
 * of its table in no set order.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesActivityPerson
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesActivityPersonDao : BaseDao<CCMDatabasePropertiesActivityPerson> {
    /**
     * The four columns are listed by name, so a renamed column must change here, and an added one
     * is not read.
     */
    @Query("SELECT `ccmDatabasePropertiesActivityPerson`.`id` AS `id`, `ccmDatabasePropertiesActivityPerson`.`name` AS `name`, `ccmDatabasePropertiesActivityPerson`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesActivityPerson`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesActivityPerson")
    fun getCCMDatabasePropertiesActivityPersons(): List<CCMDatabasePropertiesActivityPerson>
}
