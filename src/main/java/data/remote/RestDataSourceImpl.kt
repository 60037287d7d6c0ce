/*
 * Implements MapsRemoteDataSource over a RestService and a ResponseHandler, and declares no
 * members of its own.
 */
package data.remote

import com.elrato.android.core.api.RestService
import response.ResponseHandler

class RestDataSourceImpl(private val restService: RestService
                         , val responseHandler: ResponseHandler) : MapsRemoteDataSource {

}
