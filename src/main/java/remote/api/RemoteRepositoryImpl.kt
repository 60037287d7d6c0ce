package remote.api

import com.elrato.android.core.api.RestService
import response.ResponseHandler

/**
 * Implements RalneRixRemoteDataSource with the REST service and response handler; declares no
 * members.
 */
class RemoteRepositoryImpl(
    private val restService: RestService,
    private val responseHandler: ResponseHandler
) : RalneRixRemoteDataSource {

}
