/*
 * Room DAO for CCMDatabasePropertiesCorrosionOrientation. Beside the BaseDao methods, it reads
 * every row of its table in no set order.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCorrosionOrientation
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesCorrosionOrientationDao : BaseDao<CCMDatabasePropertiesCorrosionOrientation> {
    /**
     * The four columns are named one by one rather than with *, so a renamed column must change
     * here too, and an added column is not read.
     */
    @Query("SELECT `ccmDatabasePropertiesCorrosionOrientation`.`id` AS `id`, `ccmDatabasePropertiesCorrosionOrientation`.`name` AS `name`, `ccmDatabasePropertiesCorrosionOrientation`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesCorrosionOrientation`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesCorrosionOrientation")
    fun getCCMDatabasePropertiesCorrosionOrientations(): List<CCMDatabasePropertiesCorrosionOrientation>
}
