package dashboard

/**
 * Embedded in the dashboard row: each counter is kept as JSON in its own column.
 */
data class DashboardCounters(
    val activities: CounterValue,
    val overdueAndPriority: CounterValue,
    val history: CounterValue
)
