/*
 * Implements ConfigCacheWriter with the same body as CacheWriterImpl: each list goes straight to
 * its DAO's insertList, and asset-category inserts are logged before and after with their own
 * message prefix.
 */
package app.cache.writer

import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.NotificationConfigItem
import com.elrato.android.database.dao.AssetCategoryDao
import com.elrato.android.database.dao.NotificationConfigDao
import com.elrato.android.utils.AppUtils

class ConfigCacheWriterImpl(
    private val assetCategoryDao: AssetCategoryDao,
    private val notificationConfigDao: NotificationConfigDao
): ConfigCacheWriter {

    override suspend fun insertNotificationConfigs(notificationConfigs: List<NotificationConfigItem>) {
        notificationConfigDao.insertList(notificationConfigs)
    }

    override suspend fun insertAssetCategories(assetCategories: List<AssetCategory>) {
        AppUtils.logDebug("assetCategoryDao>>>>>>login>>>" + assetCategoryDao)
        assetCategoryDao.insertList(assetCategories)
        // The size comes from a fresh getAssetCategories query after insertList, so it counts
        // every stored category and costs one extra read per call.
        AppUtils.logDebug("assetCategoryDao>>>>>>login>>>assetCategories>>>" + assetCategoryDao.getAssetCategories().size)
    }
}
