/*
 * Room DAO for inspectionTechnique that lists all rows or returns one id matched by both slug and
 * assetCategoryId.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.InspectionTechnique
import com.elrato.android.database.dao.BaseDao

@Dao
interface InspectionTechniqueDao : BaseDao<InspectionTechnique> {
    @Query("SELECT * FROM inspectionTechnique")
    fun getInspectionTechniques(): List<InspectionTechnique>

    /**
     * A null inspectionSlug binds NULL, and slug = NULL never matches in SQL, so no row is found.
     */
    @Query("SELECT id FROM inspectionTechnique WHERE slug = :inspectionSlug AND assetCategoryId =:assetCategoryId")
    fun getInspectionTechniqueIdBySlugAndAssetCategory(
        inspectionSlug: String?,
        assetCategoryId: String
    ): String
}
