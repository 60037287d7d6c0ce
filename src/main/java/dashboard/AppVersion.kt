package dashboard

/**
 * A released app version; forceUpdate "1" makes the update prompt impossible to dismiss.
 */
data class AppVersion(
    val version: String?,
    val storeUrl: String?,
    val forceUpdate: String?
)
