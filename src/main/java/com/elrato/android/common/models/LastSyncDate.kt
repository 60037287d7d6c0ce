/*
 * Room table holding one last sync date per sync step, since syncStep is the key.
 */
package com.elrato.android.common.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lastSyncDate")
data class LastSyncDate(@PrimaryKey val syncStep: String, val lastSyncDate: String?)
