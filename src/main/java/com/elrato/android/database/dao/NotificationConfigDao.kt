/*
 * Room access to notification settings: the shared write calls, a read of every row, and a toggle
 * for one row.
 */
package com.elrato.android.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.NotificationConfigItem

@Dao
interface NotificationConfigDao: BaseDao<NotificationConfigItem> {
    @Query("SELECT * FROM notificationConfig")
    fun getNotificationConfigs() : List<NotificationConfigItem>

    /**
     * Only the enabled column changes; Room stores the Boolean as 0 or 1, and a null writes NULL.
     */
    @Query("UPDATE notificationConfig SET enabled = :isEnabled WHERE id= :id")
    fun updateNotificationConfig(id: String?, isEnabled: Boolean?)
}
