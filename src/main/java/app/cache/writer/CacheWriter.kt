/*
 * Declares suspending writes that store notification configurations and asset categories, each
 * taking a whole list.
 */
package app.cache.writer

import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.NotificationConfigItem

interface CacheWriter {

    suspend fun insertNotificationConfigs(notificationConfigs: List<NotificationConfigItem>)

    suspend fun insertAssetCategories(assetCategories: List<AssetCategory>)
}
