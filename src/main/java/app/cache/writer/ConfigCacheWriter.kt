/*
 * Declares the same two suspending list writes as CacheWriter, for notification configurations and
 * asset categories, under a separate interface.
 */
package app.cache.writer

import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.NotificationConfigItem

interface ConfigCacheWriter {

    suspend fun insertNotificationConfigs(notificationConfigs: List<NotificationConfigItem>)

    suspend fun insertAssetCategories(assetCategories: List<AssetCategory>)
}
