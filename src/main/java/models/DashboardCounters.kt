package models

import com.google.gson.annotations.SerializedName

/**
 * Counters of the dashboard cards: assets, overdue and pending (summary cards), upcoming and
 * overdue (raised when a task is added).
 */
class DashboardCounters(
    @SerializedName("assets") var assets: CounterValue = CounterValue(),
    @SerializedName("overdue") var overdue: CounterValue = CounterValue(),
    @SerializedName("pending") var pending: CounterValue = CounterValue(),
    @SerializedName("upcoming") var upcoming: CounterValue = CounterValue()
)
