/*
 * Implements RemoteApi with a REST service and response handler, adding no members.
 */
package app.remote2

import com.elrato.android.core.api.RestService
import response.ResponseHandler

class RemoteApiImpl(val restService: RestService, val responseHandler: ResponseHandler) : RemoteApi {
}
