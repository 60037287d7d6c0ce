package dashboard

/**
 * One dashboard counter; the count is kept as text.
 */
data class CounterValue(
    var count: String?
)
