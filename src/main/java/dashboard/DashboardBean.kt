package dashboard

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elrato.android.common.models.AssetCategory

/**
 * The dashboard is stored as one row; callers save it under id 1 and read that row back.
 */
@Entity(tableName = "dashboard")
data class DashboardBean(
    @Embedded
    val counters: DashboardCounters,
    val assetCategories: List<AssetCategory?>?,
    val enabledSections: List<String?>?,
    val unreadNotifications: String?,
    val isIthaca: String?
) {
    @PrimaryKey
    var id: Int = 0
}
