/*
 * Room DAO for CCMDatabasePropertiesCouponMaterialDensity. Beside the BaseDao methods, it reads
 * every row of its table in no set order.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCouponMaterialDensity
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesCouponMaterialDensityDao : BaseDao<CCMDatabasePropertiesCouponMaterialDensity> {
    /**
     * The four columns are named one by one rather than with *, so a renamed column must change
     * here too, and an added column is not read.
     */
    @Query("SELECT `ccmDatabasePropertiesCouponMaterialDensity`.`id` AS `id`, `ccmDatabasePropertiesCouponMaterialDensity`.`name` AS `name`, `ccmDatabasePropertiesCouponMaterialDensity`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesCouponMaterialDensity`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesCouponMaterialDensity")
    fun getCCMDatabasePropertiesCouponMaterialDensities(): List<CCMDatabasePropertiesCouponMaterialDensity>
}
