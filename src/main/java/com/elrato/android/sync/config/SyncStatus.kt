/*
 * Defines the string values that a record's sync status can take.
 */
package com.elrato.android.sync.config

class SyncStatus {
    companion object {
        const val SYNCED = "Synced"
        const val SENTFORSYNCING = "SENTFORSYNCING"
        const val EDITED = "Edited"
        const val CREATED = "Created"
        const val REJECTED = "Rejected"
        const val DELETED = "Deleted"
        const val DELETED_LOCALLY = "DeletedLocally"
    }
}
