/*
 * Room DAO for CCMDatabasePropertiesOrientation. Beside the BaseDao methods, it reads all rows of
 * its table in no set order.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesOrientation
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesOrientationDao : BaseDao<CCMDatabasePropertiesOrientation> {
    /**
     * The four columns are named one by one rather than with *, so a renamed column must change
     * here too, and an added one is not read.
     */
    @Query("SELECT `ccmDatabasePropertiesOrientation`.`id` AS `id`, `ccmDatabasePropertiesOrientation`.`name` AS `name`, `ccmDatabasePropertiesOrientation`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesOrientation`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesOrientation")
    fun getCCMDatabasePropertiesOrientations(): List<CCMDatabasePropertiesOrientation>
}
