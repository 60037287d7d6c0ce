package data.remote

import com.elrato.android.core.api.RestService
import response.ResponseHandler

/**
 * Remote side of the map chain. The map screen reads assets and tasks from the local database
 * only, so nothing is fetched through it.
 */
class MapsRemoteDataSource(
    private val restService: RestService,
    private val responseHandler: ResponseHandler
)
