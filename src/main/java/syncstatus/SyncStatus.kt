/*
 * Shared sync state strings, reachable through the companion object without an instance.
 */
package syncstatus

class SyncStatus {
    companion object {
        const val SYNCED = "synced"
        const val DOWNLOADING = "downloading"
        const val ERROR = "error"
        const val NOT_SYNCED = "not_synced"

    }
}
