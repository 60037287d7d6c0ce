/*
 * Sync progress update; SyncFragment.updateProgress ignores a progress value of -1.
 */
package com.elrato.android.sync.events

data class ProgressEvent(
    var progress: Int,
    val syncStep: String
)
