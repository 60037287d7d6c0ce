/*
 * Implements the member-less SyncRemoteDataSource, holding the RestService and ResponseHandler
 * that SyncModule supplies.
 */
package com.elrato.android.sync.data.remote

import response.ResponseHandler
import com.elrato.android.core.api.RestService

class SyncRemoteDataSourceImpl(
    private val restService: RestService,
    private val responseHandler: ResponseHandler
) : SyncRemoteDataSource {

}
