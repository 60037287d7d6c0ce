/*
 * Declares no members; SyncModule binds it to SyncRemoteDataSourceImpl, which the repository
 * receives.
 */
package com.elrato.android.sync.data.remote

interface SyncRemoteDataSource {
}
