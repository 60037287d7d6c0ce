/*
 * Implements CacheWriter by passing each list straight to its matching DAO's insertList, so the
 * DAO decides how rows are stored. Asset-category inserts are wrapped in debug logging before and
 * after the write.
 */
package app.cache.writer

import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.NotificationConfigItem
import com.elrato.android.database.dao.AssetCategoryDao
import com.elrato.android.database.dao.NotificationConfigDao
import com.elrato.android.utils.AppUtils

class CacheWriterImpl(
    private val assetCategoryDao: AssetCategoryDao,
    private val notificationConfigDao: NotificationConfigDao
): CacheWriter {

    override suspend fun insertNotificationConfigs(notificationConfigs: List<NotificationConfigItem>) {
        notificationConfigDao.insertList(notificationConfigs)
    }

    override suspend fun insertAssetCategories(assetCategories: List<AssetCategory>) {
        AppUtils.logDebug("assetCategoryDao>>>>>>>" + assetCategoryDao)
        assetCategoryDao.insertList(assetCategories)
        // Reads the stored categories back after the insert, so the logged size is the table's
        // count, not the input list's.
        AppUtils.logDebug("assetCategoryDao>>>>>>>>>assetCategories>>>" + assetCategoryDao.getAssetCategories().size)
    }
}
