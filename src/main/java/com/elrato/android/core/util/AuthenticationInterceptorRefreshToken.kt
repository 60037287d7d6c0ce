/*
 * Attaches the stored access token as the Authorization header to each request and inspects every
 * response body as JSON for an "error" field. On HTTP 401 it calls the refresh-token endpoint
 * synchronously. A failed refresh clears the session and hands back the original 401. A successful
 * refresh saves the new authorization data and resends the request with the fresh token. A
 * "multi_device_session" error clears the session, except on three authentication paths.
 * Everything runs inside a lock on this instance, so one request at a time goes through it.
 */
package com.elrato.android.core.util

import android.content.Context
import androidx.annotation.Keep
import com.elrato.android.App
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.SessionKeys
import com.elrato.android.utils.UtilsFun
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.nio.charset.Charset

/**
 * fromSync is only forwarded to createRestService when the refresh client is built.
 */
@Keep
class AuthenticationInterceptorRefreshToken @Inject constructor(
    private val context: Context,
    private val app: App,
    private val fromSync: Boolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read inside the lock, so a request that waited behind a refresh sends the
        // token that refresh just saved.
        synchronized(this) {
            val original = chain.request()
            val requestBuilder: Request.Builder = original.newBuilder()
            val request: Request =
                requestBuilder.addHeader(
                    "Authorization",
                    SessionKeys.SessionStore.getAccessToken(context)
                )
                    .build()
            var firstResponse: Response? = null
            try {
                UtilsFun.logDebug(
                    "token",
                    "intercept: ***"
                )
                val response: Response = chain.proceed(request)
                firstResponse = response
                // The whole body is pulled into the source's buffer and a clone is read, so the
                // caller can still consume the original body; with no body, bodyString is null.
                val bodyString = response.body?.source()?.let { source ->
                    source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
                    source.buffer.clone().readString(
                        Charset.forName("UTF-8")
                    )
                }
                var obj: JSONObject? = null
                // A missing body or one that is not a JSON object falls back to an empty object,
                // which leaves errorDesc as "".
                obj = try {
                    JSONObject(bodyString)
                } catch (e: Exception) {
                    JSONObject("{}")
                }
                var errorDesc = ""
                UtilsFun.logDebug(
                    "headertoken", "token: ***"
                )
                // Only a present, non-null "error" is taken; getString turns a non-string value
                // into its text.
                if (obj.has("error") && !obj.isNull("error")) {
                    errorDesc = obj.getString("error")
                }
                UtilsFun.logDebug("APICall", " $response  ")
                if (response.code == 401) {
                    // runBlocking wraps a blocking execute(), so the refresh runs on the thread
                    // making the original call while this lock is held.
                    val refreshTokenResponse = runBlocking {
                        AppUtils.createRestService(
                            context, app, false, fromSync
                        ).refreshToken(
                            "json", SessionKeys.SessionStore.getRefreshToken(
                                context
                            )
                        ).execute()
                    }
                    // A null response, a non-200 code, or a body error of "token_expired" or
                    // "bad_request" all clear the session and return the original 401 unchanged.
                    if (refreshTokenResponse == null) {
                        try {
                            SessionKeys.clearSession(app.currentActivity)
                        } catch (e: Exception) {
                            AppUtils.logException(e)
                        }
                        return response
                    } else if (refreshTokenResponse.code() != 200) {
                        try {
                            SessionKeys.clearSession(app.currentActivity)
                        } catch (e: Exception) {
                            AppUtils.logException(e)
                        }
                        return response
                    } else if (refreshTokenResponse.body()?.error == "token_expired") {
                        try {
                            SessionKeys.clearSession(app.currentActivity)
                        } catch (e: Exception) {
                            AppUtils.logException(e)
                        }
                        return response
                    } else if (refreshTokenResponse.body()?.error == "bad_request") {
                        try {
                            SessionKeys.clearSession(app.currentActivity)
                        } catch (e: Exception) {
                            AppUtils.logException(e)
                        }
                        return response
                    } else {
                        val refreshData = refreshTokenResponse.body()?.data
                        // If the body has no data, nothing is saved, but the request is still
                        // retried with whatever token is currently stored.
                        if (refreshData != null) {
                            try {
                                AppUtils.saveAuthorizationData(
                                    app.currentActivity,
                                    refreshData,
                                    SessionKeys.SessionStore.getUserName(context)
                                )
                            } catch (e: Exception) {
                                AppUtils.logException(e)
                            }
                        }
                        // Built from the original request rather than the first one, so the old
                        // token is dropped and the token read now reflects any data just saved.
                        val newRequest = original.newBuilder()
                            .removeHeader("Authorization")
                            .addHeader(
                                "Authorization",
                                SessionKeys.SessionStore.getAccessToken(context)
                            )
                            .build()
                        // The 401 response is closed before the chain is used again, which
                        // releases it before the second call.
                        response.close()
                        return chain.proceed(newRequest)
                    }
                }
                // session opened on another device: log out, except for passcode, logout and MS login requests
                else if (errorDesc == "multi_device_session" &&
                    !original.url.encodedPath.startsWith("/oauth/get-passcode") &&
                    !original.url.encodedPath.startsWith("/api/logout") &&
                    !original.url.encodedPath.startsWith("/oauth/login/ms")
                ) {
                    // Only the session is cleared here; the response itself is still returned
                    // below.
                    try {
                        SessionKeys.clearSession(app.currentActivity)
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }
                }
                // Every status other than 401 reaches here, whether it succeeded or failed.
                return response
            } catch (ex: Exception) {
                // If any step throws, any response already received is closed and the request is
                // sent again with the Authorization header.
                firstResponse?.body?.close()
                // An exception from the resend after a refresh also lands here, so the request
                // goes out again with the header built before the refresh.
                return chain.proceed(request)
            }
        }
    }
}
