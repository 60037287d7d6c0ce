package dashboard

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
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

    // From the dashboard call only; not stored.
    @Ignore var appVersions: List<AppVersion>? = null
    @Ignore var storedCount: Int = 0
    @Ignore var locks: ArrayList<String>? = null
    @Ignore var reserve: String? = null
    @Ignore var taskCounts: String? = null
    @Ignore var subProjectTitle: String? = null
    @Ignore var recentlyViewed: ArrayList<String>? = null
}
