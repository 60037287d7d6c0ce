/*
 * Once the init request succeeds, stores on the sync service the step count and sync models built
 * from the asset categories, then calls getSyncModelsAndSync. A failure does nothing.
 */
package com.elrato.android.sync.services

import com.elrato.android.database.dao.AssetCategoryDao
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncUtils
import com.elrato.android.utils.ResultCallback

internal class InitServiceResultCallback(
        val syncService: SyncService,
        val assetCategoryDao: AssetCategoryDao
) : ResultCallback {

    override fun onFailure(msg: String?) {
        // Failures are ignored.
    }

    override fun onSuccess(id: String?,watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?) {
        // modelsSize counts the sync steps, not the models. The DAO is queried once for each of
        // the two values.
        syncService.modelsSize = SyncUtils.getSyncSteps(assetCategoryDao.getAssetCategories()).size
        syncService.syncModels = SyncUtils.getSyncModels(assetCategoryDao.getAssetCategories())
        syncService.getSyncModelsAndSync()
    }
}
