package dashboard

import com.elrato.android.common.models.AssetCategory
import com.google.gson.annotations.SerializedName

/**
 * Body of GET /api/dashboard as RestService.getDashboard parses it. counters, locks and
 * recentlyViewed are required by the remote source; the rest may be missing.
 */
class DashboardResponse(
    @SerializedName("counters") val counters: DashboardCounters?,
    @SerializedName("locks") val locks: ArrayList<String>?,
    @SerializedName("reserve") val reserve: String?,
    @SerializedName("task_counts") val taskCounts: String?,
    @SerializedName("sub_project_title") val subProjectTitle: String?,
    @SerializedName("recently_viewed") val recentlyViewed: ArrayList<String>?,
    @SerializedName("app_versions") val appVersions: List<AppVersion>?,
    @SerializedName("unread_notifications") val unreadNotifications: String?,
    @SerializedName("asset_categories") val assetCategories: List<AssetCategory?>?,
    @SerializedName("enabled_sections") val enabledSections: List<String?>?,
    @SerializedName("is_ithaca") val isIthaca: String?
)
