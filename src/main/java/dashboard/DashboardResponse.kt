package dashboard

import com.elrato.android.common.models.AssetCategory

/**
 * Body of GET /api/dashboard as RestService.getDashboard parses it. counters, locks and
 * recentlyViewed are required by the remote source; the rest may be missing.
 */
class DashboardResponse(
    val counters: DashboardCounters?,
    val locks: ArrayList<String>?,
    val reserve: String?,
    val taskCounts: String?,
    val subProjectTitle: String?,
    val recentlyViewed: ArrayList<String>?,
    val appVersions: List<AppVersion>?,
    val unreadNotifications: String?,
    val assetCategories: List<AssetCategory?>?,
    val enabledSections: List<String?>?,
    val isIthaca: String?
)
