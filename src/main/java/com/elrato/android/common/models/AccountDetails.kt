package com.elrato.android.common.models

import com.elrato.android.common.models.permission.PermissionItem
import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's asset categories, notification settings and permissions.
 */
data class AccountDetails(
    @SerializedName("asset_categories") val assetCategories: List<AssetCategory>? = null,
    @SerializedName("notification_configs") val notificationConfigs: List<NotificationConfigItem>? = null,
    @SerializedName("permissions") val permissionItem: PermissionItem? = null
)
