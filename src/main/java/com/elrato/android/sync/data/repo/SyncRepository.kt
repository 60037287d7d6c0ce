/*
 * Repository contract for sync data; declares no members, implemented by SyncRepositoryImpl.
 */
package com.elrato.android.sync.data.repo

interface SyncRepository {
}
