/*
 * Implements SyncRepository over the SyncRemoteDataSource that SyncModule injects.
 */
package com.elrato.android.sync.data.repo

import com.elrato.android.sync.data.remote.SyncRemoteDataSource

class SyncRepositoryImpl constructor(
    private val remoteDataSource: SyncRemoteDataSource
) : SyncRepository {

}
