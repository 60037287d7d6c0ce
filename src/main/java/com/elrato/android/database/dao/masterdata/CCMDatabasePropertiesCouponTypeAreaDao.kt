/*
 * Room DAO for CCMDatabasePropertiesCouponTypeArea. Beside the BaseDao methods, it reads every row
 * of its table, unordered.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCouponTypeArea
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesCouponTypeAreaDao : BaseDao<CCMDatabasePropertiesCouponTypeArea> {
    /**
     * The four columns are listed by name, so a renamed column must change here too, and an added
     * one is not read.
     */
    @Query("SELECT `ccmDatabasePropertiesCouponTypeArea`.`id` AS `id`, `ccmDatabasePropertiesCouponTypeArea`.`name` AS `name`, `ccmDatabasePropertiesCouponTypeArea`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesCouponTypeArea`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesCouponTypeArea")
    fun getCCMDatabasePropertiesCouponTypeAreas(): List<CCMDatabasePropertiesCouponTypeArea>
}
