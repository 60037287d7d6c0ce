package menu

/**
 * A shortcut on the dashboard's category page: title is the fixed key the click handler matches,
 * description the shown text.
 */
class DashboardMenuItem(
    val title: String,
    val description: String,
    val iconResId: Int,
    val iconUrl: String
)
