package app.remote.source

import app.remote.RemoteDataSource
import com.elrato.android.core.api.RestService
import response.ResponseHandler

/**
 * Implementation of a Data Source for remote operations.
 *
 * @param restService REST service used to access server.
 * @param responseHandler Handler of server response.
 */
class RemoteDataSourceImpl (

    /**
     * REST service used to access server.
     */
    private val restService: RestService,

    /**
     * Handler of server response.
     */
    private val responseHandler: ResponseHandler

) : ForgotEmailRemoteDataSource, RemoteDataSource
