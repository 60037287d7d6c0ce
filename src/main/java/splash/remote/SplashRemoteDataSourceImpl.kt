/*
 * Splash remote data source that holds a RestService and a ResponseHandler and declares no
 * members.
 */
package splash.remote

import com.elrato.android.core.api.RestService
import response.ResponseHandler

class
SplashRemoteDataSourceImpl(
    private val restService: RestService,
    private val responseHandler: ResponseHandler
) :
    SplashRemoteDataSource {

}
